/*
 * Binds the control_welcome_notice layout: a plain View used as background plus a title TextView
 * and a content TextView, under a ConstraintLayout root. The inflate overloads create the view
 * tree and hand it to bind. bind resolves the three children in order and either returns a binding
 * holding all of them or throws, naming the first one it could not find.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class ControlWelcomeNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods for the background.
   */
  @NonNull
  public final View welcomeNoticeBg;

  @NonNull
  public final TextView welcomeNoticeContent;

  @NonNull
  public final TextView welcomeNoticeTitle;

  private ControlWelcomeNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View welcomeNoticeBg, @NonNull TextView welcomeNoticeContent,
      @NonNull TextView welcomeNoticeTitle) {
    this.rootView = rootView;
    this.welcomeNoticeBg = welcomeNoticeBg;
    this.welcomeNoticeContent = welcomeNoticeContent;
    this.welcomeNoticeTitle = welcomeNoticeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlWelcomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlWelcomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. With attachToParent true, the root is added to a parent that must
    // not be null.
    View root = inflater.inflate(R.layout.control_welcome_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlWelcomeNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order here is background, content, title. If both content and title are absent, the
      // message names welcome_notice_content.
      id = R.id.welcome_notice_bg;
      View welcomeNoticeBg = rootView.findViewById(id);
      if (welcomeNoticeBg == null) {
        break missingId;
      }

      id = R.id.welcome_notice_content;
      TextView welcomeNoticeContent = rootView.findViewById(id);
      if (welcomeNoticeContent == null) {
        break missingId;
      }

      id = R.id.welcome_notice_title;
      TextView welcomeNoticeTitle = rootView.findViewById(id);
      if (welcomeNoticeTitle == null) {
        break missingId;
      }

      // The cast requires the inflated top view to be a ConstraintLayout.
      return new ControlWelcomeNoticeBinding((ConstraintLayout) rootView, welcomeNoticeBg,
          welcomeNoticeContent, welcomeNoticeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
