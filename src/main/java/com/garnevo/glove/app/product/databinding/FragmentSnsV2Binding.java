/*
 * Holds the nine required child views of the fragment_sns_v2 layout, whose root is a FrameLayout,
 * among them a SNSWebView, a SwipeRefreshLayout, a ProgressBar and a constraint Group. Callers
 * either inflate through one of the two overloads or bind an existing hierarchy, and both paths
 * reach bind, which does every lookup before building the object. Because the constructor is
 * private and bind throws on the first absent id, every instance has all nine fields non-null.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;
import com.garnevo.glove.app.product.widget.SNSWebView;

public final class FragmentSnsV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView copyCustomerService;

  @NonNull
  public final TextView copyCustomerServiceName;

  @NonNull
  public final TextView copyCustomerServiceTips;

  @NonNull
  public final ImageView copyCustomerServiceWeixinLogo;

  @NonNull
  public final Group customerServiceGroup;

  @NonNull
  public final ProgressBar snsProgressBar;

  @NonNull
  public final SwipeRefreshLayout snsRefreshSrl;

  @NonNull
  public final SNSWebView snsWebView;

  @NonNull
  public final FrameLayout videoFullScreenFl;

  /**
   * Only reached from bind after every lookup has succeeded, so it stores the references without
   * checking them again.
   */
  private FragmentSnsV2Binding(@NonNull FrameLayout rootView,
      @NonNull TextView copyCustomerService, @NonNull TextView copyCustomerServiceName,
      @NonNull TextView copyCustomerServiceTips, @NonNull ImageView copyCustomerServiceWeixinLogo,
      @NonNull Group customerServiceGroup, @NonNull ProgressBar snsProgressBar,
      @NonNull SwipeRefreshLayout snsRefreshSrl, @NonNull SNSWebView snsWebView,
      @NonNull FrameLayout videoFullScreenFl) {
    this.rootView = rootView;
    this.copyCustomerService = copyCustomerService;
    this.copyCustomerServiceName = copyCustomerServiceName;
    this.copyCustomerServiceTips = copyCustomerServiceTips;
    this.copyCustomerServiceWeixinLogo = copyCustomerServiceWeixinLogo;
    this.customerServiceGroup = customerServiceGroup;
    this.snsProgressBar = snsProgressBar;
    this.snsRefreshSrl = snsRefreshSrl;
    this.snsWebView = snsWebView;
    this.videoFullScreenFl = videoFullScreenFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSnsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container: the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSnsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachment is asked for it happens through
    // addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_sns_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSnsV2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.copy_customer_service;
      TextView copyCustomerService = rootView.findViewById(id);
      if (copyCustomerService == null) {
        break missingId;
      }

      id = R.id.copy_customer_service_name;
      TextView copyCustomerServiceName = rootView.findViewById(id);
      if (copyCustomerServiceName == null) {
        break missingId;
      }

      id = R.id.copy_customer_service_tips;
      TextView copyCustomerServiceTips = rootView.findViewById(id);
      if (copyCustomerServiceTips == null) {
        break missingId;
      }

      id = R.id.copy_customer_service_weixin_logo;
      ImageView copyCustomerServiceWeixinLogo = rootView.findViewById(id);
      if (copyCustomerServiceWeixinLogo == null) {
        break missingId;
      }

      id = R.id.customer_service_group;
      // Group extends View through ConstraintLayout's helper class, so findViewById returns it and
      // it is checked like the visible views.
      Group customerServiceGroup = rootView.findViewById(id);
      if (customerServiceGroup == null) {
        break missingId;
      }

      id = R.id.sns_progress_bar;
      ProgressBar snsProgressBar = rootView.findViewById(id);
      if (snsProgressBar == null) {
        break missingId;
      }

      id = R.id.sns_refresh_srl;
      SwipeRefreshLayout snsRefreshSrl = rootView.findViewById(id);
      if (snsRefreshSrl == null) {
        break missingId;
      }

      id = R.id.sns_web_view;
      // The local is declared as the app's SNSWebView, so the view under this id must be that
      // class or a subclass; a plain WebView would fail with ClassCastException at this assignment
      // instead of taking the missingId path.
      SNSWebView snsWebView = rootView.findViewById(id);
      if (snsWebView == null) {
        break missingId;
      }

      id = R.id.video_full_screen_fl;
      FrameLayout videoFullScreenFl = rootView.findViewById(id);
      if (videoFullScreenFl == null) {
        break missingId;
      }

      // The root cast needs a FrameLayout root, and the arguments must follow the constructor's
      // parameter order, since several neighbours share the type TextView and a swap would still
      // compile.
      return new FragmentSnsV2Binding((FrameLayout) rootView, copyCustomerService,
          copyCustomerServiceName, copyCustomerServiceTips, copyCustomerServiceWeixinLogo,
          customerServiceGroup, snsProgressBar, snsRefreshSrl, snsWebView, videoFullScreenFl);
    }
    // Example: if the first eight lookups succeed and video_full_screen_fl is absent, id still
    // holds that id here and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
