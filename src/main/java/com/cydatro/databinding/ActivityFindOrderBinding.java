/*
 * Holds typed references to the find-order layout's views (a confirm button, a ClearEditText order
 * input, a toolbar and several text labels) together with a bindable FindOrderViewModel. Its
 * static factories inflate or bind R.layout.activity_find_order, and the overloads without a
 * component supply DataBindingUtil.getDefaultComponent(). setViewModel is abstract, so storing the
 * model and updating the views is left to a concrete subclass; getViewModel just returns what was
 * last stored.
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;
import com.cydatro.common.widget.ClearEditText;
import com.cydatro.ui.user.FindOrderViewModel;

public abstract class ActivityFindOrderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView container;

  @NonNull
  public final ClearEditText edtOrder;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBinding;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvTips;

  @Bindable
  protected FindOrderViewModel mViewModel;

  /**
   * Each view reference is assigned once from the arguments, which the subclass supplies after
   * locating the views in the inflated layout.
   */
  protected ActivityFindOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, TextView container, ClearEditText edtOrder, Toolbar toolbar,
      TextView tvBinding, TextView tvOrderNum, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.container = container;
    this.edtOrder = edtOrder;
    this.toolbar = toolbar;
    this.tvBinding = tvBinding;
    this.tvOrderNum = tvOrderNum;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ActivityFindOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFindOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot set to false, the layout is inflated without a parent.
    return ViewDataBinding.<ActivityFindOrderBinding>inflateInternal(inflater, R.layout.activity_find_order, null, false, component);
  }

  @NonNull
  public static ActivityFindOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFindOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFindOrderBinding>inflateInternal(inflater, R.layout.activity_find_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindOrderBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityFindOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the static bind for this layout id is cast to this type.
    return (ActivityFindOrderBinding)bind(component, view, R.layout.activity_find_order);
  }

  @Nullable
  public FindOrderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind so the views reflect
   * it.
   */
  public abstract void setViewModel(@Nullable FindOrderViewModel viewModel);
}
