/*
 * Implements the text-to-sign binding: it keeps the view model's six LiveData fields on screen by
 * tracking which of them changed in a bit mask and re-evaluating only the expressions that read
 * them. A LiveData change reaches onFieldChange, which sets that field's bit, while setViewModel
 * and invalidateAll set bits that every expression depends on. executeBindings then takes and
 * clears the mask, recomputes each affected value, re-registers observation on the LiveData it
 * read, and finally writes the results into the views. Changes that arrive while a pass runs set
 * bits that wait for the next pass.
 */
package com.garnevo.glove.app.product.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.garnevo.glove.app.product.R;
import com.garnevo.glove.app.product.entity.GuessSignQuestion;
import com.garnevo.glove.app.product.entity.Text2SignQuestion;
import com.garnevo.glove.app.product.mvp.texttosign.Text2SignViewModel;

public class FragmentTextToSignBindingImpl extends FragmentTextToSignBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id that has no binding expression to its slot in the bindings array; slots 1
    // to 5 go to the views that do have expressions, found by the binding tags the layout gives
    // them, and slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text2sign_top_bar, 6);
    sViewsWithIds.put(R.id.text2sign_on_back_iv, 7);
    sViewsWithIds.put(R.id.text_to_sign_animation_container, 8);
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
  /**
   * The root ConstraintLayout from slot 0; no expression targets it, and it is kept only so its
   * tag can be cleared.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentTextToSignBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree once and fills an array of 18 slots, 0 through 17, which is
    // the highest index used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private FragmentTextToSignBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 6 is the number of LiveData fields observed and matches cases 0 to 5 in onFieldChange; the
    // slot indexes must follow the order of the base constructor's parameters, for example
    // gameGloveStateTv comes from slot 1 and faultNumTv from slot 5.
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
        , (android.widget.ImageView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[13]
        );
    // The tags on these five views and on the root only served mapBindings to locate them, so they
    // are cleared once the views are found.
    this.correctNumTv.setTag(null);
    this.faultNumTv.setTag(null);
    this.gameGloveStateTv.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.questionTextTv.setTag(null);
    this.yourAnswerTextTv.setTag(null);
    // Stores this binding on the root view so the library can return it when the same view is
    // bound again.
    setRootTag(root);
    // Marks everything dirty and schedules the first pass, so the views are filled even before a
    // view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is part of every mask that executeBindings tests (0xc1, 0xc2, 0xc4, 0xc8, 0xd0,
        // 0xe0), so it forces each expression to be recomputed; it replaces the flags rather than
        // adding to them because a full pass covers them all.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit still set means a change has been recorded that executeBindings has not yet
      // applied.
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
      setViewModel((com.garnevo.glove.app.product.mvp.texttosign.Text2SignViewModel) variable);
    }
    else {
      // Any other id returns false, telling the caller that the variable does not belong to this
      // layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.garnevo.glove.app.product.mvp.texttosign.Text2SignViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x40 is also part of every mask, so a new model causes all six LiveData fields to be read
      // again and moves the observers over to the new ones.
      mDirtyFlags |= 0x40L;
    }
    // Lets listeners on this binding know that the viewModel property, id 6, changed.
    notifyPropertyChanged(6);
    // Schedules executeBindings rather than binding at once, so several changes made before the
    // next frame share one pass.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
    // faultNum, 1 questionState, 2 yourAnswer, 3 currentQuestion, 4 isBegun, 5 correctNum. An
    // unknown slot returns false and triggers no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelFaultNum((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelQuestionState((androidx.lifecycle.MutableLiveData<com.garnevo.glove.app.product.mvp.texttosign.Text2SignViewModel.QuestionState>) object, fieldId);
      case 2 :
        return onChangeViewModelYourAnswer((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelCurrentQuestion((androidx.lifecycle.MutableLiveData<com.garnevo.glove.app.product.entity.Text2SignQuestion>) object, fieldId);
      case 4 :
        return onChangeViewModelIsBegun((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 5 :
        return onChangeViewModelCorrectNum((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 marks a change of the whole value, which is the only kind handled, and returning
   * true tells the caller a rebind is needed. The other five handlers follow the same pattern,
   * each with its own bit.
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
  private boolean onChangeViewModelQuestionState(androidx.lifecycle.MutableLiveData<com.garnevo.glove.app.product.mvp.texttosign.Text2SignViewModel.QuestionState> ViewModelQuestionState, int fieldId) {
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
  private boolean onChangeViewModelCurrentQuestion(androidx.lifecycle.MutableLiveData<com.garnevo.glove.app.product.entity.Text2SignQuestion> ViewModelCurrentQuestion, int fieldId) {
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
    // The mask is copied and cleared under the lock, so a change that lands during this pass sets
    // a fresh bit and gets its own pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Text2SignViewModel viewModel = mViewModel;
    MutableLiveData<Integer> viewModelFaultNum = null;
    Integer viewModelFaultNumGetValue = null;
    String faultNumText = null;
    MutableLiveData<Text2SignViewModel.QuestionState> viewModelQuestionState = null;
    Text2SignViewModel.QuestionState viewModelQuestionStateGetValue = null;
    boolean viewModelQuestionStateFault = false;
    int yourAnswerTextTvVisibility = 0;
    MutableLiveData<String> viewModelYourAnswer = null;
    String viewModelYourAnswerGetValue = null;
    MutableLiveData<Text2SignQuestion> viewModelCurrentQuestion = null;
    Text2SignQuestion viewModelCurrentQuestionGetValue = null;
    GuessSignQuestion.OfficalTemplate viewModelCurrentQuestionCorrectOption = null;
    String viewModelCurrentQuestionCorrectOptionName = null;
    MutableLiveData<Boolean> viewModelIsBegun = null;
    Boolean viewModelIsBegunGetValue = null;
    boolean viewModelIsBegunGetValue1 = false;
    Drawable gameGloveStateTvBackground = null;
    String gameGloveStateTvText = null;
    MutableLiveData<Integer> viewModelCorrectNum = null;
    Integer viewModelCorrectNumGetValue = null;
    String correctNumText = null;

    // 0xff covers flags 0 to 7; if none of them is set there is nothing to recompute.
    if ((dirtyFlags & 0xffL) != 0) {


        // 0xc1 is 0x80 (full invalidate) | 0x40 (new model) | 0x1 (faultNum changed). For example,
        // a faultNum update on its own gives dirtyFlags 0x1, which passes this test and skips the
        // blocks for the other five fields.
        if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.faultNum
                    viewModelFaultNum = viewModel.getFaultNum();
                }
                // Called even when the model or the field is null, so the observer on whatever
                // LiveData was in slot 0 before is swapped for the current one or dropped.
                updateLiveDataRegistration(0, viewModelFaultNum);


                if (viewModelFaultNum != null) {
                    // read viewModel.faultNum.getValue()
                    viewModelFaultNumGetValue = viewModelFaultNum.getValue();
                }
                // read @string/fault_num
                faultNumText = faultNumTv.getResources().getString(R.string.fault_num, viewModelFaultNumGetValue);
        }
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


                // read viewModel.questionState.getValue() == FAULT
                viewModelQuestionStateFault = viewModelQuestionStateGetValue == Text2SignViewModel.QuestionState.FAULT;
            if((dirtyFlags & 0xc2L) != 0) {
                if(viewModelQuestionStateFault) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // INVISIBLE rather than GONE keeps the answer's space in the layout; the answer
                // text shows only when the state is FAULT, and a null state counts as not FAULT.
                yourAnswerTextTvVisibility = viewModelQuestionStateFault ? View.VISIBLE : View.INVISIBLE;
        }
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


                // Each link of the chain (currentQuestion, its value, its correct option, the
                // option's name) is null-checked, so a null anywhere leaves the question text
                // null.
                if (viewModelCurrentQuestionGetValue != null) {
                    // read viewModel.currentQuestion.getValue().getCorrectOption()
                    viewModelCurrentQuestionCorrectOption = viewModelCurrentQuestionGetValue.getCorrectOption();
                }


                if (viewModelCurrentQuestionCorrectOption != null) {
                    // read viewModel.currentQuestion.getValue().getCorrectOption().getName()
                    viewModelCurrentQuestionCorrectOptionName = viewModelCurrentQuestionCorrectOption.getName();
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isBegun
                    viewModelIsBegun = viewModel.isBegun();
                }
                updateLiveDataRegistration(4, viewModelIsBegun);


                if (viewModelIsBegun != null) {
                    // read viewModel.isBegun.getValue()
                    viewModelIsBegunGetValue = viewModelIsBegun.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBegun.getValue())
                viewModelIsBegunGetValue1 = ViewDataBinding.safeUnbox(viewModelIsBegunGetValue);
            if((dirtyFlags & 0xd0L) != 0) {
                if(viewModelIsBegunGetValue1) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }
                // safeUnbox above turns a null isBegun into false, so a missing value shows the
                // default background and tip text.
                if (viewModelIsBegunGetValue1) {
                    // Background and text are chosen by the same flag, so the tip's look and its
                    // wording always switch together.
                    gameGloveStateTvBackground = AppCompatResources.getDrawable(gameGloveStateTv.getContext(), R.drawable.bg_input_state_tips_glove_inputting);
                } else {
                    gameGloveStateTvBackground = AppCompatResources.getDrawable(gameGloveStateTv.getContext(), R.drawable.bg_input_state_tips_default);
                }
                if(viewModelIsBegunGetValue1) {
                    // read @string/input_state_tips_glove_inputting
                    gameGloveStateTvText = gameGloveStateTv.getResources().getString(R.string.input_state_tips_glove_inputting);
                }
                else {
                    // read @string/input_state_tips_default
                    gameGloveStateTvText = gameGloveStateTv.getResources().getString(R.string.input_state_tips_default);
                }
        }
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
                // read @string/correct_num
                correctNumText = correctNumTv.getResources().getString(R.string.correct_num, viewModelCorrectNumGetValue);
        }
    }
    // Views are written only after all values are computed, and each write uses the same mask as
    // the value it reads, so a view is touched only when one of its inputs changed.
    if ((dirtyFlags & 0xc2L) != 0) {
        this.yourAnswerTextTv.setVisibility(yourAnswerTextTvVisibility);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
        ViewBindingAdapter.setBackground(this.gameGloveStateTv, gameGloveStateTvBackground);
        TextViewBindingAdapter.setText(this.gameGloveStateTv, gameGloveStateTvText);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
        TextViewBindingAdapter.setText(this.faultNumTv, faultNumText);
    }
    if ((dirtyFlags & 0xe0L) != 0) {
        TextViewBindingAdapter.setText(this.correctNumTv, correctNumText);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
        // The question text shows the name of the current question's correct option.
        TextViewBindingAdapter.setText(this.questionTextTv, viewModelCurrentQuestionCorrectOptionName);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
        TextViewBindingAdapter.setText(this.yourAnswerTextTv, viewModelYourAnswerGetValue);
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
      flags 8, 12 (0x100L, 0x1000L): viewModel.isBegun false; flags 9, 13 (0x200L, 0x2000L): viewModel.isBegun true
      flag 10 (0x400L): viewModel.questionState not FAULT; flag 11 (0x800L): viewModel.questionState FAULT
    flag mapping end*/
}
