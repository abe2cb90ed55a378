/*
 * Declares typed references to the views of the layout activity_binding_alipay: two buttons, three
 * ClearEditText inputs, a toolbar and three text views, plus a bindable BindingAlipayViewModel
 * slot. Every static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind
 * with that same layout id. The overloads without a component pass DataBindingUtil's default
 * component. ActivityBindingAlipayBindingImpl supplies setViewModel and the logic that moves
 * values between the model and the views.
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.cydatro.ui.user.setting.BindingAlipayViewModel;

/**
 * Abstract, so callers get instances from the static inflate and bind methods, which cast the
 * library's result to this type.
 */
public abstract class ActivityBindingAlipayBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final AppCompatButton btnPhoneVerify;

  @NonNull
  public final ClearEditText edtAccount;

  @NonNull
  public final ClearEditText edtName;

  @NonNull
  public final ClearEditText edtPhoneVerify;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTips;

  /**
   * Nothing in this class assigns it; the subclass's setViewModel stores it, and getViewModel
   * returns it unchanged, so it is null until a model is set.
   */
  @Bindable
  protected BindingAlipayViewModel mViewModel;

  /**
   * The subclass resolves each view from the inflated hierarchy and passes it here.
   * _localFieldCount is the number of observable slots that subclass registers, which is 3 there.
   */
  protected ActivityBindingAlipayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, AppCompatButton btnPhoneVerify, ClearEditText edtAccount,
      ClearEditText edtName, ClearEditText edtPhoneVerify, TextView title, Toolbar toolbar,
      TextView tvPhone, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnPhoneVerify = btnPhoneVerify;
    this.edtAccount = edtAccount;
    this.edtName = edtName;
    this.edtPhoneVerify = edtPhoneVerify;
    this.title = title;
    this.toolbar = toolbar;
    this.tvPhone = tvPhone;
    this.tvTips = tvTips;
  }

  public abstract void setViewModel(@Nullable BindingAlipayViewModel viewModel);

  @Nullable
  public BindingAlipayViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static ActivityBindingAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component; inflateInternal inflates
   * R.layout.activity_binding_alipay and returns the binding for it.
   */
  @NonNull
  @Deprecated
  public static ActivityBindingAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindingAlipayBinding>inflateInternal(inflater, R.layout.activity_binding_alipay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindingAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  @Deprecated
  public static ActivityBindingAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindingAlipayBinding>inflateInternal(inflater, R.layout.activity_binding_alipay, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one. The cast in the overload
   * below assumes the view came from this layout.
   */
  public static ActivityBindingAlipayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindingAlipayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindingAlipayBinding)bind(component, view, R.layout.activity_binding_alipay);
  }
}
