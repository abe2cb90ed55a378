/*
 * Exposes ten typed, final view fields of R.layout.fragment_home and the static ways to obtain an
 * instance; it holds no bound variable. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the fragment_home id, and each bind overload ends in
 * ViewDataBinding.bind. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * FragmentHomeBindingImpl supplies the views to the constructor, which sets every field once.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.cydatro.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnToTop;

  /**
   * Typed as TextView; the subclass casts slot 4 to this type, so the widget in the layout must
   * match it.
   */
  @NonNull
  public final TextView containerUpdate;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout layoutSignin;

  /**
   * The subclass casts slot 5 to TwinklingRefreshLayout, so this type must match the layout's
   * widget.
   */
  @NonNull
  public final TwinklingRefreshLayout layoutTwinklingRefresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSigninTip;

  @NonNull
  public final LinearLayout vgCheckIn;

  /**
   * Takes the views in field order, not slot order. The subclass maps each slot to its parameter
   * and passes 0 for _localFieldCount.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnToTop, TextView containerUpdate, ImageView ivClose, ImageView ivLogo,
      LinearLayout layoutSignin, TwinklingRefreshLayout layoutTwinklingRefresh, RecyclerView rv,
      Toolbar toolbar, TextView tvSigninTip, LinearLayout vgCheckIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnToTop = btnToTop;
    this.containerUpdate = containerUpdate;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.layoutSignin = layoutSignin;
    this.layoutTwinklingRefresh = layoutTwinklingRefresh;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvSigninTip = tvSigninTip;
    this.vgCheckIn = vgCheckIn;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root is used only for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
