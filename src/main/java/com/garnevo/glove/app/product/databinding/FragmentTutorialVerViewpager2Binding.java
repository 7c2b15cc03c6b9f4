/*
 * Gives typed access to the fragment_tutorial_ver_viewpager2 layout: a DrawerLayout root holding
 * one included part bound by PartTutorialMainV2Binding and another bound by
 * PartTutorialHeaderMainBinding. inflate inflates the layout detached, attaches it to the parent
 * only on request, and passes the root to bind. bind finds both included roots by id in order,
 * wraps each in its binding, and throws a NullPointerException naming the first id it cannot find.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class FragmentTutorialVerViewpager2Binding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Refers to the same DrawerLayout as rootView, because bind passes the root for both.
   */
  @NonNull
  public final DrawerLayout dlTutorial;

  @NonNull
  public final PartTutorialMainV2Binding includeMain;

  @NonNull
  public final PartTutorialHeaderMainBinding nvTutorial;

  private FragmentTutorialVerViewpager2Binding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout dlTutorial, @NonNull PartTutorialMainV2Binding includeMain,
      @NonNull PartTutorialHeaderMainBinding nvTutorial) {
    this.rootView = rootView;
    this.dlTutorial = dlTutorial;
    this.includeMain = includeMain;
    this.nvTutorial = nvTutorial;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialVerViewpager2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialVerViewpager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's own root when attachToRoot is false, which is what bind needs;
    // attaching is done below when requested.
    View root = inflater.inflate(R.layout.fragment_tutorial_ver_viewpager2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialVerViewpager2Binding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so it names the missing one on failure
    int id;
    missingId: {
      // The root itself is the drawer, so this cast throws a ClassCastException if the layout's
      // root is not a DrawerLayout.
      DrawerLayout dlTutorial = (DrawerLayout) rootView;

      id = R.id.includeMain;
      View includeMain = rootView.findViewById(id);
      if (includeMain == null) {
        break missingId;
      }
      // Views inside the included part are reached through this nested binding rather than through
      // fields of this class.
      PartTutorialMainV2Binding binding_includeMain = PartTutorialMainV2Binding.bind(includeMain);

      id = R.id.nvTutorial;
      View nvTutorial = rootView.findViewById(id);
      if (nvTutorial == null) {
        break missingId;
      }
      // Runs only after includeMain has been found and bound, so a missing includeMain is reported
      // before nvTutorial is looked up.
      PartTutorialHeaderMainBinding binding_nvTutorial = PartTutorialHeaderMainBinding.bind(nvTutorial);

      return new FragmentTutorialVerViewpager2Binding((DrawerLayout) rootView, dlTutorial,
          binding_includeMain, binding_nvTutorial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
