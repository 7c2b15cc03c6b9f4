/*
 * Binds the views of the text-mode scene game screen. The inflate methods build the view tree from
 * the layout resource and hand its root to bind, which looks up nineteen required child views by
 * ID under a ConstraintLayout root and stores them in final public fields. Every path ends in
 * bind, so the caller either gets a fully populated binding or gets an exception before any
 * instance exists. Callers then work through the fields, and pass getRoot to the host for display.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class FragmentSceneGameTextModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomBackground;

  @NonNull
  public final TextView correctNumTv;

  @NonNull
  public final TextView faultNumTv;

  @NonNull
  public final TextView gameTips;

  @NonNull
  public final FrameLayout guessSignAnimationContainer;

  @NonNull
  public final ImageButton guessSignOnBackIb;

  @NonNull
  public final ConstraintLayout guessSignTopBar;

  /**
   * There are four result image views, one for each option letter, and bind looks up each of them
   * separately.
   */
  @NonNull
  public final ImageView icOptionAResult;

  @NonNull
  public final ImageView icOptionBResult;

  @NonNull
  public final ImageView icOptionCResult;

  @NonNull
  public final ImageView icOptionDResult;

  @NonNull
  public final TextView nextQuestionBtn;

  @NonNull
  public final TextView optionA;

  @NonNull
  public final TextView optionB;

  @NonNull
  public final TextView optionC;

  @NonNull
  public final TextView optionD;

  @NonNull
  public final TextView optionTitleTv;

  @NonNull
  public final TextView playAnimBtn;

  @NonNull
  public final ConstraintLayout questionGroup;

  /**
   * Private, so an instance is built only from bind once every lookup has succeeded; no field is
   * reassigned afterwards.
   */
  private FragmentSceneGameTextModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomBackground, @NonNull TextView correctNumTv,
      @NonNull TextView faultNumTv, @NonNull TextView gameTips,
      @NonNull FrameLayout guessSignAnimationContainer, @NonNull ImageButton guessSignOnBackIb,
      @NonNull ConstraintLayout guessSignTopBar, @NonNull ImageView icOptionAResult,
      @NonNull ImageView icOptionBResult, @NonNull ImageView icOptionCResult,
      @NonNull ImageView icOptionDResult, @NonNull TextView nextQuestionBtn,
      @NonNull TextView optionA, @NonNull TextView optionB, @NonNull TextView optionC,
      @NonNull TextView optionD, @NonNull TextView optionTitleTv, @NonNull TextView playAnimBtn,
      @NonNull ConstraintLayout questionGroup) {
    this.rootView = rootView;
    this.bottomBackground = bottomBackground;
    this.correctNumTv = correctNumTv;
    this.faultNumTv = faultNumTv;
    this.gameTips = gameTips;
    this.guessSignAnimationContainer = guessSignAnimationContainer;
    this.guessSignOnBackIb = guessSignOnBackIb;
    this.guessSignTopBar = guessSignTopBar;
    this.icOptionAResult = icOptionAResult;
    this.icOptionBResult = icOptionBResult;
    this.icOptionCResult = icOptionCResult;
    this.icOptionDResult = icOptionDResult;
    this.nextQuestionBtn = nextQuestionBtn;
    this.optionA = optionA;
    this.optionB = optionB;
    this.optionC = optionC;
    this.optionD = optionD;
    this.optionTitleTv = optionTitleTv;
    this.playAnimBtn = playAnimBtn;
    this.questionGroup = questionGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSceneGameTextModeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and nothing is
    // attached; the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSceneGameTextModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachment is always false, so the parent only supplies layout
    // parameters for the root; attaching is done below by addView when asked. With attachToParent
    // true, parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_scene_game_text_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSceneGameTextModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets every failed lookup jump to the shared error code below it. id is
    // assigned just before each findViewById, so at the break it holds the ID of the lookup that
    // failed.
    missingId: {
      id = R.id.bottom_background;
      // findViewById searches rootView and its descendants. The lookups run in a fixed order, so
      // when several views are absent only the first one in this order is reported.
      ImageView bottomBackground = rootView.findViewById(id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.correct_num_tv;
      TextView correctNumTv = rootView.findViewById(id);
      if (correctNumTv == null) {
        break missingId;
      }

      id = R.id.fault_num_tv;
      TextView faultNumTv = rootView.findViewById(id);
      if (faultNumTv == null) {
        break missingId;
      }

      id = R.id.game_tips;
      TextView gameTips = rootView.findViewById(id);
      if (gameTips == null) {
        break missingId;
      }

      id = R.id.guess_sign_animation_container;
      FrameLayout guessSignAnimationContainer = rootView.findViewById(id);
      if (guessSignAnimationContainer == null) {
        break missingId;
      }

      id = R.id.guess_sign_on_back_ib;
      ImageButton guessSignOnBackIb = rootView.findViewById(id);
      if (guessSignOnBackIb == null) {
        break missingId;
      }

      id = R.id.guess_sign_top_bar;
      ConstraintLayout guessSignTopBar = rootView.findViewById(id);
      if (guessSignTopBar == null) {
        break missingId;
      }

      id = R.id.ic_option_a_result;
      ImageView icOptionAResult = rootView.findViewById(id);
      if (icOptionAResult == null) {
        break missingId;
      }

      id = R.id.ic_option_b_result;
      ImageView icOptionBResult = rootView.findViewById(id);
      if (icOptionBResult == null) {
        break missingId;
      }

      id = R.id.ic_option_c_result;
      ImageView icOptionCResult = rootView.findViewById(id);
      if (icOptionCResult == null) {
        break missingId;
      }

      id = R.id.ic_option_d_result;
      ImageView icOptionDResult = rootView.findViewById(id);
      if (icOptionDResult == null) {
        break missingId;
      }

      id = R.id.next_question_btn;
      TextView nextQuestionBtn = rootView.findViewById(id);
      if (nextQuestionBtn == null) {
        break missingId;
      }

      id = R.id.option_a;
      TextView optionA = rootView.findViewById(id);
      if (optionA == null) {
        break missingId;
      }

      id = R.id.option_b;
      TextView optionB = rootView.findViewById(id);
      if (optionB == null) {
        break missingId;
      }

      id = R.id.option_c;
      TextView optionC = rootView.findViewById(id);
      if (optionC == null) {
        break missingId;
      }

      id = R.id.option_d;
      TextView optionD = rootView.findViewById(id);
      if (optionD == null) {
        break missingId;
      }

      id = R.id.option_title_tv;
      TextView optionTitleTv = rootView.findViewById(id);
      if (optionTitleTv == null) {
        break missingId;
      }

      id = R.id.play_anim_btn;
      TextView playAnimBtn = rootView.findViewById(id);
      if (playAnimBtn == null) {
        break missingId;
      }

      id = R.id.question_group;
      ConstraintLayout questionGroup = rootView.findViewById(id);
      if (questionGroup == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views. The cast requires the layout's root
      // to be a ConstraintLayout; any other root type fails here with a ClassCastException.
      return new FragmentSceneGameTextModeBinding((ConstraintLayout) rootView, bottomBackground,
          correctNumTv, faultNumTv, gameTips, guessSignAnimationContainer, guessSignOnBackIb,
          guessSignTopBar, icOptionAResult, icOptionBResult, icOptionCResult, icOptionDResult,
          nextQuestionBtn, optionA, optionB, optionC, optionD, optionTitleTv, playAnimBtn,
          questionGroup);
    }
    // Example: if correct_num_tv is absent, the block breaks with id set to R.id.correct_num_tv,
    // and getResourceName yields its full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here instead of returning null, so callers of bind and inflate never receive a
    // partly bound result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
