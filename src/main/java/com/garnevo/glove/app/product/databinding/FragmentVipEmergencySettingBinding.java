/*
 * Holds typed references to the nine child views of the fragment_vip_emergency_setting layout and
 * to its ConstraintLayout root, so callers can use them without looking each one up. Both inflate
 * overloads create the view tree and pass it to bind. bind can also be called directly on a tree
 * inflated elsewhere. It finds every child by id and builds the instance through the private
 * constructor. Every reference is final and set once, so an instance stays tied to the single tree
 * it was bound to.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class FragmentVipEmergencySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView baseLine;

  @NonNull
  public final Button helpTemplateActivateBtn;

  @NonNull
  public final EditText helpTemplateInputEt;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final TextView templateInputLengthTv;

  @NonNull
  public final TextView templateInstanceText;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ImageButton topBarBackBtn;

  @NonNull
  public final TextView topBarTitle;

  private FragmentVipEmergencySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView baseLine, @NonNull Button helpTemplateActivateBtn,
      @NonNull EditText helpTemplateInputEt, @NonNull ConstraintLayout inputContainer,
      @NonNull TextView templateInputLengthTv, @NonNull TextView templateInstanceText,
      @NonNull ConstraintLayout topBar, @NonNull ImageButton topBarBackBtn,
      @NonNull TextView topBarTitle) {
    this.rootView = rootView;
    this.baseLine = baseLine;
    this.helpTemplateActivateBtn = helpTemplateActivateBtn;
    this.helpTemplateInputEt = helpTemplateInputEt;
    this.inputContainer = inputContainer;
    this.templateInputLengthTv = templateInputLengthTv;
    this.templateInstanceText = templateInstanceText;
    this.topBar = topBar;
    this.topBarBackBtn = topBarBackBtn;
    this.topBarTitle = topBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipEmergencySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and is not
    // attached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipEmergencySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attachToRoot false even when attachToParent is true. The parent
    // still supplies layout params, but the addView below does the attaching, so root remains the
    // layout's own root rather than the parent that LayoutInflater would return. When
    // attachToParent is true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_vip_emergency_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipEmergencySettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it. id is set
    // before each lookup, so after a break it holds the id of the first view not found, and no
    // later view is checked.
    missingId: {
      id = R.id.base_line;
      ImageView baseLine = rootView.findViewById(id);
      if (baseLine == null) {
        break missingId;
      }

      id = R.id.help_template_activate_btn;
      Button helpTemplateActivateBtn = rootView.findViewById(id);
      if (helpTemplateActivateBtn == null) {
        break missingId;
      }

      id = R.id.help_template_input_et;
      EditText helpTemplateInputEt = rootView.findViewById(id);
      if (helpTemplateInputEt == null) {
        break missingId;
      }

      id = R.id.input_container;
      ConstraintLayout inputContainer = rootView.findViewById(id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.template_input_length_tv;
      TextView templateInputLengthTv = rootView.findViewById(id);
      if (templateInputLengthTv == null) {
        break missingId;
      }

      id = R.id.template_instance_text;
      TextView templateInstanceText = rootView.findViewById(id);
      if (templateInstanceText == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_bar_back_btn;
      ImageButton topBarBackBtn = rootView.findViewById(id);
      if (topBarBackBtn == null) {
        break missingId;
      }

      id = R.id.top_bar_title;
      TextView topBarTitle = rootView.findViewById(id);
      if (topBarTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A view of another type passed to
      // bind fails here with ClassCastException, even if every child was found.
      return new FragmentVipEmergencySettingBinding((ConstraintLayout) rootView, baseLine,
          helpTemplateActivateBtn, helpTemplateInputEt, inputContainer, templateInputLengthTv,
          templateInstanceText, topBar, topBarBackBtn, topBarTitle);
    }
    // This is reached only through a break. getResourceName turns the int id into its
    // package:type/entry name, so if only the top bar is absent the message ends in "id/top_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
