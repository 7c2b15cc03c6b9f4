/*
 * Binds item_history_search_result, a ConstraintLayout root with four required TextViews. inflate
 * creates the tree and calls bind. bind looks each id up in field order and throws
 * NullPointerException naming the first absent one. A returned instance therefore always holds all
 * five references.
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

public final class ItemHistorySearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView itemType;

  @NonNull
  public final TextView profilePhotoIv;

  @NonNull
  public final TextView timeTv;

  private ItemHistorySearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTv, @NonNull TextView itemType, @NonNull TextView profilePhotoIv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.itemType = itemType;
    this.profilePhotoIv = profilePhotoIv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistorySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached row without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistorySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches through addView, so bind gets the row's own root; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_history_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistorySearchResultBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it identifies the first view that was
    // not found.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.item_type;
      TextView itemType = rootView.findViewById(id);
      if (itemType == null) {
        break missingId;
      }

      id = R.id.profile_photo_Iv;
      // Here profile_photo_Iv is read as a TextView, whereas the chat sign item binds that id to a
      // CustomImageView. A view of another type under this id in this layout throws
      // ClassCastException.
      TextView profilePhotoIv = rootView.findViewById(id);
      if (profilePhotoIv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ItemHistorySearchResultBinding((ConstraintLayout) rootView, contentTv, itemType,
          profilePhotoIv, timeTv);
    }
    // Converts the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
