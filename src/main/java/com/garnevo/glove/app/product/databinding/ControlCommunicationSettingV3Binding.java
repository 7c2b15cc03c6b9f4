/*
 * Turns the control_communication_setting_v3 layout into one object whose public final fields hold
 * each required child view. Both inflate overloads inflate the layout and pass its root to bind.
 * bind checks 17 child ids in a fixed order, builds the binding only if every one is present, and
 * otherwise throws naming the first absent id. getRoot returns the stored root, and no field
 * changes after construction.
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

/**
 * Every child reference here is final and set once in the constructor; the root stays private and
 * is exposed through getRoot.
 */
public final class ControlCommunicationSettingV3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bilingualContainer;

  @NonNull
  public final TextView bilingualModeTv;

  @NonNull
  public final TextView bilingualSelectedTv;

  @NonNull
  public final ConstraintLayout cartoonContainer;

  @NonNull
  public final TextView cartoonSelectedTv;

  @NonNull
  public final TextView cartoonTv;

  /**
   * findViewById also matches the root itself, so this may be the same object as rootView if the
   * root carries this id.
   */
  @NonNull
  public final ConstraintLayout communicationSettingContainer;

  @NonNull
  public final ConstraintLayout floatingPermissionContainer;

  @NonNull
  public final TextView floatingPermissionTitle;

  @NonNull
  public final TextView floatingPermissionTv;

  @NonNull
  public final ConstraintLayout gloveBatteryContainer;

  @NonNull
  public final TextView gloveBatteryTitle;

  @NonNull
  public final TextView gloveBatteryTv;

  @NonNull
  public final TextView templateScore;

  @NonNull
  public final ConstraintLayout voiceRecognitionContainer;

  @NonNull
  public final TextView voiceRecognitionModeTv;

  @NonNull
  public final TextView voiceRecognitionSelectedTv;

  /**
   * Private, so instances come only from bind after all 17 lookups have returned non-null views,
   * passed in lookup order.
   */
  private ControlCommunicationSettingV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bilingualContainer, @NonNull TextView bilingualModeTv,
      @NonNull TextView bilingualSelectedTv, @NonNull ConstraintLayout cartoonContainer,
      @NonNull TextView cartoonSelectedTv, @NonNull TextView cartoonTv,
      @NonNull ConstraintLayout communicationSettingContainer,
      @NonNull ConstraintLayout floatingPermissionContainer,
      @NonNull TextView floatingPermissionTitle, @NonNull TextView floatingPermissionTv,
      @NonNull ConstraintLayout gloveBatteryContainer, @NonNull TextView gloveBatteryTitle,
      @NonNull TextView gloveBatteryTv, @NonNull TextView templateScore,
      @NonNull ConstraintLayout voiceRecognitionContainer, @NonNull TextView voiceRecognitionModeTv,
      @NonNull TextView voiceRecognitionSelectedTv) {
    this.rootView = rootView;
    this.bilingualContainer = bilingualContainer;
    this.bilingualModeTv = bilingualModeTv;
    this.bilingualSelectedTv = bilingualSelectedTv;
    this.cartoonContainer = cartoonContainer;
    this.cartoonSelectedTv = cartoonSelectedTv;
    this.cartoonTv = cartoonTv;
    this.communicationSettingContainer = communicationSettingContainer;
    this.floatingPermissionContainer = floatingPermissionContainer;
    this.floatingPermissionTitle = floatingPermissionTitle;
    this.floatingPermissionTv = floatingPermissionTv;
    this.gloveBatteryContainer = gloveBatteryContainer;
    this.gloveBatteryTitle = gloveBatteryTitle;
    this.gloveBatteryTv = gloveBatteryTv;
    this.templateScore = templateScore;
    this.voiceRecognitionContainer = voiceRecognitionContainer;
    this.voiceRecognitionModeTv = voiceRecognitionModeTv;
    this.voiceRecognitionSelectedTv = voiceRecognitionSelectedTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ControlCommunicationSettingV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is left detached and the XML root's layout attributes get
    // no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlCommunicationSettingV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given, so the parent only supplies LayoutParams and
    // the inflater returns the root itself, which bind needs. Attaching is done just below.
    View root = inflater.inflate(R.layout.control_communication_setting_v3, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root attached just above stays in parent.
    return bind(root);
  }

  @NonNull
  public static ControlCommunicationSettingV3Binding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id that failed is still available after a break.
    int id;
    // Any failed lookup breaks out and skips the return, so the code after the block runs only on
    // failure. Because checks run top to bottom, missing bilingual_container and template_score
    // together report only bilingual_container.
    missingId: {
      id = R.id.bilingual_container;
      // The generic findViewById result is cast to ConstraintLayout here, so a view of the wrong
      // class under this id throws ClassCastException rather than the missing-id error.
      ConstraintLayout bilingualContainer = rootView.findViewById(id);
      if (bilingualContainer == null) {
        break missingId;
      }

      id = R.id.bilingual_mode_tv;
      TextView bilingualModeTv = rootView.findViewById(id);
      if (bilingualModeTv == null) {
        break missingId;
      }

      id = R.id.bilingual_selected_tv;
      TextView bilingualSelectedTv = rootView.findViewById(id);
      if (bilingualSelectedTv == null) {
        break missingId;
      }

      id = R.id.cartoon_container;
      ConstraintLayout cartoonContainer = rootView.findViewById(id);
      if (cartoonContainer == null) {
        break missingId;
      }

      id = R.id.cartoon_selected_tv;
      TextView cartoonSelectedTv = rootView.findViewById(id);
      if (cartoonSelectedTv == null) {
        break missingId;
      }

      id = R.id.cartoon_tv;
      TextView cartoonTv = rootView.findViewById(id);
      if (cartoonTv == null) {
        break missingId;
      }

      id = R.id.communication_setting_container;
      ConstraintLayout communicationSettingContainer = rootView.findViewById(id);
      if (communicationSettingContainer == null) {
        break missingId;
      }

      id = R.id.floating_permission_container;
      ConstraintLayout floatingPermissionContainer = rootView.findViewById(id);
      if (floatingPermissionContainer == null) {
        break missingId;
      }

      id = R.id.floating_permission_title;
      TextView floatingPermissionTitle = rootView.findViewById(id);
      if (floatingPermissionTitle == null) {
        break missingId;
      }

      id = R.id.floating_permission_tv;
      TextView floatingPermissionTv = rootView.findViewById(id);
      if (floatingPermissionTv == null) {
        break missingId;
      }

      id = R.id.glove_battery_container;
      ConstraintLayout gloveBatteryContainer = rootView.findViewById(id);
      if (gloveBatteryContainer == null) {
        break missingId;
      }

      id = R.id.glove_battery_title;
      TextView gloveBatteryTitle = rootView.findViewById(id);
      if (gloveBatteryTitle == null) {
        break missingId;
      }

      id = R.id.glove_battery_tv;
      TextView gloveBatteryTv = rootView.findViewById(id);
      if (gloveBatteryTv == null) {
        break missingId;
      }

      id = R.id.template_score;
      TextView templateScore = rootView.findViewById(id);
      if (templateScore == null) {
        break missingId;
      }

      id = R.id.voice_recognition_container;
      ConstraintLayout voiceRecognitionContainer = rootView.findViewById(id);
      if (voiceRecognitionContainer == null) {
        break missingId;
      }

      id = R.id.voice_recognition_mode_tv;
      TextView voiceRecognitionModeTv = rootView.findViewById(id);
      if (voiceRecognitionModeTv == null) {
        break missingId;
      }

      id = R.id.voice_recognition_selected_tv;
      TextView voiceRecognitionSelectedTv = rootView.findViewById(id);
      if (voiceRecognitionSelectedTv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout, even after
      // every lookup succeeded.
      return new ControlCommunicationSettingV3Binding((ConstraintLayout) rootView,
          bilingualContainer, bilingualModeTv, bilingualSelectedTv, cartoonContainer,
          cartoonSelectedTv, cartoonTv, communicationSettingContainer, floatingPermissionContainer,
          floatingPermissionTitle, floatingPermissionTv, gloveBatteryContainer, gloveBatteryTitle,
          gloveBatteryTv, templateScore, voiceRecognitionContainer, voiceRecognitionModeTv,
          voiceRecognitionSelectedTv);
    }
    // getResourceName maps the id to its package:type/entry name and throws
    // Resources.NotFoundException if the resources hold no name for it.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that entry name, such as :id/voice_recognition_selected_tv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
