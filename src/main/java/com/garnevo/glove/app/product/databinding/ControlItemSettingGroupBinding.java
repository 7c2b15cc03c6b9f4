/*
 * Binds the control_item_setting_group layout, whose root is a LinearLayout, to a RecyclerView and
 * a title TextView. The inflate overloads build the tree and pass it to bind. bind finds both
 * views by ID, then builds the binding through the private constructor, or throws a
 * NullPointerException naming the first missing ID.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class ControlItemSettingGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSettingGroupSelection;

  @NonNull
  public final TextView tvSettingGroupTitle;

  private ControlItemSettingGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSettingGroupSelection, @NonNull TextView tvSettingGroupTitle) {
    this.rootView = rootView;
    this.rvSettingGroupSelection = rvSettingGroupSelection;
    this.tvSettingGroupTitle = tvSettingGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlItemSettingGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlItemSettingGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so parent only supplies layout params. The addView call below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.control_item_setting_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlItemSettingGroupBinding bind(@NonNull View rootView) {
    int id;
    // The RecyclerView is looked up first, so if both views are missing only
    // rv_setting_group_Selection is reported.
    missingId: {
      id = R.id.rv_setting_group_Selection;
      RecyclerView rvSettingGroupSelection = rootView.findViewById(id);
      if (rvSettingGroupSelection == null) {
        break missingId;
      }

      // The text size binding looks up this same ID. findViewById searches only under the given
      // rootView, so each layout finds its own title view.
      id = R.id.tv_setting_group_Title;
      TextView tvSettingGroupTitle = rootView.findViewById(id);
      if (tvSettingGroupTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ControlItemSettingGroupBinding((LinearLayout) rootView, rvSettingGroupSelection,
          tvSettingGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
