/*
 * Binds a find-order screen to its view model in both directions. The view model's order text
 * fills the edit box, and the confirm button is enabled only when that text is non-empty. Each
 * edit typed into the box is written back into the view model's order field. Every change sets
 * bits in mDirtyFlags under a lock and asks for a rebind. executeBindings then takes and clears
 * those bits and refreshes the views they cover. The text watcher is attached once, on the first
 * full bind.
 */
package com.cydatro.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydatro.R;

public class ActivityFindOrderBindingImpl extends ActivityFindOrderBinding  {

    /**
     * There are no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array. Slots 0 to 2 hold the root, the edit box
        // and the button, so only slots 3 to 7 are listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.tv_Binding, 5);
        sViewsWithIds.put(R.id.tv_OrderNum, 6);
        sViewsWithIds.put(R.id.tv_Tips, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtOrderandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the current text of edtOrder into viewModel.order. When the view model or its
        // order field is null, the text is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.order.get()
            //         is viewModel.order.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtOrder);
            // localize variables for thread safety
            // viewModel
            com.cydatro.ui.user.FindOrderViewModel viewModel = mViewModel;
            // viewModel.order
            androidx.databinding.ObservableField<java.lang.String> viewModelOrder = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.order != null
            boolean viewModelOrderJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOrder = viewModel.getOrderField();

                viewModelOrderJavaLangObjectNull = (viewModelOrder) != (null);
                if (viewModelOrderJavaLangObjectNull) {




                    // Setting the field notifies its listeners, and this binding is one of them
                    // through registration 0. A rebind follows, so the button's enabled state
                    // follows each keystroke.
                    viewModelOrder.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings fills an array of 8 slots, indexes 0 to 7, by walking the root with
     * sViewsWithIds.
     */
    public ActivityFindOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFindOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding watches: the order field, as local
        // field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.cydatro.common.widget.ClearEditText) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.btnConfirm.setTag(null);
        this.edtOrder.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // Schedules the first bind; without it the views stay empty until a variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because 0x4 falls inside the 0x7 mask, this one flag
                // refreshes the text and the button and also attaches the text watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id this binding uses for the viewModel variable, the same id passed to
        // notifyPropertyChanged below. Any other id returns false, so the caller can tell the
        // variable does not belong here.
        if (17 == variableId) {
            setViewModel((com.cydatro.ui.user.FindOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cydatro.ui.user.FindOrderViewModel ViewModel) {
        // The field is written before the flag, so the next bind reads the new model. A null model
        // makes that bind show null text and disable the button.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the order field registered in executeBindings; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrderField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOrderField(androidx.databinding.ObservableField<java.lang.String> ViewModelOrderField, int fieldId) {
        // Only field id 0 marks the text dirty; any other id returns false and causes no rebind.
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
            // Flags are read and cleared together under the lock. A change that arrives while the
            // views update sets fresh bits and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOrderGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOrder = null;
        com.cydatro.ui.user.FindOrderViewModel viewModel = mViewModel;
        boolean viewModelOrderGetNotEmpty = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.order
                    viewModelOrder = viewModel.getOrderField();
                }
                // Points slot 0 at the current order field, which drops any earlier field. With a
                // null field, the slot listens to nothing.
                updateRegistration(0, viewModelOrder);


                if (viewModelOrder != null) {
                    // read viewModel.order.get()
                    viewModelOrderGet = viewModelOrder.get();
                }


                // read !TextUtils.isEmpty(viewModel.order.get())
                viewModelOrderGetNotEmpty = !TextUtils.isEmpty(viewModelOrderGet);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnConfirm.setEnabled(viewModelOrderGetNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtOrder, viewModelOrderGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only on the 0x4 pass, so the listener that writes edits back is attached
            // once and not stacked on every bind.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtOrder, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtOrderandroidTextAttrChanged);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.order
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
