/*
 * Keeps typed references to the views of the fragment_scene_game_mode_one layout, each looked up
 * once by id. inflate builds the view tree and passes it to bind. bind checks all 17 required
 * child views in a fixed order and throws on the first one missing, so a returned instance has
 * every field set. Callers then reach the views through the public final fields, and reach the
 * top-level ConstraintLayout through getRoot. Nothing is observed or updated here; the class only
 * holds references.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class FragmentSceneGameModeOneBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot. bind casts the view it receives to this
     * type.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView bottomBackground;
    @NonNull
    public final TextView correctNumTv;
    @NonNull
    public final TextView faultNumTv;
    @NonNull
    public final ImageButton guessSignOnBackIb;
    @NonNull
    public final ConstraintLayout guessSignTopBar;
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
    public final ConstraintLayout questionGroup;
    @NonNull
    public final TextView sceneGameModeOneSceneQuestion;

    /**
     * Private, so bind is the only way to create an instance, and bind only calls this after every
     * lookup has succeeded.
     */
    private FragmentSceneGameModeOneBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bottomBackground, @NonNull TextView correctNumTv,
            @NonNull TextView faultNumTv, @NonNull ImageButton guessSignOnBackIb,
            @NonNull ConstraintLayout guessSignTopBar, @NonNull ImageView icOptionAResult,
            @NonNull ImageView icOptionBResult, @NonNull ImageView icOptionCResult,
            @NonNull ImageView icOptionDResult, @NonNull TextView nextQuestionBtn,
            @NonNull TextView optionA, @NonNull TextView optionB, @NonNull TextView optionC,
            @NonNull TextView optionD, @NonNull TextView optionTitleTv,
            @NonNull ConstraintLayout questionGroup,
            @NonNull TextView sceneGameModeOneSceneQuestion) {
        this.rootView = rootView;
        this.bottomBackground = bottomBackground;
        this.correctNumTv = correctNumTv;
        this.faultNumTv = faultNumTv;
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
        this.questionGroup = questionGroup;
        this.sceneGameModeOneSceneQuestion = sceneGameModeOneSceneQuestion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to resolve the root's layout_ attributes
     * against, so those attributes are not applied.
     */
    @NonNull
    public static FragmentSceneGameModeOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSceneGameModeOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view by hand when asked. Passing
        // attachToParent as true with a null parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_scene_game_mode_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSceneGameModeOneBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing
        int id;
        // Labelled block: each failed lookup breaks out with id still holding the view it was
        // looking for. The success path returns from inside the block, so the code after it runs
        // only when a view is missing.
        missingId: {
            id = R.id.bottom_background;
            // findViewById searches rootView and its descendants, and returns null when nothing
            // has the id.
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

            id = R.id.question_group;
            ConstraintLayout questionGroup = rootView.findViewById(id);
            if (questionGroup == null) {
                break missingId;
            }

            id = R.id.scene_game_mode_one_scene_question;
            TextView sceneGameModeOneSceneQuestion = rootView.findViewById(id);
            if (sceneGameModeOneSceneQuestion == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout; any other type throws ClassCastException
            // here.
            return new FragmentSceneGameModeOneBinding((ConstraintLayout) rootView,
                    bottomBackground, correctNumTv, faultNumTv, guessSignOnBackIb, guessSignTopBar,
                    icOptionAResult, icOptionBResult, icOptionCResult, icOptionDResult,
                    nextQuestionBtn, optionA, optionB, optionC, optionD, optionTitleTv,
                    questionGroup, sceneGameModeOneSceneQuestion);
        }
        // Turns the numeric id into its resource name so the exception names the first missing
        // view, for example correct_num_tv, rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
