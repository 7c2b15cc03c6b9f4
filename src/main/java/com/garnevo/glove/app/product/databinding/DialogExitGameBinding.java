/*
 * Binds the dialog_exit_game layout: four TextViews for title, message, continue and exit, inside
 * a LinearLayout root. inflate and bind both end in a binding whose four fields are non-null,
 * since bind throws rather than return a partial one.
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

public final class DialogExitGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final TextView exitButton;

  @NonNull
  public final TextView exitMessage;

  @NonNull
  public final TextView exitTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private DialogExitGameBinding(@NonNull LinearLayout rootView, @NonNull TextView continueButton,
      @NonNull TextView exitButton, @NonNull TextView exitMessage, @NonNull TextView exitTitle) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.exitButton = exitButton;
    this.exitMessage = exitMessage;
    this.exitTitle = exitTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; attachToParent alone decides whether addView runs. With
    // true, a null parent throws.
    View root = inflater.inflate(R.layout.dialog_exit_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checked in the order continue, exit, message, title; the first null decides which id the
      // exception names.
      id = R.id.continue_button;
      TextView continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.exit_button;
      TextView exitButton = rootView.findViewById(id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.exit_message;
      TextView exitMessage = rootView.findViewById(id);
      if (exitMessage == null) {
        break missingId;
      }

      id = R.id.exit_title;
      TextView exitTitle = rootView.findViewById(id);
      if (exitTitle == null) {
        break missingId;
      }

      // Reached only when all four views exist. The root cast throws ClassCastException for a top
      // view that is not a LinearLayout.
      return new DialogExitGameBinding((LinearLayout) rootView, continueButton, exitButton,
          exitMessage, exitTitle);
    }
    // id still holds the value assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
