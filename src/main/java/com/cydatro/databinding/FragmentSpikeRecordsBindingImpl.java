/*
 * Pushes the item binding, adapter and item list of a SpikeRecordsFragmengViewModel into the
 * RecyclerView through BindingRecyclerViewAdapters.setAdapter. It repeats this whenever the model
 * is replaced or its observed list reports a change. mDirtyFlags, guarded by synchronized(this),
 * carries 0x1 for a list change, 0x2 for a new model and 0x4 for a full invalidation.
 * executeBindings takes and clears all three together and rebinds if any was set. Unlike the
 * ranking binding, the layout root here is the refresh container itself.
 */
package com.cydatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydatro.BR;
import com.cydatro.ui.home.SpikeRecordsFragmengViewModel;

public class FragmentSpikeRecordsBindingImpl extends FragmentSpikeRecordsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map: both views are found through their binding tags, which is why the
        // constructor clears the tags of both.
        sViewsWithIds = null;
    }

    public FragmentSpikeRecordsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the refresh container and 1 for rv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSpikeRecordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is reserved for observing viewModel.items.
        super(bindingComponent, root, 1
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.layoutTwinklingRefresh.setTag(null);
        this.rv.setTag(null);
        setRootTag(root);
        // Comes last so that the first scheduled pass sees the stored views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x4 bit is set, but it lies within the 0x7 mask that executeBindings
                // tests, so a full rebind follows.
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
        // Only id 17 is handled, and it is also the id passed to notifyPropertyChanged in
        // setViewModel.
        if (17 == variableId) {
            setViewModel((SpikeRecordsFragmengViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SpikeRecordsFragmengViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the model bit even for the same instance, so each call rebinds the adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> ViewModelItems, int fieldId) {
        // Only BR._all counts as a change; returning true tells the binding that a rebind is
        // needed.
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means flags raised after this point trigger a new pass
            // rather than being dropped.
            mDirtyFlags = 0;
        }
        SpikeRecordsFragmengViewModel.SpikeRecordsAdapter viewModelAdapter = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelItemBinding = null;
        SpikeRecordsFragmengViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> viewModelItems = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model all three values stay null, and they are still passed on to
                // setAdapter.
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Re-registers slot 0 on each dirty pass so that only the current list is
                // observed; a null list drops the old listener.
                updateRegistration(0, viewModelItems);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rv, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super java.lang.Object>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig<java.lang.Object>) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
