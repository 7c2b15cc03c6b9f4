/*
 * Base binding for the second sign-game layout: it holds direct references to the layout's views
 * and the bindable SignGameViewModel, and provides the static inflate and bind entry points. The
 * static methods inflate or attach the layout through ViewDataBinding and cast the result, so
 * subclass instances are created there and are not built directly. Compared with the first
 * layout's binding it covers more modes, each with its own enter button, highest-score text and
 * finished-state icon, and it holds the top bar as a plain ConstraintLayout rather than as a
 * nested binding. The concrete subclass supplies setViewModel and keeps the views up to date.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnevo.glove.app.product.R;

/**
 * Abstract because setViewModel and the per-field update logic live in the concrete subclass that
 * the inflate and bind methods return.
 */
public abstract class FragmentSignGameV2Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView compFinishedStateIv;
    @NonNull
    public final android.widget.TextView compHighestScore;
    @NonNull
    public final android.widget.ImageView easyFinishedStateIv;
    @NonNull
    public final android.widget.TextView easyHighestScore;
    @NonNull
    public final android.widget.TextView enterCompBtn;
    @NonNull
    public final android.widget.TextView enterEasyBtn;
    @NonNull
    public final android.widget.TextView enterGloveModeBtn;
    @NonNull
    public final android.widget.TextView enterHardBtn;
    @NonNull
    public final android.widget.TextView enterModeOneBtn;
    @NonNull
    public final android.widget.TextView enterTextModeBtn;
    @NonNull
    public final android.widget.ImageView gameOnBackTv;
    @NonNull
    public final android.widget.ImageView gloveModeFinishedStateIv;
    @NonNull
    public final android.widget.TextView gloveModeHighestScore;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout guessSignContainer;
    @NonNull
    public final android.widget.TextView guessSignFullMarkTimesTv;
    @NonNull
    public final android.widget.TextView guessSignTitleTv;
    @NonNull
    public final android.widget.ImageView hardFinishedStateIv;
    @NonNull
    public final android.widget.TextView hardHighestScore;
    @NonNull
    public final android.widget.TextView highestScoreTv;
    @NonNull
    public final android.widget.TextView modeOneHighestScore;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout sceneGameContainer;
    @NonNull
    public final android.widget.TextView sceneGameFullMarkTimesTv;
    @NonNull
    public final android.widget.TextView sceneGameHighestScoreTv;
    @NonNull
    public final android.widget.TextView sceneGameTitleTv;
    /**
     * Here the top bar is an ordinary ConstraintLayout, so it has no bindings of its own to
     * forward a lifecycle owner to or to invalidate.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout signGameTopbar;
    @NonNull
    public final android.widget.TextView text2SignFullMarkTimesTv;
    @NonNull
    public final android.widget.TextView text2SignHighestScoreTv;
    @NonNull
    public final android.widget.TextView text2SignTitleTv;
    @NonNull
    public final android.widget.ImageView textModeFinishedStateIv;
    @NonNull
    public final android.widget.TextView textModeHighestScore;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout textToSignContainer;
    @Bindable
    protected com.garnevo.glove.app.product.mvp.signgame.SignGameViewModel mViewModel;

    /**
     * The views arrive already mapped from the layout; _localFieldCount tells the base class how
     * many observable fields the subclass tracks.
     */
    protected FragmentSignGameV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView compFinishedStateIv, android.widget.TextView compHighestScore,
        android.widget.ImageView easyFinishedStateIv, android.widget.TextView easyHighestScore,
        android.widget.TextView enterCompBtn, android.widget.TextView enterEasyBtn,
        android.widget.TextView enterGloveModeBtn, android.widget.TextView enterHardBtn,
        android.widget.TextView enterModeOneBtn, android.widget.TextView enterTextModeBtn,
        android.widget.ImageView gameOnBackTv, android.widget.ImageView gloveModeFinishedStateIv,
        android.widget.TextView gloveModeHighestScore,
        androidx.constraintlayout.widget.ConstraintLayout guessSignContainer,
        android.widget.TextView guessSignFullMarkTimesTv, android.widget.TextView guessSignTitleTv,
        android.widget.ImageView hardFinishedStateIv, android.widget.TextView hardHighestScore,
        android.widget.TextView highestScoreTv, android.widget.TextView modeOneHighestScore,
        androidx.constraintlayout.widget.ConstraintLayout sceneGameContainer,
        android.widget.TextView sceneGameFullMarkTimesTv,
        android.widget.TextView sceneGameHighestScoreTv, android.widget.TextView sceneGameTitleTv,
        androidx.constraintlayout.widget.ConstraintLayout signGameTopbar,
        android.widget.TextView text2SignFullMarkTimesTv,
        android.widget.TextView text2SignHighestScoreTv, android.widget.TextView text2SignTitleTv,
        android.widget.ImageView textModeFinishedStateIv,
        android.widget.TextView textModeHighestScore,
        androidx.constraintlayout.widget.ConstraintLayout textToSignContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.compFinishedStateIv = compFinishedStateIv;
        this.compHighestScore = compHighestScore;
        this.easyFinishedStateIv = easyFinishedStateIv;
        this.easyHighestScore = easyHighestScore;
        this.enterCompBtn = enterCompBtn;
        this.enterEasyBtn = enterEasyBtn;
        this.enterGloveModeBtn = enterGloveModeBtn;
        this.enterHardBtn = enterHardBtn;
        this.enterModeOneBtn = enterModeOneBtn;
        this.enterTextModeBtn = enterTextModeBtn;
        this.gameOnBackTv = gameOnBackTv;
        this.gloveModeFinishedStateIv = gloveModeFinishedStateIv;
        this.gloveModeHighestScore = gloveModeHighestScore;
        this.guessSignContainer = guessSignContainer;
        this.guessSignFullMarkTimesTv = guessSignFullMarkTimesTv;
        this.guessSignTitleTv = guessSignTitleTv;
        this.hardFinishedStateIv = hardFinishedStateIv;
        this.hardHighestScore = hardHighestScore;
        this.highestScoreTv = highestScoreTv;
        this.modeOneHighestScore = modeOneHighestScore;
        this.sceneGameContainer = sceneGameContainer;
        this.sceneGameFullMarkTimesTv = sceneGameFullMarkTimesTv;
        this.sceneGameHighestScoreTv = sceneGameHighestScoreTv;
        this.sceneGameTitleTv = sceneGameTitleTv;
        this.signGameTopbar = signGameTopbar;
        this.text2SignFullMarkTimesTv = text2SignFullMarkTimesTv;
        this.text2SignHighestScoreTv = text2SignHighestScoreTv;
        this.text2SignTitleTv = text2SignTitleTv;
        this.textModeFinishedStateIv = textModeFinishedStateIv;
        this.textModeHighestScore = textModeHighestScore;
        this.textToSignContainer = textToSignContainer;
    }

    /**
     * The subclass stores the model, marks its bound fields dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.garnevo.glove.app.product.mvp.signgame.SignGameViewModel viewModel);

    /**
     * Returns whatever was last passed to setViewModel, or null if it was never set.
     */
    @Nullable
    public com.garnevo.glove.app.product.mvp.signgame.SignGameViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the process-wide default binding component; with attachToRoot false, root is only used
     * for layout parameters.
     */
    @NonNull
    public static FragmentSignGameV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSignGameV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_sign_game_v2 and returns its binding, which is cast to
        // this type.
        return (FragmentSignGameV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_game_v2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSignGameV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the inflated view is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSignGameV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false give a detached view with no parent layout
        // parameters applied.
        return (FragmentSignGameV2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_game_v2, null, false, bindingComponent);
    }
    /**
     * Binds a view that was already inflated from fragment_sign_game_v2, using the default binding
     * component.
     */
    public static FragmentSignGameV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSignGameV2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The base bind is given this layout's id, and its result is cast to this binding type.
        return (FragmentSignGameV2Binding)bind(bindingComponent, view, R.layout.fragment_sign_game_v2);
    }
}
