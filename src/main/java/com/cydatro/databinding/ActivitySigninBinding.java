/*
 * Wraps the views of the R.layout.activity_signin layout and the SigninViewModel they display in
 * one typed object. Each static factory ends in ViewDataBinding.inflateInternal or bind with that
 * layout id, and the shorter forms supply DataBindingUtil's default component. The constructor
 * only stores the view references its subclass passes in. setViewModel is abstract, so the
 * subclass that holds the dirty-flag logic decides how a new model is applied.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;
import com.cydatro.common.widget.ClearEditText;
import com.cydatro.ui.user.signin.SigninViewModel;

public abstract class ActivitySigninBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignin;

  @NonNull
  public final AppCompatCheckBox cbPolicy;

  @NonNull
  public final ClearEditText edtPhone;

  @NonNull
  public final ClearEditText edtPsw;

  @NonNull
  public final ClearEditText edtVerifyCode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPsw;

  @NonNull
  public final ImageView ivVerifyCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvForgotPsw;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvRegister;

  @Bindable
  protected SigninViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches (3 for the sign-in
   * form). The view arguments arrive already cast from the subclass's binding array, so their
   * order must match that call exactly.
   */
  protected ActivitySigninBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignin, AppCompatCheckBox cbPolicy, ClearEditText edtPhone, ClearEditText edtPsw,
      ClearEditText edtVerifyCode, ImageView ivLogo, ImageView ivPsw, ImageView ivVerifyCode,
      Toolbar toolbar, TextView tvForgotPsw, TextView tvPolicy, TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignin = btnSignin;
    this.cbPolicy = cbPolicy;
    this.edtPhone = edtPhone;
    this.edtPsw = edtPsw;
    this.edtVerifyCode = edtVerifyCode;
    this.ivLogo = ivLogo;
    this.ivPsw = ivPsw;
    this.ivVerifyCode = ivVerifyCode;
    this.toolbar = toolbar;
    this.tvForgotPsw = tvForgotPsw;
    this.tvPolicy = tvPolicy;
    this.tvRegister = tvRegister;
  }

  /**
   * Implementations store the model and schedule a rebind; passing null leaves the views bound to
   * no model.
   */
  public abstract void setViewModel(@Nullable SigninViewModel viewModel);

  @Nullable
  public SigninViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot keeps the LayoutInflater meaning: when true, the inflated tree is added to root
    // and root supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySigninBinding>inflateInternal(inflater, R.layout.activity_signin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied and the caller must
    // attach the returned root view itself.
    return ViewDataBinding.<ActivitySigninBinding>inflateInternal(inflater, R.layout.activity_signin, null, false, component);
  }

  public static ActivitySigninBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySigninBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view tree already inflated from activity_signin; the cast relies on the layout id
    // producing a binding of this type.
    return (ActivitySigninBinding)bind(component, view, R.layout.activity_signin);
  }
}
