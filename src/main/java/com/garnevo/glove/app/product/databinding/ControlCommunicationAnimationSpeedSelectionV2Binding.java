/*
 * Covers R.layout.control_communication_animation_speed_selection_v2, whose root is a
 * LinearLayout. Its title lives under tv_setting_group_Title instead of setting_title, and it has
 * no separate line view. bind checks five ids in order and builds the binding only when all are
 * present; otherwise it throws a NullPointerException naming the first absent id. inflate always
 * inflates the tree detached and then may add the root to the parent.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class ControlCommunicationAnimationSpeedSelectionV2Binding implements ViewBinding {
  /**
   * getRoot returns this with its concrete LinearLayout type, which the covariant override allows.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although the root is a LinearLayout, this ConstraintLayout is a separate descendant found by
   * id.
   */
  @NonNull
  public final ConstraintLayout communicationSettingSelectionContainer;

  @NonNull
  public final SeekBar selectionSeekBar;

  @NonNull
  public final ImageView selectionSeekBarBg;

  @NonNull
  public final LinearLayout selectionTextContainer;

  @NonNull
  public final TextView tvSettingGroupTitle;

  private ControlCommunicationAnimationSpeedSelectionV2Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout communicationSettingSelectionContainer,
      @NonNull SeekBar selectionSeekBar, @NonNull ImageView selectionSeekBarBg,
      @NonNull LinearLayout selectionTextContainer, @NonNull TextView tvSettingGroupTitle) {
    this.rootView = rootView;
    this.communicationSettingSelectionContainer = communicationSettingSelectionContainer;
    this.selectionSeekBar = selectionSeekBar;
    this.selectionSeekBarBg = selectionSeekBarBg;
    this.selectionTextContainer = selectionTextContainer;
    this.tvSettingGroupTitle = tvSettingGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlCommunicationAnimationSpeedSelectionV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is unattached, and its root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlCommunicationAnimationSpeedSelectionV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_communication_animation_speed_selection_v2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlCommunicationAnimationSpeedSelectionV2Binding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.communication_setting_selection_container;
      ConstraintLayout communicationSettingSelectionContainer = rootView.findViewById(id);
      if (communicationSettingSelectionContainer == null) {
        break missingId;
      }

      id = R.id.selection_seekBar;
      SeekBar selectionSeekBar = rootView.findViewById(id);
      if (selectionSeekBar == null) {
        break missingId;
      }

      id = R.id.selection_seekBar_bg;
      ImageView selectionSeekBarBg = rootView.findViewById(id);
      if (selectionSeekBarBg == null) {
        break missingId;
      }

      id = R.id.selection_text_container;
      LinearLayout selectionTextContainer = rootView.findViewById(id);
      if (selectionTextContainer == null) {
        break missingId;
      }

      // The constant R.id.tv_setting_group_Title keeps the layout id's mixed case, while the field
      // name is camel-cased.
      id = R.id.tv_setting_group_Title;
      TextView tvSettingGroupTitle = rootView.findViewById(id);
      if (tvSettingGroupTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every child lookup
      // has passed.
      return new ControlCommunicationAnimationSpeedSelectionV2Binding((LinearLayout) rootView,
          communicationSettingSelectionContainer, selectionSeekBar, selectionSeekBarBg,
          selectionTextContainer, tvSettingGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
