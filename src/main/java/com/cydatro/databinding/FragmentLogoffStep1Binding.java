/*
 * Gives typed access to the single button of R.layout.fragment_logoff_step_1 and static ways to
 * get an instance. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout
 * id, and both bind overloads end in ViewDataBinding.bind. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cydatro.R;

/**
 * Holds the views of fragment_logoff_step_1: the notice and its apply button.
 */
public abstract class FragmentLogoffStep1Binding extends ViewDataBinding {
  @NonNull
  public final Button btnApplyLogOff;

  /**
   * FragmentLogoffStep1BindingImpl passes 0 for _localFieldCount and the button from slot 1.
   */
  protected FragmentLogoffStep1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApplyLogOff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyLogOff = btnApplyLogOff;
  }

  @NonNull
  public static FragmentLogoffStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogoffStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot true, the layout is added to root before the method
    // returns.
    return ViewDataBinding.<FragmentLogoffStep1Binding>inflateInternal(inflater, R.layout.fragment_logoff_step_1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLogoffStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogoffStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the caller adds the returned root itself.
    return ViewDataBinding.<FragmentLogoffStep1Binding>inflateInternal(inflater, R.layout.fragment_logoff_step_1, null, false, component);
  }

  public static FragmentLogoffStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogoffStep1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from fragment_logoff_step_1.
    return (FragmentLogoffStep1Binding)bind(component, view, R.layout.fragment_logoff_step_1);
  }
}
