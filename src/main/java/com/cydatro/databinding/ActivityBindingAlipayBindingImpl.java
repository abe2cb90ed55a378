/*
 * Keeps three text inputs and a confirm button in step with three ObservableField<String> values
 * of a view model, in both directions. Setting the model or changing an observed field ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then copies and clears those bits,
 * rereads only the affected fields and pushes their text into the inputs. It enables the confirm
 * button only when the name, account and verify texts are all non-empty. The three inverse
 * listeners write edits back into the same fields, and that raises onFieldChange for the next
 * pass. The flag mapping at the end lists each bit.
 */
package com.cydatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydatro.R;

public class ActivityBindingAlipayBindingImpl extends ActivityBindingAlipayBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views that executeBindings never writes to their slots 5 to 9 in the
        // array built by mapBindings. The bound views fill slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.tv_Tips, 7);
        sViewsWithIds.put(R.id.btn_PhoneVerify, 8);
        sViewsWithIds.put(R.id.tv_Phone, 9);
    }
    /**
     * The root ConstraintLayout, taken from slot 0; it is held only so its tag can be reset in the
     * constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtAccountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text in edtAccount changes. It stores the current text in accountField
        // only if both the view model and that field are non-null; otherwise the edit is not
        // stored. Through the registration in slot 1, the set reaches
        // onChangeViewModelAccountField and marks bit 0x2.
        @Override
        public void onChange() {
            // Inverse of viewModel.accountField.get()
            //         is viewModel.accountField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtAccount);
            // localize variables for thread safety
            // viewModel
            com.cydatro.ui.user.setting.BindingAlipayViewModel viewModel = mViewModel;
            // viewModel.accountField != null
            boolean viewModelAccountFieldJavaLangObjectNull = false;
            // viewModel.accountField
            androidx.databinding.ObservableField<java.lang.String> viewModelAccountField = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAccountField = viewModel.getAccountField();

                viewModelAccountFieldJavaLangObjectNull = (viewModelAccountField) != (null);
                if (viewModelAccountFieldJavaLangObjectNull) {




                    viewModelAccountField.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for edtName. The text goes into nameField, whose slot 2 registration marks bit
     * 0x4, so the next pass rereads the name and rechecks the button.
     */
    private androidx.databinding.InverseBindingListener edtNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nameField.get()
            //         is viewModel.nameField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtName);
            // localize variables for thread safety
            // viewModel.nameField != null
            boolean viewModelNameFieldJavaLangObjectNull = false;
            // viewModel.nameField
            androidx.databinding.ObservableField<java.lang.String> viewModelNameField = null;
            // viewModel
            com.cydatro.ui.user.setting.BindingAlipayViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNameField = viewModel.getNameField();

                viewModelNameFieldJavaLangObjectNull = (viewModelNameField) != (null);
                if (viewModelNameFieldJavaLangObjectNull) {




                    viewModelNameField.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for edtPhoneVerify, writing into phoneVerifyField, which is registered in slot
     * 0 and marks bit 0x1.
     */
    private androidx.databinding.InverseBindingListener edtPhoneVerifyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneVerifyField.get()
            //         is viewModel.phoneVerifyField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtPhoneVerify);
            // localize variables for thread safety
            // viewModel
            com.cydatro.ui.user.setting.BindingAlipayViewModel viewModel = mViewModel;
            // viewModel.phoneVerifyField != null
            boolean viewModelPhoneVerifyFieldJavaLangObjectNull = false;
            // viewModel.phoneVerifyField
            androidx.databinding.ObservableField<java.lang.String> viewModelPhoneVerifyField = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneVerifyField = viewModel.getPhoneVerifyField();

                viewModelPhoneVerifyFieldJavaLangObjectNull = (viewModelPhoneVerifyField) != (null);
                if (viewModelPhoneVerifyFieldJavaLangObjectNull) {




                    viewModelPhoneVerifyField.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    // Long used to store dirty binding state flags (invalidate/notifyChange).
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills a 10-slot array with the views it finds by tag or through
     * sViewsWithIds. The private constructor then unpacks that array.
     */
    public ActivityBindingAlipayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 3 matches slots 0 to 2, which are used by updateRegistration and
     * onFieldChange.
     */
    private ActivityBindingAlipayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast depends on slot order: 4 is the confirm button, 1 is edtName, 2 is edtAccount
        // and 3 is edtPhoneVerify, with the root at 0 below.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (com.cydatro.common.widget.ClearEditText) bindings[2]
            , (com.cydatro.common.widget.ClearEditText) bindings[1]
            , (com.cydatro.common.widget.ClearEditText) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Resets the tags on the bound views, which mapBindings found by those tags.
        this.btnConfirm.setTag(null);
        this.edtAccount.setTag(null);
        this.edtName.setTag(null);
        this.edtPhoneVerify.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so ViewDataBinding can look the binding up from the
        // view.
        setRootTag(root);
        // Schedules the first full bind. invalidateAll also replaces the all-ones starting value
        // of mDirtyFlags with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flag rather than ORing it. 0x10 alone is enough because every guard
                // in executeBindings either includes 0x10 (masks 0x19, 0x1a, 0x1c, 0x1f, 0x10) or
                // is set inside a block that does.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, including the starting all-ones value and any bits added
            // since the last executeBindings cleared them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 17 is recognised and routed to setViewModel. Any other id returns false
        // and leaves the binding untouched. For id 17, the cast throws ClassCastException if the
        // value has a different type.
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((com.cydatro.ui.user.setting.BindingAlipayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cydatro.ui.user.setting.BindingAlipayViewModel ViewModel) {
        // executeBindings copies mViewModel into a local once per pass. With a null model, all
        // three fields read as null, the inputs get null text and the button is disabled.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners with the same id 17 that setVariable accepts, then requests the
        // rebind that leads to executeBindings.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneVerifyField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAccountField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change with fieldId equal to BR._all counts; any other id returns false and marks
     * nothing. When it matches, bit 0x1 is set.
     */
    private boolean onChangeViewModelPhoneVerifyField(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneVerifyField, int fieldId) {
        if (fieldId == com.cydatro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, marking bit 0x2 for accountField.
     */
    private boolean onChangeViewModelAccountField(androidx.databinding.ObservableField<java.lang.String> ViewModelAccountField, int fieldId) {
        if (fieldId == com.cydatro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, marking bit 0x4 for nameField.
     */
    private boolean onChangeViewModelNameField(androidx.databinding.ObservableField<java.lang.String> ViewModelNameField, int fieldId) {
        if (fieldId == com.cydatro.BR._all) {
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
        // Copies and clears the flags under the lock. Changes that arrive while this method runs
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneVerifyField = null;
        java.lang.String viewModelAccountFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneVerifyFieldObject = null;
        java.lang.String viewModelPhoneVerifyFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAccountField = null;
        boolean viewModelAccountFieldGetJavaLangObjectNull = false;
        boolean viewModelPhoneVerifyFieldGetJavaLangObjectNullViewModelNameFieldGetJavaLangObjectNull_1ViewModelAccountFieldGetJavaLangObjectNull___valueFieldNullOrEmptyViewModelAccountFieldGetJavaLangObjectNullViewModelNameFieldGetJavaLangObjectNull_1 = false;
        boolean viewModelAccountFieldGetJavaLangObjectNullViewModelNameFieldGetJavaLangObjectNull_1 = false;
        boolean viewModelNameFieldGetJavaLangObjectNull = false;
        com.cydatro.ui.user.setting.BindingAlipayViewModel viewModel = mViewModel;
        boolean viewModelPhoneVerifyFieldGetJavaLangObjectNull = false;
        java.lang.String viewModelNameFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNameField = null;

        // Any of the five base bits (0x1f) enters this block. nameField is reread every time,
        // because the button state depends on it.
        if ((dirtyFlags & 0x1fL) != 0) {




                // 0x19 covers phoneVerifyField, the view model and a full invalidate. For example,
                // typing a code sets only 0x1: 0x1 & 0x1a and 0x1 & 0x1c are zero, so only this
                // field is reread.
                if ((dirtyFlags & 0x19L) != 0) {

                        // read viewModel.phoneVerifyField
                        if (viewModel != null) {

                            viewModelPhoneVerifyFieldObject = viewModel.getPhoneVerifyField();

                        }
                        // Registering the current field in slot 0 drops the listener on any field
                        // held before, so a replaced model stops driving this binding. A null
                        // value only unregisters.
                        updateRegistration(0, viewModelPhoneVerifyFieldObject);
                        if (viewModelPhoneVerifyFieldObject != null) {
                            // read viewModel.phoneVerifyField.get()
                            viewModelPhoneVerifyFieldGet = viewModelPhoneVerifyFieldObject.get();
                        }
                }
                // 0x1a covers accountField, the view model and a full invalidate.
                if ((dirtyFlags & 0x1aL) != 0) {

                        // read viewModel.accountField
                        if (viewModel != null) {

                            viewModelAccountField = viewModel.getAccountField();

                        }
                        updateRegistration(1, viewModelAccountField);
                        if (viewModelAccountField != null) {
                            // read viewModel.accountField.get()
                            viewModelAccountFieldGet = viewModelAccountField.get();
                        }
                }
                // read viewModel.nameField
                if (viewModel != null) {

                    viewModelNameField = viewModel.getNameField();

                }
                // The slot 2 registration for nameField is refreshed on every pass through this
                // block.
                updateRegistration(2, viewModelNameField);
                if (viewModelNameField != null) {
                    // read viewModel.nameField.get()
                    viewModelNameFieldGet = viewModelNameField.get();
                }

            // read !TextUtils.isEmpty(viewModel.nameField.get())
            viewModelNameFieldGetJavaLangObjectNull = !android.text.TextUtils.isEmpty(viewModelNameFieldGet);
            // Records the name check as a derived bit, 0x40 for non-empty and 0x20 for empty, so
            // later steps can branch on dirtyFlags alone.
            if ((dirtyFlags & 0x1fL) != 0) {
                if(viewModelNameFieldGetJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // The account value matters for the button only when the name is non-empty, and it is
        // reread here even if 0x1a was clear. Example: a change to nameField alone (0x4) with name
        // "abc" sets 0x40, so accountField is fetched and checked at this point.
        if ((dirtyFlags & 0x40L) != 0) {

                // read viewModel.accountField
                if (viewModel != null) {

                    viewModelAccountField = viewModel.getAccountField();

                }
                updateRegistration(1, viewModelAccountField);
                if (viewModelAccountField != null) {
                    // read viewModel.accountField.get()
                    viewModelAccountFieldGet = viewModelAccountField.get();
                }

            // read !TextUtils.isEmpty(viewModel.accountField.get())
            viewModelAccountFieldGetJavaLangObjectNull = !android.text.TextUtils.isEmpty(viewModelAccountFieldGet);
        }

        if ((dirtyFlags & 0x1fL) != 0) {
            // read (!TextUtils.isEmpty(viewModel.nameField.get())) && (!TextUtils.isEmpty(viewModel.accountField.get()))
            viewModelAccountFieldGetJavaLangObjectNullViewModelNameFieldGetJavaLangObjectNull_1 = viewModelNameFieldGetJavaLangObjectNull ? viewModelAccountFieldGetJavaLangObjectNull : false;
            if ((dirtyFlags & 0x1fL) != 0) {
                // Records the name-and-account result as 0x100 when both are non-empty, otherwise
                // as 0x80.
                if(viewModelAccountFieldGetJavaLangObjectNullViewModelNameFieldGetJavaLangObjectNull_1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // phoneVerifyField is read for the button only when name and account are both non-empty.
        // With a null viewModel it reuses the object read at the 0x19 step.
        if ((dirtyFlags & 0x100L) != 0) {

                // read viewModel.phoneVerifyField
                if (viewModel != null) {

                    viewModelPhoneVerifyField = viewModel.getPhoneVerifyField();

                }
                else {

                    viewModelPhoneVerifyField = viewModelPhoneVerifyFieldObject;
                }
                updateRegistration(0, viewModelPhoneVerifyField);
                if (viewModelPhoneVerifyField != null) {
                    // read viewModel.phoneVerifyField.get()
                    viewModelPhoneVerifyFieldGet = viewModelPhoneVerifyField.get();
                }

            // read !TextUtils.isEmpty(viewModel.phoneVerifyField.get())
            viewModelPhoneVerifyFieldGetJavaLangObjectNull = !android.text.TextUtils.isEmpty(viewModelPhoneVerifyFieldGet);
        }

        if ((dirtyFlags & 0x1fL) != 0) {

            // read (((!TextUtils.isEmpty(viewModel.nameField.get())) && (!TextUtils.isEmpty(viewModel.accountField.get())))) && (!TextUtils.isEmpty(viewModel.phoneVerifyField.get()))
            viewModelPhoneVerifyFieldGetJavaLangObjectNullViewModelNameFieldGetJavaLangObjectNull_1ViewModelAccountFieldGetJavaLangObjectNull___valueFieldNullOrEmptyViewModelAccountFieldGetJavaLangObjectNullViewModelNameFieldGetJavaLangObjectNull_1 = viewModelAccountFieldGetJavaLangObjectNullViewModelNameFieldGetJavaLangObjectNull_1 ? viewModelPhoneVerifyFieldGetJavaLangObjectNull : false;
        }
        // TextUtils.isEmpty counts null as empty. Example: name "abc", account "x" and code "" set
        // 0x40 and 0x100, but the last check is false, so the button stays disabled.
        if ((dirtyFlags & 0x1fL) != 0) {

            this.btnConfirm.setEnabled(viewModelPhoneVerifyFieldGetJavaLangObjectNullViewModelNameFieldGetJavaLangObjectNull_1ViewModelAccountFieldGetJavaLangObjectNull___valueFieldNullOrEmptyViewModelAccountFieldGetJavaLangObjectNullViewModelNameFieldGetJavaLangObjectNull_1);
        }
        // Account text is pushed to its input only for 0x1a changes; a value read only under 0x40
        // is used for the button alone.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtAccount, viewModelAccountFieldGet);
        }
        // Text watchers are attached only under 0x10, which means the first bind or an explicit
        // invalidateAll. A newly set view model keeps the existing listeners, which read
        // mViewModel each time the text changes.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPhoneVerify, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPhoneVerifyandroidTextAttrChanged);
        }
        // 0x1c covers nameField, the view model and a full invalidate.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtName, viewModelNameFieldGet);
        }
        // 0x19 covers phoneVerifyField, the view model and a full invalidate, the same mask as the
        // read above.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPhoneVerify, viewModelPhoneVerifyFieldGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneVerifyField
        flag 1 (0x2L): viewModel.accountField
        flag 2 (0x4L): viewModel.nameField
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): !TextUtils.isEmpty(viewModel.nameField.get()) is false
        flag 6 (0x40L): !TextUtils.isEmpty(viewModel.nameField.get()) is true
        flag 7 (0x80L): name and account both non-empty is false
        flag 8 (0x100L): name and account both non-empty is true
    flag mapping end*/
}
