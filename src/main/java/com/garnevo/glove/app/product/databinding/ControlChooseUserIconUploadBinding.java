/*
 * Binds the control_choose_user_icon_upload layout: a LinearLayout root with three required text
 * views for album, cancel and photo actions. Either inflate overload creates the tree unattached
 * and passes it to bind. bind checks the three ids in album, cancel, photo order and throws on the
 * first one missing.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class ControlChooseUserIconUploadBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView albumActionTv;

  @NonNull
  public final TextView cancelActionTv;

  @NonNull
  public final TextView photoActionTv;

  /**
   * Fields are final and assigned once here, so the references never change after bind returns.
   */
  private ControlChooseUserIconUploadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView albumActionTv, @NonNull TextView cancelActionTv,
      @NonNull TextView photoActionTv) {
    this.rootView = rootView;
    this.albumActionTv = albumActionTv;
    this.cancelActionTv = cancelActionTv;
    this.photoActionTv = photoActionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlChooseUserIconUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChooseUserIconUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; addView below performs the attachment and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.control_choose_user_icon_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChooseUserIconUploadBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block and report that view's id.
    int id;
    // If album_action_tv is present but cancel_action_tv is not, the break leaves id at
    // R.id.cancel_action_tv and photo_action_tv is never searched.
    missingId: {
      id = R.id.album_action_tv;
      TextView albumActionTv = rootView.findViewById(id);
      if (albumActionTv == null) {
        break missingId;
      }

      id = R.id.cancel_action_tv;
      TextView cancelActionTv = rootView.findViewById(id);
      if (cancelActionTv == null) {
        break missingId;
      }

      id = R.id.photo_action_tv;
      TextView photoActionTv = rootView.findViewById(id);
      if (photoActionTv == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException for any other root type.
      return new ControlChooseUserIconUploadBinding((LinearLayout) rootView, albumActionTv,
          cancelActionTv, photoActionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
