/*
 * Concrete binding for the category detail layout. It resolves views by slot index from
 * mapBindings, records what changed in a bit mask, and on each pass feeds the view model's item
 * binding, merged item list and adapter into the RecyclerView. Changes set bits in the mask:
 * setViewModel sets 0x4, the observed items list (slot 1) sets 0x2, the included toolbar search
 * binding (slot 0) sets 0x1, and invalidateAll sets 0x8. executeBindings takes and clears the mask
 * under the lock. If any bit other than 0x1 is set, it rereads the view model and reapplies the
 * adapter, and it always finishes by running the nested toolbar search binding.
 */
package com.cydatro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydatro.BR;
import com.cydatro.R;

public class ActivityCategoryDetailBindingImpl extends ActivityCategoryDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 22 slots in all. Slot 1 (layoutCategory) contains the included view_toolbar_search
        // layout, whose binding goes into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[] {"view_toolbar_search"},
            new int[] {4},
            new int[] {R.layout.view_toolbar_search});
        // Maps view ids to slot indices for views found by id. Slots 0, 1 and 2 are missing here
        // because they are matched another way, and the constructor clears their tags afterward.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_ToTop, 3);
        sViewsWithIds.put(R.id.layout_Toolbar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.tab_Category, 8);
        sViewsWithIds.put(R.id.layout_Tab, 9);
        sViewsWithIds.put(R.id.tv_Complex, 10);
        sViewsWithIds.put(R.id.layout_Price, 11);
        sViewsWithIds.put(R.id.tv_Price, 12);
        sViewsWithIds.put(R.id.iv_PriceAse, 13);
        sViewsWithIds.put(R.id.iv_PriceDesc, 14);
        sViewsWithIds.put(R.id.layout_Sales, 15);
        sViewsWithIds.put(R.id.tv_Sales, 16);
        sViewsWithIds.put(R.id.iv_SalesAse, 17);
        sViewsWithIds.put(R.id.iv_SalesDesc, 18);
        sViewsWithIds.put(R.id.layout_Arrangement, 19);
        sViewsWithIds.put(R.id.iv_Arrangement, 20);
        sViewsWithIds.put(R.id.layout_TwinklingRefresh, 21);
    }
    /**
     * Root ConstraintLayout from slot 0; it has no public field in the base class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCategoryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 22-element array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityCategoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local observable slots: 0 is toolbarSearch and 1 is viewModel.items, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (com.cydatro.databinding.ViewToolbarSearchBinding) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            );
        // Tags consumed while mapping the slots are cleared so they do not stay on the views.
        this.layoutCategory.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rv.setTag(null);
        // Registers the nested binding so its changes reach onFieldChange through slot 0.
        setContainedBinding(this.toolbarSearch);
        // Links the root view to this binding, so a later bind on that view finds this instance.
        setRootTag(root);
        // Forces the first binding pass even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the constructor's first call replaces the all-ones
                // start value with just 0x8. That value still falls inside the 0xe test in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        // Marks the child dirty too, so the full refresh reaches the toolbar search views.
        toolbarSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True if this binding has any dirty bit or the nested binding still has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the viewModel variable id, the same one passed to notifyPropertyChanged. Any other
        // id returns false and changes nothing.
        if (17 == variableId) {
            setViewModel((com.cydatro.ui.category.CategoryDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cydatro.ui.category.CategoryDetailViewModel ViewModel) {
        // The field is set before the flag and the rebind request, so the next pass reads the new
        // value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property listeners, then schedules a pass that picks up bit 0x4.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layout's bindings follow the same lifecycle.
        this.toolbarSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or setContainedBinding. An unknown
        // slot returns false, so no rebind happens.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarSearch((com.cydatro.databinding.ViewToolbarSearchBinding) object, fieldId);
            case 1 :
                return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarSearch(com.cydatro.databinding.ViewToolbarSearchBinding ToolbarSearch, int fieldId) {
        // Only a BR._all event marks bit 0x1; any other fieldId returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> ViewModelItems, int fieldId) {
        // Same rule for the items list, which sets bit 0x2 so the adapter is reapplied.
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
        // The mask is snapshot and cleared under the lock, so changes arriving during this pass
        // set fresh bits for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelItemBinding = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> viewModelItems = null;
        com.cydatro.ui.category.CategoryDetailViewModel.CategoryAdapter viewModelAdapter = null;
        com.cydatro.ui.category.CategoryDetailViewModel viewModel = mViewModel;

        // 0xe covers bits 0x2, 0x4 and 0x8. For example, after setViewModel the mask is 0x4, and
        // 0x4 & 0xe = 0x4, so the reads run. A change from toolbarSearch alone (0x1) gives 0 and
        // skips them.
        if ((dirtyFlags & 0xeL) != 0) {



                // With a null view model, all three locals stay null and the adapter is set with
                // null items.
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Moves slot 1 onto the current items list. A null list stops observing the
                // previous one, so stale lists no longer trigger passes.
                updateRegistration(1, viewModelItems);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Item ids, view holder factory and AsyncDifferConfig are always passed as null; only
            // item binding, items and adapter vary.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rv, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
        // Runs on every pass, whatever the mask, so pending work in the toolbar search binding is
        // flushed here.
        executeBindingsOn(toolbarSearch);
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x8 before any
     * pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarSearch
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
