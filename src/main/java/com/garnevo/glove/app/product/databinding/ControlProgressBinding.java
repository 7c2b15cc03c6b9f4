/*
 * Binds the control_progress layout, whose root is a LinearLayout, to four required views: a
 * FrameLayout container and three TextViews. The inflate overloads inflate the layout and call
 * bind. bind finds each view in field order and passes them with the root to the private
 * constructor. The first ID not found is reported through a NullPointerException, and no binding
 * is returned.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class ControlProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flProgressBarContainer;

  @NonNull
  public final TextView tvProgressBar;

  @NonNull
  public final TextView tvProgressInfo;

  @NonNull
  public final TextView tvTitle;

  private ControlProgressBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flProgressBarContainer, @NonNull TextView tvProgressBar,
      @NonNull TextView tvProgressInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flProgressBarContainer = flProgressBarContainer;
    this.tvProgressBar = tvProgressBar;
    this.tvProgressInfo = tvProgressInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root stays unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only supplies layout params. The addView call below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.control_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ControlProgressBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view. If
    // tvProgressBar and tvTitle were both absent, only tvProgressBar would be named.
    missingId: {
      id = R.id.flProgressBarContainer;
      FrameLayout flProgressBarContainer = rootView.findViewById(id);
      if (flProgressBarContainer == null) {
        break missingId;
      }

      id = R.id.tvProgressBar;
      TextView tvProgressBar = rootView.findViewById(id);
      if (tvProgressBar == null) {
        break missingId;
      }

      id = R.id.tvProgressInfo;
      TextView tvProgressInfo = rootView.findViewById(id);
      if (tvProgressInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ControlProgressBinding((LinearLayout) rootView, flProgressBarContainer,
          tvProgressBar, tvProgressInfo, tvTitle);
    }
    // This line is reached only by a break; getResourceName turns the int ID into a full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
