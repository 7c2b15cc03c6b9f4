/*
 * Holds typed references to the views of the control_communication_top_bar layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout and pass the tree to bind. bind
 * finds sixteen required child views by ID, in field order, and hands them with the root to the
 * private constructor. The views form five container, ImageView and TextView triples (battery,
 * calibration, chat history, setting, two way) plus the single gloveConnectState image. A missing
 * ID stops bind with a NullPointerException before any instance is created.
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

public final class ControlCommunicationTopBarBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the first of five container, icon and label triples. Each part is a separate field, so
   * the container, its image and its text can be changed independently.
   */
  @NonNull
  public final LinearLayout batteryContainer;

  @NonNull
  public final ImageView batteryIv;

  @NonNull
  public final TextView batteryTv;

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

  /**
   * The only bound view that is not part of a container, icon and label triple.
   */
  @NonNull
  public final ImageView gloveConnectState;

  @NonNull
  public final LinearLayout settingContainer;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final TextView settingTv;

  @NonNull
  public final LinearLayout twoWayContainer;

  @NonNull
  public final ImageView twoWayIv;

  @NonNull
  public final TextView twoWayTv;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument for null.
   */
  private ControlCommunicationTopBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout batteryContainer, @NonNull ImageView batteryIv,
      @NonNull TextView batteryTv, @NonNull LinearLayout calibrationContainer,
      @NonNull ImageView calibrationIv, @NonNull TextView calibrationTv,
      @NonNull LinearLayout chatHistoryContainer, @NonNull ImageView chatHistoryIv,
      @NonNull TextView chatHistoryTv, @NonNull ImageView gloveConnectState,
      @NonNull LinearLayout settingContainer, @NonNull ImageView settingIv,
      @NonNull TextView settingTv, @NonNull LinearLayout twoWayContainer,
      @NonNull ImageView twoWayIv, @NonNull TextView twoWayTv) {
    this.rootView = rootView;
    this.batteryContainer = batteryContainer;
    this.batteryIv = batteryIv;
    this.batteryTv = batteryTv;
    this.calibrationContainer = calibrationContainer;
    this.calibrationIv = calibrationIv;
    this.calibrationTv = calibrationTv;
    this.chatHistoryContainer = chatHistoryContainer;
    this.chatHistoryIv = chatHistoryIv;
    this.chatHistoryTv = chatHistoryTv;
    this.gloveConnectState = gloveConnectState;
    this.settingContainer = settingContainer;
    this.settingIv = settingIv;
    this.settingTv = settingTv;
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
  public static ControlCommunicationTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and gets no parent layout params; the
    // caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlCommunicationTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that parent only supplies layout params. Attaching is done in
    // the next step, which calls addView and therefore needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.control_communication_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after addView, so a missing view throws with root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ControlCommunicationTopBarBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when break leaves this block it holds the ID of the
    // first view not found. Because the lookups run in field order, if both battery_tv and
    // setting_iv were absent, only battery_tv would be reported.
    missingId: {
      id = R.id.battery_container;
      LinearLayout batteryContainer = rootView.findViewById(id);
      if (batteryContainer == null) {
        break missingId;
      }

      id = R.id.battery_iv;
      ImageView batteryIv = rootView.findViewById(id);
      if (batteryIv == null) {
        break missingId;
      }

      id = R.id.battery_tv;
      TextView batteryTv = rootView.findViewById(id);
      if (batteryTv == null) {
        break missingId;
      }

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

      // This lookup sits between the chat history and setting triples, so a missing
      // glove_connect_state is reported ahead of any missing setting or two-way view.
      id = R.id.glove_connect_state;
      ImageView gloveConnectState = rootView.findViewById(id);
      if (gloveConnectState == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the NullPointerException below.
      return new ControlCommunicationTopBarBinding((ConstraintLayout) rootView, batteryContainer,
          batteryIv, batteryTv, calibrationContainer, calibrationIv, calibrationTv,
          chatHistoryContainer, chatHistoryIv, chatHistoryTv, gloveConnectState, settingContainer,
          settingIv, settingTv, twoWayContainer, twoWayIv, twoWayTv);
    }
    // This line is reached only through a break. It converts the failing int ID into its full
    // resource name so the message names the view, for example one ending in id/two_way_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
