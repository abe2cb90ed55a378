/*
 * Exposes the views of the R.layout.activity_signin_way layout through one typed object and gives
 * static factories to inflate or bind it. It declares no model variable, so it carries views only.
 * The shorter factories pass DataBindingUtil's default component to their deprecated overloads,
 * which call ViewDataBinding.inflateInternal or bind with the layout id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;

public abstract class ActivitySigninWayBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button btnSignin;

  @NonNull
  public final Button btnSigninWx;

  @NonNull
  public final AppCompatCheckBox cbPolicy;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoAccount;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvSigninWx;

  /**
   * Only stores the views passed in; the caller supplies them already cast and in this parameter
   * order, with _localFieldCount being the number of observable fields it watches.
   */
  protected ActivitySigninWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRegister, Button btnSignin, Button btnSigninWx, AppCompatCheckBox cbPolicy,
      ImageView ivLogo, Toolbar toolbar, TextView tvNoAccount, TextView tvPolicy,
      TextView tvSigninWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.btnSignin = btnSignin;
    this.btnSigninWx = btnSigninWx;
    this.cbPolicy = cbPolicy;
    this.ivLogo = ivLogo;
    this.toolbar = toolbar;
    this.tvNoAccount = tvNoAccount;
    this.tvPolicy = tvPolicy;
    this.tvSigninWx = tvSigninWx;
  }

  @NonNull
  public static ActivitySigninWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root supplies only
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySigninWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySigninWayBinding>inflateInternal(inflater, R.layout.activity_signin_way, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySigninWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root view is not attached to
    // anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySigninWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no container layout parameters are applied to the root view.
    return ViewDataBinding.<ActivitySigninWayBinding>inflateInternal(inflater, R.layout.activity_signin_way, null, false, component);
  }

  public static ActivitySigninWayBinding bind(@NonNull View view) {
    // For a view tree already inflated from activity_signin_way, for example one set with
    // setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySigninWayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id giving a binding of this type.
    return (ActivitySigninWayBinding)bind(component, view, R.layout.activity_signin_way);
  }
}
