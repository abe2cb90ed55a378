/*
 * Gives typed, final references to the views of the fragment_user layout, plus the static entry
 * points that create or attach them. Every inflate and bind overload ends in ViewDataBinding,
 * either inflateInternal or bind, with R.layout.fragment_user. The concrete subclass that comes
 * back fills the fields through the protected constructor. The class declares no bindable
 * variable, so callers set text, listeners and visibility directly through the fields. Fields are
 * assigned once at construction and never replaced, so a held reference stays valid for the life
 * of the binding.
 */
package com.cydatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.cydatro.R;

/**
 * Callers get instances from inflate or bind and hold them through this abstract type without
 * naming the concrete subclass.
 */
public abstract class FragmentUserBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnInvite;

    /**
     * Typed as plain View, so only View methods are reachable without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivAgent;

    @NonNull
    public final ImageView ivArc;

    @NonNull
    public final ImageView ivDistribution;

    @NonNull
    public final ImageView ivFace;

    @NonNull
    public final ImageView ivFans;

    @NonNull
    public final ImageView ivKefu;

    @NonNull
    public final ImageView ivMessage;

    @NonNull
    public final ImageView ivPoint;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final ImageView ivShareCode;

    @NonNull
    public final ImageView ivShareWriting;

    @NonNull
    public final ConstraintLayout layoutAgent;

    @NonNull
    public final ConstraintLayout layoutCommission;

    @NonNull
    public final ConstraintLayout layoutDistribution;

    @NonNull
    public final ConstraintLayout layoutDistributionCenter;

    @NonNull
    public final ConstraintLayout layoutFans;

    @NonNull
    public final LinearLayout layoutInvCode;

    @NonNull
    public final GridLayout layoutJGG;

    @NonNull
    public final ConstraintLayout layoutOrder;

    @NonNull
    public final LinearLayout layoutOrderAll;

    @NonNull
    public final LinearLayout layoutPullOrder;

    @NonNull
    public final LinearLayout layoutRemind;

    /**
     * The one field whose type comes from the tkrefreshlayout package rather than from Android or
     * AndroidX.
     */
    @NonNull
    public final TwinklingRefreshLayout layoutTwinklingRefresh;

    @NonNull
    public final ConstraintLayout layoutUser;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final TextView tvAccountCommission;

    @NonNull
    public final TextView tvAgent;

    @NonNull
    public final TextView tvCommissionOnWay;

    @NonNull
    public final TextView tvCommissionTotal;

    @NonNull
    public final TextView tvCommissionTotal2;

    @NonNull
    public final TextView tvCommissionWeek;

    @NonNull
    public final TextView tvDistribution;

    @NonNull
    public final TextView tvFans;

    @NonNull
    public final TextView tvIdentity;

    @NonNull
    public final TextView tvInvCode;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvMyOrder;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvOrder;

    @NonNull
    public final TextView tvOrderAll;

    @NonNull
    public final TextView tvOrderInvalid;

    @NonNull
    public final TextView tvOrderPayment;

    @NonNull
    public final TextView tvOrderSettlement;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvUserCommission;

    @NonNull
    public final LinearLayout vgCommissionOnWay;

    @NonNull
    public final LinearLayout vgCommissionTotal;

    @NonNull
    public final LinearLayout vgCommissionWeek;

    /**
     * Arguments must arrive in exactly this order, because the subclass passes views by position.
     * Two swapped views of the same type would compile and silently land in each other's fields.
     * _localFieldCount sizes ViewDataBinding's table of observed fields, and _bindingComponent may
     * be null when no component is set.
     */
    protected FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton btnInvite, View divider, ImageView ivAgent, ImageView ivArc,
        ImageView ivDistribution, ImageView ivFace, ImageView ivFans, ImageView ivKefu,
        ImageView ivMessage, ImageView ivPoint, ImageView ivSetting, ImageView ivShareCode,
        ImageView ivShareWriting, ConstraintLayout layoutAgent, ConstraintLayout layoutCommission,
        ConstraintLayout layoutDistribution, ConstraintLayout layoutDistributionCenter,
        ConstraintLayout layoutFans, LinearLayout layoutInvCode, GridLayout layoutJGG,
        ConstraintLayout layoutOrder, LinearLayout layoutOrderAll, LinearLayout layoutPullOrder,
        LinearLayout layoutRemind, TwinklingRefreshLayout layoutTwinklingRefresh,
        ConstraintLayout layoutUser, NestedScrollView scrollView, ConstraintLayout toolbar,
        TextView tvAccountCommission, TextView tvAgent, TextView tvCommissionOnWay,
        TextView tvCommissionTotal, TextView tvCommissionTotal2, TextView tvCommissionWeek,
        TextView tvDistribution, TextView tvFans, TextView tvIdentity, TextView tvInvCode,
        TextView tvLevel, TextView tvMyOrder, TextView tvNickName, TextView tvOrder,
        TextView tvOrderAll, TextView tvOrderInvalid, TextView tvOrderPayment,
        TextView tvOrderSettlement, TextView tvTips, TextView tvUserCommission,
        LinearLayout vgCommissionOnWay, LinearLayout vgCommissionTotal,
        LinearLayout vgCommissionWeek) {
        super(_bindingComponent, _root, _localFieldCount);
        // Plain stores with no validation, so the order among these assignments has no effect.
        this.btnInvite = btnInvite;
        this.divider = divider;
        this.ivAgent = ivAgent;
        this.ivArc = ivArc;
        this.ivDistribution = ivDistribution;
        this.ivFace = ivFace;
        this.ivFans = ivFans;
        this.ivKefu = ivKefu;
        this.ivMessage = ivMessage;
        this.ivPoint = ivPoint;
        this.ivSetting = ivSetting;
        this.ivShareCode = ivShareCode;
        this.ivShareWriting = ivShareWriting;
        this.layoutAgent = layoutAgent;
        this.layoutCommission = layoutCommission;
        this.layoutDistribution = layoutDistribution;
        this.layoutDistributionCenter = layoutDistributionCenter;
        this.layoutFans = layoutFans;
        this.layoutInvCode = layoutInvCode;
        this.layoutJGG = layoutJGG;
        this.layoutOrder = layoutOrder;
        this.layoutOrderAll = layoutOrderAll;
        this.layoutPullOrder = layoutPullOrder;
        this.layoutRemind = layoutRemind;
        this.layoutTwinklingRefresh = layoutTwinklingRefresh;
        this.layoutUser = layoutUser;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.tvAccountCommission = tvAccountCommission;
        this.tvAgent = tvAgent;
        this.tvCommissionOnWay = tvCommissionOnWay;
        this.tvCommissionTotal = tvCommissionTotal;
        this.tvCommissionTotal2 = tvCommissionTotal2;
        this.tvCommissionWeek = tvCommissionWeek;
        this.tvDistribution = tvDistribution;
        this.tvFans = tvFans;
        this.tvIdentity = tvIdentity;
        this.tvInvCode = tvInvCode;
        this.tvLevel = tvLevel;
        this.tvMyOrder = tvMyOrder;
        this.tvNickName = tvNickName;
        this.tvOrder = tvOrder;
        this.tvOrderAll = tvOrderAll;
        this.tvOrderInvalid = tvOrderInvalid;
        this.tvOrderPayment = tvOrderPayment;
        this.tvOrderSettlement = tvOrderSettlement;
        this.tvTips = tvTips;
        this.tvUserCommission = tvUserCommission;
        this.vgCommissionOnWay = vgCommissionOnWay;
        this.vgCommissionTotal = vgCommissionTotal;
        this.vgCommissionWeek = vgCommissionWeek;
    }

    /**
     * Uses the process-wide default component from DataBindingUtil. With attachToRoot true the new
     * view is added to root. Whenever root is non-null, the new root view also gets LayoutParams
     * generated by root.
     */
    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the component explicitly and returns whatever inflateInternal builds for
     * R.layout.fragment_user, typed through the type argument.
     */
    @NonNull
    @Deprecated
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the layout's outer layout_ attributes are
     * not turned into LayoutParams until the caller adds the view to a parent.
     */
    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, null, false, component);
    }

    /**
     * Binds a hierarchy already inflated from fragment_user instead of creating a new one; view is
     * expected to be that layout's root.
     */
    public static FragmentUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentUserBinding)bind(component, view, R.layout.fragment_user);
    }
}
