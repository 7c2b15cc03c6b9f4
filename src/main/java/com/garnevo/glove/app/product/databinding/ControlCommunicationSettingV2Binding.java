/*
 * Turns the control_communication_setting_v2 layout into one object whose public final fields hold
 * each required child view, so callers never call findViewById themselves. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up every required id in a fixed order
 * and then either hands all the views to the private constructor or throws, naming the first id it
 * could not find. The root is kept apart and returned by getRoot, and no field is reassigned after
 * construction.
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
 * Holds the root ConstraintLayout and one public field per required child view; every field is set
 * exactly once, in the constructor.
 */
public final class ControlCommunicationSettingV2Binding implements ViewBinding {
  /**
   * Reachable only through getRoot, while the child views are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout animationSpeedContainer;

  @NonNull
  public final TextView animationSpeedTitle;

  @NonNull
  public final TextView animationSpeedTv;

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
   * Found by id like the others, but findViewById also tests the root itself, so this may be the
   * same object as rootView if the root carries this id.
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

  /**
   * Stands alone, with no container or title field beside it, yet it is just as required: if it is
   * missing, binding fails like any other lookup.
   */
  @NonNull
  public final TextView templateScore;

  @NonNull
  public final ConstraintLayout textSizeContainer;

  @NonNull
  public final TextView textSizeTitle;

  @NonNull
  public final TextView textSizeTv;

  @NonNull
  public final ConstraintLayout voiceRecognitionContainer;

  @NonNull
  public final TextView voiceRecognitionModeTv;

  @NonNull
  public final TextView voiceRecognitionSelectedTv;

  @NonNull
  public final ConstraintLayout voiceSpeedContainer;

  @NonNull
  public final TextView voiceSpeedSelectedTv;

  @NonNull
  public final TextView voiceSpeedTv;

  @NonNull
  public final ConstraintLayout voiceTypeContainer;

  @NonNull
  public final TextView voiceTypeSelectedTv;

  @NonNull
  public final TextView voiceTypeTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the parameters follow the same order as the lookups in bind.
   */
  private ControlCommunicationSettingV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout animationSpeedContainer, @NonNull TextView animationSpeedTitle,
      @NonNull TextView animationSpeedTv, @NonNull ConstraintLayout bilingualContainer,
      @NonNull TextView bilingualModeTv, @NonNull TextView bilingualSelectedTv,
      @NonNull ConstraintLayout cartoonContainer, @NonNull TextView cartoonSelectedTv,
      @NonNull TextView cartoonTv, @NonNull ConstraintLayout communicationSettingContainer,
      @NonNull ConstraintLayout floatingPermissionContainer,
      @NonNull TextView floatingPermissionTitle, @NonNull TextView floatingPermissionTv,
      @NonNull ConstraintLayout gloveBatteryContainer, @NonNull TextView gloveBatteryTitle,
      @NonNull TextView gloveBatteryTv, @NonNull TextView templateScore,
      @NonNull ConstraintLayout textSizeContainer, @NonNull TextView textSizeTitle,
      @NonNull TextView textSizeTv, @NonNull ConstraintLayout voiceRecognitionContainer,
      @NonNull TextView voiceRecognitionModeTv, @NonNull TextView voiceRecognitionSelectedTv,
      @NonNull ConstraintLayout voiceSpeedContainer, @NonNull TextView voiceSpeedSelectedTv,
      @NonNull TextView voiceSpeedTv, @NonNull ConstraintLayout voiceTypeContainer,
      @NonNull TextView voiceTypeSelectedTv, @NonNull TextView voiceTypeTv) {
    this.rootView = rootView;
    this.animationSpeedContainer = animationSpeedContainer;
    this.animationSpeedTitle = animationSpeedTitle;
    this.animationSpeedTv = animationSpeedTv;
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
    this.textSizeContainer = textSizeContainer;
    this.textSizeTitle = textSizeTitle;
    this.textSizeTv = textSizeTv;
    this.voiceRecognitionContainer = voiceRecognitionContainer;
    this.voiceRecognitionModeTv = voiceRecognitionModeTv;
    this.voiceRecognitionSelectedTv = voiceRecognitionSelectedTv;
    this.voiceSpeedContainer = voiceSpeedContainer;
    this.voiceSpeedSelectedTv = voiceSpeedSelectedTv;
    this.voiceSpeedTv = voiceSpeedTv;
    this.voiceTypeContainer = voiceTypeContainer;
    this.voiceTypeSelectedTv = voiceTypeSelectedTv;
    this.voiceTypeTv = voiceTypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlCommunicationSettingV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and the inflater has no parent to build LayoutParams
    // from the XML root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlCommunicationSettingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent generate the root's LayoutParams
    // while attaching stays in this method. The inflater therefore returns the inflated root
    // itself, not the parent, and that root is what bind expects.
    View root = inflater.inflate(R.layout.control_communication_setting_v2, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException before
    // any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // In the attach case the root is already in parent when bind runs, so a missing-id exception
    // leaves that view attached.
    return bind(root);
  }

  @NonNull
  public static ControlCommunicationSettingV2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null, for the name lookup below.
    int id;
    // The labeled block works as an early exit: each failed lookup breaks out past the return. The
    // lookups run top to bottom, so if animation_speed_container and voice_type_tv were both
    // absent, only animation_speed_container would be reported.
    missingId: {
      id = R.id.animation_speed_container;
      // findViewById searches rootView and its descendants and returns null when nothing matches.
      // Its generic result is cast to the variable's type, so a view of another class under this
      // id throws ClassCastException here instead of the missing-id message.
      ConstraintLayout animationSpeedContainer = rootView.findViewById(id);
      if (animationSpeedContainer == null) {
        break missingId;
      }

      id = R.id.animation_speed_title;
      TextView animationSpeedTitle = rootView.findViewById(id);
      if (animationSpeedTitle == null) {
        break missingId;
      }

      id = R.id.animation_speed_tv;
      TextView animationSpeedTv = rootView.findViewById(id);
      if (animationSpeedTv == null) {
        break missingId;
      }

      id = R.id.bilingual_container;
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

      id = R.id.text_size_container;
      ConstraintLayout textSizeContainer = rootView.findViewById(id);
      if (textSizeContainer == null) {
        break missingId;
      }

      id = R.id.text_size_title;
      TextView textSizeTitle = rootView.findViewById(id);
      if (textSizeTitle == null) {
        break missingId;
      }

      id = R.id.text_size_tv;
      TextView textSizeTv = rootView.findViewById(id);
      if (textSizeTv == null) {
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

      id = R.id.voice_speed_container;
      ConstraintLayout voiceSpeedContainer = rootView.findViewById(id);
      if (voiceSpeedContainer == null) {
        break missingId;
      }

      id = R.id.voice_speed_selected_tv;
      TextView voiceSpeedSelectedTv = rootView.findViewById(id);
      if (voiceSpeedSelectedTv == null) {
        break missingId;
      }

      id = R.id.voice_speed_tv;
      TextView voiceSpeedTv = rootView.findViewById(id);
      if (voiceSpeedTv == null) {
        break missingId;
      }

      id = R.id.voice_type_container;
      ConstraintLayout voiceTypeContainer = rootView.findViewById(id);
      if (voiceTypeContainer == null) {
        break missingId;
      }

      id = R.id.voice_type_selected_tv;
      TextView voiceTypeSelectedTv = rootView.findViewById(id);
      if (voiceTypeSelectedTv == null) {
        break missingId;
      }

      // Last of the 29 lookups; control reaches the constructor only once this one succeeds too.
      id = R.id.voice_type_tv;
      TextView voiceTypeTv = rootView.findViewById(id);
      if (voiceTypeTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ControlCommunicationSettingV2Binding((ConstraintLayout) rootView,
          animationSpeedContainer, animationSpeedTitle, animationSpeedTv, bilingualContainer,
          bilingualModeTv, bilingualSelectedTv, cartoonContainer, cartoonSelectedTv, cartoonTv,
          communicationSettingContainer, floatingPermissionContainer, floatingPermissionTitle,
          floatingPermissionTv, gloveBatteryContainer, gloveBatteryTitle, gloveBatteryTv,
          templateScore, textSizeContainer, textSizeTitle, textSizeTv, voiceRecognitionContainer,
          voiceRecognitionModeTv, voiceRecognitionSelectedTv, voiceSpeedContainer,
          voiceSpeedSelectedTv, voiceSpeedTv, voiceTypeContainer, voiceTypeSelectedTv,
          voiceTypeTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name and throws Resources.NotFoundException if rootView's resources have
    // no name for it.
    String missingId = rootView.getResources().getResourceName(id);
    // A caller catching this sees a message ending in, for example, :id/voice_type_tv, the entry
    // name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
