/*
 * Binds the layout_floating_input_view layout: a LinearLayout root with two ImageViews and a
 * nested LinearLayout. The inflate overloads inflate the layout and pass the root to bind. bind
 * finds the three children by id and either returns a complete binding or throws a
 * NullPointerException naming the first missing child.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class LayoutFloatingInputViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView floatingCloseMsg;

  @NonNull
  public final ImageView floatingInputStateIv;

  @NonNull
  public final LinearLayout floatingMsgListContainer;

  private LayoutFloatingInputViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView floatingCloseMsg, @NonNull ImageView floatingInputStateIv,
      @NonNull LinearLayout floatingMsgListContainer) {
    this.rootView = rootView;
    this.floatingCloseMsg = floatingCloseMsg;
    this.floatingInputStateIv = floatingInputStateIv;
    this.floatingMsgListContainer = floatingMsgListContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout parameters to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added by hand after inflation, so the parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.layout_floating_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingInputViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order close icon, state icon, list container. id always holds the one
    // just tried, which is the id the error message reports.
    missingId: {
      id = R.id.floating_close_msg;
      ImageView floatingCloseMsg = rootView.findViewById(id);
      if (floatingCloseMsg == null) {
        break missingId;
      }

      id = R.id.floating_input_state_iv;
      ImageView floatingInputStateIv = rootView.findViewById(id);
      if (floatingInputStateIv == null) {
        break missingId;
      }

      id = R.id.floating_msg_list_container;
      LinearLayout floatingMsgListContainer = rootView.findViewById(id);
      if (floatingMsgListContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutFloatingInputViewBinding((LinearLayout) rootView, floatingCloseMsg,
          floatingInputStateIv, floatingMsgListContainer);
    }
    // The message carries the full resource name of the missing child rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
