/*
 * Holds typed references to the four required child views of the activity_main layout, plus its
 * FrameLayout root. Callers either inflate the layout through one of the inflate overloads or hand
 * an existing root to bind. Both paths end in bind, which looks up each child by id and throws if
 * any is absent, so a built instance never holds a null view.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class ActivityMainBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout flRealtimeSensorDataContainer;

  @NonNull
  public final FrameLayout flUnityContainer;

  @NonNull
  public final TextView gloveDataErrorTips;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout container,
      @NonNull FrameLayout flRealtimeSensorDataContainer, @NonNull FrameLayout flUnityContainer,
      @NonNull TextView gloveDataErrorTips) {
    this.rootView = rootView;
    this.container = container;
    this.flRealtimeSensorDataContainer = flRealtimeSensorDataContainer;
    this.flUnityContainer = flUnityContainer;
    this.gloveDataErrorTips = gloveDataErrorTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the root comes back detached and is added to the parent
    // below only when asked. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block and report that view's id.
    int id;
    // Lookups run in field order and stop at the first absent view. If container and
    // flRealtimeSensorDataContainer resolve but flUnityContainer does not, id still holds
    // R.id.flUnityContainer when the break runs.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.flRealtimeSensorDataContainer;
      FrameLayout flRealtimeSensorDataContainer = rootView.findViewById(id);
      if (flRealtimeSensorDataContainer == null) {
        break missingId;
      }

      id = R.id.flUnityContainer;
      FrameLayout flUnityContainer = rootView.findViewById(id);
      if (flUnityContainer == null) {
        break missingId;
      }

      id = R.id.glove_data_error_tips;
      TextView gloveDataErrorTips = rootView.findViewById(id);
      if (gloveDataErrorTips == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a root of another view type throws
      // ClassCastException.
      return new ActivityMainBinding((FrameLayout) rootView, container,
          flRealtimeSensorDataContainer, flUnityContainer, gloveDataErrorTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
