/*
 * Declares the data-binding class for the sign game screen. Unlike the plain ViewBinding classes
 * in this package, it extends ViewDataBinding and carries a SignGameViewModel. Inflation and
 * binding go through ViewDataBinding with a binding component, which defaults to the one from
 * DataBindingUtil.getDefaultComponent. The constructor receives the views that were already found,
 * including a nested top bar binding, and registers that nested binding with this one.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnevo.glove.app.product.R;
import com.garnevo.glove.app.product.mvp.signgame.SignGameViewModel;

public abstract class FragmentSignGameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView compFinishedStateIv;

  @NonNull
  public final TextView compHighestScore;

  @NonNull
  public final TextView difficultyTitle;

  @NonNull
  public final ImageView easyFinishedStateIv;

  @NonNull
  public final TextView easyHighestScore;

  @NonNull
  public final Button enterCompBtn;

  @NonNull
  public final Button enterEasyBtn;

  @NonNull
  public final Button enterHardBtn;

  @NonNull
  public final ConstraintLayout guessSignContainer;

  @NonNull
  public final TextView guessSignFullMarkTimesTv;

  @NonNull
  public final TextView guessSignTitleTv;

  @NonNull
  public final ImageView hardFinishedStateIv;

  @NonNull
  public final TextView hardHighestScore;

  @NonNull
  public final TextView highestScoreTv;

  /**
   * The included top bar is held as its own binding object rather than as a view, so its views are
   * reached through the fields of signGameTopbar.
   */
  @NonNull
  public final ControlTopBarBinding signGameTopbar;

  @NonNull
  public final TextView text2SignFullMarkTimesTv;

  @NonNull
  public final TextView text2SignHighestScoreTv;

  @NonNull
  public final TextView text2SignTitleTv;

  @NonNull
  public final ConstraintLayout textToSignContainer;

  @Bindable
  protected SignGameViewModel mViewModel;

  /**
   * Protected, so instances come from the inflate and bind helpers of ViewDataBinding, which pass
   * the root view and local field count on to the superclass.
   */
  protected FragmentSignGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView compFinishedStateIv, TextView compHighestScore, TextView difficultyTitle,
      ImageView easyFinishedStateIv, TextView easyHighestScore, Button enterCompBtn,
      Button enterEasyBtn, Button enterHardBtn, ConstraintLayout guessSignContainer,
      TextView guessSignFullMarkTimesTv, TextView guessSignTitleTv, ImageView hardFinishedStateIv,
      TextView hardHighestScore, TextView highestScoreTv, ControlTopBarBinding signGameTopbar,
      TextView text2SignFullMarkTimesTv, TextView text2SignHighestScoreTv, TextView text2SignTitleTv,
      ConstraintLayout textToSignContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compFinishedStateIv = compFinishedStateIv;
    this.compHighestScore = compHighestScore;
    this.difficultyTitle = difficultyTitle;
    this.easyFinishedStateIv = easyFinishedStateIv;
    this.easyHighestScore = easyHighestScore;
    this.enterCompBtn = enterCompBtn;
    this.enterEasyBtn = enterEasyBtn;
    this.enterHardBtn = enterHardBtn;
    this.guessSignContainer = guessSignContainer;
    this.guessSignFullMarkTimesTv = guessSignFullMarkTimesTv;
    this.guessSignTitleTv = guessSignTitleTv;
    this.hardFinishedStateIv = hardFinishedStateIv;
    this.hardHighestScore = hardHighestScore;
    this.highestScoreTv = highestScoreTv;
    this.signGameTopbar = signGameTopbar;
    // Registers the included top bar binding as contained in this one, so its rebind requests are
    // routed through this binding. It must run after the field is assigned, because it receives
    // the field's value.
    setContainedBinding(this.signGameTopbar);
    this.text2SignFullMarkTimesTv = text2SignFullMarkTimesTv;
    this.text2SignHighestScoreTv = text2SignHighestScoreTv;
    this.text2SignTitleTv = text2SignTitleTv;
    this.textToSignContainer = textToSignContainer;
  }

  /**
   * Abstract, so each concrete subclass decides how a new model is stored and applied to the
   * views; null is accepted.
   */
  public abstract void setViewModel(@Nullable SignGameViewModel viewModel);

  @Nullable
  public SignGameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSignGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one has been set on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fragment_sign_game layout and returns its binding, attaching it
    // to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentSignGameBinding>inflateInternal(inflater, R.layout.fragment_sign_game, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root has no parent layout parameters and is not attached.
    return ViewDataBinding.<FragmentSignGameBinding>inflateInternal(inflater, R.layout.fragment_sign_game, null, false, component);
  }

  public static FragmentSignGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The bind method of ViewDataBinding resolves the binding for the given layout ID, and the
    // cast narrows it to this type. The view is expected to be the root inflated from
    // fragment_sign_game.
    return (FragmentSignGameBinding)bind(component, view, R.layout.fragment_sign_game);
  }
}
