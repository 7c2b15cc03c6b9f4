/*
 * Wraps the control_score_list layout: a ConstraintLayout root holding two plain Views,
 * progressInfo, a RecyclerView, a LinearLayout title bar and six title TextViews. inflate builds
 * the view tree and hands it to bind, which resolves the eleven children by id in a fixed order
 * and stores them in public final fields, so callers reach them without further lookups. If any
 * child is absent, bind stops at the first gap and throws with that id's resource name.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garnevo.glove.app.product.R;

public final class ControlScoreListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView progressInfo;

  @NonNull
  public final RecyclerView scoreList;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView titleId;

  @NonNull
  public final TextView titleNotUsedDayCount;

  @NonNull
  public final TextView titleScore;

  @NonNull
  public final TextView titleType;

  @NonNull
  public final TextView titleUsed;

  @NonNull
  public final TextView titleUsedDayCount;

  /**
   * Private, so instances come only from bind, and every argument is therefore a view that was
   * actually found under rootView.
   */
  private ControlScoreListBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull View lineTop, @NonNull TextView progressInfo, @NonNull RecyclerView scoreList,
      @NonNull LinearLayout titleBar, @NonNull TextView titleId,
      @NonNull TextView titleNotUsedDayCount, @NonNull TextView titleScore,
      @NonNull TextView titleType, @NonNull TextView titleUsed,
      @NonNull TextView titleUsedDayCount) {
    this.rootView = rootView;
    this.line = line;
    this.lineTop = lineTop;
    this.progressInfo = progressInfo;
    this.scoreList = scoreList;
    this.titleBar = titleBar;
    this.titleId = titleId;
    this.titleNotUsedDayCount = titleNotUsedDayCount;
    this.titleScore = titleScore;
    this.titleType = titleType;
    this.titleUsed = titleUsed;
    this.titleUsedDayCount = titleUsedDayCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlScoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlScoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachToRoot
    // stays false and any attach happens in the next step.
    View root = inflater.inflate(R.layout.control_score_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; with a null parent this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlScoreListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the return with break, so all eleven
    // checks share the single throw that follows the block.
    missingId: {
      // Lookups run in field order and overwrite id each time; if both title_id and title_score
      // were absent, the break at title_id fires first and the message names title_id only.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.progress_info;
      TextView progressInfo = rootView.findViewById(id);
      if (progressInfo == null) {
        break missingId;
      }

      id = R.id.score_list;
      RecyclerView scoreList = rootView.findViewById(id);
      if (scoreList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_id;
      TextView titleId = rootView.findViewById(id);
      if (titleId == null) {
        break missingId;
      }

      id = R.id.title_notUsedDayCount;
      TextView titleNotUsedDayCount = rootView.findViewById(id);
      if (titleNotUsedDayCount == null) {
        break missingId;
      }

      id = R.id.title_score;
      TextView titleScore = rootView.findViewById(id);
      if (titleScore == null) {
        break missingId;
      }

      id = R.id.title_type;
      TextView titleType = rootView.findViewById(id);
      if (titleType == null) {
        break missingId;
      }

      id = R.id.title_used;
      TextView titleUsed = rootView.findViewById(id);
      if (titleUsed == null) {
        break missingId;
      }

      id = R.id.title_usedDayCount;
      TextView titleUsedDayCount = rootView.findViewById(id);
      if (titleUsedDayCount == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a view of another type passes
      // every child lookup and then fails here with ClassCastException.
      return new ControlScoreListBinding((ConstraintLayout) rootView, line, lineTop, progressInfo,
          scoreList, titleBar, titleId, titleNotUsedDayCount, titleScore, titleType, titleUsed,
          titleUsedDayCount);
    }
    // getResourceName turns the stored int id into its package:type/name form, so the exception
    // message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
