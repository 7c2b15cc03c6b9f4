/*
 * Binds the dialog_apk_download_progress layout, a LinearLayout root holding a ProgressBar and a
 * percent TextView. bind finds both children once, so later code reaches them through the fields
 * without repeated lookups.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class DialogApkDownloadProgressBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, matching the narrowed return type of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final TextView downloadProgressPercent;

  private DialogApkDownloadProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar downloadProgressBar, @NonNull TextView downloadProgressPercent) {
    this.rootView = rootView;
    this.downloadProgressBar = downloadProgressBar;
    this.downloadProgressPercent = downloadProgressPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApkDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApkDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached. If attachToParent is true, addView attaches it, and parent
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_apk_download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApkDownloadProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // download_progress_bar is checked before download_progress_percent, so a layout missing
      // both reports the progress bar.
      id = R.id.download_progress_bar;
      ProgressBar downloadProgressBar = rootView.findViewById(id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.download_progress_percent;
      TextView downloadProgressPercent = rootView.findViewById(id);
      if (downloadProgressPercent == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout-rooted bindings above, this cast requires a LinearLayout root
      // and throws ClassCastException otherwise.
      return new DialogApkDownloadProgressBinding((LinearLayout) rootView, downloadProgressBar,
          downloadProgressPercent);
    }
    // Only reached after a break; the id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
