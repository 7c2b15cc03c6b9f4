/*
 * Wraps the control_activate_process_v2 layout: a LinearLayout root and six required children,
 * among them an image, step text, a ConstraintLayout step group and a success row with its text.
 * inflate builds the view tree detached and delegates to bind. bind resolves every child by id in
 * a fixed order and refuses to build an instance if one is absent. Fields are final and set once
 * in the private constructor, so every reference stays valid for the binding's lifetime.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class ControlActivateProcessV2Binding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activateProcessIv;

  @NonNull
  public final TextView activateStepTv;

  @NonNull
  public final ConstraintLayout clActivateStep;

  @NonNull
  public final LinearLayout llActivateSuccess;

  @NonNull
  public final TextView tvActivateSuccess;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private so that instances come only from bind, after every view has been checked non-null.
   */
  private ControlActivateProcessV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView activateProcessIv, @NonNull TextView activateStepTv,
      @NonNull ConstraintLayout clActivateStep, @NonNull LinearLayout llActivateSuccess,
      @NonNull TextView tvActivateSuccess, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.activateProcessIv = activateProcessIv;
    this.activateStepTv = activateStepTv;
    this.clActivateStep = clActivateStep;
    this.llActivateSuccess = llActivateSuccess;
    this.tvActivateSuccess = tvActivateSuccess;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlActivateProcessV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlActivateProcessV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters while attach stays false. Attachment happens
    // below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.control_activate_process_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlActivateProcessV2Binding bind(@NonNull View rootView) {
    // On a missing view, leave the block and report that view's id.
    int id;
    // Each of the six lookups sets id first, so on failure id names exactly the view that broke
    // the chain. For example, it holds R.id.clActivateStep when the first two resolve and the
    // third does not.
    missingId: {
      id = R.id.activate_process_iv;
      ImageView activateProcessIv = rootView.findViewById(id);
      if (activateProcessIv == null) {
        break missingId;
      }

      id = R.id.activate_step_tv;
      TextView activateStepTv = rootView.findViewById(id);
      if (activateStepTv == null) {
        break missingId;
      }

      id = R.id.clActivateStep;
      ConstraintLayout clActivateStep = rootView.findViewById(id);
      if (clActivateStep == null) {
        break missingId;
      }

      id = R.id.llActivateSuccess;
      LinearLayout llActivateSuccess = rootView.findViewById(id);
      if (llActivateSuccess == null) {
        break missingId;
      }

      id = R.id.tvActivateSuccess;
      TextView tvActivateSuccess = rootView.findViewById(id);
      if (tvActivateSuccess == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ControlActivateProcessV2Binding((LinearLayout) rootView, activateProcessIv,
          activateStepTv, clActivateStep, llActivateSuccess, tvActivateSuccess, tvMessage);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
