/*
 * Collects final references to the thirteen views of the dialog_user_unregistration layout under
 * its LinearLayout root. These are two button containers, confirm, negative and positive text
 * views, a split-line image, a verification-code edit field and label, and two ConstraintLayout
 * groups: progress_1 with a title and message, and progress_2 with a title. inflate builds the
 * tree and defers to bind, which looks up each id in turn and returns a holder only when all
 * thirteen are present. The first absent id aborts the search with a NullPointerException carrying
 * its resource name, so later ids are never checked.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class DialogUserUnregistrationBinding implements ViewBinding {
  /**
   * The root view returned by getRoot; it is the same object that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout unregistrationButtonContainer;

  @NonNull
  public final TextView unregistrationConfirmBtn;

  @NonNull
  public final ImageView unregistrationMiddleSplitLine;

  @NonNull
  public final TextView unregistrationNegativeBtn;

  @NonNull
  public final TextView unregistrationPositiveBtn;

  @NonNull
  public final ConstraintLayout unregistrationProgress1;

  @NonNull
  public final TextView unregistrationProgress1Message;

  @NonNull
  public final TextView unregistrationProgress1Title;

  @NonNull
  public final ConstraintLayout unregistrationProgress2;

  @NonNull
  public final TextView unregistrationProgress2Title;

  @NonNull
  public final EditText verificationCodeEt;

  @NonNull
  public final TextView verificationCodeTv;

  /**
   * Takes all thirteen views in the order bind finds them. Being private, it ensures no instance
   * exists with an unchecked or null reference.
   */
  private DialogUserUnregistrationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonContainer,
      @NonNull LinearLayout unregistrationButtonContainer,
      @NonNull TextView unregistrationConfirmBtn,
      @NonNull ImageView unregistrationMiddleSplitLine,
      @NonNull TextView unregistrationNegativeBtn,
      @NonNull TextView unregistrationPositiveBtn,
      @NonNull ConstraintLayout unregistrationProgress1,
      @NonNull TextView unregistrationProgress1Message,
      @NonNull TextView unregistrationProgress1Title,
      @NonNull ConstraintLayout unregistrationProgress2,
      @NonNull TextView unregistrationProgress2Title, @NonNull EditText verificationCodeEt,
      @NonNull TextView verificationCodeTv) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.unregistrationButtonContainer = unregistrationButtonContainer;
    this.unregistrationConfirmBtn = unregistrationConfirmBtn;
    this.unregistrationMiddleSplitLine = unregistrationMiddleSplitLine;
    this.unregistrationNegativeBtn = unregistrationNegativeBtn;
    this.unregistrationPositiveBtn = unregistrationPositiveBtn;
    this.unregistrationProgress1 = unregistrationProgress1;
    this.unregistrationProgress1Message = unregistrationProgress1Message;
    this.unregistrationProgress1Title = unregistrationProgress1Title;
    this.unregistrationProgress2 = unregistrationProgress2;
    this.unregistrationProgress2Title = unregistrationProgress2Title;
    this.verificationCodeEt = verificationCodeEt;
    this.verificationCodeTv = verificationCodeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserUnregistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment; the caller must place
    // getRoot into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserUnregistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with false lets LayoutInflater build layout params for that
    // parent without attaching. The separate addView keeps the inflated root as the value handed
    // to bind, instead of the parent that an attaching inflate returns.
    View root = inflater.inflate(R.layout.dialog_user_unregistration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserUnregistrationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Thirteen lookups run in declaration order. For example, a layout missing both
    // unregistration_progress_2 and verification_code_et breaks out at unregistration_progress_2
    // and reports only that name, leaving later ids unchecked.
    missingId: {
      id = R.id.button_container;
      LinearLayout buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.unregistration_button_container;
      LinearLayout unregistrationButtonContainer = rootView.findViewById(id);
      if (unregistrationButtonContainer == null) {
        break missingId;
      }

      id = R.id.unregistration_confirm_btn;
      TextView unregistrationConfirmBtn = rootView.findViewById(id);
      if (unregistrationConfirmBtn == null) {
        break missingId;
      }

      id = R.id.unregistration_middle_split_line;
      ImageView unregistrationMiddleSplitLine = rootView.findViewById(id);
      if (unregistrationMiddleSplitLine == null) {
        break missingId;
      }

      id = R.id.unregistration_negative_btn;
      TextView unregistrationNegativeBtn = rootView.findViewById(id);
      if (unregistrationNegativeBtn == null) {
        break missingId;
      }

      id = R.id.unregistration_positive_btn;
      TextView unregistrationPositiveBtn = rootView.findViewById(id);
      if (unregistrationPositiveBtn == null) {
        break missingId;
      }

      id = R.id.unregistration_progress_1;
      ConstraintLayout unregistrationProgress1 = rootView.findViewById(id);
      if (unregistrationProgress1 == null) {
        break missingId;
      }

      id = R.id.unregistration_progress_1_message;
      TextView unregistrationProgress1Message = rootView.findViewById(id);
      if (unregistrationProgress1Message == null) {
        break missingId;
      }

      id = R.id.unregistration_progress_1_title;
      TextView unregistrationProgress1Title = rootView.findViewById(id);
      if (unregistrationProgress1Title == null) {
        break missingId;
      }

      id = R.id.unregistration_progress_2;
      ConstraintLayout unregistrationProgress2 = rootView.findViewById(id);
      if (unregistrationProgress2 == null) {
        break missingId;
      }

      id = R.id.unregistration_progress_2_title;
      TextView unregistrationProgress2Title = rootView.findViewById(id);
      if (unregistrationProgress2Title == null) {
        break missingId;
      }

      id = R.id.verification_code_et;
      // The EditText type is enforced by an implicit cast; a non-EditText view under this id
      // throws ClassCastException rather than the missing-view exception.
      EditText verificationCodeEt = rootView.findViewById(id);
      if (verificationCodeEt == null) {
        break missingId;
      }

      id = R.id.verification_code_tv;
      TextView verificationCodeTv = rootView.findViewById(id);
      if (verificationCodeTv == null) {
        break missingId;
      }

      // Reached only once every local is non-null; the LinearLayout cast then requires the
      // layout's root to be that class.
      return new DialogUserUnregistrationBinding((LinearLayout) rootView, buttonContainer,
          unregistrationButtonContainer, unregistrationConfirmBtn, unregistrationMiddleSplitLine,
          unregistrationNegativeBtn, unregistrationPositiveBtn, unregistrationProgress1,
          unregistrationProgress1Message, unregistrationProgress1Title, unregistrationProgress2,
          unregistrationProgress2Title, verificationCodeEt, verificationCodeTv);
    }
    // getResourceName returns the package-qualified name in package:type/entry form, so the
    // message identifies which of the thirteen views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
