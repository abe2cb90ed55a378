/*
 * Declares the binding for the item_list_goods layout: sixteen typed view fields for a goods row,
 * plus two bindable variables, a Goods item and an OnGoodsItemClickListener. The subclass supplies
 * both setters, and each stores its value in the protected field and schedules a rebind that
 * pushes the item's data into the views. The getters return the stored fields directly. The static
 * inflate and bind overloads fill in the default binding component when none is passed and ask
 * ViewDataBinding for this layout's binding by its id, casting the result.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;
import com.cydatro.common.interfaces.OnGoodsItemClickListener;
import com.cydatro.pojo.Goods;

import me.codeboy.android.aligntextview.CBAlignTextView;

public abstract class ItemListGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final CardView layoutCommission;

  @NonNull
  public final CardView layoutCommissionEstimate;

  @NonNull
  public final LinearLayout layoutCoupon;

  @NonNull
  public final CardView layoutRoot;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvCommissionEstimate;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvOgPrice;

  @NonNull
  public final TextView tvPrice;

  /**
   * The subclass passes goods.getAd() to this view's text helper, and it also passes that value to
   * the visible helper for this view, tvRecommendTag and vDivider.
   */
  @NonNull
  public final CBAlignTextView tvRecommend;

  @NonNull
  public final TextView tvRecommendTag;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * The item being shown; when it is null the subclass binds default values, null strings and zero
   * amounts, into the views.
   */
  @Bindable
  protected Goods mGoods;

  /**
   * Read when the root card is clicked and called with whatever mGoods holds at that moment; when
   * it is null, clicks do nothing.
   */
  @Bindable
  protected OnGoodsItemClickListener mOnItemClickListener;

  /**
   * Views arrive already cast by the subclass in this parameter order, which differs from their
   * slot order in the mapped array.
   */
  protected ItemListGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, CardView layoutCommission, CardView layoutCommissionEstimate,
      LinearLayout layoutCoupon, CardView layoutRoot, TextView tvCommission,
      TextView tvCommissionEstimate, TextView tvCoupon, TextView tvOgPrice, TextView tvPrice,
      CBAlignTextView tvRecommend, TextView tvRecommendTag, TextView tvSales, TextView tvStore,
      TextView tvTitle, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.layoutCommission = layoutCommission;
    this.layoutCommissionEstimate = layoutCommissionEstimate;
    this.layoutCoupon = layoutCoupon;
    this.layoutRoot = layoutRoot;
    this.tvCommission = tvCommission;
    this.tvCommissionEstimate = tvCommissionEstimate;
    this.tvCoupon = tvCoupon;
    this.tvOgPrice = tvOgPrice;
    this.tvPrice = tvPrice;
    this.tvRecommend = tvRecommend;
    this.tvRecommendTag = tvRecommendTag;
    this.tvSales = tvSales;
    this.tvStore = tvStore;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  public abstract void setGoods(@Nullable Goods goods);

  @Nullable
  public Goods getGoods() {
    return mGoods;
  }

  public abstract void setOnItemClickListener(@Nullable OnGoodsItemClickListener onItemClickListener);

  @Nullable
  public OnGoodsItemClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  @NonNull
  public static ItemListGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on R.layout.item_list_goods resolving to this binding type.
    return (ItemListGoodsBinding)inflateInternal(inflater, R.layout.item_list_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return (ItemListGoodsBinding)inflateInternal(inflater, R.layout.item_list_goods, null, false, component);
  }

  @NonNull
  public static ItemListGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListGoodsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding type that bind builds for the existing view.
    return (ItemListGoodsBinding)bind(component, view, R.layout.item_list_goods);
  }
}
