/*
 * Binds the views of the fragment_login layout: a LinearLayout root with two EditTexts, two
 * Buttons, a CheckBox, an ImageView, a nested LinearLayout and several TextViews. Either inflate
 * overload inflates the layout and passes the root to bind. bind finds each of the eleven required
 * views by ID and throws a NullPointerException naming the first one it cannot find. Otherwise it
 * returns a holder whose public fields are all set.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegister;

  /**
   * cbHasReadEULA and llHasReadEULA are separate lookups; bind does not check how the two are
   * related in the layout.
   */
  @NonNull
  public final CheckBox cbHasReadEULA;

  @NonNull
  public final EditText etLoginPassword;

  @NonNull
  public final EditText etLoginUserName;

  @NonNull
  public final LinearLayout llHasReadEULA;

  @NonNull
  public final TextView loginAppVersionTv;

  /**
   * Declared as an ImageView, so the view with ID show_password_content must be an ImageView or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageView showPasswordContent;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvShowPrivacyPolicyContent;

  @NonNull
  public final TextView tvShowServiceProtocolContent;

  /**
   * Called only by bind after all eleven lookups return non-null views.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnRegister, @NonNull CheckBox cbHasReadEULA,
      @NonNull EditText etLoginPassword, @NonNull EditText etLoginUserName,
      @NonNull LinearLayout llHasReadEULA, @NonNull TextView loginAppVersionTv,
      @NonNull ImageView showPasswordContent, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvShowPrivacyPolicyContent,
      @NonNull TextView tvShowServiceProtocolContent) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.cbHasReadEULA = cbHasReadEULA;
    this.etLoginPassword = etLoginPassword;
    this.etLoginUserName = etLoginUserName;
    this.llHasReadEULA = llHasReadEULA;
    this.loginAppVersionTv = loginAppVersionTv;
    this.showPasswordContent = showPasswordContent;
    this.tvForgetPassword = tvForgetPassword;
    this.tvShowPrivacyPolicyContent = tvShowPrivacyPolicyContent;
    this.tvShowServiceProtocolContent = tvShowServiceProtocolContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout parameters are applied and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; it happens through addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays there.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup so that, after a break, it names the view that was
    // missing. The order of lookups decides which one is reported when several are absent.
    missingId: {
      id = R.id.btnLogin;
      // findViewById also matches rootView itself as well as its descendants. A match of the wrong
      // class throws ClassCastException here, not the NullPointerException below.
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cbHasReadEULA;
      CheckBox cbHasReadEULA = rootView.findViewById(id);
      if (cbHasReadEULA == null) {
        break missingId;
      }

      id = R.id.etLoginPassword;
      EditText etLoginPassword = rootView.findViewById(id);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = R.id.etLoginUserName;
      EditText etLoginUserName = rootView.findViewById(id);
      if (etLoginUserName == null) {
        break missingId;
      }

      id = R.id.llHasReadEULA;
      LinearLayout llHasReadEULA = rootView.findViewById(id);
      if (llHasReadEULA == null) {
        break missingId;
      }

      id = R.id.login_app_version_tv;
      TextView loginAppVersionTv = rootView.findViewById(id);
      if (loginAppVersionTv == null) {
        break missingId;
      }

      id = R.id.show_password_content;
      ImageView showPasswordContent = rootView.findViewById(id);
      if (showPasswordContent == null) {
        break missingId;
      }

      id = R.id.tvForgetPassword;
      TextView tvForgetPassword = rootView.findViewById(id);
      if (tvForgetPassword == null) {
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

      // The root handed to bind must be a LinearLayout for this cast.
      return new FragmentLoginBinding((LinearLayout) rootView, btnLogin, btnRegister, cbHasReadEULA,
          etLoginPassword, etLoginUserName, llHasReadEULA, loginAppVersionTv, showPasswordContent,
          tvForgetPassword, tvShowPrivacyPolicyContent, tvShowServiceProtocolContent);
    }
    // Resolves the failing numeric ID to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
