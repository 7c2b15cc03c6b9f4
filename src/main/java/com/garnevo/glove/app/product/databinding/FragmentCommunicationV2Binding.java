/*
 * Gives typed access to the views of the fragment_communication_v2 layout, so callers find each
 * view once rather than looking it up repeatedly. The inflate overloads build the layout from its
 * resource and pass the root to bind. bind looks up every required id beneath that root in a fixed
 * order and builds the binding only if all of them are present; otherwise it throws, naming the
 * first id that was missing. The top bar is not held as a raw view but wrapped in its own
 * ControlCommunicationTopBarBinding. The views form three similar input sets, prefixed
 * noneCartoon, oneWay and twoWay; the last two also have a chat list and a mode group.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

/**
 * Implements ViewBinding, so generic code can reach the inflated tree through getRoot; every field
 * is final and set once, so a binding always reflects the single tree it was bound to.
 */
public final class FragmentCommunicationV2Binding implements ViewBinding {
  /**
   * Comes from the View passed to bind, cast to ConstraintLayout there, so the layout's root
   * element must be a ConstraintLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout communicationAnimationContainer;

  @NonNull
  public final ConstraintLayout communicationNoneCartoonInputBar;

  /**
   * A nested binding rather than a view: the top bar's own children are reached through it, and
   * its root is the view found under communication_top_bar.
   */
  @NonNull
  public final ControlCommunicationTopBarBinding communicationTopBar;

  @NonNull
  public final TextView noneCartoonInputStateTips;

  @NonNull
  public final ImageView noneCartoonTextInputIv;

  @NonNull
  public final TextView noneCartoonTextInputTv;

  @NonNull
  public final ConstraintLayout noneCartoonVoiceInputBtnContainer;

  @NonNull
  public final ImageView noneCartoonVoiceInputIv;

  @NonNull
  public final TextView noneCartoonVoiceInputTv;

  @NonNull
  public final RecyclerView oneWayChatList;

  @NonNull
  public final TextView oneWayInputStateTips;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to all the views it
   * references at once, so toggling this one field can show or hide the whole one-way set.
   */
  @NonNull
  public final Group oneWayModeGroup;

  @NonNull
  public final ImageView oneWayTextInputIv;

  @NonNull
  public final TextView oneWayTextInputTv;

  @NonNull
  public final ConstraintLayout oneWayVoiceInputBtnContainer;

  @NonNull
  public final ImageView oneWayVoiceInputIv;

  @NonNull
  public final TextView oneWayVoiceInputTv;

  @NonNull
  public final RecyclerView twoWayChatList;

  @NonNull
  public final TextView twoWayInputStateTips;

  /**
   * Same role as oneWayModeGroup, for the two-way views.
   */
  @NonNull
  public final Group twoWayModeGroup;

  @NonNull
  public final ImageView twoWayTextInputIv;

  @NonNull
  public final TextView twoWayTextInputTv;

  @NonNull
  public final ConstraintLayout twoWayVoiceInputBtnContainer;

  @NonNull
  public final ImageView twoWayVoiceInputIv;

  @NonNull
  public final TextView twoWayVoiceInputTv;

  /**
   * Private so that instances come only from bind, which calls it only after every lookup has
   * succeeded; no field can therefore hold null.
   */
  private FragmentCommunicationV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout communicationAnimationContainer,
      @NonNull ConstraintLayout communicationNoneCartoonInputBar,
      @NonNull ControlCommunicationTopBarBinding communicationTopBar,
      @NonNull TextView noneCartoonInputStateTips, @NonNull ImageView noneCartoonTextInputIv,
      @NonNull TextView noneCartoonTextInputTv,
      @NonNull ConstraintLayout noneCartoonVoiceInputBtnContainer,
      @NonNull ImageView noneCartoonVoiceInputIv, @NonNull TextView noneCartoonVoiceInputTv,
      @NonNull RecyclerView oneWayChatList, @NonNull TextView oneWayInputStateTips,
      @NonNull Group oneWayModeGroup, @NonNull ImageView oneWayTextInputIv,
      @NonNull TextView oneWayTextInputTv,
      @NonNull ConstraintLayout oneWayVoiceInputBtnContainer, @NonNull ImageView oneWayVoiceInputIv,
      @NonNull TextView oneWayVoiceInputTv, @NonNull RecyclerView twoWayChatList,
      @NonNull TextView twoWayInputStateTips, @NonNull Group twoWayModeGroup,
      @NonNull ImageView twoWayTextInputIv, @NonNull TextView twoWayTextInputTv,
      @NonNull ConstraintLayout twoWayVoiceInputBtnContainer, @NonNull ImageView twoWayVoiceInputIv,
      @NonNull TextView twoWayVoiceInputTv) {
    this.rootView = rootView;
    this.communicationAnimationContainer = communicationAnimationContainer;
    this.communicationNoneCartoonInputBar = communicationNoneCartoonInputBar;
    this.communicationTopBar = communicationTopBar;
    this.noneCartoonInputStateTips = noneCartoonInputStateTips;
    this.noneCartoonTextInputIv = noneCartoonTextInputIv;
    this.noneCartoonTextInputTv = noneCartoonTextInputTv;
    this.noneCartoonVoiceInputBtnContainer = noneCartoonVoiceInputBtnContainer;
    this.noneCartoonVoiceInputIv = noneCartoonVoiceInputIv;
    this.noneCartoonVoiceInputTv = noneCartoonVoiceInputTv;
    this.oneWayChatList = oneWayChatList;
    this.oneWayInputStateTips = oneWayInputStateTips;
    this.oneWayModeGroup = oneWayModeGroup;
    this.oneWayTextInputIv = oneWayTextInputIv;
    this.oneWayTextInputTv = oneWayTextInputTv;
    this.oneWayVoiceInputBtnContainer = oneWayVoiceInputBtnContainer;
    this.oneWayVoiceInputIv = oneWayVoiceInputIv;
    this.oneWayVoiceInputTv = oneWayVoiceInputTv;
    this.twoWayChatList = twoWayChatList;
    this.twoWayInputStateTips = twoWayInputStateTips;
    this.twoWayModeGroup = twoWayModeGroup;
    this.twoWayTextInputIv = twoWayTextInputIv;
    this.twoWayTextInputTv = twoWayTextInputTv;
    this.twoWayVoiceInputBtnContainer = twoWayVoiceInputBtnContainer;
    this.twoWayVoiceInputIv = twoWayVoiceInputIv;
    this.twoWayVoiceInputTv = twoWayVoiceInputTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunicationV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent; the caller must add it
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunicationV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root instead of
    // the parent, which is the view bind needs. Passing the parent still lets the inflater build
    // layout params suited to it, and the view is attached manually afterwards only when asked.
    View root = inflater.inflate(R.layout.fragment_communication_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned object wraps the same root that now sits
    // in the parent.
    return bind(root);
  }

  /**
   * Fails fast: the lookups run in the order written, and the first absent view stops the work, so
   * later ids are never checked and no partly filled binding is ever built.
   */
  @NonNull
  public static FragmentCommunicationV2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with id holding the missing view's id.
    int id;
    // id is reassigned before each lookup so that, at a break, it still holds the id that failed.
    // For example, if one_way_chat_list is absent, all the earlier lookups succeed, the break
    // happens right after that id is stored, and the message names one_way_chat_list.
    missingId: {
      id = R.id.communication_animation_container;
      // findViewById searches the whole subtree under rootView, so these views may be nested at
      // any depth in the layout, not only direct children.
      FrameLayout communicationAnimationContainer = rootView.findViewById(id);
      if (communicationAnimationContainer == null) {
        break missingId;
      }

      id = R.id.communication_none_cartoon_input_bar;
      ConstraintLayout communicationNoneCartoonInputBar = rootView.findViewById(id);
      if (communicationNoneCartoonInputBar == null) {
        break missingId;
      }

      id = R.id.communication_top_bar;
      View communicationTopBar = rootView.findViewById(id);
      if (communicationTopBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives an existing view;
      // the local is named apart from the raw view it wraps.
      ControlCommunicationTopBarBinding binding_communicationTopBar = ControlCommunicationTopBarBinding.bind(communicationTopBar);

      id = R.id.none_cartoon_input_state_tips;
      TextView noneCartoonInputStateTips = rootView.findViewById(id);
      if (noneCartoonInputStateTips == null) {
        break missingId;
      }

      id = R.id.none_cartoon_text_input_iv;
      ImageView noneCartoonTextInputIv = rootView.findViewById(id);
      if (noneCartoonTextInputIv == null) {
        break missingId;
      }

      // Resource ids must match the layout exactly, including the mixed naming in
      // none_cartoon_textInputTv and one_way_textInputTv, or the lookup returns null and bind
      // throws.
      id = R.id.none_cartoon_textInputTv;
      TextView noneCartoonTextInputTv = rootView.findViewById(id);
      if (noneCartoonTextInputTv == null) {
        break missingId;
      }

      id = R.id.none_cartoon_voice_input_btn_container;
      ConstraintLayout noneCartoonVoiceInputBtnContainer = rootView.findViewById(id);
      if (noneCartoonVoiceInputBtnContainer == null) {
        break missingId;
      }

      id = R.id.none_cartoon_voice_input_iv;
      ImageView noneCartoonVoiceInputIv = rootView.findViewById(id);
      if (noneCartoonVoiceInputIv == null) {
        break missingId;
      }

      id = R.id.none_cartoon_voice_input_tv;
      TextView noneCartoonVoiceInputTv = rootView.findViewById(id);
      if (noneCartoonVoiceInputTv == null) {
        break missingId;
      }

      id = R.id.one_way_chat_list;
      RecyclerView oneWayChatList = rootView.findViewById(id);
      if (oneWayChatList == null) {
        break missingId;
      }

      id = R.id.one_way_input_state_tips;
      TextView oneWayInputStateTips = rootView.findViewById(id);
      if (oneWayInputStateTips == null) {
        break missingId;
      }

      id = R.id.one_way_mode_group;
      // A Group is found like any other view because it is a View subclass that is never drawn, so
      // it must still carry its id in the layout.
      Group oneWayModeGroup = rootView.findViewById(id);
      if (oneWayModeGroup == null) {
        break missingId;
      }

      id = R.id.one_way_text_input_iv;
      ImageView oneWayTextInputIv = rootView.findViewById(id);
      if (oneWayTextInputIv == null) {
        break missingId;
      }

      id = R.id.one_way_textInputTv;
      TextView oneWayTextInputTv = rootView.findViewById(id);
      if (oneWayTextInputTv == null) {
        break missingId;
      }

      id = R.id.one_way_voice_input_btn_container;
      ConstraintLayout oneWayVoiceInputBtnContainer = rootView.findViewById(id);
      if (oneWayVoiceInputBtnContainer == null) {
        break missingId;
      }

      id = R.id.one_way_voice_input_iv;
      ImageView oneWayVoiceInputIv = rootView.findViewById(id);
      if (oneWayVoiceInputIv == null) {
        break missingId;
      }

      id = R.id.one_way_voice_input_tv;
      TextView oneWayVoiceInputTv = rootView.findViewById(id);
      if (oneWayVoiceInputTv == null) {
        break missingId;
      }

      id = R.id.two_way_chat_list;
      // Only the one-way and two-way sets have a chat list; the noneCartoon set has an input bar
      // instead and no list.
      RecyclerView twoWayChatList = rootView.findViewById(id);
      if (twoWayChatList == null) {
        break missingId;
      }

      id = R.id.two_way_input_state_tips;
      TextView twoWayInputStateTips = rootView.findViewById(id);
      if (twoWayInputStateTips == null) {
        break missingId;
      }

      id = R.id.two_way_mode_group;
      Group twoWayModeGroup = rootView.findViewById(id);
      if (twoWayModeGroup == null) {
        break missingId;
      }

      id = R.id.two_way_text_input_iv;
      ImageView twoWayTextInputIv = rootView.findViewById(id);
      if (twoWayTextInputIv == null) {
        break missingId;
      }

      id = R.id.two_way_text_input_tv;
      TextView twoWayTextInputTv = rootView.findViewById(id);
      if (twoWayTextInputTv == null) {
        break missingId;
      }

      id = R.id.two_way_voice_input_btn_container;
      ConstraintLayout twoWayVoiceInputBtnContainer = rootView.findViewById(id);
      if (twoWayVoiceInputBtnContainer == null) {
        break missingId;
      }

      id = R.id.two_way_voice_input_iv;
      ImageView twoWayVoiceInputIv = rootView.findViewById(id);
      if (twoWayVoiceInputIv == null) {
        break missingId;
      }

      id = R.id.two_way_voice_input_tv;
      TextView twoWayVoiceInputTv = rootView.findViewById(id);
      if (twoWayVoiceInputTv == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root cast is the one assumption left
      // unchecked.
      return new FragmentCommunicationV2Binding((ConstraintLayout) rootView,
          communicationAnimationContainer, communicationNoneCartoonInputBar,
          binding_communicationTopBar, noneCartoonInputStateTips, noneCartoonTextInputIv,
          noneCartoonTextInputTv, noneCartoonVoiceInputBtnContainer, noneCartoonVoiceInputIv,
          noneCartoonVoiceInputTv, oneWayChatList, oneWayInputStateTips, oneWayModeGroup,
          oneWayTextInputIv, oneWayTextInputTv, oneWayVoiceInputBtnContainer, oneWayVoiceInputIv,
          oneWayVoiceInputTv, twoWayChatList, twoWayInputStateTips, twoWayModeGroup,
          twoWayTextInputIv, twoWayTextInputTv, twoWayVoiceInputBtnContainer, twoWayVoiceInputIv,
          twoWayVoiceInputTv);
    }
    // Reached only through a break, so id is the missing view's. getResourceName turns the numeric
    // id into its full name in the package:type/entry form, giving a readable message instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the view's name, so a layout that lacks a required view fails at
    // bind time instead of later, wherever the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
