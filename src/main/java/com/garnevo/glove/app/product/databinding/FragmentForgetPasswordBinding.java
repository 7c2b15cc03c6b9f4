/*
 * Exposes the fifteen views of the fragment_forget_password layout, rooted at a LinearLayout, as
 * final typed fields. Instances come only from bind, called either directly or through inflate,
 * which inflates the layout, optionally attaches it and then calls bind. bind checks each id in
 * the order of the field names' spelling and throws, naming the id, on the first one that is
 * absent. Only if every lookup succeeds does it cast the root and build the binding.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The New and Confirm fields come in parallel sets: an EditText, a FrameLayout, an ImageView and
   * a TextView each. Changing one set in the layout without the other breaks bind for the missing
   * ids.
   */
  @NonNull
  public final Button btnUpdatePassword;

  @NonNull
  public final EditText etConfirmNewPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final FrameLayout flConfirmNewPasswordTip;

  @NonNull
  public final FrameLayout flNewPasswordTip;

  /**
   * This layout's bar uses the id forget_password_top_bar and the back button uses
   * top_bar_back_ib, yet the title shares top_bar_title with the other bindings. Renaming a shared
   * id therefore affects several bindings at once.
   */
  @NonNull
  public final ConstraintLayout forgetPasswordTopBar;

  @NonNull
  public final ImageView ivConfirmNewPasswordPassed;

  @NonNull
  public final ImageView ivNewPasswordPassed;

  @NonNull
  public final ImageButton topBarBackIb;

  @NonNull
  public final TextView topBarTitle;

  @NonNull
  public final TextView tvConfirmNewPasswordTip;

  @NonNull
  public final TextView tvGetVerificationCode;

  @NonNull
  public final TextView tvNewPasswordTip;

  /**
   * Private, so no instance can hold a null view; bind is the only caller and passes views it has
   * just checked.
   */
  private FragmentForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnUpdatePassword, @NonNull EditText etConfirmNewPassword,
      @NonNull EditText etNewPassword, @NonNull EditText etPhoneNumber,
      @NonNull EditText etVerificationCode, @NonNull FrameLayout flConfirmNewPasswordTip,
      @NonNull FrameLayout flNewPasswordTip, @NonNull ConstraintLayout forgetPasswordTopBar,
      @NonNull ImageView ivConfirmNewPasswordPassed, @NonNull ImageView ivNewPasswordPassed,
      @NonNull ImageButton topBarBackIb, @NonNull TextView topBarTitle,
      @NonNull TextView tvConfirmNewPasswordTip, @NonNull TextView tvGetVerificationCode,
      @NonNull TextView tvNewPasswordTip) {
    this.rootView = rootView;
    this.btnUpdatePassword = btnUpdatePassword;
    this.etConfirmNewPassword = etConfirmNewPassword;
    this.etNewPassword = etNewPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.etVerificationCode = etVerificationCode;
    this.flConfirmNewPasswordTip = flConfirmNewPasswordTip;
    this.flNewPasswordTip = flNewPasswordTip;
    this.forgetPasswordTopBar = forgetPasswordTopBar;
    this.ivConfirmNewPasswordPassed = ivConfirmNewPasswordPassed;
    this.ivNewPasswordPassed = ivNewPasswordPassed;
    this.topBarBackIb = topBarBackIb;
    this.topBarTitle = topBarTitle;
    this.tvConfirmNewPasswordTip = tvConfirmNewPasswordTip;
    this.tvGetVerificationCode = tvGetVerificationCode;
    this.tvNewPasswordTip = tvNewPasswordTip;
  }

  /**
   * Returns the LinearLayout root given to bind, typed so no cast is needed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here only supplies layout params; attachToParent controls the separate addView
    // call, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that contains these ids beneath a LinearLayout root. A tree from another
   * layout passes as long as every id is found somewhere under rootView.
   */
  @NonNull
  public static FragmentForgetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is updated before each findViewById, so the code after the block always reports the
      // lookup that failed. For example, if etPhoneNumber is missing, the fourth lookup breaks and
      // id holds R.id.etPhoneNumber.
      id = R.id.btnUpdatePassword;
      Button btnUpdatePassword = rootView.findViewById(id);
      if (btnUpdatePassword == null) {
        break missingId;
      }

      id = R.id.etConfirmNewPassword;
      EditText etConfirmNewPassword = rootView.findViewById(id);
      if (etConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      EditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etVerificationCode;
      EditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.flConfirmNewPasswordTip;
      FrameLayout flConfirmNewPasswordTip = rootView.findViewById(id);
      if (flConfirmNewPasswordTip == null) {
        break missingId;
      }

      id = R.id.flNewPasswordTip;
      FrameLayout flNewPasswordTip = rootView.findViewById(id);
      if (flNewPasswordTip == null) {
        break missingId;
      }

      id = R.id.forget_password_top_bar;
      ConstraintLayout forgetPasswordTopBar = rootView.findViewById(id);
      if (forgetPasswordTopBar == null) {
        break missingId;
      }

      id = R.id.ivConfirmNewPasswordPassed;
      ImageView ivConfirmNewPasswordPassed = rootView.findViewById(id);
      if (ivConfirmNewPasswordPassed == null) {
        break missingId;
      }

      id = R.id.ivNewPasswordPassed;
      ImageView ivNewPasswordPassed = rootView.findViewById(id);
      if (ivNewPasswordPassed == null) {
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

      id = R.id.tvConfirmNewPasswordTip;
      TextView tvConfirmNewPasswordTip = rootView.findViewById(id);
      if (tvConfirmNewPasswordTip == null) {
        break missingId;
      }

      id = R.id.tvGetVerificationCode;
      TextView tvGetVerificationCode = rootView.findViewById(id);
      if (tvGetVerificationCode == null) {
        break missingId;
      }

      id = R.id.tvNewPasswordTip;
      TextView tvNewPasswordTip = rootView.findViewById(id);
      if (tvNewPasswordTip == null) {
        break missingId;
      }

      // Reached only after all fifteen views were found. The cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new FragmentForgetPasswordBinding((LinearLayout) rootView, btnUpdatePassword,
          etConfirmNewPassword, etNewPassword, etPhoneNumber, etVerificationCode,
          flConfirmNewPasswordTip, flNewPasswordTip, forgetPasswordTopBar,
          ivConfirmNewPasswordPassed, ivNewPasswordPassed, topBarBackIb, topBarTitle,
          tvConfirmNewPasswordTip, tvGetVerificationCode, tvNewPasswordTip);
    }
    // getResourceName converts the int id into its resource name. The NullPointerException carries
    // that name so the failing view can be identified from the message alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
