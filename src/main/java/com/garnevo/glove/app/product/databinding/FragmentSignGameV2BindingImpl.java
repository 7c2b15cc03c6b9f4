/*
 * Binds a SignGameViewModel to a sign-game screen's views. Fifteen LiveData values are observed
 * and shown in the views: scores, full-mark streaks and finished flags for several modes, rendered
 * as formatted text or as an entry drawable. Setting the view model, or a change in one of those
 * LiveData values, sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the object's lock, re-reads only the values whose bit, view-model
 * bit or all bit is set, re-registers their observers, and writes the results into the matching
 * views. Bit n (0 to 14) belongs to observed slot n, bit 15 to the view model and bit 16 to a full
 * refresh.
 */
package com.garnevo.glove.app.product.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.garnevo.glove.app.product.BR;
import com.garnevo.glove.app.product.R;
import com.garnevo.glove.app.product.mvp.signgame.SignGameViewModel;

/**
 * Holds the layout's view references through its superclass and keeps the pending-change bitmask.
 * Every read or write of mDirtyFlags happens inside synchronized(this), so a bit set by a setter
 * or LiveData callback while a pass is running is not lost.
 */
public class FragmentSignGameV2BindingImpl extends FragmentSignGameV2Binding {

    /**
     * No other binding layouts are included, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids of views that carry no binding expression to their slot in the bindings array.
     * Slots 18 to 31 are filled by id; the remaining slots 0 to 17 hold the root and the views
     * that receive values in executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each put pairs a resource id with a fixed array index. The private constructor casts
        // bindings[18] onward to specific view types, so changing an index here without changing
        // the matching cast hands the wrong view to the superclass.
        sViewsWithIds.put(R.id.sign_game_topbar, 18);
        sViewsWithIds.put(R.id.game_on_back_tv, 19);
        sViewsWithIds.put(R.id.guess_sign_container, 20);
        sViewsWithIds.put(R.id.guess_sign_title_tv, 21);
        sViewsWithIds.put(R.id.enter_easy_btn, 22);
        sViewsWithIds.put(R.id.enter_hard_btn, 23);
        sViewsWithIds.put(R.id.enter_comp_btn, 24);
        sViewsWithIds.put(R.id.text_to_sign_container, 25);
        sViewsWithIds.put(R.id.text2Sign_title_tv, 26);
        sViewsWithIds.put(R.id.scene_game_container, 27);
        sViewsWithIds.put(R.id.scene_game_title_tv, 28);
        sViewsWithIds.put(R.id.enter_mode_one_btn, 29);
        sViewsWithIds.put(R.id.enter_text_mode_btn, 30);
        sViewsWithIds.put(R.id.enter_glove_mode_btn, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Public entry used when inflating. mapBindings walks the root's view tree and fills one array
     * slot per indexed view, and the private constructor then unpacks that array.
     */
    public FragmentSignGameV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 32 must stay one above the highest index in use, which is 31 for
        // enter_glove_mode_btn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentSignGameV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 tells the base class how many observable slots to reserve, matching cases 0 to 14
        // in onFieldChange. The casts that follow pass views in the superclass constructor's
        // parameter order, which is not the array order; for example bindings[7] comes first and
        // bindings[0] is not passed at all.
        super(bindingComponent, root, 15
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            );
        // Tags are cleared on exactly the seventeen views that executeBindings writes to, plus the
        // root below. This leaves the binding's marker tags off views that the app may tag for its
        // own use.
        this.compFinishedStateIv.setTag(null);
        this.compHighestScore.setTag(null);
        this.easyFinishedStateIv.setTag(null);
        this.easyHighestScore.setTag(null);
        this.gloveModeFinishedStateIv.setTag(null);
        this.gloveModeHighestScore.setTag(null);
        this.guessSignFullMarkTimesTv.setTag(null);
        this.hardFinishedStateIv.setTag(null);
        this.hardHighestScore.setTag(null);
        this.highestScoreTv.setTag(null);
        // The root ConstraintLayout sits at index 0 and is kept in this class rather than passed
        // to the superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.modeOneHighestScore.setTag(null);
        this.sceneGameFullMarkTimesTv.setTag(null);
        this.sceneGameHighestScoreTv.setTag(null);
        this.text2SignFullMarkTimesTv.setTag(null);
        this.text2SignHighestScoreTv.setTag(null);
        this.textModeFinishedStateIv.setTag(null);
        this.textModeHighestScore.setTag(null);
        // setRootTag links the root view back to this binding so the binding can be found from the
        // view. invalidateAll comes last so the first pass runs only after every view field is
        // assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with bit 16 instead of OR-ing into it. Every section mask in
     * executeBindings includes 0x10000, so the next pass recomputes and writes every view.
     * Replacing also drops the all-ones value that mDirtyFlags starts with.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // Asks the base class to schedule a pass rather than running executeBindings directly.
        requestRebind();
    }

    /**
     * Reports true while any bit is still waiting for executeBindings to clear it, including bit
     * 15 after setViewModel and bit 16 after invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used when the variable is looked up by id. Id 6 is the only id accepted and
     * it routes to setViewModel. Any other id leaves the binding untouched and returns false, so
     * the caller can tell the variable is not part of this layout. A value of the wrong type for
     * id 6 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((com.garnevo.glove.app.product.mvp.signgame.SignGameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before setting bit 15, so the pass requested below reads the new
     * instance. Bit 15 is in every section mask, so all fifteen LiveData values are fetched again
     * and their observers moved to the new instance. Passing null still rebinds: every LiveData
     * local stays null, every observer slot is unregistered, texts get a null format argument and
     * finished flags read as false.
     */
    @Override
    public void setViewModel(@Nullable com.garnevo.glove.app.product.mvp.signgame.SignGameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Tells observers of this binding that property 6 changed, before the rebind is requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called when the LiveData registered in slot localFieldId changes. The slot number is the one
     * passed to updateLiveDataRegistration in executeBindings, so case n must reach the handler
     * that sets bit 1 << n. For example, slot 5 is sceneGameHighestScore and its handler sets
     * 0x20. Returning true tells the base class a rebind is needed; an unknown slot returns false
     * and nothing is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMGloveModeLastScore((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelGuessSignConsecutiveFullMarkTimes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelCompLastScore((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelMTextModeFinished((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelEasyLastScore((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelSceneGameHighestScore((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelText2SignHighestScore((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelHardLastScore((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelMGloveModeFinished((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelSceneGameConsecutiveFullMarkTimes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelText2SignConsecutiveFullMarkTimes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelGuessSignHighestScore((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelMModeOneLastScore((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelMTextModeLastScore((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeViewModelEasyFinished((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, bit 0x1, drives gloveModeHighestScore's text. All fifteen handlers follow one
     * pattern. A LiveData change arrives with fieldId BR._all and marks the slot's bit; any other
     * fieldId returns false, so no rebind follows. The LiveData argument is not read here because
     * executeBindings fetches the current value again.
     */
    private boolean onChangeViewModelMGloveModeLastScore(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMGloveModeLastScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2, drives guessSignFullMarkTimesTv.
     */
    private boolean onChangeViewModelGuessSignConsecutiveFullMarkTimes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelGuessSignConsecutiveFullMarkTimes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4, drives compHighestScore.
     */
    private boolean onChangeViewModelCompLastScore(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCompLastScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8, drives the drawable of textModeFinishedStateIv.
     */
    private boolean onChangeViewModelMTextModeFinished(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMTextModeFinished, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10, drives easyHighestScore.
     */
    private boolean onChangeViewModelEasyLastScore(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelEasyLastScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20, drives sceneGameHighestScoreTv.
     */
    private boolean onChangeViewModelSceneGameHighestScore(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSceneGameHighestScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40, drives text2SignHighestScoreTv.
     */
    private boolean onChangeViewModelText2SignHighestScore(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelText2SignHighestScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80, drives hardHighestScore.
     */
    private boolean onChangeViewModelHardLastScore(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelHardLastScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100, drives the drawable of gloveModeFinishedStateIv.
     */
    private boolean onChangeViewModelMGloveModeFinished(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMGloveModeFinished, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200, drives sceneGameFullMarkTimesTv.
     */
    private boolean onChangeViewModelSceneGameConsecutiveFullMarkTimes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSceneGameConsecutiveFullMarkTimes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400, drives text2SignFullMarkTimesTv.
     */
    private boolean onChangeViewModelText2SignConsecutiveFullMarkTimes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelText2SignConsecutiveFullMarkTimes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800, drives highestScoreTv.
     */
    private boolean onChangeViewModelGuessSignHighestScore(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelGuessSignHighestScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000, drives modeOneHighestScore.
     */
    private boolean onChangeViewModelMModeOneLastScore(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMModeOneLastScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000, drives textModeHighestScore.
     */
    private boolean onChangeViewModelMTextModeLastScore(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMTextModeLastScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000, drives three image views at once: compFinishedStateIv,
     * easyFinishedStateIv and hardFinishedStateIv.
     */
    private boolean onChangeViewModelEasyFinished(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEasyFinished, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one rebinding pass in two phases: compute values for dirty sections, then write them to
     * views. The write phase reuses the same masks, so a view is touched only when its value was
     * computed in this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step. A change that arrives mid-pass
        // therefore sets a fresh bit and schedules another pass instead of being wiped by this
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or false; a section skipped in this pass leaves its locals unused,
        // because the matching write block is skipped too.
        MutableLiveData<Integer> viewModelMGloveModeLastScore = null;
        Integer viewModelMGloveModeLastScoreGetValue = null;
        String gloveModeHighestScoreText = null;
        MutableLiveData<Integer> viewModelGuessSignConsecutiveFullMarkTimes = null;
        Integer viewModelGuessSignConsecutiveFullMarkTimesGetValue = null;
        String guessSignFullMarkTimesText = null;
        MutableLiveData<Integer> viewModelCompLastScore = null;
        Integer viewModelCompLastScoreGetValue = null;
        String compHighestScoreText = null;
        MutableLiveData<Boolean> viewModelMTextModeFinished = null;
        boolean viewModelMTextModeFinishedSafeUnbox = false;
        Drawable textModeFinishedDrawable = null;
        MutableLiveData<Integer> viewModelEasyLastScore = null;
        Integer viewModelEasyLastScoreGetValue = null;
        String easyHighestScoreText = null;
        MutableLiveData<Integer> viewModelSceneGameHighestScore = null;
        Integer viewModelSceneGameHighestScoreGetValue = null;
        String sceneGameHighestScoreText = null;
        MutableLiveData<Integer> viewModelText2SignHighestScore = null;
        Integer viewModelText2SignHighestScoreGetValue = null;
        String text2SignHighestScoreText = null;
        MutableLiveData<Integer> viewModelHardLastScore = null;
        Integer viewModelHardLastScoreGetValue = null;
        String hardHighestScoreText = null;
        MutableLiveData<Boolean> viewModelMGloveModeFinished = null;
        boolean viewModelMGloveModeFinishedSafeUnbox = false;
        Drawable gloveModeFinishedDrawable = null;
        MutableLiveData<Integer> viewModelSceneGameConsecutiveFullMarkTimes = null;
        Integer viewModelSceneGameConsecutiveFullMarkTimesGetValue = null;
        String sceneGameFullMarkTimesText = null;
        MutableLiveData<Integer> viewModelText2SignConsecutiveFullMarkTimes = null;
        Integer viewModelText2SignConsecutiveFullMarkTimesGetValue = null;
        String text2SignFullMarkTimesText = null;
        MutableLiveData<Integer> viewModelGuessSignHighestScore = null;
        Integer viewModelGuessSignHighestScoreGetValue = null;
        String guessSignHighestScoreText = null;
        MutableLiveData<Integer> viewModelMModeOneLastScore = null;
        Integer viewModelMModeOneLastScoreGetValue = null;
        String modeOneHighestScoreText = null;
        MutableLiveData<Integer> viewModelMTextModeLastScore = null;
        Integer viewModelMTextModeLastScoreGetValue = null;
        String textModeHighestScoreText = null;
        MutableLiveData<Boolean> viewModelEasyFinished = null;
        boolean viewModelEasyFinishedSafeUnbox = false;
        Drawable hardFinishedDrawable = null;
        Drawable compFinishedDrawable = null;
        Drawable easyFinishedDrawable = null;
        // Read once into a local so every section in this pass sees the same view model instance.
        SignGameViewModel viewModel = mViewModel;

        // 0x1ffff covers bits 0 to 16. If none are set, the compute phase is skipped; every write
        // mask also lies inside 0x1ffff, so nothing is written either.
        if ((dirtyFlags & 0x1ffffL) != 0) {

            // Each section mask is its slot bit plus bit 15 and bit 16: 0x18001 is 0x10000 |
            // 0x8000 | 0x1. A change to only this LiveData recomputes just this text, while a new
            // view model or invalidateAll recomputes every section.
            if ((dirtyFlags & 0x18001L) != 0) {

                    if (viewModel != null) {
                        viewModelMGloveModeLastScore = viewModel.getMGloveModeLastScore();
                    }
                    // Registration runs even when the LiveData is null. It moves slot 0's observer
                    // to the current LiveData or removes it, so a replaced view model stops
                    // feeding changes into this binding.
                    updateLiveDataRegistration(0, viewModelMGloveModeLastScore);

                    if (viewModelMGloveModeLastScore != null) {
                        viewModelMGloveModeLastScoreGetValue = viewModelMGloveModeLastScore.getValue();
                    }
                    // The boxed Integer goes to R.string.mode_highest_score as the format
                    // argument. When the view model, the LiveData or its value is null, null is
                    // passed instead of a number.
                    gloveModeHighestScoreText = gloveModeHighestScore.getResources().getString(R.string.mode_highest_score, viewModelMGloveModeLastScoreGetValue);
            }
            if ((dirtyFlags & 0x18002L) != 0) {

                    if (viewModel != null) {
                        viewModelGuessSignConsecutiveFullMarkTimes = viewModel.getGuessSignConsecutiveFullMarkTimes();
                    }
                    updateLiveDataRegistration(1, viewModelGuessSignConsecutiveFullMarkTimes);

                    if (viewModelGuessSignConsecutiveFullMarkTimes != null) {
                        viewModelGuessSignConsecutiveFullMarkTimesGetValue = viewModelGuessSignConsecutiveFullMarkTimes.getValue();
                    }
                    // Streak counts use R.string.consecutive_full_mark_times; slots 9 and 10 below
                    // use the same string.
                    guessSignFullMarkTimesText = guessSignFullMarkTimesTv.getResources().getString(R.string.consecutive_full_mark_times, viewModelGuessSignConsecutiveFullMarkTimesGetValue);
            }
            // Slot 2 follows the same fetch, register, read and format steps as slot 0, on
            // compHighestScore's resources.
            if ((dirtyFlags & 0x18004L) != 0) {

                    if (viewModel != null) {
                        viewModelCompLastScore = viewModel.getCompLastScore();
                    }
                    updateLiveDataRegistration(2, viewModelCompLastScore);

                    if (viewModelCompLastScore != null) {
                        viewModelCompLastScoreGetValue = viewModelCompLastScore.getValue();
                    }
                    compHighestScoreText = compHighestScore.getResources().getString(R.string.mode_highest_score, viewModelCompLastScoreGetValue);
            }
            // Finished flags take a different route from the numeric slots: the Boolean is unboxed
            // instead of being formatted into text.
            if ((dirtyFlags & 0x18008L) != 0) {

                    if (viewModel != null) {
                        viewModelMTextModeFinished = viewModel.getMTextModeFinished();
                    }
                    updateLiveDataRegistration(3, viewModelMTextModeFinished);

                    // safeUnbox turns a missing LiveData or a null value into false, so an unset
                    // flag behaves like not finished and no NullPointerException arises.
                    viewModelMTextModeFinishedSafeUnbox = ViewDataBinding.safeUnbox(viewModelMTextModeFinished != null ? viewModelMTextModeFinished.getValue() : null);
                    if(viewModelMTextModeFinishedSafeUnbox) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                    // the same drawable is shown whether or not the mode is finished
                    textModeFinishedDrawable = AppCompatResources.getDrawable(textModeFinishedStateIv.getContext(), R.drawable.ic_game_mode_enter);
            }
            // Slot 4 supplies the easy mode's value to R.string.mode_highest_score for
            // easyHighestScore.
            if ((dirtyFlags & 0x18010L) != 0) {

                    if (viewModel != null) {
                        viewModelEasyLastScore = viewModel.getEasyLastScore();
                    }
                    updateLiveDataRegistration(4, viewModelEasyLastScore);

                    if (viewModelEasyLastScore != null) {
                        viewModelEasyLastScoreGetValue = viewModelEasyLastScore.getValue();
                    }
                    easyHighestScoreText = easyHighestScore.getResources().getString(R.string.mode_highest_score, viewModelEasyLastScoreGetValue);
            }
            // 0x18020 is 0x10000 | 0x8000 | 0x20 for slot 5.
            if ((dirtyFlags & 0x18020L) != 0) {

                    if (viewModel != null) {
                        viewModelSceneGameHighestScore = viewModel.getSceneGameHighestScore();
                    }
                    updateLiveDataRegistration(5, viewModelSceneGameHighestScore);

                    if (viewModelSceneGameHighestScore != null) {
                        viewModelSceneGameHighestScoreGetValue = viewModelSceneGameHighestScore.getValue();
                    }
                    // Highest-score values use R.string.highest_score rather than
                    // mode_highest_score; slots 5, 6 and 11 take this path.
                    sceneGameHighestScoreText = sceneGameHighestScoreTv.getResources().getString(R.string.highest_score, viewModelSceneGameHighestScoreGetValue);
            }
            if ((dirtyFlags & 0x18040L) != 0) {

                    if (viewModel != null) {
                        viewModelText2SignHighestScore = viewModel.getText2SignHighestScore();
                    }
                    updateLiveDataRegistration(6, viewModelText2SignHighestScore);

                    if (viewModelText2SignHighestScore != null) {
                        viewModelText2SignHighestScoreGetValue = viewModelText2SignHighestScore.getValue();
                    }
                    text2SignHighestScoreText = text2SignHighestScoreTv.getResources().getString(R.string.highest_score, viewModelText2SignHighestScoreGetValue);
            }
            // Slot 7 mirrors slot 4 for the hard mode and writes through hardHighestScore's
            // resources.
            if ((dirtyFlags & 0x18080L) != 0) {

                    if (viewModel != null) {
                        viewModelHardLastScore = viewModel.getHardLastScore();
                    }
                    updateLiveDataRegistration(7, viewModelHardLastScore);

                    if (viewModelHardLastScore != null) {
                        viewModelHardLastScoreGetValue = viewModelHardLastScore.getValue();
                    }
                    hardHighestScoreText = hardHighestScore.getResources().getString(R.string.mode_highest_score, viewModelHardLastScoreGetValue);
            }
            // Slot 8 follows the finished-flag path of slot 3 for gloveModeFinishedStateIv.
            if ((dirtyFlags & 0x18100L) != 0) {

                    if (viewModel != null) {
                        viewModelMGloveModeFinished = viewModel.getMGloveModeFinished();
                    }
                    updateLiveDataRegistration(8, viewModelMGloveModeFinished);

                    // As with slot 3, a null LiveData or value reads as false.
                    viewModelMGloveModeFinishedSafeUnbox = ViewDataBinding.safeUnbox(viewModelMGloveModeFinished != null ? viewModelMGloveModeFinished.getValue() : null);
                    if(viewModelMGloveModeFinishedSafeUnbox) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                    gloveModeFinishedDrawable = AppCompatResources.getDrawable(viewModelMGloveModeFinishedSafeUnbox ? gloveModeFinishedStateIv.getContext() : gloveModeFinishedStateIv.getContext(), R.drawable.ic_game_mode_enter);
            }
            // 0x18200 is 0x10000 | 0x8000 | 0x200 for slot 9.
            if ((dirtyFlags & 0x18200L) != 0) {

                    if (viewModel != null) {
                        viewModelSceneGameConsecutiveFullMarkTimes = viewModel.getSceneGameConsecutiveFullMarkTimes();
                    }
                    updateLiveDataRegistration(9, viewModelSceneGameConsecutiveFullMarkTimes);

                    if (viewModelSceneGameConsecutiveFullMarkTimes != null) {
                        viewModelSceneGameConsecutiveFullMarkTimesGetValue = viewModelSceneGameConsecutiveFullMarkTimes.getValue();
                    }
                    sceneGameFullMarkTimesText = sceneGameFullMarkTimesTv.getResources().getString(R.string.consecutive_full_mark_times, viewModelSceneGameConsecutiveFullMarkTimesGetValue);
            }
            // 0x18400 is 0x10000 | 0x8000 | 0x400 for slot 10.
            if ((dirtyFlags & 0x18400L) != 0) {

                    if (viewModel != null) {
                        viewModelText2SignConsecutiveFullMarkTimes = viewModel.getText2SignConsecutiveFullMarkTimes();
                    }
                    updateLiveDataRegistration(10, viewModelText2SignConsecutiveFullMarkTimes);

                    if (viewModelText2SignConsecutiveFullMarkTimes != null) {
                        viewModelText2SignConsecutiveFullMarkTimesGetValue = viewModelText2SignConsecutiveFullMarkTimes.getValue();
                    }
                    text2SignFullMarkTimesText = text2SignFullMarkTimesTv.getResources().getString(R.string.consecutive_full_mark_times, viewModelText2SignConsecutiveFullMarkTimesGetValue);
            }
            // 0x18800 is 0x10000 | 0x8000 | 0x800 for slot 11. Its text goes to highestScoreTv,
            // whose name carries no mode prefix.
            if ((dirtyFlags & 0x18800L) != 0) {

                    if (viewModel != null) {
                        viewModelGuessSignHighestScore = viewModel.getGuessSignHighestScore();
                    }
                    updateLiveDataRegistration(11, viewModelGuessSignHighestScore);

                    if (viewModelGuessSignHighestScore != null) {
                        viewModelGuessSignHighestScoreGetValue = viewModelGuessSignHighestScore.getValue();
                    }
                    guessSignHighestScoreText = highestScoreTv.getResources().getString(R.string.highest_score, viewModelGuessSignHighestScoreGetValue);
            }
            // 0x19000 is 0x10000 | 0x8000 | 0x1000 for slot 12. The fourth hex digit changes here
            // because bit 12 carries into it.
            if ((dirtyFlags & 0x19000L) != 0) {

                    if (viewModel != null) {
                        viewModelMModeOneLastScore = viewModel.getMModeOneLastScore();
                    }
                    updateLiveDataRegistration(12, viewModelMModeOneLastScore);

                    if (viewModelMModeOneLastScore != null) {
                        viewModelMModeOneLastScoreGetValue = viewModelMModeOneLastScore.getValue();
                    }
                    modeOneHighestScoreText = modeOneHighestScore.getResources().getString(R.string.mode_highest_score, viewModelMModeOneLastScoreGetValue);
            }
            // 0x1a000 is 0x10000 | 0x8000 | 0x2000 for slot 13.
            if ((dirtyFlags & 0x1a000L) != 0) {

                    if (viewModel != null) {
                        viewModelMTextModeLastScore = viewModel.getMTextModeLastScore();
                    }
                    updateLiveDataRegistration(13, viewModelMTextModeLastScore);

                    if (viewModelMTextModeLastScore != null) {
                        viewModelMTextModeLastScoreGetValue = viewModelMTextModeLastScore.getValue();
                    }
                    textModeHighestScoreText = textModeHighestScore.getResources().getString(R.string.mode_highest_score, viewModelMTextModeLastScoreGetValue);
            }
            // 0x1c000 is 0x10000 | 0x8000 | 0x4000 for slot 14. This one section produces three
            // drawables, so the comp, easy and hard image views are all refreshed whenever slot
            // 14, the view model or the all bit is dirty.
            if ((dirtyFlags & 0x1c000L) != 0) {

                    if (viewModel != null) {
                        viewModelEasyFinished = viewModel.getEasyFinished();
                    }
                    updateLiveDataRegistration(14, viewModelEasyFinished);

                    // A null LiveData or value again reads as false.
                    viewModelEasyFinishedSafeUnbox = ViewDataBinding.safeUnbox(viewModelEasyFinished != null ? viewModelEasyFinished.getValue() : null);
                    if(viewModelEasyFinishedSafeUnbox) {
                            dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                    }
                    hardFinishedDrawable = AppCompatResources.getDrawable(viewModelEasyFinishedSafeUnbox ? hardFinishedStateIv.getContext() : hardFinishedStateIv.getContext(), R.drawable.ic_game_mode_enter);
                    // Each drawable is loaded with its own view's context, so theme attributes
                    // resolve against that view.
                    compFinishedDrawable = AppCompatResources.getDrawable(compFinishedStateIv.getContext(), R.drawable.ic_game_mode_enter);
                    easyFinishedDrawable = AppCompatResources.getDrawable(easyFinishedStateIv.getContext(), R.drawable.ic_game_mode_enter);
            }
        }

        // Write phase. Each block writes a different view, so their order does not matter. The
        // values passed are the ones computed above in this same pass.
        if ((dirtyFlags & 0x1c000L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.compFinishedStateIv, compFinishedDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.easyFinishedStateIv, easyFinishedDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.hardFinishedStateIv, hardFinishedDrawable);
        }
        // Reuses slot 2's section mask, so compHighestScore is written only when its text was just
        // computed.
        if ((dirtyFlags & 0x18004L) != 0) {

            TextViewBindingAdapter.setText(this.compHighestScore, compHighestScoreText);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            TextViewBindingAdapter.setText(this.easyHighestScore, easyHighestScoreText);
        }
        // Slot 8's image is written under its own mask, apart from the slot-14 group above.
        if ((dirtyFlags & 0x18100L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.gloveModeFinishedStateIv, gloveModeFinishedDrawable);
        }
        // 0x18001 matches the slot-0 compute section; both must change together if the bit layout
        // changes.
        if ((dirtyFlags & 0x18001L) != 0) {

            TextViewBindingAdapter.setText(this.gloveModeHighestScore, gloveModeHighestScoreText);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            TextViewBindingAdapter.setText(this.guessSignFullMarkTimesTv, guessSignFullMarkTimesText);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            TextViewBindingAdapter.setText(this.hardHighestScore, hardHighestScoreText);
        }
        // highestScoreTv takes the slot-11 text, guessSignHighestScoreText.
        if ((dirtyFlags & 0x18800L) != 0) {

            TextViewBindingAdapter.setText(this.highestScoreTv, guessSignHighestScoreText);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            TextViewBindingAdapter.setText(this.modeOneHighestScore, modeOneHighestScoreText);
        }
        // Written under the slot-9 mask, 0x18200.
        if ((dirtyFlags & 0x18200L) != 0) {

            TextViewBindingAdapter.setText(this.sceneGameFullMarkTimesTv, sceneGameFullMarkTimesText);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            TextViewBindingAdapter.setText(this.sceneGameHighestScoreTv, sceneGameHighestScoreText);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            TextViewBindingAdapter.setText(this.text2SignFullMarkTimesTv, text2SignFullMarkTimesText);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            TextViewBindingAdapter.setText(this.text2SignHighestScoreTv, text2SignHighestScoreText);
        }
        // Slot 3's image is written under 0x18008, its own section mask.
        if ((dirtyFlags & 0x18008L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.textModeFinishedStateIv, textModeFinishedDrawable);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            // Last write, for slot 13. A sixteenth observed value would need bit 15, which the
            // view model holds. The view-model and all bits, the initial mask, the 0x1ffff test
            // and the count of 15 passed to the superclass would all have to move together.
            TextViewBindingAdapter.setText(this.textModeHighestScore, textModeHighestScoreText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mGloveModeLastScore
        flag 1 (0x2L): viewModel.guessSignConsecutiveFullMarkTimes
        flag 2 (0x4L): viewModel.compLastScore
        flag 3 (0x8L): viewModel.mTextModeFinished
        flag 4 (0x10L): viewModel.easyLastScore
        flag 5 (0x20L): viewModel.sceneGameHighestScore
        flag 6 (0x40L): viewModel.text2SignHighestScore
        flag 7 (0x80L): viewModel.hardLastScore
        flag 8 (0x100L): viewModel.mGloveModeFinished
        flag 9 (0x200L): viewModel.sceneGameConsecutiveFullMarkTimes
        flag 10 (0x400L): viewModel.text2SignConsecutiveFullMarkTimes
        flag 11 (0x800L): viewModel.guessSignHighestScore
        flag 12 (0x1000L): viewModel.mModeOneLastScore
        flag 13 (0x2000L): viewModel.mTextModeLastScore
        flag 14 (0x4000L): viewModel.easyFinished
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): all
    flag mapping end*/
}
