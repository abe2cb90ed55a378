/*
 * Exposes the views of R.layout.activity_spike_records, among them an app bar, a nested scroll
 * view, tab and pager widgets and several text views, together with a bindable
 * SpikeRecordsViewModel. Static inflate and bind factories resolve the layout through
 * ViewDataBinding, with the shorter forms supplying DataBindingUtil's default component.
 * setViewModel is abstract, so a concrete subclass decides how a new model reaches the views,
 * while getViewModel simply returns the stored field.
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.cydatro.R;
import com.cydatro.common.widget.CustomerViewpager;
import com.cydatro.ui.home.SpikeRecordsViewModel;

public abstract class ActivitySpikeRecordsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Declared as a plain View, so Button- or TextView-specific methods need a cast.
   */
  @NonNull
  public final View btnToTop;

  @NonNull
  public final LinearLayout layoutFindOrder;

  @NonNull
  public final FrameLayout layoutTab;

  /**
   * The scrolling container for the page; callers that scroll it must go through this reference.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartTabLayout stl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFindOrder;

  @NonNull
  public final TextView tvSpikeReward;

  @NonNull
  public final TextView tvSpikeRewardNum;

  @NonNull
  public final TextView tvSpikeSuccess;

  @NonNull
  public final TextView tvSpikeSuccessNum;

  @NonNull
  public final CustomerViewpager vp;

  @Bindable
  protected SpikeRecordsViewModel mViewModel;

  /**
   * Only stores the views passed in. They arrive cast in this order, and _localFieldCount is the
   * number of observable fields the subclass watches.
   */
  protected ActivitySpikeRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, View btnToTop, LinearLayout layoutFindOrder, FrameLayout layoutTab,
      NestedScrollView scrollView, SmartTabLayout stl, Toolbar toolbar, TextView tvFindOrder,
      TextView tvSpikeReward, TextView tvSpikeRewardNum, TextView tvSpikeSuccess,
      TextView tvSpikeSuccessNum, CustomerViewpager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnToTop = btnToTop;
    this.layoutFindOrder = layoutFindOrder;
    this.layoutTab = layoutTab;
    this.scrollView = scrollView;
    this.stl = stl;
    this.toolbar = toolbar;
    this.tvFindOrder = tvFindOrder;
    this.tvSpikeReward = tvSpikeReward;
    this.tvSpikeRewardNum = tvSpikeRewardNum;
    this.tvSpikeSuccess = tvSpikeSuccess;
    this.tvSpikeSuccessNum = tvSpikeSuccessNum;
    this.vp = vp;
  }

  /**
   * Implementations store the model and schedule a rebind; null is allowed and leaves the views
   * with no model.
   */
  public abstract void setViewModel(@Nullable SpikeRecordsViewModel viewModel);

  @Nullable
  public SpikeRecordsViewModel getViewModel() {
    // Returns whatever the last setViewModel call stored, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static ActivitySpikeRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot keeps the LayoutInflater meaning: true adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpikeRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySpikeRecordsBinding>inflateInternal(inflater, R.layout.activity_spike_records, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpikeRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpikeRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no container layout parameters are applied to the root view.
    return ViewDataBinding.<ActivitySpikeRecordsBinding>inflateInternal(inflater, R.layout.activity_spike_records, null, false, component);
  }

  public static ActivitySpikeRecordsBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from activity_spike_records, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpikeRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id producing a binding of this type.
    return (ActivitySpikeRecordsBinding)bind(component, view, R.layout.activity_spike_records);
  }
}
