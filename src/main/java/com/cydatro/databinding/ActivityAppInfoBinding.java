/*
 * Exposes the app info layout's views as final typed fields that ActivityAppInfoBindingImpl fills
 * once through the protected constructor. The static inflate and bind methods all end in
 * ViewDataBinding with R.layout.activity_app_info; the overloads without a component use
 * DataBindingUtil's default one, and those taking a component are deprecated. The layout declares
 * no variables, so there is no setter here.
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;

/**
 * Views of the app info screen: one value text per device or app fact, and the clean-cache button.
 */
public abstract class ActivityAppInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCleanCache;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAppVer;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvIPAddrs;

  @NonNull
  public final TextView tvNetType;

  @NonNull
  public final TextView tvScreenSize;

  @NonNull
  public final TextView tvSystemVer;

  /**
   * Parameters follow the fields' alphabetical order, not their place in the layout; the subclass
   * passes 0 as _localFieldCount because nothing is observed.
   */
  protected ActivityAppInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCleanCache, Toolbar toolbar, TextView tvAppVer, TextView tvDeviceModel,
      TextView tvIPAddrs, TextView tvNetType, TextView tvScreenSize, TextView tvSystemVer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCleanCache = btnCleanCache;
    this.toolbar = toolbar;
    this.tvAppVer = tvAppVer;
    this.tvDeviceModel = tvDeviceModel;
    this.tvIPAddrs = tvIPAddrs;
    this.tvNetType = tvNetType;
    this.tvScreenSize = tvScreenSize;
    this.tvSystemVer = tvSystemVer;
  }

  @NonNull
  public static ActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppInfoBinding>inflateInternal(inflater, R.layout.activity_app_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ActivityAppInfoBinding>inflateInternal(inflater, R.layout.activity_app_info, null, false, component);
  }

  public static ActivityAppInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_app_info, since that layout id decides
    // which binding is made.
    return (ActivityAppInfoBinding)bind(component, view, R.layout.activity_app_info);
  }
}
