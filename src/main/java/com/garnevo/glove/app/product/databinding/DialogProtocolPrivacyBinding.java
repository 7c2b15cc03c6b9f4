/*
 * Binds the dialog_protocol_privacy layout, whose root is a LinearLayout, to final references for
 * a back image button and the policy title and content texts. Callers either inflate the layout
 * here or pass an already inflated root to bind. Both routes end in the same id checks, which
 * throw a NullPointerException naming the first absent view.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class DialogProtocolPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final TextView tvProtocolPolicyContent;

  @NonNull
  public final TextView tvProtocolPolicyTitle;

  /**
   * Reached only through bind, after all three views have been found.
   */
  private DialogProtocolPrivacyBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ivBack,
      @NonNull TextView tvProtocolPolicyContent, @NonNull TextView tvProtocolPolicyTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvProtocolPolicyContent = tvProtocolPolicyContent;
    this.tvProtocolPolicyTitle = tvProtocolPolicyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProtocolPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProtocolPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params even when not attaching. Attaching is done separately with
    // addView so that bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_protocol_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProtocolPrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageButton ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvProtocolPolicyContent;
      TextView tvProtocolPolicyContent = rootView.findViewById(id);
      if (tvProtocolPolicyContent == null) {
        break missingId;
      }

      id = R.id.tvProtocolPolicyTitle;
      TextView tvProtocolPolicyTitle = rootView.findViewById(id);
      if (tvProtocolPolicyTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout root has that type; any other root throws
      // ClassCastException at this point.
      return new DialogProtocolPrivacyBinding((LinearLayout) rootView, ivBack,
          tvProtocolPolicyContent, tvProtocolPolicyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
