/*
 * Declares the view fields and the inflate and bind factories for the reset-password layout, with
 * a bindable ResetPswViewModel slot that a concrete subclass fills through setViewModel. Each
 * inflate overload ends in inflateInternal with R.layout.activity_reset_psw, and bind passes a
 * view and that same layout id to the library. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;
import com.cydatro.common.widget.ClearEditText;
import com.cydatro.ui.user.signin.ResetPswViewModel;

public abstract class ActivityResetPswBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFinish;

  @NonNull
  public final AppCompatButton btnPhoneVerify;

  @NonNull
  public final ClearEditText edtPhone;

  @NonNull
  public final ClearEditText edtPhoneVerify;

  @NonNull
  public final ClearEditText edtPsw;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPsw;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read by getViewModel; only the subclass's setViewModel decides when it is written.
   */
  @Bindable
  protected ResetPswViewModel mViewModel;

  /**
   * The views arrive already cast by the subclass; _localFieldCount is how many observables the
   * subclass may register listeners on.
   */
  protected ActivityResetPswBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFinish, AppCompatButton btnPhoneVerify, ClearEditText edtPhone,
      ClearEditText edtPhoneVerify, ClearEditText edtPsw, ImageView ivLogo, ImageView ivPsw,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.btnPhoneVerify = btnPhoneVerify;
    this.edtPhone = edtPhone;
    this.edtPhoneVerify = edtPhoneVerify;
    this.edtPsw = edtPsw;
    this.ivLogo = ivLogo;
    this.ivPsw = ivPsw;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so storing the model and scheduling the rebind are left to the concrete binding.
   */
  public abstract void setViewModel(@Nullable ResetPswViewModel viewModel);

  @Nullable
  public ResetPswViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityResetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    return ActivityResetPswBinding.inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityResetPswBinding>inflateInternal(inflater, R.layout.activity_reset_psw, viewGroup, attachToParent, component);
  }

  @NonNull
  public static ActivityResetPswBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent's layout params apply to the
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityResetPswBinding>inflateInternal(inflater, R.layout.activity_reset_psw, null, false, component);
  }

  @NonNull
  public static ActivityResetPswBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_reset_psw, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResetPswBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityResetPswBinding)bind(component, view, R.layout.activity_reset_psw);
  }
}
