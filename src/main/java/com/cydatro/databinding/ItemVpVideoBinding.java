/*
 * Declares the typed view holder for the item_vp_video layout, exposing its player view as
 * detailPlayer and one bindable Video stored in mUrl. As with the other item layouts, each inflate
 * and bind overload ends in ViewDataBinding with R.layout.item_vp_video, the shorter overloads
 * supplying DataBindingUtil.getDefaultComponent(). setUrl is abstract, so what storing a Video
 * does is up to the subclass; getUrl only returns the field.
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;
import com.cydatro.pojo.Video;
import com.cydatro.ui.detail.MyStandardGSYVideoPlayer;

public abstract class ItemVpVideoBinding extends ViewDataBinding {
  @NonNull
  public final MyStandardGSYVideoPlayer detailPlayer;

  @Bindable
  protected Video mUrl;

  protected ItemVpVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyStandardGSYVideoPlayer detailPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailPlayer = detailPlayer;
  }

  /**
   * Takes a Video, not a String as ItemVpPicBinding.setUrl does, so a caller setting variable 16
   * must pass the type the layout expects.
   */
  public abstract void setUrl(@Nullable Video url);

  @Nullable
  public Video getUrl() {
    return mUrl;
  }

  @NonNull
  public static ItemVpVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVpVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemVpVideoBinding>inflateInternal(inflater, R.layout.item_vp_video, null, false, _bindingComponent);
  }

  @NonNull
  public static ItemVpVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // A parent supplies layout params; attachToRoot false leaves attaching the view to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVpVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemVpVideoBinding>inflateInternal(inflater, R.layout.item_vp_video, root, attachToRoot, _bindingComponent);
  }

  public static ItemVpVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVpVideoBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast expects view to be the root of an item_vp_video layout.
    return (ItemVpVideoBinding)bind(_bindingComponent, view, R.layout.item_vp_video);
  }
}
