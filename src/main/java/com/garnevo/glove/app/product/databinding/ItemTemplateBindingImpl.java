/*
 * Implements the item_template row binding. It shows a library item's template name and priority
 * score, shows the delete button only for user templates, shows the score only in debug mode, and
 * wires one click listener to both action buttons. Each setter stores its value, sets its own
 * dirty bit and requests a rebind. executeBindings later takes all pending bits at once and
 * updates only the view groups whose inputs changed, while the invalidateAll bit forces every
 * group.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garnevo.glove.app.product.R;
import com.garnevo.glove.app.product.entity.LibraryItemVer3;

public class ItemTemplateBindingImpl extends ItemTemplateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // template_item_line is the one view found by id, into slot 5. The others are found
        // through their binding tags, which is why its tag is not cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.template_item_line, 5);
    }

    /**
     * Bits: 0x1 data, 0x2 debugMode, 0x4 clickListener, 0x8 full rebind from invalidateAll. The
     * constructor replaces the all-ones start value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private ItemTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 container root, 1 libraryName, 2 templatePriorityScore, 3
        // libraryTakeALook, 4 libraryTemplateDelete, 5 templateItemLine. The superclass takes them
        // in a different order, so each index must match its argument position.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.libraryName.setTag(null);
        this.libraryTakeALook.setTag(null);
        this.libraryTemplateDelete.setTag(null);
        this.templateItemContainer.setTag(null);
        this.templatePriorityScore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3, 4 and 2 are the data, debugMode and clickListener variables. Any other id returns
        // false, and a value of the wrong type throws ClassCastException.
        if (3 == variableId) {
            setData((com.garnevo.glove.app.product.entity.LibraryItemVer3) variable);
            variableSet= true;
        }
        else if (4 == variableId) {
            setDebugMode((java.lang.Boolean) variable);
            variableSet= true;
        }
        else if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
            variableSet= true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.garnevo.glove.app.product.entity.LibraryItemVer3 Data) {
        this.mData = Data;
        synchronized(this) {
            // Only the data bit is added, so the next pass rewrites the name, the score text and
            // the delete visibility but leaves the listeners and the debug visibility alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setDebugMode(@Nullable java.lang.Boolean DebugMode) {
        this.mDebugMode = DebugMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a setter called during the update
            // sets a new bit and gets its own pass.
            mDirtyFlags = 0;
        }
        double dataTemplateDataPriorityScore = 0.0;
        LibraryItemVer3 data = mData;
        java.lang.Boolean debugMode = mDebugMode;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String dataTemplateDataName = null;
        java.lang.String priorityScoreText = null;
        int libraryTemplateDeleteVisibility = 0;
        int templatePriorityScoreVisibility = 0;

        // 0x9 combines the data bit with the full-rebind bit, so this block runs after setData or
        // invalidateAll.
        if ((dirtyFlags & 0x9L) != 0) {
                LibraryItemVer3.TemplateData scoreTemplateData = null;
                LibraryItemVer3.TemplateData nameTemplateData = null;
                LibraryItemVer3.LibraryType dataType = null;

                // With null data or null template data, the name stays null and the score stays
                // 0.0, shown as "0.0".
                if (data != null) {
                    // read data.templateData
                    scoreTemplateData = data.getTemplateData();
                    nameTemplateData = data.getTemplateData();
                    // read data.type
                    dataType = data.getType();
                }

                if (scoreTemplateData != null) {
                    // read data.templateData.priorityScore
                    dataTemplateDataPriorityScore = scoreTemplateData.getPriorityScore();
                }
                if (nameTemplateData != null) {
                    // read data.templateData.name
                    dataTemplateDataName = nameTemplateData.getName();
                }

                // The type is compared to the enum constant by reference, so a null type counts as
                // not a user template and hides the delete button.
                boolean dataTypeUserTemplate = dataType == LibraryItemVer3.LibraryType.USER_TEMPLATE;
            if((dirtyFlags & 0x9L) != 0) {
                // The bits ORed into the local copy here and at the debug check are not read again
                // in this method.
                if(dataTypeUserTemplate) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read String.valueOf(data.templateData.priorityScore)
                priorityScoreText = java.lang.String.valueOf(dataTemplateDataPriorityScore);
                // read (data.type == LibraryType.USER_TEMPLATE) ? View.VISIBLE : View.GONE
                libraryTemplateDeleteVisibility = dataTypeUserTemplate ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // 0xa is debugMode or full rebind. safeUnbox turns a null Boolean into false, so an unset
        // debug flag hides the priority score.
        if ((dirtyFlags & 0xaL) != 0) {

                // read safeUnbox(debugMode)
                boolean debugModeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(debugMode);
            if((dirtyFlags & 0xaL) != 0) {
                if(debugModeUnboxed) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read (safeUnbox(debugMode)) ? View.VISIBLE : View.GONE
                templatePriorityScoreVisibility = debugModeUnboxed ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.libraryName, dataTemplateDataName);
            this.libraryTemplateDelete.setVisibility(libraryTemplateDeleteVisibility);
            TextViewBindingAdapter.setText(this.templatePriorityScore, priorityScoreText);
        }
        // 0xc is clickListener or full rebind. The same listener goes to both buttons, so it must
        // tell them apart by the clicked view; setting null clears both.
        if ((dirtyFlags & 0xcL) != 0) {

            this.libraryTakeALook.setOnClickListener(clickListener);
            this.libraryTemplateDelete.setOnClickListener(clickListener);
        }
        // For example, calling setDebugMode(true) alone leaves only bit 0x2, so just this block
        // runs: the score view becomes VISIBLE and keeps its existing text.
        if ((dirtyFlags & 0xaL) != 0) {

            this.templatePriorityScore.setVisibility(templatePriorityScoreVisibility);
        }
    }
}
