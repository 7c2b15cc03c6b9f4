/*
 * Maps the ConstraintLayout-rooted layout R.layout.control_class_meta_item_v2 onto final fields
 * for a guideline and three TextViews. Callers get an instance through inflate, which inflates the
 * tree detached and may attach it to a parent, or through bind on an existing view tree. bind
 * looks up the four ids in declaration order and stops at the first absent one, so a layout that
 * lacks several required views reports only the earliest.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class ControlClassMetaItemV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvClassProgress;

  @NonNull
  public final TextView tvScore;

  private ControlClassMetaItemV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull TextView tvClassName, @NonNull TextView tvClassProgress,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.tvClassName = tvClassName;
    this.tvClassProgress = tvClassProgress;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlClassMetaItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlClassMetaItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_class_meta_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlClassMetaItemV2Binding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.guideline;
      // Guideline is a View, so findViewById returns it like any other child; a view of another
      // class under this id throws ClassCastException at this assignment.
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tvClassName;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tvClassProgress;
      TextView tvClassProgress = rootView.findViewById(id);
      if (tvClassProgress == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the inflated or supplied root is not a
      // ConstraintLayout.
      return new ControlClassMetaItemV2Binding((ConstraintLayout) rootView, guideline,
          tvClassName, tvClassProgress, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
