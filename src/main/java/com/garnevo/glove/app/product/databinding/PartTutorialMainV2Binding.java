/*
 * Typed view binding for part_tutorial_main_v2, built around a ViewPager2 together with the top
 * bar, the show-content button and the next and previous page images. inflate inflates the layout
 * detached, optionally attaches it to the parent, and calls bind. bind resolves each view by ID,
 * then either builds the binding or throws a NullPointerException naming the first ID not found.
 * clMain is the root itself rather than a looked-up child.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garnevo.glove.app.product.R;

public final class PartTutorialMainV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnShowContent;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageButton ibTopBarBack;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ViewPager2 tutorialViewPager2;

  @NonNull
  public final ImageView tvNextPage;

  @NonNull
  public final ImageView tvPreviousPage;

  @NonNull
  public final TextView tvTopBarTitle;

  private PartTutorialMainV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnShowContent, @NonNull ConstraintLayout clMain,
      @NonNull ImageButton ibTopBarBack, @NonNull ConstraintLayout topBar,
      @NonNull ViewPager2 tutorialViewPager2, @NonNull ImageView tvNextPage,
      @NonNull ImageView tvPreviousPage, @NonNull TextView tvTopBarTitle) {
    this.rootView = rootView;
    this.btnShowContent = btnShowContent;
    this.clMain = clMain;
    this.ibTopBarBack = ibTopBarBack;
    this.topBar = topBar;
    this.tutorialViewPager2 = tutorialViewPager2;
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
  public static PartTutorialMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartTutorialMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps parent as the source of layout params only;
    // attaching is done by addView so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.part_tutorial_main_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartTutorialMainV2Binding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so that, on a break, it names exactly the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.btnShowContent;
      ImageButton btnShowContent = rootView.findViewById(id);
      if (btnShowContent == null) {
        break missingId;
      }

      // No lookup is needed for clMain, so no ID check happens here; the root must be a
      // ConstraintLayout or this cast throws.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.ibTopBarBack;
      ImageButton ibTopBarBack = rootView.findViewById(id);
      if (ibTopBarBack == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The ID resource is tutorial_viewPager2 while the field is tutorialViewPager2; renaming the
      // ID in the layout requires changing this line.
      id = R.id.tutorial_viewPager2;
      ViewPager2 tutorialViewPager2 = rootView.findViewById(id);
      if (tutorialViewPager2 == null) {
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

      // The root is passed twice, as rootView and as clMain, so getRoot and clMain return the same
      // object.
      return new PartTutorialMainV2Binding((ConstraintLayout) rootView, btnShowContent, clMain,
          ibTopBarBack, topBar, tutorialViewPager2, tvNextPage, tvPreviousPage, tvTopBarTitle);
    }
    // Turns the failing int ID into its resource name, such as package:id/tvNextPage, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
