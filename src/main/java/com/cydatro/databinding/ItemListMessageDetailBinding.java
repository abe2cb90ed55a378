/*
 * Declares the views of a message list row, plus a bindable MessageDetail and a click listener
 * whose type is nested in MessageDetailViewModel. The views are ivPoint, tvTitle, tvContent,
 * tvDate and a RelativeLayout root. The setters are abstract, and the getters return the protected
 * fields, giving null until a setter runs. The static methods inflate or bind the
 * item_list_message_detail layout through ViewDataBinding, using DataBindingUtil's default
 * component unless one is given.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;
import com.cydatro.pojo.MessageDetail;
import com.cydatro.ui.user.message.MessageDetailViewModel;

public abstract class ItemListMessageDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected MessageDetail mMessageDetail;

  /**
   * The listener type is nested in the view model class, unlike the goods and category cells,
   * which use interfaces from common.interfaces.
   */
  @Bindable
  protected MessageDetailViewModel.OnItemClickListener mOnItemClickListener;

  /**
   * Receives the views already found in the inflated layout and stores each one in its final
   * field.
   */
  protected ItemListMessageDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPoint, RelativeLayout layoutRoot, TextView tvContent,
      TextView tvDate, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPoint = ivPoint;
    this.layoutRoot = layoutRoot;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which is expected to schedule the view update.
   */
  public abstract void setMessageDetail(@Nullable MessageDetail messageDetail);

  @Nullable
  public MessageDetail getMessageDetail() {
    return mMessageDetail;
  }

  public abstract void setOnItemClickListener(@Nullable MessageDetailViewModel.OnItemClickListener onItemClickListener);

  @Nullable
  public MessageDetailViewModel.OnItemClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  @NonNull
  public static ItemListMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that registered binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view.
    return ViewDataBinding.<ItemListMessageDetailBinding>inflateInternal(inflater, R.layout.item_list_message_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied.
    return ViewDataBinding.<ItemListMessageDetailBinding>inflateInternal(inflater, R.layout.item_list_message_detail, null, false, component);
  }

  public static ItemListMessageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListMessageDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_list_message_detail for the cast of the returned binding
    // to hold.
    return (ItemListMessageDetailBinding)bind(component, view, R.layout.item_list_message_detail);
  }
}
