/*
 * Exposes the close button, copy button, content image, tvQQ and tvTips of the dialog_join_qq
 * layout, with static factory methods that build a binding for it. The inflate and bind overloads
 * without a component add the default one and end in inflateInternal or bind with
 * R.layout.dialog_join_qq. No bindable variables exist, so the binding provides views only.
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;

public abstract class DialogJoinQqBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvTips;

  /**
   * All five views are stored once in final fields. btnClose is an ImageButton, while btnCopy is a
   * plain Button.
   */
  protected DialogJoinQqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClose, Button btnCopy, ImageView ivContent, TextView tvQQ, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnCopy = btnCopy;
    this.ivContent = ivContent;
    this.tvQQ = tvQQ;
    this.tvTips = tvTips;
  }

  @NonNull
  public static DialogJoinQqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the deprecated overload, which does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogJoinQqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is the parent only when attachToRoot is true. Otherwise it just supplies layout params
    // for the inflated view.
    return ViewDataBinding.<DialogJoinQqBinding>inflateInternal(inflater, R.layout.dialog_join_qq, root, attachToRoot, component);
  }

  @NonNull
  public static DialogJoinQqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogJoinQqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<DialogJoinQqBinding>inflateInternal(inflater, R.layout.dialog_join_qq, null, false, component);
  }

  public static DialogJoinQqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogJoinQqBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from this layout for the cast to this type to hold.
    return (DialogJoinQqBinding)bind(component, view, R.layout.dialog_join_qq);
  }
}
