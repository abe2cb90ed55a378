/*
 * Binds a CategoryDetailViewModel to the RecyclerView of fragment_ranking. Whenever the model is
 * replaced or its item list reports a change, it reads the model's item binding, adapter and items
 * and hands them to BindingRecyclerViewAdapters.setAdapter. The shared state is mDirtyFlags, a bit
 * set guarded by synchronized(this). setViewModel sets 0x2, a list change sets 0x1 through
 * onFieldChange, and invalidateAll resets the set to 0x4. executeBindings takes and clears the
 * bits in one locked step and rebinds if any bit was set.
 */
package com.cydatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydatro.BR;
import com.cydatro.R;

public class FragmentRankingBindingImpl extends FragmentRankingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots in the array that mapBindings fills. The root in slot 0
        // and rv in slot 1 are not listed here; they are the two views whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_Complex, 3);
        sViewsWithIds.put(R.id.layout_Price, 4);
        sViewsWithIds.put(R.id.tv_Price, 5);
        sViewsWithIds.put(R.id.iv_PriceAse, 6);
        sViewsWithIds.put(R.id.iv_PriceDesc, 7);
        sViewsWithIds.put(R.id.layout_Sales, 8);
        sViewsWithIds.put(R.id.tv_Sales, 9);
        sViewsWithIds.put(R.id.iv_SalesAse, 10);
        sViewsWithIds.put(R.id.iv_SalesDesc, 11);
        sViewsWithIds.put(R.id.layout_Arrangement, 12);
        sViewsWithIds.put(R.id.iv_Arrangement, 13);
        sViewsWithIds.put(R.id.layout_TwinklingRefresh, 14);
        sViewsWithIds.put(R.id.btn_ToTop, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size, slots 0 through 15, which matches the highest slot, 15, given to
        // btn_ToTop.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed as local field count reserves one observable slot, id 0, which
        // executeBindings uses for viewModel.items.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags that mapBindings used to find slots are cleared once the views are stored.
        // setRootTag then ties the root view to this binding so that it can be looked up from the
        // view later.
        this.mboundView0.setTag(null);
        this.rv.setTag(null);
        setRootTag(root);
        // Must run after the fields are set, because it schedules the first executeBindings pass,
        // and that pass reads rv.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: 0x4 alone falls inside the 0x7 mask, so the
                // next pass rereads everything.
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
        // 17 is the only variable id this binding accepts; any other id returns false and changes
        // nothing.
        if (17 == variableId) {
            setViewModel((com.cydatro.ui.category.CategoryDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cydatro.ui.category.CategoryDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set even when the same model is passed again, so every call leads to a
            // full adapter rebind.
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
        // Only a change reported with BR._all marks the list dirty. Other field ids return false
        // and cause no rebind.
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
            // Reading and clearing in one locked step means a flag raised during the rest of this
            // pass starts another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelItemBinding = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> viewModelItems = null;
        com.cydatro.ui.category.CategoryDetailViewModel.CategoryAdapter viewModelAdapter = null;
        com.cydatro.ui.category.CategoryDetailViewModel viewModel = mViewModel;

        // Any of the three bits, 0x1, 0x2 or 0x4, leads to the same work: all three model values
        // are reread.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Runs even when viewModel is null. The listener moves to the new list, or is
                // dropped from the old list when the new value is null.
                updateRegistration(0, viewModelItems);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rv, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
