/*
 * Turns the glove-sensor calibration layout into a holder of typed view references. inflate builds
 * the tree from R.layout.fragment_calibrate_glove_sensors_v2 and hands its root to bind. bind
 * looks up nineteen children by id in a fixed order and takes the root itself as a twentieth
 * reference. It either returns a holder with all of them or throws, naming the first id that was
 * not found. After that, callers read the public final fields directly and use getRoot to attach
 * or return the tree.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class FragmentCalibrateGloveSensorsV2Binding implements ViewBinding {
  /**
   * The tree's root. bind casts it to ConstraintLayout, so a layout whose root has another type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, not Button, so the view in the layout only needs to be a TextView or a
   * subclass, and callers get only TextView methods through this field.
   */
  @NonNull
  public final TextView btnStartCalibration;

  @NonNull
  public final ConstraintLayout calibrateContainer;

  @NonNull
  public final TextView calibrateForefinger;

  @NonNull
  public final TextView calibrateLittleFinger;

  @NonNull
  public final TextView calibrateMiddleFinger;

  @NonNull
  public final ImageButton calibrateOnBackIb;

  @NonNull
  public final TextView calibrateRingFinger;

  @NonNull
  public final TextView calibrateThumb;

  @NonNull
  public final TextView calibrateTips;

  @NonNull
  public final TextView calibrateTitle;

  @NonNull
  public final ConstraintLayout calibrateTopbar;

  @NonNull
  public final ImageButton calibrateTutorialIb;

  /**
   * Refers to the same object as rootView, not to a separate child. Changes made through either
   * reference affect the whole tree.
   */
  @NonNull
  public final ConstraintLayout calibratedGloveFragment;

  @NonNull
  public final FrameLayout flTemplateCalibrateGlove;

  @NonNull
  public final LinearLayout gloveConnectMainLayout;

  @NonNull
  public final TextView gloveConnectState;

  @NonNull
  public final ImageView gloveDisconnect;

  /**
   * Found by its own id, independently of nsvValidDevices below. The lookup does not check where
   * in the tree it sits, only that it exists somewhere under the root.
   */
  @NonNull
  public final LinearLayout llValidDevices;

  @NonNull
  public final NestedScrollView nsvValidDevices;

  @NonNull
  public final TextView topBarTitle;

  /**
   * Private and reached only from bind after every lookup has succeeded, so no field is ever null.
   * The parameter order must match the argument order in bind, since several parameters share a
   * type and a swap would still compile.
   */
  private FragmentCalibrateGloveSensorsV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnStartCalibration, @NonNull ConstraintLayout calibrateContainer,
      @NonNull TextView calibrateForefinger, @NonNull TextView calibrateLittleFinger,
      @NonNull TextView calibrateMiddleFinger, @NonNull ImageButton calibrateOnBackIb,
      @NonNull TextView calibrateRingFinger, @NonNull TextView calibrateThumb,
      @NonNull TextView calibrateTips, @NonNull TextView calibrateTitle,
      @NonNull ConstraintLayout calibrateTopbar, @NonNull ImageButton calibrateTutorialIb,
      @NonNull ConstraintLayout calibratedGloveFragment,
      @NonNull FrameLayout flTemplateCalibrateGlove, @NonNull LinearLayout gloveConnectMainLayout,
      @NonNull TextView gloveConnectState, @NonNull ImageView gloveDisconnect,
      @NonNull LinearLayout llValidDevices, @NonNull NestedScrollView nsvValidDevices,
      @NonNull TextView topBarTitle) {
    this.rootView = rootView;
    this.btnStartCalibration = btnStartCalibration;
    this.calibrateContainer = calibrateContainer;
    this.calibrateForefinger = calibrateForefinger;
    this.calibrateLittleFinger = calibrateLittleFinger;
    this.calibrateMiddleFinger = calibrateMiddleFinger;
    this.calibrateOnBackIb = calibrateOnBackIb;
    this.calibrateRingFinger = calibrateRingFinger;
    this.calibrateThumb = calibrateThumb;
    this.calibrateTips = calibrateTips;
    this.calibrateTitle = calibrateTitle;
    this.calibrateTopbar = calibrateTopbar;
    this.calibrateTutorialIb = calibrateTutorialIb;
    this.calibratedGloveFragment = calibratedGloveFragment;
    this.flTemplateCalibrateGlove = flTemplateCalibrateGlove;
    this.gloveConnectMainLayout = gloveConnectMainLayout;
    this.gloveConnectState = gloveConnectState;
    this.gloveDisconnect = gloveDisconnect;
    this.llValidDevices = llValidDevices;
    this.nsvValidDevices = nsvValidDevices;
    this.topBarTitle = topBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalibrateGloveSensorsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalibrateGloveSensorsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because with true it would return the parent instead of
    // the layout root that bind casts. A given parent still shapes the root's layout params.
    // Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_calibrate_glove_sensors_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalibrateGloveSensorsV2Binding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it still names the lookup that
    // returned null, for the error message.
    int id;
    // Each step sets id, looks the view up in the root and its descendants, and breaks out on
    // null. Reaching the return means all nineteen lookups succeeded.
    missingId: {
      id = R.id.btnStartCalibration;
      TextView btnStartCalibration = rootView.findViewById(id);
      if (btnStartCalibration == null) {
        break missingId;
      }

      id = R.id.calibrate_container;
      ConstraintLayout calibrateContainer = rootView.findViewById(id);
      if (calibrateContainer == null) {
        break missingId;
      }

      id = R.id.calibrate_forefinger;
      TextView calibrateForefinger = rootView.findViewById(id);
      if (calibrateForefinger == null) {
        break missingId;
      }

      id = R.id.calibrate_little_finger;
      TextView calibrateLittleFinger = rootView.findViewById(id);
      if (calibrateLittleFinger == null) {
        break missingId;
      }

      id = R.id.calibrate_middle_finger;
      TextView calibrateMiddleFinger = rootView.findViewById(id);
      if (calibrateMiddleFinger == null) {
        break missingId;
      }

      id = R.id.calibrate_on_back_ib;
      ImageButton calibrateOnBackIb = rootView.findViewById(id);
      if (calibrateOnBackIb == null) {
        break missingId;
      }

      id = R.id.calibrate_ring_finger;
      TextView calibrateRingFinger = rootView.findViewById(id);
      if (calibrateRingFinger == null) {
        break missingId;
      }

      id = R.id.calibrate_thumb;
      TextView calibrateThumb = rootView.findViewById(id);
      if (calibrateThumb == null) {
        break missingId;
      }

      id = R.id.calibrate_tips;
      TextView calibrateTips = rootView.findViewById(id);
      if (calibrateTips == null) {
        break missingId;
      }

      id = R.id.calibrate_title;
      TextView calibrateTitle = rootView.findViewById(id);
      if (calibrateTitle == null) {
        break missingId;
      }

      id = R.id.calibrate_topbar;
      ConstraintLayout calibrateTopbar = rootView.findViewById(id);
      if (calibrateTopbar == null) {
        break missingId;
      }

      id = R.id.calibrate_tutorial_ib;
      ImageButton calibrateTutorialIb = rootView.findViewById(id);
      if (calibrateTutorialIb == null) {
        break missingId;
      }

      // The root layout itself is the calibrated glove fragment container.
      ConstraintLayout calibratedGloveFragment = (ConstraintLayout) rootView;

      // id is set again here. The root alias just above needs no lookup and cannot be missing, so
      // the stale id left in place there is never reported.
      id = R.id.fl_TemplateCalibrateGlove;
      FrameLayout flTemplateCalibrateGlove = rootView.findViewById(id);
      if (flTemplateCalibrateGlove == null) {
        break missingId;
      }

      id = R.id.glove_connect_main_layout;
      LinearLayout gloveConnectMainLayout = rootView.findViewById(id);
      if (gloveConnectMainLayout == null) {
        break missingId;
      }

      id = R.id.glove_connect_state;
      TextView gloveConnectState = rootView.findViewById(id);
      if (gloveConnectState == null) {
        break missingId;
      }

      id = R.id.glove_disconnect;
      ImageView gloveDisconnect = rootView.findViewById(id);
      if (gloveDisconnect == null) {
        break missingId;
      }

      id = R.id.llValidDevices;
      LinearLayout llValidDevices = rootView.findViewById(id);
      if (llValidDevices == null) {
        break missingId;
      }

      id = R.id.nsvValidDevices;
      NestedScrollView nsvValidDevices = rootView.findViewById(id);
      if (nsvValidDevices == null) {
        break missingId;
      }

      // The same id name is bound in the bind-glove holder; within this tree, findViewById returns
      // the first match its traversal reaches.
      id = R.id.top_bar_title;
      TextView topBarTitle = rootView.findViewById(id);
      if (topBarTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here for the root field, so both the root and
      // calibratedGloveFragment hold that one ConstraintLayout.
      return new FragmentCalibrateGloveSensorsV2Binding((ConstraintLayout) rootView,
          btnStartCalibration, calibrateContainer, calibrateForefinger, calibrateLittleFinger,
          calibrateMiddleFinger, calibrateOnBackIb, calibrateRingFinger, calibrateThumb,
          calibrateTips, calibrateTitle, calibrateTopbar, calibrateTutorialIb,
          calibratedGloveFragment, flTemplateCalibrateGlove, gloveConnectMainLayout,
          gloveConnectState, gloveDisconnect, llValidDevices, nsvValidDevices, topBarTitle);
    }
    // Turns the id stored at the break into its package:id/name form. For example, a layout
    // missing the NestedScrollView gives a message ending in id/nsvValidDevices.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
