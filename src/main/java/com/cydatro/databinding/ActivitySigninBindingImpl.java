/*
 * Keeps the three sign-in text boxes and the SigninViewModel's phone, password and verify-code
 * ObservableFields in sync in both directions, and enables the sign-in button only when all three
 * texts are non-empty. Pending work is recorded as bits in mDirtyFlags: onFieldChange sets a
 * field's bit when an observed field reports a change, setViewModel sets the model bit and
 * invalidateAll sets the initial bit, and each path then requests a rebind. executeBindings takes
 * and clears the bits under the lock, re-reads only the affected fields, moves observers with
 * updateRegistration and writes text and enabled state to the views. Three InverseBindingListeners
 * carry user edits from the views back into the fields.
 */
package com.cydatro.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.cydatro.BR;
import com.cydatro.R;

public class ActivitySigninBindingImpl extends ActivitySigninBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slots 5 to 12 are views reached only through
     * their id, while slots 0 to 4 are not listed here and have their tags cleared in the
     * constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.iv_Logo, 6);
        sViewsWithIds.put(R.id.iv_Psw, 7);
        sViewsWithIds.put(R.id.tv_ForgotPsw, 8);
        sViewsWithIds.put(R.id.iv_VerifyCode, 9);
        sViewsWithIds.put(R.id.tv_Register, 10);
        sViewsWithIds.put(R.id.cb_Policy, 11);
        sViewsWithIds.put(R.id.tv_Policy, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtPhoneandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the phone box's text changes and copies that text into viewModel.phoneField.
        // When the model or its field is null nothing is written, so text typed before a model is
        // set is not copied anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneField.get()
            //         is viewModel.phoneField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtPhone);
            // localize variables for thread safety
            // viewModel.phoneField != null
            boolean viewModelPhoneFieldJavaLangObjectNull = false;
            // viewModel
            com.cydatro.ui.user.signin.SigninViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneField
            androidx.databinding.ObservableField<java.lang.String> viewModelPhoneField = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneField = viewModel.getPhoneField();

                viewModelPhoneFieldJavaLangObjectNull = (viewModelPhoneField) != (null);
                if (viewModelPhoneFieldJavaLangObjectNull) {

                    // Setting the field fires its change callback, which sets bit 0x1 and
                    // schedules a rebind; executeBindings then passes the same text to
                    // TextViewBindingAdapter.setText, which returns early on unchanged text and so
                    // does not loop back here.
                    viewModelPhoneField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener edtPswandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern as the phone listener, copying the password box's text into
        // viewModel.passwordField and skipping the write when the model or field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordField.get()
            //         is viewModel.passwordField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtPsw);
            // localize variables for thread safety
            // viewModel.passwordField
            androidx.databinding.ObservableField<java.lang.String> viewModelPasswordField = null;
            // viewModel.passwordField != null
            boolean viewModelPasswordFieldJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.cydatro.ui.user.signin.SigninViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPasswordField = viewModel.getPasswordField();

                viewModelPasswordFieldJavaLangObjectNull = (viewModelPasswordField) != (null);
                if (viewModelPasswordFieldJavaLangObjectNull) {

                    viewModelPasswordField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener edtVerifyCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern again for the verify-code box and viewModel.verifyCodeField.
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCodeField.get()
            //         is viewModel.verifyCodeField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtVerifyCode);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.cydatro.ui.user.signin.SigninViewModel viewModel = mViewModel;
            // viewModel.verifyCodeField != null
            boolean viewModelVerifyCodeFieldJavaLangObjectNull = false;
            // viewModel.verifyCodeField
            androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCodeField = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelVerifyCodeField = viewModel.getVerifyCodeField();

                viewModelVerifyCodeFieldJavaLangObjectNull = (viewModelVerifyCodeField) != (null);
                if (viewModelVerifyCodeFieldJavaLangObjectNull) {

                    viewModelVerifyCodeField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };


    /**
     * mapBindings walks the root view and fills a 13-slot array, one slot per bound or id-bearing
     * view, numbered 0 to 12.
     */
    public ActivitySigninBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySigninBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 matches the registration slots 0, 1 and 2 used by updateRegistration for the three
        // fields. Slot 1 is the phone box, 2 the password box, 3 the verify-code box, 4 the button
        // and 0 the root ConstraintLayout.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
            , (com.cydatro.common.widget.ClearEditText) bindings[1]
            , (com.cydatro.common.widget.ClearEditText) bindings[2]
            , (com.cydatro.common.widget.ClearEditText) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags on the views that were found by tag once they have been mapped into the
        // array.
        this.btnSignin.setTag(null);
        this.edtPhone.setTag(null);
        this.edtPsw.setTag(null);
        this.edtVerifyCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first bind; without it the text watchers would not be installed, because
        // only bit 0x10 reaches the setTextWatcher calls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 falls inside every top-level mask in
                // executeBindings (0x1f, 0x1a, 0x1c, 0x19 and 0x10), so this one bit forces every
                // expression to be recomputed and the watchers to be attached.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the 0x10 set by invalidateAll before
            // its first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the viewModel property id, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false. A non-null variable of another type
        // makes the cast throw ClassCastException.
        if (17 == variableId) {
            setViewModel((com.cydatro.ui.user.signin.SigninViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cydatro.ui.user.signin.SigninViewModel ViewModel) {
        // The model is stored before its bit is set, so the rebind that follows reads the new
        // model. Bit 0x8 lies in masks 0x1f, 0x1a, 0x1c and 0x19, so a new model refreshes all
        // three texts and the button but not the watchers, which need 0x10.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 phone, 1 password, 2 verify
        // code. Returning true tells the base class that the change needs a rebind; unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelVerifyCodeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoneField(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneField, int fieldId) {
        // ObservableField.set reports a whole-object change, which arrives as BR._all; any other
        // property id leaves the flags alone and returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordField(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswordField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is in masks 0x1f and 0x1a, so a password change updates the password
                    // box and the button but leaves the phone and verify-code boxes alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerifyCodeField(androidx.databinding.ObservableField<java.lang.String> ViewModelVerifyCodeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 is in masks 0x1f and 0x1c, so a verify-code change refreshes that
                    // box and the button.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and causes another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneField = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneFieldGetJavaLangObjectNull = false;
        java.lang.String viewModelPhoneFieldGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVerifyCodeFieldGetJavaLangObjectNull = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelPasswordField = null;
        java.lang.String viewModelPasswordFieldGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneFieldGetJavaLangObjectNullAndroidxDatabindingViewDataBindingSafeUnboxViewModelPasswordFieldGetJavaLangObjectNullBooleanFalse = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCodeField = null;
        java.lang.String viewModelVerifyCodeFieldGet = null;
        com.cydatro.ui.user.signin.SigninViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneFieldGetJavaLangObjectNullAndroidxDatabindingViewDataBindingSafeUnboxViewModelPasswordFieldGetJavaLangObjectNullAndroidxDatabindingViewDataBindingSafeUnboxViewModelVerifyCodeFieldGetJavaLangObjectNullBooleanFalse = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordFieldGetJavaLangObjectNull = false;

        // The phone block runs for any of the five low bits because the phone text feeds the
        // button state, which a change to any field or to the model can alter.
        if ((dirtyFlags & 0x1fL) != 0) {


                if (viewModel != null) {
                    // read viewModel.phoneField
                    viewModelPhoneField = viewModel.getPhoneField();
                }
                // Moves the slot 0 observer to the current field, or drops it when the field is
                // null, so a replaced field stops triggering rebinds.
                updateRegistration(0, viewModelPhoneField);


                if (viewModelPhoneField != null) {
                    // read viewModel.phoneField.get()
                    viewModelPhoneFieldGet = viewModelPhoneField.get();
                }


                // read !TextUtils.isEmpty(viewModel.phoneField.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneFieldGetJavaLangObjectNull = !TextUtils.isEmpty(viewModelPhoneFieldGet);
            // Bits 0x100 and 0x80 record whether the phone text is non-empty. They exist only in
            // this local copy and decide whether the password emptiness check below runs,
            // mirroring the short-circuit of the ?: expression.
            if ((dirtyFlags & 0x1fL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneFieldGetJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // 0x1a is password, model or initial; the password text read here is used for the password
        // box further down.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.passwordField
                    viewModelPasswordField = viewModel.getPasswordField();
                }
                updateRegistration(1, viewModelPasswordField);


                if (viewModelPasswordField != null) {
                    // read viewModel.passwordField.get()
                    viewModelPasswordFieldGet = viewModelPasswordField.get();
                }
        }
        // 0x1c is verify code, model or initial; the text read here is used for the verify-code
        // box.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.verifyCodeField
                    viewModelVerifyCodeField = viewModel.getVerifyCodeField();
                }
                updateRegistration(2, viewModelVerifyCodeField);


                if (viewModelVerifyCodeField != null) {
                    // read viewModel.verifyCodeField.get()
                    viewModelVerifyCodeFieldGet = viewModelVerifyCodeField.get();
                }
        }
        // The password emptiness check runs only when the phone text was non-empty; otherwise its
        // flag stays false, and the conditional below discards it anyway. Example: phone "1" and
        // password "" set 0x100 here, leave the password flag false and lead to bit 0x20.
        if ((dirtyFlags & 0x100L) != 0) {
                if (viewModel != null) {
                    // read viewModel.passwordField
                    viewModelPasswordField = viewModel.getPasswordField();
                }
                updateRegistration(1, viewModelPasswordField);


                if (viewModelPasswordField != null) {
                    // read viewModel.passwordField.get()
                    viewModelPasswordFieldGet = viewModelPasswordField.get();
                }


                // read !TextUtils.isEmpty(viewModel.passwordField.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordFieldGetJavaLangObjectNull = !TextUtils.isEmpty(viewModelPasswordFieldGet);
        }

        // The same step one level up: 0x40 when both phone and password are non-empty, otherwise
        // 0x20, and only 0x40 lets the verify code be checked.
        if ((dirtyFlags & 0x1fL) != 0) {

                // read (!TextUtils.isEmpty(viewModel.phoneField.get())) ? (!TextUtils.isEmpty(viewModel.passwordField.get())) : false
                androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneFieldGetJavaLangObjectNullAndroidxDatabindingViewDataBindingSafeUnboxViewModelPasswordFieldGetJavaLangObjectNullBooleanFalse = ((androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneFieldGetJavaLangObjectNull) ? (androidxDatabindingViewDataBindingSafeUnboxViewModelPasswordFieldGetJavaLangObjectNull) : (false));
            if ((dirtyFlags & 0x1fL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneFieldGetJavaLangObjectNullAndroidxDatabindingViewDataBindingSafeUnboxViewModelPasswordFieldGetJavaLangObjectNullBooleanFalse) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Reached only after phone and password both passed, so an empty phone skips this read
        // entirely.
        if ((dirtyFlags & 0x40L) != 0) {


                if (viewModel != null) {
                    // read viewModel.verifyCodeField
                    viewModelVerifyCodeField = viewModel.getVerifyCodeField();
                }
                updateRegistration(2, viewModelVerifyCodeField);


                if (viewModelVerifyCodeField != null) {
                    // read viewModel.verifyCodeField.get()
                    viewModelVerifyCodeFieldGet = viewModelVerifyCodeField.get();
                }


                // read !TextUtils.isEmpty(viewModel.verifyCodeField.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelVerifyCodeFieldGetJavaLangObjectNull = !TextUtils.isEmpty(viewModelVerifyCodeFieldGet);
        }

        // Example: phone "1", password "a" and code "" give true, true, false, so the button is
        // disabled; with code "9" it becomes enabled. With no model every read is null, and
        // TextUtils.isEmpty(null) is true, so the button stays disabled.
        if ((dirtyFlags & 0x1fL) != 0) {

                // read ((!TextUtils.isEmpty(viewModel.phoneField.get())) ? (!TextUtils.isEmpty(viewModel.passwordField.get())) : false) ? (!TextUtils.isEmpty(viewModel.verifyCodeField.get())) : false
                androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneFieldGetJavaLangObjectNullAndroidxDatabindingViewDataBindingSafeUnboxViewModelPasswordFieldGetJavaLangObjectNullAndroidxDatabindingViewDataBindingSafeUnboxViewModelVerifyCodeFieldGetJavaLangObjectNullBooleanFalse = ((androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneFieldGetJavaLangObjectNullAndroidxDatabindingViewDataBindingSafeUnboxViewModelPasswordFieldGetJavaLangObjectNullBooleanFalse) ? (androidxDatabindingViewDataBindingSafeUnboxViewModelVerifyCodeFieldGetJavaLangObjectNull) : (false));
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            this.btnSignin.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneFieldGetJavaLangObjectNullAndroidxDatabindingViewDataBindingSafeUnboxViewModelPasswordFieldGetJavaLangObjectNullAndroidxDatabindingViewDataBindingSafeUnboxViewModelVerifyCodeFieldGetJavaLangObjectNullBooleanFalse);
        }
        // 0x19 is phone, model or initial, so password or verify-code changes alone do not rewrite
        // the phone box.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPhone, viewModelPhoneFieldGet);
        }
        // Watchers are attached on the initial pass, whose bit comes from invalidateAll; each
        // calls the matching listener above when its box's text changes, which closes the
        // view-to-model direction.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPsw, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPswandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtVerifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtVerifyCodeandroidTextAttrChanged);
        }
        // 0x1a is password, model or initial, matching the block that read
        // viewModelPasswordFieldGet.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPsw, viewModelPasswordFieldGet);
        }
        // 0x1c is verify code, model or initial; a null field or model writes null, which clears
        // the box.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtVerifyCode, viewModelVerifyCodeFieldGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneField
        flag 1 (0x2L): viewModel.passwordField
        flag 2 (0x4L): viewModel.verifyCodeField
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): (!TextUtils.isEmpty(viewModel.phoneField.get())) ? (!TextUtils.isEmpty(viewModel.passwordField.get())) : false == false
        flag 6 (0x40L): (!TextUtils.isEmpty(viewModel.phoneField.get())) ? (!TextUtils.isEmpty(viewModel.passwordField.get())) : false == true
        flag 7 (0x80L): !TextUtils.isEmpty(viewModel.phoneField.get()) == false
        flag 8 (0x100L): !TextUtils.isEmpty(viewModel.phoneField.get()) == true
    flag mapping end*/
}
