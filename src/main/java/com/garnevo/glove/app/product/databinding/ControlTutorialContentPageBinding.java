/*
 * Binds the control_tutorial_content_page layout, a LinearLayout root holding one TextView,
 * tvPageIndex. inflate creates the root and passes it to bind, which either finds tvPageIndex and
 * builds the binding or throws naming that id.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class ControlTutorialContentPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPageIndex;

  private ControlTutorialContentPageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPageIndex) {
    this.rootView = rootView;
    this.tvPageIndex = tvPageIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlTutorialContentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlTutorialContentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the returned view is the layout's root; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.control_tutorial_content_page, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlTutorialContentPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is stored before the lookup so that, on a break, the throw below can turn it into a
      // resource name.
      id = R.id.tvPageIndex;
      TextView tvPageIndex = rootView.findViewById(id);
      if (tvPageIndex == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ControlTutorialContentPageBinding((LinearLayout) rootView, tvPageIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
