/*
 * Binds the fragment_study_system_category_v2 layout, whose root is a ConstraintLayout, to 39
 * required child views held as final fields. These include six ImageView and TextView pairs keyed
 * by the suffixes cn, de, gb, jp, ru and us, four qbtn TextViews, and a LinearLayout with
 * accelerate, decelerate and value views. Both inflate overloads end in bind, which looks up every
 * id from the root in the fields' declared order and builds the object only when all 39 are found.
 * The private constructor and the throw on the first absent id mean that any instance a caller
 * holds has every field non-null.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;
import com.garnevo.glove.app.product.widget.CustomImageView;

public final class FragmentStudySystemCategoryV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's CustomImageView, so bind accepts the view under this id only if it is that
   * class or a subclass.
   */
  @NonNull
  public final CustomImageView civShowClassMetaView;

  @NonNull
  public final FrameLayout flAnimationContainer;

  /**
   * Declared as ConstraintLayout, so the view carrying the flMain id must be a ConstraintLayout or
   * a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final ConstraintLayout flMain;

  /**
   * hsvAnimationWords and llAnimationWords are found independently from the root; bind checks only
   * that each exists with its type, not how they are nested.
   */
  @NonNull
  public final HorizontalScrollView hsvAnimationWords;

  @NonNull
  public final LinearLayout llActionGround;

  @NonNull
  public final LinearLayout llAnimationWords;

  @NonNull
  public final ConstraintLayout multinationalAnimBar;

  /**
   * One play ImageView per suffix cn, de, gb, jp, ru and us, each with a matching TextView below;
   * all twelve ids must be present for bind to succeed.
   */
  @NonNull
  public final ImageView multinationalAnimPlayBtnCn;

  @NonNull
  public final ImageView multinationalAnimPlayBtnDe;

  @NonNull
  public final ImageView multinationalAnimPlayBtnGb;

  @NonNull
  public final ImageView multinationalAnimPlayBtnJp;

  @NonNull
  public final ImageView multinationalAnimPlayBtnRu;

  @NonNull
  public final ImageView multinationalAnimPlayBtnUs;

  @NonNull
  public final TextView multinationalAnimTextCn;

  @NonNull
  public final TextView multinationalAnimTextDe;

  @NonNull
  public final TextView multinationalAnimTextGb;

  @NonNull
  public final TextView multinationalAnimTextJp;

  @NonNull
  public final TextView multinationalAnimTextRu;

  @NonNull
  public final TextView multinationalAnimTextUs;

  @NonNull
  public final TextView playTips;

  /**
   * The four qbtn fields are TextViews, so through them callers get TextView methods plus View's
   * click handling without a cast.
   */
  @NonNull
  public final TextView qbtnActivate;

  @NonNull
  public final TextView qbtnNext;

  @NonNull
  public final TextView qbtnPlay;

  @NonNull
  public final TextView qbtnPrevious;

  /**
   * Typed TextView, so the view under shadow_description_container must be a TextView; a layout
   * container under that id would throw ClassCastException in bind.
   */
  @NonNull
  public final TextView shadowDescriptionContainer;

  @NonNull
  public final ImageView studyOnBackIv;

  @NonNull
  public final ImageView studyTutorialIv;

  @NonNull
  public final NestedScrollView templateDescriptionContainer;

  /**
   * A ConstraintLayout Group kept beside the NestedScrollView of a similar name; bind checks the
   * two ids separately and does not relate them.
   */
  @NonNull
  public final Group templateDescriptionContainerGroup;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvClassLessonTitle;

  @NonNull
  public final TextView tvStudyTemplateDescription;

  /**
   * Typed ImageView, and bind requires the view with the tvStudyTemplateFoldDescription id to be
   * an ImageView.
   */
  @NonNull
  public final ImageView tvStudyTemplateFoldDescription;

  @NonNull
  public final TextView tvStudyTemplateName;

  @NonNull
  public final FrameLayout tvStudyTemplateNameLayout;

  /**
   * updateRate is the LinearLayout; its accelerate, decelerate and value views are separate
   * fields, each found from the root rather than from this layout.
   */
  @NonNull
  public final LinearLayout updateRate;

  @NonNull
  public final ImageView updateRateAccelerate;

  @NonNull
  public final ImageView updateRateDecelerate;

  @NonNull
  public final TextView updateRateValue;

  /**
   * The parameters follow the field order, and long runs share a type (six ImageViews, then six
   * TextViews), so a reordered argument in bind would compile and swap views without any error.
   */
  private FragmentStudySystemCategoryV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CustomImageView civShowClassMetaView, @NonNull FrameLayout flAnimationContainer,
      @NonNull ConstraintLayout flMain, @NonNull HorizontalScrollView hsvAnimationWords,
      @NonNull LinearLayout llActionGround, @NonNull LinearLayout llAnimationWords,
      @NonNull ConstraintLayout multinationalAnimBar,
      @NonNull ImageView multinationalAnimPlayBtnCn,
      @NonNull ImageView multinationalAnimPlayBtnDe,
      @NonNull ImageView multinationalAnimPlayBtnGb,
      @NonNull ImageView multinationalAnimPlayBtnJp,
      @NonNull ImageView multinationalAnimPlayBtnRu,
      @NonNull ImageView multinationalAnimPlayBtnUs, @NonNull TextView multinationalAnimTextCn,
      @NonNull TextView multinationalAnimTextDe, @NonNull TextView multinationalAnimTextGb,
      @NonNull TextView multinationalAnimTextJp, @NonNull TextView multinationalAnimTextRu,
      @NonNull TextView multinationalAnimTextUs, @NonNull TextView playTips,
      @NonNull TextView qbtnActivate, @NonNull TextView qbtnNext, @NonNull TextView qbtnPlay,
      @NonNull TextView qbtnPrevious, @NonNull TextView shadowDescriptionContainer,
      @NonNull ImageView studyOnBackIv, @NonNull ImageView studyTutorialIv,
      @NonNull NestedScrollView templateDescriptionContainer,
      @NonNull Group templateDescriptionContainerGroup, @NonNull ConstraintLayout topBar,
      @NonNull TextView tvClassLessonTitle, @NonNull TextView tvStudyTemplateDescription,
      @NonNull ImageView tvStudyTemplateFoldDescription, @NonNull TextView tvStudyTemplateName,
      @NonNull FrameLayout tvStudyTemplateNameLayout, @NonNull LinearLayout updateRate,
      @NonNull ImageView updateRateAccelerate, @NonNull ImageView updateRateDecelerate,
      @NonNull TextView updateRateValue) {
    this.rootView = rootView;
    this.civShowClassMetaView = civShowClassMetaView;
    this.flAnimationContainer = flAnimationContainer;
    this.flMain = flMain;
    this.hsvAnimationWords = hsvAnimationWords;
    this.llActionGround = llActionGround;
    this.llAnimationWords = llAnimationWords;
    this.multinationalAnimBar = multinationalAnimBar;
    this.multinationalAnimPlayBtnCn = multinationalAnimPlayBtnCn;
    this.multinationalAnimPlayBtnDe = multinationalAnimPlayBtnDe;
    this.multinationalAnimPlayBtnGb = multinationalAnimPlayBtnGb;
    this.multinationalAnimPlayBtnJp = multinationalAnimPlayBtnJp;
    this.multinationalAnimPlayBtnRu = multinationalAnimPlayBtnRu;
    this.multinationalAnimPlayBtnUs = multinationalAnimPlayBtnUs;
    this.multinationalAnimTextCn = multinationalAnimTextCn;
    this.multinationalAnimTextDe = multinationalAnimTextDe;
    this.multinationalAnimTextGb = multinationalAnimTextGb;
    this.multinationalAnimTextJp = multinationalAnimTextJp;
    this.multinationalAnimTextRu = multinationalAnimTextRu;
    this.multinationalAnimTextUs = multinationalAnimTextUs;
    this.playTips = playTips;
    this.qbtnActivate = qbtnActivate;
    this.qbtnNext = qbtnNext;
    this.qbtnPlay = qbtnPlay;
    this.qbtnPrevious = qbtnPrevious;
    this.shadowDescriptionContainer = shadowDescriptionContainer;
    this.studyOnBackIv = studyOnBackIv;
    this.studyTutorialIv = studyTutorialIv;
    this.templateDescriptionContainer = templateDescriptionContainer;
    this.templateDescriptionContainerGroup = templateDescriptionContainerGroup;
    this.topBar = topBar;
    this.tvClassLessonTitle = tvClassLessonTitle;
    this.tvStudyTemplateDescription = tvStudyTemplateDescription;
    this.tvStudyTemplateFoldDescription = tvStudyTemplateFoldDescription;
    this.tvStudyTemplateName = tvStudyTemplateName;
    this.tvStudyTemplateNameLayout = tvStudyTemplateNameLayout;
    this.updateRate = updateRate;
    this.updateRateAccelerate = updateRateAccelerate;
    this.updateRateDecelerate = updateRateDecelerate;
    this.updateRateValue = updateRateValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudySystemCategoryV2Binding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container: the root is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudySystemCategoryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; when attachToParent is true the root is added
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_study_system_category_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudySystemCategoryV2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // A view present with the wrong class does not take the missingId path: the generic
      // findViewById result is cast on assignment, so a mismatch throws ClassCastException here
      // instead.
      id = R.id.civShowClassMetaView;
      CustomImageView civShowClassMetaView = rootView.findViewById(id);
      if (civShowClassMetaView == null) {
        break missingId;
      }

      // Lookups follow the declared field order, so when several ids are absent only the earliest
      // is reported; a layout lacking both flMain and updateRate_value gets a message naming
      // flMain.
      id = R.id.flAnimationContainer;
      FrameLayout flAnimationContainer = rootView.findViewById(id);
      if (flAnimationContainer == null) {
        break missingId;
      }

      id = R.id.flMain;
      ConstraintLayout flMain = rootView.findViewById(id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.hsvAnimationWords;
      HorizontalScrollView hsvAnimationWords = rootView.findViewById(id);
      if (hsvAnimationWords == null) {
        break missingId;
      }

      id = R.id.llActionGround;
      LinearLayout llActionGround = rootView.findViewById(id);
      if (llActionGround == null) {
        break missingId;
      }

      id = R.id.llAnimationWords;
      LinearLayout llAnimationWords = rootView.findViewById(id);
      if (llAnimationWords == null) {
        break missingId;
      }

      id = R.id.multinational_anim_bar;
      ConstraintLayout multinationalAnimBar = rootView.findViewById(id);
      if (multinationalAnimBar == null) {
        break missingId;
      }

      // The twelve suffix lookups are steps 8 to 19 of 39: all six buttons are checked before any
      // of the six texts, so a missing text is reported only after every button has passed.
      id = R.id.multinational_anim_play_btn_cn;
      ImageView multinationalAnimPlayBtnCn = rootView.findViewById(id);
      if (multinationalAnimPlayBtnCn == null) {
        break missingId;
      }

      id = R.id.multinational_anim_play_btn_de;
      ImageView multinationalAnimPlayBtnDe = rootView.findViewById(id);
      if (multinationalAnimPlayBtnDe == null) {
        break missingId;
      }

      id = R.id.multinational_anim_play_btn_gb;
      ImageView multinationalAnimPlayBtnGb = rootView.findViewById(id);
      if (multinationalAnimPlayBtnGb == null) {
        break missingId;
      }

      id = R.id.multinational_anim_play_btn_jp;
      ImageView multinationalAnimPlayBtnJp = rootView.findViewById(id);
      if (multinationalAnimPlayBtnJp == null) {
        break missingId;
      }

      id = R.id.multinational_anim_play_btn_ru;
      ImageView multinationalAnimPlayBtnRu = rootView.findViewById(id);
      if (multinationalAnimPlayBtnRu == null) {
        break missingId;
      }

      id = R.id.multinational_anim_play_btn_us;
      ImageView multinationalAnimPlayBtnUs = rootView.findViewById(id);
      if (multinationalAnimPlayBtnUs == null) {
        break missingId;
      }

      // Each text is checked separately from the button with the same suffix; finding one says
      // nothing about the other.
      id = R.id.multinational_anim_text_cn;
      TextView multinationalAnimTextCn = rootView.findViewById(id);
      if (multinationalAnimTextCn == null) {
        break missingId;
      }

      id = R.id.multinational_anim_text_de;
      TextView multinationalAnimTextDe = rootView.findViewById(id);
      if (multinationalAnimTextDe == null) {
        break missingId;
      }

      id = R.id.multinational_anim_text_gb;
      TextView multinationalAnimTextGb = rootView.findViewById(id);
      if (multinationalAnimTextGb == null) {
        break missingId;
      }

      id = R.id.multinational_anim_text_jp;
      TextView multinationalAnimTextJp = rootView.findViewById(id);
      if (multinationalAnimTextJp == null) {
        break missingId;
      }

      id = R.id.multinational_anim_text_ru;
      TextView multinationalAnimTextRu = rootView.findViewById(id);
      if (multinationalAnimTextRu == null) {
        break missingId;
      }

      id = R.id.multinational_anim_text_us;
      TextView multinationalAnimTextUs = rootView.findViewById(id);
      if (multinationalAnimTextUs == null) {
        break missingId;
      }

      id = R.id.play_tips;
      TextView playTips = rootView.findViewById(id);
      if (playTips == null) {
        break missingId;
      }

      id = R.id.qbtnActivate;
      TextView qbtnActivate = rootView.findViewById(id);
      if (qbtnActivate == null) {
        break missingId;
      }

      id = R.id.qbtnNext;
      TextView qbtnNext = rootView.findViewById(id);
      if (qbtnNext == null) {
        break missingId;
      }

      id = R.id.qbtnPlay;
      TextView qbtnPlay = rootView.findViewById(id);
      if (qbtnPlay == null) {
        break missingId;
      }

      id = R.id.qbtnPrevious;
      TextView qbtnPrevious = rootView.findViewById(id);
      if (qbtnPrevious == null) {
        break missingId;
      }

      id = R.id.shadow_description_container;
      TextView shadowDescriptionContainer = rootView.findViewById(id);
      if (shadowDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.study_on_back_iv;
      ImageView studyOnBackIv = rootView.findViewById(id);
      if (studyOnBackIv == null) {
        break missingId;
      }

      id = R.id.study_tutorial_iv;
      ImageView studyTutorialIv = rootView.findViewById(id);
      if (studyTutorialIv == null) {
        break missingId;
      }

      id = R.id.template_description_container;
      NestedScrollView templateDescriptionContainer = rootView.findViewById(id);
      if (templateDescriptionContainer == null) {
        break missingId;
      }

      // Group is a View subclass, so findViewById returns it like any other view, and it must
      // carry this id in the layout.
      id = R.id.template_description_container_group;
      Group templateDescriptionContainerGroup = rootView.findViewById(id);
      if (templateDescriptionContainerGroup == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvClassLessonTitle;
      TextView tvClassLessonTitle = rootView.findViewById(id);
      if (tvClassLessonTitle == null) {
        break missingId;
      }

      id = R.id.tvStudyTemplateDescription;
      TextView tvStudyTemplateDescription = rootView.findViewById(id);
      if (tvStudyTemplateDescription == null) {
        break missingId;
      }

      id = R.id.tvStudyTemplateFoldDescription;
      ImageView tvStudyTemplateFoldDescription = rootView.findViewById(id);
      if (tvStudyTemplateFoldDescription == null) {
        break missingId;
      }

      id = R.id.tvStudyTemplateName;
      TextView tvStudyTemplateName = rootView.findViewById(id);
      if (tvStudyTemplateName == null) {
        break missingId;
      }

      id = R.id.tvStudyTemplateNameLayout;
      FrameLayout tvStudyTemplateNameLayout = rootView.findViewById(id);
      if (tvStudyTemplateNameLayout == null) {
        break missingId;
      }

      id = R.id.updateRate;
      LinearLayout updateRate = rootView.findViewById(id);
      if (updateRate == null) {
        break missingId;
      }

      id = R.id.updateRate_accelerate;
      ImageView updateRateAccelerate = rootView.findViewById(id);
      if (updateRateAccelerate == null) {
        break missingId;
      }

      id = R.id.updateRate_decelerate;
      ImageView updateRateDecelerate = rootView.findViewById(id);
      if (updateRateDecelerate == null) {
        break missingId;
      }

      // Last of the 39 lookups; getting past it means every id was found with its expected type.
      id = R.id.updateRate_value;
      TextView updateRateValue = rootView.findViewById(id);
      if (updateRateValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException even after all 39 lookups succeed.
      return new FragmentStudySystemCategoryV2Binding((ConstraintLayout) rootView,
          civShowClassMetaView, flAnimationContainer, flMain, hsvAnimationWords, llActionGround,
          llAnimationWords, multinationalAnimBar, multinationalAnimPlayBtnCn,
          multinationalAnimPlayBtnDe, multinationalAnimPlayBtnGb, multinationalAnimPlayBtnJp,
          multinationalAnimPlayBtnRu, multinationalAnimPlayBtnUs, multinationalAnimTextCn,
          multinationalAnimTextDe, multinationalAnimTextGb, multinationalAnimTextJp,
          multinationalAnimTextRu, multinationalAnimTextUs, playTips, qbtnActivate, qbtnNext,
          qbtnPlay, qbtnPrevious, shadowDescriptionContainer, studyOnBackIv, studyTutorialIv,
          templateDescriptionContainer, templateDescriptionContainerGroup, topBar,
          tvClassLessonTitle, tvStudyTemplateDescription, tvStudyTemplateFoldDescription,
          tvStudyTemplateName, tvStudyTemplateNameLayout, updateRate, updateRateAccelerate,
          updateRateDecelerate, updateRateValue);
    }
    // Example: a layout with every view except play_tips passes the first 19 lookups, breaks at
    // the 20th, and the message carries the full resource name of the play_tips id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
