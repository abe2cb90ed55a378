/*
 * Declares the typed binding for the spike-tip layout. It exposes one Button, three ImageViews and
 * four TextViews as public final fields. Three image and text pairs are named as guide steps one
 * to three, alongside a tips text and a see-detail button. No variable is bound. The static
 * inflate and bind overloads route to inflateInternal or the base bind with
 * R.layout.layout_spike_tip, and they default the component to
 * DataBindingUtil.getDefaultComponent().
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;

public abstract class LayoutSpikeTipBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSeeDetail;

  @NonNull
  public final ImageView ivGuideStepOne;

  @NonNull
  public final ImageView ivGuideStepThree;

  @NonNull
  public final ImageView ivGuideStepTwo;

  @NonNull
  public final TextView tvGuideStepOne;

  @NonNull
  public final TextView tvGuideStepThree;

  @NonNull
  public final TextView tvGuideStepTwo;

  @NonNull
  public final TextView tvTips;

  /**
   * Parameters come in alphabetical order (One, Three, Two), not step order. A caller that passes
   * views by step number would swap the second and third steps, and it would still compile.
   */
  protected LayoutSpikeTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSeeDetail, ImageView ivGuideStepOne, ImageView ivGuideStepThree,
      ImageView ivGuideStepTwo, TextView tvGuideStepOne, TextView tvGuideStepThree,
      TextView tvGuideStepTwo, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSeeDetail = btnSeeDetail;
    this.ivGuideStepOne = ivGuideStepOne;
    this.ivGuideStepThree = ivGuideStepThree;
    this.ivGuideStepTwo = ivGuideStepTwo;
    this.tvGuideStepOne = tvGuideStepOne;
    this.tvGuideStepThree = tvGuideStepThree;
    this.tvGuideStepTwo = tvGuideStepTwo;
    this.tvTips = tvTips;
  }

  @NonNull
  public static LayoutSpikeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSpikeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the inflated tip is added to root or whether root only supplies
    // layout params.
    return (LayoutSpikeTipBinding)inflateInternal(inflater, R.layout.layout_spike_tip, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutSpikeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSpikeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null root and no attachment, so the tip view is returned on its own.
    return (LayoutSpikeTipBinding)inflateInternal(inflater, R.layout.layout_spike_tip, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutSpikeTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSpikeTipBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Meant for a view inflated from layout_spike_tip; the result is cast to this type.
    return (LayoutSpikeTipBinding)bind(bindingComponent, view, R.layout.layout_spike_tip);
  }
}
