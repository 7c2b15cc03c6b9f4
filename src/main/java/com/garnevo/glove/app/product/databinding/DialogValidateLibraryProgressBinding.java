/*
 * Binds the dialog_validate_library_progress layout, rooted in a FrameLayout, to final references
 * for a cancel text, a progress text and a ProgressBar. bind checks the three ids in order and
 * throws a NullPointerException naming the first one absent. inflate only adds inflation and
 * optional attachment in front of bind.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class DialogValidateLibraryProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView validateCancel;

  @NonNull
  public final TextView validateProgressTv;

  @NonNull
  public final ProgressBar validateProgressbar;

  /**
   * Private; bind is the only caller, after confirming all three views exist.
   */
  private DialogValidateLibraryProgressBinding(@NonNull FrameLayout rootView,
      @NonNull TextView validateCancel, @NonNull TextView validateProgressTv,
      @NonNull ProgressBar validateProgressbar) {
    this.rootView = rootView;
    this.validateCancel = validateCancel;
    this.validateProgressTv = validateProgressTv;
    this.validateProgressbar = validateProgressbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogValidateLibraryProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the returned root has no parent, and the inflater does
    // not apply the layout params declared on the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogValidateLibraryProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_validate_library_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogValidateLibraryProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: with validate_cancel present but validate_progress_tv absent, the block exits on
    // the second check and validate_progressbar is never looked up.
    missingId: {
      id = R.id.validate_cancel;
      TextView validateCancel = rootView.findViewById(id);
      if (validateCancel == null) {
        break missingId;
      }

      id = R.id.validate_progress_tv;
      TextView validateProgressTv = rootView.findViewById(id);
      if (validateProgressTv == null) {
        break missingId;
      }

      id = R.id.validate_progressbar;
      ProgressBar validateProgressbar = rootView.findViewById(id);
      if (validateProgressbar == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; otherwise ClassCastException is thrown after
      // all lookups pass.
      return new DialogValidateLibraryProgressBinding((FrameLayout) rootView, validateCancel,
          validateProgressTv, validateProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
