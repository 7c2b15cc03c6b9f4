/*
 * Holds the fragment_record_template_v2 view tree, made up of a ConstraintLayout root kept private
 * behind getRoot and thirteen child views as public final fields. The inflate overloads turn the
 * layout resource into a tree and pass it to bind, which can also take a tree built elsewhere.
 * bind fetches the thirteen ids in a fixed order and builds the object only after all of them are
 * found, so each field stays non-null for the binding's life. The first absent id ends the search
 * with a NullPointerException that names it.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class FragmentRecordTemplateV2Binding implements ViewBinding {
  /**
   * The tree's top view, which bind casts to ConstraintLayout; a tree whose root has another type
   * cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUtActivate;

  @NonNull
  public final Button btnUtPlay;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final FrameLayout flUtAnimationContainer;

  @NonNull
  public final ImageView recordTemplateBackTv;

  @NonNull
  public final TextView recordTemplateName;

  @NonNull
  public final ImageView recordTemplateTutorialIv;

  @NonNull
  public final ConstraintLayout recordTopBar;

  @NonNull
  public final TextView tvCaution;

  @NonNull
  public final LinearLayout updateRate;

  @NonNull
  public final ImageView updateRateAccelerate;

  @NonNull
  public final ImageView updateRateDecelerate;

  @NonNull
  public final TextView updateRateValue;

  /**
   * Private, so instances come only from bind, which passes views already checked against null in
   * the same order as these parameters.
   */
  private FragmentRecordTemplateV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUtActivate, @NonNull Button btnUtPlay,
      @NonNull LinearLayout buttonContainer, @NonNull FrameLayout flUtAnimationContainer,
      @NonNull ImageView recordTemplateBackTv, @NonNull TextView recordTemplateName,
      @NonNull ImageView recordTemplateTutorialIv, @NonNull ConstraintLayout recordTopBar,
      @NonNull TextView tvCaution, @NonNull LinearLayout updateRate,
      @NonNull ImageView updateRateAccelerate, @NonNull ImageView updateRateDecelerate,
      @NonNull TextView updateRateValue) {
    this.rootView = rootView;
    this.btnUtActivate = btnUtActivate;
    this.btnUtPlay = btnUtPlay;
    this.buttonContainer = buttonContainer;
    this.flUtAnimationContainer = flUtAnimationContainer;
    this.recordTemplateBackTv = recordTemplateBackTv;
    this.recordTemplateName = recordTemplateName;
    this.recordTemplateTutorialIv = recordTemplateTutorialIv;
    this.recordTopBar = recordTopBar;
    this.tvCaution = tvCaution;
    this.updateRate = updateRate;
    this.updateRateAccelerate = updateRateAccelerate;
    this.updateRateDecelerate = updateRateDecelerate;
    this.updateRateValue = updateRateValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordTemplateV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false; the root then gets no layout params from a container, and it
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordTemplateV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here, because attaching is always
    // handled by hand on the following lines.
    View root = inflater.inflate(R.layout.fragment_record_template_v2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordTemplateV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnUtActivate;
      // findViewById returns the requested type, so a view with this id that is not a Button
      // throws a ClassCastException on assignment rather than taking the break below.
      Button btnUtActivate = rootView.findViewById(id);
      if (btnUtActivate == null) {
        break missingId;
      }

      id = R.id.btnUtPlay;
      Button btnUtPlay = rootView.findViewById(id);
      if (btnUtPlay == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.flUtAnimationContainer;
      FrameLayout flUtAnimationContainer = rootView.findViewById(id);
      if (flUtAnimationContainer == null) {
        break missingId;
      }

      // The declared type must match the layout: each ImageView field here expects its id to be an
      // ImageView in the tree, whatever its name suggests.
      id = R.id.record_template_back_tv;
      ImageView recordTemplateBackTv = rootView.findViewById(id);
      if (recordTemplateBackTv == null) {
        break missingId;
      }

      id = R.id.record_template_name;
      TextView recordTemplateName = rootView.findViewById(id);
      if (recordTemplateName == null) {
        break missingId;
      }

      id = R.id.record_template_tutorial_iv;
      ImageView recordTemplateTutorialIv = rootView.findViewById(id);
      if (recordTemplateTutorialIv == null) {
        break missingId;
      }

      id = R.id.record_top_bar;
      ConstraintLayout recordTopBar = rootView.findViewById(id);
      if (recordTopBar == null) {
        break missingId;
      }

      id = R.id.tvCaution;
      TextView tvCaution = rootView.findViewById(id);
      if (tvCaution == null) {
        break missingId;
      }

      id = R.id.updateRate;
      LinearLayout updateRate = rootView.findViewById(id);
      if (updateRate == null) {
        break missingId;
      }

      id = R.id.updateRate_accelerate;
      ImageView updateRateAccelerate = rootView.findViewById(id);
      if (updateRateAccelerate == null) {
        break missingId;
      }

      id = R.id.updateRate_decelerate;
      ImageView updateRateDecelerate = rootView.findViewById(id);
      if (updateRateDecelerate == null) {
        break missingId;
      }

      id = R.id.updateRate_value;
      TextView updateRateValue = rootView.findViewById(id);
      if (updateRateValue == null) {
        break missingId;
      }

      // All thirteen lookups have succeeded when control gets here; the cast still throws a
      // ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentRecordTemplateV2Binding((ConstraintLayout) rootView, btnUtActivate,
          btnUtPlay, buttonContainer, flUtAnimationContainer, recordTemplateBackTv,
          recordTemplateName, recordTemplateTutorialIv, recordTopBar, tvCaution, updateRate,
          updateRateAccelerate, updateRateDecelerate, updateRateValue);
    }
    // Only reached by a break, with id holding the lookup that returned null; for example, a
    // missing updateRate_value yields a message ending in id/updateRate_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
