/*
 * Holds the view references and the view-model slot for the setting screen's binding, plus the
 * static entry points that create it. inflate builds the activity_setting layout, and bind
 * attaches to an existing view. Both end in ViewDataBinding, which returns the concrete subclass,
 * and that subclass fills every final field through the protected constructor. The overloads
 * without a component forward to the others using DataBindingUtil's default component.
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;
import com.cydatro.ui.user.setting.SettingViewModel;

public abstract class ActivitySettingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivFace;
    @NonNull
    public final ImageView ivPayPoint;
    @NonNull
    public final ImageView ivTaobaoPoint;
    @NonNull
    public final ImageView ivWechatPoint;
    @NonNull
    public final LinearLayout layoutAbout;
    @NonNull
    public final LinearLayout layoutChangePsw;
    @NonNull
    public final LinearLayout layoutFace;
    @NonNull
    public final LinearLayout layoutLogOff;
    @NonNull
    public final LinearLayout layoutNickName;
    @NonNull
    public final LinearLayout layoutPaySetting;
    @NonNull
    public final LinearLayout layoutPolicy;
    @NonNull
    public final LinearLayout layoutTaobao;
    @NonNull
    public final LinearLayout layoutWechat;
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCopyright;
    @NonNull
    public final TextView tvNickName;
    @NonNull
    public final TextView tvPay;
    @NonNull
    public final TextView tvPolicy;
    @NonNull
    public final TextView tvSignout;
    @NonNull
    public final TextView tvTaobao;
    @NonNull
    public final TextView tvWechat;
    @Bindable
    protected SettingViewModel mViewModel;

    /**
     * The subclass passes views taken from its bindings array in exactly this parameter order.
     * _localFieldCount tells the base class how many observable slots to reserve.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivFace
            , ImageView ivPayPoint
            , ImageView ivTaobaoPoint
            , ImageView ivWechatPoint
            , LinearLayout layoutAbout
            , LinearLayout layoutChangePsw
            , LinearLayout layoutFace
            , LinearLayout layoutLogOff
            , LinearLayout layoutNickName
            , LinearLayout layoutPaySetting
            , LinearLayout layoutPolicy
            , LinearLayout layoutTaobao
            , LinearLayout layoutWechat
            , ProgressBar pbLoading
            , Toolbar toolbar
            , TextView tvCopyright
            , TextView tvNickName
            , TextView tvPay
            , TextView tvPolicy
            , TextView tvSignout
            , TextView tvTaobao
            , TextView tvWechat
    ) {
        // The base class must receive the component, root and slot count before the view fields
        // are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFace = ivFace;
        this.ivPayPoint = ivPayPoint;
        this.ivTaobaoPoint = ivTaobaoPoint;
        this.ivWechatPoint = ivWechatPoint;
        this.layoutAbout = layoutAbout;
        this.layoutChangePsw = layoutChangePsw;
        this.layoutFace = layoutFace;
        this.layoutLogOff = layoutLogOff;
        this.layoutNickName = layoutNickName;
        this.layoutPaySetting = layoutPaySetting;
        this.layoutPolicy = layoutPolicy;
        this.layoutTaobao = layoutTaobao;
        this.layoutWechat = layoutWechat;
        this.pbLoading = pbLoading;
        this.toolbar = toolbar;
        this.tvCopyright = tvCopyright;
        this.tvNickName = tvNickName;
        this.tvPay = tvPay;
        this.tvPolicy = tvPolicy;
        this.tvSignout = tvSignout;
        this.tvTaobao = tvTaobao;
        this.tvWechat = tvWechat;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind so the views pick
     * up its values.
     */
    public abstract void setViewModel(@Nullable com.cydatro.ui.user.setting.SettingViewModel ViewModel);

    /**
     * Returns null until a view model has been set, or after null was set.
     */
    @Nullable
    public com.cydatro.ui.user.setting.SettingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default binding component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false and root is non-null, root only supplies layout parameters
        // and does not receive the inflated view.
        return androidx.databinding.ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the layout is inflated without a parent.
        return androidx.databinding.ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        // Forwards to the two-argument bind with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind resolves the binding for view using the activity_setting layout id, and
        // the cast relies on view having that layout.
        return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
    }
}
