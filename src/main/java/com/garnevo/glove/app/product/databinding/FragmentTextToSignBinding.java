/*
 * Declares the typed view fields and the bindable view model for the fragment_text_to_sign
 * data-binding layout, leaving the binding logic to a concrete subclass. The static inflate and
 * bind overloads all delegate to ViewDataBinding helpers and cast the result to this type. The
 * overloads that take an explicit component are deprecated, and the others feed them the default
 * component from DataBindingUtil.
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
import com.garnevo.glove.app.product.mvp.texttosign.Text2SignViewModel;

public abstract class FragmentTextToSignBinding extends ViewDataBinding {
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
  public final ImageView text2signOnBackIv;

  @NonNull
  public final ConstraintLayout text2signTopBar;

  @NonNull
  public final FrameLayout textToSignAnimationContainer;

  @NonNull
  public final LinearLayout yourAnswerContainer;

  @NonNull
  public final TextView yourAnswerTextTv;

  @NonNull
  public final TextView yourAnswerTitleTv;

  /**
   * Holds the model that the layout's expressions read; the shown subclass writes it only in
   * setViewModel, and it stays null until then, which getViewModel returns as is.
   */
  @Bindable
  protected Text2SignViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks; every view
   * argument arrives already found by the subclass, so this constructor only stores them.
   */
  protected FragmentTextToSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomBackground, TextView correctNumTv, TextView faultNumTv,
      TextView gameGloveStateTv, TextView nextQuestionBtn, TextView playAnimBtn,
      ConstraintLayout questionContainer, TextView questionSchedule, TextView questionTextTv,
      TextView questionTitleTv, ImageView resultIv, ImageView text2signOnBackIv,
      ConstraintLayout text2signTopBar, FrameLayout textToSignAnimationContainer,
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
    this.text2signOnBackIv = text2signOnBackIv;
    this.text2signTopBar = text2signTopBar;
    this.textToSignAnimationContainer = textToSignAnimationContainer;
    this.yourAnswerContainer = yourAnswerContainer;
    this.yourAnswerTextTv = yourAnswerTextTv;
    this.yourAnswerTitleTv = yourAnswerTitleTv;
  }

  /**
   * The implementation stores the model and schedules a rebind so that every expression is
   * re-evaluated against it.
   */
  public abstract void setViewModel(@Nullable Text2SignViewModel viewModel);

  @Nullable
  public Text2SignViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTextToSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component from DataBindingUtil, which is null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextToSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_text_to_sign into root, attaching only if attachToRoot is
    // true, and returns the binding the data binding library creates for that layout.
    return ViewDataBinding.<FragmentTextToSignBinding>inflateInternal(inflater, R.layout.fragment_text_to_sign, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTextToSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextToSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with no parent, so the view comes back detached.
    return ViewDataBinding.<FragmentTextToSignBinding>inflateInternal(inflater, R.layout.fragment_text_to_sign, null, false, component);
  }

  public static FragmentTextToSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTextToSignBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind returns the binding for a view already inflated from this layout, and
    // the cast narrows its result to this type.
    return (FragmentTextToSignBinding)bind(component, view, R.layout.fragment_text_to_sign);
  }
}
