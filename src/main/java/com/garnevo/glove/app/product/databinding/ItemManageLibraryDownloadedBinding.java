/*
 * Looks up the five child views of the downloaded-library row by id and keeps them, together with
 * the root LinearLayout, in final fields. Callers either inflate the layout through inflate, which
 * then calls bind, or pass an already inflated view to bind. If any expected id is absent, bind
 * throws instead of returning a partial binding.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;
import com.garnevo.glove.app.product.widget.CustomButton;

public final class ItemManageLibraryDownloadedBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomButton libraryDeleteBtn;

    @NonNull
    public final Button libraryDeleteConfirmBtn;

    @NonNull
    public final TextView libraryName;

    @NonNull
    public final CustomButton libraryUpdateBtn;

    @NonNull
    public final ProgressBar updateProgressBar;

    private ItemManageLibraryDownloadedBinding(@NonNull LinearLayout rootView,
            @NonNull CustomButton libraryDeleteBtn, @NonNull Button libraryDeleteConfirmBtn,
            @NonNull TextView libraryName, @NonNull CustomButton libraryUpdateBtn,
            @NonNull ProgressBar updateProgressBar) {
        this.rootView = rootView;
        this.libraryDeleteBtn = libraryDeleteBtn;
        this.libraryDeleteConfirmBtn = libraryDeleteConfirmBtn;
        this.libraryName = libraryName;
        this.libraryUpdateBtn = libraryUpdateBtn;
        this.updateProgressBar = updateProgressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemManageLibraryDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the new row is not attached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemManageLibraryDownloadedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false and then added by hand, so the
        // binding's root is the row itself rather than the parent. attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_manage_library_downloaded, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemManageLibraryDownloadedBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching. A break out of this labeled block therefore
        // leaves id naming the first view not found, in field order.
        missingId: {
            id = R.id.library_delete_btn;
            CustomButton libraryDeleteBtn = (CustomButton) rootView.findViewById(id);
            if (libraryDeleteBtn == null) {
                break missingId;
            }

            id = R.id.library_delete_confirm_btn;
            Button libraryDeleteConfirmBtn = (Button) rootView.findViewById(id);
            if (libraryDeleteConfirmBtn == null) {
                break missingId;
            }

            id = R.id.library_name;
            TextView libraryName = (TextView) rootView.findViewById(id);
            if (libraryName == null) {
                break missingId;
            }

            id = R.id.library_update_btn;
            CustomButton libraryUpdateBtn = (CustomButton) rootView.findViewById(id);
            if (libraryUpdateBtn == null) {
                break missingId;
            }

            id = R.id.update_progress_bar;
            ProgressBar updateProgressBar = (ProgressBar) rootView.findViewById(id);
            if (updateProgressBar == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ItemManageLibraryDownloadedBinding((LinearLayout) rootView, libraryDeleteBtn,
                    libraryDeleteConfirmBtn, libraryName, libraryUpdateBtn, updateProgressBar);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
