/*
 * Declares typed handles for the views of the timed-spike screen layout, plus static entry points
 * that create a binding for it. The inflate overloads without a component supply the default
 * component and fall through to inflateInternal with R.layout.activity_timed_spike. bind attaches
 * to a view already inflated from that layout. Subclasses receive the views through the protected
 * constructor and must implement setViewModel, while getViewModel just returns the stored field.
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.cydatro.R;
import com.cydatro.ui.home.TimedSpikeViewModel;

public abstract class ActivityTimedSpikeBinding extends ViewDataBinding {
  @NonNull
  public final View btnToTop;

  @NonNull
  public final LinearLayout layoutRecord;

  @NonNull
  public final LayoutSpikeTipBinding layoutTips;

  @NonNull
  public final TwinklingRefreshLayout layoutTwinklingRefresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSeeRecord;

  @Bindable
  protected TimedSpikeViewModel mViewModel;

  /**
   * layoutTips is a nested binding for an included layout, not a plain view. The parent receives
   * _localFieldCount, the number of observable slots it must track. Every view argument is stored
   * as given.
   */
  protected ActivityTimedSpikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnToTop, LinearLayout layoutRecord, LayoutSpikeTipBinding layoutTips,
      TwinklingRefreshLayout layoutTwinklingRefresh, RecyclerView rv, NestedScrollView scrollView,
      Toolbar toolbar, TextView tvSeeRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnToTop = btnToTop;
    this.layoutRecord = layoutRecord;
    this.layoutTips = layoutTips;
    this.layoutTwinklingRefresh = layoutTwinklingRefresh;
    this.rv = rv;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvSeeRecord = tvSeeRecord;
  }

  public abstract void setViewModel(@Nullable TimedSpikeViewModel viewModel);

  @Nullable
  public TimedSpikeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTimedSpikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. The deprecated overload below does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimedSpikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTimedSpikeBinding>inflateInternal(inflater, R.layout.activity_timed_spike, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTimedSpikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimedSpikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. The returned root therefore gets no layout
    // params from a container, and the caller must add it somewhere.
    return ViewDataBinding.<ActivityTimedSpikeBinding>inflateInternal(inflater, R.layout.activity_timed_spike, null, false, component);
  }

  public static ActivityTimedSpikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimedSpikeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is to this abstract type. The object returned is whatever binding class is
    // registered for this layout.
    return (ActivityTimedSpikeBinding)bind(component, view, R.layout.activity_timed_spike);
  }
}
