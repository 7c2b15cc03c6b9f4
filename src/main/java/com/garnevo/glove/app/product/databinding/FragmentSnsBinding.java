/*
 * Wraps an inflated fragment_sns layout, whose root is a LinearLayout, and exposes three required
 * child views as final fields so callers need no findViewById calls of their own. Both inflate
 * overloads end in bind, and bind is the only place an instance is built. bind also works on a
 * hierarchy inflated elsewhere. It throws rather than return a binding with a view missing.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class FragmentSnsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView containerCardView;

  @NonNull
  public final TextView learnMoreTv;

  @NonNull
  public final RecyclerView snsRecyclerView;

  private FragmentSnsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView containerCardView, @NonNull TextView learnMoreTv,
      @NonNull RecyclerView snsRecyclerView) {
    this.rootView = rootView;
    this.containerCardView = containerCardView;
    this.learnMoreTv = learnMoreTv;
    this.snsRecyclerView = snsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but is not allowed to attach, so the root keeps the parent's
    // layout params while this method decides on attachment; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSnsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.container_cardView;
      CardView containerCardView = rootView.findViewById(id);
      if (containerCardView == null) {
        break missingId;
      }

      id = R.id.learnMore_tv;
      TextView learnMoreTv = rootView.findViewById(id);
      if (learnMoreTv == null) {
        break missingId;
      }

      id = R.id.sns_recyclerView;
      RecyclerView snsRecyclerView = rootView.findViewById(id);
      if (snsRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentSnsBinding((LinearLayout) rootView, containerCardView, learnMoreTv,
          snsRecyclerView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view, for example the sns_recyclerView id when only the first two lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
