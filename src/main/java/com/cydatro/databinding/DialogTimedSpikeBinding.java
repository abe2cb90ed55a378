/*
 * Exposes the two buttons, a plain divider View, an ImageView and two TextViews of
 * dialog_timed_spike as final fields, and provides static inflate and bind methods for that
 * layout. The overloads without a component hand DataBindingUtil's default component to their
 * deprecated twins, which call inflateInternal or the base bind with R.layout.dialog_timed_spike.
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

public abstract class DialogTimedSpikeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTips;

  /**
   * Only subclasses call this, with views already found and cast; divider is typed as View, so any
   * view kind fits it.
   */
  protected DialogTimedSpikeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnClose, Button btnConfirm, View divider, ImageView ivContent, TextView tvContent, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.divider = divider;
    this.ivContent = ivContent;
    this.tvContent = tvContent;
    this.tvTips = tvTips;
  }

  @NonNull
  public static DialogTimedSpikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the result to root; false uses root only to build layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimedSpikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTimedSpikeBinding>inflateInternal(inflater, R.layout.dialog_timed_spike, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTimedSpikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTimedSpikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's XML layout parameters unbuilt, and the views are not
    // attached anywhere.
    return ViewDataBinding.<DialogTimedSpikeBinding>inflateInternal(inflater, R.layout.dialog_timed_spike, null, false, component);
  }

  public static DialogTimedSpikeBinding bind(@NonNull View view) {
    // view must be the root of an inflated dialog_timed_spike layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTimedSpikeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this layout's binding.
    return (DialogTimedSpikeBinding)bind(component, view, R.layout.dialog_timed_spike);
  }
}
