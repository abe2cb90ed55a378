/*
 * Declares the typed view holder for the item_list_timed_spike layout: one final field per view
 * with an id, plus two bindable variables, a TimedSpike and an OnTimedSpikeItemClickListener.
 * Callers get an instance from the static inflate or bind methods, all of which end in
 * ViewDataBinding with R.layout.item_list_timed_spike. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). The setters are abstract, so a subclass decides how
 * setting a variable reaches the views, while the getters only return the stored fields.
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;
import com.cydatro.common.interfaces.OnTimedSpikeItemClickListener;
import com.cydatro.common.widget.CountdownView;
import com.cydatro.pojo.TimedSpike;

public abstract class ItemListTimedSpikeBinding extends ViewDataBinding {
  @NonNull
  public final CountdownView customCountdown;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final CardView layoutRoot;

  @NonNull
  public final View layoutSchedule;

  @NonNull
  public final RelativeLayout layoutTotal;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvOgPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvSpiked;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTagNew;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @Bindable
  protected TimedSpike mTimedSpike;

  @Bindable
  protected OnTimedSpikeItemClickListener mOnItemClickListener;

  /**
   * Receives views already looked up by the subclass and keeps each in its final field;
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemListTimedSpikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountdownView customCountdown, ImageView ivImg, CardView layoutRoot, View layoutSchedule,
      RelativeLayout layoutTotal, TextView tvCountdown, TextView tvOgPrice, TextView tvPrice,
      TextView tvReward, TextView tvSchedule, TextView tvSpiked, TextView tvTag, TextView tvTagNew,
      TextView tvTitle, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customCountdown = customCountdown;
    this.ivImg = ivImg;
    this.layoutRoot = layoutRoot;
    this.layoutSchedule = layoutSchedule;
    this.layoutTotal = layoutTotal;
    this.tvCountdown = tvCountdown;
    this.tvOgPrice = tvOgPrice;
    this.tvPrice = tvPrice;
    this.tvReward = tvReward;
    this.tvSchedule = tvSchedule;
    this.tvSpiked = tvSpiked;
    this.tvTag = tvTag;
    this.tvTagNew = tvTagNew;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  /**
   * Abstract so the concrete subclass can store the value and mark it for rebinding; getTimedSpike
   * reads the same mTimedSpike field, null until something is stored.
   */
  public abstract void setTimedSpike(@Nullable TimedSpike timedSpike);

  @Nullable
  public TimedSpike getTimedSpike() {
    return mTimedSpike;
  }

  /**
   * Same pattern as setTimedSpike; getOnItemClickListener returns whatever the subclass last
   * stored in mOnItemClickListener.
   */
  public abstract void setOnItemClickListener(
      @Nullable OnTimedSpikeItemClickListener onItemClickListener);

  @Nullable
  public OnTimedSpikeItemClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  /**
   * Inflates with no parent, so the returned root has no layout params from a container until it
   * is added to one.
   */
  @NonNull
  public static ItemListTimedSpikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListTimedSpikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemListTimedSpikeBinding>inflateInternal(inflater, R.layout.item_list_timed_spike, null, false, _bindingComponent);
  }

  /**
   * With a parent, layout params come from root; attachToRoot false leaves adding the view to the
   * caller, as an adapter needs.
   */
  @NonNull
  public static ItemListTimedSpikeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListTimedSpikeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemListTimedSpikeBinding>inflateInternal(inflater, R.layout.item_list_timed_spike, root, attachToRoot, _bindingComponent);
  }

  /**
   * Wraps a view already inflated from item_list_timed_spike; the cast in the two-argument
   * overload expects exactly that layout.
   */
  public static ItemListTimedSpikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListTimedSpikeBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ItemListTimedSpikeBinding)bind(_bindingComponent, view, R.layout.item_list_timed_spike);
  }
}
