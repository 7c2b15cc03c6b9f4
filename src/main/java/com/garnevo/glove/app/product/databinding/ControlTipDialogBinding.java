/*
 * Binds the control_tip_dialog layout: a LinearLayout root and its one TextView, tipMessage.
 * inflate hands the new root to bind, which either finds tip_message and builds the binding or
 * throws naming that id.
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

public final class ControlTipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tipMessage;

  private ControlTipDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tipMessage) {
    this.rootView = rootView;
    this.tipMessage = tipMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root view itself comes back; parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.control_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlTipDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single child, the labeled block still gives the one lookup a way to skip the return
    // and reach the shared throw.
    missingId: {
      id = R.id.tip_message;
      TextView tipMessage = rootView.findViewById(id);
      if (tipMessage == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException for any other root type.
      return new ControlTipDialogBinding((LinearLayout) rootView, tipMessage);
    }
    // Only tip_message can reach here, so the message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
