/*
 * Declares typed references to eighteen views of activity_binding_register, plus a bindable
 * BindingRegisterViewModel slot. The views are two buttons, three ClearEditText inputs, three
 * image views, a toolbar, a frame container, an inviter ConstraintLayout and seven text views.
 * Every inflate and bind overload resolves to ViewDataBinding's inflateInternal or bind with this
 * layout id, using DataBindingUtil's default component unless one is passed. Nothing here assigns
 * mViewModel; a subclass implements setViewModel, and getViewModel only reads the field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;
import com.cydatro.common.widget.ClearEditText;
import com.cydatro.ui.user.signin.BindingRegisterViewModel;

/**
 * Abstract, so callers get instances from the static inflate and bind methods, which cast the
 * library's result to this type.
 */
public abstract class ActivityBindingRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFinish;

  @NonNull
  public final AppCompatButton btnPhoneVerify;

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
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPsw;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvBinding;

  @NonNull
  public final TextView tvInvCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvReplace;

  @NonNull
  public final TextView tvTips;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected BindingRegisterViewModel mViewModel;

  /**
   * Each view parameter is stored in the field of the same name. _localFieldCount goes to the base
   * class as the number of observable slots a subclass registers.
   */
  protected ActivityBindingRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnFinish, AppCompatButton btnPhoneVerify,
      FrameLayout container, ConstraintLayout containerInviter, ClearEditText edtPhone,
      ClearEditText edtPhoneVerify, ClearEditText edtPsw, ImageView ivFace, ImageView ivImg,
      ImageView ivPsw, Toolbar toolbar, TextView tvAppName, TextView tvBinding, TextView tvInvCode,
      TextView tvName, TextView tvNickName, TextView tvReplace, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.btnPhoneVerify = btnPhoneVerify;
    this.container = container;
    this.containerInviter = containerInviter;
    this.edtPhone = edtPhone;
    this.edtPhoneVerify = edtPhoneVerify;
    this.edtPsw = edtPsw;
    this.ivFace = ivFace;
    this.ivImg = ivImg;
    this.ivPsw = ivPsw;
    this.toolbar = toolbar;
    this.tvAppName = tvAppName;
    this.tvBinding = tvBinding;
    this.tvInvCode = tvInvCode;
    this.tvName = tvName;
    this.tvNickName = tvNickName;
    this.tvReplace = tvReplace;
    this.tvTips = tvTips;
  }

  /**
   * Left to a subclass, since no code in this class writes mViewModel.
   */
  public abstract void setViewModel(@Nullable BindingRegisterViewModel viewModel);

  @Nullable
  public BindingRegisterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static ActivityBindingRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component; inflateInternal inflates
   * R.layout.activity_binding_register and returns the binding for it.
   */
  @NonNull
  @Deprecated
  public static ActivityBindingRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindingRegisterBinding>inflateInternal(inflater, R.layout.activity_binding_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindingRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component; it inflates without any parent, so the caller
   * must add the root view.
   */
  @NonNull
  @Deprecated
  public static ActivityBindingRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindingRegisterBinding>inflateInternal(inflater, R.layout.activity_binding_register, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating a new one. The cast in the overload below assumes
   * the view came from activity_binding_register.
   */
  public static ActivityBindingRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindingRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindingRegisterBinding)bind(component, view, R.layout.activity_binding_register);
  }
}
