/*
 * Holds the toolbar and root frame of the web-auth layout and offers static ways to obtain a
 * binding for it. The non-deprecated inflate and bind calls add the default component and delegate
 * to overloads that use R.layout.activity_web_auth. No variables are declared, so the binding
 * exposes views only.
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;

public abstract class ActivityWebAuthBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout vgRoot;

  /**
   * Both views are stored as given, and the local field count goes to the parent unchanged.
   */
  protected ActivityWebAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, FrameLayout vgRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.vgRoot = vgRoot;
  }

  @NonNull
  public static ActivityWebAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebAuthBinding>inflateInternal(inflater, R.layout.activity_web_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching: the caller must place the returned root itself.
    return ViewDataBinding.<ActivityWebAuthBinding>inflateInternal(inflater, R.layout.activity_web_auth, null, false, component);
  }

  public static ActivityWebAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from this layout, which the cast to this type relies on.
    return (ActivityWebAuthBinding)bind(component, view, R.layout.activity_web_auth);
  }
}
