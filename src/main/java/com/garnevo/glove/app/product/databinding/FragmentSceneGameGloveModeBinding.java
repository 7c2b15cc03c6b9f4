/*
 * Describes the bindings for the glove-mode game screen as an abstract data-binding class. It
 * holds the screen's views as final fields and one bindable view model, and a concrete subclass
 * supplies setViewModel. Every inflate overload ends in ViewDataBinding's inflateInternal with
 * this layout id, and every bind overload ends in ViewDataBinding's static bind with it. The
 * overloads without a component argument pass DataBindingUtil's default component. Unlike a plain
 * view binding, the views are handed in through the protected constructor rather than looked up by
 * id here.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnevo.glove.app.product.R;
import com.garnevo.glove.app.product.mvp.sceneGameGloveMode.SceneGameGloveModeViewModel;

public abstract class FragmentSceneGameGloveModeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomBackground;

  @NonNull
  public final TextView correctNumTv;

  @NonNull
  public final TextView faultNumTv;

  @NonNull
  public final TextView gameGloveStateTv;

  @NonNull
  public final TextView nextQuestionBtn;

  @NonNull
  public final TextView playAnimBtn;

  @NonNull
  public final ConstraintLayout questionContainer;

  @NonNull
  public final TextView questionSchedule;

  @NonNull
  public final TextView questionTextTv;

  @NonNull
  public final TextView questionTitleTv;

  @NonNull
  public final ImageView resultIv;

  @NonNull
  public final FrameLayout sceneGameTextModeAnimationContainer;

  @NonNull
  public final ImageView sceneGameTextModeOnBackIv;

  @NonNull
  public final ConstraintLayout sceneGameTextModeTopBar;

  @NonNull
  public final LinearLayout yourAnswerContainer;

  @NonNull
  public final TextView yourAnswerTextTv;

  @NonNull
  public final TextView yourAnswerTitleTv;

  /**
   * Protected so that the subclass's setViewModel can store the value; getViewModel reads it back
   * and returns null until something stores one.
   */
  @Bindable
  protected SceneGameGloveModeViewModel mViewModel;

  /**
   * Views arrive already found; the binding component, root and _localFieldCount are passed
   * unchanged to ViewDataBinding before the fields are set.
   */
  protected FragmentSceneGameGloveModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bottomBackground, TextView correctNumTv, TextView faultNumTv,
      TextView gameGloveStateTv, TextView nextQuestionBtn, TextView playAnimBtn,
      ConstraintLayout questionContainer, TextView questionSchedule, TextView questionTextTv,
      TextView questionTitleTv, ImageView resultIv, FrameLayout sceneGameTextModeAnimationContainer,
      ImageView sceneGameTextModeOnBackIv, ConstraintLayout sceneGameTextModeTopBar,
      LinearLayout yourAnswerContainer, TextView yourAnswerTextTv, TextView yourAnswerTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBackground = bottomBackground;
    this.correctNumTv = correctNumTv;
    this.faultNumTv = faultNumTv;
    this.gameGloveStateTv = gameGloveStateTv;
    this.nextQuestionBtn = nextQuestionBtn;
    this.playAnimBtn = playAnimBtn;
    this.questionContainer = questionContainer;
    this.questionSchedule = questionSchedule;
    this.questionTextTv = questionTextTv;
    this.questionTitleTv = questionTitleTv;
    this.resultIv = resultIv;
    this.sceneGameTextModeAnimationContainer = sceneGameTextModeAnimationContainer;
    this.sceneGameTextModeOnBackIv = sceneGameTextModeOnBackIv;
    this.sceneGameTextModeTopBar = sceneGameTextModeTopBar;
    this.yourAnswerContainer = yourAnswerContainer;
    this.yourAnswerTextTv = yourAnswerTextTv;
    this.yourAnswerTitleTv = yourAnswerTitleTv;
  }

  public abstract void setViewModel(@Nullable SceneGameGloveModeViewModel viewModel);

  @Nullable
  public SceneGameGloveModeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSceneGameGloveModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Routes through the deprecated overload with the default component, so both paths inflate the
    // same layout id.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSceneGameGloveModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Parent and attach flag are passed on unchanged to inflateInternal; this class does no
    // attaching of its own.
    return ViewDataBinding.<FragmentSceneGameGloveModeBinding>inflateInternal(inflater, R.layout.fragment_scene_game_glove_mode, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSceneGameGloveModeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, the same as calling the three-argument inflate with null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSceneGameGloveModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSceneGameGloveModeBinding>inflateInternal(inflater, R.layout.fragment_scene_game_glove_mode, null, false, component);
  }

  @NonNull
  public static FragmentSceneGameGloveModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSceneGameGloveModeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind inherited from ViewDataBinding takes the layout id and returns a general
    // binding; the cast to this type relies on the view having come from
    // fragment_scene_game_glove_mode.
    return (FragmentSceneGameGloveModeBinding)bind(component, view, R.layout.fragment_scene_game_glove_mode);
  }
}
