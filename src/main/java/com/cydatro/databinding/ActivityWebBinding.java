/*
 * Holds the five views of activity_web as final fields and offers static ways to get an instance:
 * inflate builds the layout through the data binding library, while bind wraps a view already
 * inflated. Each overload without a component forwards to its deprecated twin with
 * DataBindingUtil's default component, so every path ends in inflateInternal or the base bind with
 * R.layout.activity_web.
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of the web screens: the page container with its title toolbar, and the back and clean-
 * cookies buttons over it.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCleanCookies;

  @NonNull
  public final FloatingActionButton faBtnBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout vgRoot;

  /**
   * Only subclasses build this; the views arrive already found and cast, and _localFieldCount goes
   * straight to the base.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCleanCookies, FloatingActionButton faBtnBack, TextView title, Toolbar toolbar,
      FrameLayout vgRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCleanCookies = btnCleanCookies;
    this.faBtnBack = faBtnBack;
    this.title = title;
    this.toolbar = toolbar;
    this.vgRoot = vgRoot;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new views are added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root element's XML layout parameters have no container to be built
    // against, and nothing is attached.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_web layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding for activity_web, which the layout id
    // passed here selects.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
