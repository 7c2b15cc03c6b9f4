/*
 * Binds the control_sensor_data layout, a LinearLayout root holding nine TextViews: tvBattery,
 * tvF1 to tvF5, tvPitch, tvRoll and tvYaw. Either inflate overload inflates the layout and passes
 * the root to bind, which looks up all nine by id in that order and hands them to the private
 * constructor. A missing child stops the lookups and raises NullPointerException carrying that
 * child's resource name.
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

/**
 * Every view field is public final and is set once by the private constructor, so a binding's
 * references never change after bind returns.
 */
public final class ControlSensorDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvF1;

  @NonNull
  public final TextView tvF2;

  @NonNull
  public final TextView tvF3;

  @NonNull
  public final TextView tvF4;

  @NonNull
  public final TextView tvF5;

  @NonNull
  public final TextView tvPitch;

  @NonNull
  public final TextView tvRoll;

  @NonNull
  public final TextView tvYaw;

  private ControlSensorDataBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBattery,
      @NonNull TextView tvF1, @NonNull TextView tvF2, @NonNull TextView tvF3,
      @NonNull TextView tvF4, @NonNull TextView tvF5, @NonNull TextView tvPitch,
      @NonNull TextView tvRoll, @NonNull TextView tvYaw) {
    this.rootView = rootView;
    this.tvBattery = tvBattery;
    this.tvF1 = tvF1;
    this.tvF2 = tvF2;
    this.tvF3 = tvF3;
    this.tvF4 = tvF4;
    this.tvF5 = tvF5;
    this.tvPitch = tvPitch;
    this.tvRoll = tvRoll;
    this.tvYaw = tvYaw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlSensorDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlSensorDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root; passing
    // parent still lets it build matching layout params.
    View root = inflater.inflate(R.layout.control_sensor_data, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlSensorDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and falls through to the error path, so reaching
    // the line after the block always means one lookup failed.
    missingId: {
      // Assigning id before calling findViewById keeps the failing id available after the break;
      // for example, a layout lacking tvF3 and tvYaw reports tvF3, since it is checked first.
      id = R.id.tvBattery;
      TextView tvBattery = rootView.findViewById(id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvF1;
      TextView tvF1 = rootView.findViewById(id);
      if (tvF1 == null) {
        break missingId;
      }

      id = R.id.tvF2;
      TextView tvF2 = rootView.findViewById(id);
      if (tvF2 == null) {
        break missingId;
      }

      id = R.id.tvF3;
      TextView tvF3 = rootView.findViewById(id);
      if (tvF3 == null) {
        break missingId;
      }

      id = R.id.tvF4;
      TextView tvF4 = rootView.findViewById(id);
      if (tvF4 == null) {
        break missingId;
      }

      id = R.id.tvF5;
      TextView tvF5 = rootView.findViewById(id);
      if (tvF5 == null) {
        break missingId;
      }

      id = R.id.tvPitch;
      TextView tvPitch = rootView.findViewById(id);
      if (tvPitch == null) {
        break missingId;
      }

      id = R.id.tvRoll;
      TextView tvRoll = rootView.findViewById(id);
      if (tvRoll == null) {
        break missingId;
      }

      id = R.id.tvYaw;
      TextView tvYaw = rootView.findViewById(id);
      if (tvYaw == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ControlSensorDataBinding((LinearLayout) rootView, tvBattery, tvF1, tvF2, tvF3, tvF4,
          tvF5, tvPitch, tvRoll, tvYaw);
    }
    // The int id becomes its full resource name, giving a readable message about which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
