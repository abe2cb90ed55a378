/*
 * Declares the typed view references for activity_register (phone, verify and password inputs, the
 * policy checkbox, buttons, images and labels) and a bindable RegisterViewModel slot. The concrete
 * subclass fills the fields once, through the protected constructor. The static inflate and bind
 * methods pass R.layout.activity_register to ViewDataBinding, which creates that subclass. The
 * overloads without a component use DataBindingUtil's default.
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cydatro.R;
import com.cydatro.common.widget.ClearEditText;
import com.cydatro.ui.user.signin.RegisterViewModel;

/**
 * Holds typed references to the views of activity_register, together with its bindable view model.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null, so it can be used straight after inflate or bind
   * returns.
   */
  @NonNull
  public final AppCompatButton btnPhoneVerify;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final AppCompatCheckBox cbPolicy;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout containerInviter;

  @NonNull
  public final ClearEditText edtPhone;

  @NonNull
  public final ClearEditText edtPhoneVerify;

  @NonNull
  public final ClearEditText edtPsw;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPsw;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvInvCode;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvReplace;

  @NonNull
  public final TextView tvSignin;

  /**
   * Holds the model given to the subclass's setViewModel; it stays null until that is called.
   */
  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * The eighteen views must be passed in exactly this order, which matches the field names'
   * alphabetical order; a swap of two views of the same type would still compile but put views in
   * the wrong fields.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnPhoneVerify, Button btnRegister, AppCompatCheckBox cbPolicy, FrameLayout container, ConstraintLayout containerInviter, ClearEditText edtPhone, ClearEditText edtPhoneVerify, ClearEditText edtPsw, ImageView ivFace, ImageView ivLogo, ImageView ivPsw, Toolbar toolbar, TextView tvAppName, TextView tvInvCode, TextView tvNickName, TextView tvPolicy, TextView tvReplace, TextView tvSignin) {
    // _localFieldCount is the number of observable fields the subclass watches; the base class
    // needs it before any view is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPhoneVerify = btnPhoneVerify;
    this.btnRegister = btnRegister;
    this.cbPolicy = cbPolicy;
    this.container = container;
    this.containerInviter = containerInviter;
    this.edtPhone = edtPhone;
    this.edtPhoneVerify = edtPhoneVerify;
    this.edtPsw = edtPsw;
    this.ivFace = ivFace;
    this.ivLogo = ivLogo;
    this.ivPsw = ivPsw;
    this.toolbar = toolbar;
    this.tvAppName = tvAppName;
    this.tvInvCode = tvInvCode;
    this.tvNickName = tvNickName;
    this.tvPolicy = tvPolicy;
    this.tvReplace = tvReplace;
    this.tvSignin = tvSignin;
  }

  /**
   * The concrete binding stores the model in mViewModel; a null argument is allowed.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null.
    return mViewModel;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_register into root, attaching it only when attachToRoot is true, and
    // returns the binding for the new tree.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching give a detached root whose layout params come from no
    // parent.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    // Wraps an activity_register tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id chooses the binding class that bind creates.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
