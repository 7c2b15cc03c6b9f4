/*
 * Wraps the fragment_gesture_slide_emergency_instructions layout: a FrameLayout root that must
 * contain one ImageView. inflate builds the tree and passes it to bind. bind looks up
 * ivEmergencyInstructionPic by id, throws naming that id if it is absent, and otherwise stores the
 * root and the image.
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

public final class FragmentGestureSlideEmergencyInstructionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivEmergencyInstructionPic;

  private FragmentGestureSlideEmergencyInstructionsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivEmergencyInstructionPic) {
    this.rootView = rootView;
    this.ivEmergencyInstructionPic = ivEmergencyInstructionPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGestureSlideEmergencyInstructionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGestureSlideEmergencyInstructionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching. It is added only when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gesture_slide_emergency_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGestureSlideEmergencyInstructionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // With a single lookup, the only id the failure path can report is this one.
      id = R.id.ivEmergencyInstructionPic;
      ImageView ivEmergencyInstructionPic = rootView.findViewById(id);
      if (ivEmergencyInstructionPic == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a FrameLayout.
      return new FragmentGestureSlideEmergencyInstructionsBinding((FrameLayout) rootView,
          ivEmergencyInstructionPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
