/*
 * Holds final references to an image view, a root ConstraintLayout and two text views from the
 * layout_user_jiugongge layout, and creates instances by inflating that layout or by binding a
 * view already inflated from it. Overloads without a component argument fetch DataBindingUtil's
 * default component and forward to the deprecated overloads. Those pass the layout resource id to
 * ViewDataBinding's inflateInternal or bind, which builds the concrete subclass.
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;

public abstract class LayoutUserJiugonggeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvHotSell;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass in views that were already looked up, so each field is assigned once here and
   * never changes afterwards.
   */
  protected LayoutUserJiugonggeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, ConstraintLayout layoutRoot, TextView tvHotSell, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.layoutRoot = layoutRoot;
    this.tvHotSell = tvHotSell;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutUserJiugonggeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUserJiugonggeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the new tree is added to root; otherwise root
    // only supplies layout parameters.
    return ViewDataBinding.<LayoutUserJiugonggeBinding>inflateInternal(inflater, R.layout.layout_user_jiugongge, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUserJiugonggeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUserJiugonggeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the result detached, with no layout parameters taken from any
    // parent.
    return ViewDataBinding.<LayoutUserJiugonggeBinding>inflateInternal(inflater, R.layout.layout_user_jiugongge, null, false, component);
  }

  public static LayoutUserJiugonggeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUserJiugonggeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding type is built for view, so view should come from
    // layout_user_jiugongge for the cast to hold.
    return (LayoutUserJiugonggeBinding)bind(component, view, R.layout.layout_user_jiugongge);
  }
}
