/*
 * Wraps the dialog_glove_low_battery layout with final references to its content text, title icon
 * and title text. inflate builds the tree and hands its root to bind. bind fills the references by
 * id lookup, or throws a NullPointerException naming the first id it cannot find.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class DialogGloveLowBatteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView titleIc;

  @NonNull
  public final TextView titleText;

  private DialogGloveLowBatteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull ImageView titleIc, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.content = content;
    this.titleIc = titleIc;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGloveLowBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached
    // until the caller places it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGloveLowBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_glove_low_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGloveLowBatteryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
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

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new DialogGloveLowBatteryBinding((ConstraintLayout) rootView, content, titleIc,
          titleText);
    }
    // id still holds the value from the failed lookup, so getResourceName yields that view's full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
