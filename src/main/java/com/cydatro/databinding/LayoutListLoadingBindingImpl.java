/*
 * Binds a ListLoadingViewModel to a LinearLayout that holds a ProgressBar and a TextView. The text
 * view shows the model's loadingText field, and the bar is made VISIBLE or GONE from its
 * isProgressVisable field. Setting the model, calling invalidateAll, or a callback from either
 * observable field ORs a bit into mDirtyFlags and requests a rebind. executeBindings then consumes
 * those bits under the object lock and touches only the views they select. Slot and bit numbering
 * is the reverse of the list-end binding: slot 0 and bit 0x1 are the loading text, while slot 1
 * and bit 0x2 are the progress flag.
 */
package com.cydatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydatro.BR;

public class LayoutListLoadingBindingImpl extends LayoutListLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutListLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three-slot array holds the root at 0, the ProgressBar at 1 and the TextView at 2;
        // the private constructor casts by these indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutListLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tag suffix equals its view's array index, so reordering one requires reordering the
        // other.
        this.mboundView0.setTag("layout/layout_list_loading_0");
        pbLoading.setTag("binding_1");
        this.tvLoading.setTag("binding_2");
        setRootTag(root);
        // Sets the flags to 0x8, a bit that both the 0xd and 0xe masks include, so the first pass
        // fills in both the text and the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 17 is accepted, the same id that setViewModel announces through
        // notifyPropertyChanged. Any other id returns false and leaves the model as it was.
        if (17 == variableId) {
            setViewModel((com.cydatro.ui.base.ListLoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cydatro.ui.base.ListLoadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in both masks, so replacing the model, even with null, recomputes both
            // views on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers mirror the updateRegistration calls: 0 is loadingText and 1 is
        // isProgressVisable. An unlisted id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsProgressVisable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingText(androidx.databinding.ObservableField<java.lang.String> ViewModelLoadingText, int fieldId) {
        // Reacts only to BR._all; any other field id is reported as no change and leaves the flags
        // alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsProgressVisable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsProgressVisable, int fieldId) {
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
            // Taking and zeroing the flags in one locked step matters: a field change that lands
            // mid-pass sets new bits and is handled by a later pass rather than dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsProgressVisableViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelLoadingText = null;
        java.lang.Boolean viewModelIsProgressVisableGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsProgressVisable = null;
        com.cydatro.ui.base.ListLoadingViewModel viewModel = mViewModel;
        java.lang.String viewModelLoadingTextGet = null;
        boolean viewModelIsProgressVisableGetBoolean = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is the loading text (0x1), a new model (0x4) and invalidation (0x8).
            // Example: a progress flag change alone sets 0x2, and 0x2 & 0xd is 0, so the text is
            // neither re-read nor reset.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel != null ? viewModel.getLoadingText() : null
                    viewModelLoadingText = (((viewModel) != (null)) ? (viewModel.getLoadingText()) : (null));

                    // Registering the object just read keeps the slot-0 listener on the current
                    // model's field after the model is swapped.
                    updateRegistration(0, viewModelLoadingText);


                    // read viewModel.getLoadingText().get()
                    viewModelLoadingTextGet = ((viewModelLoadingText != null) ? (viewModelLoadingText.get()) : (null));
            }
            // Mask 0xe is the progress flag (0x2), a new model (0x4) and invalidation (0x8). A
            // text change alone (0x1) skips this block.
            if ((dirtyFlags & 0xeL) != 0) {


                    // read viewModel != null ? viewModel.isProgressVisable() : null
                    viewModelIsProgressVisable = (((viewModel) != (null)) ? (viewModel.isProgressVisable()) : (null));

                    updateRegistration(1, viewModelIsProgressVisable);


                    // read viewModel.isProgressVisable().get()
                    viewModelIsProgressVisableGet = ((viewModelIsProgressVisable != null) ? (viewModelIsProgressVisable.get()) : (null));


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isProgressVisable().get())
                    viewModelIsProgressVisableGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsProgressVisableGet);
                // By this point safeUnbox has mapped a null model, field or value to false, so the
                // bar ends up GONE in each of those cases.
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsProgressVisableGetBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isProgressVisable().get()) ? View.VISIBLE : View.GONE
                    viewModelIsProgressVisableViewVISIBLEViewGONE = ((viewModelIsProgressVisableGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Applied under the same 0xe mask that computed the visibility, so the int's default 0
            // is never written.
            this.pbLoading.setVisibility(viewModelIsProgressVisableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model, field or value reaches setText as null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoading, viewModelLoadingTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingText
        flag 1 (0x2L): viewModel.isProgressVisable
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isProgressVisable.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isProgressVisable.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
