/*
 * Supplies references for the control_chat_history_item_voice layout, a CardView root with one
 * required TextView, tvContent. A root comes either from inflate, which never lets the inflater
 * attach it, or from a caller's existing view. bind then checks that tvContent is present and
 * packs both views into an instance with final fields.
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

public final class ControlChatHistoryItemVoiceBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvContent;

  private ControlChatHistoryItemVoiceBinding(@NonNull CardView rootView,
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
  public static ControlChatHistoryItemVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatHistoryItemVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false here and done by hand afterwards, so a true attachToParent with a
    // null parent fails on addView.
    View root = inflater.inflate(R.layout.control_chat_history_item_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatHistoryItemVoiceBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block and report that view's id.
    int id;
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ControlChatHistoryItemVoiceBinding((CardView) rootView, tvContent);
    }
    // Reached only after the break, with id still set to R.id.tvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
