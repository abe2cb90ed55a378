/*
 * Declares the views of a grid cell for a Goods item, plus the bindable goods and click listener.
 * The views are an image, the tvTitle, tvPrice, tvOgPrice and tvCoupon texts, and two commission
 * CardViews with their own text views. The subclass's setters fill the protected fields and the
 * getters return them, giving null until set. Inflation and binding go through ViewDataBinding
 * with the item_list_grid_goods layout; forms without a component use DataBindingUtil's default
 * one.
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class ItemListGridGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  /**
   * The layoutCommission and layoutCommissionEstimate containers are bound separately from their
   * text views tvCommission and tvCommissionEstimate.
   */
  @NonNull
  public final CardView layoutCommission;

  @NonNull
  public final CardView layoutCommissionEstimate;

  /**
   * The root is a CardView, and the subclass attaches the cell's click handler to it.
   */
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

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the listener that receives the goods on a click; it stays null until
   * setOnItemClickListener runs.
   */
  @Bindable
  protected OnGoodsItemClickListener mOnItemClickListener;

  @Bindable
  protected Goods mGoods;

  /**
   * Views arrive in this parameter order, and the subclass's casts must follow the same order.
   */
  protected ItemListGridGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, CardView layoutCommission, CardView layoutCommissionEstimate,
      CardView layoutRoot, TextView tvCommission, TextView tvCommissionEstimate, TextView tvCoupon,
      TextView tvOgPrice, TextView tvPrice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.layoutCommission = layoutCommission;
    this.layoutCommissionEstimate = layoutCommissionEstimate;
    this.layoutRoot = layoutRoot;
    this.tvCommission = tvCommission;
    this.tvCommissionEstimate = tvCommissionEstimate;
    this.tvCoupon = tvCoupon;
    this.tvOgPrice = tvOgPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass; changing only the listener refreshes no view, since the handler
   * reads it at click time.
   */
  public abstract void setOnItemClickListener(@Nullable OnGoodsItemClickListener onItemClickListener);

  @Nullable
  public OnGoodsItemClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  /**
   * Implemented by the subclass, which marks goods dirty so that every goods-derived view is
   * refreshed on the next pass.
   */
  public abstract void setGoods(@Nullable Goods goods);

  @Nullable
  public Goods getGoods() {
    return mGoods;
  }

  @NonNull
  public static ItemListGridGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that binding adapters registered there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListGridGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view.
    return ViewDataBinding.<ItemListGridGoodsBinding>inflateInternal(inflater, R.layout.item_list_grid_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListGridGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListGridGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied.
    return ViewDataBinding.<ItemListGridGoodsBinding>inflateInternal(inflater, R.layout.item_list_grid_goods, null, false, component);
  }

  public static ItemListGridGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListGridGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_list_grid_goods for the cast to hold.
    return (ItemListGridGoodsBinding)bind(component, view, R.layout.item_list_grid_goods);
  }
}
