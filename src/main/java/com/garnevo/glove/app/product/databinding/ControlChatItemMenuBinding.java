/*
 * Exposes the control_chat_item_menu layout's four menu entries (copy, correct, delete and
 * replay), each a required TextView under a ConstraintLayout root. inflate produces a detached
 * tree and hands it to bind. bind resolves the four ids in that order and only then calls the
 * private constructor, so any built instance carries four non-null entries.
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

public final class ControlChatItemMenuBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatItemMenuCopy;

  @NonNull
  public final TextView chatItemMenuCorrect;

  @NonNull
  public final TextView chatItemMenuDelete;

  @NonNull
  public final TextView chatItemMenuReplay;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ControlChatItemMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatItemMenuCopy, @NonNull TextView chatItemMenuCorrect,
      @NonNull TextView chatItemMenuDelete, @NonNull TextView chatItemMenuReplay) {
    this.rootView = rootView;
    this.chatItemMenuCopy = chatItemMenuCopy;
    this.chatItemMenuCorrect = chatItemMenuCorrect;
    this.chatItemMenuDelete = chatItemMenuDelete;
    this.chatItemMenuReplay = chatItemMenuReplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlChatItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below; when attachToParent is true the parent has
    // to be non-null.
    View root = inflater.inflate(R.layout.control_chat_item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatItemMenuBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block and report that view's id.
    int id;
    // The first absent entry ends the search. With copy and correct found but delete absent, id
    // holds R.id.chat_item_menu_delete and the replay lookup never runs.
    missingId: {
      id = R.id.chat_item_menu_copy;
      TextView chatItemMenuCopy = rootView.findViewById(id);
      if (chatItemMenuCopy == null) {
        break missingId;
      }

      id = R.id.chat_item_menu_correct;
      TextView chatItemMenuCorrect = rootView.findViewById(id);
      if (chatItemMenuCorrect == null) {
        break missingId;
      }

      id = R.id.chat_item_menu_delete;
      TextView chatItemMenuDelete = rootView.findViewById(id);
      if (chatItemMenuDelete == null) {
        break missingId;
      }

      id = R.id.chat_item_menu_replay;
      TextView chatItemMenuReplay = rootView.findViewById(id);
      if (chatItemMenuReplay == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ControlChatItemMenuBinding((ConstraintLayout) rootView, chatItemMenuCopy,
          chatItemMenuCorrect, chatItemMenuDelete, chatItemMenuReplay);
    }
    // The exception text is the fixed prefix followed by the resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
