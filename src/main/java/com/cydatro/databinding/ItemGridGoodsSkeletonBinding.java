/*
 * Gives typed access to the seven views of the item_grid_goods_skeleton layout, a CardView root
 * and six plain placeholder views, and offers static inflate and bind entry points for it. Each
 * overload without a component looks up the default binding component and forwards to the overload
 * that takes one. That overload calls inflateInternal, or ViewDataBinding.bind, with this layout's
 * id and casts the result. The concrete subclass fills the final view fields through the protected
 * constructor, so callers read them only after a factory returns.
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;

public abstract class ItemGridGoodsSkeletonBinding extends ViewDataBinding {
  @NonNull
  public final CardView layoutRoot;

  @NonNull
  public final View vCommission;

  @NonNull
  public final View vCoupon;

  @NonNull
  public final View vImg;

  @NonNull
  public final View vOgPrice;

  @NonNull
  public final View vPrice;

  @NonNull
  public final View vTitle;

  /**
   * The views arrive already located and cast by the subclass, and _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected ItemGridGoodsSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView layoutRoot, View vCommission, View vCoupon, View vImg, View vOgPrice, View vPrice,
      View vTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.vCommission = vCommission;
    this.vCoupon = vCoupon;
    this.vImg = vImg;
    this.vOgPrice = vOgPrice;
    this.vPrice = vPrice;
    this.vTitle = vTitle;
  }

  @NonNull
  public static ItemGridGoodsSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass attachToRoot true only with a non-null root; with false, root only supplies layout
    // params and the CardView is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGridGoodsSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on R.layout.item_grid_goods_skeleton resolving to this binding type.
    return (ItemGridGoodsSkeletonBinding)inflateInternal(inflater, R.layout.item_grid_goods_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGridGoodsSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGridGoodsSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return (ItemGridGoodsSkeletonBinding)inflateInternal(inflater, R.layout.item_grid_goods_skeleton, null, false, component);
  }

  @NonNull
  public static ItemGridGoodsSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGridGoodsSkeletonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout, and the layout id tells bind which binding
    // type to build.
    return (ItemGridGoodsSkeletonBinding)bind(component, view, R.layout.item_grid_goods_skeleton);
  }
}
