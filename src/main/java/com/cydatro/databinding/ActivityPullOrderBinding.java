/*
 * Declares typed view references and a PullOrderViewModel variable for the activity_pull_order
 * layout, plus static factories that inflate that layout or bind to a view inflated from it. The
 * seventeen view fields are final and are set once in the constructor, which stores what it is
 * given. The model field is protected and is assigned through the abstract setViewModel, so the
 * subclass decides how a new model leads to view updates. getViewModel returns whatever was last
 * stored. Overloads without a component fall back to DataBindingUtil's default component.
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.cydatro.ui.user.PullOrderViewModel;

public abstract class ActivityPullOrderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextView container;

  /**
   * The concrete binding writes the model's order text into this field and reads the user's edits
   * back out of it.
   */
  @NonNull
  public final ClearEditText edtOrder;

  @NonNull
  public final ImageView ivCorrect;

  @NonNull
  public final ConstraintLayout layoutOrder;

  @NonNull
  public final ConstraintLayout layoutStep;

  @NonNull
  public final LinearLayout layoutSuccess;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvStepOne;

  @NonNull
  public final TextView tvStepTwo;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsOne;

  @NonNull
  public final TextView tvTipsTwo;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View view;

  /**
   * Null until setViewModel is called; the concrete binding then shows no order text and keeps the
   * submit button disabled.
   */
  @Bindable
  protected PullOrderViewModel mViewModel;

  /**
   * Arguments arrive in the order of the fields above and are stored one to one, so the subclass
   * must pass them in that exact order.
   */
  protected ActivityPullOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnConfirm, AppCompatButton btnSubmit, TextView container,
      ClearEditText edtOrder, ImageView ivCorrect, ConstraintLayout layoutOrder,
      ConstraintLayout layoutStep, LinearLayout layoutSuccess, Toolbar toolbar, TextView tvAuth,
      TextView tvOrderNum, TextView tvStepOne, TextView tvStepTwo, TextView tvTips,
      TextView tvTipsOne, TextView tvTipsTwo, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnSubmit = btnSubmit;
    this.container = container;
    this.edtOrder = edtOrder;
    this.ivCorrect = ivCorrect;
    this.layoutOrder = layoutOrder;
    this.layoutStep = layoutStep;
    this.layoutSuccess = layoutSuccess;
    this.toolbar = toolbar;
    this.tvAuth = tvAuth;
    this.tvOrderNum = tvOrderNum;
    this.tvStepOne = tvStepOne;
    this.tvStepTwo = tvStepTwo;
    this.tvTips = tvTips;
    this.tvTipsOne = tvTipsOne;
    this.tvTipsTwo = tvTipsTwo;
    this.view = view;
  }

  /**
   * Implementations must store the model in mViewModel, because getViewModel returns that field.
   */
  public abstract void setViewModel(@Nullable PullOrderViewModel viewModel);

  @Nullable
  public PullOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPullOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPullOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, its layout parameters are applied to the inflated root even if
    // attachToRoot is false.
    return ViewDataBinding.<ActivityPullOrderBinding>inflateInternal(inflater, R.layout.activity_pull_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPullOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPullOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a root with no parent; the caller attaches it, for example by passing getRoot() to
    // setContentView.
    return ViewDataBinding.<ActivityPullOrderBinding>inflateInternal(inflater, R.layout.activity_pull_order, null, false, component);
  }

  public static ActivityPullOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPullOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, relying on the view having been inflated from activity_pull_order.
    return (ActivityPullOrderBinding)bind(component, view, R.layout.activity_pull_order);
  }
}
