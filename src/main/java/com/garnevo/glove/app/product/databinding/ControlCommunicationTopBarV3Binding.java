/*
 * Holds typed references to the views of the control_communication_top_bar_v3 layout, whose root
 * is a ConstraintLayout. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up fifteen required child views by ID and hands them with the root to the private
 * constructor. The views form five container, ImageView and TextView triples: calibration, chat
 * history, setting, tutorial and two way. If any ID is missing, bind throws a NullPointerException
 * naming it, and no binding is created.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class ControlCommunicationTopBarV3Binding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout calibrationContainer;

  @NonNull
  public final ImageView calibrationIv;

  @NonNull
  public final TextView calibrationTv;

  @NonNull
  public final LinearLayout chatHistoryContainer;

  @NonNull
  public final ImageView chatHistoryIv;

  @NonNull
  public final TextView chatHistoryTv;

  @NonNull
  public final LinearLayout settingContainer;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final TextView settingTv;

  /**
   * The tutorial triple follows the same container, icon and label pattern as the others, and all
   * three views are required by bind.
   */
  @NonNull
  public final LinearLayout tutorialContainer;

  @NonNull
  public final ImageView tutorialIv;

  @NonNull
  public final TextView tutorialTv;

  @NonNull
  public final LinearLayout twoWayContainer;

  @NonNull
  public final ImageView twoWayIv;

  @NonNull
  public final TextView twoWayTv;

  /**
   * The constructor is private, so instances come only from bind after every view has been found
   * non-null.
   */
  private ControlCommunicationTopBarV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout calibrationContainer, @NonNull ImageView calibrationIv,
      @NonNull TextView calibrationTv, @NonNull LinearLayout chatHistoryContainer,
      @NonNull ImageView chatHistoryIv, @NonNull TextView chatHistoryTv,
      @NonNull LinearLayout settingContainer, @NonNull ImageView settingIv,
      @NonNull TextView settingTv, @NonNull LinearLayout tutorialContainer,
      @NonNull ImageView tutorialIv, @NonNull TextView tutorialTv,
      @NonNull LinearLayout twoWayContainer, @NonNull ImageView twoWayIv,
      @NonNull TextView twoWayTv) {
    this.rootView = rootView;
    this.calibrationContainer = calibrationContainer;
    this.calibrationIv = calibrationIv;
    this.calibrationTv = calibrationTv;
    this.chatHistoryContainer = chatHistoryContainer;
    this.chatHistoryIv = chatHistoryIv;
    this.chatHistoryTv = chatHistoryTv;
    this.settingContainer = settingContainer;
    this.settingIv = settingIv;
    this.settingTv = settingTv;
    this.tutorialContainer = tutorialContainer;
    this.tutorialIv = tutorialIv;
    this.tutorialTv = tutorialTv;
    this.twoWayContainer = twoWayContainer;
    this.twoWayIv = twoWayIv;
    this.twoWayTv = twoWayTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlCommunicationTopBarV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root stays unattached and gets no parent layout params; the
    // caller must place getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlCommunicationTopBarV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so parent only provides layout params. Attaching is done by the
    // addView call below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.control_communication_top_bar_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ControlCommunicationTopBarV3Binding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the view's ID, so a break leaves it naming the first view
    // not found. Lookups follow field order, so if tutorial_iv and two_way_tv were both absent,
    // only tutorial_iv would be reported.
    missingId: {
      id = R.id.calibration_container;
      LinearLayout calibrationContainer = rootView.findViewById(id);
      if (calibrationContainer == null) {
        break missingId;
      }

      id = R.id.calibration_iv;
      ImageView calibrationIv = rootView.findViewById(id);
      if (calibrationIv == null) {
        break missingId;
      }

      id = R.id.calibration_tv;
      TextView calibrationTv = rootView.findViewById(id);
      if (calibrationTv == null) {
        break missingId;
      }

      id = R.id.chat_history_container;
      LinearLayout chatHistoryContainer = rootView.findViewById(id);
      if (chatHistoryContainer == null) {
        break missingId;
      }

      id = R.id.chat_history_iv;
      ImageView chatHistoryIv = rootView.findViewById(id);
      if (chatHistoryIv == null) {
        break missingId;
      }

      id = R.id.chat_history_tv;
      TextView chatHistoryTv = rootView.findViewById(id);
      if (chatHistoryTv == null) {
        break missingId;
      }

      id = R.id.setting_container;
      LinearLayout settingContainer = rootView.findViewById(id);
      if (settingContainer == null) {
        break missingId;
      }

      id = R.id.setting_iv;
      ImageView settingIv = rootView.findViewById(id);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.setting_tv;
      TextView settingTv = rootView.findViewById(id);
      if (settingTv == null) {
        break missingId;
      }

      id = R.id.tutorial_container;
      LinearLayout tutorialContainer = rootView.findViewById(id);
      if (tutorialContainer == null) {
        break missingId;
      }

      id = R.id.tutorial_iv;
      ImageView tutorialIv = rootView.findViewById(id);
      if (tutorialIv == null) {
        break missingId;
      }

      id = R.id.tutorial_tv;
      TextView tutorialTv = rootView.findViewById(id);
      if (tutorialTv == null) {
        break missingId;
      }

      id = R.id.two_way_container;
      LinearLayout twoWayContainer = rootView.findViewById(id);
      if (twoWayContainer == null) {
        break missingId;
      }

      id = R.id.two_way_iv;
      ImageView twoWayIv = rootView.findViewById(id);
      if (twoWayIv == null) {
        break missingId;
      }

      id = R.id.two_way_tv;
      TextView twoWayTv = rootView.findViewById(id);
      if (twoWayTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type fails here with
      // ClassCastException.
      return new ControlCommunicationTopBarV3Binding((ConstraintLayout) rootView,
          calibrationContainer, calibrationIv, calibrationTv, chatHistoryContainer, chatHistoryIv,
          chatHistoryTv, settingContainer, settingIv, settingTv, tutorialContainer, tutorialIv,
          tutorialTv, twoWayContainer, twoWayIv, twoWayTv);
    }
    // This line is reached only by a break. getResourceName turns the int ID into its full
    // resource name for the message, for example one ending in id/tutorial_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
