/*
 * Binds the control_text_input layout, a ConstraintLayout with an EditText and a send Button.
 * inflate inflates without attaching, adds the root to parent only on request, then calls bind,
 * which checks text_input_et and then text_input_send and throws with the first missing id's name.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class ControlTextInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText textInputEt;

  @NonNull
  public final Button textInputSend;

  private ControlTextInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText textInputEt, @NonNull Button textInputSend) {
    this.rootView = rootView;
    this.textInputEt = textInputEt;
    this.textInputSend = textInputSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies parent for layout params but never lets the inflater attach, so the root returned
    // is this layout's own view.
    View root = inflater.inflate(R.layout.control_text_input, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlTextInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup so the error path below knows which view was missing; if
      // neither view exists, text_input_et is reported because it is checked first.
      id = R.id.text_input_et;
      EditText textInputEt = rootView.findViewById(id);
      if (textInputEt == null) {
        break missingId;
      }

      id = R.id.text_input_send;
      Button textInputSend = rootView.findViewById(id);
      if (textInputSend == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout, or it throws ClassCastException.
      return new ControlTextInputBinding((ConstraintLayout) rootView, textInputEt, textInputSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
