/*
 * Binds the fragment_gesture_slide_tutorial layout. The FrameLayout root itself is exposed as
 * flTutorial, alongside the ImageView ivTutorial. inflate creates the tree and calls bind. bind
 * looks up only ivTutorial and throws, naming its id, when that view is absent.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class FragmentGestureSlideTutorialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always the same object as rootView, because bind assigns it from the root instead of searching
   * for it. getRoot() and flTutorial return one view.
   */
  @NonNull
  public final FrameLayout flTutorial;

  @NonNull
  public final ImageView ivTutorial;

  private FragmentGestureSlideTutorialBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTutorial, @NonNull ImageView ivTutorial) {
    this.rootView = rootView;
    this.flTutorial = flTutorial;
    this.ivTutorial = ivTutorial;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGestureSlideTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGestureSlideTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only. The addView below attaches it just when
    // attachToParent is true and needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_gesture_slide_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGestureSlideTutorialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root is cast, not looked up. A root that is not a FrameLayout throws
      // ClassCastException here, before id is ever assigned, so the missing-id message can only
      // name ivTutorial.
      FrameLayout flTutorial = (FrameLayout) rootView;

      id = R.id.ivTutorial;
      ImageView ivTutorial = rootView.findViewById(id);
      if (ivTutorial == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as flTutorial, so both fields reference the same
      // FrameLayout.
      return new FragmentGestureSlideTutorialBinding((FrameLayout) rootView, flTutorial, ivTutorial
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
