/*
 * Holds the refresh container and the RecyclerView of fragment_spike_records, together with a
 * bindable SpikeRecordsFragmengViewModel. It provides static factories that inflate that layout or
 * attach to an already inflated view. All factory paths end in ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_spike_records. The subclass supplies the two views through the
 * protected constructor and implements setViewModel.
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cydatro.R;
import com.cydatro.ui.home.SpikeRecordsFragmengViewModel;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public abstract class FragmentSpikeRecordsBinding extends ViewDataBinding {
  @NonNull
  public final TwinklingRefreshLayout layoutTwinklingRefresh;

  @NonNull
  public final RecyclerView rv;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns it unchanged, or null
   * before any model is set.
   */
  @Bindable
  protected SpikeRecordsFragmengViewModel mViewModel;

  /**
   * The subclass passes the refresh layout first and the RecyclerView second, and this order must
   * match these parameters.
   */
  protected FragmentSpikeRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount, TwinklingRefreshLayout layoutTwinklingRefresh, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTwinklingRefresh = layoutTwinklingRefresh;
    this.rv = rv;
  }

  public abstract void setViewModel(@Nullable SpikeRecordsFragmengViewModel viewModel);

  @Nullable
  public SpikeRecordsFragmengViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSpikeRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component with the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpikeRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSpikeRecordsBinding>inflateInternal(inflater, R.layout.fragment_spike_records, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpikeRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpikeRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSpikeRecordsBinding>inflateInternal(inflater, R.layout.fragment_spike_records, null, false, component);
  }

  public static FragmentSpikeRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpikeRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from fragment_spike_records.
    return (FragmentSpikeRecordsBinding)bind(component, view, R.layout.fragment_spike_records);
  }
}
