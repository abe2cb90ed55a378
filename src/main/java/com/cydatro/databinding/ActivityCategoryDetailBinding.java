/*
 * Holds typed references to the views of the activity_category_detail layout, plus the
 * CategoryDetailViewModel bound to it, so callers reach views as fields instead of looking them up
 * by id. Every static inflate and bind method hands the layout id to ViewDataBinding, which
 * returns the binding object for that layout. The overloads without a component argument fill in
 * DataBindingUtil's default component. The constructor receives each view already resolved and
 * stores it once, so all view fields are final and set before any binding pass. The view model
 * stays null until a subclass's setViewModel assigns it.
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.cydatro.R;
import com.cydatro.ui.category.CategoryDetailViewModel;

public abstract class ActivityCategoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final View btnToTop;

  @NonNull
  public final ImageView ivArrangement;

  @NonNull
  public final ImageView ivPriceAse;

  @NonNull
  public final ImageView ivPriceDesc;

  @NonNull
  public final ImageView ivSalesAse;

  @NonNull
  public final ImageView ivSalesDesc;

  @NonNull
  public final FrameLayout layoutArrangement;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final ConstraintLayout layoutPrice;

  @NonNull
  public final ConstraintLayout layoutSales;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final TwinklingRefreshLayout layoutTwinklingRefresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TabLayout tabCategory;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Binding of the included toolbar search layout, not a plain view; its own views are reached
   * through it.
   */
  @NonNull
  public final ViewToolbarSearchBinding toolbarSearch;

  @NonNull
  public final TextView tvComplex;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSales;

  @Bindable
  protected CategoryDetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches
   * (ActivityCategoryDetailBindingImpl passes 2). The view arguments arrive already cast and
   * matched to fields by position.
   */
  protected ActivityCategoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnToTop, ImageView ivArrangement, ImageView ivPriceAse, ImageView ivPriceDesc,
      ImageView ivSalesAse, ImageView ivSalesDesc, FrameLayout layoutArrangement,
      LinearLayout layoutCategory, ConstraintLayout layoutPrice, ConstraintLayout layoutSales,
      LinearLayout layoutTab, ConstraintLayout layoutToolbar,
      TwinklingRefreshLayout layoutTwinklingRefresh, RecyclerView rv, TabLayout tabCategory,
      TextView title, Toolbar toolbar, ViewToolbarSearchBinding toolbarSearch, TextView tvComplex,
      TextView tvPrice, TextView tvSales) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnToTop = btnToTop;
    this.ivArrangement = ivArrangement;
    this.ivPriceAse = ivPriceAse;
    this.ivPriceDesc = ivPriceDesc;
    this.ivSalesAse = ivSalesAse;
    this.ivSalesDesc = ivSalesDesc;
    this.layoutArrangement = layoutArrangement;
    this.layoutCategory = layoutCategory;
    this.layoutPrice = layoutPrice;
    this.layoutSales = layoutSales;
    this.layoutTab = layoutTab;
    this.layoutToolbar = layoutToolbar;
    this.layoutTwinklingRefresh = layoutTwinklingRefresh;
    this.rv = rv;
    this.tabCategory = tabCategory;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarSearch = toolbarSearch;
    this.tvComplex = tvComplex;
    this.tvPrice = tvPrice;
    this.tvSales = tvSales;
  }

  public abstract void setViewModel(@Nullable CategoryDetailViewModel viewModel);

  @Nullable
  public CategoryDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_category_detail and returns the binding created for it, so the
    // result is never a bare view.
    return ViewDataBinding.<ActivityCategoryDetailBinding>inflateInternal(inflater, R.layout.activity_category_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the new tree is detached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<ActivityCategoryDetailBinding>inflateInternal(inflater, R.layout.activity_category_detail, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from this layout, since the binding is looked up
   * by layout id.
   */
  public static ActivityCategoryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCategoryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, so the cast narrows it to this layout's type.
    return (ActivityCategoryDetailBinding)bind(component, view, R.layout.activity_category_detail);
  }
}
