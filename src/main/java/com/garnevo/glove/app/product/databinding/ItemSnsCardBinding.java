/*
 * Binds the item_sns_card layout, a LinearLayout root holding a CardView and an ImageView. The
 * inflate overloads build the view tree and pass it to bind. bind looks up both children and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class ItemSnsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView containerCardView;

  @NonNull
  public final ImageView contentIv;

  private ItemSnsCardBinding(@NonNull LinearLayout rootView, @NonNull CardView containerCardView,
      @NonNull ImageView contentIv) {
    this.rootView = rootView;
    this.containerCardView = containerCardView;
    this.contentIv = contentIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSnsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout parameters to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSnsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters. When attachToParent is true the
    // view is then added by hand, so the parent must be non-null.
    View root = inflater.inflate(R.layout.item_sns_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSnsCardBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order and id is updated before each one, so when both views are missing
    // the message names container_cardView.
    missingId: {
      id = R.id.container_cardView;
      CardView containerCardView = rootView.findViewById(id);
      if (containerCardView == null) {
        break missingId;
      }

      id = R.id.content_iv;
      ImageView contentIv = rootView.findViewById(id);
      if (contentIv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ItemSnsCardBinding((LinearLayout) rootView, containerCardView, contentIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
