/*
 * Binds the fragment_mine layout to an object exposing nineteen child views as public final
 * fields, plus the LinearLayout root that getRoot returns. Both inflate overloads build the view
 * tree from the layout resource and hand it to bind, and bind can also be called alone on a tree
 * inflated elsewhere. bind looks the nineteen ids up one after another under rootView. It calls
 * the private constructor only when every lookup returns a view, so no instance ever holds a null
 * field. The first id that fails the lookup stops the search and is reported by resource name in a
 * NullPointerException.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;
import com.garnevo.glove.app.product.widget.CustomImageView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The same view bind searched, cast to LinearLayout; it stays private and is reached only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  /**
   * Declared as CustomImageView, so the view with id civUserIcon in the layout must be that class
   * or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CustomImageView civUserIcon;

  @NonNull
  public final LinearLayout containerContribution;

  @NonNull
  public final LinearLayout containerPopular;

  @NonNull
  public final LinearLayout emergencySettting;

  @NonNull
  public final LinearLayout llGotoItemMaster;

  @NonNull
  public final LinearLayout llGotoItemProfile;

  @NonNull
  public final LinearLayout llGotoItemTutorial;

  @NonNull
  public final LinearLayout llGotoUserSettings;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final LinearLayout llSyncTemplateScore;

  @NonNull
  public final TextView openEmergencyBtn;

  @NonNull
  public final TextView syncTemplateScore;

  @NonNull
  public final TextView tvContribution;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNickNameTitle;

  @NonNull
  public final TextView tvPopular;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNameTitle;

  /**
   * Only bind calls this, after every argument has passed its null check; the fields are final, so
   * they keep pointing at the views of the one tree bound here.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout,
      @NonNull CustomImageView civUserIcon, @NonNull LinearLayout containerContribution,
      @NonNull LinearLayout containerPopular, @NonNull LinearLayout emergencySettting,
      @NonNull LinearLayout llGotoItemMaster, @NonNull LinearLayout llGotoItemProfile,
      @NonNull LinearLayout llGotoItemTutorial, @NonNull LinearLayout llGotoUserSettings,
      @NonNull LinearLayout llNickName, @NonNull LinearLayout llSyncTemplateScore,
      @NonNull TextView openEmergencyBtn, @NonNull TextView syncTemplateScore,
      @NonNull TextView tvContribution, @NonNull TextView tvNickName,
      @NonNull TextView tvNickNameTitle, @NonNull TextView tvPopular, @NonNull TextView tvUserName,
      @NonNull TextView tvUserNameTitle) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.civUserIcon = civUserIcon;
    this.containerContribution = containerContribution;
    this.containerPopular = containerPopular;
    this.emergencySettting = emergencySettting;
    this.llGotoItemMaster = llGotoItemMaster;
    this.llGotoItemProfile = llGotoItemProfile;
    this.llGotoItemTutorial = llGotoItemTutorial;
    this.llGotoUserSettings = llGotoUserSettings;
    this.llNickName = llNickName;
    this.llSyncTemplateScore = llSyncTemplateScore;
    this.openEmergencyBtn = openEmergencyBtn;
    this.syncTemplateScore = syncTemplateScore;
    this.tvContribution = tvContribution;
    this.tvNickName = tvNickName;
    this.tvNickNameTitle = tvNickNameTitle;
    this.tvPopular = tvPopular;
    this.tvUserName = tvUserName;
    this.tvUserNameTitle = tvUserNameTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's own layout attributes are not turned into layout
    // params; whoever later adds the root to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching is done by hand below, so bind
    // always receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the constructor's argument order, and ids after a missing one are never
      // checked, so a call reports at most one missing view even if several are absent.
      id = R.id.btnLogout;
      Button btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.civUserIcon;
      CustomImageView civUserIcon = rootView.findViewById(id);
      if (civUserIcon == null) {
        break missingId;
      }

      id = R.id.container_contribution;
      LinearLayout containerContribution = rootView.findViewById(id);
      if (containerContribution == null) {
        break missingId;
      }

      id = R.id.container_popular;
      LinearLayout containerPopular = rootView.findViewById(id);
      if (containerPopular == null) {
        break missingId;
      }

      id = R.id.emergency_settting;
      LinearLayout emergencySettting = rootView.findViewById(id);
      if (emergencySettting == null) {
        break missingId;
      }

      id = R.id.llGotoItemMaster;
      LinearLayout llGotoItemMaster = rootView.findViewById(id);
      if (llGotoItemMaster == null) {
        break missingId;
      }

      id = R.id.llGotoItemProfile;
      LinearLayout llGotoItemProfile = rootView.findViewById(id);
      if (llGotoItemProfile == null) {
        break missingId;
      }

      id = R.id.llGotoItemTutorial;
      LinearLayout llGotoItemTutorial = rootView.findViewById(id);
      if (llGotoItemTutorial == null) {
        break missingId;
      }

      id = R.id.llGotoUserSettings;
      LinearLayout llGotoUserSettings = rootView.findViewById(id);
      if (llGotoUserSettings == null) {
        break missingId;
      }

      id = R.id.llNickName;
      LinearLayout llNickName = rootView.findViewById(id);
      if (llNickName == null) {
        break missingId;
      }

      id = R.id.llSyncTemplateScore;
      LinearLayout llSyncTemplateScore = rootView.findViewById(id);
      if (llSyncTemplateScore == null) {
        break missingId;
      }

      id = R.id.open_emergency_btn;
      TextView openEmergencyBtn = rootView.findViewById(id);
      if (openEmergencyBtn == null) {
        break missingId;
      }

      id = R.id.sync_template_score;
      TextView syncTemplateScore = rootView.findViewById(id);
      if (syncTemplateScore == null) {
        break missingId;
      }

      id = R.id.tvContribution;
      TextView tvContribution = rootView.findViewById(id);
      if (tvContribution == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvNickName_title;
      TextView tvNickNameTitle = rootView.findViewById(id);
      if (tvNickNameTitle == null) {
        break missingId;
      }

      id = R.id.tvPopular;
      TextView tvPopular = rootView.findViewById(id);
      if (tvPopular == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserNameTitle;
      TextView tvUserNameTitle = rootView.findViewById(id);
      if (tvUserNameTitle == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the tree handed to bind has some other root
      // type, even though all nineteen lookups succeeded.
      return new FragmentMineBinding((LinearLayout) rootView, btnLogout, civUserIcon,
          containerContribution, containerPopular, emergencySettting, llGotoItemMaster,
          llGotoItemProfile, llGotoItemTutorial, llGotoUserSettings, llNickName, llSyncTemplateScore,
          openEmergencyBtn, syncTemplateScore, tvContribution, tvNickName, tvNickNameTitle,
          tvPopular, tvUserName, tvUserNameTitle);
    }
    // For example, if llNickName is absent, id still holds R.id.llNickName here, and the message
    // ends with its full name in the form package:id/llNickName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
