/*
 * Binds the control_validate_result_item_v2 layout, whose three children are all TextViews: two
 * named as activate and play actions and one holding a template name. inflate builds the view tree
 * detached and, if asked, adds it to the parent. bind then searches the root and its descendants
 * by id and packs the found views into an immutable binding.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class ControlValidateResultItemV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView qbtnValidateActivate;

  @NonNull
  public final TextView qbtnValidatePlay;

  @NonNull
  public final TextView tvTemplateName;

  private ControlValidateResultItemV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView qbtnValidateActivate, @NonNull TextView qbtnValidatePlay,
      @NonNull TextView tvTemplateName) {
    this.rootView = rootView;
    this.qbtnValidateActivate = qbtnValidateActivate;
    this.qbtnValidatePlay = qbtnValidatePlay;
    this.tvTemplateName = tvTemplateName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlValidateResultItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlValidateResultItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the parent's LayoutParams on the root without
    // attaching it twice when addView follows.
    View root = inflater.inflate(R.layout.control_validate_result_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlValidateResultItemV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findViewById also matches the root itself. A null result jumps to the error path with id
      // still holding the missing resource.
      id = R.id.qbtnValidateActivate;
      TextView qbtnValidateActivate = rootView.findViewById(id);
      if (qbtnValidateActivate == null) {
        break missingId;
      }

      id = R.id.qbtnValidatePlay;
      TextView qbtnValidatePlay = rootView.findViewById(id);
      if (qbtnValidatePlay == null) {
        break missingId;
      }

      id = R.id.tvTemplateName;
      TextView tvTemplateName = rootView.findViewById(id);
      if (tvTemplateName == null) {
        break missingId;
      }

      return new ControlValidateResultItemV2Binding((ConstraintLayout) rootView,
          qbtnValidateActivate, qbtnValidatePlay, tvTemplateName);
    }
    // getResourceName yields the package:type/entry form of the id, which goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
