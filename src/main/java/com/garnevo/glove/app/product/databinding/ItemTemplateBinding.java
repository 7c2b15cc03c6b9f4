/*
 * Declares the data-binding contract for the item_template row: six views fixed at construction
 * and three bindable variables (a click listener, a LibraryItemVer3 data item and a debug flag).
 * Subclasses implement the setters and turn variable changes into view updates. The getters only
 * return the last value stored, which is null until a setter runs. The static inflate and bind
 * helpers go through ViewDataBinding with the item_template layout id, so the object returned is
 * the generated subclass for that layout.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnevo.glove.app.product.R;
import com.garnevo.glove.app.product.entity.LibraryItemVer3;

public abstract class ItemTemplateBinding extends ViewDataBinding {
  @NonNull
  public final TextView libraryName;

  @NonNull
  public final TextView libraryTakeALook;

  @NonNull
  public final TextView libraryTemplateDelete;

  @NonNull
  public final ConstraintLayout templateItemContainer;

  @NonNull
  public final View templateItemLine;

  @NonNull
  public final TextView templatePriorityScore;

  /**
   * Written by the subclass setters and protected so the subclass can read them when it rebinds.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected LibraryItemVer3 mData;

  @Bindable
  protected Boolean mDebugMode;

  /**
   * _localFieldCount is how many observable fields the binding may watch. The views arrive already
   * found and cast by the subclass.
   */
  protected ItemTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView libraryName, TextView libraryTakeALook, TextView libraryTemplateDelete,
      ConstraintLayout templateItemContainer, View templateItemLine,
      TextView templatePriorityScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.libraryName = libraryName;
    this.libraryTakeALook = libraryTakeALook;
    this.libraryTemplateDelete = libraryTemplateDelete;
    this.templateItemContainer = templateItemContainer;
    this.templateItemLine = templateItemLine;
    this.templatePriorityScore = templatePriorityScore;
  }

  /**
   * Implementations store the value and schedule a rebind; assigning the field directly would skip
   * that scheduling.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setData(@Nullable LibraryItemVer3 data);

  @Nullable
  public LibraryItemVer3 getData() {
    return mData;
  }

  public abstract void setDebugMode(@Nullable Boolean debugMode);

  @Nullable
  public Boolean getDebugMode() {
    return mDebugMode;
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the component registered on DataBindingUtil as the default, which may be null when none
    // was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates item_template and builds the matching binding. attachToParent
    // decides whether the inflated row joins the parent right away.
    return ViewDataBinding.<ItemTemplateBinding>inflateInternal(inflater, R.layout.item_template, parent, attachToParent, component);
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTemplateBinding>inflateInternal(inflater, R.layout.item_template, null, false, component);
  }

  @NonNull
  public static ItemTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_template, since that layout id
    // selects which binding is built.
    return (ItemTemplateBinding)bind(component, view, R.layout.item_template);
  }
}
