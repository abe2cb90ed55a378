/*
 * Holds typed references to every view of the search screen layout, plus a bindable
 * SearchViewModel that a subclass stores through setViewModel. The static inflate and bind helpers
 * all lead to ViewDataBinding's own factory methods for R.layout.activity_search, either inflating
 * the layout or wrapping a view already inflated from it. The versions without a component pass
 * DataBindingUtil's default component. The view fields are final and set only in the constructor,
 * so one instance always refers to one view tree.
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.cydatro.R;
import com.cydatro.ui.search.SearchViewModel;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final View btnToTop;

  @NonNull
  public final ChipGroup cgCategory;

  @NonNull
  public final ChipGroup cgHotSearch;

  @NonNull
  public final ConstraintLayout containerPrice;

  @NonNull
  public final NestedScrollView containerRecommend;

  @NonNull
  public final ConstraintLayout containerSales;

  @NonNull
  public final LinearLayout containerSearch;

  @NonNull
  public final ConstraintLayout containerSearchResult;

  @NonNull
  public final LinearLayout containerSort;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPriceAse;

  @NonNull
  public final ImageView ivPriceDesc;

  @NonNull
  public final ImageView ivSalesAse;

  @NonNull
  public final ImageView ivSalesDesc;

  @NonNull
  public final TwinklingRefreshLayout layoutTwinklingRefresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvClipBoard;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvHotSearch;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvType;

  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * Receives views that the subclass has already located. _localFieldCount is how many observable
   * fields the subclass tracks. The references are stored without checks, and because they are
   * final they cannot be replaced later.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSearch, View btnToTop, ChipGroup cgCategory, ChipGroup cgHotSearch,
      ConstraintLayout containerPrice, NestedScrollView containerRecommend,
      ConstraintLayout containerSales, LinearLayout containerSearch,
      ConstraintLayout containerSearchResult, LinearLayout containerSort, View divider,
      EditText edtSearch, ImageView ivDelete, ImageView ivPriceAse, ImageView ivPriceDesc,
      ImageView ivSalesAse, ImageView ivSalesDesc, TwinklingRefreshLayout layoutTwinklingRefresh,
      RecyclerView rv, TextView title, Toolbar toolbar, TextView tvCategory, TextView tvClipBoard,
      TextView tvCoupon, TextView tvDiscount, TextView tvHot, TextView tvHotSearch, TextView tvPrice,
      TextView tvSales, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.btnToTop = btnToTop;
    this.cgCategory = cgCategory;
    this.cgHotSearch = cgHotSearch;
    this.containerPrice = containerPrice;
    this.containerRecommend = containerRecommend;
    this.containerSales = containerSales;
    this.containerSearch = containerSearch;
    this.containerSearchResult = containerSearchResult;
    this.containerSort = containerSort;
    this.divider = divider;
    this.edtSearch = edtSearch;
    this.ivDelete = ivDelete;
    this.ivPriceAse = ivPriceAse;
    this.ivPriceDesc = ivPriceDesc;
    this.ivSalesAse = ivSalesAse;
    this.ivSalesDesc = ivSalesDesc;
    this.layoutTwinklingRefresh = layoutTwinklingRefresh;
    this.rv = rv;
    this.title = title;
    this.toolbar = toolbar;
    this.tvCategory = tvCategory;
    this.tvClipBoard = tvClipBoard;
    this.tvCoupon = tvCoupon;
    this.tvDiscount = tvDiscount;
    this.tvHot = tvHot;
    this.tvHotSearch = tvHotSearch;
    this.tvPrice = tvPrice;
    this.tvSales = tvSales;
    this.tvType = tvType;
  }

  /**
   * The subclass implementation stores mViewModel and schedules a rebind so the layout picks up
   * the new model.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    // Returns whatever setViewModel stored last, which may be null.
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_search, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_search into root, attaching it only if attachToRoot is
    // true, and returns the binding created for that layout.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and returns a detached view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_search, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from activity_search, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id, so the binding built is the one for activity_search, then casts it to
    // this type.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
