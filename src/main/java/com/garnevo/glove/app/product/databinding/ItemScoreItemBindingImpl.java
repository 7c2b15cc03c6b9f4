/*
 * Binds one score-list row: it copies a ScoreListData's template and score metadata into seven
 * TextViews of a ConstraintLayout row. Setting the data through setVariable or setScoreListData
 * sets a dirty bit and asks for a rebind. executeBindings later takes and clears the pending bits
 * under the object lock, reads every field with null-safe defaults, turns each into a string and
 * pushes it into its view. No field is observed, so a change made inside an already set
 * ScoreListData shows only after the data is set again or invalidateAll is called.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnevo.glove.app.product.R;
import com.garnevo.glove.app.product.mvp.communication.ScoreListDialogFragment;

public class ItemScoreItemBindingImpl extends ItemScoreItemBinding {

    /**
     * Both layout tables are null, so mapBindings finds every view through the binding tags in the
     * layout rather than by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Pending-change bits: 0x1 means the ScoreListData changed and 0x2 means a full rebind was
     * requested, and executeBindings redraws when either is set. The constructor replaces the
     * all-ones start value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ItemScoreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Eight slots: index 0 is the root layout and indexes 1 to 7 hold the seven TextViews,
        // passed to the superclass in the order it expects.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }
    private ItemScoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags used to find the views frees them for other code. invalidateAll then
        // schedules the first bind, so the row shows defaults even before any data arrives.
        this.mboundView0.setTag(null);
        this.templateId.setTag(null);
        this.templateName.setTag(null);
        this.templateScore.setTag(null);
        this.templateType.setTag(null);
        this.titleNotUsedDayCount.setTag(null);
        this.titleUsed.setTag(null);
        this.titleUsedWithinOneDayCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns the bits rather than ORing them, and 0x2 alone already triggers every view
        // update.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left only by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one this layout declares. Any other id returns false so the
        // caller knows the value was ignored, and a value of the wrong type fails with
        // ClassCastException.
        if (5 == variableId) {
            setScoreListData((ScoreListDialogFragment.ScoreListData) variable);
            variableSet= true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScoreListData(@Nullable ScoreListDialogFragment.ScoreListData ScoreListData) {
        // The field is written before the lock is taken. Because each setter only requests a
        // rebind, several setter calls in one frame can share a single executeBindings pass.
        this.mScoreListData = ScoreListData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the layout registers no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during the
        // view updates sets a fresh bit and gets its own pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the row shows when the data, its template or its score metadata
        // is null: id "0", score "0.0", both counts "0", the type_official string and the no
        // string.
        double scoreMetaScore = 0.0;
        boolean scoreMetaUsed = false;
        int scoreMetaUsedWithinOneDayCount = 0;
        int scoreMetaNotUsedDayCount = 0;
        long templateTemplateId = 0;
        java.lang.String templateTemplateName = null;
        boolean templateUserTemplate = false;
        java.lang.String templateIdText = null;
        java.lang.String templateTypeText = null;
        java.lang.String usedText = null;
        java.lang.String scoreText = null;
        java.lang.String usedWithinOneDayCountText = null;
        java.lang.String notUsedDayCountText = null;

        ScoreListDialogFragment.ScoreListData scoreListData = mScoreListData;
        com.garnevo.glove.app.product.entity.ScoreMeta scoreListDataScoreMeta = null;
        com.garnevo.glove.lib.algorithm.entity.VMRecognizingInvolved scoreListDataTemplate = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Each nested object is read only when its parent exists, so a ScoreListData with
                // a null template still fills the score fields, and the reverse.
                if (scoreListData != null) {
                    // read scoreListData.template
                    scoreListDataTemplate = scoreListData.getTemplate();
                    // read scoreListData.scoreMeta
                    scoreListDataScoreMeta = scoreListData.getScoreMeta();
                }


                if (scoreListDataTemplate != null) {
                    // read scoreListData.template.templateId
                    templateTemplateId = scoreListDataTemplate.getTemplateId();
                    // read scoreListData.template.templateName
                    templateTemplateName = scoreListDataTemplate.getTemplateName();
                    // read scoreListData.template.userTemplate
                    templateUserTemplate = scoreListDataTemplate.isUserTemplate();
                }
            // The bits ORed into the local copy here and at the used check are not read again in
            // this method.
            if((dirtyFlags & 0x3L) != 0) {
                if(templateUserTemplate) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                if (scoreListDataScoreMeta != null) {
                    // read scoreListData.scoreMeta.used
                    scoreMetaUsed = scoreListDataScoreMeta.getUsed();
                    // read scoreListData.scoreMeta.score
                    scoreMetaScore = scoreListDataScoreMeta.getScore();
                    // read scoreListData.scoreMeta.usedWithinOneDayCount
                    scoreMetaUsedWithinOneDayCount = scoreListDataScoreMeta.getUsedWithinOneDayCount();
                    // read scoreListData.scoreMeta.notUsedDayCount
                    scoreMetaNotUsedDayCount = scoreListDataScoreMeta.getNotUsedDayCount();
                }
            // The type and used strings computed after this come from the Resources of their own
            // target views. A true userTemplate picks type_user, while false or a missing template
            // picks type_official.
            if((dirtyFlags & 0x3L) != 0) {
                if(scoreMetaUsed) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read Long.toString(template.templateId)
                templateIdText = java.lang.Long.toString(templateTemplateId);
                // read (template.userTemplate) ? @string/type_user : @string/type_official
                templateTypeText = this.templateType.getResources().getString(templateUserTemplate ? R.string.type_user : R.string.type_official);
                // read (scoreMeta.used) ? @string/yes : @string/no
                usedText = this.titleUsed.getResources().getString(scoreMetaUsed ? R.string.yes : R.string.no);
            // Double.toString gives "87.5" for 87.5 but "1.0E7" for ten million, so very large
            // scores appear in scientific form.
            scoreText = java.lang.Double.toString(scoreMetaScore);
            usedWithinOneDayCountText = java.lang.Integer.toString(scoreMetaUsedWithinOneDayCount);
            notUsedDayCountText = java.lang.Integer.toString(scoreMetaNotUsedDayCount);
        }
        // All seven texts are written together whenever either bit is set, so any data change
        // rewrites the whole row.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.templateId, templateIdText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.templateName, templateTemplateName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.templateScore, scoreText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.templateType, templateTypeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleNotUsedDayCount, notUsedDayCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleUsed, usedText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleUsedWithinOneDayCount, usedWithinOneDayCountText);
        }
    }
}
