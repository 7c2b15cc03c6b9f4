/*
 * Gives typed access to the dialog_template_delete layout: message and title texts plus negative
 * and positive buttons of type CustomLagerButton. bind resolves the four children by id in a fixed
 * order and builds the holder only if all of them resolve. inflate puts layout inflation, with
 * optional attachment, in front of that. getRoot exposes the ConstraintLayout root that was
 * searched.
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
import com.garnevo.glove.app.product.widget.CustomLagerButton;

public final class DialogTemplateDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final CustomLagerButton negativeBtn;

  @NonNull
  public final CustomLagerButton positiveBtn;

  private DialogTemplateDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogMessage, @NonNull TextView dialogTitle,
      @NonNull CustomLagerButton negativeBtn, @NonNull CustomLagerButton positiveBtn) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTemplateDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTemplateDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_template_delete, parent, false);
    // The root is added only when attachToParent is true, so parent may be null otherwise. With
    // true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTemplateDeleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: a layout whose positive_btn is absent passes the first three lookups and breaks out
    // on the fourth, so the message names positive_btn.
    missingId: {
      id = R.id.dialog_message;
      TextView dialogMessage = rootView.findViewById(id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      // findViewById is generic, so the assignment casts implicitly; a view of another class under
      // negative_btn throws ClassCastException here.
      CustomLagerButton negativeBtn = rootView.findViewById(id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      CustomLagerButton positiveBtn = rootView.findViewById(id);
      if (positiveBtn == null) {
        break missingId;
      }

      return new DialogTemplateDeleteBinding((ConstraintLayout) rootView, dialogMessage,
          dialogTitle, negativeBtn, positiveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
