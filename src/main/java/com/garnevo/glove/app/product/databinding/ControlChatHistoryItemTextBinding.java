/*
 * Gives typed access to the control_chat_history_item_text layout: a CardView root and the single
 * TextView tvContent. Both inflate overloads funnel into bind. bind fails with a
 * NullPointerException naming the id when tvContent is not found, so a returned binding always has
 * both references set.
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

public final class ControlChatHistoryItemTextBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvContent;

  private ControlChatHistoryItemTextBinding(@NonNull CardView rootView,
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
  public static ControlChatHistoryItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatHistoryItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_chat_history_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatHistoryItemTextBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block and report that view's id.
    int id;
    // With a single lookup, the id reported on failure can only be R.id.tvContent.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw before the binding exists.
      return new ControlChatHistoryItemTextBinding((CardView) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
