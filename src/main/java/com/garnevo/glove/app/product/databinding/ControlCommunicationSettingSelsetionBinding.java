/*
 * Binds R.layout.control_communication_setting_selsetion, a ConstraintLayout root that holds an
 * inner container, a plain View, a RecyclerView and three TextViews, two of them named as buttons.
 * Views are found once in bind and then kept in final fields, so later access needs no tree
 * search; the binding holds no other state. inflate creates the tree detached and may add it to a
 * parent before passing it to bind. bind throws a NullPointerException naming the first required
 * id it cannot resolve.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class ControlCommunicationSettingSelsetionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout communicationSettingSelectionContainer;

  @NonNull
  public final View line;

  /**
   * Only handed out; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView selectionList;

  @NonNull
  public final TextView settingNegativeBtn;

  @NonNull
  public final TextView settingPositiveBtn;

  @NonNull
  public final TextView settingTitle;

  private ControlCommunicationSettingSelsetionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout communicationSettingSelectionContainer, @NonNull View line,
      @NonNull RecyclerView selectionList, @NonNull TextView settingNegativeBtn,
      @NonNull TextView settingPositiveBtn, @NonNull TextView settingTitle) {
    this.rootView = rootView;
    this.communicationSettingSelectionContainer = communicationSettingSelectionContainer;
    this.line = line;
    this.selectionList = selectionList;
    this.settingNegativeBtn = settingNegativeBtn;
    this.settingPositiveBtn = settingPositiveBtn;
    this.settingTitle = settingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlCommunicationSettingSelsetionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and false, the returned root is unattached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlCommunicationSettingSelsetionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's own root, which
    // bind expects; with true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.control_communication_setting_selsetion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlCommunicationSettingSelsetionBinding bind(@NonNull View rootView) {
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

      id = R.id.selection_list;
      // Any RecyclerView subclass under this id passes; another view class throws
      // ClassCastException at this assignment.
      RecyclerView selectionList = rootView.findViewById(id);
      if (selectionList == null) {
        break missingId;
      }

      id = R.id.setting_negative_btn;
      TextView settingNegativeBtn = rootView.findViewById(id);
      if (settingNegativeBtn == null) {
        break missingId;
      }

      id = R.id.setting_positive_btn;
      TextView settingPositiveBtn = rootView.findViewById(id);
      if (settingPositiveBtn == null) {
        break missingId;
      }

      id = R.id.setting_title;
      TextView settingTitle = rootView.findViewById(id);
      if (settingTitle == null) {
        break missingId;
      }

      // The root is cast, not searched, so it must be a ConstraintLayout.
      return new ControlCommunicationSettingSelsetionBinding((ConstraintLayout) rootView,
          communicationSettingSelectionContainer, line, selectionList, settingNegativeBtn,
          settingPositiveBtn, settingTitle);
    }
    // The message is built from the full resource name of id, not from the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
