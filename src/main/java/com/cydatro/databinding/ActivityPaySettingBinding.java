/*
 * Holds typed references to five views of the activity_pay_setting layout, namely an ImageView,
 * the toolbar and three TextViews. Static factories inflate that layout or bind to a view already
 * inflated from it. The class declares no bindable variable, so it carries no model state and
 * callers reach the views through the public final fields. Every overload that takes no component
 * supplies DataBindingUtil's default component and forwards to a variant that names
 * R.layout.activity_pay_setting.
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;

public abstract class ActivityPaySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChangeAccount;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the view references exactly as passed; the superclass keeps the component, the root and
   * the local field count.
   */
  protected ActivityPaySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAlipay, Toolbar toolbar, TextView tvChangeAccount, TextView tvEmail,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlipay = ivAlipay;
    this.toolbar = toolbar;
    this.tvChangeAccount = tvChangeAccount;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityPaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, then delegates to the overload that performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaySettingBinding>inflateInternal(inflater, R.layout.activity_pay_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root view with no parent, which the caller
    // must add to a hierarchy.
    return ViewDataBinding.<ActivityPaySettingBinding>inflateInternal(inflater, R.layout.activity_pay_setting, null, false, component);
  }

  public static ActivityPaySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding choose the binding type for that layout; the
    // result is cast back to this class.
    return (ActivityPaySettingBinding)bind(component, view, R.layout.activity_pay_setting);
  }
}
