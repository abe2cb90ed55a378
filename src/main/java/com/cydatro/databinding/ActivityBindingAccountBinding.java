/*
 * Exposes the link-an-account layout's eight views as final typed fields and keeps the bound
 * BindingAccountViewModel in mViewModel. ActivityBindingAccountBindingImpl fills the fields once
 * through the protected constructor and implements setViewModel; the static inflate and bind
 * methods all end in ViewDataBinding with R.layout.activity_binding_account, using
 * DataBindingUtil's default component when none is given.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cydatro.R;
import com.cydatro.common.widget.ClearEditText;
import com.cydatro.ui.user.signin.BindingAccountViewModel;

/**
 * Holds typed references to the views of activity_binding_account, together with its bindable view model.
 */
public abstract class ActivityBindingAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBinding;

  /**
   * btnPhoneVerify, btnBinding and the two ClearEditText fields are the views whose state the
   * subclass drives; the rest are only referenced.
   */
  @NonNull
  public final AppCompatButton btnPhoneVerify;

  @NonNull
  public final ClearEditText edtPhone;

  @NonNull
  public final ClearEditText edtPhoneVerify;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRegister;

  /**
   * Written only by the subclass's setViewModel, which also marks the binding dirty and notifies
   * id 17.
   */
  @Bindable
  protected BindingAccountViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass registers; it passes 2, for the
   * phone and code fields.
   */
  protected ActivityBindingAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBinding, AppCompatButton btnPhoneVerify, ClearEditText edtPhone, ClearEditText edtPhoneVerify, ImageView ivImg, Toolbar toolbar, TextView tvName, TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBinding = btnBinding;
    this.btnPhoneVerify = btnPhoneVerify;
    this.edtPhone = edtPhone;
    this.edtPhoneVerify = edtPhoneVerify;
    this.ivImg = ivImg;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvRegister = tvRegister;
  }

  /**
   * Null is accepted; the subclass then leaves both texts empty and both buttons disabled.
   */
  public abstract void setViewModel(@Nullable BindingAccountViewModel viewModel);

  @Nullable
  public BindingAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBindingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; false uses root only for layout params.
    return ViewDataBinding.<ActivityBindingAccountBinding>inflateInternal(inflater, R.layout.activity_binding_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ActivityBindingAccountBinding>inflateInternal(inflater, R.layout.activity_binding_account, null, false, component);
  }

  public static ActivityBindingAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindingAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindingAccountBinding)bind(component, view, R.layout.activity_binding_account);
  }
}
