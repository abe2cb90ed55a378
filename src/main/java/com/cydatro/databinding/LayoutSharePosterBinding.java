/*
 * Declares the typed binding for the share-poster layout and exposes eighteen of its views as
 * public final fields. These are nine TextViews, five ImageViews, two LinearLayouts, a FrameLayout
 * and a ConstraintLayout. There is no bindable variable or setter, so nothing in this class writes
 * to these views after construction. The inflate overloads pass R.layout.layout_share_poster to
 * inflateInternal, and the bind overloads pass it to the base bind. The overloads that take no
 * component use DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;

public abstract class LayoutSharePosterBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivShareBg;

  @NonNull
  public final ImageView ivShopType;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final LinearLayout layoutCoupon;

  @NonNull
  public final ConstraintLayout layoutPoster;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOgPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvTips;

  /**
   * Each view argument is stored in the same-named field. The eighteen arguments are positional
   * and many share a type, so two swapped views of the same type would still compile.
   */
  protected LayoutSharePosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave, TextView btnShare, FrameLayout container, ImageView ivImg, ImageView ivLogo,
      ImageView ivQrcode, ImageView ivShareBg, ImageView ivShopType, LinearLayout layoutBtn,
      LinearLayout layoutCoupon, ConstraintLayout layoutPoster, TextView tvCoupon, TextView tvFrom,
      TextView tvName, TextView tvOgPrice, TextView tvPrice, TextView tvSales, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.container = container;
    this.ivImg = ivImg;
    this.ivLogo = ivLogo;
    this.ivQrcode = ivQrcode;
    this.ivShareBg = ivShareBg;
    this.ivShopType = ivShopType;
    this.layoutBtn = layoutBtn;
    this.layoutCoupon = layoutCoupon;
    this.layoutPoster = layoutPoster;
    this.tvCoupon = tvCoupon;
    this.tvFrom = tvFrom;
    this.tvName = tvName;
    this.tvOgPrice = tvOgPrice;
    this.tvPrice = tvPrice;
    this.tvSales = tvSales;
    this.tvTips = tvTips;
  }

  @NonNull
  public static LayoutSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated poster is
    // added to root.
    return (LayoutSharePosterBinding)inflateInternal(inflater, R.layout.layout_share_poster, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses a null root and no attachment, so the poster view is returned on its own.
    return (LayoutSharePosterBinding)inflateInternal(inflater, R.layout.layout_share_poster, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutSharePosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSharePosterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Expects a view inflated from layout_share_poster; the result is cast to this type.
    return (LayoutSharePosterBinding)bind(bindingComponent, view, R.layout.layout_share_poster);
  }
}
