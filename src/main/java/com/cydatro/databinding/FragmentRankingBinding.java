/*
 * Holds final references to the views of the fragment_ranking layout, together with one bindable
 * CategoryDetailViewModel, and offers static factories that inflate that layout or attach to an
 * already inflated one. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_ranking, and that shared machinery returns the concrete subclass. The subclass
 * fills the view fields through the protected constructor and implements setViewModel. Callers
 * reach the views through the public fields, push a model in with setViewModel and read it back
 * with getViewModel.
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.cydatro.R;
import com.cydatro.ui.category.CategoryDetailViewModel;

public abstract class FragmentRankingBinding extends ViewDataBinding {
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
  public final ConstraintLayout layoutPrice;

  @NonNull
  public final ConstraintLayout layoutSales;

  @NonNull
  public final TwinklingRefreshLayout layoutTwinklingRefresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvComplex;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSales;

  @Bindable
  protected CategoryDetailViewModel mViewModel;

  /**
   * The view parameters must follow the order in which the subclass passes its mapped views.
   * Swapping two parameters of the same type, such as two of the ImageViews or two of the
   * TextViews, still compiles but wires the wrong view to a field.
   */
  protected FragmentRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnToTop, ImageView ivArrangement, ImageView ivPriceAse, ImageView ivPriceDesc,
      ImageView ivSalesAse, ImageView ivSalesDesc, FrameLayout layoutArrangement,
      ConstraintLayout layoutPrice, ConstraintLayout layoutSales,
      TwinklingRefreshLayout layoutTwinklingRefresh, RecyclerView rv, Toolbar toolbar,
      TextView tvComplex, TextView tvPrice, TextView tvSales) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnToTop = btnToTop;
    this.ivArrangement = ivArrangement;
    this.ivPriceAse = ivPriceAse;
    this.ivPriceDesc = ivPriceDesc;
    this.ivSalesAse = ivSalesAse;
    this.ivSalesDesc = ivSalesDesc;
    this.layoutArrangement = layoutArrangement;
    this.layoutPrice = layoutPrice;
    this.layoutSales = layoutSales;
    this.layoutTwinklingRefresh = layoutTwinklingRefresh;
    this.rv = rv;
    this.toolbar = toolbar;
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
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil; a caller with its own component uses the
    // four-argument overload instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRankingBinding>inflateInternal(inflater, R.layout.fragment_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
    // layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRankingBinding>inflateInternal(inflater, R.layout.fragment_ranking, null, false, component);
  }

  public static FragmentRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_ranking.
    return (FragmentRankingBinding)bind(component, view, R.layout.fragment_ranking);
  }
}
