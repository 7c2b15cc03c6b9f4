/*
 * Gives typed, non-null access to the views of the register screen layout, whose root is a
 * LinearLayout. Either inflate overload creates the view tree and passes its root to bind. bind
 * finds each child by id in a fixed order and hands them all to the private constructor, so an
 * instance exists only when every expected view was found. The first id that cannot be found ends
 * the lookups with a NullPointerException naming that id. All fields are final and set once, so an
 * instance keeps no state beyond the views it was built with.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

/**
 * Instances come only from bind, directly or through inflate; each public field then points at a
 * view inside the tree returned by getRoot.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * The same object bind received as its argument, cast to LinearLayout; kept private and exposed
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox cbHasReadEULA;

  @NonNull
  public final EditText etConfirmRegisterPassword;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etRegisterNickName;

  @NonNull
  public final EditText etRegisterPassword;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final FrameLayout flConfirmPasswordTip;

  @NonNull
  public final FrameLayout flFloatingContainer;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final FrameLayout flNickNameTip;

  @NonNull
  public final FrameLayout flPasswordTip;

  @NonNull
  public final FrameLayout flPhoneNumberTip;

  @NonNull
  public final ImageView ivConfirmPasswordPassed;

  @NonNull
  public final ImageView ivNickNamePassed;

  @NonNull
  public final ImageView ivPasswordPassed;

  @NonNull
  public final ImageView ivPhoneNumber;

  @NonNull
  public final LinearLayout llFloatingProgress;

  @NonNull
  public final TextView readProtocolTips;

  @NonNull
  public final ConstraintLayout registerTopBar;

  @NonNull
  public final ImageView showConfirmPasswordContentIv;

  @NonNull
  public final ImageView showPasswordContentIv;

  @NonNull
  public final ImageButton topBarBackIb;

  @NonNull
  public final TextView topBarTitle;

  @NonNull
  public final TextView tvConfirmPasswordTip;

  @NonNull
  public final TextView tvFloatingProgressTip;

  @NonNull
  public final TextView tvGetVerificationCode;

  @NonNull
  public final TextView tvNickNameTip;

  @NonNull
  public final TextView tvPasswordTip;

  @NonNull
  public final TextView tvPhoneNumberTip;

  @NonNull
  public final TextView tvShowPrivacyPolicyContent;

  @NonNull
  public final TextView tvShowServiceProtocolContent;

  /**
   * Private so that bind is the only caller, and bind passes a non-null value for every parameter
   * once its checks pass; the argument order must match the call at the end of bind.
   */
  private FragmentRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegister,
      @NonNull CheckBox cbHasReadEULA, @NonNull EditText etConfirmRegisterPassword,
      @NonNull EditText etPhoneNumber, @NonNull EditText etRegisterNickName,
      @NonNull EditText etRegisterPassword, @NonNull EditText etVerificationCode,
      @NonNull FrameLayout flConfirmPasswordTip, @NonNull FrameLayout flFloatingContainer,
      @NonNull FrameLayout flMain, @NonNull FrameLayout flNickNameTip,
      @NonNull FrameLayout flPasswordTip, @NonNull FrameLayout flPhoneNumberTip,
      @NonNull ImageView ivConfirmPasswordPassed, @NonNull ImageView ivNickNamePassed,
      @NonNull ImageView ivPasswordPassed, @NonNull ImageView ivPhoneNumber,
      @NonNull LinearLayout llFloatingProgress, @NonNull TextView readProtocolTips,
      @NonNull ConstraintLayout registerTopBar, @NonNull ImageView showConfirmPasswordContentIv,
      @NonNull ImageView showPasswordContentIv, @NonNull ImageButton topBarBackIb,
      @NonNull TextView topBarTitle, @NonNull TextView tvConfirmPasswordTip,
      @NonNull TextView tvFloatingProgressTip, @NonNull TextView tvGetVerificationCode,
      @NonNull TextView tvNickNameTip, @NonNull TextView tvPasswordTip,
      @NonNull TextView tvPhoneNumberTip, @NonNull TextView tvShowPrivacyPolicyContent,
      @NonNull TextView tvShowServiceProtocolContent) {
    // Plain field copies; no view is changed, so building a binding has no visible effect on the
    // screen.
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.cbHasReadEULA = cbHasReadEULA;
    this.etConfirmRegisterPassword = etConfirmRegisterPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.etRegisterNickName = etRegisterNickName;
    this.etRegisterPassword = etRegisterPassword;
    this.etVerificationCode = etVerificationCode;
    this.flConfirmPasswordTip = flConfirmPasswordTip;
    this.flFloatingContainer = flFloatingContainer;
    this.flMain = flMain;
    this.flNickNameTip = flNickNameTip;
    this.flPasswordTip = flPasswordTip;
    this.flPhoneNumberTip = flPhoneNumberTip;
    this.ivConfirmPasswordPassed = ivConfirmPasswordPassed;
    this.ivNickNamePassed = ivNickNamePassed;
    this.ivPasswordPassed = ivPasswordPassed;
    this.ivPhoneNumber = ivPhoneNumber;
    this.llFloatingProgress = llFloatingProgress;
    this.readProtocolTips = readProtocolTips;
    this.registerTopBar = registerTopBar;
    this.showConfirmPasswordContentIv = showConfirmPasswordContentIv;
    this.showPasswordContentIv = showPasswordContentIv;
    this.topBarBackIb = topBarBackIb;
    this.topBarTitle = topBarTitle;
    this.tvConfirmPasswordTip = tvConfirmPasswordTip;
    this.tvFloatingProgressTip = tvFloatingProgressTip;
    this.tvGetVerificationCode = tvGetVerificationCode;
    this.tvNickNameTip = tvNickNameTip;
    this.tvPasswordTip = tvPasswordTip;
    this.tvPhoneNumberTip = tvPhoneNumberTip;
    this.tvShowPrivacyPolicyContent = tvShowPrivacyPolicyContent;
    this.tvShowServiceProtocolContent = tvShowServiceProtocolContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind was given, which is the inflated layout's own root, never the parent
    // it may have been added to.
    return rootView;
  }

  /**
   * Shorthand for a null parent and no attaching: the root gets no layout params from a parent,
   * and the caller must place it in a hierarchy itself.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root rather
    // than the parent, which bind needs; passing the parent still lets the root get layout params
    // suited to that parent.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // Attaching is done here by hand instead; when attachToParent is true the parent must be
    // non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so a missing view fails the call even though the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Looks up every required child under rootView, top to bottom, and stops at the first one that
   * is absent. The root itself must be a LinearLayout, or the cast in the final constructor call
   * throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block gives an early exit: each break skips the return at the end of the block
    // and falls through to the throw below, with id still holding the failed lookup.
    missingId: {
      id = R.id.btnRegister;
      // findViewById checks rootView itself and then its descendants and returns the first match,
      // so an id used twice in the layout binds only one of those views.
      Button btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cbHasReadEULA;
      CheckBox cbHasReadEULA = rootView.findViewById(id);
      if (cbHasReadEULA == null) {
        break missingId;
      }

      id = R.id.etConfirmRegisterPassword;
      EditText etConfirmRegisterPassword = rootView.findViewById(id);
      if (etConfirmRegisterPassword == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etRegisterNickName;
      EditText etRegisterNickName = rootView.findViewById(id);
      if (etRegisterNickName == null) {
        break missingId;
      }

      id = R.id.etRegisterPassword;
      EditText etRegisterPassword = rootView.findViewById(id);
      if (etRegisterPassword == null) {
        break missingId;
      }

      id = R.id.etVerificationCode;
      EditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.flConfirmPasswordTip;
      FrameLayout flConfirmPasswordTip = rootView.findViewById(id);
      if (flConfirmPasswordTip == null) {
        break missingId;
      }

      id = R.id.flFloatingContainer;
      FrameLayout flFloatingContainer = rootView.findViewById(id);
      if (flFloatingContainer == null) {
        break missingId;
      }

      id = R.id.flMain;
      FrameLayout flMain = rootView.findViewById(id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.flNickNameTip;
      FrameLayout flNickNameTip = rootView.findViewById(id);
      if (flNickNameTip == null) {
        break missingId;
      }

      id = R.id.flPasswordTip;
      FrameLayout flPasswordTip = rootView.findViewById(id);
      if (flPasswordTip == null) {
        break missingId;
      }

      id = R.id.flPhoneNumberTip;
      FrameLayout flPhoneNumberTip = rootView.findViewById(id);
      if (flPhoneNumberTip == null) {
        break missingId;
      }

      id = R.id.ivConfirmPasswordPassed;
      ImageView ivConfirmPasswordPassed = rootView.findViewById(id);
      if (ivConfirmPasswordPassed == null) {
        break missingId;
      }

      id = R.id.ivNickNamePassed;
      ImageView ivNickNamePassed = rootView.findViewById(id);
      if (ivNickNamePassed == null) {
        break missingId;
      }

      id = R.id.ivPasswordPassed;
      ImageView ivPasswordPassed = rootView.findViewById(id);
      if (ivPasswordPassed == null) {
        break missingId;
      }

      id = R.id.ivPhoneNumber;
      ImageView ivPhoneNumber = rootView.findViewById(id);
      if (ivPhoneNumber == null) {
        break missingId;
      }

      id = R.id.llFloatingProgress;
      LinearLayout llFloatingProgress = rootView.findViewById(id);
      if (llFloatingProgress == null) {
        break missingId;
      }

      // Ids from here through top_bar_title are snake_case in the layout, while the fields use
      // camelCase; renaming an id in the layout means changing its R.id reference here.
      id = R.id.read_protocol_tips;
      TextView readProtocolTips = rootView.findViewById(id);
      if (readProtocolTips == null) {
        break missingId;
      }

      id = R.id.register_top_bar;
      // The assignment casts the found view to ConstraintLayout, so a view of another type under
      // this id fails with ClassCastException rather than reaching the null check.
      ConstraintLayout registerTopBar = rootView.findViewById(id);
      if (registerTopBar == null) {
        break missingId;
      }

      id = R.id.show_confirm_password_content_iv;
      ImageView showConfirmPasswordContentIv = rootView.findViewById(id);
      if (showConfirmPasswordContentIv == null) {
        break missingId;
      }

      id = R.id.show_password_content_iv;
      ImageView showPasswordContentIv = rootView.findViewById(id);
      if (showPasswordContentIv == null) {
        break missingId;
      }

      id = R.id.top_bar_back_ib;
      ImageButton topBarBackIb = rootView.findViewById(id);
      if (topBarBackIb == null) {
        break missingId;
      }

      id = R.id.top_bar_title;
      TextView topBarTitle = rootView.findViewById(id);
      if (topBarTitle == null) {
        break missingId;
      }

      id = R.id.tvConfirmPasswordTip;
      TextView tvConfirmPasswordTip = rootView.findViewById(id);
      if (tvConfirmPasswordTip == null) {
        break missingId;
      }

      id = R.id.tvFloatingProgressTip;
      TextView tvFloatingProgressTip = rootView.findViewById(id);
      if (tvFloatingProgressTip == null) {
        break missingId;
      }

      id = R.id.tvGetVerificationCode;
      TextView tvGetVerificationCode = rootView.findViewById(id);
      if (tvGetVerificationCode == null) {
        break missingId;
      }

      id = R.id.tvNickNameTip;
      TextView tvNickNameTip = rootView.findViewById(id);
      if (tvNickNameTip == null) {
        break missingId;
      }

      id = R.id.tvPasswordTip;
      TextView tvPasswordTip = rootView.findViewById(id);
      if (tvPasswordTip == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumberTip;
      TextView tvPhoneNumberTip = rootView.findViewById(id);
      if (tvPhoneNumberTip == null) {
        break missingId;
      }

      id = R.id.tvShowPrivacyPolicyContent;
      TextView tvShowPrivacyPolicyContent = rootView.findViewById(id);
      if (tvShowPrivacyPolicyContent == null) {
        break missingId;
      }

      id = R.id.tvShowServiceProtocolContent;
      TextView tvShowServiceProtocolContent = rootView.findViewById(id);
      if (tvShowServiceProtocolContent == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every argument is non-null.
      return new FragmentRegisterBinding((LinearLayout) rootView, btnRegister, cbHasReadEULA,
          etConfirmRegisterPassword, etPhoneNumber, etRegisterNickName, etRegisterPassword,
          etVerificationCode, flConfirmPasswordTip, flFloatingContainer, flMain, flNickNameTip,
          flPasswordTip, flPhoneNumberTip, ivConfirmPasswordPassed, ivNickNamePassed,
          ivPasswordPassed, ivPhoneNumber, llFloatingProgress, readProtocolTips, registerTopBar,
          showConfirmPasswordContentIv, showPasswordContentIv, topBarBackIb, topBarTitle,
          tvConfirmPasswordTip, tvFloatingProgressTip, tvGetVerificationCode, tvNickNameTip,
          tvPasswordTip, tvPhoneNumberTip, tvShowPrivacyPolicyContent, tvShowServiceProtocolContent);
    }
    // getResourceName gives the full name in package:type/entry form; if tvPasswordTip were
    // absent, id would hold R.id.tvPasswordTip and the message would end with id/tvPasswordTip.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get no partial binding: either every field is set or this exception propagates.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
