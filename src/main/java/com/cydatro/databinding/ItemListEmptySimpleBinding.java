/*
 * Declares the binding for the item_list_empty_simple layout: one TextView field and a bindable
 * msg string. setMsg is left to the subclass, which stores the value in mMsg and schedules the
 * rebind that writes it to tvMsg. getMsg only reads mMsg back, so it returns the last value set
 * even before that rebind has run. The static inflate and bind methods resolve the default
 * component when none is given and cast the result for this layout id.
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;

public abstract class ItemListEmptySimpleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMsg;

  /**
   * Null until setMsg is first called; the subclass writes it and callers read it through getMsg.
   */
  @Bindable
  protected String mMsg;

  protected ItemListEmptySimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMsg = tvMsg;
  }

  public abstract void setMsg(@Nullable String msg);

  @Nullable
  public String getMsg() {
    return mMsg;
  }

  @NonNull
  public static ItemListEmptySimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListEmptySimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the returned root view is not added to root, which only lends its
    // layout params.
    return (ItemListEmptySimpleBinding)inflateInternal(inflater, R.layout.item_list_empty_simple, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListEmptySimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListEmptySimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the three-argument form with a null parent and attachToRoot false.
    return (ItemListEmptySimpleBinding)inflateInternal(inflater, R.layout.item_list_empty_simple, null, false, component);
  }

  @NonNull
  public static ItemListEmptySimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListEmptySimpleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding type that bind builds for the existing view.
    return (ItemListEmptySimpleBinding)bind(component, view, R.layout.item_list_empty_simple);
  }
}
