/*
 * Binds a SceneGameGloveModeViewModel's LiveData values to the glove-mode quiz screen: correct and
 * fault counts, a begun/idle state tip with its background, the current question's scene text, and
 * the user's answer with its visibility. setViewModel and the onChange handlers only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes a copy of those bits, re-reads and
 * re-observes only the LiveData whose group is dirty, and writes the results into the views.
 * mDirtyFlags is shared between these paths, and every access to it synchronizes on this binding.
 * The constructor ends with invalidateAll, so the first pass fills every bound view.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnevo.glove.app.product.R;

public class FragmentSceneGameGloveModeBindingImpl extends FragmentSceneGameGloveModeBinding  {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed slots 6–17 of the bindings array. These views are only exposed as
        // fields and have no expressions. Slots 0–5 are not in this table: the constructor treats
        // slot 0 as the root and clears the tags of the views in slots 1–5, which are the ones
        // executeBindings writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scene_game_text_mode_top_bar, 6);
        sViewsWithIds.put(R.id.scene_game_text_mode_on_back_iv, 7);
        sViewsWithIds.put(R.id.scene_game_text_mode_animation_container, 8);
        sViewsWithIds.put(R.id.question_schedule, 9);
        sViewsWithIds.put(R.id.question_container, 10);
        sViewsWithIds.put(R.id.question_title_tv, 11);
        sViewsWithIds.put(R.id.your_answer_container, 12);
        sViewsWithIds.put(R.id.your_answer_title_tv, 13);
        sViewsWithIds.put(R.id.result_iv, 14);
        sViewsWithIds.put(R.id.bottom_background, 15);
        sViewsWithIds.put(R.id.next_question_btn, 16);
        sViewsWithIds.put(R.id.play_anim_btn, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSceneGameGloveModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an 18-slot array, indices 0 to 17, which the
        // private constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentSceneGameGloveModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observer slots, and it must match the six cases (0–5)
        // handled in onFieldChange and the six updateLiveDataRegistration calls in
        // executeBindings.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags on the expression-bound views once mapBindings has used them to place
        // those views in the array.
        this.correctNumTv.setTag(null);
        this.faultNumTv.setTag(null);
        this.gameGloveStateTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.questionTextTv.setTag(null);
        this.yourAnswerTextTv.setTag(null);
        // Associates the root view with this binding instance.
        setRootTag(root);
        // Without this call the views would keep their layout defaults until some LiveData
        // changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 7 (0x80) appears in every group mask in executeBindings: 0xc1, 0xc2, 0xc4,
                // 0xc8, 0xd0 and 0xe0. This single bit therefore forces all six values to be
                // re-read. Assigning the bit instead of OR-ing it drops any pending bits, which is
                // harmless because the full refresh covers them.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before the first pass, because the field starts with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((com.garnevo.glove.app.product.mvp.sceneGameGloveMode.SceneGameGloveModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garnevo.glove.app.product.mvp.sceneGameGloveMode.SceneGameGloveModeViewModel ViewModel) {
        // The field is assigned before the flag is raised, so the next executeBindings reads the
        // new model. Bit 0x40 sits in every group mask, so a new model re-fetches all six LiveData
        // and moves each observer registration off the old objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 faultNum, 1
        // questionState, 2 yourAnswer, 3 currentQuestion, 4 isBegun, 5 correctNum. Slot n sets
        // dirty bit 1<<n. An unknown slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFaultNum((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelQuestionState((androidx.lifecycle.MutableLiveData<com.garnevo.glove.app.product.mvp.sceneGameGloveMode.SceneGameGloveModeViewModel.QuestionState>) object, fieldId);
            case 2 :
                return onChangeViewModelYourAnswer((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCurrentQuestion((androidx.lifecycle.MutableLiveData<com.garnevo.glove.app.product.entity.SceneGameGloveModeQuestion>) object, fieldId);
            case 4 :
                return onChangeViewModelIsBegun((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelCorrectNum((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole LiveData value, marks the bit and returns true. Any
     * other fieldId returns false, so no rebind follows.
     */
    private boolean onChangeViewModelFaultNum(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelFaultNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuestionState(androidx.lifecycle.MutableLiveData<com.garnevo.glove.app.product.mvp.sceneGameGloveMode.SceneGameGloveModeViewModel.QuestionState> ViewModelQuestionState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYourAnswer(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelYourAnswer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentQuestion(androidx.lifecycle.MutableLiveData<com.garnevo.glove.app.product.entity.SceneGameGloveModeQuestion> ViewModelCurrentQuestion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBegun(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsBegun, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCorrectNum(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCorrectNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock. A change that arrives during this
            // pass then sets fresh bits and causes another pass, instead of being wiped when the
            // pass finishes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelFaultNum = null;
        java.lang.String correctNumTvandroidRStringCorrectNumViewModelCorrectNumJavaLangStringCorrectNumTv = null;
        androidx.lifecycle.MutableLiveData<com.garnevo.glove.app.product.entity.SceneGameGloveModeQuestion> viewModelCurrentQuestion = null;
        com.garnevo.glove.app.product.mvp.sceneGameGloveMode.SceneGameGloveModeViewModel.QuestionState viewModelQuestionStateGetValue = null;
        androidx.lifecycle.MutableLiveData<com.garnevo.glove.app.product.mvp.sceneGameGloveMode.SceneGameGloveModeViewModel.QuestionState> viewModelQuestionState = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCorrectNum = null;
        com.garnevo.glove.app.product.mvp.sceneGameGloveMode.SceneGameGloveModeViewModel viewModel = mViewModel;
        java.lang.Integer viewModelFaultNumGetValue = null;
        java.lang.String faultNumTvandroidRStringFaultNumViewModelFaultNumJavaLangStringFaultNumTv = null;
        java.lang.Integer viewModelCorrectNumGetValue = null;
        java.lang.String viewModelCurrentQuestionGetValueCorrectOptionScene = null;
        com.garnevo.glove.app.product.entity.SceneGameTextModeQuestion.OfficalTemplate viewModelCurrentQuestionGetValueCorrectOption = null;
        android.graphics.drawable.Drawable gameGloveStateTvAndroidDrawableIsBegunGetValueBgInputStateTipsGloveInputtingGameGloveStateTvAndroidDrawableBgInputStateTipsDefault = null;
        java.lang.String viewModelYourAnswerGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsBegun = null;
        int yourAnswerTextTvAndroidViewViewINVISIBLEAndroidViewViewVISIBLE = 0;
        java.lang.Boolean viewModelIsBegunGetValue = null;
        com.garnevo.glove.app.product.entity.SceneGameGloveModeQuestion viewModelCurrentQuestionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelYourAnswer = null;
        boolean isBegunGetValue = false;
        boolean booleanViewModelQuestionStateGetValueComGarnevoGloveAppProductMvpSceneGameGloveModeSceneGameGloveModeViewModelQuestionStateFAULT = false;
        java.lang.String inputStateTipsText = null;

        // 0xff covers bits 0–7: the six LiveData, the model and the full refresh. The
        // branch-result bits 8–13 are only set later in the local copy.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is faultNum (0x1) plus model (0x40) plus full refresh (0x80). For example, if
            // only faultNum posts a new value, dirtyFlags is 0x1, so only this block and the
            // faultNumTv write below run.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.faultNum
                        viewModelFaultNum = viewModel.getFaultNum();
                    }
                    // Registration runs even when viewModelFaultNum is null, so slot 0 stops
                    // observing any LiveData it held before.
                    updateLiveDataRegistration(0, viewModelFaultNum);


                    // If the model, the LiveData or its value is null, null is passed as the
                    // format argument of R.string.fault_num rather than the text being skipped.
                    if (viewModelFaultNum != null) {
                        // read viewModel.faultNum.getValue()
                        viewModelFaultNumGetValue = viewModelFaultNum.getValue();
                    }
                // read @string/fault_num (viewModel.faultNum.getValue())
                faultNumTvandroidRStringFaultNumViewModelFaultNumJavaLangStringFaultNumTv = faultNumTv.getResources().getString(R.string.fault_num, viewModelFaultNumGetValue);
            }
            // 0xc2 groups questionState with the model and full-refresh bits.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.questionState
                        viewModelQuestionState = viewModel.getQuestionState();
                    }
                    updateLiveDataRegistration(1, viewModelQuestionState);


                    if (viewModelQuestionState != null) {
                        // read viewModel.questionState.getValue()
                        viewModelQuestionStateGetValue = viewModelQuestionState.getValue();
                    }

                // read com.garnevo.glove.app.product.mvp.sceneGameGloveMode.SceneGameGloveModeViewModel.QuestionState.FAULT == viewModel.questionState.getValue()
                booleanViewModelQuestionStateGetValueComGarnevoGloveAppProductMvpSceneGameGloveModeSceneGameGloveModeViewModelQuestionStateFAULT = (com.garnevo.glove.app.product.mvp.sceneGameGloveMode.SceneGameGloveModeViewModel.QuestionState.FAULT) == (viewModelQuestionStateGetValue);
                // The answer view is VISIBLE only when the state equals FAULT. Any other state,
                // including a null model, LiveData or value, gives INVISIBLE, which hides the view
                // but keeps its space in the layout.
                if((dirtyFlags & 0xc2L) != 0) {
                    if(booleanViewModelQuestionStateGetValueComGarnevoGloveAppProductMvpSceneGameGloveModeSceneGameGloveModeViewModelQuestionStateFAULT) {
                            dirtyFlags |= 0x800L;

                        // read Boolean.TRUE.equals(viewModel.questionState.getValue() == com.garnevo.glove.app.product.mvp.sceneGameGloveMode.SceneGameGloveModeViewModel.QuestionState.FAULT) ? View.VISIBLE : View.INVISIBLE
                        yourAnswerTextTvAndroidViewViewINVISIBLEAndroidViewViewVISIBLE = (((java.lang.Boolean)(true)).equals(booleanViewModelQuestionStateGetValueComGarnevoGloveAppProductMvpSceneGameGloveModeSceneGameGloveModeViewModelQuestionStateFAULT)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                    }
                    else {
                            dirtyFlags |= 0x400L;

                        // read Boolean.TRUE.equals(viewModel.questionState.getValue() == com.garnevo.glove.app.product.mvp.sceneGameGloveMode.SceneGameGloveModeViewModel.QuestionState.FAULT) ? View.VISIBLE : View.INVISIBLE
                        yourAnswerTextTvAndroidViewViewINVISIBLEAndroidViewViewVISIBLE = (((java.lang.Boolean)(true)).equals(booleanViewModelQuestionStateGetValueComGarnevoGloveAppProductMvpSceneGameGloveModeSceneGameGloveModeViewModelQuestionStateFAULT)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                    }
                }
            }
            // 0xc4 groups yourAnswer. A null anywhere in the chain leaves the text null.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.yourAnswer
                        viewModelYourAnswer = viewModel.getYourAnswer();
                    }
                    updateLiveDataRegistration(2, viewModelYourAnswer);


                    if (viewModelYourAnswer != null) {
                        // read viewModel.yourAnswer.getValue()
                        viewModelYourAnswerGetValue = viewModelYourAnswer.getValue();
                    }
            }
            // 0xc8 groups currentQuestion. The text shown is the correct option's scene, not a
            // question string. Each link (model, LiveData, value, correct option) is null-checked
            // in turn, and any null leaves the text null.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentQuestion
                        viewModelCurrentQuestion = viewModel.getCurrentQuestion();
                    }
                    updateLiveDataRegistration(3, viewModelCurrentQuestion);


                    if (viewModelCurrentQuestion != null) {
                        // read viewModel.currentQuestion.getValue()
                        viewModelCurrentQuestionGetValue = viewModelCurrentQuestion.getValue();
                    }


                    if (viewModelCurrentQuestionGetValue != null) {
                        // read viewModel.currentQuestion.getValue().getCorrectOption()
                        viewModelCurrentQuestionGetValueCorrectOption = viewModelCurrentQuestionGetValue.getCorrectOption();
                    }


                    if (viewModelCurrentQuestionGetValueCorrectOption != null) {
                        // read viewModel.currentQuestion.getValue().getCorrectOption().getScene()
                        viewModelCurrentQuestionGetValueCorrectOptionScene = viewModelCurrentQuestionGetValueCorrectOption.getScene();
                    }
            }
            // 0xd0 groups isBegun, which drives both the background drawable and the tip text of
            // gameGloveStateTv.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBegun
                        viewModelIsBegun = viewModel.isBegun();
                    }
                    updateLiveDataRegistration(4, viewModelIsBegun);


                    // safeUnbox turns a null Boolean into false. A missing model or value
                    // therefore shows the default drawable and the default tip string.
                    if (viewModelIsBegun != null) {
                        // read viewModel.isBegun.getValue()
                        viewModelIsBegunGetValue = viewModelIsBegun.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBegun.getValue())
                isBegunGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBegunGetValue);

                if((dirtyFlags & 0xd0L) != 0) {
                    // Records which branch was taken: 0x200 and 0x2000 for begun, 0x100 and 0x1000
                    // otherwise. These bits go only into the local copy.
                    if(isBegunGetValue) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBegun.getValue()) ? @drawable/bg_input_state_tips_glove_inputting : @drawable/bg_input_state_tips_default
                gameGloveStateTvAndroidDrawableIsBegunGetValueBgInputStateTipsGloveInputtingGameGloveStateTvAndroidDrawableBgInputStateTipsDefault = isBegunGetValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(gameGloveStateTv.getContext(), R.drawable.bg_input_state_tips_glove_inputting) : androidx.appcompat.content.res.AppCompatResources.getDrawable(gameGloveStateTv.getContext(), R.drawable.bg_input_state_tips_default);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBegun.getValue()) ? @string/input_state_tips_glove_inputting : @string/input_state_tips_default
                inputStateTipsText = isBegunGetValue ? gameGloveStateTv.getResources().getString(R.string.input_state_tips_glove_inputting) : gameGloveStateTv.getResources().getString(R.string.input_state_tips_default);
            }
            // 0xe0 groups correctNum. As with faultNum, a null value is handed to
            // R.string.correct_num as its format argument.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.correctNum
                        viewModelCorrectNum = viewModel.getCorrectNum();
                    }
                    updateLiveDataRegistration(5, viewModelCorrectNum);


                    if (viewModelCorrectNum != null) {
                        // read viewModel.correctNum.getValue()
                        viewModelCorrectNumGetValue = viewModelCorrectNum.getValue();
                    }
                // read @string/correct_num (viewModel.correctNum.getValue())
                correctNumTvandroidRStringCorrectNumViewModelCorrectNumJavaLangStringCorrectNumTv = correctNumTv.getResources().getString(R.string.correct_num, viewModelCorrectNumGetValue);
            }
        }
        // Each write uses the same mask as the block that computed its value. The locals default
        // to null or 0, so writing a view outside its group would blank a value that was never
        // recomputed in this pass.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.correctNumTv, correctNumTvandroidRStringCorrectNumViewModelCorrectNumJavaLangStringCorrectNumTv);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.faultNumTv, faultNumTvandroidRStringFaultNumViewModelFaultNumJavaLangStringFaultNumTv);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.gameGloveStateTv, gameGloveStateTvAndroidDrawableIsBegunGetValueBgInputStateTipsGloveInputtingGameGloveStateTvAndroidDrawableBgInputStateTipsDefault);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameGloveStateTv, inputStateTipsText);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionTextTv, viewModelCurrentQuestionGetValueCorrectOptionScene);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yourAnswerTextTv, viewModelYourAnswerGetValue);
        }
        // Visibility is applied after the answer text, and only when questionState's group is
        // dirty.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.yourAnswerTextTv.setVisibility(yourAnswerTextTvAndroidViewViewINVISIBLEAndroidViewViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.faultNum
        flag 1 (0x2L): viewModel.questionState
        flag 2 (0x4L): viewModel.yourAnswer
        flag 3 (0x8L): viewModel.currentQuestion
        flag 4 (0x10L): viewModel.isBegun
        flag 5 (0x20L): viewModel.correctNum
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBegun.getValue()) ? @drawable/bg_input_state_tips_glove_inputting : @drawable/bg_input_state_tips_default
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBegun.getValue()) ? @drawable/bg_input_state_tips_glove_inputting : @drawable/bg_input_state_tips_default
        flag 10 (0x400L): Boolean.TRUE.equals(viewModel.questionState.getValue() == com.garnevo.glove.app.product.mvp.sceneGameGloveMode.SceneGameGloveModeViewModel.QuestionState.FAULT) ? View.VISIBLE : View.INVISIBLE
        flag 11 (0x800L): Boolean.TRUE.equals(viewModel.questionState.getValue() == com.garnevo.glove.app.product.mvp.sceneGameGloveMode.SceneGameGloveModeViewModel.QuestionState.FAULT) ? View.VISIBLE : View.INVISIBLE
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBegun.getValue()) ? @string/input_state_tips_glove_inputting : @string/input_state_tips_default
        flag 13 (0x2000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBegun.getValue()) ? @string/input_state_tips_glove_inputting : @string/input_state_tips_default
    flag mapping end*/
}
