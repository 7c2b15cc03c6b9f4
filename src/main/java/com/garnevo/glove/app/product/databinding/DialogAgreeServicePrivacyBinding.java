/*
 * Binds the dialog_agree_service_privacy layout, which carries a title TextView, a content
 * TextView, agree and disagree TextViews, and a nested ConstraintLayout container, all under a
 * ConstraintLayout root. Callers inflate it or bind an existing view. bind looks up the five
 * children in a fixed order and throws on the first one absent, so a binding object never exists
 * with a null field.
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

public final class DialogAgreeServicePrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested container distinct from the root; this binding exposes the container itself as one
   * field.
   */
  @NonNull
  public final ConstraintLayout clProtocolPolicyContainer;

  @NonNull
  public final TextView tvAgreeProtocolPolicy;

  @NonNull
  public final TextView tvDisagreeProtocolPolicy;

  @NonNull
  public final TextView tvServicePrivacyContent;

  @NonNull
  public final TextView tvServicePrivacyTitle;

  private DialogAgreeServicePrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProtocolPolicyContainer,
      @NonNull TextView tvAgreeProtocolPolicy, @NonNull TextView tvDisagreeProtocolPolicy,
      @NonNull TextView tvServicePrivacyContent, @NonNull TextView tvServicePrivacyTitle) {
    this.rootView = rootView;
    this.clProtocolPolicyContainer = clProtocolPolicyContainer;
    this.tvAgreeProtocolPolicy = tvAgreeProtocolPolicy;
    this.tvDisagreeProtocolPolicy = tvDisagreeProtocolPolicy;
    this.tvServicePrivacyContent = tvServicePrivacyContent;
    this.tvServicePrivacyTitle = tvServicePrivacyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreeServicePrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreeServicePrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards lets the same code path serve both attaching and
    // non-attaching callers. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_agree_service_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreeServicePrivacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order follows the field order: container, agree, disagree, content, title. If, say,
      // the agree and title views are both missing, id is tvAgreeProtocolPolicy at the break, and
      // that name appears in the message.
      id = R.id.clProtocolPolicyContainer;
      ConstraintLayout clProtocolPolicyContainer = rootView.findViewById(id);
      if (clProtocolPolicyContainer == null) {
        break missingId;
      }

      id = R.id.tvAgreeProtocolPolicy;
      TextView tvAgreeProtocolPolicy = rootView.findViewById(id);
      if (tvAgreeProtocolPolicy == null) {
        break missingId;
      }

      id = R.id.tvDisagreeProtocolPolicy;
      TextView tvDisagreeProtocolPolicy = rootView.findViewById(id);
      if (tvDisagreeProtocolPolicy == null) {
        break missingId;
      }

      id = R.id.tvServicePrivacyContent;
      TextView tvServicePrivacyContent = rootView.findViewById(id);
      if (tvServicePrivacyContent == null) {
        break missingId;
      }

      id = R.id.tvServicePrivacyTitle;
      TextView tvServicePrivacyTitle = rootView.findViewById(id);
      if (tvServicePrivacyTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The root itself must be a
      // ConstraintLayout, or the cast throws.
      return new DialogAgreeServicePrivacyBinding((ConstraintLayout) rootView,
          clProtocolPolicyContainer, tvAgreeProtocolPolicy, tvDisagreeProtocolPolicy,
          tvServicePrivacyContent, tvServicePrivacyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
