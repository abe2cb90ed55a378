/*
 * Declares the typed binding for the list-loading layout. It exposes that layout's ProgressBar and
 * TextView and holds a ListLoadingViewModel whose setter is left to a subclass. Every static
 * inflate and bind overload ends in inflateInternal or the base bind with
 * R.layout.layout_list_loading. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import com.cydatro.ui.base.ListLoadingViewModel;

public abstract class LayoutListLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvLoading;

  /**
   * Written only through the subclass's setViewModel. getViewModel returns it as is, so it is null
   * until a model is set.
   */
  @Bindable
  protected ListLoadingViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the list-loading
   * implementation passes 2.
   */
  protected LayoutListLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbLoading, TextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoading = pbLoading;
    this.tvLoading = tvLoading;
  }

  public abstract void setViewModel(@Nullable ListLoadingViewModel viewModel);

  @Nullable
  public ListLoadingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LayoutListLoadingBinding)inflateInternal(inflater, R.layout.layout_list_loading, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutListLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the returned root is unattached and gets no layout params from
    // a parent.
    return (LayoutListLoadingBinding)inflateInternal(inflater, R.layout.layout_list_loading, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutListLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutListLoadingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Meant for a view already inflated from this layout; the result is cast to this type.
    return (LayoutListLoadingBinding)bind(bindingComponent, view, R.layout.layout_list_loading);
  }
}
