/*
 * Binds the layout_chat_history screen: a ConstraintLayout root holding two RecyclerViews, a top
 * bar, a back ImageView, a search input background, a clear ImageView and an EditText. inflate
 * builds the tree and passes the root to bind, which finds all seven children by id and returns a
 * binding that exposes them as final fields. If any child is missing, bind throws a
 * NullPointerException with that child's resource name instead of returning a partly filled
 * binding.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class LayoutChatHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chatHistoryList;

  @NonNull
  public final ConstraintLayout chatHistoryTopBar;

  @NonNull
  public final ImageView historyOnback;

  @NonNull
  public final RecyclerView historySearchResultList;

  @NonNull
  public final ConstraintLayout librarySearchInputBg;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final EditText searchInputEt;

  /**
   * Private, so instances come only from bind, which makes sure every field is non-null.
   */
  private LayoutChatHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chatHistoryList, @NonNull ConstraintLayout chatHistoryTopBar,
      @NonNull ImageView historyOnback, @NonNull RecyclerView historySearchResultList,
      @NonNull ConstraintLayout librarySearchInputBg, @NonNull ImageView searchClear,
      @NonNull EditText searchInputEt) {
    this.rootView = rootView;
    this.chatHistoryList = chatHistoryList;
    this.chatHistoryTopBar = chatHistoryTopBar;
    this.historyOnback = historyOnback;
    this.historySearchResultList = historySearchResultList;
    this.librarySearchInputBg = librarySearchInputBg;
    this.searchClear = searchClear;
    this.searchInputEt = searchInputEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's XML layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply. When attachToParent is true the
    // root is added here, and a null parent then throws.
    View root = inflater.inflate(R.layout.layout_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs the seven lookups in a fixed order, and the first null breaks out
    // with id naming that view. So only the earliest missing view is reported, even when several
    // are absent.
    missingId: {
      id = R.id.chat_history_list;
      RecyclerView chatHistoryList = rootView.findViewById(id);
      if (chatHistoryList == null) {
        break missingId;
      }

      id = R.id.chat_history_top_bar;
      ConstraintLayout chatHistoryTopBar = rootView.findViewById(id);
      if (chatHistoryTopBar == null) {
        break missingId;
      }

      id = R.id.history_onback;
      ImageView historyOnback = rootView.findViewById(id);
      if (historyOnback == null) {
        break missingId;
      }

      id = R.id.history_search_result_list;
      RecyclerView historySearchResultList = rootView.findViewById(id);
      if (historySearchResultList == null) {
        break missingId;
      }

      id = R.id.library_search_input_bg;
      ConstraintLayout librarySearchInputBg = rootView.findViewById(id);
      if (librarySearchInputBg == null) {
        break missingId;
      }

      id = R.id.search_clear;
      ImageView searchClear = rootView.findViewById(id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_input_et;
      EditText searchInputEt = rootView.findViewById(id);
      if (searchInputEt == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new LayoutChatHistoryBinding((ConstraintLayout) rootView, chatHistoryList,
          chatHistoryTopBar, historyOnback, historySearchResultList, librarySearchInputBg,
          searchClear, searchInputEt);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
