/*
 * Holds typed references to the views of the dialog_glove_disconnect layout: close text, content
 * text, no-longer-remind checkbox, title icon and title text. Both inflate overloads build the
 * tree and pass its root to bind. bind finds each child by id and creates the holder only when all
 * five exist; otherwise it throws a NullPointerException naming the missing id.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class DialogGloveDisconnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeDialogTv;

  @NonNull
  public final TextView content;

  @NonNull
  public final CheckBox noLongerRemindCb;

  @NonNull
  public final ImageView titleIc;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private DialogGloveDisconnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeDialogTv, @NonNull TextView content,
      @NonNull CheckBox noLongerRemindCb, @NonNull ImageView titleIc,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeDialogTv = closeDialogTv;
    this.content = content;
    this.noLongerRemindCb = noLongerRemindCb;
    this.titleIc = titleIc;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGloveDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGloveDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, because an attaching inflate
    // returns the parent instead of the new root. parent is still passed so the root's layout
    // params fit that container. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_glove_disconnect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGloveDisconnectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ids are tried in this order and only the first absent one is reported: if content and
    // title_text are both missing, the message names content.
    missingId: {
      id = R.id.close_dialog_tv;
      TextView closeDialogTv = rootView.findViewById(id);
      if (closeDialogTv == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.no_longer_remind_cb;
      CheckBox noLongerRemindCb = rootView.findViewById(id);
      if (noLongerRemindCb == null) {
        break missingId;
      }

      id = R.id.title_ic;
      ImageView titleIc = rootView.findViewById(id);
      if (titleIc == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogGloveDisconnectBinding((ConstraintLayout) rootView, closeDialogTv, content,
          noLongerRemindCb, titleIc, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
