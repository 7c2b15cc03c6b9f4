/*
 * Binds the part_tutorial_main layout into one object with typed fields for its top bar (back
 * button, title), the tutorial image inside a FrameLayout, the show-content button and the next
 * and previous page images. inflate inflates detached, optionally adds the view to the parent,
 * then calls bind. bind resolves each child by ID in a fixed order and stops at the first one not
 * found, reporting that ID by resource name in a NullPointerException. clMain is not looked up but
 * taken from the root itself, so rootView and clMain always refer to the same view.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class PartTutorialMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnShowContent;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final FrameLayout flTutorial;

  @NonNull
  public final ImageButton ibTopBarBack;

  @NonNull
  public final ImageView ivTutorial;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ImageView tvNextPage;

  @NonNull
  public final ImageView tvPreviousPage;

  @NonNull
  public final TextView tvTopBarTitle;

  private PartTutorialMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnShowContent, @NonNull ConstraintLayout clMain,
      @NonNull FrameLayout flTutorial, @NonNull ImageButton ibTopBarBack,
      @NonNull ImageView ivTutorial, @NonNull ConstraintLayout topBar,
      @NonNull ImageView tvNextPage, @NonNull ImageView tvPreviousPage,
      @NonNull TextView tvTopBarTitle) {
    this.rootView = rootView;
    this.btnShowContent = btnShowContent;
    this.clMain = clMain;
    this.flTutorial = flTutorial;
    this.ibTopBarBack = ibTopBarBack;
    this.ivTutorial = ivTutorial;
    this.topBar = topBar;
    this.tvNextPage = tvNextPage;
    this.tvPreviousPage = tvPreviousPage;
    this.tvTopBarTitle = tvTopBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartTutorialMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartTutorialMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still lets the inflater build layout params from it while leaving the view
    // detached until the addView below.
    View root = inflater.inflate(R.layout.part_tutorial_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartTutorialMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written; when several views are missing, only the first one checked
    // is reported, because id is overwritten before each findViewById.
    missingId: {
      id = R.id.btnShowContent;
      ImageButton btnShowContent = rootView.findViewById(id);
      if (btnShowContent == null) {
        break missingId;
      }

      // clMain reuses the root instead of a lookup, so this step cannot take the missing-ID path;
      // the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.flTutorial;
      FrameLayout flTutorial = rootView.findViewById(id);
      if (flTutorial == null) {
        break missingId;
      }

      id = R.id.ibTopBarBack;
      ImageButton ibTopBarBack = rootView.findViewById(id);
      if (ibTopBarBack == null) {
        break missingId;
      }

      id = R.id.ivTutorial;
      ImageView ivTutorial = rootView.findViewById(id);
      if (ivTutorial == null) {
        break missingId;
      }

      id = R.id.topBar;
      // The result of findViewById is assigned to the declared type without a check, so a view
      // with this ID but of another type fails here with ClassCastException rather than reaching
      // the missing-ID path.
      ConstraintLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvNextPage;
      ImageView tvNextPage = rootView.findViewById(id);
      if (tvNextPage == null) {
        break missingId;
      }

      id = R.id.tvPreviousPage;
      ImageView tvPreviousPage = rootView.findViewById(id);
      if (tvPreviousPage == null) {
        break missingId;
      }

      id = R.id.tvTopBarTitle;
      TextView tvTopBarTitle = rootView.findViewById(id);
      if (tvTopBarTitle == null) {
        break missingId;
      }

      return new PartTutorialMainBinding((ConstraintLayout) rootView, btnShowContent, clMain,
          flTutorial, ibTopBarBack, ivTutorial, topBar, tvNextPage, tvPreviousPage, tvTopBarTitle);
    }
    // id holds the ID whose lookup failed, so the message reads "Missing required view with ID: "
    // followed by a name such as package:id/topBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
