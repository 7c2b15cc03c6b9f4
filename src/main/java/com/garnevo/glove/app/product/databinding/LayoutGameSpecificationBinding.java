/*
 * Wraps the inflated layout_game_specification view tree in a typed holder exposing its root
 * ConstraintLayout and the title TextView. Either inflate overload inflates the layout and passes
 * the result to bind, which looks the title up by ID and throws if it is absent, so every returned
 * instance holds non-null views.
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

public final class LayoutGameSpecificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gameSpecificationTitle;

  private LayoutGameSpecificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gameSpecificationTitle) {
    this.rootView = rootView;
    this.gameSpecificationTitle = gameSpecificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so parent only supplies layout params;
    // attaching happens next via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_game_specification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameSpecificationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id still holding the missing view's
    // ID, which becomes a resource name in the exception message.
    missingId: {
      id = R.id.game_specification_title;
      TextView gameSpecificationTitle = rootView.findViewById(id);
      if (gameSpecificationTitle == null) {
        break missingId;
      }

      // bind assumes the given view is the layout's root ConstraintLayout; any other root type
      // makes this cast throw ClassCastException.
      return new LayoutGameSpecificationBinding((ConstraintLayout) rootView,
          gameSpecificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
