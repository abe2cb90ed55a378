/*
 * Declares the typed view references for the goods-detail layout and the entry points that inflate
 * or bind that layout. A concrete subclass finds each view and passes them all to the protected
 * constructor, which stores them in final public fields. Callers then reach views through these
 * fields instead of looking them up by id. Every inflate and bind overload without a component
 * parameter fills in DataBindingUtil's default component and forwards to its deprecated
 * counterpart. The current view model is kept in mViewModel for subclasses and getViewModel.
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.rd.PageIndicatorView;
import com.cydatro.R;
import com.cydatro.common.widget.CountdownView;
import com.cydatro.ui.detail.GoodsViewModel;

import me.codeboy.android.aligntextview.AlignTextView;

/**
 * Abstract because setViewModel has no body here; a concrete binding must supply it and the
 * constructor arguments.
 */
public abstract class ActivityGoodsDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBackHome;

  /**
   * Declared as a plain View rather than a button, so only View methods are available through this
   * field.
   */
  @NonNull
  public final View btnToTop;

  @NonNull
  public final LinearLayout containerButton;

  @NonNull
  public final ConstraintLayout containerDetail;

  @NonNull
  public final ConstraintLayout containerError;

  @NonNull
  public final LinearLayout containerGoodsPic;

  @NonNull
  public final CountdownView customCountdown;

  /**
   * The divider fields below are plain Views, so only generic View methods can be used on them.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View dividerTips;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivJHS;

  @NonNull
  public final ImageView ivPromise;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final ImageView ivTQG;

  @NonNull
  public final ConstraintLayout layoutClock;

  @NonNull
  public final ConstraintLayout layoutCoupon;

  @NonNull
  public final LinearLayout layoutCustomerService;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final LinearLayout layoutFavorites;

  @NonNull
  public final LinearLayout layoutLogistics;

  @NonNull
  public final LinearLayout layoutRecommend;

  /**
   * Also a plain View, even though its name matches the layout fields around it.
   */
  @NonNull
  public final View layoutSchedule;

  @NonNull
  public final LinearLayout layoutService;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final ConstraintLayout layoutShop;

  @NonNull
  public final LinearLayout layoutSignin;

  @NonNull
  public final ConstraintLayout layoutSpike;

  @NonNull
  public final ConstraintLayout layoutSwitch;

  /**
   * Holds the binding of an included layout rather than a view. The views inside that layout are
   * reached through this binding's own fields.
   */
  @NonNull
  public final LayoutSpikeTipBinding layoutTips;

  @NonNull
  public final RelativeLayout layoutTotal;

  /**
   * The pull-to-refresh container, from the tkrefreshlayout library imported above.
   */
  @NonNull
  public final TwinklingRefreshLayout layoutTwinklingRefresh;

  @NonNull
  public final View line;

  /**
   * A page indicator view from the com.rd library imported above.
   */
  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space space;

  @NonNull
  public final Toolbar toolbarError;

  /**
   * Holds the binding of the included search toolbar layout, the same way layoutTips does; its
   * views are reached through that binding.
   */
  @NonNull
  public final ViewToolbarSearchBinding toolbarSearch;

  /**
   * Typed as AlignTextView from the imported library rather than TextView, so that library's API
   * is available on it.
   */
  @NonNull
  public final AlignTextView tvAD;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionScore;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvFavorites;

  @NonNull
  public final TextView tvGoodsDetail;

  @NonNull
  public final TextView tvLogistics;

  @NonNull
  public final TextView tvLogisticsScore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOgPrice;

  @NonNull
  public final TextView tvPageIndex;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvServiceScore;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvSignin;

  @NonNull
  public final TextView tvSpikeBuyCount;

  @NonNull
  public final TextView tvSpikeOgPrice;

  @NonNull
  public final TextView tvSpikeOgPrice2;

  @NonNull
  public final TextView tvSpikePrice;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTimedSpike;

  @NonNull
  public final ViewPager vp;

  @Bindable
  protected GoodsViewModel mViewModel;

  /**
   * Takes every view already located by the subclass. _localFieldCount is the number of observable
   * fields the subclass will watch, and it is passed to ViewDataBinding unchanged.
   */
  protected ActivityGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBackHome, View btnToTop, LinearLayout containerButton,
      ConstraintLayout containerDetail, ConstraintLayout containerError,
      LinearLayout containerGoodsPic, CountdownView customCountdown, View divider, View divider2,
      View dividerTips, ImageView ivClock, ImageView ivClose, ImageView ivDivider, ImageView ivEdit,
      ImageView ivError, ImageView ivGold, ImageView ivImg, ImageView ivJHS, ImageView ivPromise,
      ImageView ivShop, ImageView ivTQG, ConstraintLayout layoutClock,
      ConstraintLayout layoutCoupon, LinearLayout layoutCustomerService,
      LinearLayout layoutDescription, LinearLayout layoutFavorites, LinearLayout layoutLogistics,
      LinearLayout layoutRecommend, View layoutSchedule, LinearLayout layoutService,
      LinearLayout layoutShare, ConstraintLayout layoutShop, LinearLayout layoutSignin,
      ConstraintLayout layoutSpike, ConstraintLayout layoutSwitch,
      LayoutSpikeTipBinding layoutTips, RelativeLayout layoutTotal,
      TwinklingRefreshLayout layoutTwinklingRefresh, View line, PageIndicatorView pageIndicatorView,
      RecyclerView rv, NestedScrollView scrollView, Space space, Toolbar toolbarError,
      ViewToolbarSearchBinding toolbarSearch, AlignTextView tvAD, TextView tvBuy, TextView tvClock,
      TextView tvCommission, TextView tvCopy, TextView tvCountdown, TextView tvCoupon,
      TextView tvCouponDate, TextView tvDescription, TextView tvDescriptionScore, TextView tvEdit,
      TextView tvEnd, TextView tvError, TextView tvFavorites, TextView tvGoodsDetail,
      TextView tvLogistics, TextView tvLogisticsScore, TextView tvName, TextView tvOgPrice,
      TextView tvPageIndex, TextView tvPrice, TextView tvReceive, TextView tvRecommend,
      TextView tvSales, TextView tvSchedule, TextView tvService, TextView tvServiceScore,
      TextView tvShare, TextView tvShopName, TextView tvSignin, TextView tvSpikeBuyCount,
      TextView tvSpikeOgPrice, TextView tvSpikeOgPrice2, TextView tvSpikePrice, TextView tvTag,
      TextView tvTimedSpike, ViewPager vp) {
    // Must come first; ViewDataBinding sets up the root and the observable-field table before any
    // field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final, so this constructor is the only place they are set. The caller's
    // argument order must match this parameter list exactly. Many parameters share the TextView or
    // ImageView type, so swapping two of them still compiles but wires the wrong view.
    this.btnBackHome = btnBackHome;
    this.btnToTop = btnToTop;
    this.containerButton = containerButton;
    this.containerDetail = containerDetail;
    this.containerError = containerError;
    this.containerGoodsPic = containerGoodsPic;
    this.customCountdown = customCountdown;
    this.divider = divider;
    this.divider2 = divider2;
    this.dividerTips = dividerTips;
    this.ivClock = ivClock;
    this.ivClose = ivClose;
    this.ivDivider = ivDivider;
    this.ivEdit = ivEdit;
    this.ivError = ivError;
    this.ivGold = ivGold;
    this.ivImg = ivImg;
    this.ivJHS = ivJHS;
    this.ivPromise = ivPromise;
    this.ivShop = ivShop;
    this.ivTQG = ivTQG;
    this.layoutClock = layoutClock;
    this.layoutCoupon = layoutCoupon;
    this.layoutCustomerService = layoutCustomerService;
    this.layoutDescription = layoutDescription;
    this.layoutFavorites = layoutFavorites;
    this.layoutLogistics = layoutLogistics;
    this.layoutRecommend = layoutRecommend;
    this.layoutSchedule = layoutSchedule;
    this.layoutService = layoutService;
    this.layoutShare = layoutShare;
    this.layoutShop = layoutShop;
    this.layoutSignin = layoutSignin;
    this.layoutSpike = layoutSpike;
    this.layoutSwitch = layoutSwitch;
    this.layoutTips = layoutTips;
    this.layoutTotal = layoutTotal;
    this.layoutTwinklingRefresh = layoutTwinklingRefresh;
    this.line = line;
    this.pageIndicatorView = pageIndicatorView;
    this.rv = rv;
    this.scrollView = scrollView;
    this.space = space;
    this.toolbarError = toolbarError;
    this.toolbarSearch = toolbarSearch;
    this.tvAD = tvAD;
    this.tvBuy = tvBuy;
    this.tvClock = tvClock;
    this.tvCommission = tvCommission;
    this.tvCopy = tvCopy;
    this.tvCountdown = tvCountdown;
    this.tvCoupon = tvCoupon;
    this.tvCouponDate = tvCouponDate;
    this.tvDescription = tvDescription;
    this.tvDescriptionScore = tvDescriptionScore;
    this.tvEdit = tvEdit;
    this.tvEnd = tvEnd;
    this.tvError = tvError;
    this.tvFavorites = tvFavorites;
    this.tvGoodsDetail = tvGoodsDetail;
    this.tvLogistics = tvLogistics;
    this.tvLogisticsScore = tvLogisticsScore;
    this.tvName = tvName;
    this.tvOgPrice = tvOgPrice;
    this.tvPageIndex = tvPageIndex;
    this.tvPrice = tvPrice;
    this.tvReceive = tvReceive;
    this.tvRecommend = tvRecommend;
    this.tvSales = tvSales;
    this.tvSchedule = tvSchedule;
    this.tvService = tvService;
    this.tvServiceScore = tvServiceScore;
    this.tvShare = tvShare;
    this.tvShopName = tvShopName;
    this.tvSignin = tvSignin;
    this.tvSpikeBuyCount = tvSpikeBuyCount;
    this.tvSpikeOgPrice = tvSpikeOgPrice;
    this.tvSpikeOgPrice2 = tvSpikeOgPrice2;
    this.tvSpikePrice = tvSpikePrice;
    this.tvTag = tvTag;
    this.tvTimedSpike = tvTimedSpike;
    this.vp = vp;
  }

  /**
   * Abstract; the concrete binding decides how the model is stored and which views it refreshes.
   */
  public abstract void setViewModel(@Nullable GoodsViewModel viewModel);

  @Nullable
  public GoodsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_goods_detail under the given parent and returns
    // the binding created for it.
    return ViewDataBinding.<ActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_goods_detail in its binding, using the default
   * component.
   */
  public static ActivityGoodsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout resolves to this binding class; the layout id passed is
    // the same one the inflate methods use.
    return (ActivityGoodsDetailBinding)bind(component, view, R.layout.activity_goods_detail);
  }
}
