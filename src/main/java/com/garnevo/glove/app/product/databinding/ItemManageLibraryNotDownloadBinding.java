/*
 * Finds the download progress bar, download button and name text of the not-yet-downloaded library
 * row by id. It holds them, together with the root ConstraintLayout, in final fields. inflate
 * builds the row view and hands it to bind. bind stops at the first id it cannot find and throws
 * NullPointerException naming it.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;
import com.garnevo.glove.app.product.widget.CustomButton;

public final class ItemManageLibraryNotDownloadBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar downloadProgressBar;

    @NonNull
    public final CustomButton libraryDownloadBtn;

    @NonNull
    public final TextView libraryName;

    private ItemManageLibraryNotDownloadBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar downloadProgressBar, @NonNull CustomButton libraryDownloadBtn,
            @NonNull TextView libraryName) {
        this.rootView = rootView;
        this.downloadProgressBar = downloadProgressBar;
        this.libraryDownloadBtn = libraryDownloadBtn;
        this.libraryName = libraryName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemManageLibraryNotDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemManageLibraryNotDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added, so the binding's root is always the row. A null
        // parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_manage_library_not_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemManageLibraryNotDownloadBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order progress bar, button, name. id is updated before each one, so
        // after a break it holds the id that was missing.
        missingId: {
            id = R.id.download_progress_bar;
            ProgressBar downloadProgressBar = (ProgressBar) rootView.findViewById(id);
            if (downloadProgressBar == null) {
                break missingId;
            }

            id = R.id.library_download_btn;
            CustomButton libraryDownloadBtn = (CustomButton) rootView.findViewById(id);
            if (libraryDownloadBtn == null) {
                break missingId;
            }

            id = R.id.library_name;
            TextView libraryName = (TextView) rootView.findViewById(id);
            if (libraryName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new ItemManageLibraryNotDownloadBinding((ConstraintLayout) rootView,
                    downloadProgressBar, libraryDownloadBtn, libraryName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
