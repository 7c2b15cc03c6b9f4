/*
 * Binds the control_update_version_message layout: a ConstraintLayout root containing btnCancel,
 * the TextViews tvUpdateMassage and tvVersionTitle, and the LinearLayout updateContentContainer.
 * inflate creates the view tree unattached, adds it to parent on request and delegates to bind.
 * bind resolves the four children by id in that order, building the binding only when all four are
 * found and otherwise throwing with the resource name of the first one missing.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class ControlUpdateVersionMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView tvUpdateMassage;

  @NonNull
  public final TextView tvVersionTitle;

  @NonNull
  public final LinearLayout updateContentContainer;

  private ControlUpdateVersionMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull TextView tvUpdateMassage, @NonNull TextView tvVersionTitle,
      @NonNull LinearLayout updateContentContainer) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvUpdateMassage = tvUpdateMassage;
    this.tvVersionTitle = tvVersionTitle;
    this.updateContentContainer = updateContentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlUpdateVersionMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlUpdateVersionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields this layout's own root with layout params
    // suited to parent.
    View root = inflater.inflate(R.layout.control_update_version_message, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlUpdateVersionMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call and landing on
    // the shared throw below.
    missingId: {
      // The order here sets which id is reported: if btn_cancel and update_content_container were
      // both absent, the break happens at btn_cancel and its name appears in the message.
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_update_massage;
      TextView tvUpdateMassage = rootView.findViewById(id);
      if (tvUpdateMassage == null) {
        break missingId;
      }

      id = R.id.tv_version_title;
      TextView tvVersionTitle = rootView.findViewById(id);
      if (tvVersionTitle == null) {
        break missingId;
      }

      id = R.id.update_content_container;
      LinearLayout updateContentContainer = rootView.findViewById(id);
      if (updateContentContainer == null) {
        break missingId;
      }

      // The constructor gets the four children found above; the cast needs the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ControlUpdateVersionMessageBinding((ConstraintLayout) rootView, btnCancel,
          tvUpdateMassage, tvVersionTitle, updateContentContainer);
    }
    // id still holds the last id that was assigned, which is the one whose lookup returned null,
    // and getResourceName renders it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
