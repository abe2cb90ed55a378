/*
 * Declares the binding for a spike-record row card. It exposes ten views as public final fields:
 * the CardView container, a CountdownView, and the image and text views for title, order number,
 * reward, price, status, status description and time. It also holds the SpikeRecords item and an
 * OnSpikeRecordsItemClickListener, whose setters the subclass implements. Static inflate and bind
 * helpers tie it to R.layout.item_list_spike_records. The subclass's executeBindings only wires
 * the card's click, so these fields are how other code reaches the views.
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
import com.cydatro.common.widget.CountdownView;
import com.cydatro.pojo.SpikeRecords;
import com.cydatro.ui.home.SpikeRecordsFragmengViewModel;

public abstract class ItemListSpikeRecordsBinding extends ViewDataBinding {
  /**
   * The row's root; the subclass installs the click listener on it.
   */
  @NonNull
  public final CardView container;

  /**
   * Holds only the reference found in the layout; nothing here drives the countdown.
   */
  @NonNull
  public final CountdownView customCountdown;

  @NonNull
  public final ImageView ivSettle;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusDes;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Passed whole to the click listener; no view content is bound from it in this layout's binding.
   */
  @Bindable
  protected SpikeRecords mSpikeRecords;

  @Bindable
  protected SpikeRecordsFragmengViewModel.OnSpikeRecordsItemClickListener mOnItemClickListener;

  /**
   * Parameters come in name order, not slot order. The subclass must cast the right slot into each
   * parameter.
   */
  protected ItemListSpikeRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView container, CountdownView customCountdown, ImageView ivSettle, TextView tvOrderNum, TextView tvPrice, TextView tvReward, TextView tvStatus, TextView tvStatusDes, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.customCountdown = customCountdown;
    this.ivSettle = ivSettle;
    this.tvOrderNum = tvOrderNum;
    this.tvPrice = tvPrice;
    this.tvReward = tvReward;
    this.tvStatus = tvStatus;
    this.tvStatusDes = tvStatusDes;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setSpikeRecords(@Nullable SpikeRecords spikeRecords);

  @Nullable
  public SpikeRecords getSpikeRecords() {
    return mSpikeRecords;
  }

  /**
   * Implementations store the listener and request a rebind; the click handler reads it when the
   * card is tapped.
   */
  public abstract void setOnItemClickListener(@Nullable SpikeRecordsFragmengViewModel.OnSpikeRecordsItemClickListener onItemClickListener);

  @Nullable
  public SpikeRecordsFragmengViewModel.OnSpikeRecordsItemClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  @NonNull
  public static ItemListSpikeRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSpikeRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards to inflateInternal with this layout's id; the non-deprecated overloads supply the
    // default component.
    return ViewDataBinding.<ItemListSpikeRecordsBinding>inflateInternal(inflater, R.layout.item_list_spike_records, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListSpikeRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSpikeRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListSpikeRecordsBinding>inflateInternal(inflater, R.layout.item_list_spike_records, null, false, component);
  }

  public static ItemListSpikeRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListSpikeRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared bind result, whose concrete class is chosen by the layout id.
    return (ItemListSpikeRecordsBinding)bind(component, view, R.layout.item_list_spike_records);
  }
}
