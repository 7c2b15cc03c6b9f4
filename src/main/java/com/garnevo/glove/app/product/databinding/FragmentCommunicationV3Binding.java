/*
 * Binds the views of the fragment_communication_v3 layout to typed final fields, so callers need
 * not look them up again. Both inflate methods build the view tree from that layout and pass it to
 * bind. bind finds each required child by id, wraps the top-bar sub-tree in its own binding
 * object, and hands everything to the private constructor. bind can also be called directly on a
 * tree that is already inflated. Once built, the object only holds view references: it keeps no
 * other state and does not change the views.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class FragmentCommunicationV3Binding implements ViewBinding {
  /**
   * Top of the tree: bind casts the view it is given to ConstraintLayout, and getRoot is the only
   * way to read it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cartoonLeftTips;

  @NonNull
  public final ImageView centerInputState;

  @NonNull
  public final SwipeRefreshLayout chatListRefreshLayout;

  @NonNull
  public final FrameLayout communicationAnimationContainer;

  @NonNull
  public final ConstraintLayout communicationNoneCartoonInputBar;

  /**
   * Not a view but the binding object that ControlCommunicationTopBarV3Binding.bind returns for
   * the view with id communication_top_bar.
   */
  @NonNull
  public final ControlCommunicationTopBarV3Binding communicationTopBar;

  @NonNull
  public final ConstraintLayout communicationTopBarContainer;

  @NonNull
  public final TextView lowBatteryTips;

  @NonNull
  public final TextView noneCartoonInputStateTips;

  @NonNull
  public final ConstraintLayout noneCartoonTextInputBtnContainer;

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
   * A ConstraintLayout Group sets its visibility on every view it references. Which views those
   * are is set by the layout, so showing or hiding this one group switches them all together.
   */
  @NonNull
  public final Group oneWayModeGroup;

  @NonNull
  public final ConstraintLayout oneWayTextInputBtnContainer;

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
  public final ConstraintLayout twoWayBar;

  @NonNull
  public final RecyclerView twoWayChatList;

  @NonNull
  public final TextView twoWayInputStateTips;

  @NonNull
  public final ImageView twoWayModeBack;

  /**
   * The same kind of Group as oneWayModeGroup, covering the views the layout assigns to it.
   */
  @NonNull
  public final Group twoWayModeGroup;

  @NonNull
  public final ConstraintLayout twoWayTextInputBtnContainer;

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
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor only stores them.
   */
  private FragmentCommunicationV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cartoonLeftTips, @NonNull ImageView centerInputState,
      @NonNull SwipeRefreshLayout chatListRefreshLayout,
      @NonNull FrameLayout communicationAnimationContainer,
      @NonNull ConstraintLayout communicationNoneCartoonInputBar,
      @NonNull ControlCommunicationTopBarV3Binding communicationTopBar,
      @NonNull ConstraintLayout communicationTopBarContainer, @NonNull TextView lowBatteryTips,
      @NonNull TextView noneCartoonInputStateTips,
      @NonNull ConstraintLayout noneCartoonTextInputBtnContainer,
      @NonNull ImageView noneCartoonTextInputIv, @NonNull TextView noneCartoonTextInputTv,
      @NonNull ConstraintLayout noneCartoonVoiceInputBtnContainer,
      @NonNull ImageView noneCartoonVoiceInputIv, @NonNull TextView noneCartoonVoiceInputTv,
      @NonNull RecyclerView oneWayChatList, @NonNull TextView oneWayInputStateTips,
      @NonNull Group oneWayModeGroup, @NonNull ConstraintLayout oneWayTextInputBtnContainer,
      @NonNull ImageView oneWayTextInputIv, @NonNull TextView oneWayTextInputTv,
      @NonNull ConstraintLayout oneWayVoiceInputBtnContainer,
      @NonNull ImageView oneWayVoiceInputIv, @NonNull TextView oneWayVoiceInputTv,
      @NonNull ConstraintLayout twoWayBar, @NonNull RecyclerView twoWayChatList,
      @NonNull TextView twoWayInputStateTips, @NonNull ImageView twoWayModeBack,
      @NonNull Group twoWayModeGroup, @NonNull ConstraintLayout twoWayTextInputBtnContainer,
      @NonNull ImageView twoWayTextInputIv, @NonNull TextView twoWayTextInputTv,
      @NonNull ConstraintLayout twoWayVoiceInputBtnContainer,
      @NonNull ImageView twoWayVoiceInputIv, @NonNull TextView twoWayVoiceInputTv) {
    this.rootView = rootView;
    this.cartoonLeftTips = cartoonLeftTips;
    this.centerInputState = centerInputState;
    this.chatListRefreshLayout = chatListRefreshLayout;
    this.communicationAnimationContainer = communicationAnimationContainer;
    this.communicationNoneCartoonInputBar = communicationNoneCartoonInputBar;
    this.communicationTopBar = communicationTopBar;
    this.communicationTopBarContainer = communicationTopBarContainer;
    this.lowBatteryTips = lowBatteryTips;
    this.noneCartoonInputStateTips = noneCartoonInputStateTips;
    this.noneCartoonTextInputBtnContainer = noneCartoonTextInputBtnContainer;
    this.noneCartoonTextInputIv = noneCartoonTextInputIv;
    this.noneCartoonTextInputTv = noneCartoonTextInputTv;
    this.noneCartoonVoiceInputBtnContainer = noneCartoonVoiceInputBtnContainer;
    this.noneCartoonVoiceInputIv = noneCartoonVoiceInputIv;
    this.noneCartoonVoiceInputTv = noneCartoonVoiceInputTv;
    this.oneWayChatList = oneWayChatList;
    this.oneWayInputStateTips = oneWayInputStateTips;
    this.oneWayModeGroup = oneWayModeGroup;
    this.oneWayTextInputBtnContainer = oneWayTextInputBtnContainer;
    this.oneWayTextInputIv = oneWayTextInputIv;
    this.oneWayTextInputTv = oneWayTextInputTv;
    this.oneWayVoiceInputBtnContainer = oneWayVoiceInputBtnContainer;
    this.oneWayVoiceInputIv = oneWayVoiceInputIv;
    this.oneWayVoiceInputTv = oneWayVoiceInputTv;
    this.twoWayBar = twoWayBar;
    this.twoWayChatList = twoWayChatList;
    this.twoWayInputStateTips = twoWayInputStateTips;
    this.twoWayModeBack = twoWayModeBack;
    this.twoWayModeGroup = twoWayModeGroup;
    this.twoWayTextInputBtnContainer = twoWayTextInputBtnContainer;
    this.twoWayTextInputIv = twoWayTextInputIv;
    this.twoWayTextInputTv = twoWayTextInputTv;
    this.twoWayVoiceInputBtnContainer = twoWayVoiceInputBtnContainer;
    this.twoWayVoiceInputIv = twoWayVoiceInputIv;
    this.twoWayVoiceInputTv = twoWayVoiceInputTv;
  }

  /**
   * Returns the exact view given to bind; every public field is a descendant of it, or a binding
   * over one.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout_ attributes are not turned into layout params by
   * a container.
   */
  @NonNull
  public static FragmentCommunicationV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunicationV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here because inflating with attach set to true would return the
    // parent instead of the new root, and bind needs the root. The parent still supplies the
    // root's layout params. Attaching is done by hand just below, which needs a non-null parent
    // when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_communication_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown while the root is
    // already added to parent.
    return bind(root);
  }

  /**
   * Looks up the required children in a fixed order with findViewById, which searches the given
   * view and its descendants. The first lookup that returns null ends the search, so only one
   * missing id is reported even when several are absent. Example: if cartoon_left_tips is found
   * but center_input_state is not, id still holds R.id.center_input_state when the block is left.
   * The message then ends with that id's resource name, in the form package:id/center_input_state.
   */
  @NonNull
  public static FragmentCommunicationV3Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported by resource name.
    int id;
    // The labeled block lets each failed check jump straight to the exception after it. Reaching
    // the return means every view was found. id is set before each lookup, so on exit it always
    // names the view that failed.
    missingId: {
      id = R.id.cartoon_left_tips;
      TextView cartoonLeftTips = rootView.findViewById(id);
      if (cartoonLeftTips == null) {
        break missingId;
      }

      id = R.id.center_input_state;
      ImageView centerInputState = rootView.findViewById(id);
      if (centerInputState == null) {
        break missingId;
      }

      id = R.id.chat_list_refresh_layout;
      SwipeRefreshLayout chatListRefreshLayout = rootView.findViewById(id);
      if (chatListRefreshLayout == null) {
        break missingId;
      }

      id = R.id.communication_animation_container;
      FrameLayout communicationAnimationContainer = rootView.findViewById(id);
      if (communicationAnimationContainer == null) {
        break missingId;
      }

      id = R.id.communication_none_cartoon_input_bar;
      ConstraintLayout communicationNoneCartoonInputBar = rootView.findViewById(id);
      if (communicationNoneCartoonInputBar == null) {
        break missingId;
      }

      // Fetched as a plain View because it is handed to ControlCommunicationTopBarV3Binding.bind
      // rather than stored. That call runs before the remaining lookups, so anything it throws
      // surfaces ahead of the checks on later ids.
      id = R.id.communication_top_bar;
      View communicationTopBar = rootView.findViewById(id);
      if (communicationTopBar == null) {
        break missingId;
      }
      // The null check above guarantees that the nested bind gets a view. Its result, not the
      // view, goes into the communicationTopBar field.
      ControlCommunicationTopBarV3Binding binding_communicationTopBar = ControlCommunicationTopBarV3Binding.bind(communicationTopBar);

      id = R.id.communication_top_bar_container;
      ConstraintLayout communicationTopBarContainer = rootView.findViewById(id);
      if (communicationTopBarContainer == null) {
        break missingId;
      }

      id = R.id.low_battery_tips;
      TextView lowBatteryTips = rootView.findViewById(id);
      if (lowBatteryTips == null) {
        break missingId;
      }

      id = R.id.none_cartoon_input_state_tips;
      TextView noneCartoonInputStateTips = rootView.findViewById(id);
      if (noneCartoonInputStateTips == null) {
        break missingId;
      }

      id = R.id.none_cartoon_text_input_btn_container;
      ConstraintLayout noneCartoonTextInputBtnContainer = rootView.findViewById(id);
      if (noneCartoonTextInputBtnContainer == null) {
        break missingId;
      }

      id = R.id.none_cartoon_text_input_iv;
      ImageView noneCartoonTextInputIv = rootView.findViewById(id);
      if (noneCartoonTextInputIv == null) {
        break missingId;
      }

      // This id is none_cartoon_textInputTv in mixed case, like one_way_textInputTv below, unlike
      // its neighbours; any rename in the layout must match it exactly.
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

      // A Group is itself a View in the tree, so findViewById finds it like any other child.
      id = R.id.one_way_mode_group;
      Group oneWayModeGroup = rootView.findViewById(id);
      if (oneWayModeGroup == null) {
        break missingId;
      }

      id = R.id.one_way_text_input_btn_container;
      ConstraintLayout oneWayTextInputBtnContainer = rootView.findViewById(id);
      if (oneWayTextInputBtnContainer == null) {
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

      id = R.id.two_way_bar;
      ConstraintLayout twoWayBar = rootView.findViewById(id);
      if (twoWayBar == null) {
        break missingId;
      }

      id = R.id.two_way_chat_list;
      RecyclerView twoWayChatList = rootView.findViewById(id);
      if (twoWayChatList == null) {
        break missingId;
      }

      id = R.id.two_way_input_state_tips;
      TextView twoWayInputStateTips = rootView.findViewById(id);
      if (twoWayInputStateTips == null) {
        break missingId;
      }

      id = R.id.two_way_mode_back;
      ImageView twoWayModeBack = rootView.findViewById(id);
      if (twoWayModeBack == null) {
        break missingId;
      }

      id = R.id.two_way_mode_group;
      Group twoWayModeGroup = rootView.findViewById(id);
      if (twoWayModeGroup == null) {
        break missingId;
      }

      id = R.id.two_way_text_input_btn_container;
      ConstraintLayout twoWayTextInputBtnContainer = rootView.findViewById(id);
      if (twoWayTextInputBtnContainer == null) {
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

      // The root is cast to ConstraintLayout here, so a root of another type throws
      // ClassCastException even after every child lookup has succeeded. The arguments must stay in
      // the constructor's parameter order: many share a type, so a swap would still compile.
      return new FragmentCommunicationV3Binding((ConstraintLayout) rootView, cartoonLeftTips,
          centerInputState, chatListRefreshLayout, communicationAnimationContainer,
          communicationNoneCartoonInputBar, binding_communicationTopBar,
          communicationTopBarContainer, lowBatteryTips, noneCartoonInputStateTips,
          noneCartoonTextInputBtnContainer, noneCartoonTextInputIv, noneCartoonTextInputTv,
          noneCartoonVoiceInputBtnContainer, noneCartoonVoiceInputIv, noneCartoonVoiceInputTv,
          oneWayChatList, oneWayInputStateTips, oneWayModeGroup, oneWayTextInputBtnContainer,
          oneWayTextInputIv, oneWayTextInputTv, oneWayVoiceInputBtnContainer, oneWayVoiceInputIv,
          oneWayVoiceInputTv, twoWayBar, twoWayChatList, twoWayInputStateTips, twoWayModeBack,
          twoWayModeGroup, twoWayTextInputBtnContainer, twoWayTextInputIv, twoWayTextInputTv,
          twoWayVoiceInputBtnContainer, twoWayVoiceInputIv, twoWayVoiceInputTv);
    }
    // getResourceName turns the numeric id into a readable name. It throws
    // Resources.NotFoundException if the view's resources have no name for that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull return promise. A caller that
    // wants to tolerate a missing view has to catch this.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
