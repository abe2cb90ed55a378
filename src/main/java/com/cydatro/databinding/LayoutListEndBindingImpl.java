/*
 * Binds a ListEndViewModel to a RelativeLayout that holds a ProgressBar and a TextView. The bar is
 * made VISIBLE or GONE from the model's isProgressVisable field, and the text view shows the
 * model's endText field. Setting the model, calling invalidateAll, or a callback from either
 * observable field ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the object lock and updates only the views they select. Slot 0 and
 * bit 0x1 belong to the progress flag; slot 1 and bit 0x2 belong to the end text.
 */
package com.cydatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydatro.BR;

public class LayoutListEndBindingImpl extends LayoutListEndBinding {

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
    private final RelativeLayout mboundView0;

    public LayoutListEndBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three slots: 0 is the root, 1 the TextView and 2 the ProgressBar.
        // The private constructor casts them and hands them to the superclass in the order 2, then
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutListEndBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Each tag suffix equals the array index used above, so the tags and the casts must change
        // together.
        this.mboundView0.setTag("layout/layout_list_end_0");
        pbLoading.setTag("binding_2");
        this.tvLoading.setTag("binding_1");
        setRootTag(root);
        // Overwrites the all-ones initial value with 0x8. That bit lies inside both the 0xd and
        // 0xe masks, so the first pass fills in both views.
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
        // 17 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // changes nothing and returns false.
        if (17 == variableId) {
            setViewModel((com.cydatro.ui.base.ListEndViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cydatro.ui.base.ListEndViewModel ViewModel) {
        // 0x4 lies in both masks, so replacing the model, even with null, recomputes both the
        // visibility and the text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the updateRegistration calls in executeBindings. An id with no case reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsProgressVisable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEndText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsProgressVisable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsProgressVisable, int fieldId) {
        // Only BR._all marks bit 0x1; any other field id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndText(androidx.databinding.ObservableField<java.lang.String> ViewModelEndText, int fieldId) {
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
            // Copying and zeroing the flags in one locked step matters: a change that arrives
            // during this pass sets new bits for a later pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsProgressVisable = null;
        int viewModelIsProgressVisableViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsProgressVisableGet = null;
        boolean viewModelIsProgressVisableGetBoolean = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelEndText1 = null;
        com.cydatro.ui.base.ListEndViewModel viewModel = mViewModel;
        java.lang.String viewModelEndTextGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is the progress field (0x1), a new model (0x4) and invalidation (0x8).
            // Example: an endText change alone gives 0x2, and 0x2 & 0xd is 0, so the bar is
            // neither re-read nor reset.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel != null ? viewModel.isProgressVisable() : null
                    viewModelIsProgressVisable = (((viewModel) != (null)) ? (viewModel.isProgressVisable()) : (null));

                    // Registering the object just read moves the slot-0 listener to the current
                    // model's field after the model is swapped.
                    updateRegistration(0, viewModelIsProgressVisable);


                    // read viewModel.isProgressVisable().get()
                    viewModelIsProgressVisableGet = ((viewModelIsProgressVisable != null) ? (viewModelIsProgressVisable.get()) : (null));


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isProgressVisable().get())
                    viewModelIsProgressVisableGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsProgressVisableGet);
                // safeUnbox has already turned a null model, field or value into false, so each of
                // those cases ends in GONE.
                if((dirtyFlags & 0xdL) != 0) {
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
            // Mask 0xe is the end text (0x2), a new model (0x4) and invalidation (0x8). A progress
            // change alone (0x1) skips this block.
            if ((dirtyFlags & 0xeL) != 0) {


                    // read viewModel != null ? viewModel.getEndText() : null
                    viewModelEndText1 = (((viewModel) != (null)) ? (viewModel.getEndText()) : (null));

                    updateRegistration(1, viewModelEndText1);


                    // read viewModel.getEndText().get()
                    viewModelEndTextGet = ((viewModelEndText1 != null) ? (viewModelEndText1.get()) : (null));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the same mask as the block that computed the int, so its default 0 is never
            // written to the view.
            this.pbLoading.setVisibility(viewModelIsProgressVisableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null model, field or value reaches setText as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoading, viewModelEndTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isProgressVisable
        flag 1 (0x2L): viewModel.endText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isProgressVisable.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isProgressVisable.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
