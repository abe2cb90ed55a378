/*
 * Connects the verify-telephone layout to VerifyTelephoneViewModel in both directions. Setting vm,
 * or a change to its verifyCodeField, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then writes the field's string into edtSMSCode and enables btnFinish only when
 * that string is non-empty. In the other direction, edits in edtSMSCode reach an
 * InverseBindingListener, which writes the text back into vm's verifyCodeField. The text watcher
 * is attached only on passes with flag 0x4, which invalidateAll sets.
 */
package com.cydatro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;
import com.cydatro.ui.user.setting.VerifyTelephoneViewModel;

public class FragmentVerifyTelephoneBindingImpl extends FragmentVerifyTelephoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 to 5 are keyed by id. Slots 1 and 2, read as edtSMSCode and btnFinish, are
        // the views whose tags the constructor clears. Slot 0 is the root, which gives the count
        // of 6 below.
        sViewsWithIds.put(R.id.tv_Tips, 3);
        sViewsWithIds.put(R.id.tv_Telephone, 4);
        sViewsWithIds.put(R.id.btn_RequestSMSCode, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentVerifyTelephoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyTelephoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot, id 0, which executeBindings fills with vm.verifyCodeField
        // through updateRegistration and onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (com.cydatro.common.widget.ClearEditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.btnFinish.setTag(null);
        this.edtSMSCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass is scheduled once construction is complete.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2, yet executeBindings tests the mask 0x7, so this still gives a
                // full pass: 0x4 & 0x7 = 0x4, non-zero, so text, enabled state and the text
                // watcher are all applied.
                mDirtyFlags = 0x4L;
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
        // 18 is the id under which vm is bound; any other id leaves mVm alone and returns false.
        if (18 == variableId) {
            setVm((VerifyTelephoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable VerifyTelephoneViewModel Vm) {
        // The model is stored before the flag is set, so the pass that follows reads the new one.
        // The listener moves off the old field in executeBindings, not here.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells this binding's property listeners that vm changed, before the rebind runs.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the slot registered for vm.verifyCodeField.
            case 0 :
                return onChangeVmVerifyCodeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVerifyCodeField(androidx.databinding.ObservableField<java.lang.String> VmVerifyCodeField, int fieldId) {
        // ObservableField.set reports property id 0, so a value change sets flag 0. Returning true
        // makes ViewDataBinding request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock: a change that arrives while the views are being
            // updated sets new bits and brings another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmVerifyCodeFieldGet = null;
        boolean androidxDatabindingTraditionAndroidTextTextUtilsIsEmpty1 = false;
        androidx.databinding.ObservableField<java.lang.String> vmVerifyCodeField = null;
        com.cydatro.ui.user.setting.VerifyTelephoneViewModel vm = mVm;

        // Any of the three flags means the text and the enabled state must be recomputed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.verifyCodeField
                    vmVerifyCodeField = vm.getVerifyCodeField();
                }
                // Moves the slot-0 listener to the current field, so a replaced vm stops driving
                // the views. A null vm gives a null field and leaves nothing registered.
                updateRegistration(0, vmVerifyCodeField);


                if (vmVerifyCodeField != null) {
                    // read vm.verifyCodeField.get()
                    vmVerifyCodeFieldGet = vmVerifyCodeField.get();
                }


                // read !TextUtils.isEmpty(vm.verifyCodeField.get())
                androidxDatabindingTraditionAndroidTextTextUtilsIsEmpty1 = !android.text.TextUtils.isEmpty(vmVerifyCodeFieldGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnFinish.setEnabled(androidxDatabindingTraditionAndroidTextTextUtilsIsEmpty1);
            // TextViewBindingAdapter.setText returns early when the text is unchanged. That stops
            // a loop with the inverse listener and leaves the cursor where the user put it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtSMSCode, vmVerifyCodeFieldGet);
        }
        // Only passes that carry flag 2 attach the watcher, so it is not re-added on each text
        // change.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the after-change hook is set, and it calls edtSMSCodeandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtSMSCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtSMSCodeandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.verifyCodeField
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
    private androidx.databinding.InverseBindingListener edtSMSCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each edit of edtSMSCode and copies the text into vm.verifyCodeField. That set
        // comes back through onFieldChange as flag 0, and the next pass finds the same text and
        // leaves the view alone. With no vm or no field, the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of vm.verifyCodeField.get()
            //         is vm.verifyCodeField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtSMSCode);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.verifyCodeField != null
            boolean vmVerifyCodeFieldJavaLangObjectNull = false;
            // vm.verifyCodeField
            androidx.databinding.ObservableField<java.lang.String> vmVerifyCodeField = null;
            // vm
            com.cydatro.ui.user.setting.VerifyTelephoneViewModel vm = mVm;



            // mVm is read once into a local, so a setVm from another thread during this call
            // cannot change which model receives the text.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmVerifyCodeField = vm.getVerifyCodeField();

                vmVerifyCodeFieldJavaLangObjectNull = (vmVerifyCodeField) != (null);
                if (vmVerifyCodeFieldJavaLangObjectNull) {




                    vmVerifyCodeField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}
