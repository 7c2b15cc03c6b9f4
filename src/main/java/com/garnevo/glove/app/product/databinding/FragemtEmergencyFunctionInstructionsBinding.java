/*
 * Provides typed, final references to the six required views of the
 * fragemt_emergency_function_instructions layout: a ViewPager2, next and previous page images, a
 * ConstraintLayout top bar, a back image button and a title text. inflate creates the tree from
 * that layout and passes its FrameLayout root to bind, which resolves every id in turn. Any absent
 * id stops construction with a NullPointerException carrying its resource name.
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
import androidx.viewpager2.widget.ViewPager2;

import com.garnevo.glove.app.product.R;

public final class FragemtEmergencyFunctionInstructionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 functionInstructionsViewPager2;

  @NonNull
  public final ImageView nextPageBtn;

  @NonNull
  public final ImageView previousPageBtn;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ImageButton topBarBackBtn;

  @NonNull
  public final TextView topBarTitle;

  /**
   * Private; only bind calls it, once each of the six lookups has returned non-null.
   */
  private FragemtEmergencyFunctionInstructionsBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 functionInstructionsViewPager2, @NonNull ImageView nextPageBtn,
      @NonNull ImageView previousPageBtn, @NonNull ConstraintLayout topBar,
      @NonNull ImageButton topBarBackBtn, @NonNull TextView topBarTitle) {
    this.rootView = rootView;
    this.functionInstructionsViewPager2 = functionInstructionsViewPager2;
    this.nextPageBtn = nextPageBtn;
    this.previousPageBtn = previousPageBtn;
    this.topBar = topBar;
    this.topBarBackBtn = topBarBackBtn;
    this.topBarTitle = topBarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragemtEmergencyFunctionInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that attach the root themselves: the returned getRoot is not yet part of any
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragemtEmergencyFunctionInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without letting the inflater attach keeps the returned view the new
    // root. addView then attaches it only when asked, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragemt_emergency_function_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragemtEmergencyFunctionInstructionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order fixes which name is reported: a layout lacking both nextPageBtn and
    // top_bar_title reports nextPageBtn, since the search stops there.
    missingId: {
      id = R.id.function_instructions_viewPager2;
      // A view of a class other than ViewPager2 under this id throws ClassCastException here, not
      // the missing-view exception.
      ViewPager2 functionInstructionsViewPager2 = rootView.findViewById(id);
      if (functionInstructionsViewPager2 == null) {
        break missingId;
      }

      id = R.id.nextPageBtn;
      ImageView nextPageBtn = rootView.findViewById(id);
      if (nextPageBtn == null) {
        break missingId;
      }

      id = R.id.previousPageBtn;
      ImageView previousPageBtn = rootView.findViewById(id);
      if (previousPageBtn == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_bar_back_btn;
      ImageButton topBarBackBtn = rootView.findViewById(id);
      if (topBarBackBtn == null) {
        break missingId;
      }

      id = R.id.top_bar_title;
      TextView topBarTitle = rootView.findViewById(id);
      if (topBarTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout.
      return new FragemtEmergencyFunctionInstructionsBinding((FrameLayout) rootView,
          functionInstructionsViewPager2, nextPageBtn, previousPageBtn, topBar, topBarBackBtn,
          topBarTitle);
    }
    // id still holds the failing lookup's value, because each step assigns id before its
    // findViewById call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
