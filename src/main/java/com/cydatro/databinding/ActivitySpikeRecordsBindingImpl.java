/*
 * Binds the spike-records screen layout. A static table maps thirteen view ids to slots in the
 * bindings array. The constructor casts the views in those slots to their types and hands them to
 * the parent, and keeps the root coordinator layout privately. Pending work is tracked in
 * mDirtyFlags under the object lock: invalidateAll sets a flag and requests a rebind, and
 * executeBindings later takes the flags and clears them. setViewModel only stores the view model.
 */
package com.cydatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydatro.R;
import com.cydatro.ui.home.SpikeRecordsViewModel;

public class ActivitySpikeRecordsBindingImpl extends ActivitySpikeRecordsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This screen has no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // The numbers are indexes into the array that mapBindings returns. Slot 0 holds the root,
        // so the id table uses slots 1 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_ToTop, 1);
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.tv_SpikeSuccess, 3);
        sViewsWithIds.put(R.id.tv_SpikeSuccessNum, 4);
        sViewsWithIds.put(R.id.tv_SpikeReward, 5);
        sViewsWithIds.put(R.id.tv_SpikeRewardNum, 6);
        sViewsWithIds.put(R.id.layout_Tab, 7);
        sViewsWithIds.put(R.id.stl, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.layout_FindOrder, 10);
        sViewsWithIds.put(R.id.tv_FindOrder, 11);
        sViewsWithIds.put(R.id.vp, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivitySpikeRecordsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length and must reach the highest slot, 13. A smaller value would put
        // slot 13 out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySpikeRecordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes nothing, which is why onFieldChange
        // always returns false. Each cast must match the view type at that slot's id, or it throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.cydatro.common.widget.CustomerViewpager) bindings[12]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This call comes after every field is assigned, so the first rebind sees complete state.
        // It also replaces the all-ones starting value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that invalidateAll and executeBindings use,
            // so a flag set on another thread is visible here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the only variable id this binding accepts. Any other id returns false, which tells
        // the caller the variable was not taken.
        if (17 == variableId) {
            setViewModel((SpikeRecordsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SpikeRecordsViewModel ViewModel) {
        // Only the reference is stored. No dirty flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change notification is reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pending flags are taken and reset to zero in one locked step, so hasPendingBindings
        // reports false until the next invalidateAll.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set at first, until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
