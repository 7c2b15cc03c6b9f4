/*
 * Binds the control_validate_result_title layout, a ConstraintLayout holding one TextView.
 * Whichever entry point is used, the title view is found once in bind and then read from the final
 * field.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class ControlValidateResultTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView validateResultTitleTv;

  private ControlValidateResultTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView validateResultTitleTv) {
    this.rootView = rootView;
    this.validateResultTitleTv = validateResultTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlValidateResultTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlValidateResultTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by inflate itself. Attaching, if requested, is a separate addView
    // on the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.control_validate_result_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlValidateResultTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With a single required child, the labeled block either returns the binding or breaks with
      // id equal to validate_result_title_tv.
      id = R.id.validate_result_title_tv;
      TextView validateResultTitleTv = rootView.findViewById(id);
      if (validateResultTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ControlValidateResultTitleBinding((ConstraintLayout) rootView,
          validateResultTitleTv);
    }
    // Builds the error text from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
