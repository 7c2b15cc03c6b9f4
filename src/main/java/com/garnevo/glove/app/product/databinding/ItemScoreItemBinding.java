/*
 * Declares the views and the single bindable variable of the score list item layout: seven
 * TextViews and a ScoreListData value, whose setter is left abstract for a concrete subclass. The
 * static inflate and bind methods pass the item_score_item layout id to ViewDataBinding, which
 * creates the concrete binding and returns it as this type. The overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnevo.glove.app.product.R;
import com.garnevo.glove.app.product.mvp.communication.ScoreListDialogFragment.ScoreListData;

public abstract class ItemScoreItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView templateId;

  @NonNull
  public final TextView templateName;

  @NonNull
  public final TextView templateScore;

  @NonNull
  public final TextView templateType;

  @NonNull
  public final TextView titleNotUsedDayCount;

  @NonNull
  public final TextView titleUsed;

  @NonNull
  public final TextView titleUsedWithinOneDayCount;

  /**
   * Returned by getScoreListData; it stays null until a value is stored.
   */
  @Bindable
  protected ScoreListData mScoreListData;

  protected ItemScoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView templateId, TextView templateName, TextView templateScore, TextView templateType,
      TextView titleNotUsedDayCount, TextView titleUsed, TextView titleUsedWithinOneDayCount) {
    // _localFieldCount tells the base class how many observable fields it tracks for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.templateId = templateId;
    this.templateName = templateName;
    this.templateScore = templateScore;
    this.templateType = templateType;
    this.titleNotUsedDayCount = titleNotUsedDayCount;
    this.titleUsed = titleUsed;
    this.titleUsedWithinOneDayCount = titleUsedWithinOneDayCount;
  }

  public abstract void setScoreListData(@Nullable ScoreListData scoreListData);

  @Nullable
  public ScoreListData getScoreListData() {
    return mScoreListData;
  }

  @NonNull
  public static ItemScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so every inflate overload ends in the same
    // inflateInternal call for item_score_item.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScoreItemBinding>inflateInternal(inflater, R.layout.item_score_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the inflated item is returned unattached.
    return ViewDataBinding.<ItemScoreItemBinding>inflateInternal(inflater, R.layout.item_score_item, null, false, component);
  }

  public static ItemScoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed along so the base class binds the view as an item_score_item layout;
    // the result is cast to this type.
    return (ItemScoreItemBinding)bind(component, view, R.layout.item_score_item);
  }
}
