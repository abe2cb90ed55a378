/*
 * Declares the view references and view-model slot for the password-change layout, plus static
 * factories that either inflate R.layout.activity_change_psw or bind an existing view of it. A
 * subclass supplies setViewModel and the binding logic. Callers obtain an instance through inflate
 * or bind, then set the view model so the views can be bound to it.
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;
import com.cydatro.common.widget.ClearEditText;
import com.cydatro.ui.user.setting.ChangePswViewModel;

public abstract class ActivityChangePswBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ClearEditText edtAgainPsw;

  @NonNull
  public final ClearEditText edtNewPsw;

  @NonNull
  public final ClearEditText edtOldPsw;

  @NonNull
  public final ImageView ivAgainPsw;

  @NonNull
  public final ImageView ivNewPsw;

  @NonNull
  public final ImageView ivOldPsw;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ChangePswViewModel mViewModel;

  /**
   * Views are passed in already located by the subclass. _localFieldCount is how many observable
   * fields the subclass may register.
   */
  protected ActivityChangePswBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, ClearEditText edtAgainPsw, ClearEditText edtNewPsw,
      ClearEditText edtOldPsw, ImageView ivAgainPsw, ImageView ivNewPsw, ImageView ivOldPsw,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.edtAgainPsw = edtAgainPsw;
    this.edtNewPsw = edtNewPsw;
    this.edtOldPsw = edtOldPsw;
    this.ivAgainPsw = ivAgainPsw;
    this.ivNewPsw = ivNewPsw;
    this.ivOldPsw = ivOldPsw;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ChangePswViewModel viewModel);

  @Nullable
  public ChangePswViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. The root supplies layout parameters, and the view is
   * attached to it only when attachToRoot is true.
   */
  @NonNull
  public static ActivityChangePswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePswBinding>inflateInternal(inflater, R.layout.activity_change_psw, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached to any view group.
   */
  @NonNull
  public static ActivityChangePswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePswBinding>inflateInternal(inflater, R.layout.activity_change_psw, null, false, component);
  }

  /**
   * Binds an already inflated view of activity_change_psw using the default binding component.
   */
  public static ActivityChangePswBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePswBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChangePswBinding)bind(component, view, R.layout.activity_change_psw);
  }
}
