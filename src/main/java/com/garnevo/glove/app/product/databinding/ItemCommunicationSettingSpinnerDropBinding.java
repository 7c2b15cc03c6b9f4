/*
 * Binds item_communication_setting_spinner_drop, a layout made of a single TextView that is also
 * its root. No child lookups are needed, so bind only checks for null and casts. inflate creates
 * the view and then calls bind.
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

public final class ItemCommunicationSettingSpinnerDropBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemCommunicationSettingSpinnerDropBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunicationSettingSpinnerDropBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give an unattached TextView with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunicationSettingSpinnerDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the TextView rather than the parent; the
    // explicit addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_communication_setting_spinner_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunicationSettingSpinnerDropBinding bind(@NonNull View rootView) {
    // A null argument is rejected here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new ItemCommunicationSettingSpinnerDropBinding((TextView) rootView);
  }
}
