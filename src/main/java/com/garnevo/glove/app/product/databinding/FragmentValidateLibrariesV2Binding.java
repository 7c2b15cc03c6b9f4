/*
 * Binds the view tree of the fragment_validate_libraries_v2 layout, whose root is a LinearLayout,
 * to 12 final fields found by id. The inflate methods build the tree and pass its root to bind, as
 * in the other binding class, but bind exits a labeled block on the first missing view and raises
 * one NullPointerException naming that id. A binding is returned only after every lookup has
 * succeeded.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class FragmentValidateLibrariesV2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final FrameLayout flAnimationContainer;
    @NonNull
    public final LinearLayout llBadTemplates;
    @NonNull
    public final LinearLayout llSolve;
    @NonNull
    public final TextView qbtnReValidate;
    @NonNull
    public final ConstraintLayout reviewResultBadContainer;
    @NonNull
    public final TextView reviewResultNotBadMessage;
    @NonNull
    public final ConstraintLayout topBar;
    @NonNull
    public final TextView topBarTitle;
    @NonNull
    public final ImageButton validateBackIb;
    @NonNull
    public final TextView validateResultMessage;
    @NonNull
    public final ImageView validateTutorialIv;

    /**
     * Private and called only from bind after every lookup succeeded. buttonContainer,
     * llBadTemplates and llSolve are all LinearLayouts, so swapping two of them in the call still
     * compiles; keep parameter order matching the call in bind.
     */
    private FragmentValidateLibrariesV2Binding(@NonNull LinearLayout rootView,
                                               @NonNull LinearLayout buttonContainer,
                                               @NonNull FrameLayout flAnimationContainer,
                                               @NonNull LinearLayout llBadTemplates,
                                               @NonNull LinearLayout llSolve,
                                               @NonNull TextView qbtnReValidate,
                                               @NonNull ConstraintLayout reviewResultBadContainer,
                                               @NonNull TextView reviewResultNotBadMessage,
                                               @NonNull ConstraintLayout topBar,
                                               @NonNull TextView topBarTitle,
                                               @NonNull ImageButton validateBackIb,
                                               @NonNull TextView validateResultMessage,
                                               @NonNull ImageView validateTutorialIv) {
        this.rootView = rootView;
        this.buttonContainer = buttonContainer;
        this.flAnimationContainer = flAnimationContainer;
        this.llBadTemplates = llBadTemplates;
        this.llSolve = llSolve;
        this.qbtnReValidate = qbtnReValidate;
        this.reviewResultBadContainer = reviewResultBadContainer;
        this.reviewResultNotBadMessage = reviewResultNotBadMessage;
        this.topBar = topBar;
        this.topBarTitle = topBarTitle;
        this.validateBackIb = validateBackIb;
        this.validateResultMessage = validateResultMessage;
        this.validateTutorialIv = validateTutorialIv;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentValidateLibrariesV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or the addView call throws a
     * NullPointerException.
     */
    @NonNull
    public static FragmentValidateLibrariesV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // Inflates with attach false so the returned view is the layout root and not the parent,
        // then adds it by hand when asked, so bind always receives the root.
        View view = inflater.inflate(R.layout.fragment_validate_libraries_v2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentValidateLibrariesV2Binding bind(@NonNull View view) {
        int id;
        // The labeled block gives all twelve lookups one shared failure path: a null result breaks
        // out, leaving id set to the id that was just searched. The success path returns from
        // inside the block, so code after it runs only after a break.
        missingId: {
            id = R.id.button_container;
            LinearLayout buttonContainer = view.findViewById(id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.flAnimationContainer;
            FrameLayout flAnimationContainer = view.findViewById(id);
            if (flAnimationContainer == null) {
                break missingId;
            }

            id = R.id.llBadTemplates;
            LinearLayout llBadTemplates = view.findViewById(id);
            if (llBadTemplates == null) {
                break missingId;
            }

            id = R.id.llSolve;
            LinearLayout llSolve = view.findViewById(id);
            if (llSolve == null) {
                break missingId;
            }

            id = R.id.qbtnReValidate;
            TextView qbtnReValidate = view.findViewById(id);
            if (qbtnReValidate == null) {
                break missingId;
            }

            id = R.id.review_result_bad_container;
            ConstraintLayout reviewResultBadContainer = view.findViewById(id);
            if (reviewResultBadContainer == null) {
                break missingId;
            }

            id = R.id.review_result_not_bad_message;
            TextView reviewResultNotBadMessage = view.findViewById(id);
            if (reviewResultNotBadMessage == null) {
                break missingId;
            }

            id = R.id.top_bar;
            ConstraintLayout topBar = view.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.top_bar_title;
            TextView topBarTitle = view.findViewById(id);
            if (topBarTitle == null) {
                break missingId;
            }

            id = R.id.validate_back_ib;
            ImageButton validateBackIb = view.findViewById(id);
            if (validateBackIb == null) {
                break missingId;
            }

            id = R.id.validate_result_message;
            TextView validateResultMessage = view.findViewById(id);
            if (validateResultMessage == null) {
                break missingId;
            }

            id = R.id.validate_tutorial_iv;
            ImageView validateTutorialIv = view.findViewById(id);
            if (validateTutorialIv == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout whose root is another class throws a
            // ClassCastException here even though every child was found.
            return new FragmentValidateLibrariesV2Binding((LinearLayout) view, buttonContainer, flAnimationContainer,
                    llBadTemplates, llSolve, qbtnReValidate, reviewResultBadContainer, reviewResultNotBadMessage,
                    topBar, topBarTitle, validateBackIb, validateResultMessage, validateTutorialIv);
        }
        // Reached only by a break. Example: if llSolve is missing, the first three lookups
        // succeed, id holds R.id.llSolve, and the message ends with ":id/llSolve".
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
