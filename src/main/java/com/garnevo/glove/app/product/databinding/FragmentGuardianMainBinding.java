/*
 * Binds the guardian main layout, whose root is a FrameLayout, and exposes only that root, because
 * no child views are bound. inflate inflates R.layout.fragment_guardian_main and passes its root
 * to bind, which checks for null and casts.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class FragmentGuardianMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentGuardianMainBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuardianMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuardianMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_guardian_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuardianMainBinding bind(@NonNull View rootView) {
    // No ids are looked up, so the only checks are this null test, which throws
    // NullPointerException naming rootView, and the FrameLayout cast below, which throws
    // ClassCastException for any other type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentGuardianMainBinding((FrameLayout) rootView);
  }
}
