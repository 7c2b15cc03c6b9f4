/*
 * Wraps the inflated fragment_manage_library view tree in an object whose five public final fields
 * hold its looked-up child views, with the root kept private behind getRoot. Callers either go
 * through one of the two inflate methods, both of which end in bind, or pass an already inflated
 * tree straight to bind. bind resolves every id before the private constructor runs, so an
 * instance exists only when all five views were found. A missing view surfaces instead as a
 * NullPointerException naming that id.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class FragmentManageLibraryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout downloadedLibraryContainer;

  @NonNull
  public final ImageButton manageBackIb;

  @NonNull
  public final LinearLayout notDownloadLibraryContainer;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView topBarTitle;

  private FragmentManageLibraryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout downloadedLibraryContainer, @NonNull ImageButton manageBackIb,
      @NonNull LinearLayout notDownloadLibraryContainer, @NonNull ConstraintLayout topBar,
      @NonNull TextView topBarTitle) {
    this.rootView = rootView;
    this.downloadedLibraryContainer = downloadedLibraryContainer;
    this.manageBackIb = manageBackIb;
    this.notDownloadLibraryContainer = notDownloadLibraryContainer;
    this.topBar = topBar;
    this.topBarTitle = topBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params can be built from it, while
    // attaching is always left to the next step; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_manage_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageLibraryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.downloaded_library_container;
      LinearLayout downloadedLibraryContainer = rootView.findViewById(id);
      if (downloadedLibraryContainer == null) {
        break missingId;
      }

      id = R.id.manage_back_ib;
      ImageButton manageBackIb = rootView.findViewById(id);
      if (manageBackIb == null) {
        break missingId;
      }

      id = R.id.not_download_library_container;
      LinearLayout notDownloadLibraryContainer = rootView.findViewById(id);
      if (notDownloadLibraryContainer == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_bar_title;
      TextView topBarTitle = rootView.findViewById(id);
      if (topBarTitle == null) {
        break missingId;
      }

      // The root is cast, so a rootView that is not a LinearLayout fails here with a
      // ClassCastException even after every lookup succeeded.
      return new FragmentManageLibraryBinding((LinearLayout) rootView,
          downloadedLibraryContainer, manageBackIb, notDownloadLibraryContainer, topBar,
          topBarTitle);
    }
    // Reached only through a break, with id still holding the lookup that returned null;
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
