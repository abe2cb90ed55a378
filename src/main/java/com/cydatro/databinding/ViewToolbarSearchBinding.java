/*
 * Exposes final references to the back and search image views, the search ConstraintLayout, the
 * root LinearLayout and a text view from the view_toolbar_search layout. Instances come from
 * inflating that layout or from binding an existing view inflated from it. The component-free
 * overloads obtain DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those hand the layout resource id to ViewDataBinding's inflateInternal or bind to produce the
 * concrete subclass.
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;

public abstract class ViewToolbarSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final LinearLayout toolbarSearch;

  @NonNull
  public final TextView tvSearch;

  /**
   * Called by a subclass with the five views already located; _localFieldCount is passed unchanged
   * to ViewDataBinding.
   */
  protected ViewToolbarSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView ivSearch, ConstraintLayout layoutSearch,
      LinearLayout toolbarSearch, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.ivSearch = ivSearch;
    this.layoutSearch = layoutSearch;
    this.toolbarSearch = toolbarSearch;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ViewToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is non-null, the inflated toolbar is attached to root;
    // otherwise root only provides layout parameters.
    return ViewDataBinding.<ViewToolbarSearchBinding>inflateInternal(inflater, R.layout.view_toolbar_search, root, attachToRoot, component);
  }

  @NonNull
  public static ViewToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns an unattached toolbar whose root view gets no
    // parent-derived layout parameters.
    return ViewDataBinding.<ViewToolbarSearchBinding>inflateInternal(inflater, R.layout.view_toolbar_search, null, false, component);
  }

  public static ViewToolbarSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewToolbarSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view_toolbar_search id tells ViewDataBinding what binding to create, so the cast holds
    // only for views inflated from that layout.
    return (ViewToolbarSearchBinding)bind(component, view, R.layout.view_toolbar_search);
  }
}
