/*
 * Declares the data-binding form of the control_top_bar layout, an abstract ViewDataBinding
 * exposing the back ImageButton and the title TextView. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.control_top_bar; the plain overloads
 * supply DataBindingUtil's default component and the deprecated ones take one explicitly.
 */
package com.garnevo.glove.app.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnevo.glove.app.product.R;

public abstract class ControlTopBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibTopBarBack;

  @NonNull
  public final TextView tvTopBarTitle;

  /**
   * Protected, so only subclasses such as ControlTopBarBindingImpl construct it; they pass the two
   * views along with the component, root and local field count.
   */
  protected ControlTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibTopBarBack, TextView tvTopBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibTopBarBack = ibTopBarBack;
    this.tvTopBarTitle = tvTopBarTitle;
  }

  @NonNull
  public static ControlTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControlTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding mapped to it; the type argument
    // types the result as ControlTopBarBinding.
    return ViewDataBinding.<ControlTopBarBinding>inflateInternal(inflater, R.layout.control_top_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ControlTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControlTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach, so the caller must add the
    // returned root to a view tree itself.
    return ViewDataBinding.<ControlTopBarBinding>inflateInternal(inflater, R.layout.control_top_bar, null, false, component);
  }

  public static ControlTopBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ControlTopBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type for the given
    // view and layout.
    return (ControlTopBarBinding)bind(component, view, R.layout.control_top_bar);
  }
}
