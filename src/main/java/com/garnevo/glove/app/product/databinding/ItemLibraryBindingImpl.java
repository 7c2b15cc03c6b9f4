/*
 * Keeps a library list row in step with three bound variables: a nullable Boolean that permits the
 * no-template tip, a LibraryItemVer3 item and a click listener. Each setter stores its value, sets
 * a bit in mDirtyFlags under the object lock, notifies its property id and requests a rebind.
 * executeBindings later takes and clears those bits and rewrites only the views whose inputs
 * changed. The item's type picks between system-library texts and visibility and the rest. The
 * expand/collapse label and arrow rotation come from combining the tip flag with the item's
 * searchExpanded, showNoTemplate and expanded fields.
 */
package com.garnevo.glove.app.product.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garnevo.glove.app.product.R;
import com.garnevo.glove.app.product.entity.LibraryItemVer3;

/**
 * Bits of mDirtyFlags: 0x1 is the tip flag, 0x2 the data item, 0x4 the click listener and 0x8 a
 * full invalidation. Higher bits are only set inside executeBindings, to record which way a
 * derived boolean went. So 0xa means data or invalidation, 0xb adds the tip flag, and 0xc means
 * listener or invalidation.
 */
public class ItemLibraryBindingImpl extends ItemLibraryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps three view ids to slots 13, 14 and 15 of the bindings array filled by mapBindings;
        // none of these views is written in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.library_item_container, 13);
        sViewsWithIds.put(R.id.contant_container, 14);
        sViewsWithIds.put(R.id.library_item_expended_line, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLibraryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array: slot 0 is the root ConstraintLayout and slots 13
        // to 15 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemLibraryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange never has
        // anything to report. The casts must follow the superclass constructor's parameter order,
        // or a ClassCastException or mismatched views result.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Once mapBindings has placed the views, the tags of every view written later, and of the
        // root, are reset to null; the three id-mapped views are left as they are.
        this.libraryActivatedTemplateNum.setTag(null);
        this.libraryCb.setTag(null);
        this.libraryDescription.setTag(null);
        this.libraryName.setTag(null);
        this.libraryNoTemplateTv.setTag(null);
        this.libraryScore.setTag(null);
        this.libraryStudy.setTag(null);
        this.libraryTakeALook.setTag(null);
        this.libraryTakeALookBtn.setTag(null);
        this.libraryTakeALookIv.setTag(null);
        this.libraryTemplateNum.setTag(null);
        this.libraryTemplateNumSeparate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Starts with a full bind: 0x8 is part of the 0xa, 0xb and 0xc masks, so every view gets
        // written on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already satisfies every mask and any
                // pending variable bits would add nothing.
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
        // Variable ids 1, 3 and 2 select the tip flag, the data item and the listener. Any other
        // id returns false and changes nothing. A value of the wrong type fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setAllowShowNoTemplateTips((java.lang.Boolean) variable);
        }
        else if (3 == variableId) {
            setData((com.garnevo.glove.app.product.entity.LibraryItemVer3) variable);
        }
        else if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAllowShowNoTemplateTips(@Nullable java.lang.Boolean AllowShowNoTemplateTips) {
        this.mAllowShowNoTemplateTips = AllowShowNoTemplateTips;
        synchronized(this) {
            // Each setter ORs in only its own bit (0x1 here, 0x2 for data, 0x4 for the listener),
            // so several changes before the next pass merge into one executeBindings run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.garnevo.glove.app.product.entity.LibraryItemVer3 Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
        // No observable fields are registered, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock. A setter that runs during this pass then
            // sets fresh bits and schedules another pass, instead of having its bits wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean AllowShowNoTemplateTips = mAllowShowNoTemplateTips;
        com.garnevo.glove.app.product.entity.LibraryItemVer3 Data = mData;
        android.view.View.OnClickListener ClickListener = mClickListener;

        boolean allowShowNoTemplateTipsUnboxed;
        if ((dirtyFlags & 0xbL) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset tip flag behaves like false
            // throughout.
            allowShowNoTemplateTipsUnboxed = ViewDataBinding.safeUnbox(AllowShowNoTemplateTips);
            if((dirtyFlags & 0xbL) != 0) {
                if(allowShowNoTemplateTipsUnboxed) {
                        // These branch bits record the tip flag's value. 0x80000 and 0x800000
                        // later gate reading searchExpanded and showNoTemplate, which only matter
                        // when the tip is allowed.
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        else {
            allowShowNoTemplateTipsUnboxed = false;
        }

        com.garnevo.glove.app.product.entity.LibraryItemVer3.LibraryData DataLibraryData = null;
        boolean isSystemLibrary = false;
        int systemLibraryVisibility = 0;
        int studiedTemplateNum = 0;
        java.lang.String activatedTemplateNumText = null;
        Drawable checkboxDrawable = null;
        java.lang.String scoreText = null;
        java.lang.String studyText = null;
        java.lang.String name = null;
        java.lang.String description = null;
        // Runs when the data item changed or on full invalidation. A null item or null library
        // data leaves name and description null and every count at 0.
        if ((dirtyFlags & 0xaL) != 0) {
            com.garnevo.glove.app.product.entity.LibraryItemVer3.LibraryType dataType = null;
            if (Data != null) {
                DataLibraryData = Data.getLibraryData();
                dataType = Data.getType();
            }
            boolean checked = false;
            int score = 0;
            if (DataLibraryData != null) {
                name = DataLibraryData.getName();
                studiedTemplateNum = DataLibraryData.getStudiedTemplateNum();
                checked = DataLibraryData.getChecked();
                score = DataLibraryData.getScore();
                description = DataLibraryData.getDescription();
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(checked) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // A null item gives a null type, so it counts as not a system library. The bits set
            // below pick which count string gets built: 0x20 and 0x80 for a system library, 0x10
            // otherwise.
            isSystemLibrary = (dataType) == (com.garnevo.glove.app.product.entity.LibraryItemVer3.LibraryType.SYSTEM_LIBRARY);
            if((dirtyFlags & 0xaL) != 0) {
                if(isSystemLibrary) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100000L;
                }
            }
            // With studiedTemplateNum of 3 the activated-count string is formatted with 3. Its
            // view is hidden later unless the library is a system one.
            activatedTemplateNumText = libraryActivatedTemplateNum.getResources().getString(R.string.library_item_template_activated_num, studiedTemplateNum);
            checkboxDrawable = AppCompatResources.getDrawable(libraryCb.getContext(), ((checked) ? (R.drawable.ic_checkbox_checked) : (R.drawable.ic_checkbox)));
            scoreText = libraryScore.getResources().getString(R.string.library_item_score, score);
            studyText = libraryStudy.getResources().getString(((isSystemLibrary) ? (R.string.library_item_study) : (R.string.library_item_add)));
            systemLibraryVisibility = ((isSystemLibrary) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        java.lang.String templateNumText = null;
        java.lang.String templateNumVsActivatedText = null;
        boolean templateNotAllActivated = false;
        boolean showNoTemplate = false;
        boolean searchExpanded = false;
        // 0x8800b0 covers the count branches (0x10, 0x20, 0x80) and the two tip-allowed bits. This
        // block can therefore also run when only the tip flag changed, and it re-reads the library
        // data from mData.
        if ((dirtyFlags & 0x8800b0L) != 0) {
            if (Data != null) {
                DataLibraryData = Data.getLibraryData();
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                int templateNum = 0;
                if (DataLibraryData != null) {
                    templateNum = DataLibraryData.getTemplateNum();
                }
                if ((dirtyFlags & 0x10L) != 0) {
                    templateNumText = libraryTemplateNum.getResources().getString(R.string.library_item_template_num, templateNum);
                }
                if ((dirtyFlags & 0x20L) != 0) {
                    // Only templateNum is passed here; the activated count goes to the separate
                    // libraryActivatedTemplateNum view.
                    templateNumVsActivatedText = libraryTemplateNum.getResources().getString(R.string.library_item_template_num_vs_activated_num, templateNum);
                }
                // more templates than activated ones are highlighted
                templateNotAllActivated = (dirtyFlags & 0x80L) != 0 && templateNum > studiedTemplateNum;
            }
            // showNoTemplate and searchExpanded are read only when the tip is allowed; otherwise
            // both stay false.
            if ((dirtyFlags & 0x800000L) != 0 && DataLibraryData != null) {
                showNoTemplate = DataLibraryData.getShowNoTemplate();
            }
            if ((dirtyFlags & 0x80000L) != 0 && DataLibraryData != null) {
                searchExpanded = DataLibraryData.isSearchExpanded();
            }
        }

        int activatedTemplateNumColor = 0;
        java.lang.String templateNumDisplayText = null;
        if ((dirtyFlags & 0xaL) != 0) {
            templateNumDisplayText = (isSystemLibrary) ? (templateNumVsActivatedText) : (templateNumText);
            // For a non-system library the highlight is forced off, so only system libraries can
            // show the red count.
            if (!isSystemLibrary) {
                templateNotAllActivated = false;
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(templateNotAllActivated) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            // Example: a system library with 10 templates and 7 studied gives 10 > 7, so the text
            // is red. With 10 studied, or for any non-system library, it is gray.
            activatedTemplateNumColor = getColorFromResource(libraryActivatedTemplateNum, ((templateNotAllActivated) ? (R.color.text_color_red) : (R.color.text_color_gray)));
        }

        boolean searchExpandedShown = false;
        if ((dirtyFlags & 0xbL) != 0) {
            // The tip flag gates both inputs: when it is false, searchExpandedShown and
            // showNoTemplate become false whatever the item's fields say.
            searchExpandedShown = (allowShowNoTemplateTipsUnboxed) ? (searchExpanded) : (false);
            if (!allowShowNoTemplateTipsUnboxed) {
                showNoTemplate = false;
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(searchExpandedShown) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(showNoTemplate) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        else {
            showNoTemplate = false;
        }
        // 0x8000 is set only when showNoTemplate is true, which already requires the tip to be
        // allowed; searchExpanded is read again from the item here.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (Data != null) {
                DataLibraryData = Data.getLibraryData();
            }
            if (DataLibraryData != null) {
                searchExpanded = DataLibraryData.isSearchExpanded();
            }
        }

        boolean notAllowShowNoTemplateTips = false;
        // 0x1000 marks searchExpandedShown as false. The inverted tip flag then picks 0x2000000
        // (tip not allowed) or 0x1000000. Only 0x2000000 leads to reading the item's expanded
        // field.
        if ((dirtyFlags & 0x1000L) != 0) {
            notAllowShowNoTemplateTips = !allowShowNoTemplateTipsUnboxed;
            if((dirtyFlags & 0x1000L) != 0) {
                if(notAllowShowNoTemplateTips) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }

        int noTemplateVisibility = 0;
        if ((dirtyFlags & 0xbL) != 0) {
            // The no-template text shows only when the tip is allowed, showNoTemplate is true and
            // searchExpanded is true; any false among them gives GONE.
            if (!showNoTemplate) {
                searchExpanded = false;
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(searchExpanded) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            noTemplateVisibility = ((searchExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        boolean expanded = false;
        // expanded comes from the item's isExpanded only when the tip is not allowed. The check
        // after this block zeroes it in every other case, including a tip that is allowed while
        // searchExpanded is false.
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (Data != null) {
                DataLibraryData = Data.getLibraryData();
            }
            if (DataLibraryData != null) {
                expanded = DataLibraryData.isExpanded();
            }
        }
        if ((dirtyFlags & 0x1000L) == 0 || !notAllowShowNoTemplateTips) {
            expanded = false;
        }

        int takeALookRotation = 0;
        java.lang.String takeALookText = null;
        if ((dirtyFlags & 0xbL) != 0) {
            // When the tip is allowed, searchExpanded decides the expanded state instead. Example:
            // tip allowed and searchExpanded true gives rotation 180 and the collapse label. A
            // null tip flag with isExpanded false gives rotation 0 and the expand label.
            if (searchExpandedShown) {
                expanded = true;
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(expanded) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000000L;
                }
            }
            takeALookRotation = ((expanded) ? (180) : (0));
            takeALookText = libraryTakeALook.getResources().getString(((expanded) ? (R.string.library_item_collapse) : (R.string.library_item_expand)));
        }

        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.libraryActivatedTemplateNum, activatedTemplateNumText);
            this.libraryActivatedTemplateNum.setTextColor(activatedTemplateNumColor);
            this.libraryActivatedTemplateNum.setVisibility(systemLibraryVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.libraryCb, checkboxDrawable);
            TextViewBindingAdapter.setText(this.libraryDescription, description);
            TextViewBindingAdapter.setText(this.libraryName, name);
            TextViewBindingAdapter.setText(this.libraryScore, scoreText);
            this.libraryScore.setVisibility(systemLibraryVisibility);
            TextViewBindingAdapter.setText(this.libraryStudy, studyText);
            TextViewBindingAdapter.setText(this.libraryTemplateNum, templateNumDisplayText);
            this.libraryTemplateNumSeparate.setVisibility(systemLibraryVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.libraryNoTemplateTv.setVisibility(noTemplateVisibility);
            TextViewBindingAdapter.setText(this.libraryTakeALook, takeALookText);
            // View.setRotation exists only from API level 11, so older builds keep the label
            // change and skip the arrow rotation.
            if (getBuildSdkInt() >= 11) {

                this.libraryTakeALookIv.setRotation(takeALookRotation);
            }
        }
        // The same listener is set on both the study text and the take-a-look button, so a
        // listener that must act differently has to check the view it receives. Passing null
        // removes it from both.
        if ((dirtyFlags & 0xcL) != 0) {
            this.libraryStudy.setOnClickListener(ClickListener);
            this.libraryTakeALookBtn.setOnClickListener(ClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
