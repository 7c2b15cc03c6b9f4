/*
 * Gives typed access to R.layout.control_communication_animation_speed_selection, which holds a
 * SeekBar with an ImageView background, a LinearLayout text container, a plain View, an inner
 * ConstraintLayout and a title TextView. bind resolves six required ids in the order the fields
 * are declared and hands them to the private constructor, so every public field is non-null once
 * an instance exists. Any absent id ends the lookup early and raises a NullPointerException whose
 * message carries that id's resource name.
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

public final class ControlCommunicationAnimationSpeedSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout communicationSettingSelectionContainer;

  /**
   * Typed as a plain View, so any widget class under R.id.line is accepted here.
   */
  @NonNull
  public final View line;

  @NonNull
  public final SeekBar selectionSeekBar;

  @NonNull
  public final ImageView selectionSeekBarBg;

  @NonNull
  public final LinearLayout selectionTextContainer;

  @NonNull
  public final TextView settingTitle;

  /**
   * The constructor is private, so the only route to an instance is bind, which guarantees every
   * argument was found.
   */
  private ControlCommunicationAnimationSpeedSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout communicationSettingSelectionContainer, @NonNull View line,
      @NonNull SeekBar selectionSeekBar, @NonNull ImageView selectionSeekBarBg,
      @NonNull LinearLayout selectionTextContainer, @NonNull TextView settingTitle) {
    this.rootView = rootView;
    this.communicationSettingSelectionContainer = communicationSettingSelectionContainer;
    this.line = line;
    this.selectionSeekBar = selectionSeekBar;
    this.selectionSeekBarBg = selectionSeekBarBg;
    this.selectionTextContainer = selectionTextContainer;
    this.settingTitle = settingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlCommunicationAnimationSpeedSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlCommunicationAnimationSpeedSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; layout params still come from parent when one is given,
    // and the separate addView call decides attachment.
    View root = inflater.inflate(R.layout.control_communication_animation_speed_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlCommunicationAnimationSpeedSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.communication_setting_selection_container;
      // The container is searched for under the root; the root itself would also match if it
      // carried this id, since findViewById checks the view it is called on.
      ConstraintLayout communicationSettingSelectionContainer = rootView.findViewById(id);
      if (communicationSettingSelectionContainer == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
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

      id = R.id.setting_title;
      TextView settingTitle = rootView.findViewById(id);
      if (settingTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another class fails here with
      // ClassCastException even after all six lookups succeed.
      return new ControlCommunicationAnimationSpeedSelectionBinding((ConstraintLayout) rootView,
          communicationSettingSelectionContainer, line, selectionSeekBar, selectionSeekBarBg,
          selectionTextContainer, settingTitle);
    }
    // id still holds the value assigned just before the failed lookup, which is what makes the
    // message name the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
