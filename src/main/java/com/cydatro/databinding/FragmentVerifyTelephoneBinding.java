/*
 * Gives typed references to the five views of fragment_verify_telephone and holds the
 * VerifyTelephoneViewModel bound to them as mVm. The views are fixed at construction. The model is
 * replaced through setVm, which the subclass implements so that a change also schedules a refresh,
 * and getVm reads back the last value. The inflate and bind overloads pass
 * R.layout.fragment_verify_telephone to ViewDataBinding in the same way as FragmentUserBinding.
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;
import com.cydatro.common.widget.ClearEditText;
import com.cydatro.ui.user.setting.VerifyTelephoneViewModel;

public abstract class FragmentVerifyTelephoneBinding extends ViewDataBinding {

    @NonNull
    public final Button btnFinish;

    @NonNull
    public final AppCompatButton btnRequestSMSCode;

    @NonNull
    public final ClearEditText edtSMSCode;

    @NonNull
    public final TextView tvTelephone;

    @NonNull
    public final TextView tvTips;

    /**
     * Protected so the subclass's setVm can write it; null until a model is set.
     */
    @Bindable
    protected VerifyTelephoneViewModel mVm;

    /**
     * Views are taken by position, so argument order must match the subclass's call.
     * _localFieldCount is the number of observed-field slots the subclass uses.
     */
    protected FragmentVerifyTelephoneBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnFinish, AppCompatButton btnRequestSMSCode,
        ClearEditText edtSMSCode, TextView tvTelephone, TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFinish = btnFinish;
        this.btnRequestSMSCode = btnRequestSMSCode;
        this.edtSMSCode = edtSMSCode;
        this.tvTelephone = tvTelephone;
        this.tvTips = tvTips;
    }

    /**
     * Abstract so the implementation can mark the binding dirty and request a rebind along with
     * storing the model.
     */
    public abstract void setVm(@Nullable VerifyTelephoneViewModel vm);

    @Nullable
    public VerifyTelephoneViewModel getVm() {
        // Returns the stored model, or null before any setVm call.
        return mVm;
    }

    /**
     * Same delegation as FragmentUserBinding: the default component plus
     * R.layout.fragment_verify_telephone.
     */
    @NonNull
    public static FragmentVerifyTelephoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVerifyTelephoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentVerifyTelephoneBinding>inflateInternal(inflater, R.layout.fragment_verify_telephone, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentVerifyTelephoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVerifyTelephoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentVerifyTelephoneBinding>inflateInternal(inflater, R.layout.fragment_verify_telephone, null, false, component);
    }

    /**
     * Binds an already inflated fragment_verify_telephone hierarchy instead of inflating a new
     * one.
     */
    public static FragmentVerifyTelephoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVerifyTelephoneBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FragmentVerifyTelephoneBinding)bind(component, view, R.layout.fragment_verify_telephone);
    }
}
