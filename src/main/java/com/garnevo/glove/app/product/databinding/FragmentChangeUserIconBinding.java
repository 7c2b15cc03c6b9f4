/*
 * Turns the change-user-icon layout into a holder of typed view references. inflate builds the
 * tree from R.layout.fragment_change_user_icon and passes the root to bind. bind finds each of the
 * five required children by id, in order, and either returns a holder or throws, naming the first
 * one not found. The holder only locates views. The RecyclerView gets no adapter or layout manager
 * here, so a caller must set them up.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;
import com.garnevo.glove.app.product.widget.CustomImageView;

public final class FragmentChangeUserIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView baseLine;

  @NonNull
  public final ImageButton topBarBackIb;

  @NonNull
  public final TextView uploadIconTv;

  /**
   * Looked up as the app's own CustomImageView, so the view with this id in the layout must be
   * that class or a subclass.
   */
  @NonNull
  public final CustomImageView userIconIv;

  @NonNull
  public final RecyclerView userIconRecycler;

  /**
   * Private and only called by bind once every lookup succeeded, so each public field is non-null.
   */
  private FragmentChangeUserIconBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView baseLine, @NonNull ImageButton topBarBackIb,
      @NonNull TextView uploadIconTv, @NonNull CustomImageView userIconIv,
      @NonNull RecyclerView userIconRecycler) {
    this.rootView = rootView;
    this.baseLine = baseLine;
    this.topBarBackIb = topBarBackIb;
    this.uploadIconTv = uploadIconTv;
    this.userIconIv = userIconIv;
    this.userIconRecycler = userIconRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeUserIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeUserIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so that it returns the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null, because the root is then added to it
    // explicitly.
    View root = inflater.inflate(R.layout.fragment_change_user_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeUserIconBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.base_line;
      ImageView baseLine = rootView.findViewById(id);
      if (baseLine == null) {
        break missingId;
      }

      id = R.id.top_bar_back_ib;
      ImageButton topBarBackIb = rootView.findViewById(id);
      if (topBarBackIb == null) {
        break missingId;
      }

      id = R.id.upload_icon_tv;
      TextView uploadIconTv = rootView.findViewById(id);
      if (uploadIconTv == null) {
        break missingId;
      }

      id = R.id.user_icon_iv;
      CustomImageView userIconIv = rootView.findViewById(id);
      if (userIconIv == null) {
        break missingId;
      }

      id = R.id.user_icon_recycler;
      RecyclerView userIconRecycler = rootView.findViewById(id);
      if (userIconRecycler == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A layout with a different root type throws
      // ClassCastException here, even when all five children were found.
      return new FragmentChangeUserIconBinding((LinearLayout) rootView, baseLine, topBarBackIb,
          uploadIconTv, userIconIv, userIconRecycler);
    }
    // For example, a layout lacking the list yields a message ending in id/user_icon_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
