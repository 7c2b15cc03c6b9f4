/*
 * Holds typed references to the views of the control_communication_text_size_setting_selsetion_v2
 * layout, whose root is a LinearLayout. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up seven required child views by ID and hands them, with the root, to the
 * private constructor. A binding can only exist once every view has been found, because the first
 * missing ID ends bind with a NullPointerException.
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

public final class ControlCommunicationTextSizeSettingSelsetionV2Binding implements ViewBinding {
  /**
   * The root is private and read through getRoot, which returns it typed as LinearLayout rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final TextView tvSettingGroupTitle;

  private ControlCommunicationTextSizeSettingSelsetionV2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView textSize01, @NonNull TextView textSize02, @NonNull TextView textSize03,
      @NonNull SeekBar textSizeSettingSeekbar,
      @NonNull ConstraintLayout textSizeSettingSeekbarContainer,
      @NonNull ImageView textSizeSettingSeekbarFakeBg, @NonNull TextView tvSettingGroupTitle) {
    this.rootView = rootView;
    this.textSize01 = textSize01;
    this.textSize02 = textSize02;
    this.textSize03 = textSize03;
    this.textSizeSettingSeekbar = textSizeSettingSeekbar;
    this.textSizeSettingSeekbarContainer = textSizeSettingSeekbarContainer;
    this.textSizeSettingSeekbarFakeBg = textSizeSettingSeekbarFakeBg;
    this.tvSettingGroupTitle = tvSettingGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlCommunicationTextSizeSettingSelsetionV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // The parent is null, so the root is neither attached nor given parent layout params; the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlCommunicationTextSizeSettingSelsetionV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false even when attachToParent is true, so the parent only
    // supplies layout params here. Attaching happens in the next step, which calls addView on
    // parent and so needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.control_communication_text_size_setting_selsetion_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view ID is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ControlCommunicationTextSizeSettingSelsetionV2Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before searching. On the first null result, break leaves the
    // block with id still naming that view, and the code after the block reports it. Lookups run
    // in a fixed order, so only the first absent view is named even when several are missing.
    missingId: {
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

      id = R.id.tv_setting_group_Title;
      TextView tvSettingGroupTitle = rootView.findViewById(id);
      if (tvSettingGroupTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here rather than the NullPointerException below.
      return new ControlCommunicationTextSizeSettingSelsetionV2Binding((LinearLayout) rootView,
          textSize01, textSize02, textSize03, textSizeSettingSeekbar,
          textSizeSettingSeekbarContainer, textSizeSettingSeekbarFakeBg, tvSettingGroupTitle);
    }
    // This line is reached only through a break. getResourceName turns the int ID into its full
    // resource name, for example one ending in id/text_size_02 when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
