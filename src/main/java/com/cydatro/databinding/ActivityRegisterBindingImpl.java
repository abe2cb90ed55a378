/*
 * Keeps the register screen's views in step with a RegisterViewModel through six observable
 * fields, in both directions. Setting the view model, a field change or invalidateAll sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, reads only the fields whose bits are set, and pushes text and enabled states into the
 * views. The register button's enabled state is a chain of non-empty checks that reads each later
 * field only when the earlier checks pass, tracked with extra branch bits from 0x100 up. Three
 * text watchers copy typed phone, phone-verify and password text back into the view model's
 * fields.
 */
package com.cydatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydatro.R;

/**
 * Concrete binding for the register layout; the superclass constructor receives the view fields
 * already cast, taken by slot index from the array that mapBindings fills.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to their slots 7 to 18 in the bindings
     * array; slots 0 to 6 hold the root and the views that carry binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.iv_Logo, 8);
        sViewsWithIds.put(R.id.iv_Psw, 9);
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.container_Inviter, 11);
        sViewsWithIds.put(R.id.iv_Face, 12);
        sViewsWithIds.put(R.id.tv_NickName, 13);
        sViewsWithIds.put(R.id.tv_AppName, 14);
        sViewsWithIds.put(R.id.tv_Replace, 15);
        sViewsWithIds.put(R.id.tv_Signin, 16);
        sViewsWithIds.put(R.id.cb_Policy, 17);
        sViewsWithIds.put(R.id.tv_Policy, 18);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit set of pending work, guarded by synchronized(this): 0x1 to 0x20 are the six observable
     * fields in onFieldChange order (bit = 1 << local id), 0x40 is a new view model and 0x80 a
     * full rebind. It starts at -1L, but the constructor's invalidateAll replaces it with 0x80
     * before any bind runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Runs when edtPsw's text changes and copies the text into the view model's PasswordField;
     * nothing happens when no view model is set or the field is null.
     */
    private androidx.databinding.InverseBindingListener edtPswandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtPsw);
            com.cydatro.ui.user.signin.RegisterViewModel viewModel = mViewModel;
            boolean hasViewModel = viewModel != null;
            boolean temp = hasViewModel;
            if (temp) {
                // read viewModel.PasswordField
                androidx.databinding.ObservableField<String> viewModelPasswordField = viewModel.getPasswordField();
                // read viewModel.PasswordField != null
                boolean viewModelPasswordFieldJavaLangObjectNull = (viewModelPasswordField) != (null);
                if (viewModelPasswordFieldJavaLangObjectNull) {
                    // Setting the field fires onFieldChange with bit 0x8, so a rebind follows;
                    // TextViewBindingAdapter.setText leaves the view alone when the text is
                    // unchanged, which keeps this round trip from looping.
                    viewModelPasswordField.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for edtPhone into PhoneField; the set leads to dirty bit 0x10 and a rebind.
     */
    private androidx.databinding.InverseBindingListener edtPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtPhone);
            com.cydatro.ui.user.signin.RegisterViewModel viewModel = mViewModel;
            boolean hasViewModel = viewModel != null;
            boolean temp = hasViewModel;
            if (temp) {
                // read viewModel.PhoneField
                androidx.databinding.ObservableField<String> viewModelPhoneField = viewModel.getPhoneField();
                // read viewModel.PhoneField != null
                boolean viewModelPhoneFieldJavaLangObjectNull = (viewModelPhoneField) != (null);
                if (viewModelPhoneFieldJavaLangObjectNull) {
                    viewModelPhoneField.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for edtPhoneVerify into PhoneVerifyField; the set leads to dirty bit 0x2 and a
     * rebind.
     */
    private androidx.databinding.InverseBindingListener edtPhoneVerifyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtPhoneVerify);
            com.cydatro.ui.user.signin.RegisterViewModel viewModel = mViewModel;
            boolean hasViewModel = viewModel != null;
            boolean temp = hasViewModel;
            if (temp) {
                // read viewModel.PhoneVerifyField
                androidx.databinding.ObservableField<String> viewModelPhoneVerifyField = viewModel.getPhoneVerifyField();
                // read viewModel.PhoneVerifyField != null
                boolean viewModelPhoneVerifyFieldJavaLangObjectNull = (viewModelPhoneVerifyField) != (null);
                if (viewModelPhoneVerifyFieldJavaLangObjectNull) {
                    viewModelPhoneVerifyField.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills a 19-slot array, one slot per bound view index 0 to 18,
     * finding slots 0 to 6 by their binding tags and the rest through sViewsWithIds.
     */
    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }


    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observables this binding can listen to, the local ids 0 to 5 used by
        // updateRegistration and onFieldChange; each cast must match the view stored in that slot
        // or the cast throws.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.Button) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[17]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.cydatro.common.widget.ClearEditText) bindings[1]
            , (com.cydatro.common.widget.ClearEditText) bindings[2]
            , (com.cydatro.common.widget.ClearEditText) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tags that mapBindings used to find the views with expressions, so those tags
        // are not left on the views afterwards.
        this.btnPhoneVerify.setTag(null);
        this.btnRegister.setTag(null);
        this.edtPhone.setTag(null);
        this.edtPhoneVerify.setTag(null);
        this.edtPsw.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvInvCode.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; the views show nothing from the model until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs 0x80, which every mask in executeBindings includes apart
            // from the branch bits, so every view is rebound and the text watchers are attached.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit waits for executeBindings; read under the same lock the setters
            // write with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is accepted, the same id setViewModel announces; any other id
        // returns false and changes nothing, and an object of the wrong type fails the cast with
        // ClassCastException.
        if (17 == variableId) {
            setViewModel((com.cydatro.ui.user.signin.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cydatro.ui.user.signin.RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in masks 0xc1, 0xc2, 0xc8, 0xfe and 0xd0, so the next bind rereads every
            // field from the new model and moves the listeners onto its fields; with a null model
            // every read stays null or false, so the texts are set to null and both buttons are
            // disabled.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Called for a registered observable; localFieldId is the id given to updateRegistration, and
     * each case turns it into its dirty bit. Returning true makes the library request a rebind,
     * false leaves the change unhandled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInvcodeTextField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneVerifyField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNeedInvcodeField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelPasswordField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPhoneField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelInvcodeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInvcodeTextField(androidx.databinding.ObservableField<java.lang.String> ViewModelInvcodeTextField, int fieldId) {
        // fieldId 0 is what ObservableField and ObservableBoolean report when their value is set;
        // other ids return false. The five methods below follow this pattern with bits 0x2, 0x4,
        // 0x8, 0x10 and 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneVerifyField(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneVerifyField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNeedInvcodeField(androidx.databinding.ObservableBoolean ViewModelNeedInvcodeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordField(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswordField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneField(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInvcodeField(androidx.databinding.ObservableField<java.lang.String> ViewModelInvcodeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means changes made while this pass
            // runs set fresh bits and get their own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelPhoneFieldNotEmpty = false;
        boolean viewModelPhoneAndVerifyNotEmpty = false;
        boolean viewModelInvcodeNotRequired = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelInvcodeTextField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneVerifyField = null;
        boolean viewModelPhoneVerifyFieldNotEmpty = false;
        boolean viewModelNeedInvcodeFieldGet = false;
        java.lang.String viewModelPasswordFieldGet = null;
        androidx.databinding.ObservableBoolean viewModelNeedInvcodeField = null;
        java.lang.String viewModelPhoneFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPasswordField = null;
        java.lang.String viewModelInvcodeFieldGet = null;
        java.lang.String viewModelInvcodeTextFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneField = null;
        boolean viewModelPhoneVerifyPasswordNotEmpty = false;
        boolean viewModelRegisterEnabled = false;
        boolean viewModelPasswordFieldNotEmpty = false;
        boolean viewModelInvcodeFieldNotEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelInvcodeField = null;
        com.cydatro.ui.user.signin.RegisterViewModel viewModel = mViewModel;
        boolean viewModelInvcodeSatisfied = false;
        java.lang.String viewModelPhoneVerifyFieldGet = null;

        // flags from 0x100 upwards record which branch of the register condition has to be evaluated
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is the InvcodeTextField bit, the view model bit or a full rebind;
            // updateRegistration moves the listener for local id 0 to the current field object, or
            // drops it when the field is null.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.InvcodeTextField
                    viewModelInvcodeTextField = viewModel.getInvcodeTextField();
                }
                updateRegistration(0, viewModelInvcodeTextField);
                if (viewModelInvcodeTextField != null) {
                    // read viewModel.InvcodeTextField.get()
                    viewModelInvcodeTextFieldGet = viewModelInvcodeTextField.get();
                }
            }
            // 0xc2 adds the PhoneVerifyField bit to the view model and full-rebind bits; this read
            // feeds the edtPhoneVerify text.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.PhoneVerifyField
                    viewModelPhoneVerifyField = viewModel.getPhoneVerifyField();
                }
                updateRegistration(1, viewModelPhoneVerifyField);
                if (viewModelPhoneVerifyField != null) {
                    // read viewModel.PhoneVerifyField.get()
                    viewModelPhoneVerifyFieldGet = viewModelPhoneVerifyField.get();
                }
            }
            // 0xc8 adds the PasswordField bit; this read feeds the edtPsw text.
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.PasswordField
                    viewModelPasswordField = viewModel.getPasswordField();
                }
                updateRegistration(3, viewModelPasswordField);
                if (viewModelPasswordField != null) {
                    // read viewModel.PasswordField.get()
                    viewModelPasswordFieldGet = viewModelPasswordField.get();
                }
            }
            // 0xfe covers every bit except InvcodeTextField, because the register button depends
            // on the phone, verify, password, invite code and need-invcode fields; phone is the
            // first link of that chain and also feeds edtPhone.
            if ((dirtyFlags & 0xfeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.PhoneField
                    viewModelPhoneField = viewModel.getPhoneField();
                }
                updateRegistration(4, viewModelPhoneField);
                if (viewModelPhoneField != null) {
                    // read viewModel.PhoneField.get()
                    viewModelPhoneFieldGet = viewModelPhoneField.get();
                }
                // read !android.text.TextUtils.isEmpty(viewModel.PhoneField.get())
                viewModelPhoneFieldNotEmpty = !android.text.TextUtils.isEmpty(viewModelPhoneFieldGet);
                // Records the branch: 0x200 means phone has text and the verify field is tested
                // next, 0x100 means the chain has already failed.
                if ((dirtyFlags & 0xfeL) != 0) {
                    if (viewModelPhoneFieldNotEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        // The verify field is tested for emptiness only when phone has text; otherwise
        // viewModelPhoneVerifyFieldNotEmpty stays false.
        if ((dirtyFlags & 0x200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.PhoneVerifyField
                    viewModelPhoneVerifyField = viewModel.getPhoneVerifyField();
                }
                updateRegistration(1, viewModelPhoneVerifyField);
                if (viewModelPhoneVerifyField != null) {
                    // read viewModel.PhoneVerifyField.get()
                    viewModelPhoneVerifyFieldGet = viewModelPhoneVerifyField.get();
                }
                // read !android.text.TextUtils.isEmpty(viewModel.PhoneVerifyField.get())
                viewModelPhoneVerifyFieldNotEmpty = !android.text.TextUtils.isEmpty(viewModelPhoneVerifyFieldGet);
        }
        if ((dirtyFlags & 0xfeL) != 0) {
                // Example: phone "123" with an empty verify field gives true and then false, so
                // this is false, bit 0x400 is set and the password is not read for the chain.
                viewModelPhoneAndVerifyNotEmpty = (viewModelPhoneFieldNotEmpty) ? (boolean) (viewModelPhoneVerifyFieldNotEmpty) : (boolean) (false);
                if ((dirtyFlags & 0xfeL) != 0) {
                    if (viewModelPhoneAndVerifyNotEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
        }
        // The password is read for the chain only when both phone and verify have text (bit
        // 0x800).
        if ((dirtyFlags & 0x800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.PasswordField
                    viewModelPasswordField = viewModel.getPasswordField();
                }
                updateRegistration(3, viewModelPasswordField);
                if (viewModelPasswordField != null) {
                    // read viewModel.PasswordField.get()
                    viewModelPasswordFieldGet = viewModelPasswordField.get();
                }
                // read !android.text.TextUtils.isEmpty(viewModel.PasswordField.get())
                viewModelPasswordFieldNotEmpty = !android.text.TextUtils.isEmpty(viewModelPasswordFieldGet);
        }
        if ((dirtyFlags & 0xfeL) != 0) {
                // True only when phone, verify and password all have text; 0x2000 sends the chain
                // on to the invite code.
                viewModelPhoneVerifyPasswordNotEmpty = (viewModelPhoneAndVerifyNotEmpty) ? (boolean) (viewModelPasswordFieldNotEmpty) : (boolean) (false);
                if ((dirtyFlags & 0xfeL) != 0) {
                    if (viewModelPhoneVerifyPasswordNotEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
        }
        // A non-empty invite code (0x8000) settles the chain as passing; an empty one (0x4000)
        // falls back to NeedInvcodeField.
        if ((dirtyFlags & 0x2000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.InvcodeField
                    viewModelInvcodeField = viewModel.getInvcodeField();
                }
                updateRegistration(5, viewModelInvcodeField);
                if (viewModelInvcodeField != null) {
                    // read viewModel.InvcodeField.get()
                    viewModelInvcodeFieldGet = viewModelInvcodeField.get();
                }
                // read !android.text.TextUtils.isEmpty(viewModel.InvcodeField.get())
                viewModelInvcodeFieldNotEmpty = !android.text.TextUtils.isEmpty(viewModelInvcodeFieldGet);
                if ((dirtyFlags & 0x2000L) != 0) {
                    if (viewModelInvcodeFieldNotEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
        }
        // Read only when the invite code is empty; if the field object is null its value stays
        // false, so the code counts as not required.
        if ((dirtyFlags & 0x4000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.NeedInvcodeField
                    viewModelNeedInvcodeField = viewModel.getNeedInvcodeField();
                }
                updateRegistration(2, viewModelNeedInvcodeField);
                if (viewModelNeedInvcodeField != null) {
                    // read viewModel.NeedInvcodeField.get()
                    viewModelNeedInvcodeFieldGet = viewModelNeedInvcodeField.get();
                }
                // read !viewModel.NeedInvcodeField.get()
                viewModelInvcodeNotRequired = !viewModelNeedInvcodeFieldGet;
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                // Example: an empty code with NeedInvcodeField false gives true; an empty code
                // with NeedInvcodeField true gives false.
                viewModelInvcodeSatisfied = (viewModelInvcodeFieldNotEmpty) ? (boolean) (true) : (boolean) (viewModelInvcodeNotRequired);
        }
        if ((dirtyFlags & 0xfeL) != 0) {
                // Enabled only when phone, verify and password all have text and the invite code
                // is either given or not required; every branch not taken leaves its flag false.
                viewModelRegisterEnabled = (viewModelPhoneVerifyPasswordNotEmpty) ? (boolean) (viewModelInvcodeSatisfied) : (boolean) (false);
        }
        // batch finished
        if ((dirtyFlags & 0xd0L) != 0) {
            // Phone's bit, a new model or a full rebind update both the phone text and the verify
            // button, which is enabled whenever phone holds any text.
            this.btnPhoneVerify.setEnabled(viewModelPhoneFieldNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPhone, viewModelPhoneFieldGet);
        }
        if ((dirtyFlags & 0xfeL) != 0) {
            // The button state is recomputed for any bit in 0xfe, since any of those fields can
            // change the chain's result.
            this.btnRegister.setEnabled(viewModelRegisterEnabled);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Watchers are attached only on a full rebind, which the constructor's invalidateAll
            // provides for the first bind; setTextWatcher swaps out a watcher it attached earlier
            // instead of stacking another.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPhoneVerify, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPhoneVerifyandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPsw, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPswandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Filled from the read under 0xc2, or from the re-read in the 0x200 branch, which
            // gives the same field's value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPhoneVerify, viewModelPhoneVerifyFieldGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPsw, viewModelPasswordFieldGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // tvInvCode shows InvcodeTextField and has no watcher, so this binding is one-way.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInvCode, viewModelInvcodeTextFieldGet);
        }
    }
}
