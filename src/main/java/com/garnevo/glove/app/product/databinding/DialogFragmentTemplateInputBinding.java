/*
 * Binds the dialog_fragment_template_input layout under a ConstraintLayout root: an EditText for
 * template text, a length TextView, an ensure TextView, a baseline ImageView and a nested
 * ConstraintLayout input container. Callers inflate it or wrap an existing view with bind. bind
 * resolves the five children in order and stores them in final fields. A layout missing any one of
 * them yields a NullPointerException naming that id instead of a binding.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class DialogFragmentTemplateInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView baseLine;

  @NonNull
  public final TextView ensureBtn;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final TextView inputLengthTv;

  /**
   * Typed as EditText, so callers can read and change the entered text without a cast.
   */
  @NonNull
  public final EditText templateInputEt;

  private DialogFragmentTemplateInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView baseLine, @NonNull TextView ensureBtn,
      @NonNull ConstraintLayout inputContainer, @NonNull TextView inputLengthTv,
      @NonNull EditText templateInputEt) {
    this.rootView = rootView;
    this.baseLine = baseLine;
    this.ensureBtn = ensureBtn;
    this.inputContainer = inputContainer;
    this.inputLengthTv = inputLengthTv;
    this.templateInputEt = templateInputEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentTemplateInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentTemplateInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. With attachToParent true, the root is added by addView, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.dialog_fragment_template_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentTemplateInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order is base_line, ensure_btn, input_container, input_length_tv, template_input_et. For
      // example, with only template_input_et missing, four lookups succeed and the fifth breaks
      // with id set to it.
      id = R.id.base_line;
      ImageView baseLine = rootView.findViewById(id);
      if (baseLine == null) {
        break missingId;
      }

      id = R.id.ensure_btn;
      TextView ensureBtn = rootView.findViewById(id);
      if (ensureBtn == null) {
        break missingId;
      }

      id = R.id.input_container;
      ConstraintLayout inputContainer = rootView.findViewById(id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.input_length_tv;
      TextView inputLengthTv = rootView.findViewById(id);
      if (inputLengthTv == null) {
        break missingId;
      }

      id = R.id.template_input_et;
      EditText templateInputEt = rootView.findViewById(id);
      if (templateInputEt == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new DialogFragmentTemplateInputBinding((ConstraintLayout) rootView, baseLine, ensureBtn,
          inputContainer, inputLengthTv, templateInputEt);
    }
    // The message names the resource of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
