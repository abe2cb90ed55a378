/*
 * Links the phone, verification-code and password edit texts of a register screen to string fields
 * on a BindingRegisterViewModel in both directions. It enables the finish button only when phone,
 * verification code, password and invitation code are all non-empty, and the verify button when
 * the phone is non-empty. Changes from either side set bits in mDirtyFlags under the object's
 * lock; requestRebind later runs executeBindings, which takes and clears the bits, reads only the
 * fields those bits call for and updates the views. Typed text flows back through one
 * InverseBindingListener per edit text, which writes into the matching field and so sets the next
 * dirty bit.
 */
package com.cydatro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cydatro.BR;
import com.cydatro.R;
import com.cydatro.ui.user.signin.BindingRegisterViewModel;

public class ActivityBindingRegisterBindingImpl extends ActivityBindingRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that has no binding expression to its slot in the array mapBindings fills;
     * slots 6 to 18 are listed here, while slots 0 to 5 (root, three edit texts, two buttons) are
     * found by the tags on those views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.iv_Img, 7);
        sViewsWithIds.put(R.id.tv_Name, 8);
        sViewsWithIds.put(R.id.tv_Tips, 9);
        sViewsWithIds.put(R.id.iv_Psw, 10);
        sViewsWithIds.put(R.id.container, 11);
        sViewsWithIds.put(R.id.tv_InvCode, 12);
        sViewsWithIds.put(R.id.container_Inviter, 13);
        sViewsWithIds.put(R.id.iv_Face, 14);
        sViewsWithIds.put(R.id.tv_NickName, 15);
        sViewsWithIds.put(R.id.tv_AppName, 16);
        sViewsWithIds.put(R.id.tv_Replace, 17);
        sViewsWithIds.put(R.id.tv_Binding, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private InverseBindingListener edtPhoneandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the current edtPhone text into viewModel.getPhoneField(); with no view model, or
        // a null field, the typed text stays only in the view. Setting the field reaches
        // onFieldChange slot 0, so a later pass recomputes both button states from the new text.
        @Override
        public void onChange() {
            // Inverse of BindingRegisterViewModel.getPhoneField()
            //         is viewModel.getPhoneField().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtPhone);
            // localize variables for thread safety
            // viewModel
            BindingRegisterViewModel viewModel = mViewModel;
            // viewModel.getPhoneField() != null
            boolean viewModelPhoneFieldJavaLangObjectNull = false;
            // viewModel.getPhoneField()
            androidx.databinding.ObservableField<java.lang.String> viewModelPhoneField = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPhoneField = viewModel.getPhoneField();
                viewModelPhoneFieldJavaLangObjectNull = (viewModelPhoneField) != (null);
                if (viewModelPhoneFieldJavaLangObjectNull) {
                    viewModelPhoneField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the phone listener, for edtPhoneVerify and slot 1.
     */
    private InverseBindingListener edtPhoneverifyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of BindingRegisterViewModel.getPhoneVerifyField()
            //         is viewModel.getPhoneVerifyField().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtPhoneVerify);
            // localize variables for thread safety
            // viewModel.getPhoneVerifyField()
            androidx.databinding.ObservableField<java.lang.String> viewModelPhoneVerifyField = null;
            // viewModel.getPhoneVerifyField() != null
            boolean viewModelPhoneVerifyFieldJavaLangObjectNull = false;
            // viewModel
            BindingRegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPhoneVerifyField = viewModel.getPhoneVerifyField();
                viewModelPhoneVerifyFieldJavaLangObjectNull = (viewModelPhoneVerifyField) != (null);
                if (viewModelPhoneVerifyFieldJavaLangObjectNull) {
                    viewModelPhoneVerifyField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the phone listener, for edtPsw and slot 3.
     */
    private InverseBindingListener edtPswandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of BindingRegisterViewModel.getPasswordField()
            //         is viewModel.getPasswordField().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtPsw);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            BindingRegisterViewModel viewModel = mViewModel;
            // viewModel.getPasswordField()
            androidx.databinding.ObservableField<java.lang.String> viewModelPasswordField = null;
            // viewModel.getPasswordField() != null
            boolean viewModelPasswordFieldJavaLangObjectNull = false;
            // viewModel != null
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
    // State:
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills 19 slots, indices 0 to 18, using the tagged views
     * and sViewsWithIds.
     */
    public ActivityBindingRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityBindingRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots used by updateRegistration and onFieldChange: 0
        // phone, 1 verification code, 2 invitation code, 3 password.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.cydatro.common.widget.ClearEditText) bindings[1]
            , (com.cydatro.common.widget.ClearEditText) bindings[2]
            , (com.cydatro.common.widget.ClearEditText) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            );
        // The tags only served mapBindings in finding slots 0 to 5; clearing them leaves each
        // view's tag free for other code.
        this.btnFinish.setTag(null);
        this.btnPhoneVerify.setTag(null);
        this.edtPhone.setTag(null);
        this.edtPhoneVerify.setTag(null);
        this.edtPsw.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties the root view to this binding so DataBindingUtil can look the binding up from the
        // view.
        setRootTag(root);
        // Forces the first pass to read every field and attach the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask tested in executeBindings includes
                // 0x20, so this one bit makes the pass do all its work.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including one from a field change whose pass has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the same id setViewModel passes to notifyPropertyChanged; any other id returns
        // false, telling the caller this layout does not use that variable.
        if (17 == variableId) {
            setViewModel((BindingRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BindingRegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 makes the next pass reread every field from the new model; the text watchers
            // are not reattached since their listeners read mViewModel at the moment text changes.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true asks for a rebind,
        // and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneVerifyField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelInvcodeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPasswordField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoneField(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneField, int fieldId) {
        // An ObservableField reports its changes with BR._all, so only that id marks the phone bit
        // dirty.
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
    private boolean onChangeViewModelInvcodeField(androidx.databinding.ObservableField<java.lang.String> ViewModelInvcodeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordField(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswordField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark the phone, verification-code, invitation-code and password
     * fields changed, 0x10 a new view model and 0x20 a full invalidation, together 0x3f. Within
     * the pass, 0x80/0x40 record phone non-empty or not, 0x800/0x400 phone and code, and
     * 0x200/0x100 phone, code and password.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving during the pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneField = null;
        java.lang.String viewModelPhoneFieldGet = null;
        java.lang.String viewModelPhoneVerifyFieldGet = null;
        java.lang.String viewModelPasswordFieldGet = null;
        com.cydatro.ui.user.signin.BindingRegisterViewModel viewModel = mViewModel;
        boolean phoneAndPhoneverifyAndPasswordAndInvcode = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneVerifyField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInvcodeField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPasswordField = null;
        java.lang.String viewModelInvcodeFieldGet = null;
        boolean viewModelInvcodeFieldGetJavaLangObjectIsEmpty = false;
        boolean phoneAndPhoneverifyAndPassword = false;
        boolean phoneAndPhoneverify = false;
        boolean viewModelPhoneFieldGetJavaLangObjectIsEmpty = false;
        boolean viewModelPhoneVerifyFieldGetJavaLangObjectIsEmpty = false;
        boolean viewModelPasswordFieldGetJavaLangObjectIsEmpty = false;

        if ((dirtyFlags & 0x3fL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getPhoneField()
                    viewModelPhoneField = viewModel.getPhoneField();
                }
                // Listens to the current phone field so its set() reaches onFieldChange slot 0;
                // registering on each pass follows the field when a new model supplies a different
                // object.
                updateRegistration(0, viewModelPhoneField);


                if (viewModelPhoneField != null) {
                    // read viewModel.getPhoneField().get()
                    viewModelPhoneFieldGet = viewModelPhoneField.get();
                }


                // read !TextUtils.isEmpty(viewModel.getPhoneField().get())
                viewModelPhoneFieldGetJavaLangObjectIsEmpty = !android.text.TextUtils.isEmpty(viewModelPhoneFieldGet);
                if ((dirtyFlags & 0x3fL) != 0) {
                    // The branch bit decides whether the verification code is read for the enable
                    // check; with an empty phone the whole chain stays false, as with &&
                    // short-circuiting.
                    if (viewModelPhoneFieldGetJavaLangObjectIsEmpty) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // 0x32 covers a verification-code change, a new model or a full invalidation; the
                // value is needed here for edtPhoneVerify's text whatever the phone holds.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getPhoneVerifyField()
                            viewModelPhoneVerifyField = viewModel.getPhoneVerifyField();
                        }
                        updateRegistration(1, viewModelPhoneVerifyField);


                        if (viewModelPhoneVerifyField != null) {
                            // read viewModel.getPhoneVerifyField().get()
                            viewModelPhoneVerifyFieldGet = viewModelPhoneVerifyField.get();
                        }
                }
                // 0x38 covers a password change, a new model or a full invalidation; the value
                // feeds edtPsw's text.
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getPasswordField()
                            viewModelPasswordField = viewModel.getPasswordField();
                        }
                        updateRegistration(3, viewModelPasswordField);


                        if (viewModelPasswordField != null) {
                            // read viewModel.getPasswordField().get()
                            viewModelPasswordFieldGet = viewModelPasswordField.get();
                        }
                }
        }
        // Only reached when the phone is non-empty; otherwise the verification-code flag keeps its
        // false default.
        if ((dirtyFlags & 0x80L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getPhoneVerifyField()
                    viewModelPhoneVerifyField = viewModel.getPhoneVerifyField();
                }
                updateRegistration(1, viewModelPhoneVerifyField);


                if (viewModelPhoneVerifyField != null) {
                    // read viewModel.getPhoneVerifyField().get()
                    viewModelPhoneVerifyFieldGet = viewModelPhoneVerifyField.get();
                }


                // read !TextUtils.isEmpty(viewModel.getPhoneVerifyField().get())
                viewModelPhoneVerifyFieldGetJavaLangObjectIsEmpty = !android.text.TextUtils.isEmpty(viewModelPhoneVerifyFieldGet);
        }

        if ((dirtyFlags & 0x3fL) != 0) {

                // read phone && phoneverify
                phoneAndPhoneverify = viewModelPhoneFieldGetJavaLangObjectIsEmpty && viewModelPhoneVerifyFieldGetJavaLangObjectIsEmpty;
                if ((dirtyFlags & 0x3fL) != 0) {
                    if (phoneAndPhoneverify) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
        }

        // Password emptiness is read only when phone and code are both non-empty.
        if ((dirtyFlags & 0x800L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getPasswordField()
                    viewModelPasswordField = viewModel.getPasswordField();
                }
                updateRegistration(3, viewModelPasswordField);


                if (viewModelPasswordField != null) {
                    // read viewModel.getPasswordField().get()
                    viewModelPasswordFieldGet = viewModelPasswordField.get();
                }


                // read !TextUtils.isEmpty(viewModel.getPasswordField().get())
                viewModelPasswordFieldGetJavaLangObjectIsEmpty = !android.text.TextUtils.isEmpty(viewModelPasswordFieldGet);
        }
        if ((dirtyFlags & 0x3fL) != 0) {

                // read phone && phoneverify && password
                phoneAndPhoneverifyAndPassword = phoneAndPhoneverify && viewModelPasswordFieldGetJavaLangObjectIsEmpty;
                if ((dirtyFlags & 0x3fL) != 0) {
                    if (phoneAndPhoneverifyAndPassword) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
        }

        // The invitation code has no edit text in this binding; it is read only for the finish
        // button and only when the other three are non-empty.
        if ((dirtyFlags & 0x200L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getInvcodeField()
                    viewModelInvcodeField = viewModel.getInvcodeField();
                }
                updateRegistration(2, viewModelInvcodeField);


                if (viewModelInvcodeField != null) {
                    // read viewModel.getInvcodeField().get()
                    viewModelInvcodeFieldGet = viewModelInvcodeField.get();
                }


                // read !TextUtils.isEmpty(viewModel.getInvcodeField().get())
                viewModelInvcodeFieldGetJavaLangObjectIsEmpty = !android.text.TextUtils.isEmpty(viewModelInvcodeFieldGet);
        }
        if ((dirtyFlags & 0x3fL) != 0) {

                // read phone && phoneverify && password && invcode
                phoneAndPhoneverifyAndPasswordAndInvcode = phoneAndPhoneverifyAndPassword && viewModelInvcodeFieldGetJavaLangObjectIsEmpty;
        }
        if ((dirtyFlags & 0x3fL) != 0) {

            // With the example above the result is false and btnFinish is disabled; it turns on
            // only when all four texts are non-empty.
            this.btnFinish.setEnabled(phoneAndPhoneverifyAndPasswordAndInvcode);
        }
        // 0x31 covers a phone change, a new model or a full invalidation; the verify button
        // follows the phone text alone.
        if ((dirtyFlags & 0x31L) != 0) {

            this.btnPhoneVerify.setEnabled(viewModelPhoneFieldGetJavaLangObjectIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPhone, viewModelPhoneFieldGet);
        }
        // Only a full invalidation, such as the one in the constructor, attaches the watchers, so
        // each edit text gets its inverse listener once rather than on every pass.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPhoneVerify, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPhoneverifyandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPsw, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPswandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // echoing a typed value back does not reset the cursor or loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPhoneVerify, viewModelPhoneVerifyFieldGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPsw, viewModelPasswordFieldGet);
        }
    }
}
