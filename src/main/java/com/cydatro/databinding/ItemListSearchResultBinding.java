/*
 * Declares the row binding for the search-result layout. It holds the current SearchResult and
 * OnShowMoreClickListener that the layout's expressions read, and leaves their setters to the
 * concrete subclass. The inflate overloads without a component argument fetch DataBindingUtil's
 * default component and forward to the deprecated overloads, which inflate
 * R.layout.item_list_search_result through inflateInternal. bind wraps a view that was already
 * inflated from that layout.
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
import com.cydatro.pojo.SearchResult;
import com.cydatro.ui.search.SearchViewModel;

public abstract class ItemListSearchResultBinding extends ViewDataBinding {
  @Bindable
  protected SearchResult mSearchResult;

  @Bindable
  protected SearchViewModel.OnShowMoreClickListener mOnShowMoreClickListener;

  protected ItemListSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so that the subclass can set its dirty bit and schedule a rebind at the same time as
   * storing the value.
   */
  public abstract void setSearchResult(@Nullable SearchResult searchResult);

  @Nullable
  public SearchResult getSearchResult() {
    return mSearchResult;
  }

  public abstract void setOnShowMoreClickListener(@Nullable SearchViewModel.OnShowMoreClickListener onShowMoreClickListener);

  @Nullable
  public SearchViewModel.OnShowMoreClickListener getOnShowMoreClickListener() {
    return mOnShowMoreClickListener;
  }

  @NonNull
  public static ItemListSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListSearchResultBinding>inflateInternal(inflater, R.layout.item_list_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent's layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListSearchResultBinding>inflateInternal(inflater, R.layout.item_list_search_result, null, false, component);
  }

  public static ItemListSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from item_list_search_result; the shared bind picks the
    // concrete class from that layout id.
    return (ItemListSearchResultBinding)bind(component, view, R.layout.item_list_search_result);
  }
}
