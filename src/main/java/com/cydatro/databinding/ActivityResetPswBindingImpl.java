/*
 * Keeps a reset-password screen's three text boxes (phone, verification code, password) in two-way
 * sync with three ObservableField<String> values on the view model, and enables two buttons based
 * on which of those values are non-empty. Field changes reach onFieldChange, which sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then reads and clears those bits, reads only
 * the values they call for, and pushes text and enabled state to the views. Typing goes the other
 * way: the three inverse listeners write the current text back into the matching field.
 * mDirtyFlags is shared between these paths and is only touched under synchronized(this).
 */
package com.cydatro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cydatro.R;

/**
 * Views are captured once in the constructor; every later update is driven by the bits in
 * mDirtyFlags, which are mapped in the comment at the end of the class.
 */
public class ActivityResetPswBindingImpl extends ActivityResetPswBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views have ids but no binding expressions, so they only get fixed slots 6 to
        // 8 in the bindings array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.iv_Logo, 7);
        sViewsWithIds.put(R.id.iv_Psw, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtPhoneandroidTextAttrChanged = new InverseBindingListener() {
        // Runs whenever edtPhone's text changes, through the watcher attached in executeBindings.
        // Writing PhoneField triggers onFieldChange case 0 and a rebind that sets the same text
        // back, and the adapter's setText leaves the view alone when the text is unchanged, so the
        // cycle stops there.
        @Override
        public void onChange() {
            // Inverse of viewModel.PhoneField.get()
            //         is viewModel.PhoneField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(edtPhone);
            // localize variables for thread safety
            // viewModel
            com.cydatro.ui.user.signin.ResetPswViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.PhoneField
            androidx.databinding.ObservableField<java.lang.String> viewModelPhoneField = null;
            // With no view model, or a null PhoneField, the typed text is dropped and nothing is
            // stored.
            if (viewModelJavaLangObjectNull) {
                // viewModel.PhoneField != null
                boolean viewModelPhoneFieldJavaLangObjectNull = false;

                viewModelPhoneField = viewModel.getPhoneField();

                viewModelPhoneFieldJavaLangObjectNull = (viewModelPhoneField) != (null);
                if (viewModelPhoneFieldJavaLangObjectNull) {
                    viewModelPhoneField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener edtPhoneVerifyandroidTextAttrChanged = new InverseBindingListener() {
        // Same round trip as the phone listener, but for edtPhoneVerify and VerifyCodeField, which
        // is registered as local field 2.
        @Override
        public void onChange() {
            // Inverse of viewModel.VerifyCodeField.get()
            //         is viewModel.VerifyCodeField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(edtPhoneVerify);
            // localize variables for thread safety
            // viewModel
            com.cydatro.ui.user.signin.ResetPswViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.VerifyCodeField
            androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCodeField = null;
            if (viewModelJavaLangObjectNull) {
                // viewModel.VerifyCodeField != null
                boolean viewModelVerifyCodeFieldJavaLangObjectNull = false;

                viewModelVerifyCodeField = viewModel.getVerifyCodeField();

                viewModelVerifyCodeFieldJavaLangObjectNull = (viewModelVerifyCodeField) != (null);
                if (viewModelVerifyCodeFieldJavaLangObjectNull) {
                    viewModelVerifyCodeField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener edtPswandroidTextAttrChanged = new InverseBindingListener() {
        // Same round trip for edtPsw and PasswordField, which is registered as local field 1.
        @Override
        public void onChange() {
            // Inverse of viewModel.PasswordField.get()
            //         is viewModel.PasswordField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(edtPsw);
            // localize variables for thread safety
            // viewModel
            com.cydatro.ui.user.signin.ResetPswViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.PasswordField
            androidx.databinding.ObservableField<java.lang.String> viewModelPasswordField = null;
            if (viewModelJavaLangObjectNull) {
                // viewModel.PasswordField != null
                boolean viewModelPasswordFieldJavaLangObjectNull = false;

                viewModelPasswordField = viewModel.getPasswordField();

                viewModelPasswordFieldJavaLangObjectNull = (viewModelPasswordField) != (null);
                if (viewModelPasswordFieldJavaLangObjectNull) {
                    viewModelPasswordField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public ActivityResetPswBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot layout for the 9 entries: 0 is the root ConstraintLayout, 1 to 5 are the bound
        // views, and 6 to 8 are the id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityResetPswBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable local fields: PhoneField (0), PasswordField (1) and
        // VerifyCodeField (2), which match the ids passed to updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.cydatro.common.widget.ClearEditText) bindings[1]
            , (com.cydatro.common.widget.ClearEditText) bindings[2]
            , (com.cydatro.common.widget.ClearEditText) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // The layout's binding tags were only needed by mapBindings to locate these views, so they
        // are cleared here.
        this.btnFinish.setTag(null);
        this.btnPhoneVerify.setTag(null);
        this.edtPhone.setTag(null);
        this.edtPhoneVerify.setTag(null);
        this.edtPsw.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view later.
        setRootTag(root);
        // Schedules the first full binding pass, which also attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any earlier bits with flag 4 alone. Every test in
                // executeBindings uses a mask that contains 0x10 (0x1f, 0x19, 0x1a, 0x1c, or 0x10
                // itself), so this one bit forces every branch to run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 17, so the caller can tell the variable does not
        // belong to this layout. An object of the wrong type for id 17 fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        // 17: id of the viewModel variable
        if (17 == variableId) {
            setViewModel((com.cydatro.ui.user.signin.ResetPswViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cydatro.ui.user.signin.ResetPswViewModel ViewModel) {
        // The field is assigned before the flag is set, so the rebind reads the new model. Flag
        // 0x8 falls inside the 0x1f, 0x19, 0x1a and 0x1c masks, so all text and enabled state is
        // refreshed. It is not in the 0x10 check, so the text watchers are not attached again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Any id other than 0, 1 or 2
        // reports that the change was not handled.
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
        // ObservableField.set notifies with fieldId 0, meaning the whole value changed. Only that
        // id marks the phone bit dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordField(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswordField, int fieldId) {
        // Same as the phone handler, but it sets bit 0x2 for PasswordField.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerifyCodeField(androidx.databinding.ObservableField<java.lang.String> ViewModelVerifyCodeField, int fieldId) {
        // Same as the phone handler, but it sets bit 0x4 for VerifyCodeField.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives while this pass
        // runs sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneField = null;
        java.lang.String viewModelPasswordFieldGet = null;
        boolean viewModelPhoneFieldJavaLangStringEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelPasswordField = null;
        java.lang.String viewModelVerifyCodeFieldGet = null;
        boolean viewModelPhoneFieldJavaLangStringEmptyViewModelPasswordField = false;
        com.cydatro.ui.user.signin.ResetPswViewModel viewModel = mViewModel;
        boolean viewModelPhoneFieldJavaLangStringEmptyViewModelPasswordFieldViewModelVerifyCodeField = false;
        boolean viewModelPasswordFieldJavaLangStringEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCodeField = null;
        java.lang.String viewModelPhoneFieldGet = null;
        boolean viewModelVerifyCodeFieldJavaLangStringEmpty = false;

        // 0x1f covers bits 0 to 4: any field, the view model, or invalidateAll. The phone value is
        // read even when only password or code changed, because the btnFinish calculation starts
        // from it.
        if ((dirtyFlags & 0x1fL) != 0) {

                if (viewModel != null) {
                    // read viewModel.PhoneField
                    viewModelPhoneField = viewModel.getPhoneField();
                }
            // Listens to the current PhoneField and drops the listener on whichever field was
            // registered before. A null field leaves slot 0 unregistered.
            updateRegistration(0, viewModelPhoneField);


            if (viewModelPhoneField != null) {
                // read viewModel.PhoneField.get()
                viewModelPhoneFieldGet = viewModelPhoneField.get();
            }


            // read !TextUtils.isEmpty(viewModel.PhoneField.get())
            viewModelPhoneFieldJavaLangStringEmpty = !android.text.TextUtils.isEmpty(viewModelPhoneFieldGet);
            // Records the phone result in bit 0x100 (non-empty) or 0x80 (empty) of the local copy
            // only. That bit decides whether the password's emptiness needs checking at all.
            if((dirtyFlags & 0x1fL) != 0) {
                if(viewModelPhoneFieldJavaLangStringEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // 0x1a covers the password, the view model and invalidateAll. This read only feeds
                // edtPsw's text.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.PasswordField
                            viewModelPasswordField = viewModel.getPasswordField();
                        }
                    updateRegistration(1, viewModelPasswordField);


                    if (viewModelPasswordField != null) {
                        // read viewModel.PasswordField.get()
                        viewModelPasswordFieldGet = viewModelPasswordField.get();
                    }
                }

                // 0x1c covers the code, the view model and invalidateAll. This read only feeds
                // edtPhoneVerify's text.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.VerifyCodeField
                            viewModelVerifyCodeField = viewModel.getVerifyCodeField();
                        }
                    updateRegistration(2, viewModelVerifyCodeField);


                    if (viewModelVerifyCodeField != null) {
                        // read viewModel.VerifyCodeField.get()
                        viewModelVerifyCodeFieldGet = viewModelVerifyCodeField.get();
                    }
                }
        }

        // Reached only when the phone is non-empty. Otherwise the password-non-empty value keeps
        // its default of false, which short-circuits the AND below.
        if ((dirtyFlags & 0x100L) != 0) {

            if (viewModel != null) {
                // read viewModel.PasswordField
                viewModelPasswordField = viewModel.getPasswordField();
            }
            updateRegistration(1, viewModelPasswordField);


            if (viewModelPasswordField != null) {
                // read viewModel.PasswordField.get()
                viewModelPasswordFieldGet = viewModelPasswordField.get();
            }


            // read !TextUtils.isEmpty(viewModel.PasswordField.get())
            viewModelPasswordFieldJavaLangStringEmpty = !android.text.TextUtils.isEmpty(viewModelPasswordFieldGet);
        }

        if ((dirtyFlags & 0x1fL) != 0) {

                // read (!TextUtils.isEmpty(viewModel.PhoneField.get())) && (!TextUtils.isEmpty(viewModel.PasswordField.get()))
                viewModelPhoneFieldJavaLangStringEmptyViewModelPasswordField = ((viewModelPhoneFieldJavaLangStringEmpty)) ? (viewModelPasswordFieldJavaLangStringEmpty) : (false);
            // Splits the phone-and-password result into bit 0x40 (both non-empty) or 0x20 (at
            // least one empty).
            if((dirtyFlags & 0x1fL) != 0) {
                if(viewModelPhoneFieldJavaLangStringEmptyViewModelPasswordField) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // The code's emptiness is checked only when phone and password are both non-empty.
        // Otherwise it stays false.
        if ((dirtyFlags & 0x40L) != 0) {

            if (viewModel != null) {
                // read viewModel.VerifyCodeField
                viewModelVerifyCodeField = viewModel.getVerifyCodeField();
            }
            updateRegistration(2, viewModelVerifyCodeField);


            if (viewModelVerifyCodeField != null) {
                // read viewModel.VerifyCodeField.get()
                viewModelVerifyCodeFieldGet = viewModelVerifyCodeField.get();
            }


            // read !TextUtils.isEmpty(viewModel.VerifyCodeField.get())
            viewModelVerifyCodeFieldJavaLangStringEmpty = !android.text.TextUtils.isEmpty(viewModelVerifyCodeFieldGet);
        }

        // The result is true only when all three fields are non-empty.
        if ((dirtyFlags & 0x1fL) != 0) {

                // read (((!TextUtils.isEmpty(viewModel.PhoneField.get())) && (!TextUtils.isEmpty(viewModel.PasswordField.get()))) && (!TextUtils.isEmpty(viewModel.VerifyCodeField.get())))
                viewModelPhoneFieldJavaLangStringEmptyViewModelPasswordFieldViewModelVerifyCodeField = ((viewModelPhoneFieldJavaLangStringEmptyViewModelPasswordField)) ? (viewModelVerifyCodeFieldJavaLangStringEmpty) : (false);
        }
        // Example: phone "123", password "", code "9". Bit 0x100 is set, the password is empty, so
        // 0x20 is set, the code is never tested, and btnFinish is disabled.
        if ((dirtyFlags & 0x1fL) != 0) {

            this.btnFinish.setEnabled(viewModelPhoneFieldJavaLangStringEmptyViewModelPasswordFieldViewModelVerifyCodeField);
        }
        // 0x19 covers the phone, the view model and invalidateAll. btnPhoneVerify is enabled
        // exactly when the phone text is non-empty.
        if ((dirtyFlags & 0x19L) != 0) {

            this.btnPhoneVerify.setEnabled(viewModelPhoneFieldJavaLangStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPhone, viewModelPhoneFieldGet);
        }
        // Runs only on the invalidateAll pass (0x10). The listeners read mViewModel each time they
        // fire, so swapping view models does not require attaching them again.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPhoneVerify, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPhoneVerifyandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPsw, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPswandroidTextAttrChanged);
        }
        // Pushes the code text when the code field, the view model, or invalidateAll is dirty. A
        // null value comes from a missing view model or field.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPhoneVerify, viewModelVerifyCodeFieldGet);
        }
        // Pushes the password text under the matching 0x1a mask.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPsw, viewModelPasswordFieldGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.PhoneField
        flag 1 (0x2L): viewModel.PasswordField
        flag 2 (0x4L): viewModel.VerifyCodeField
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): (!TextUtils.isEmpty(viewModel.PhoneField.get())) ? (!TextUtils.isEmpty(viewModel.PasswordField.get())) : (false) == false
        flag 6 (0x40L): (!TextUtils.isEmpty(viewModel.PhoneField.get())) ? (!TextUtils.isEmpty(viewModel.PasswordField.get())) : (false) == true
        flag 7 (0x80L): !TextUtils.isEmpty(viewModel.PhoneField.get()) == false
        flag 8 (0x100L): !TextUtils.isEmpty(viewModel.PhoneField.get()) == true
    flag mapping end*/
}
