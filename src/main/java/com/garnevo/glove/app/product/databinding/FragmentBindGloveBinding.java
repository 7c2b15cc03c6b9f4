/*
 * Turns the bind-glove screen layout into a holder of typed view references. inflate builds the
 * view tree from R.layout.fragment_bind_glove and passes its root to bind. bind looks up each of
 * the eight required children by id and either returns a holder with all of them or throws, naming
 * the first id it could not find. Callers create the holder once, then read the public final
 * fields and use getRoot to place the tree.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class FragmentBindGloveBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. bind casts the incoming
   * view to LinearLayout, so a layout with any other root type fails with ClassCastException
   * before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bindGloveTutorial;

  @NonNull
  public final Button btnBindGlove;

  @NonNull
  public final EditText etBindingGloveCode;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ImageButton topBarBackIb;

  @NonNull
  public final TextView topBarTitle;

  @NonNull
  public final TextView tvBindingUserName;

  @NonNull
  public final TextView tvGloveBluetoothAddress;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup succeeded; each field is therefore non-null for the holder's whole life.
   */
  private FragmentBindGloveBinding(@NonNull LinearLayout rootView, @NonNull ImageView bindGloveTutorial,
      @NonNull Button btnBindGlove, @NonNull EditText etBindingGloveCode,
      @NonNull ConstraintLayout topBar, @NonNull ImageButton topBarBackIb,
      @NonNull TextView topBarTitle, @NonNull TextView tvBindingUserName,
      @NonNull TextView tvGloveBluetoothAddress) {
    this.rootView = rootView;
    this.bindGloveTutorial = bindGloveTutorial;
    this.btnBindGlove = btnBindGlove;
    this.etBindingGloveCode = etBindingGloveCode;
    this.topBar = topBar;
    this.topBarBackIb = topBarBackIb;
    this.topBarTitle = topBarTitle;
    this.tvBindingUserName = tvBindingUserName;
    this.tvGloveBluetoothAddress = tvGloveBluetoothAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindGloveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindGloveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater: with true, LayoutInflater returns the parent rather
    // than the layout root, and bind needs the layout root. The parent, when given, still supplies
    // the root's layout params. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_bind_glove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindGloveBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    // Each step stores the id before looking it up and breaks out on null, so the first missing
    // view in this order is the one reported. The block returns only when all eight lookups
    // succeed.
    missingId: {
      id = R.id.bind_glove_tutorial;
      ImageView bindGloveTutorial = rootView.findViewById(id);
      if (bindGloveTutorial == null) {
        break missingId;
      }

      id = R.id.btnBindGlove;
      Button btnBindGlove = rootView.findViewById(id);
      if (btnBindGlove == null) {
        break missingId;
      }

      id = R.id.etBindingGloveCode;
      EditText etBindingGloveCode = rootView.findViewById(id);
      if (etBindingGloveCode == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_bar_back_ib;
      ImageButton topBarBackIb = rootView.findViewById(id);
      if (topBarBackIb == null) {
        break missingId;
      }

      id = R.id.top_bar_title;
      TextView topBarTitle = rootView.findViewById(id);
      if (topBarTitle == null) {
        break missingId;
      }

      id = R.id.tvBindingUserName;
      TextView tvBindingUserName = rootView.findViewById(id);
      if (tvBindingUserName == null) {
        break missingId;
      }

      id = R.id.tvGloveBluetoothAddress;
      TextView tvGloveBluetoothAddress = rootView.findViewById(id);
      if (tvGloveBluetoothAddress == null) {
        break missingId;
      }

      return new FragmentBindGloveBinding((LinearLayout) rootView, bindGloveTutorial, btnBindGlove,
          etBindingGloveCode, topBar, topBarBackIb, topBarTitle, tvBindingUserName,
          tvGloveBluetoothAddress);
    }
    // getResourceName turns the numeric id into a package:id/name string. For example, a layout
    // lacking etBindingGloveCode yields a message ending in id/etBindingGloveCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
