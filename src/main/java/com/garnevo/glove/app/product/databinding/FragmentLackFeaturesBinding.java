/*
 * Wraps the fragment_lack_features layout, a LinearLayout root holding one required TextView,
 * tvLackInfo. Both inflate overloads end in bind. bind looks that view up and throws a
 * NullPointerException naming the ID if it is absent, so any instance returned has both references
 * set.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class FragmentLackFeaturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLackInfo;

  private FragmentLackFeaturesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLackInfo) {
    this.rootView = rootView;
    this.tvLackInfo = tvLackInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLackFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLackFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters; attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lack_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLackFeaturesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tvLackInfo;
      TextView tvLackInfo = rootView.findViewById(id);
      if (tvLackInfo == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout or this cast throws.
      return new FragmentLackFeaturesBinding((LinearLayout) rootView, tvLackInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
