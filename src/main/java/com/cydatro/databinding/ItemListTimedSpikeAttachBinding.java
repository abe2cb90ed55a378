/*
 * Declares the bindable state of one timed-spike attach row, a TimedSpikeAttach and a
 * TimedSpikeViewModel.OnClickListener, plus the factory methods that build the row from
 * R.layout.item_list_timed_spike_attach. The setters are abstract, so a concrete subclass decides
 * how a change reaches the views. The getters return the protected fields that those setters fill.
 * Every inflate overload ends in inflateInternal with the same layout, and bind wraps a view that
 * is already inflated.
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
import com.cydatro.R;
import com.cydatro.pojo.TimedSpikeAttach;
import com.cydatro.ui.home.TimedSpikeViewModel;

public abstract class ItemListTimedSpikeAttachBinding extends ViewDataBinding {
  /**
   * Protected rather than private, so the subclass setter can write it directly before scheduling
   * a rebind.
   */
  @Bindable
  protected TimedSpikeAttach mTimedSpikeAttach;

  @Bindable
  protected TimedSpikeViewModel.OnClickListener mOnClickListener;

  protected ItemListTimedSpikeAttachBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTimedSpikeAttach(@Nullable TimedSpikeAttach timedSpikeAttach);

  @Nullable
  public TimedSpikeAttach getTimedSpikeAttach() {
    return mTimedSpikeAttach;
  }

  public abstract void setOnClickListener(@Nullable TimedSpikeViewModel.OnClickListener onClickListener);

  @Nullable
  public TimedSpikeViewModel.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ItemListTimedSpikeAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component argument, DataBindingUtil's default DataBindingComponent is used.
    // attachToRoot decides whether the row is added to root or root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListTimedSpikeAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListTimedSpikeAttachBinding>inflateInternal(inflater, R.layout.item_list_timed_spike_attach, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListTimedSpikeAttachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListTimedSpikeAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the row is inflated detached and gets no parent layout params.
    return ViewDataBinding.<ItemListTimedSpikeAttachBinding>inflateInternal(inflater, R.layout.item_list_timed_spike_attach, null, false, component);
  }

  public static ItemListTimedSpikeAttachBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListTimedSpikeAttachBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_list_timed_spike_attach.
    return (ItemListTimedSpikeAttachBinding)bind(component, view, R.layout.item_list_timed_spike_attach);
  }
}
