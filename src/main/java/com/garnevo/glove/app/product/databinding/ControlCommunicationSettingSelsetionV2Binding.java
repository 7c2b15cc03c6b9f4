/*
 * Binds R.layout.control_communication_setting_selsetion_v2, whose ConstraintLayout root holds an
 * inner container, a plain View, a LinearLayout and a title TextView. bind resolves the four ids
 * in order and constructs the binding only when every one is present. Otherwise it throws a
 * NullPointerException with the missing id's resource name. The inflate overloads differ only in
 * whether a parent supplies layout params and receives the view.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class ControlCommunicationSettingSelsetionV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout communicationSettingSelectionContainer;

  @NonNull
  public final View line;

  /**
   * A LinearLayout rather than a list widget; this class adds no children to it.
   */
  @NonNull
  public final LinearLayout llGroupSelectionsContainer;

  @NonNull
  public final TextView settingTitle;

  private ControlCommunicationSettingSelsetionV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout communicationSettingSelectionContainer, @NonNull View line,
      @NonNull LinearLayout llGroupSelectionsContainer, @NonNull TextView settingTitle) {
    this.rootView = rootView;
    this.communicationSettingSelectionContainer = communicationSettingSelectionContainer;
    this.line = line;
    this.llGroupSelectionsContainer = llGroupSelectionsContainer;
    this.settingTitle = settingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlCommunicationSettingSelsetionV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached, so getRoot() has to be added to a hierarchy elsewhere for it to be
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlCommunicationSettingSelsetionV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_communication_setting_selsetion_v2, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the inflate result as the layout root, so bind receives
      // the view it expects even when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlCommunicationSettingSelsetionV2Binding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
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

      id = R.id.ll_group_selections_container;
      // Returns null if no view in the tree carries this id, which breaks out of the block with id
      // still set to it.
      LinearLayout llGroupSelectionsContainer = rootView.findViewById(id);
      if (llGroupSelectionsContainer == null) {
        break missingId;
      }

      id = R.id.setting_title;
      TextView settingTitle = rootView.findViewById(id);
      if (settingTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // lookups pass.
      return new ControlCommunicationSettingSelsetionV2Binding((ConstraintLayout) rootView,
          communicationSettingSelectionContainer, line, llGroupSelectionsContainer, settingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
