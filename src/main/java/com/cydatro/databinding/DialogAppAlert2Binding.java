/*
 * Exposes the complete button, image, content text and title text of the dialog_app_alert2 layout,
 * along with static factory methods for it. Every path ends in inflateInternal or bind with
 * R.layout.dialog_app_alert2, and the overloads without a component argument supply the default
 * one. No bindable variables are declared, so the class offers its views and nothing else.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;

public abstract class DialogAppAlert2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnComplete;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view field is final, so it is set once here and never replaced. The parent receives the
   * local field count unchanged.
   */
  protected DialogAppAlert2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnComplete, ImageView ivImg, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.ivImg = ivImg;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogAppAlert2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and defers to the deprecated overload, which does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAppAlert2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater: the view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<DialogAppAlert2Binding>inflateInternal(inflater, R.layout.dialog_app_alert2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAppAlert2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAppAlert2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root to a container.
    return ViewDataBinding.<DialogAppAlert2Binding>inflateInternal(inflater, R.layout.dialog_app_alert2, null, false, component);
  }

  public static DialogAppAlert2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppAlert2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout for the cast to this type to hold.
    return (DialogAppAlert2Binding)bind(component, view, R.layout.dialog_app_alert2);
  }
}
