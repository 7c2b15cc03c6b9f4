/*
 * Binds the item_setting_selection layout, whose root ConstraintLayout holds a single required
 * TextView. Both inflate overloads inflate the layout and hand the root to bind, which fails at
 * once if the TextView is absent.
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

public final class ItemSettingSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView settingSelectionTv;

  private ItemSettingSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView settingSelectionTv) {
    this.rootView = rootView;
    this.settingSelectionTv = settingSelectionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's XML layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters, and the view is added by hand
    // afterwards. So parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_setting_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the constructor and lands on the error path, where
    // id still names the view that was not found.
    missingId: {
      id = R.id.setting_selection_tv;
      TextView settingSelectionTv = rootView.findViewById(id);
      if (settingSelectionTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemSettingSelectionBinding((ConstraintLayout) rootView, settingSelectionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
