/*
 * Holds the fragment container, toolbar and title TextView of the logoff layout, and gives static
 * entry points that either inflate that layout or attach to an existing view. Every inflate
 * overload ends in inflateInternal with R.layout.activity_logoff, and both bind overloads end in
 * the parent's bind with the same layout id. Overloads without a component argument fill it in
 * with DataBindingUtil.getDefaultComponent().
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;

public abstract class ActivityLogoffBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvToolbarTitle;

    /**
     * Subclasses supply the three views already located; the local field count goes straight to
     * the parent.
     */
    protected ActivityLogoffBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout fragmentContainer, Toolbar toolbar, TextView tvToolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @NonNull
    public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityLogoffBinding>inflateInternal(inflater, R.layout.activity_logoff, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent group, the view is inflated unattached, passing null and false.
        return ViewDataBinding.<ActivityLogoffBinding>inflateInternal(inflater, R.layout.activity_logoff, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityLogoffBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLogoffBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast to this type, so view should come from the activity_logoff layout.
        return (ActivityLogoffBinding)bind(bindingComponent, view, R.layout.activity_logoff);
    }
}
