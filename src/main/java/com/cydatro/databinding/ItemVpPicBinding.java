/*
 * Declares the typed view holder for the item_vp_pic layout, exposing its single ImageView as
 * ivImg and one bindable String, mUrl. The static inflate and bind overloads all pass
 * R.layout.item_vp_pic to ViewDataBinding, using DataBindingUtil.getDefaultComponent() when no
 * component is given, and the abstract setUrl leaves to the subclass how a new URL reaches the
 * image.
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;

public abstract class ItemVpPicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @Bindable
  protected String mUrl;

  protected ItemVpPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
  }

  /**
   * Implemented by the subclass; getUrl returns the last value stored, which may be null.
   */
  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  @NonNull
  public static ItemVpPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVpPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemVpPicBinding>inflateInternal(inflater, R.layout.item_vp_pic, null, false, _bindingComponent);
  }

  /**
   * A parent supplies layout params; attachToRoot false leaves attaching the view to the caller.
   */
  @NonNull
  public static ItemVpPicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVpPicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemVpPicBinding>inflateInternal(inflater, R.layout.item_vp_pic, root, attachToRoot, _bindingComponent);
  }

  public static ItemVpPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVpPicBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast expects view to be the root of an item_vp_pic layout.
    return (ItemVpPicBinding)bind(_bindingComponent, view, R.layout.item_vp_pic);
  }
}
