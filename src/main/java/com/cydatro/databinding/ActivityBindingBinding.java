/*
 * Holds typed references to six views of the layout activity_binding: two buttons, an image, a
 * toolbar and two text views. It declares no view model variable, so it gives view access only.
 * Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with that
 * layout id, and the overloads without a component use DataBindingUtil's default component.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;

/**
 * Instances come from the static inflate and bind methods, which cast the library's result to this
 * type.
 */
public abstract class ActivityBindingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBinding;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTips;

  /**
   * Stores the views handed over once the layout is mapped; the fields are final and are never
   * reassigned.
   */
  protected ActivityBindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBinding, Button btnRegister, ImageView ivImg, Toolbar toolbar, TextView tvNickName,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBinding = btnBinding;
    this.btnRegister = btnRegister;
    this.ivImg = ivImg;
    this.toolbar = toolbar;
    this.tvNickName = tvNickName;
    this.tvTips = tvTips;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or root only supplies layout
   * params.
   */
  @NonNull
  public static ActivityBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindingBinding>inflateInternal(inflater, R.layout.activity_binding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the layout params of the XML root are not applied when the view
   * is created.
   */
  @NonNull
  @Deprecated
  public static ActivityBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindingBinding>inflateInternal(inflater, R.layout.activity_binding, null, false, component);
  }

  /**
   * Wraps an already inflated view of activity_binding instead of inflating a new one.
   */
  public static ActivityBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindingBinding)bind(component, view, R.layout.activity_binding);
  }
}
