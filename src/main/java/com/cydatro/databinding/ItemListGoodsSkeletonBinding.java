/*
 * Gives typed access to the fourteen views of the item_list_goods_skeleton layout, a CardView root
 * and thirteen plain View placeholders, three of them numbered recommendation lines. It declares
 * no bindable variables, so the binding only exposes views, which the concrete subclass locates
 * and passes in through the protected constructor. The static inflate overloads resolve the
 * default component when none is given and call inflateInternal with this layout's id. bind does
 * the same for a view already inflated from the layout.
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

public abstract class ItemListGoodsSkeletonBinding extends ViewDataBinding {
  @NonNull
  public final CardView layoutRoot;

  @NonNull
  public final View vCommission;

  @NonNull
  public final View vCoupon;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vImg;

  @NonNull
  public final View vOgPrice;

  @NonNull
  public final View vPrice;

  @NonNull
  public final View vRecommend1;

  @NonNull
  public final View vRecommend2;

  @NonNull
  public final View vRecommend3;

  @NonNull
  public final View vRecommendTag;

  @NonNull
  public final View vSales;

  @NonNull
  public final View vStore;

  @NonNull
  public final View vTitle;

  /**
   * Every field is final and set here exactly once; the arguments follow the alphabetical order of
   * the field names.
   */
  protected ItemListGoodsSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView layoutRoot, View vCommission, View vCoupon, View vDivider, View vImg, View vOgPrice,
      View vPrice, View vRecommend1, View vRecommend2, View vRecommend3, View vRecommendTag,
      View vSales, View vStore, View vTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.vCommission = vCommission;
    this.vCoupon = vCoupon;
    this.vDivider = vDivider;
    this.vImg = vImg;
    this.vOgPrice = vOgPrice;
    this.vPrice = vPrice;
    this.vRecommend1 = vRecommend1;
    this.vRecommend2 = vRecommend2;
    this.vRecommend3 = vRecommend3;
    this.vRecommendTag = vRecommendTag;
    this.vSales = vSales;
    this.vStore = vStore;
    this.vTitle = vTitle;
  }

  @NonNull
  public static ItemListGoodsSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call, and attachToRoot should be true only when
    // root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListGoodsSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on R.layout.item_list_goods_skeleton resolving to this binding type.
    return (ItemListGoodsSkeletonBinding)inflateInternal(inflater, R.layout.item_list_goods_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListGoodsSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListGoodsSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout params are not applied until the caller adds the
    // view to a parent.
    return (ItemListGoodsSkeletonBinding)inflateInternal(inflater, R.layout.item_list_goods_skeleton, null, false, component);
  }

  @NonNull
  public static ItemListGoodsSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListGoodsSkeletonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from item_list_goods_skeleton, the layout id selects the binding
    // type that bind builds.
    return (ItemListGoodsSkeletonBinding)bind(component, view, R.layout.item_list_goods_skeleton);
  }
}
