/*
 * Declares the views of item_list_message_list as final fields, with two bindable values: a
 * MessageList and a MessageViewModel.OnItemClickListener. Their setters are left to a subclass,
 * and the getters return whatever was stored last. Static factories inflate the layout or attach
 * to an inflated view, all ending in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_list_message_list. The concrete subclass fills the view fields through the
 * protected constructor.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;
import com.cydatro.pojo.MessageList;
import com.cydatro.ui.user.message.MessageViewModel;

public abstract class ItemListMessageListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stored by the subclass's setMessageList and read back unchanged by getMessageList; it is null
   * until one is set.
   */
  @Bindable
  protected MessageList mMessageList;

  /**
   * Stored by setOnItemClickListener; getOnItemClickListener returns the last value, which may be
   * null.
   */
  @Bindable
  protected MessageViewModel.OnItemClickListener mOnItemClickListener;

  /**
   * The view parameters must follow the order the subclass passes them in. Swapping ivImg with
   * ivPoint, or tvContent with tvTitle, would still compile but wire the wrong view.
   */
  protected ItemListMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, ImageView ivPoint, ConstraintLayout layoutRoot, TextView tvContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.ivPoint = ivPoint;
    this.layoutRoot = layoutRoot;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  public abstract void setMessageList(@Nullable MessageList messageList);

  @Nullable
  public MessageList getMessageList() {
    return mMessageList;
  }

  public abstract void setOnItemClickListener(@Nullable MessageViewModel.OnItemClickListener onItemClickListener);

  @Nullable
  public MessageViewModel.OnItemClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  @NonNull
  public static ItemListMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListMessageListBinding>inflateInternal(inflater, R.layout.item_list_message_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListMessageListBinding>inflateInternal(inflater, R.layout.item_list_message_list, null, false, component);
  }

  public static ItemListMessageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListMessageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_list_message_list.
    return (ItemListMessageListBinding)bind(component, view, R.layout.item_list_message_list);
  }
}
