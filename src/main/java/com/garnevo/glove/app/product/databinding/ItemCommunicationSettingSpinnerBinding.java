/*
 * Binds item_communication_setting_spinner, whose root is itself a TextView with no children. The
 * binding holds only that view, and bind does no child lookups. Inflating and binding follow the
 * same path as the other bindings.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class ItemCommunicationSettingSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemCommunicationSettingSpinnerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunicationSettingSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunicationSettingSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent explicitly, so root is the TextView itself; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_communication_setting_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunicationSettingSpinnerBinding bind(@NonNull View rootView) {
    // A null view fails here with "rootView" as the message rather than later inside the
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    return new ItemCommunicationSettingSpinnerBinding((TextView) rootView);
  }
}
