/*
 * Declares the typed view holder for the layout_list_end layout, which holds a ProgressBar and a
 * TextView, plus one bindable ListEndViewModel in mViewModel. Instances come from the static
 * inflate or bind overloads, each ending in ViewDataBinding with R.layout.layout_list_end; the
 * overloads without a component argument use DataBindingUtil.getDefaultComponent(). How a view
 * model reaches the two views is left to the subclass that implements setViewModel.
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;
import com.cydatro.ui.base.ListEndViewModel;

public abstract class LayoutListEndBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvLoading;

  @Bindable
  protected ListEndViewModel mViewModel;

  /**
   * Stores the two views the subclass looked up; _localFieldCount is passed on unchanged to
   * ViewDataBinding.
   */
  protected LayoutListEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbLoading, TextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoading = pbLoading;
    this.tvLoading = tvLoading;
  }

  /**
   * Abstract; getViewModel returns whatever was last stored and is null until a subclass stores
   * one.
   */
  public abstract void setViewModel(@Nullable ListEndViewModel viewModel);

  @Nullable
  public ListEndViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutListEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutListEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Detached inflation: no parent and attachToRoot false, so layout params come only later from
    // the container it is added to.
    return ViewDataBinding.<LayoutListEndBinding>inflateInternal(inflater, R.layout.layout_list_end, null, false, _bindingComponent);
  }

  @NonNull
  public static LayoutListEndBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // A parent supplies layout params; attachToRoot false leaves attaching the view to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutListEndBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<LayoutListEndBinding>inflateInternal(inflater, R.layout.layout_list_end, root, attachToRoot, _bindingComponent);
  }

  public static LayoutListEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutListEndBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast expects view to be the root of a layout_list_end layout, the layout id passed to
    // bind.
    return (LayoutListEndBinding)bind(_bindingComponent, view, R.layout.layout_list_end);
  }
}
