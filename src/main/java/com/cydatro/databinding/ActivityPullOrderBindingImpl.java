/*
 * Ties the order text box two ways to a PullOrderViewModel's observable orderField string and
 * enables the submit button only when that string has text. User edits reach the model through
 * edtOrderAttrChanged, which writes the current text into orderField. Model changes reach the
 * views through executeBindings, which copies orderField into edtOrder and sets btnSubmit's
 * enabled state. Changes are tracked as bits in mDirtyFlags: a reported orderField change sets
 * 0x1, setViewModel sets 0x2 and invalidateAll sets 0x4. The text watcher feeding the listener is
 * installed only on a pass that sees 0x4, which the constructor ensures by calling invalidateAll.
 */
package com.cydatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;
import com.cydatro.ui.user.PullOrderViewModel;

public class ActivityPullOrderBindingImpl extends ActivityPullOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 3 to 17 of the bindings array; slots 0 to 2, the root layout,
     * edtOrder and btnSubmit, are not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.tv_Auth, 5);
        sViewsWithIds.put(R.id.layout_Step, 6);
        sViewsWithIds.put(R.id.tv_StepOne, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.tv_StepTwo, 9);
        sViewsWithIds.put(R.id.iv_correct, 10);
        sViewsWithIds.put(R.id.tv_TipsOne, 11);
        sViewsWithIds.put(R.id.tv_TipsTwo, 12);
        sViewsWithIds.put(R.id.layout_Order, 13);
        sViewsWithIds.put(R.id.tv_OrderNum, 14);
        sViewsWithIds.put(R.id.tv_Tips, 15);
        sViewsWithIds.put(R.id.layout_Success, 16);
        sViewsWithIds.put(R.id.btn_Confirm, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtOrderAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs whenever the installed watcher reports a text change; it reads mViewModel at that
        // moment, so edits made with no model, or while getOrderField returns null, are dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.orderField
            //         is viewModel.orderField.set(callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtOrder);
            // localize variables for thread safety
            // viewModel.orderField
            androidx.databinding.ObservableField<java.lang.String> viewModelOrderField = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.orderField != null
            boolean viewModelOrderFieldJavaLangObjectNull = false;
            // viewModel
            com.cydatro.ui.user.PullOrderViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelOrderField = viewModel.getOrderField();

                viewModelOrderFieldJavaLangObjectNull = (viewModelOrderField) != (null);
                if (viewModelOrderFieldJavaLangObjectNull) {




                    // Setting the field notifies its observers, including this binding through
                    // slot 0, so a rebind follows and re-evaluates btnSubmit for the new text.
                    viewModelOrderField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityPullOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots are needed because the highest index used is 17, which holds btnConfirm.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPullOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 is reserved for orderField.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.cydatro.common.widget.ClearEditText) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[8]
            );
        // The tags of btnSubmit, edtOrder and the root are cleared once mapBindings has placed
        // those views.
        this.btnSubmit.setTag(null);
        this.edtOrder.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings pass sees 0x4 and therefore installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, but 0x4 alone still passes both the 0x7 check and
                // the watcher check.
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
        // Only this variable id is accepted; any other returns false and leaves the model
        // unchanged.
        if (17 == variableId) {
            setViewModel((PullOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PullOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the model variable changed, then schedules the
        // rebind that will read it.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrderField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOrderField(androidx.databinding.ObservableField<java.lang.String> ViewModelOrderField, int fieldId) {
        // Only field id 0 marks orderField dirty; other ids return false, so no rebind is
        // requested for them.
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
            // Snapshotting and clearing under the lock keeps bits that arrive during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOrderFieldJavaLangObjectGet = null;
        boolean viewModelOrderFieldNotEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelOrderField = null;
        com.cydatro.ui.user.PullOrderViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.orderField
                    viewModelOrderField = viewModel.getOrderField();
                }
                // Re-pointing slot 0 moves the listener to the current model's field, or drops it
                // when the model or field is null.
                updateRegistration(0, viewModelOrderField);


                if (viewModelOrderField != null) {
                    // read viewModel.orderField.get()
                    viewModelOrderFieldJavaLangObjectGet = viewModelOrderField.get();
                }


                // read !android.text.TextUtils.isEmpty(viewModel.orderField.get())
                viewModelOrderFieldNotEmpty = !android.text.TextUtils.isEmpty(viewModelOrderFieldJavaLangObjectGet);
        }
        // Example: orderField holding "A12" makes viewModelOrderFieldNotEmpty true, so btnSubmit
        // is enabled; a null model, null field, null text or empty text all give false, disabling
        // it, and edtOrder receives that same text.
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnSubmit.setEnabled(viewModelOrderFieldNotEmpty);
            // TextViewBindingAdapter.setText skips the write when the shown text already matches,
            // so text just typed and echoed back through orderField does not trigger the watcher
            // again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtOrder, viewModelOrderFieldJavaLangObjectGet);
        }
        // Only a full invalidation installs the watcher, so later model or field changes leave it
        // as is.
        if ((dirtyFlags & 0x4L) != 0) {

            // The three null callbacks leave only the inverse listener attached, which the adapter
            // invokes as the text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtOrder, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtOrderAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.orderField
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
