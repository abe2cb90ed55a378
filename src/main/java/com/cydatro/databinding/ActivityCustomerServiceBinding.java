/*
 * Holds typed references to the views of the customer-service layout, including the QQ, WeChat and
 * GZH rows with their copy labels, a QR-code container with a save label, and a toolbar. It also
 * offers static inflate and bind factories. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated Object-typed overloads, and those call
 * inflateInternal or bind with R.layout.activity_customer_service. The class declares no bindable
 * variable, so callers use it only to reach the views.
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;

public abstract class ActivityCustomerServiceBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerQrcode;

  @NonNull
  public final ImageView ivQQ;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final ImageView ivWeChatGZH;

  @NonNull
  public final ConstraintLayout layoutQQ;

  @NonNull
  public final ConstraintLayout layoutWeChat;

  @NonNull
  public final ConstraintLayout layoutWeChatGZH;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCopyGZH;

  @NonNull
  public final TextView tvCopyQQ;

  @NonNull
  public final TextView tvCopyWeChat;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvWeChat;

  @NonNull
  public final TextView tvWeChatGZH;

  /**
   * Called by the concrete subclass with the views it has already located; each reference is final
   * and set once. _localFieldCount sizes the base class's table of observable registrations.
   */
  protected ActivityCustomerServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout containerQrcode, ImageView ivQQ, ImageView ivQrcode,
      ImageView ivWeChat, ImageView ivWeChatGZH, ConstraintLayout layoutQQ,
      ConstraintLayout layoutWeChat, ConstraintLayout layoutWeChatGZH, Toolbar toolbar,
      TextView tvCopyGZH, TextView tvCopyQQ, TextView tvCopyWeChat, TextView tvQQ, TextView tvSave,
      TextView tvWeChat, TextView tvWeChatGZH) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerQrcode = containerQrcode;
    this.ivQQ = ivQQ;
    this.ivQrcode = ivQrcode;
    this.ivWeChat = ivWeChat;
    this.ivWeChatGZH = ivWeChatGZH;
    this.layoutQQ = layoutQQ;
    this.layoutWeChat = layoutWeChat;
    this.layoutWeChatGZH = layoutWeChatGZH;
    this.toolbar = toolbar;
    this.tvCopyGZH = tvCopyGZH;
    this.tvCopyQQ = tvCopyQQ;
    this.tvCopyWeChat = tvCopyWeChat;
    this.tvQQ = tvQQ;
    this.tvSave = tvSave;
    this.tvWeChat = tvWeChat;
    this.tvWeChatGZH = tvWeChatGZH;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which is the same as a null root with attachToRoot set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates this specific layout and returns its binding, cast to this type.
    return ViewDataBinding.<ActivityCustomerServiceBinding>inflateInternal(inflater, R.layout.activity_customer_service, null, false, component);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root only supplies layout parameters unless attachToRoot is true, in which case the
    // inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerServiceBinding>inflateInternal(inflater, R.layout.activity_customer_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityCustomerServiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for the given layout id, and the result
    // is cast to this type.
    return (ActivityCustomerServiceBinding)bind(component, view, R.layout.activity_customer_service);
  }
}
