/*
 * Gives typed access to the one button of R.layout.fragment_logoff_step_2, which uses the same
 * btnApplyLogOff name as the first step, and to static ways of getting an instance. Inflate
 * overloads end in ViewDataBinding.inflateInternal with this layout id and bind overloads in
 * ViewDataBinding.bind. Overloads without a component use DataBindingUtil.getDefaultComponent().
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
 * Holds the views of fragment_logoff_step_2: the notice and its button to go on.
 */
public abstract class FragmentLogoffStep2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnApplyLogOff;

  /**
   * The subclass passes 0 for _localFieldCount and the button cast from slot 1.
   */
  protected FragmentLogoffStep2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApplyLogOff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyLogOff = btnApplyLogOff;
  }

  @NonNull
  public static FragmentLogoffStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; attachToRoot true adds the layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogoffStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLogoffStep2Binding>inflateInternal(inflater, R.layout.fragment_logoff_step_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLogoffStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogoffStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned root is not attached.
    return ViewDataBinding.<FragmentLogoffStep2Binding>inflateInternal(inflater, R.layout.fragment_logoff_step_2, null, false, component);
  }

  public static FragmentLogoffStep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogoffStep2Binding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from fragment_logoff_step_2, since the result is cast.
    return (FragmentLogoffStep2Binding)bind(component, view, R.layout.fragment_logoff_step_2);
  }
}
