/*
 * Holds typed references to the two child views of the control_valid_device2 layout, an ImageView
 * and a TextView inside a ConstraintLayout root. Both inflate overloads funnel into bind, which
 * resolves each child once and stores it in a final field.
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

public final class ControlValidDevice2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView choosedIv;

  @NonNull
  public final TextView deviceNameTv;

  private ControlValidDevice2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView choosedIv, @NonNull TextView deviceNameTv) {
    this.rootView = rootView;
    this.choosedIv = choosedIv;
    this.deviceNameTv = deviceNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlValidDevice2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlValidDevice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters only. Attaching
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.control_valid_device2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlValidDevice2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it names the first view not
      // found; for example, a missing device_name_tv leaves id set to that resource.
      id = R.id.choosed_iv;
      ImageView choosedIv = rootView.findViewById(id);
      if (choosedIv == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = rootView.findViewById(id);
      if (deviceNameTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ControlValidDevice2Binding((ConstraintLayout) rootView, choosedIv, deviceNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
