/*
 * Tracks what changed in a 4-bit dirty mask, one bit per observed field, one for a new view model
 * and one for the first pass, which alone attaches the text watchers, and rebinds only the views a
 * set bit touches. View edits flow back through the two InverseBindingListeners into the fields;
 * field changes come in through onFieldChange, set their bit and return true, and the next
 * executeBindings recomputes both texts and both enabled states from the view model.
 */
package com.cydatro.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cydatro.BR;
import com.cydatro.R;
import com.cydatro.ui.user.signin.BindingAccountViewModel;

/**
 * Binds the link-an-account screen to BindingAccountViewModel: phone and SMS code are two-way, the
 * SMS button needs a phone and the bind button needs both.
 */
public class ActivityBindingAccountBindingImpl extends ActivityBindingAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with no expression are listed; the four expression-bound views, slots 1 to 4,
        // are found by their binding tags, and the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.iv_Img, 6);
        sViewsWithIds.put(R.id.tv_Name, 7);
        sViewsWithIds.put(R.id.tv_Register, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtPhoneandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of edtPhone once executeBindings has attached the watcher.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneField.get()
            //         is viewModel.phoneField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(edtPhone);
            BindingAccountViewModel viewModel = mViewModel;
            // With no view model, or no phoneField, the typed text is not stored anywhere.
            if (viewModel != null) {
                ObservableField<String> viewModelPhoneField = viewModel.getPhoneField();
                if (viewModelPhoneField != null) {
                    // Setting the field fires onFieldChange with BR._all, so the next pass writes
                    // the same text back; TextViewBindingAdapter.setText skips unchanged text,
                    // which keeps this from looping.
                    viewModelPhoneField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The same round trip for edtPhoneVerify and phoneVerifyField.
     */
    private InverseBindingListener edtPhoneVerifyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneVerifyField.get()
            //         is viewModel.phoneVerifyField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(edtPhoneVerify);
            BindingAccountViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPhoneVerifyField = viewModel.getPhoneVerifyField();
                if (viewModelPhoneVerifyField != null) {
                    viewModelPhoneVerifyField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityBindingAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root 0, the four bound views 1 to 4, toolbar 5, image 6 and the two texts 7
        // and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBindingAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields this binding registers, at local ids 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.cydatro.common.widget.ClearEditText) bindings[1]
            , (com.cydatro.common.widget.ClearEditText) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags used for slot lookup returns the views' ordinary tags to null.
        this.btnBinding.setTag(null);
        this.btnPhoneVerify.setTag(null);
        this.edtPhone.setTag(null);
        this.edtPhoneVerify.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside every mask in executeBindings, so the first pass sets every view
                // and attaches the watchers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is BR.viewModel; every other id is refused with false.
        if (17 == variableId) {
            setViewModel((com.cydatro.ui.user.signin.BindingAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cydatro.ui.user.signin.BindingAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in masks 0xf, 0xd and 0xe, so a new view model refreshes both texts and
            // both buttons, but not the watchers.
            mDirtyFlags |= 0x4L;
        }
        // Lets observers of this binding see the viewModel change.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is phoneField and 1 is phoneVerifyField, as registered in executeBindings;
        // any other id changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneVerifyField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoneField(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneField, int fieldId) {
        // ObservableField.set reports BR._all, so only that id counts; the true return asks for a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneVerifyField(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneVerifyField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask under the lock lets changes that arrive mid-pass
            // schedule a later pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneField = null;
        java.lang.String viewModelPhoneFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneVerifyField = null;
        java.lang.String viewModelPhoneVerifyFieldGet = null;
        boolean viewModelPhoneFieldNotEmpty = false;
        boolean btnBindingEnabled = false;
        // Read once, so the whole pass uses the same view model even if setViewModel runs
        // meanwhile.
        com.cydatro.ui.user.signin.BindingAccountViewModel viewModel = mViewModel;

        // Any set bit recomputes both values, since btnBinding needs both fields even when only
        // one changed.
        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModel != null) {
                    // read viewModel.phoneField
                    viewModelPhoneField = viewModel.getPhoneField();
                    // read viewModel.phoneVerifyField
                    viewModelPhoneVerifyField = viewModel.getPhoneVerifyField();
                }
                // Registering replaces the listener on whichever field held this local id before;
                // a null field just removes it.
                updateRegistration(0, viewModelPhoneField);
                updateRegistration(1, viewModelPhoneVerifyField);
                if (viewModelPhoneField != null) {
                    viewModelPhoneFieldGet = viewModelPhoneField.get();
                }
                if (viewModelPhoneVerifyField != null) {
                    viewModelPhoneVerifyFieldGet = viewModelPhoneVerifyField.get();
                }
                // read !TextUtils.isEmpty(viewModel.phoneField.get())
                viewModelPhoneFieldNotEmpty = !TextUtils.isEmpty(viewModelPhoneFieldGet);
                // read !TextUtils.isEmpty(viewModel.phoneField.get()) ? !TextUtils.isEmpty(viewModel.phoneVerifyField.get()) : false
                btnBindingEnabled = ((viewModelPhoneFieldNotEmpty) ? (!TextUtils.isEmpty(viewModelPhoneVerifyFieldGet)) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {
            // With a phone typed and the code empty, btnBinding is disabled; once both hold text
            // it is enabled, and a null view model leaves both fields null and it disabled.
            this.btnBinding.setEnabled(btnBindingEnabled);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Mask 0xd is bits 0x1, 0x4 and 0x8: a change to the code field alone leaves the phone
            // text and the SMS button untouched.
            this.btnPhoneVerify.setEnabled(viewModelPhoneFieldNotEmpty);
            TextViewBindingAdapter.setText(this.edtPhone, viewModelPhoneFieldGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Mask 0xe is bits 0x2, 0x4 and 0x8, so a phone change alone leaves the code text
            // untouched.
            TextViewBindingAdapter.setText(this.edtPhoneVerify, viewModelPhoneVerifyFieldGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached once, on the first pass; the last argument routes every text change to the
            // matching InverseBindingListener.
            TextViewBindingAdapter.setTextWatcher(this.edtPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtPhoneVerify, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtPhoneVerifyandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneField
        flag 1 (0x2L): viewModel.phoneVerifyField
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
