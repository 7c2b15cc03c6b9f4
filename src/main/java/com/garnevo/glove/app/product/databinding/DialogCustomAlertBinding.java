/*
 * Binds the dialog_custom_alert layout under a LinearLayout root: a title TextView and a message
 * TextView, a LinearLayout button container, a divider ImageView, and negative and positive
 * TextViews. Both inflate overloads create the tree unattached and pass it to bind, which looks up
 * the six children in declaration order. The result is either a binding with every field set or a
 * NullPointerException naming the first absent id.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class DialogCustomAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView middleSplitLine;

  /**
   * negativeBtn and positiveBtn are TextViews here, while ControlValidateBackConfirmV2Binding
   * binds views with the same ids as CustomLagerButton.
   */
  @NonNull
  public final TextView negativeBtn;

  @NonNull
  public final TextView positiveBtn;

  private DialogCustomAlertBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull TextView dialogMessage,
      @NonNull TextView dialogTitle, @NonNull ImageView middleSplitLine,
      @NonNull TextView negativeBtn, @NonNull TextView positiveBtn) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.middleSplitLine = middleSplitLine;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent contributes layout parameters only. The following
    // addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_custom_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Example: if dialog_title and positive_btn are both missing, the block breaks at
      // dialog_title with id set to it, and positive_btn is never searched.
      id = R.id.button_container;
      LinearLayout buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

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

      id = R.id.middle_split_line;
      ImageView middleSplitLine = rootView.findViewById(id);
      if (middleSplitLine == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      TextView negativeBtn = rootView.findViewById(id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      TextView positiveBtn = rootView.findViewById(id);
      if (positiveBtn == null) {
        break missingId;
      }

      // The cast requires the top view to be a LinearLayout.
      return new DialogCustomAlertBinding((LinearLayout) rootView, buttonContainer, dialogMessage,
          dialogTitle, middleSplitLine, negativeBtn, positiveBtn);
    }
    // Converts the leftover id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
