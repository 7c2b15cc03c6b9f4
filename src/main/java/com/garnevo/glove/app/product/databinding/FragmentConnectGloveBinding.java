/*
 * Binds the views of the fragment_connect_glove layout, whose root is a LinearLayout, to typed
 * final fields. inflate builds the tree from that layout and passes it to bind, which checks each
 * required child by id before calling the private constructor.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class FragmentConnectGloveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind takes it from the root itself rather than looking it up by
   * id.
   */
  @NonNull
  public final LinearLayout llConnectDeviceContainer;

  @NonNull
  public final LinearLayout llValidDevices;

  @NonNull
  public final NestedScrollView nsvValidDevices;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ImageButton topBarBackIb;

  @NonNull
  public final TextView topBarTitle;

  private FragmentConnectGloveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llConnectDeviceContainer, @NonNull LinearLayout llValidDevices,
      @NonNull NestedScrollView nsvValidDevices, @NonNull ConstraintLayout topBar,
      @NonNull ImageButton topBarBackIb, @NonNull TextView topBarTitle) {
    this.rootView = rootView;
    this.llConnectDeviceContainer = llConnectDeviceContainer;
    this.llValidDevices = llValidDevices;
    this.nsvValidDevices = nsvValidDevices;
    this.topBar = topBar;
    this.topBarBackIb = topBarBackIb;
    this.topBarTitle = topBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectGloveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectGloveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that the returned view is the new root rather than the parent.
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_connect_glove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectGloveBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported by resource name.
    int id;
    missingId: {
      // No lookup here: the root is cast and reused. So id is first set at llValidDevices, and a
      // root that is not a LinearLayout throws ClassCastException before any check runs.
      LinearLayout llConnectDeviceContainer = (LinearLayout) rootView;

      id = R.id.llValidDevices;
      LinearLayout llValidDevices = rootView.findViewById(id);
      if (llValidDevices == null) {
        break missingId;
      }

      id = R.id.nsvValidDevices;
      NestedScrollView nsvValidDevices = rootView.findViewById(id);
      if (nsvValidDevices == null) {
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

      // rootView appears twice in these arguments: once as the root and once as
      // llConnectDeviceContainer.
      return new FragmentConnectGloveBinding((LinearLayout) rootView, llConnectDeviceContainer,
          llValidDevices, nsvValidDevices, topBar, topBarBackIb, topBarTitle);
    }
    // If only top_bar_title is missing, every earlier lookup has succeeded and id still holds
    // R.id.top_bar_title, so that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
