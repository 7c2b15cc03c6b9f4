/*
 * Binds the settings screen, whose root is a LinearLayout. The inflate methods build the tree from
 * the layout resource and always finish in bind, which looks up fifteen required child views by ID
 * and stores them in final fields. A binding is returned only if every lookup succeeds. The first
 * absent ID stops the lookups and is reported in a NullPointerException.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appDebugMode;

  @NonNull
  public final ImageView appIconIv;

  @NonNull
  public final TextView appNameTv;

  @NonNull
  public final TextView appServerEnviroment;

  @NonNull
  public final TextView appVersionNameTv;

  @NonNull
  public final TextView copyrightTv;

  @NonNull
  public final TextView privacyPolicyTv;

  @NonNull
  public final TextView serviceProtocolTv;

  @NonNull
  public final ImageButton topBarBackIb;

  @NonNull
  public final TextView topBarTitle;

  @NonNull
  public final TextView tvAppFiling;

  @NonNull
  public final TextView unregistrationTv;

  /**
   * These two fields are LinearLayout containers rather than text views, so only ViewGroup
   * operations apply to them directly.
   */
  @NonNull
  public final LinearLayout versionDescriptionLl;

  @NonNull
  public final LinearLayout versionUpdateLl;

  @NonNull
  public final TextView versionUpdateMsg;

  /**
   * Private, so an instance is built only by bind after all fifteen views were found.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView appDebugMode,
      @NonNull ImageView appIconIv, @NonNull TextView appNameTv,
      @NonNull TextView appServerEnviroment, @NonNull TextView appVersionNameTv,
      @NonNull TextView copyrightTv, @NonNull TextView privacyPolicyTv,
      @NonNull TextView serviceProtocolTv, @NonNull ImageButton topBarBackIb,
      @NonNull TextView topBarTitle, @NonNull TextView tvAppFiling,
      @NonNull TextView unregistrationTv, @NonNull LinearLayout versionDescriptionLl,
      @NonNull LinearLayout versionUpdateLl, @NonNull TextView versionUpdateMsg) {
    this.rootView = rootView;
    this.appDebugMode = appDebugMode;
    this.appIconIv = appIconIv;
    this.appNameTv = appNameTv;
    this.appServerEnviroment = appServerEnviroment;
    this.appVersionNameTv = appVersionNameTv;
    this.copyrightTv = copyrightTv;
    this.privacyPolicyTv = privacyPolicyTv;
    this.serviceProtocolTv = serviceProtocolTv;
    this.topBarBackIb = topBarBackIb;
    this.topBarTitle = topBarTitle;
    this.tvAppFiling = tvAppFiling;
    this.unregistrationTv = unregistrationTv;
    this.versionDescriptionLl = versionDescriptionLl;
    this.versionUpdateLl = versionUpdateLl;
    this.versionUpdateMsg = versionUpdateMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, ready to be handed to the host for display.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters. When attachToParent is true, the parent must
    // be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so when a break leaves the block it names the view
    // that was not found. The lookup order therefore decides which ID is reported when several
    // views are absent.
    missingId: {
      id = R.id.app_debug_mode;
      TextView appDebugMode = rootView.findViewById(id);
      if (appDebugMode == null) {
        break missingId;
      }

      id = R.id.app_icon_iv;
      ImageView appIconIv = rootView.findViewById(id);
      if (appIconIv == null) {
        break missingId;
      }

      id = R.id.app_name_tv;
      TextView appNameTv = rootView.findViewById(id);
      if (appNameTv == null) {
        break missingId;
      }

      id = R.id.app_server_enviroment;
      TextView appServerEnviroment = rootView.findViewById(id);
      if (appServerEnviroment == null) {
        break missingId;
      }

      id = R.id.app_version_name_tv;
      TextView appVersionNameTv = rootView.findViewById(id);
      if (appVersionNameTv == null) {
        break missingId;
      }

      id = R.id.copyright_tv;
      TextView copyrightTv = rootView.findViewById(id);
      if (copyrightTv == null) {
        break missingId;
      }

      id = R.id.privacy_policy_tv;
      TextView privacyPolicyTv = rootView.findViewById(id);
      if (privacyPolicyTv == null) {
        break missingId;
      }

      id = R.id.service_protocol_tv;
      TextView serviceProtocolTv = rootView.findViewById(id);
      if (serviceProtocolTv == null) {
        break missingId;
      }

      id = R.id.top_bar_back_ib;
      ImageButton topBarBackIb = rootView.findViewById(id);
      if (topBarBackIb == null) {
        break missingId;
      }

      // top_bar_title is also used by the security code layout. Both screens share the same R.id
      // value for it, but findViewById searches only this rootView's tree, so the two do not
      // clash.
      id = R.id.top_bar_title;
      TextView topBarTitle = rootView.findViewById(id);
      if (topBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_app_filing;
      TextView tvAppFiling = rootView.findViewById(id);
      if (tvAppFiling == null) {
        break missingId;
      }

      id = R.id.unregistration_tv;
      TextView unregistrationTv = rootView.findViewById(id);
      if (unregistrationTv == null) {
        break missingId;
      }

      id = R.id.version_description_ll;
      LinearLayout versionDescriptionLl = rootView.findViewById(id);
      if (versionDescriptionLl == null) {
        break missingId;
      }

      id = R.id.version_update_ll;
      LinearLayout versionUpdateLl = rootView.findViewById(id);
      if (versionUpdateLl == null) {
        break missingId;
      }

      id = R.id.version_update_msg;
      TextView versionUpdateMsg = rootView.findViewById(id);
      if (versionUpdateMsg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type fails here with a
      // ClassCastException.
      return new FragmentSettingsBinding((LinearLayout) rootView, appDebugMode, appIconIv,
          appNameTv, appServerEnviroment, appVersionNameTv, copyrightTv, privacyPolicyTv,
          serviceProtocolTv, topBarBackIb, topBarTitle, tvAppFiling, unregistrationTv,
          versionDescriptionLl, versionUpdateLl, versionUpdateMsg);
    }
    // Example: if tv_app_filing is absent, the ten lookups before it succeed, id holds
    // R.id.tv_app_filing, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
