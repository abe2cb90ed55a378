/*
 * Binds the search screen's layout to a SearchViewModel by feeding the view model's item list,
 * item binding and adapter into the RecyclerView. Setting the view model, or a change to its items
 * list, only sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock, reads the view model and pushes the values into the
 * list. The constructor ends with invalidateAll, so the first pass runs even before any view model
 * is set.
 */
package com.cydatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    /**
     * No other layouts are included, so no include slots are reserved when the view tree is
     * mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings. Ids here fill slots 3 to
     * 30, while slots 0 to 2 (root, containerSearchResult, rv) are views found through their
     * binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_ToTop, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.container_Search, 6);
        sViewsWithIds.put(R.id.tv_Type, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.edt_Search, 9);
        sViewsWithIds.put(R.id.iv_Delete, 10);
        sViewsWithIds.put(R.id.btn_Search, 11);
        sViewsWithIds.put(R.id.container_Recommend, 12);
        sViewsWithIds.put(R.id.tv_ClipBoard, 13);
        sViewsWithIds.put(R.id.tv_HotSearch, 14);
        sViewsWithIds.put(R.id.cg_HotSearch, 15);
        sViewsWithIds.put(R.id.tv_Category, 16);
        sViewsWithIds.put(R.id.cg_Category, 17);
        sViewsWithIds.put(R.id.container_Sort, 18);
        sViewsWithIds.put(R.id.tv_Hot, 19);
        sViewsWithIds.put(R.id.container_Price, 20);
        sViewsWithIds.put(R.id.tv_Price, 21);
        sViewsWithIds.put(R.id.iv_PriceAse, 22);
        sViewsWithIds.put(R.id.iv_PriceDesc, 23);
        sViewsWithIds.put(R.id.container_Sales, 24);
        sViewsWithIds.put(R.id.tv_Sales, 25);
        sViewsWithIds.put(R.id.iv_SalesAse, 26);
        sViewsWithIds.put(R.id.iv_SalesDesc, 27);
        sViewsWithIds.put(R.id.tv_Discount, 28);
        sViewsWithIds.put(R.id.tv_Coupon, 29);
        sViewsWithIds.put(R.id.layout_TwinklingRefresh, 30);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 31 sizes the bindings array to cover slots 0 through 30, the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, local field 0, which executeBindings points at
        // the items list. Each bindings index must hold a view of the type it is cast to here.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatButton) bindings[11]
                , (android.view.View) bindings[3]
                , (com.google.android.material.chip.ChipGroup) bindings[17]
                , (com.google.android.material.chip.ChipGroup) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (androidx.core.widget.NestedScrollView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[18]
                , (android.view.View) bindings[8]
                , (android.widget.EditText) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[27]
                , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[30]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[7]
        );
        // Views located by tag have that tag cleared once mapping is done.
        this.containerSearchResult.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, which lies inside the 0x7 mask tested in executeBindings, so the next
     * pass rereads everything. Assigning rather than OR-ing replaces the all-ones starting value
     * of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 17, the same id setViewModel announces, is accepted. Any other id leaves
     * the binding untouched and returns false, so the caller knows it was not applied here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((com.cydatro.ui.search.SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cydatro.ui.search.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 marks the view model itself as replaced. For example, flags 0 become 0x2,
            // which passes the 0x7 test and triggers a full reread.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Called when an object registered through updateRegistration changes. Local field 0 is the
     * items list, and any other slot is ignored with false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> ViewModelItems, int fieldId) {
        // Only field id 0, the whole-object change signal, sets bit 0x1. Other field ids return
        // false and request no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelItemBinding = null;
        com.cydatro.ui.search.SearchViewModel.SearchAdapter viewModelAdapter = null;
        com.cydatro.ui.search.SearchViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> viewModelItems = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model all three values stay null, and the adapter call below
                // still runs with those nulls.
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Moves the slot-0 listener onto the current items list and off any earlier one,
                // so later list changes reach onChangeViewModelItems.
                updateRegistration(0, viewModelItems);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Null item ids, view-holder factory and differ config leave those choices to the
            // library's defaults.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rv, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<java.lang.Object>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig<java.lang.Object>)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
