/*
 * Holds typed references to the activity_change_nickname layout's views (a confirm button, a
 * ClearEditText nickname field, a toolbar and two text views), plus the bound
 * ChangeNicknameViewModel. The inflate overloads and bind pass R.layout.activity_change_nickname
 * to ViewDataBinding. Those without a component argument fill in DataBindingUtil's default one. A
 * concrete subclass must implement setViewModel and write mViewModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;
import com.cydatro.common.widget.ClearEditText;
import com.cydatro.ui.user.setting.ChangeNicknameViewModel;

public abstract class ActivityChangeNicknameBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ClearEditText edtNickname;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTips;

  /**
   * Null until a subclass's setViewModel assigns it; getViewModel returns it unchanged.
   */
  @Bindable
  protected ChangeNicknameViewModel mViewModel;

  /**
   * Each view arrives already resolved and is stored once in a final field; _localFieldCount is
   * the subclass's number of observed slots.
   */
  protected ActivityChangeNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, ClearEditText edtNickname, Toolbar toolbar, TextView tvNickName,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.edtNickname = edtNickname;
    this.toolbar = toolbar;
    this.tvNickName = tvNickName;
    this.tvTips = tvTips;
  }

  public abstract void setViewModel(@Nullable ChangeNicknameViewModel viewModel);

  @Nullable
  public ChangeNicknameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeNicknameBinding>inflateInternal(inflater, R.layout.activity_change_nickname, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached tree with no parent layout parameters.
    return ViewDataBinding.<ActivityChangeNicknameBinding>inflateInternal(inflater, R.layout.activity_change_nickname, null, false, component);
  }

  public static ActivityChangeNicknameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeNicknameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from this layout; the cast narrows the
    // inherited ViewDataBinding result.
    return (ActivityChangeNicknameBinding)bind(component, view, R.layout.activity_change_nickname);
  }
}
