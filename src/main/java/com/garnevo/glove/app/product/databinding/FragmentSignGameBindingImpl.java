/*
 * Connects a SignGameViewModel to a sign-game fragment layout and keeps its score texts and
 * finished-state icons in step with the model's LiveData fields. The constructor maps the layout's
 * views into 20 slots, including a nested top-bar binding, then marks everything dirty. Each
 * LiveData change, and each call to setViewModel or invalidateAll, sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings takes the bits, re-reads only the dirty fields, re-registers
 * their observers, writes the results into the matching views and then runs the top bar's own
 * bindings. All reads and writes of mDirtyFlags are guarded by the instance lock.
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

import com.garnevo.glove.app.product.R;

/**
 * Concrete binding for the layout; each view field comes from the base class and is filled from
 * the slot array in the private constructor.
 */
public class FragmentSignGameBindingImpl extends FragmentSignGameBinding {

    /**
     * Describes layouts pulled in by include tags, so that mapBindings builds a nested binding for
     * them instead of a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes for views that carry an id but no bound expression, so they
     * can be located but are never written by executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots in total: 0 is the root, 1 to 10 hold bound views, 11 holds the included
        // top bar and 12 to 19 hold the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Under the root in slot 0, the control_top_bar include goes into slot 11, so bindings[11]
        // is a ControlTopBarBinding rather than a View.
        sIncludes.setIncludes(0, 
            new String[] {"control_top_bar"},
            new int[] {11},
            new int[] {R.layout.control_top_bar});
        // Slots 12 to 19 are the containers, titles and the three enter buttons; none of them
        // appears in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guess_sign_container, 12);
        sViewsWithIds.put(R.id.guess_sign_title_tv, 13);
        sViewsWithIds.put(R.id.difficulty_title, 14);
        sViewsWithIds.put(R.id.enter_easy_btn, 15);
        sViewsWithIds.put(R.id.enter_hard_btn, 16);
        sViewsWithIds.put(R.id.enter_comp_btn, 17);
        sViewsWithIds.put(R.id.text_to_sign_container, 18);
        sViewsWithIds.put(R.id.text2Sign_title_tv, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;
    // one bit per observed field, plus 0x800 for the view model and 0x1000 for invalidateAll
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and returns an Object[20] filled by slot, which
     * the private constructor then casts into the typed fields.
     */
    public FragmentSignGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentSignGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 passed to the base is the number of observable local fields; it matches ids 0 to
        // 10 in onFieldChange and dirty bits 0x1 to 0x400.
        super(bindingComponent, root, 11
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.garnevo.glove.app.product.databinding.ControlTopBarBinding) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            );
        // Clearing the tags on the views that have bound expressions drops the layout's binding
        // markers once the views have been mapped.
        this.compFinishedStateIv.setTag(null);
        this.compHighestScore.setTag(null);
        this.easyFinishedStateIv.setTag(null);
        this.easyHighestScore.setTag(null);
        this.guessSignFullMarkTimesTv.setTag(null);
        this.hardFinishedStateIv.setTag(null);
        this.hardHighestScore.setTag(null);
        this.highestScoreTv.setTag(null);
        // The root container is slot 0 and is kept privately, since the base class does not expose
        // it as a field.
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.text2SignFullMarkTimesTv.setTag(null);
        this.text2SignHighestScoreTv.setTag(null);
        setRootTag(root);
        // Marking everything dirty here makes the first executeBindings fill every bound view,
        // even before any LiveData has changed.
        invalidateAll();
    }

    /**
     * Asks for a full refresh of this layout and of the nested top bar.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, since 0x1000 is part of every mask that
                // executeBindings tests, so every block runs on the next pass.
                mDirtyFlags = 0x1000L;
        }
        // The top bar keeps its own dirty state, so it must be invalidated separately or it would
        // keep showing its old values.
        signGameTopbar.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding or the nested top bar still has work to do, so callers waiting for a
     * settled view tree also wait for the top bar.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (signGameTopbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is the only one this layout accepts; any other id leaves the binding
        // unchanged and returns false, so the caller can tell that the variable did not apply.
        if (6 == variableId) {
            setViewModel((com.garnevo.glove.app.product.mvp.signgame.SignGameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the model, then forces every LiveData block to re-read from it, which moves each
     * observer from the old model's fields to the new one's.
     */
    @Override
    public void setViewModel(@Nullable com.garnevo.glove.app.product.mvp.signgame.SignGameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 sits in every field mask, so a new model, including null, refreshes all
            // ten bound views on the next pass.
            mDirtyFlags |= 0x800L;
        }
        // Uses the same id 6 as setVariable, so observers of this binding see the change to the
        // bindable property.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * LiveData observation needs a lifecycle owner, so the owner is also passed to the included
     * top bar; otherwise its own LiveData bindings would not receive updates.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.signGameTopbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change on local field N to a handler that sets dirty bit 1 << N; for example, a
     * change on slot 5, the hard-mode last score, sets 0x20. A true result tells the base class to
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGuessSignConsecutiveFullMarkTimes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCompLastScore((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeSignGameTopbar((com.garnevo.glove.app.product.databinding.ControlTopBarBinding) object, fieldId);
            case 3 :
                return onChangeViewModelEasyLastScore((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelText2SignHighestScore((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelHardLastScore((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelHardFinished((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelText2SignConsecutiveFullMarkTimes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelCompFinished((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelGuessSignHighestScore((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelEasyFinished((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id sent for a change to the whole value, marks the field dirty; any
     * other id returns false and schedules nothing.
     */
    private boolean onChangeViewModelGuessSignConsecutiveFullMarkTimes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelGuessSignConsecutiveFullMarkTimes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompLastScore(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCompLastScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is never tested on its own in executeBindings, and the 0x1ffb guard leaves it out,
     * so a top-bar change only leads to the executeBindingsOn call at the end of the pass.
     */
    private boolean onChangeSignGameTopbar(com.garnevo.glove.app.product.databinding.ControlTopBarBinding SignGameTopbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEasyLastScore(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelEasyLastScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText2SignHighestScore(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelText2SignHighestScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHardLastScore(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelHardLastScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHardFinished(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHardFinished, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText2SignConsecutiveFullMarkTimes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelText2SignConsecutiveFullMarkTimes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompFinished(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCompFinished, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGuessSignHighestScore(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelGuessSignHighestScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEasyFinished(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEasyFinished, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags together under the lock means a change that arrives
        // during this pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass works on one instance even if setViewModel
        // runs meanwhile.
        com.garnevo.glove.app.product.mvp.signgame.SignGameViewModel viewModel = mViewModel;
        java.lang.String guessSignFullMarkTimesText = null;
        java.lang.String compHighestScoreText = null;
        java.lang.String easyHighestScoreText = null;
        java.lang.String text2SignHighestScoreText = null;
        java.lang.String hardHighestScoreText = null;
        Drawable hardFinishedDrawable = null;
        java.lang.String text2SignFullMarkTimesText = null;
        Drawable compFinishedDrawable = null;
        java.lang.String guessSignHighestScoreText = null;
        Drawable easyFinishedDrawable = null;

        // 0x1ffb is every bit except the top-bar bit 0x4, so a pass caused only by the top bar
        // skips all model reads.
        if ((dirtyFlags & 0x1ffbL) != 0) {
            // Each mask is the field's own bit plus 0x800 (model changed) and 0x1000
            // (invalidateAll); here 0x1801 = 0x1000 | 0x800 | 0x1 for slot 0.
            if ((dirtyFlags & 0x1801L) != 0) {
                MutableLiveData<java.lang.Integer> viewModelGuessSignConsecutiveFullMarkTimes = null;
                if (viewModel != null) {
                    // read viewModel.guessSignConsecutiveFullMarkTimes
                    viewModelGuessSignConsecutiveFullMarkTimes = viewModel.getGuessSignConsecutiveFullMarkTimes();
                }
                // Points local field 0 at the current LiveData, or at nothing when it is null, so
                // that later value changes come back through onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelGuessSignConsecutiveFullMarkTimes);
                // A null model, a null LiveData or an unset LiveData all give a null Integer,
                // which is passed into the format arguments unchanged.
                java.lang.Integer value = viewModelGuessSignConsecutiveFullMarkTimes != null
                        ? viewModelGuessSignConsecutiveFullMarkTimes.getValue() : null;
                guessSignFullMarkTimesText = guessSignFullMarkTimesTv.getResources().getString(R.string.consecutive_full_mark_times, value);
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                MutableLiveData<java.lang.Integer> viewModelCompLastScore = null;
                if (viewModel != null) {
                    // read viewModel.compLastScore
                    viewModelCompLastScore = viewModel.getCompLastScore();
                }
                updateLiveDataRegistration(1, viewModelCompLastScore);
                java.lang.Integer value = viewModelCompLastScore != null ? viewModelCompLastScore.getValue() : null;
                // The comp-mode score text is built from compLastScore, with the
                // mode_highest_score format.
                compHighestScoreText = compHighestScore.getResources().getString(R.string.mode_highest_score, value);
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                MutableLiveData<java.lang.Integer> viewModelEasyLastScore = null;
                if (viewModel != null) {
                    // read viewModel.easyLastScore
                    viewModelEasyLastScore = viewModel.getEasyLastScore();
                }
                updateLiveDataRegistration(3, viewModelEasyLastScore);
                java.lang.Integer value = viewModelEasyLastScore != null ? viewModelEasyLastScore.getValue() : null;
                easyHighestScoreText = easyHighestScore.getResources().getString(R.string.mode_highest_score, value);
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                MutableLiveData<java.lang.Integer> viewModelText2SignHighestScore = null;
                if (viewModel != null) {
                    // read viewModel.text2SignHighestScore
                    viewModelText2SignHighestScore = viewModel.getText2SignHighestScore();
                }
                updateLiveDataRegistration(4, viewModelText2SignHighestScore);
                java.lang.Integer value = viewModelText2SignHighestScore != null ? viewModelText2SignHighestScore.getValue() : null;
                text2SignHighestScoreText = text2SignHighestScoreTv.getResources().getString(R.string.highest_score, value);
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                MutableLiveData<java.lang.Integer> viewModelHardLastScore = null;
                if (viewModel != null) {
                    // read viewModel.hardLastScore
                    viewModelHardLastScore = viewModel.getHardLastScore();
                }
                updateLiveDataRegistration(5, viewModelHardLastScore);
                java.lang.Integer value = viewModelHardLastScore != null ? viewModelHardLastScore.getValue() : null;
                hardHighestScoreText = hardHighestScore.getResources().getString(R.string.mode_highest_score, value);
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                MutableLiveData<java.lang.Boolean> viewModelHardFinished = null;
                if (viewModel != null) {
                    // read viewModel.hardFinished
                    viewModelHardFinished = viewModel.getHardFinished();
                }
                updateLiveDataRegistration(6, viewModelHardFinished);
                // safeUnbox turns a null Boolean into false, so a missing model or an unset
                // LiveData shows the unfinished icon.
                boolean hardFinished = ViewDataBinding.safeUnbox(viewModelHardFinished != null ? viewModelHardFinished.getValue() : null);
                if ((dirtyFlags & 0x1840L) != 0) {
                    dirtyFlags |= hardFinished ? 0x40000L : 0x20000L;
                }
                // The drawable is loaded through AppCompatResources with the image view's own
                // context, so it resolves against that view's theme.
                hardFinishedDrawable = AppCompatResources.getDrawable(hardFinishedStateIv.getContext(),
                        hardFinished ? R.drawable.ic_difficulty_finished : R.drawable.ic_difficulty_unfinished);
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                MutableLiveData<java.lang.Integer> viewModelText2SignConsecutiveFullMarkTimes = null;
                if (viewModel != null) {
                    // read viewModel.text2SignConsecutiveFullMarkTimes
                    viewModelText2SignConsecutiveFullMarkTimes = viewModel.getText2SignConsecutiveFullMarkTimes();
                }
                updateLiveDataRegistration(7, viewModelText2SignConsecutiveFullMarkTimes);
                java.lang.Integer value = viewModelText2SignConsecutiveFullMarkTimes != null
                        ? viewModelText2SignConsecutiveFullMarkTimes.getValue() : null;
                text2SignFullMarkTimesText = text2SignFullMarkTimesTv.getResources().getString(R.string.consecutive_full_mark_times, value);
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                MutableLiveData<java.lang.Boolean> viewModelCompFinished = null;
                if (viewModel != null) {
                    // read viewModel.compFinished
                    viewModelCompFinished = viewModel.getCompFinished();
                }
                updateLiveDataRegistration(8, viewModelCompFinished);
                boolean compFinished = ViewDataBinding.safeUnbox(viewModelCompFinished != null ? viewModelCompFinished.getValue() : null);
                if ((dirtyFlags & 0x1900L) != 0) {
                    dirtyFlags |= compFinished ? 0x10000L : 0x8000L;
                }
                compFinishedDrawable = AppCompatResources.getDrawable(compFinishedStateIv.getContext(),
                        compFinished ? R.drawable.ic_difficulty_finished : R.drawable.ic_difficulty_unfinished);
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                MutableLiveData<java.lang.Integer> viewModelGuessSignHighestScore = null;
                if (viewModel != null) {
                    // read viewModel.guessSignHighestScore
                    viewModelGuessSignHighestScore = viewModel.getGuessSignHighestScore();
                }
                updateLiveDataRegistration(9, viewModelGuessSignHighestScore);
                java.lang.Integer value = viewModelGuessSignHighestScore != null ? viewModelGuessSignHighestScore.getValue() : null;
                guessSignHighestScoreText = highestScoreTv.getResources().getString(R.string.highest_score, value);
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                MutableLiveData<java.lang.Boolean> viewModelEasyFinished = null;
                if (viewModel != null) {
                    // read viewModel.easyFinished
                    viewModelEasyFinished = viewModel.getEasyFinished();
                }
                updateLiveDataRegistration(10, viewModelEasyFinished);
                boolean easyFinished = ViewDataBinding.safeUnbox(viewModelEasyFinished != null ? viewModelEasyFinished.getValue() : null);
                if ((dirtyFlags & 0x1c00L) != 0) {
                    dirtyFlags |= easyFinished ? 0x4000L : 0x2000L;
                }
                easyFinishedDrawable = AppCompatResources.getDrawable(easyFinishedStateIv.getContext(),
                        easyFinished ? R.drawable.ic_difficulty_finished : R.drawable.ic_difficulty_unfinished);
            }
        }
        // Each setter uses the same mask as its compute block, so a view is only touched when its
        // value was recomputed; for example, only easyFinished changing sets 0x400, and only the
        // 0x1c00 branch updates the easy icon.
        if ((dirtyFlags & 0x1900L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.compFinishedStateIv, compFinishedDrawable);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            TextViewBindingAdapter.setText(this.compHighestScore, compHighestScoreText);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.easyFinishedStateIv, easyFinishedDrawable);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setText(this.easyHighestScore, easyHighestScoreText);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            TextViewBindingAdapter.setText(this.guessSignFullMarkTimesTv, guessSignFullMarkTimesText);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.hardFinishedStateIv, hardFinishedDrawable);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            TextViewBindingAdapter.setText(this.hardHighestScore, hardHighestScoreText);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            TextViewBindingAdapter.setText(this.highestScoreTv, guessSignHighestScoreText);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            TextViewBindingAdapter.setText(this.text2SignFullMarkTimesTv, text2SignFullMarkTimesText);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            TextViewBindingAdapter.setText(this.text2SignHighestScoreTv, text2SignHighestScoreText);
        }
        // Runs the nested top bar's pending bindings on every pass so that it refreshes along with
        // this layout.
        executeBindingsOn(signGameTopbar);
    }
}
