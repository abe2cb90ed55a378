/*
 * Drives the timed-spike screen. It maps the layout's views into a bindings array, wraps an
 * included tips layout as a child binding, and feeds the view model's adapter, item binding and
 * items into the RecyclerView. Four bits of mDirtyFlags record what changed: 0x1 the tips binding,
 * 0x2 the items list, 0x4 the view model, and 0x8 a full invalidation. setViewModel and the change
 * callbacks set bits under the object lock and request a rebind. executeBindings swaps the flags
 * out, redoes the adapter setup when 0x2, 0x4 or 0x8 is set, and then always runs the child's
 * bindings.
 */
package com.cydatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydatro.BR;
import com.cydatro.R;
import com.cydatro.ui.home.TimedSpikeAdapter;
import com.cydatro.ui.home.TimedSpikeViewModel;

public class ActivityTimedSpikeBindingImpl extends ActivityTimedSpikeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The view in slot 1 contains an include: layout_spike_tip becomes its own binding object
        // in slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"layout_spike_tip"},
            new int[] {4},
            new int[] {R.layout.layout_spike_tip});
        // Only views found by id are listed here. Slots 0, 1, 2 and 4 hold the root, the inner
        // container, the list and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_ToTop, 3);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.layout_TwinklingRefresh, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.layout_Record, 8);
        sViewsWithIds.put(R.id.tv_SeeRecord, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityTimedSpikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length, covering slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTimedSpikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: index 0 is the tips binding and index 1 is the view model's items
        // list, matching the cases in onFieldChange. The list comes from slot 2.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (com.cydatro.databinding.LayoutSpikeTipBinding) bindings[4]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The tags on the root, the inner container and the list are cleared once mapBindings has
        // filled the array from them.
        this.rv.setTag(null);
        // Marks the tips binding as contained in this one. invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings below each also pass their work on to it.
        setContainedBinding(this.layoutTips);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not OR-ed: 0x8 alone marks everything stale, and the 0xe
                // mask in executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        // The child keeps its own flags, so it needs its own full invalidation.
        layoutTips.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so a caller waiting on this binding
        // also waits for the tips layout.
        if (layoutTips.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((TimedSpikeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TimedSpikeViewModel ViewModel) {
        // Stores the model, then flags 0x4 and notifies id 17 so observers of this binding see the
        // change. The rebind it requests rereads the adapter, item binding and items.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the child on the same lifecycle owner as this binding.
        layoutTips.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; slot 1 is registered in
        // executeBindings. A true return means a rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTips((com.cydatro.databinding.LayoutSpikeTipBinding) object, fieldId);
            case 1 :
                return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTips(com.cydatro.databinding.LayoutSpikeTipBinding LayoutTips, int fieldId) {
        // Only a whole-object change (BR._all) sets the tips flag 0x1. Any specific property id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> ViewModelItems, int fieldId) {
        // The items list follows the same rule: BR._all sets 0x2, which falls inside the 0xe mask,
        // so the adapter is applied again.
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
        // The flags are copied and zeroed together under the lock. A change that arrives during
        // the rest of this method sets new bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TimedSpikeAdapter ViewModelRecyclerViewAdapter = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> ViewModelItemBinding = null;
        // The view model is read once into a local, so all three getters use the same object even
        // if setViewModel runs meanwhile.
        com.cydatro.ui.home.TimedSpikeViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> ViewModelItems = null;

        // 0xe is 0x2 | 0x4 | 0x8, so a pass where only 0x1 is set (the tips changed) skips the
        // list. Example: after setViewModel the flags are 0x4, and 0x4 & 0xe is 0x4, so the three
        // values are read again.
        if ((dirtyFlags & 0xeL) != 0) {



                // With a null view model all three values stay null, and the list is bound with
                // nulls.
                if (viewModel != null) {
                    // read ViewModel.adapter
                    ViewModelRecyclerViewAdapter = viewModel.getAdapter();
                    // read ViewModel.itemBinding
                    ViewModelItemBinding = viewModel.getItemBinding();
                    // read ViewModel.items
                    ViewModelItems = viewModel.getItems();
                }
                // Starts observing the current items list in slot 1. A different list replaces the
                // old registration, and null stops observing.
                updateRegistration(1, ViewModelItems);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The per-class item binding is converted to a plain item binding. Item ids, the view
            // holder factory and the async differ config are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rv, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(ViewModelItemBinding), ViewModelItems, ViewModelRecyclerViewAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super java.lang.Object>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig<java.lang.Object>) null);
        }
        // This call sits outside the mask checks, so the tips layout is rebound on every pass.
        executeBindingsOn(layoutTips);
    }
    /**
     * Every bit is set at first; the constructor's invalidateAll replaces the value with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
