/*
 * Gives typed access to the views of the fragment_sync_data_v2 layout: a ConstraintLayout root
 * holding two ImageViews, a ProgressBar and a TextView. Both inflate overloads inflate the layout
 * detached, add it to the parent only when asked, and pass the root to bind. bind looks the four
 * children up by id in a fixed order and returns a binding holding all of them, or throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class FragmentSyncDataV2Binding implements ViewBinding {
  /**
   * The same view that bind was given, handed back by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loadingAnim;

  @NonNull
  public final ImageView syncDataLogo;

  @NonNull
  public final ProgressBar syncDataProgressBar;

  @NonNull
  public final TextView syncDataProgressInfo;

  private FragmentSyncDataV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView loadingAnim,
      @NonNull ImageView syncDataLogo, @NonNull ProgressBar syncDataProgressBar,
      @NonNull TextView syncDataProgressInfo) {
    this.rootView = rootView;
    this.loadingAnim = loadingAnim;
    this.syncDataLogo = syncDataLogo;
    this.syncDataProgressBar = syncDataProgressBar;
    this.syncDataProgressInfo = syncDataProgressInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyncDataV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyncDataV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs, while a non-null
    // parent still supplies layout params; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_sync_data_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyncDataV2Binding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so it names the missing one on failure
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it, so only a
    // complete set of views reaches the return inside.
    missingId: {
      id = R.id.loading_anim;
      ImageView loadingAnim = rootView.findViewById(id);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.sync_data_logo;
      ImageView syncDataLogo = rootView.findViewById(id);
      if (syncDataLogo == null) {
        break missingId;
      }

      id = R.id.sync_data_progress_bar;
      ProgressBar syncDataProgressBar = rootView.findViewById(id);
      if (syncDataProgressBar == null) {
        break missingId;
      }

      id = R.id.sync_data_progress_info;
      TextView syncDataProgressInfo = rootView.findViewById(id);
      if (syncDataProgressInfo == null) {
        break missingId;
      }

      return new FragmentSyncDataV2Binding((ConstraintLayout) rootView, loadingAnim, syncDataLogo,
          syncDataProgressBar, syncDataProgressInfo);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
