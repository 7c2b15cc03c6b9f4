/*
 * Gives typed access to the views of the permission-request screen, whose root is a
 * ConstraintLayout. The inflate overloads create the layout and pass its root to bind. bind finds
 * six children by id and fails with a NullPointerException naming the first one that is missing.
 * The constructor is private, so no instance exists with an unset view.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class FragmentRequestPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApplyPermissions;

  @NonNull
  public final FrameLayout flTopTitle;

  @NonNull
  public final AppCompatImageView ivLocationStateIcon;

  @NonNull
  public final AppCompatImageView ivMicrophoneStateIcon;

  @NonNull
  public final AppCompatImageView ivStorageStateIcon;

  @NonNull
  public final LinearLayout llPermissionPanel;

  /**
   * Always the same object as rootView; bind assigns it from the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout qplContainer;

  private FragmentRequestPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApplyPermissions, @NonNull FrameLayout flTopTitle,
      @NonNull AppCompatImageView ivLocationStateIcon,
      @NonNull AppCompatImageView ivMicrophoneStateIcon,
      @NonNull AppCompatImageView ivStorageStateIcon, @NonNull LinearLayout llPermissionPanel,
      @NonNull ConstraintLayout qplContainer) {
    this.rootView = rootView;
    this.btnApplyPermissions = btnApplyPermissions;
    this.flTopTitle = flTopTitle;
    this.ivLocationStateIcon = ivLocationStateIcon;
    this.ivMicrophoneStateIcon = ivMicrophoneStateIcon;
    this.ivStorageStateIcon = ivStorageStateIcon;
    this.llPermissionPanel = llPermissionPanel;
    this.qplContainer = qplContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root comes back, then added to the parent by
    // hand; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_request_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order; the three state icons are bound as AppCompatImageView, so each must
   * be that type or a subclass in the layout.
   */
  @NonNull
  public static FragmentRequestPermissionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnApplyPermissions;
      Button btnApplyPermissions = rootView.findViewById(id);
      if (btnApplyPermissions == null) {
        break missingId;
      }

      id = R.id.flTopTitle;
      FrameLayout flTopTitle = rootView.findViewById(id);
      if (flTopTitle == null) {
        break missingId;
      }

      id = R.id.ivLocationStateIcon;
      AppCompatImageView ivLocationStateIcon = rootView.findViewById(id);
      if (ivLocationStateIcon == null) {
        break missingId;
      }

      id = R.id.ivMicrophoneStateIcon;
      AppCompatImageView ivMicrophoneStateIcon = rootView.findViewById(id);
      if (ivMicrophoneStateIcon == null) {
        break missingId;
      }

      id = R.id.ivStorageStateIcon;
      AppCompatImageView ivStorageStateIcon = rootView.findViewById(id);
      if (ivStorageStateIcon == null) {
        break missingId;
      }

      id = R.id.llPermissionPanel;
      LinearLayout llPermissionPanel = rootView.findViewById(id);
      if (llPermissionPanel == null) {
        break missingId;
      }

      // No lookup here: the root is the container, so this step cannot break out, and a root that
      // is not a ConstraintLayout fails with ClassCastException after the six checks above pass.
      ConstraintLayout qplContainer = (ConstraintLayout) rootView;

      return new FragmentRequestPermissionsBinding((ConstraintLayout) rootView, btnApplyPermissions,
          flTopTitle, ivLocationStateIcon, ivMicrophoneStateIcon, ivStorageStateIcon,
          llPermissionPanel, qplContainer);
    }
    // For example, if ivStorageStateIcon were absent, id would still hold R.id.ivStorageStateIcon
    // and the message would end with id/ivStorageStateIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
