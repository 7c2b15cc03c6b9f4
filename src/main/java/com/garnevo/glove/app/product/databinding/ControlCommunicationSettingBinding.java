/*
 * Exposes eleven views of R.layout.control_communication_setting under a ConstraintLayout root:
 * four Spinners, six TextViews and one inner ConstraintLayout container. bind looks up the ids in
 * the alphabetical order of their names. It constructs the binding only after all eleven are
 * found, passing them by position to a twelve-parameter constructor. The first missing id aborts
 * the lookup with a NullPointerException that names it.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class ControlCommunicationSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner bilingualModeSpinner;

  @NonNull
  public final TextView bilingualModeTv;

  @NonNull
  public final Spinner cartoonSpinner;

  @NonNull
  public final TextView cartoonTv;

  @NonNull
  public final ConstraintLayout communicationSettingContainer;

  @NonNull
  public final TextView tutorialEnterTv;

  @NonNull
  public final TextView tutorialTv;

  @NonNull
  public final Spinner voiceRecognitionModeSpinner;

  @NonNull
  public final TextView voiceRecognitionModeTv;

  @NonNull
  public final Spinner voiceTypeSpinner;

  @NonNull
  public final TextView voiceTypeTv;

  /**
   * Arguments are positional and several share a type, so swapping two Spinners or two TextViews
   * in a call would compile yet bind the wrong view; the constructor is private and bind is its
   * caller.
   */
  private ControlCommunicationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner bilingualModeSpinner, @NonNull TextView bilingualModeTv,
      @NonNull Spinner cartoonSpinner, @NonNull TextView cartoonTv,
      @NonNull ConstraintLayout communicationSettingContainer,
      @NonNull TextView tutorialEnterTv, @NonNull TextView tutorialTv,
      @NonNull Spinner voiceRecognitionModeSpinner, @NonNull TextView voiceRecognitionModeTv,
      @NonNull Spinner voiceTypeSpinner, @NonNull TextView voiceTypeTv) {
    this.rootView = rootView;
    this.bilingualModeSpinner = bilingualModeSpinner;
    this.bilingualModeTv = bilingualModeTv;
    this.cartoonSpinner = cartoonSpinner;
    this.cartoonTv = cartoonTv;
    this.communicationSettingContainer = communicationSettingContainer;
    this.tutorialEnterTv = tutorialEnterTv;
    this.tutorialTv = tutorialTv;
    this.voiceRecognitionModeSpinner = voiceRecognitionModeSpinner;
    this.voiceRecognitionModeTv = voiceRecognitionModeTv;
    this.voiceTypeSpinner = voiceTypeSpinner;
    this.voiceTypeTv = voiceTypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlCommunicationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached binding; getRoot() is not added to any hierarchy here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlCommunicationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater never attaches; when parent is non-null it
    // only supplies layout params.
    View root = inflater.inflate(R.layout.control_communication_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in may be any view whose subtree carries these ids, but it must itself be a
   * ConstraintLayout or the final cast fails.
   */
  @NonNull
  public static ControlCommunicationSettingBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // On a missing view, control breaks past the return below, so reaching the code after this
    // block always means a lookup failed.
    missingId: {
      id = R.id.bilingual_mode_spinner;
      Spinner bilingualModeSpinner = rootView.findViewById(id);
      if (bilingualModeSpinner == null) {
        break missingId;
      }

      id = R.id.bilingual_mode_tv;
      TextView bilingualModeTv = rootView.findViewById(id);
      if (bilingualModeTv == null) {
        break missingId;
      }

      id = R.id.cartoon_spinner;
      Spinner cartoonSpinner = rootView.findViewById(id);
      if (cartoonSpinner == null) {
        break missingId;
      }

      id = R.id.cartoon_tv;
      TextView cartoonTv = rootView.findViewById(id);
      if (cartoonTv == null) {
        break missingId;
      }

      // The inner container is looked up like the rest; it is distinct from the root unless the
      // root itself carries this id.
      id = R.id.communication_setting_container;
      ConstraintLayout communicationSettingContainer = rootView.findViewById(id);
      if (communicationSettingContainer == null) {
        break missingId;
      }

      id = R.id.tutorial_enter_tv;
      TextView tutorialEnterTv = rootView.findViewById(id);
      if (tutorialEnterTv == null) {
        break missingId;
      }

      id = R.id.tutorial_tv;
      TextView tutorialTv = rootView.findViewById(id);
      if (tutorialTv == null) {
        break missingId;
      }

      id = R.id.voice_recognition_mode_spinner;
      Spinner voiceRecognitionModeSpinner = rootView.findViewById(id);
      if (voiceRecognitionModeSpinner == null) {
        break missingId;
      }

      id = R.id.voice_recognition_mode_tv;
      TextView voiceRecognitionModeTv = rootView.findViewById(id);
      if (voiceRecognitionModeTv == null) {
        break missingId;
      }

      id = R.id.voice_type_spinner;
      Spinner voiceTypeSpinner = rootView.findViewById(id);
      if (voiceTypeSpinner == null) {
        break missingId;
      }

      id = R.id.voice_type_tv;
      TextView voiceTypeTv = rootView.findViewById(id);
      if (voiceTypeTv == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast can still throw
      // ClassCastException.
      return new ControlCommunicationSettingBinding((ConstraintLayout) rootView,
          bilingualModeSpinner, bilingualModeTv, cartoonSpinner, cartoonTv,
          communicationSettingContainer, tutorialEnterTv, tutorialTv, voiceRecognitionModeSpinner,
          voiceRecognitionModeTv, voiceTypeSpinner, voiceTypeTv);
    }
    // When several views are absent, only the first in this lookup order is reported; for example,
    // a layout lacking both cartoon_tv and voice_type_tv reports cartoon_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
