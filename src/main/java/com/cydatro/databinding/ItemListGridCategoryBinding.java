/*
 * Declares the views and bindable values of a grid cell for a Category: an image, a title and a
 * clickable LinearLayout root. The listener, category and position are held in protected fields.
 * The subclass's setters write these fields and the getters here return them, giving null until a
 * setter runs. The static inflate and bind methods resolve the item_list_grid_category layout
 * through ViewDataBinding; the forms without a component use DataBindingUtil's default one.
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;
import com.cydatro.common.interfaces.OnCategoryItemClickListener;
import com.cydatro.pojo.Category;

public abstract class ItemListGridCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected OnCategoryItemClickListener mOnItemClickListener;

  @Bindable
  protected Category mCategory;

  /**
   * This is a boxed Integer, so null is allowed; the subclass unboxes null to 0 before using it.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Receives views that were already located in the inflated layout, and passes _localFieldCount
   * on to ViewDataBinding unchanged.
   */
  protected ItemListGridCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, LinearLayout layoutRoot, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.layoutRoot = layoutRoot;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which also sets a dirty bit and requests a rebind.
   */
  public abstract void setOnItemClickListener(@Nullable OnCategoryItemClickListener onItemClickListener);

  @Nullable
  public OnCategoryItemClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  public abstract void setCategory(@Nullable Category category);

  @Nullable
  public Category getCategory() {
    return mCategory;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemListGridCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that any binding adapters registered there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListGridCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view itself.
    return ViewDataBinding.<ItemListGridCategoryBinding>inflateInternal(inflater, R.layout.item_list_grid_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListGridCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListGridCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ItemListGridCategoryBinding>inflateInternal(inflater, R.layout.item_list_grid_category, null, false, component);
  }

  public static ItemListGridCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListGridCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_list_grid_category for the cast of the returned binding to
    // hold.
    return (ItemListGridCategoryBinding)bind(component, view, R.layout.item_list_grid_category);
  }
}
