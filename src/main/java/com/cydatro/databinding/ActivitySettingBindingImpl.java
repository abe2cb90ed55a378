/*
 * Binds the settings screen to a SettingViewModel: a nickname text plus three ObservableBoolean
 * fields, each shown as a status label and indicator images. setViewModel and the four onChange
 * handlers only OR bits into mDirtyFlags. executeBindings takes those bits under the lock and
 * reruns just the blocks whose masks they touch. Each block registers listeners on whatever
 * observables the view model currently returns and then writes to the views. Every block mask
 * joins its own field bit with 0x10 (view model replaced) and 0x20 (full invalidate).
 */
package com.cydatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 10 to 24 are views reached by id. Slots 1 to 9 hold the tagged views that receive
     * bound values, and slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.layout_Face, 11);
        sViewsWithIds.put(R.id.iv_Face, 12);
        sViewsWithIds.put(R.id.pb_Loading, 13);
        sViewsWithIds.put(R.id.layout_NickName, 14);
        sViewsWithIds.put(R.id.layout_ChangePsw, 15);
        sViewsWithIds.put(R.id.layout_PaySetting, 16);
        sViewsWithIds.put(R.id.layout_Taobao, 17);
        sViewsWithIds.put(R.id.layout_Wechat, 18);
        sViewsWithIds.put(R.id.layout_Policy, 19);
        sViewsWithIds.put(R.id.tv_Policy, 20);
        sViewsWithIds.put(R.id.layout_LogOff, 21);
        sViewsWithIds.put(R.id.layout_About, 22);
        sViewsWithIds.put(R.id.tv_Signout, 23);
        sViewsWithIds.put(R.id.tv_Copyright, 24);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The images in slots 6 and 9 take the visibility computed from taobaoField and wechatField,
     * but they are not exposed as public fields.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView9;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 covers slots 0 through 24, the highest index being 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves observable slots 0 to 3 for payField, taobaoField, wechatField and
        // nicknameField, matching both onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 4
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.ProgressBar) bindings[13]
                , (androidx.appcompat.widget.Toolbar) bindings[10]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
        );
        // Tags are cleared on each view that was found by tag rather than by id.
        this.ivPayPoint.setTag(null);
        this.ivTaobaoPoint.setTag(null);
        this.ivWechatPoint.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvNickName.setTag(null);
        this.tvPay.setTag(null);
        this.tvTaobao.setTag(null);
        this.tvWechat.setTag(null);
        setRootTag(root);
        // Runs a first full pass so every bound view gets a value even before a view model is set.
        invalidateAll();
    }

    /**
     * Setting 0x20 alone reaches every block, because each mask in executeBindings (0x31, 0x32,
     * 0x34, 0x38) includes that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 17, the id setViewModel announces. Other ids return false and
     * change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((com.cydatro.ui.user.setting.SettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cydatro.ui.user.setting.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 is in all four block masks, so replacing the view model rereads and
            // re-registers every field.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Slots 0 to 3 match the order used by updateRegistration in executeBindings. An unknown slot
     * returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPayField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelTaobaoField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelWechatField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelNicknameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Each of the four handlers sets only its own bit on a whole-object change (field id 0), so
     * one changed field reruns one block. Other field ids return false.
     */
    private boolean onChangeViewModelPayField(androidx.databinding.ObservableBoolean ViewModelPayField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTaobaoField(androidx.databinding.ObservableBoolean ViewModelTaobaoField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWechatField(androidx.databinding.ObservableBoolean ViewModelWechatField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 passes only the 0x38 mask, so a nickname change leaves the three status blocks
     * alone.
     */
    private boolean onChangeViewModelNicknameField(androidx.databinding.ObservableField<java.lang.String> ViewModelNicknameField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying then zeroing under the lock means a change arriving mid-pass sets new bits and
        // schedules another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNicknameFieldGet = null;
        java.lang.String viewModelTaobaoFieldText = null;
        int viewModelPayFieldVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelNicknameField = null;
        com.cydatro.ui.user.setting.SettingViewModel viewModel = mViewModel;
        int viewModelWechatFieldVisibility = 0;
        androidx.databinding.ObservableBoolean viewModelPayField = null;
        boolean viewModelPayFieldGet = false;
        java.lang.String viewModelPayFieldText = null;
        boolean viewModelWechatFieldGet = false;
        java.lang.String viewModelWechatFieldText = null;
        androidx.databinding.ObservableBoolean viewModelWechatField = null;
        boolean viewModelTaobaoFieldGet = false;
        androidx.databinding.ObservableBoolean viewModelTaobaoField = null;
        int viewModelTaobaoFieldVisibility = 0;

        // 0x3f is the union of all six flag bits, so this outer test passes whenever any block
        // below will run.
        if ((dirtyFlags & 0x3fL) != 0) {


            // For example, a payField change leaves dirtyFlags at 0x1. Here 0x1 & 0x31 is nonzero,
            // while the 0x38, 0x34 and 0x32 masks all give zero, so only this block and its
            // matching write run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payField
                        viewModelPayField = viewModel.getPayField();
                    }
                    // Moves listener slot 0 to the current payField, or clears it when the view
                    // model or field is null, so fields from a replaced view model stop triggering
                    // rebinds.
                    updateRegistration(0, viewModelPayField);


                    // A null field leaves the value false. That gives visibility 0 (VISIBLE) and
                    // the second of the two status strings.
                    if (viewModelPayField != null) {
                        // read viewModel.payField.get()
                        viewModelPayFieldGet = viewModelPayField.get();
                    }


                    // read (viewModel.payField) ? (View.GONE) : (View.VISIBLE)
                    viewModelPayFieldVisibility = ((viewModelPayFieldGet) ? (8) : (0));
                // read viewModel.payField ? "已绑定" : "未绑定"
                viewModelPayFieldText = ((viewModelPayFieldGet) ? ("已绑定") : ("未绑定"));
            }
            // Runs for bit 0x8, 0x10 or 0x20. A null view model or nicknameField leaves the text
            // null.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nicknameField
                        viewModelNicknameField = viewModel.getNicknameField();
                    }
                    updateRegistration(3, viewModelNicknameField);


                    if (viewModelNicknameField != null) {
                        // read viewModel.nicknameField.get()
                        viewModelNicknameFieldGet = viewModelNicknameField.get();
                    }
            }
            // Same pattern for wechatField, using bit 0x4 and slot 2: true hides the images with 8
            // and picks the first status string.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wechatField
                        viewModelWechatField = viewModel.getWechatField();
                    }
                    updateRegistration(2, viewModelWechatField);


                    if (viewModelWechatField != null) {
                        // read viewModel.wechatField.get()
                        viewModelWechatFieldGet = viewModelWechatField.get();
                    }


                    // read (viewModel.wechatField) ? (View.GONE) : (View.VISIBLE)
                    viewModelWechatFieldVisibility = ((viewModelWechatFieldGet) ? (8) : (0));
                // read viewModel.wechatField ? "已绑定" : "未绑定"
                viewModelWechatFieldText = ((viewModelWechatFieldGet) ? ("已绑定") : ("未绑定"));
            }
            // Same pattern for taobaoField, using bit 0x2 and observable slot 1.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taobaoField
                        viewModelTaobaoField = viewModel.getTaobaoField();
                    }
                    updateRegistration(1, viewModelTaobaoField);


                    if (viewModelTaobaoField != null) {
                        // read viewModel.taobaoField.get()
                        viewModelTaobaoFieldGet = viewModelTaobaoField.get();
                    }


                    // read (viewModel.taobaoField) ? (View.GONE) : (View.VISIBLE)
                    viewModelTaobaoFieldVisibility = ((viewModelTaobaoFieldGet) ? (8) : (0));
                // read viewModel.taobaoField ? "已绑定" : "未绑定"
                viewModelTaobaoFieldText = ((viewModelTaobaoFieldGet) ? ("已绑定") : ("未绑定"));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // Only ivPayPoint takes payField's visibility; no second image is bound to it, unlike
            // the other two status fields.
            this.ivPayPoint.setVisibility(viewModelPayFieldVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPay, viewModelPayFieldText);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.ivTaobaoPoint.setVisibility(viewModelTaobaoFieldVisibility);
            // One computed visibility drives both ivTaobaoPoint and the slot-6 image, so the two
            // always show or hide together.
            this.mboundView6.setVisibility(viewModelTaobaoFieldVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaobao, viewModelTaobaoFieldText);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.ivWechatPoint.setVisibility(viewModelWechatFieldVisibility);
            // Likewise, ivWechatPoint and the slot-9 image share wechatField's visibility.
            this.mboundView9.setVisibility(viewModelWechatFieldVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWechat, viewModelWechatFieldText);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // A null nickname, from a null view model or field, is passed straight to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, viewModelNicknameFieldGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.payField
        flag 1 (0x2L): viewModel.taobaoField
        flag 2 (0x4L): viewModel.wechatField
        flag 3 (0x8L): viewModel.nicknameField
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
