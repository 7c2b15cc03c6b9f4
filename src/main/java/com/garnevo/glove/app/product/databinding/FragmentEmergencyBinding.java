/*
 * Holds typed references to the views of the fragment_emergency layout, so callers reach them
 * without repeated lookups. An instance comes from inflate, which inflates the layout and hands
 * the new tree to bind, or from bind directly on a tree the caller already inflated. bind looks up
 * fifteen views by id in a fixed order and throws on the first one it cannot find. If all are
 * found, it casts the root to FrameLayout and passes everything to the private constructor. After
 * that the instance only hands out the same references and never looks them up again.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class FragmentEmergencyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to FrameLayout so
   * callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clEmergencyLayer;

  @NonNull
  public final ConstraintLayout clInputSecurityCodeContainer;

  @NonNull
  public final ConstraintLayout clSecurityCodeLayer;

  @NonNull
  public final Button closeEmergency;

  @NonNull
  public final TextView emergencyAudioText;

  /**
   * The four EditTexts are separate fields rather than an array. bind resolves them in order 1, 2,
   * 3, 4, so if several are absent the error names the lowest-numbered one.
   */
  @NonNull
  public final EditText inputSecurityCodeEditText1;

  @NonNull
  public final EditText inputSecurityCodeEditText2;

  @NonNull
  public final EditText inputSecurityCodeEditText3;

  @NonNull
  public final EditText inputSecurityCodeEditText4;

  @NonNull
  public final TextView securityCodeInputTips;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ImageView topBarBackBtn;

  @NonNull
  public final TextView topBarTitle;

  @NonNull
  public final TextView tvEmergencyCodeGuideWords;

  @NonNull
  public final TextView tvTodaySendMessageOver5TimesTips;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null; the constructor only stores them.
   */
  private FragmentEmergencyBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clEmergencyLayer,
      @NonNull ConstraintLayout clInputSecurityCodeContainer,
      @NonNull ConstraintLayout clSecurityCodeLayer, @NonNull Button closeEmergency,
      @NonNull TextView emergencyAudioText, @NonNull EditText inputSecurityCodeEditText1,
      @NonNull EditText inputSecurityCodeEditText2, @NonNull EditText inputSecurityCodeEditText3,
      @NonNull EditText inputSecurityCodeEditText4, @NonNull TextView securityCodeInputTips,
      @NonNull ConstraintLayout topBar, @NonNull ImageView topBarBackBtn,
      @NonNull TextView topBarTitle, @NonNull TextView tvEmergencyCodeGuideWords,
      @NonNull TextView tvTodaySendMessageOver5TimesTips) {
    this.rootView = rootView;
    this.clEmergencyLayer = clEmergencyLayer;
    this.clInputSecurityCodeContainer = clInputSecurityCodeContainer;
    this.clSecurityCodeLayer = clSecurityCodeLayer;
    this.closeEmergency = closeEmergency;
    this.emergencyAudioText = emergencyAudioText;
    this.inputSecurityCodeEditText1 = inputSecurityCodeEditText1;
    this.inputSecurityCodeEditText2 = inputSecurityCodeEditText2;
    this.inputSecurityCodeEditText3 = inputSecurityCodeEditText3;
    this.inputSecurityCodeEditText4 = inputSecurityCodeEditText4;
    this.securityCodeInputTips = securityCodeInputTips;
    this.topBar = topBar;
    this.topBarBackBtn = topBarBackBtn;
    this.topBarTitle = topBarTitle;
    this.tvEmergencyCodeGuideWords = tvEmergencyCodeGuideWords;
    this.tvTodaySendMessageOver5TimesTips = tvTodaySendMessageOver5TimesTips;
  }

  /**
   * Returns the exact FrameLayout given to bind; after inflate this is the newly inflated layout
   * root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attaching. With a null parent the inflater has no ViewGroup to
   * build the root's layout params from, so the root's own layout attributes are not applied.
   */
  @NonNull
  public static FragmentEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params against parent without
    // adding the root to it. Adding is done separately just below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_emergency, parent, false);
    // A true attachToParent relies on parent being non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate. findViewById searches rootView and all its
   * descendants, so each id may sit at any depth.
   */
  @NonNull
  public static FragmentEmergencyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed. For
      // example, if clSecurityCodeLayer is absent, the block exits after the third assignment and
      // the message names that id rather than a later one.
      id = R.id.clEmergencyLayer;
      ConstraintLayout clEmergencyLayer = rootView.findViewById(id);
      if (clEmergencyLayer == null) {
        break missingId;
      }

      id = R.id.clInputSecurityCodeContainer;
      ConstraintLayout clInputSecurityCodeContainer = rootView.findViewById(id);
      if (clInputSecurityCodeContainer == null) {
        break missingId;
      }

      id = R.id.clSecurityCodeLayer;
      ConstraintLayout clSecurityCodeLayer = rootView.findViewById(id);
      if (clSecurityCodeLayer == null) {
        break missingId;
      }

      id = R.id.close_emergency;
      Button closeEmergency = rootView.findViewById(id);
      if (closeEmergency == null) {
        break missingId;
      }

      id = R.id.emergency_audio_text;
      TextView emergencyAudioText = rootView.findViewById(id);
      if (emergencyAudioText == null) {
        break missingId;
      }

      id = R.id.input_security_code_editText_1;
      EditText inputSecurityCodeEditText1 = rootView.findViewById(id);
      if (inputSecurityCodeEditText1 == null) {
        break missingId;
      }

      id = R.id.input_security_code_editText_2;
      EditText inputSecurityCodeEditText2 = rootView.findViewById(id);
      if (inputSecurityCodeEditText2 == null) {
        break missingId;
      }

      id = R.id.input_security_code_editText_3;
      EditText inputSecurityCodeEditText3 = rootView.findViewById(id);
      if (inputSecurityCodeEditText3 == null) {
        break missingId;
      }

      id = R.id.input_security_code_editText_4;
      EditText inputSecurityCodeEditText4 = rootView.findViewById(id);
      if (inputSecurityCodeEditText4 == null) {
        break missingId;
      }

      id = R.id.security_code_input_tips;
      TextView securityCodeInputTips = rootView.findViewById(id);
      if (securityCodeInputTips == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_bar_back_btn;
      ImageView topBarBackBtn = rootView.findViewById(id);
      if (topBarBackBtn == null) {
        break missingId;
      }

      id = R.id.top_bar_title;
      TextView topBarTitle = rootView.findViewById(id);
      if (topBarTitle == null) {
        break missingId;
      }

      id = R.id.tvEmergencyCodeGuideWords;
      TextView tvEmergencyCodeGuideWords = rootView.findViewById(id);
      if (tvEmergencyCodeGuideWords == null) {
        break missingId;
      }

      id = R.id.tv_today_send_message_over_5_times_tips;
      TextView tvTodaySendMessageOver5TimesTips = rootView.findViewById(id);
      if (tvTodaySendMessageOver5TimesTips == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a FrameLayout, which none of the lookups checks.
      return new FragmentEmergencyBinding((FrameLayout) rootView, clEmergencyLayer,
          clInputSecurityCodeContainer, clSecurityCodeLayer, closeEmergency, emergencyAudioText,
          inputSecurityCodeEditText1, inputSecurityCodeEditText2, inputSecurityCodeEditText3,
          inputSecurityCodeEditText4, securityCodeInputTips, topBar, topBarBackBtn, topBarTitle,
          tvEmergencyCodeGuideWords, tvTodaySendMessageOver5TimesTips);
    }
    // getResourceName turns the int id into a readable package:type/name string for the message.
    // bind never returns null; this exception is its only failure signal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
