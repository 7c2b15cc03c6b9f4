/*
 * Gives typed access to the views of the fragment_emergency_setting layout, whose root must be a
 * ConstraintLayout. inflate inflates the layout, optionally adds it to a parent, and then
 * delegates to bind. bind resolves eight views by id: five LinearLayouts, plus the top bar, its
 * back button and its title. It throws on the first one that is absent. The field names topBar,
 * topBarBackBtn and topBarTitle also occur in FragmentEmergencyBinding, but the back button's type
 * differs, so code written against one binding's fields does not always fit the other.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class FragmentEmergencySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five enter fields are typed as LinearLayout rather than a Button subclass. Only
   * LinearLayout and View methods are available on them without a cast.
   */
  @NonNull
  public final LinearLayout enterBindGloveBtn;

  @NonNull
  public final LinearLayout enterFunctionInstructionsBtn;

  @NonNull
  public final LinearLayout enterSetSecurityCodeBtn;

  @NonNull
  public final LinearLayout enterUserProfileBtn;

  @NonNull
  public final LinearLayout enterVipHelpTextBtn;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * ImageButton here, whereas FragmentEmergencyBinding types the same id name as ImageView.
   * ImageButton extends ImageView, so code that takes an ImageView accepts either.
   */
  @NonNull
  public final ImageButton topBarBackBtn;

  @NonNull
  public final TextView topBarTitle;

  /**
   * Private, so instances exist only after bind has found all eight views.
   */
  private FragmentEmergencySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout enterBindGloveBtn,
      @NonNull LinearLayout enterFunctionInstructionsBtn,
      @NonNull LinearLayout enterSetSecurityCodeBtn, @NonNull LinearLayout enterUserProfileBtn,
      @NonNull LinearLayout enterVipHelpTextBtn, @NonNull ConstraintLayout topBar,
      @NonNull ImageButton topBarBackBtn, @NonNull TextView topBarTitle) {
    this.rootView = rootView;
    this.enterBindGloveBtn = enterBindGloveBtn;
    this.enterFunctionInstructionsBtn = enterFunctionInstructionsBtn;
    this.enterSetSecurityCodeBtn = enterSetSecurityCodeBtn;
    this.enterUserProfileBtn = enterUserProfileBtn;
    this.enterVipHelpTextBtn = enterVipHelpTextBtn;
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
  public static FragmentEmergencySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmergencySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached. The addView below attaches it only
    // when attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_emergency_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree under rootView, so the ids need not be direct
   * children.
   */
  @NonNull
  public static FragmentEmergencySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id naming the first view that is
      // absent. If several are missing, only the earliest in this order is reported.
      id = R.id.enter_bind_glove_btn;
      LinearLayout enterBindGloveBtn = rootView.findViewById(id);
      if (enterBindGloveBtn == null) {
        break missingId;
      }

      id = R.id.enter_function_instructions_btn;
      LinearLayout enterFunctionInstructionsBtn = rootView.findViewById(id);
      if (enterFunctionInstructionsBtn == null) {
        break missingId;
      }

      id = R.id.enter_set_security_code_btn;
      LinearLayout enterSetSecurityCodeBtn = rootView.findViewById(id);
      if (enterSetSecurityCodeBtn == null) {
        break missingId;
      }

      id = R.id.enter_user_profile_btn;
      LinearLayout enterUserProfileBtn = rootView.findViewById(id);
      if (enterUserProfileBtn == null) {
        break missingId;
      }

      id = R.id.enter_vip_help_text_btn;
      LinearLayout enterVipHelpTextBtn = rootView.findViewById(id);
      if (enterVipHelpTextBtn == null) {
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

      // The cast throws ClassCastException when the root is not a ConstraintLayout; the id checks
      // above do not cover the root's type.
      return new FragmentEmergencySettingBinding((ConstraintLayout) rootView, enterBindGloveBtn,
          enterFunctionInstructionsBtn, enterSetSecurityCodeBtn, enterUserProfileBtn,
          enterVipHelpTextBtn, topBar, topBarBackBtn, topBarTitle);
    }
    // The resource name gives a readable id for the message. A failed bind surfaces only as this
    // exception, never as a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
