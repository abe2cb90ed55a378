/*
 * Declares the binding for the activity_cancel_logoff layout, holding its button, logo image and
 * note text view as fields. The static inflate and bind methods create or attach the binding
 * through ViewDataBinding, passing the default component when none is given.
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

public abstract class ActivityCancelLogoffBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEnter;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvNote;

  /**
   * _localFieldCount goes to ViewDataBinding; the three views are supplied by the subclass that
   * maps the layout.
   */
  protected ActivityCancelLogoffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEnter, ImageView ivLogo, TextView tvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnter = btnEnter;
    this.ivLogo = ivLogo;
    this.tvNote = tvNote;
  }

  /**
   * Uses DataBindingUtil's default component and otherwise behaves like the four-argument
   * overload.
   */
  @NonNull
  public static ActivityCancelLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancelLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_cancel_logoff into root and returns the binding
    // built for it.
    return ViewDataBinding.<ActivityCancelLogoffBinding>inflateInternal(inflater, R.layout.activity_cancel_logoff, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCancelLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancelLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityCancelLogoffBinding>inflateInternal(inflater, R.layout.activity_cancel_logoff, null, false, component);
  }

  public static ActivityCancelLogoffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancelLogoffBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding class for this layout before the cast.
    return (ActivityCancelLogoffBinding)bind(component, view, R.layout.activity_cancel_logoff);
  }
}
