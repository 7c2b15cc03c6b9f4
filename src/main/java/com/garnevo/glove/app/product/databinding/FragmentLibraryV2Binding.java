/*
 * Gives typed access to the views of the fragment_library_v2 layout, including two included
 * sub-layouts wrapped as nested ItemLibraryBinding objects. The inflate overloads inflate the
 * layout and hand the root to bind. bind looks up each required view by ID in a fixed order, binds
 * the two included views through ItemLibraryBinding.bind, and passes everything to the private
 * constructor. Any ID not found ends the lookups and throws a NullPointerException carrying that
 * ID's resource name, so an instance is only produced when every view was found.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class FragmentLibraryV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout enterContainer;

  @NonNull
  public final ImageView libraryCloseSearchIv;

  @NonNull
  public final RecyclerView libraryList;

  @NonNull
  public final TextView libraryManageBtn;

  @NonNull
  public final TextView libraryReviewBtn;

  @NonNull
  public final ConstraintLayout librarySearchInputBg;

  @NonNull
  public final ConstraintLayout librarySearchResultContainer;

  @NonNull
  public final RecyclerView librarySearchResultList;

  @NonNull
  public final ImageView libraryTutorialIv;

  @NonNull
  public final FrameLayout libraryViewerContainer;

  /**
   * A nested binding rather than a raw view: the view found under library_viewer_title is passed
   * to ItemLibraryBinding.bind, and its own views are reached through this object.
   */
  @NonNull
  public final ItemLibraryBinding libraryViewerTitle;

  @NonNull
  public final EditText recordInputEt;

  @NonNull
  public final ConstraintLayout recordTopBar;

  @NonNull
  public final FrameLayout searchResultLibraryItemContainer;

  /**
   * Same pattern as libraryViewerTitle, built from the view with ID
   * search_result_library_item_title.
   */
  @NonNull
  public final ItemLibraryBinding searchResultLibraryItemTitle;

  @NonNull
  public final TextView signGameBtn;

  /**
   * Called only from bind once all sixteen lookups have succeeded and both nested bindings have
   * been built.
   */
  private FragmentLibraryV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout enterContainer, @NonNull ImageView libraryCloseSearchIv,
      @NonNull RecyclerView libraryList, @NonNull TextView libraryManageBtn,
      @NonNull TextView libraryReviewBtn, @NonNull ConstraintLayout librarySearchInputBg,
      @NonNull ConstraintLayout librarySearchResultContainer,
      @NonNull RecyclerView librarySearchResultList, @NonNull ImageView libraryTutorialIv,
      @NonNull FrameLayout libraryViewerContainer, @NonNull ItemLibraryBinding libraryViewerTitle,
      @NonNull EditText recordInputEt, @NonNull ConstraintLayout recordTopBar,
      @NonNull FrameLayout searchResultLibraryItemContainer,
      @NonNull ItemLibraryBinding searchResultLibraryItemTitle, @NonNull TextView signGameBtn) {
    this.rootView = rootView;
    this.enterContainer = enterContainer;
    this.libraryCloseSearchIv = libraryCloseSearchIv;
    this.libraryList = libraryList;
    this.libraryManageBtn = libraryManageBtn;
    this.libraryReviewBtn = libraryReviewBtn;
    this.librarySearchInputBg = librarySearchInputBg;
    this.librarySearchResultContainer = librarySearchResultContainer;
    this.librarySearchResultList = librarySearchResultList;
    this.libraryTutorialIv = libraryTutorialIv;
    this.libraryViewerContainer = libraryViewerContainer;
    this.libraryViewerTitle = libraryViewerTitle;
    this.recordInputEt = recordInputEt;
    this.recordTopBar = recordTopBar;
    this.searchResultLibraryItemContainer = searchResultLibraryItemContainer;
    this.searchResultLibraryItemTitle = searchResultLibraryItemTitle;
    this.signGameBtn = signGameBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root keeps no parent layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards only on request; parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_library_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID being sought, so the
    // error below reports the first missing view in lookup order. Example: if record_input_et and
    // sign_game_btn are both absent, only record_input_et is reported, since it is looked up
    // first.
    missingId: {
      id = R.id.enter_container;
      ConstraintLayout enterContainer = rootView.findViewById(id);
      if (enterContainer == null) {
        break missingId;
      }

      id = R.id.library_close_search_iv;
      ImageView libraryCloseSearchIv = rootView.findViewById(id);
      if (libraryCloseSearchIv == null) {
        break missingId;
      }

      id = R.id.library_list;
      RecyclerView libraryList = rootView.findViewById(id);
      if (libraryList == null) {
        break missingId;
      }

      id = R.id.library_manage_btn;
      TextView libraryManageBtn = rootView.findViewById(id);
      if (libraryManageBtn == null) {
        break missingId;
      }

      id = R.id.library_review_btn;
      TextView libraryReviewBtn = rootView.findViewById(id);
      if (libraryReviewBtn == null) {
        break missingId;
      }

      id = R.id.library_search_input_bg;
      ConstraintLayout librarySearchInputBg = rootView.findViewById(id);
      if (librarySearchInputBg == null) {
        break missingId;
      }

      id = R.id.library_search_result_container;
      ConstraintLayout librarySearchResultContainer = rootView.findViewById(id);
      if (librarySearchResultContainer == null) {
        break missingId;
      }

      id = R.id.library_search_result_list;
      RecyclerView librarySearchResultList = rootView.findViewById(id);
      if (librarySearchResultList == null) {
        break missingId;
      }

      id = R.id.library_tutorial_iv;
      ImageView libraryTutorialIv = rootView.findViewById(id);
      if (libraryTutorialIv == null) {
        break missingId;
      }

      id = R.id.library_viewer_container;
      FrameLayout libraryViewerContainer = rootView.findViewById(id);
      if (libraryViewerContainer == null) {
        break missingId;
      }

      id = R.id.library_viewer_title;
      // Looked up as a plain View and checked for null before ItemLibraryBinding.bind receives it.
      View libraryViewerTitle = rootView.findViewById(id);
      if (libraryViewerTitle == null) {
        break missingId;
      }
      // Any exception from ItemLibraryBinding.bind propagates from here, and the lookups after it
      // are not run.
      ItemLibraryBinding binding_libraryViewerTitle = ItemLibraryBinding.bind(libraryViewerTitle);

      id = R.id.record_input_et;
      EditText recordInputEt = rootView.findViewById(id);
      if (recordInputEt == null) {
        break missingId;
      }

      id = R.id.record_top_bar;
      ConstraintLayout recordTopBar = rootView.findViewById(id);
      if (recordTopBar == null) {
        break missingId;
      }

      id = R.id.search_result_library_item_container;
      FrameLayout searchResultLibraryItemContainer = rootView.findViewById(id);
      if (searchResultLibraryItemContainer == null) {
        break missingId;
      }

      id = R.id.search_result_library_item_title;
      View searchResultLibraryItemTitle = rootView.findViewById(id);
      if (searchResultLibraryItemTitle == null) {
        break missingId;
      }
      // Built the same way as binding_libraryViewerTitle, from the second included view.
      ItemLibraryBinding binding_searchResultLibraryItemTitle = ItemLibraryBinding.bind(searchResultLibraryItemTitle);

      id = R.id.sign_game_btn;
      TextView signGameBtn = rootView.findViewById(id);
      if (signGameBtn == null) {
        break missingId;
      }

      // The root passed to bind must itself be a ConstraintLayout for this cast to succeed. The
      // nested bindings, not the raw included views, are what get stored.
      return new FragmentLibraryV2Binding((ConstraintLayout) rootView, enterContainer,
          libraryCloseSearchIv, libraryList, libraryManageBtn, libraryReviewBtn,
          librarySearchInputBg, librarySearchResultContainer, librarySearchResultList,
          libraryTutorialIv, libraryViewerContainer, binding_libraryViewerTitle, recordInputEt,
          recordTopBar, searchResultLibraryItemContainer, binding_searchResultLibraryItemTitle,
          signGameBtn);
    }
    // Only reached through a break; getResourceName turns the numeric id into a name of the form
    // package:type/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
