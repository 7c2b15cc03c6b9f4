/*
 * Binds item_chat_sign, a ConstraintLayout root with five required children. Its profile photo is
 * a CustomImageView, where the text and voice item bindings use a TextView. Callers either call
 * inflate, which inflates and then calls bind, or call bind on an existing tree. bind checks the
 * five ids in field order and stops at the first one not found, throwing NullPointerException with
 * that id's resource name.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;
import com.garnevo.glove.app.product.widget.CustomImageView;

public final class ItemChatSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ProgressBar pbAudioProgress;

  @NonNull
  public final ConstraintLayout profilePhotoContainer;

  @NonNull
  public final CustomImageView profilePhotoIv;

  @NonNull
  public final TextView timeTv;

  private ItemChatSignBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentTv,
      @NonNull ProgressBar pbAudioProgress, @NonNull ConstraintLayout profilePhotoContainer,
      @NonNull CustomImageView profilePhotoIv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.pbAudioProgress = pbAudioProgress;
    this.profilePhotoContainer = profilePhotoContainer;
    this.profilePhotoIv = profilePhotoIv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent explicitly, so bind receives the row's own root;
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSignBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first absent view, and
    // the views after it are not checked.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.pb_audio_progress;
      ProgressBar pbAudioProgress = rootView.findViewById(id);
      if (pbAudioProgress == null) {
        break missingId;
      }

      id = R.id.profile_photo_container;
      ConstraintLayout profilePhotoContainer = rootView.findViewById(id);
      if (profilePhotoContainer == null) {
        break missingId;
      }

      id = R.id.profile_photo_Iv;
      // The generic findViewById result is assigned to CustomImageView. If the view under
      // profile_photo_Iv has another type, this fails with ClassCastException instead of the
      // missing-view error.
      CustomImageView profilePhotoIv = rootView.findViewById(id);
      if (profilePhotoIv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after all five
      // lookups have succeeded.
      return new ItemChatSignBinding((ConstraintLayout) rootView, contentTv, pbAudioProgress,
          profilePhotoContainer, profilePhotoIv, timeTv);
    }
    // getResourceName turns the stored int id into a readable name, so the message for an absent
    // progress bar ends in "id/pb_audio_progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
