/*
 * Binds the control_update_nickname layout, a LinearLayout root with a Button and an EditText.
 * Either inflate path inflates the layout, optionally adds it to parent, then calls bind, which
 * looks up btnUpdateNickname and etUpdatingNickname in that order; the first one not found stops
 * the lookups and is named in a NullPointerException.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class ControlUpdateNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpdateNickname;

  @NonNull
  public final EditText etUpdatingNickname;

  private ControlUpdateNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnUpdateNickname, @NonNull EditText etUpdatingNickname) {
    this.rootView = rootView;
    this.btnUpdateNickname = btnUpdateNickname;
    this.etUpdatingNickname = etUpdatingNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the method can return it directly and attach it only when
    // asked.
    View root = inflater.inflate(R.layout.control_update_nickname, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlUpdateNicknameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run button first, so if both views are missing the message names
      // btnUpdateNickname.
      id = R.id.btnUpdateNickname;
      Button btnUpdateNickname = rootView.findViewById(id);
      if (btnUpdateNickname == null) {
        break missingId;
      }

      id = R.id.etUpdatingNickname;
      EditText etUpdatingNickname = rootView.findViewById(id);
      if (etUpdatingNickname == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast to LinearLayout throws
      // ClassCastException for another root type.
      return new ControlUpdateNicknameBinding((LinearLayout) rootView, btnUpdateNickname,
          etUpdatingNickname);
    }
    // Converts the failing id into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
