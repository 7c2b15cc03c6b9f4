/*
 * Binds the control_connect_glove_progress layout, a LinearLayout root, to its one required
 * TextView, tvProgressInfo. The inflate overloads build the tree and call bind, which finds the
 * text view and fails with a NullPointerException naming the ID if it is absent.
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

public final class ControlConnectGloveProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProgressInfo;

  private ControlConnectGloveProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProgressInfo) {
    this.rootView = rootView;
    this.tvProgressInfo = tvProgressInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlConnectGloveProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlConnectGloveProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false; the addView call below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.control_connect_glove_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlConnectGloveProgressBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only ID that can reach the exception below is tvProgressInfo.
    missingId: {
      id = R.id.tvProgressInfo;
      TextView tvProgressInfo = rootView.findViewById(id);
      if (tvProgressInfo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ControlConnectGloveProgressBinding((LinearLayout) rootView, tvProgressInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
