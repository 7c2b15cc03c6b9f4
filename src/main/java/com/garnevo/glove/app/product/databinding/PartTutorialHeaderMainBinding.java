/*
 * Holds typed references into the inflated part_tutorial_header_main layout: the root
 * LinearLayout, the llContent child found by ID, and llContentContainer. inflate delegates to bind
 * after inflation, and bind throws a NullPointerException naming the resource when llContent is
 * missing, so a returned binding never holds null views.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class PartTutorialHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContentContainer;

  private PartTutorialHeaderMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llContentContainer) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llContentContainer = llContentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartTutorialHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartTutorialHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added to parent
    // afterward, which requires a non-null parent.
    View root = inflater.inflate(R.layout.part_tutorial_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartTutorialHeaderMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // The container is the root view itself
      LinearLayout llContentContainer = (LinearLayout) rootView;

      // rootView and llContentContainer are passed as the same reference, so changes made through
      // either field act on one view.
      return new PartTutorialHeaderMainBinding((LinearLayout) rootView, llContent,
          llContentContainer);
    }
    // Reached only by the break above; id still holds R.id.llContent, and getResourceName turns it
    // into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
