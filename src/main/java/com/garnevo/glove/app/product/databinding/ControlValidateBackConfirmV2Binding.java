/*
 * Binds the control_validate_back_confirm_v2 layout: a message TextView and two CustomLagerButton
 * fields, negative and positive, under a ConstraintLayout root. Callers get an instance from
 * inflate or bind, and the one-argument inflate passes a null parent and no attaching. Every path
 * ends in bind, which checks the three children in order and fails on the first one absent.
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
import com.garnevo.glove.app.product.widget.CustomLagerButton;

public final class ControlValidateBackConfirmV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomLagerButton negativeBtn;

  @NonNull
  public final CustomLagerButton positiveBtn;

  @NonNull
  public final TextView tvMessage;

  private ControlValidateBackConfirmV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CustomLagerButton negativeBtn, @NonNull CustomLagerButton positiveBtn,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlValidateBackConfirmV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlValidateBackConfirmV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout parameters here. attachToParent then decides
    // whether addView runs, and true with a null parent throws.
    View root = inflater.inflate(R.layout.control_validate_back_confirm_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlValidateBackConfirmV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order, negative_btn, then positive_btn, then tvMessage, so when
      // several are missing the exception reports negative_btn.
      id = R.id.negative_btn;
      CustomLagerButton negativeBtn = rootView.findViewById(id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      CustomLagerButton positiveBtn = rootView.findViewById(id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // All three lookups succeeded here; the root cast requires a ConstraintLayout top view.
      return new ControlValidateBackConfirmV2Binding((ConstraintLayout) rootView, negativeBtn,
          positiveBtn, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
