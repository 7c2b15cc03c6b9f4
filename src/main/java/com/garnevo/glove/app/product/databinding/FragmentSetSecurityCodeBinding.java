/*
 * Binds the security code entry screen. inflate builds the tree from its layout resource and
 * passes the root to bind, which finds eight required child views by ID under a ConstraintLayout
 * root, among them four code input fields held as separate fields rather than as an array. A
 * binding is returned only if every lookup succeeds; otherwise bind throws an exception naming the
 * first ID it could not find.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class FragmentSetSecurityCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four input fields are separate fields, so code that walks them in order must name each one
   * in turn.
   */
  @NonNull
  public final EditText inputSecurityCodeEditText1;

  @NonNull
  public final EditText inputSecurityCodeEditText2;

  @NonNull
  public final EditText inputSecurityCodeEditText3;

  @NonNull
  public final EditText inputSecurityCodeEditText4;

  @NonNull
  public final TextView setSecurityCodeInputTips;

  /**
   * Every lookup searches from rootView, so finding these top bar views does not depend on how
   * they are nested in the layout.
   */
  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ImageButton topBarBackBtn;

  @NonNull
  public final TextView topBarTitle;

  private FragmentSetSecurityCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText inputSecurityCodeEditText1, @NonNull EditText inputSecurityCodeEditText2,
      @NonNull EditText inputSecurityCodeEditText3, @NonNull EditText inputSecurityCodeEditText4,
      @NonNull TextView setSecurityCodeInputTips, @NonNull ConstraintLayout topBar,
      @NonNull ImageButton topBarBackBtn, @NonNull TextView topBarTitle) {
    this.rootView = rootView;
    this.inputSecurityCodeEditText1 = inputSecurityCodeEditText1;
    this.inputSecurityCodeEditText2 = inputSecurityCodeEditText2;
    this.inputSecurityCodeEditText3 = inputSecurityCodeEditText3;
    this.inputSecurityCodeEditText4 = inputSecurityCodeEditText4;
    this.setSecurityCodeInputTips = setSecurityCodeInputTips;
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
  public static FragmentSetSecurityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout parameters and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetSecurityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here. Attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_set_security_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetSecurityCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id still holding the ID just tried. Example: if only
    // input_security_code_editText_3 is absent, the first two lookups succeed and the message
    // names that third field's resource.
    missingId: {
      id = R.id.input_security_code_editText_1;
      EditText inputSecurityCodeEditText1 = rootView.findViewById(id);
      if (inputSecurityCodeEditText1 == null) {
        break missingId;
      }

      id = R.id.input_security_code_editText_2;
      EditText inputSecurityCodeEditText2 = rootView.findViewById(id);
      if (inputSecurityCodeEditText2 == null) {
        break missingId;
      }

      id = R.id.input_security_code_editText_3;
      EditText inputSecurityCodeEditText3 = rootView.findViewById(id);
      if (inputSecurityCodeEditText3 == null) {
        break missingId;
      }

      id = R.id.input_security_code_editText_4;
      EditText inputSecurityCodeEditText4 = rootView.findViewById(id);
      if (inputSecurityCodeEditText4 == null) {
        break missingId;
      }

      id = R.id.set_security_code_input_tips;
      TextView setSecurityCodeInputTips = rootView.findViewById(id);
      if (setSecurityCodeInputTips == null) {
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

      // The cast requires a ConstraintLayout root; the private constructor only stores the
      // references it is given.
      return new FragmentSetSecurityCodeBinding((ConstraintLayout) rootView,
          inputSecurityCodeEditText1, inputSecurityCodeEditText2, inputSecurityCodeEditText3,
          inputSecurityCodeEditText4, setSecurityCodeInputTips, topBar, topBarBackBtn, topBarTitle);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
