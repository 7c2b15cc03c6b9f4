/*
 * Binds the control_chat_history_item_gesture layout, whose CardView root holds one required text
 * view, tvContent. inflate creates the tree without attaching it and passes the root to bind. bind
 * throws if tvContent is absent and otherwise wraps both views.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class ControlChatHistoryItemGestureBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvContent;

  private ControlChatHistoryItemGestureBinding(@NonNull CardView rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlChatHistoryItemGestureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root, and the inflater applies no parent layout
    // parameters to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatHistoryItemGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the next step; with attachToParent true the parent must not be
    // null.
    View root = inflater.inflate(R.layout.control_chat_history_item_gesture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatHistoryItemGestureBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block and report that view's id.
    int id;
    // Only one lookup exists, so a failure always reports R.id.tvContent.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView, or a ClassCastException follows.
      return new ControlChatHistoryItemGestureBinding((CardView) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
