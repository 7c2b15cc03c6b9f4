/*
 * Binds the control_login_progress layout, whose root is a FrameLayout, to its one required
 * TextView, tvProgressInfo. The inflate overloads build the tree and call bind, which finds that
 * view or throws a NullPointerException naming the missing ID.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class ControlLoginProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvProgressInfo;

  private ControlLoginProgressBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvProgressInfo) {
    this.rootView = rootView;
    this.tvProgressInfo = tvProgressInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlLoginProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlLoginProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false; the addView call below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.control_login_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlLoginProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ControlConnectGloveProgressBinding uses the same ID under a LinearLayout root. The lookup
      // is scoped to rootView, so each layout finds its own view.
      id = R.id.tvProgressInfo;
      TextView tvProgressInfo = rootView.findViewById(id);
      if (tvProgressInfo == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a LinearLayout or any other type throws
      // ClassCastException.
      return new ControlLoginProgressBinding((FrameLayout) rootView, tvProgressInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
