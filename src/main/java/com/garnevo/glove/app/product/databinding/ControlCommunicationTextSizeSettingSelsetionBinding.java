/*
 * Turns the control_communication_text_size_setting_selsetion layout into one object holding its
 * title, three text size labels, seek bar, seek bar container and image, plus a plain View field
 * named line. The inflate overloads inflate the layout and call bind. bind resolves all nine child
 * ids in order and builds the binding, or throws naming the first id it could not find.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

/**
 * Child views are public final fields set once in the constructor; the root is private and exposed
 * through getRoot.
 */
public final class ControlCommunicationTextSizeSettingSelsetionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout communicationSettingSelectionContainer;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final TextView textSize01;

  @NonNull
  public final TextView textSize02;

  @NonNull
  public final TextView textSize03;

  @NonNull
  public final SeekBar textSizeSettingSeekbar;

  @NonNull
  public final ConstraintLayout textSizeSettingSeekbarContainer;

  @NonNull
  public final ImageView textSizeSettingSeekbarFakeBg;

  /**
   * Private; only bind calls it, once every lookup has returned non-null.
   */
  private ControlCommunicationTextSizeSettingSelsetionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout communicationSettingSelectionContainer, @NonNull View line,
      @NonNull TextView settingTitle, @NonNull TextView textSize01, @NonNull TextView textSize02,
      @NonNull TextView textSize03, @NonNull SeekBar textSizeSettingSeekbar,
      @NonNull ConstraintLayout textSizeSettingSeekbarContainer,
      @NonNull ImageView textSizeSettingSeekbarFakeBg) {
    this.rootView = rootView;
    this.communicationSettingSelectionContainer = communicationSettingSelectionContainer;
    this.line = line;
    this.settingTitle = settingTitle;
    this.textSize01 = textSize01;
    this.textSize02 = textSize02;
    this.textSize03 = textSize03;
    this.textSizeSettingSeekbar = textSizeSettingSeekbar;
    this.textSizeSettingSeekbarContainer = textSizeSettingSeekbarContainer;
    this.textSizeSettingSeekbarFakeBg = textSizeSettingSeekbarFakeBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlCommunicationTextSizeSettingSelsetionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlCommunicationTextSizeSettingSelsetionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the root, not the parent; the parent only supplies
    // LayoutParams, and attaching happens below only if asked.
    View root = inflater.inflate(R.layout.control_communication_text_size_setting_selsetion, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlCommunicationTextSizeSettingSelsetionBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it names the lookup that failed.
    int id;
    // A failed lookup breaks out of this block; because checks run top to bottom, only the first
    // missing id is reported.
    missingId: {
      id = R.id.communication_setting_selection_container;
      ConstraintLayout communicationSettingSelectionContainer = rootView.findViewById(id);
      if (communicationSettingSelectionContainer == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.setting_title;
      TextView settingTitle = rootView.findViewById(id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.text_size_01;
      TextView textSize01 = rootView.findViewById(id);
      if (textSize01 == null) {
        break missingId;
      }

      id = R.id.text_size_02;
      TextView textSize02 = rootView.findViewById(id);
      if (textSize02 == null) {
        break missingId;
      }

      id = R.id.text_size_03;
      TextView textSize03 = rootView.findViewById(id);
      if (textSize03 == null) {
        break missingId;
      }

      id = R.id.text_size_setting_seekbar;
      // The generic result is cast to SeekBar here, so a different view class under this id throws
      // ClassCastException.
      SeekBar textSizeSettingSeekbar = rootView.findViewById(id);
      if (textSizeSettingSeekbar == null) {
        break missingId;
      }

      id = R.id.text_size_setting_seekbar_container;
      ConstraintLayout textSizeSettingSeekbarContainer = rootView.findViewById(id);
      if (textSizeSettingSeekbarContainer == null) {
        break missingId;
      }

      id = R.id.text_size_setting_seekbar_fake_bg;
      ImageView textSizeSettingSeekbarFakeBg = rootView.findViewById(id);
      if (textSizeSettingSeekbarFakeBg == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout or this cast throws.
      return new ControlCommunicationTextSizeSettingSelsetionBinding((ConstraintLayout) rootView,
          communicationSettingSelectionContainer, line, settingTitle, textSize01, textSize02,
          textSize03, textSizeSettingSeekbar, textSizeSettingSeekbarContainer,
          textSizeSettingSeekbarFakeBg);
    }
    // getResourceName gives the package:type/entry name of the failed id and throws
    // Resources.NotFoundException if it has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
