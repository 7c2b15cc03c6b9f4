/*
 * Unlike the other bindings, this one extends ViewDataBinding and is abstract. It holds fifteen
 * view references plus three @Bindable variables: a click listener, a LibraryItemVer3 item and a
 * Boolean flag for tips about having no template. The setters are abstract, so a concrete subclass
 * for item_library decides how setting a variable updates the views. The getters return the last
 * stored value, which is null until set. Every static factory passes R.layout.item_library into
 * either ViewDataBinding.inflateInternal or ViewDataBinding.bind, and uses
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnevo.glove.app.product.R;
import com.garnevo.glove.app.product.entity.LibraryItemVer3;

public abstract class ItemLibraryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contantContainer;

  @NonNull
  public final TextView libraryActivatedTemplateNum;

  @NonNull
  public final ImageView libraryCb;

  @NonNull
  public final TextView libraryDescription;

  @NonNull
  public final ConstraintLayout libraryItemContainer;

  @NonNull
  public final View libraryItemExpendedLine;

  @NonNull
  public final TextView libraryName;

  @NonNull
  public final TextView libraryNoTemplateTv;

  @NonNull
  public final TextView libraryScore;

  @NonNull
  public final TextView libraryStudy;

  @NonNull
  public final TextView libraryTakeALook;

  @NonNull
  public final View libraryTakeALookBtn;

  @NonNull
  public final ImageView libraryTakeALookIv;

  @NonNull
  public final TextView libraryTemplateNum;

  @NonNull
  public final TextView libraryTemplateNumSeparate;

  /**
   * This is the value getClickListener returns, and it stays null until the setter's
   * implementation stores one.
   */
  @Bindable
  protected OnClickListener mClickListener;

  /**
   * Returned by getData and null until setData's implementation stores an item.
   */
  @Bindable
  protected LibraryItemVer3 mData;

  /**
   * Boxed so it can be null as well as true or false; it stays null until
   * setAllowShowNoTemplateTips is used.
   */
  @Bindable
  protected Boolean mAllowShowNoTemplateTips;

  protected ItemLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contantContainer, TextView libraryActivatedTemplateNum, ImageView libraryCb,
      TextView libraryDescription, ConstraintLayout libraryItemContainer,
      View libraryItemExpendedLine, TextView libraryName, TextView libraryNoTemplateTv,
      TextView libraryScore, TextView libraryStudy, TextView libraryTakeALook,
      View libraryTakeALookBtn, ImageView libraryTakeALookIv, TextView libraryTemplateNum,
      TextView libraryTemplateNumSeparate) {
    // ViewDataBinding receives the component, the root view and the count of local observable
    // fields; the view fields are then set once from the arguments.
    super(_bindingComponent, _root, _localFieldCount);
    this.contantContainer = contantContainer;
    this.libraryActivatedTemplateNum = libraryActivatedTemplateNum;
    this.libraryCb = libraryCb;
    this.libraryDescription = libraryDescription;
    this.libraryItemContainer = libraryItemContainer;
    this.libraryItemExpendedLine = libraryItemExpendedLine;
    this.libraryName = libraryName;
    this.libraryNoTemplateTv = libraryNoTemplateTv;
    this.libraryScore = libraryScore;
    this.libraryStudy = libraryStudy;
    this.libraryTakeALook = libraryTakeALook;
    this.libraryTakeALookBtn = libraryTakeALookBtn;
    this.libraryTakeALookIv = libraryTakeALookIv;
    this.libraryTemplateNum = libraryTemplateNum;
    this.libraryTemplateNumSeparate = libraryTemplateNumSeparate;
  }

  /**
   * Abstract, so the concrete binding decides how a new listener reaches the views.
   */
  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setData(@Nullable LibraryItemVer3 data);

  @Nullable
  public LibraryItemVer3 getData() {
    return mData;
  }

  public abstract void setAllowShowNoTemplateTips(@Nullable Boolean allowShowNoTemplateTips);

  @Nullable
  public Boolean getAllowShowNoTemplateTips() {
    return mAllowShowNoTemplateTips;
  }

  @NonNull
  public static ItemLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload, passing the default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_library and returns the binding for it. Unlike the ViewBinding
    // classes, attachToRoot is passed straight through.
    return ViewDataBinding.<ItemLibraryBinding>inflateInternal(inflater, R.layout.item_library, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component; the row is inflated with no parent and left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives an unattached tree with no parent layout params.
    return ViewDataBinding.<ItemLibraryBinding>inflateInternal(inflater, R.layout.item_library, null, false, component);
  }

  public static ItemLibraryBinding bind(@NonNull View view) {
    // Binds an existing view using the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to create for the view, and the cast
    // narrows the result to this type. The view must be an item_library root.
    return (ItemLibraryBinding)bind(component, view, R.layout.item_library);
  }
}
