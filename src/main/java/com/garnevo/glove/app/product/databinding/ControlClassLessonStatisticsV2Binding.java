/*
 * Binds the FrameLayout-rooted layout R.layout.control_class_lesson_statistics_v2 to typed fields,
 * so callers reach its two LinearLayouts and its title TextView without repeated lookups. Both
 * inflate overloads lead into bind. bind resolves each view id once and then either builds an
 * immutable binding or throws, naming the first id it could not find. The llRoot field is the root
 * itself, not a child found by id.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class ControlClassLessonStatisticsV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout listLessonContainer;

  @NonNull
  public final LinearLayout llClasses;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for it, so
   * this field has no missing-view check.
   */
  @NonNull
  public final FrameLayout llRoot;

  @NonNull
  public final TextView title;

  private ControlClassLessonStatisticsV2Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout listLessonContainer, @NonNull LinearLayout llClasses,
      @NonNull FrameLayout llRoot, @NonNull TextView title) {
    this.rootView = rootView;
    this.listLessonContainer = listLessonContainer;
    this.llClasses = llClasses;
    this.llRoot = llRoot;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlClassLessonStatisticsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlClassLessonStatisticsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from the parent without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.control_class_lesson_statistics_v2, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlClassLessonStatisticsV2Binding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.list_lesson_container;
      LinearLayout listLessonContainer = rootView.findViewById(id);
      if (listLessonContainer == null) {
        break missingId;
      }

      id = R.id.llClasses;
      LinearLayout llClasses = rootView.findViewById(id);
      if (llClasses == null) {
        break missingId;
      }

      FrameLayout llRoot = (FrameLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ControlClassLessonStatisticsV2Binding((FrameLayout) rootView, listLessonContainer,
          llClasses, llRoot, title);
    }
    // getResourceName turns the integer id into its full resource name for the message; id still
    // holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
