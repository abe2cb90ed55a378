/*
 * Declares the typed binding for the share-writing layout. It exposes three Buttons, a
 * LinearLayout and three text views, the first of which is an AlignTextView while the other two
 * are TextViews. No variable is bound, so the class only hands these views out. The static inflate
 * and bind overloads resolve R.layout.layout_share_writing and default the component to
 * DataBindingUtil.getDefaultComponent() when none is given.
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;

import me.codeboy.android.aligntextview.AlignTextView;

public abstract class LayoutShareWritingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCopy1;

  @NonNull
  public final Button btnCopy2;

  @NonNull
  public final Button btnCopy3;

  @NonNull
  public final LinearLayout containerPYQ;

  /**
   * Unlike tvWriting2 and tvWriting3, this field is typed as AlignTextView, so code that handles
   * the three together must allow for the different declared type.
   */
  @NonNull
  public final AlignTextView tvWriting1;

  @NonNull
  public final TextView tvWriting2;

  @NonNull
  public final TextView tvWriting3;

  /**
   * Seven views are assigned positionally to same-named fields. Order matters because several of
   * them share a type.
   */
  protected LayoutShareWritingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCopy1, Button btnCopy2, Button btnCopy3, LinearLayout containerPYQ,
      AlignTextView tvWriting1, TextView tvWriting2, TextView tvWriting3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopy1 = btnCopy1;
    this.btnCopy2 = btnCopy2;
    this.btnCopy3 = btnCopy3;
    this.containerPYQ = containerPYQ;
    this.tvWriting1 = tvWriting1;
    this.tvWriting2 = tvWriting2;
    this.tvWriting3 = tvWriting3;
  }

  @NonNull
  public static LayoutShareWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout params.
    return (LayoutShareWritingBinding)inflateInternal(inflater, R.layout.layout_share_writing, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutShareWritingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (LayoutShareWritingBinding)inflateInternal(inflater, R.layout.layout_share_writing, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutShareWritingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareWritingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Resolves the binding for a view inflated from layout_share_writing and casts it to this
    // type.
    return (LayoutShareWritingBinding)bind(bindingComponent, view, R.layout.layout_share_writing);
  }
}
