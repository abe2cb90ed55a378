/*
 * Declares the binding for the spike-records attach row. It holds a SpikeRecordsAttach and an
 * OnNewUserRuleClickListener for the layout to read, and leaves the setters to the subclass.
 * Static inflate and bind helpers tie it to R.layout.item_list_spike_records_attach. The overloads
 * without a component use DataBindingUtil's default and forward to the deprecated ones.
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
import com.cydatro.pojo.SpikeRecordsAttach;
import com.cydatro.ui.home.SpikeRecordsFragmengViewModel;

public abstract class ItemListSpikeRecordsAttachBinding extends ViewDataBinding {
  /**
   * The subclass passes this item's type field to the row's visibility adapters.
   */
  @Bindable
  protected SpikeRecordsAttach mSpikeRecordsAttach;

  @Bindable
  protected SpikeRecordsFragmengViewModel.OnNewUserRuleClickListener mOnNewUserRuleClickListener;

  protected ItemListSpikeRecordsAttachBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSpikeRecordsAttach(@Nullable SpikeRecordsAttach spikeRecordsAttach);

  @Nullable
  public SpikeRecordsAttach getSpikeRecordsAttach() {
    return mSpikeRecordsAttach;
  }

  /**
   * Implementations store the listener and request a rebind; clicks read it at the moment of the
   * tap.
   */
  public abstract void setOnNewUserRuleClickListener(@Nullable SpikeRecordsFragmengViewModel.OnNewUserRuleClickListener onNewUserRuleClickListener);

  @Nullable
  public SpikeRecordsFragmengViewModel.OnNewUserRuleClickListener getOnNewUserRuleClickListener() {
    return mOnNewUserRuleClickListener;
  }

  @NonNull
  public static ItemListSpikeRecordsAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSpikeRecordsAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ItemListSpikeRecordsAttachBinding>inflateInternal(inflater, R.layout.item_list_spike_records_attach, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListSpikeRecordsAttachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSpikeRecordsAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListSpikeRecordsAttachBinding>inflateInternal(inflater, R.layout.item_list_spike_records_attach, null, false, component);
  }

  public static ItemListSpikeRecordsAttachBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListSpikeRecordsAttachBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the shared bind, which picks the concrete binding from the layout id.
    return (ItemListSpikeRecordsAttachBinding)bind(component, view, R.layout.item_list_spike_records_attach);
  }
}
