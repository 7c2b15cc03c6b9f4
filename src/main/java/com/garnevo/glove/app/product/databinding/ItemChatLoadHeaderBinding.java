/*
 * Binds the item_chat_load_header layout, which is a ConstraintLayout root with one required
 * TextView. inflate creates the tree and passes it to bind. bind looks the TextView up by id and
 * throws NullPointerException naming the id if it is absent, so a returned instance always has
 * both references set.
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

public final class ItemChatLoadHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatHistoryLoadTipsTv;

  private ItemChatLoadHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatHistoryLoadTipsTv) {
    this.rootView = rootView;
    this.chatHistoryLoadTipsTv = chatHistoryLoadTipsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLoadHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the row unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLoadHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and then added by hand, so root stays the layout's own
    // ConstraintLayout; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_load_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLoadHeaderBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the break skips the constructor and leaves id holding
    // chat_history_load_tips_tv for the error message.
    missingId: {
      id = R.id.chat_history_load_tips_tv;
      TextView chatHistoryLoadTipsTv = rootView.findViewById(id);
      if (chatHistoryLoadTipsTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ItemChatLoadHeaderBinding((ConstraintLayout) rootView, chatHistoryLoadTipsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
