/*
 * Binds the goods detail screen's view tree to a GoodsViewModel. It locates 83 views once, hands
 * them to the parent class, and then keeps two adapters in step with the model. A bit in
 * mDirtyFlags is set whenever the model, one of its two observable lists or an included layout
 * changes. executeBindings later reads and clears those bits and re-sets only the ViewPager
 * adapter, only the RecyclerView adapter, or both. The two included bindings, for the search
 * toolbar and the spike tip, are invalidated, bound, checked for pending work and given the
 * lifecycle owner together with this one.
 */
package com.cydatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;

public class ActivityGoodsDetailBindingImpl extends ActivityGoodsDetailBinding {

    /**
     * Describes the two layouts included into this one: each setIncludes call gives the host
     * view's slot, the included layout's name, the slot its binding will take and its layout
     * resource.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 83, the same count passed to mapBindings, so every slot used in this class (0 to
        // 82) fits.
        sIncludes = new ViewDataBinding.IncludedLayouts(83);
        // The search toolbar layout sits inside the view at slot 1, and its binding lands in slot
        // 7, which the constructor casts to ViewToolbarSearchBinding.
        sIncludes.setIncludes(1, 
            new String[] {"view_toolbar_search"},
            new int[] {7},
            new int[] {R.layout.view_toolbar_search});
        // The spike tip layout sits inside the view at slot 3, and its binding lands in slot 6,
        // cast to LayoutSpikeTipBinding.
        sIncludes.setIncludes(3, 
            new String[] {"layout_spike_tip"},
            new int[] {6},
            new int[] {R.layout.layout_spike_tip});
        // Maps each view id to its slot in the bindings array. Slots 0 to 4 are absent here
        // because those views are found by their layout tags, and the constructor clears those
        // tags. Slots 6 and 7 are absent because they hold the included bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 5 is the scroll-to-top button; the remaining ids fill slots 8 to 82 in order with
        // no gaps.
        sViewsWithIds.put(R.id.btn_ToTop, 5);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.pageIndicatorView, 9);
        sViewsWithIds.put(R.id.tv_PageIndex, 10);
        sViewsWithIds.put(R.id.layout_Spike, 11);
        sViewsWithIds.put(R.id.tv_SpikePrice, 12);
        sViewsWithIds.put(R.id.tv_TimedSpike, 13);
        sViewsWithIds.put(R.id.tv_Tag, 14);
        sViewsWithIds.put(R.id.tv_SpikeOgPrice, 15);
        sViewsWithIds.put(R.id.tv_SpikeOgPrice2, 16);
        sViewsWithIds.put(R.id.tv_SpikeBuyCount, 17);
        sViewsWithIds.put(R.id.custom_Countdown, 18);
        sViewsWithIds.put(R.id.tv_Countdown, 19);
        sViewsWithIds.put(R.id.layout_Total, 20);
        sViewsWithIds.put(R.id.layout_Schedule, 21);
        sViewsWithIds.put(R.id.tv_Schedule, 22);
        sViewsWithIds.put(R.id.tv_End, 23);
        sViewsWithIds.put(R.id.iv_Img, 24);
        sViewsWithIds.put(R.id.tv_Name, 25);
        sViewsWithIds.put(R.id.tv_Price, 26);
        sViewsWithIds.put(R.id.tv_OgPrice, 27);
        sViewsWithIds.put(R.id.tv_Sales, 28);
        sViewsWithIds.put(R.id.tv_Commission, 29);
        sViewsWithIds.put(R.id.divider, 30);
        sViewsWithIds.put(R.id.layout_Coupon, 31);
        sViewsWithIds.put(R.id.tv_Coupon, 32);
        sViewsWithIds.put(R.id.tv_CouponDate, 33);
        sViewsWithIds.put(R.id.tv_Receive, 34);
        sViewsWithIds.put(R.id.iv_Divider, 35);
        sViewsWithIds.put(R.id.divider_Tips, 36);
        sViewsWithIds.put(R.id.iv_Edit, 37);
        sViewsWithIds.put(R.id.tv_Edit, 38);
        sViewsWithIds.put(R.id.tv_AD, 39);
        sViewsWithIds.put(R.id.line, 40);
        sViewsWithIds.put(R.id.tv_Copy, 41);
        sViewsWithIds.put(R.id.divider_2, 42);
        sViewsWithIds.put(R.id.layout_Shop, 43);
        sViewsWithIds.put(R.id.iv_Shop, 44);
        sViewsWithIds.put(R.id.tv_ShopName, 45);
        sViewsWithIds.put(R.id.iv_Gold, 46);
        sViewsWithIds.put(R.id.iv_Promise, 47);
        sViewsWithIds.put(R.id.iv_TQG, 48);
        sViewsWithIds.put(R.id.iv_JHS, 49);
        sViewsWithIds.put(R.id.layout_Description, 50);
        sViewsWithIds.put(R.id.tv_Description, 51);
        sViewsWithIds.put(R.id.tv_DescriptionScore, 52);
        sViewsWithIds.put(R.id.layout_Service, 53);
        sViewsWithIds.put(R.id.tv_Service, 54);
        sViewsWithIds.put(R.id.tv_ServiceScore, 55);
        sViewsWithIds.put(R.id.layout_Logistics, 56);
        sViewsWithIds.put(R.id.tv_Logistics, 57);
        sViewsWithIds.put(R.id.tv_LogisticsScore, 58);
        sViewsWithIds.put(R.id.tv_GoodsDetail, 59);
        sViewsWithIds.put(R.id.container_GoodsPic, 60);
        sViewsWithIds.put(R.id.container_button, 61);
        sViewsWithIds.put(R.id.layout_CustomerService, 62);
        sViewsWithIds.put(R.id.layout_Favorites, 63);
        sViewsWithIds.put(R.id.tv_Favorites, 64);
        sViewsWithIds.put(R.id.layout_Share, 65);
        sViewsWithIds.put(R.id.tv_Share, 66);
        sViewsWithIds.put(R.id.tv_Buy, 67);
        sViewsWithIds.put(R.id.layout_Clock, 68);
        sViewsWithIds.put(R.id.iv_Clock, 69);
        sViewsWithIds.put(R.id.tv_Clock, 70);
        sViewsWithIds.put(R.id.layout_Signin, 71);
        sViewsWithIds.put(R.id.tv_Signin, 72);
        sViewsWithIds.put(R.id.space, 73);
        sViewsWithIds.put(R.id.iv_Close, 74);
        sViewsWithIds.put(R.id.container_Error, 75);
        sViewsWithIds.put(R.id.toolbar_Error, 76);
        sViewsWithIds.put(R.id.layout_TwinklingRefresh, 77);
        sViewsWithIds.put(R.id.iv_Error, 78);
        sViewsWithIds.put(R.id.tv_Error, 79);
        sViewsWithIds.put(R.id.btn_BackHome, 80);
        sViewsWithIds.put(R.id.layout_Recommend, 81);
        sViewsWithIds.put(R.id.tv_Recommend, 82);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the tree under root once and returns an 83-slot array holding each tagged
     * view, each id-mapped view and each included binding. The private constructor then hands that
     * array out.
     */
    public ActivityGoodsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 83, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed to super is the number of observed local fields, matching cases 0 to 3 in
     * onFieldChange. Each argument is cast from a fixed slot and must stay in the parent
     * constructor's order. A wrong slot either fails its cast or wires the wrong view.
     */
    private ActivityGoodsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[80]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[60]
            , (com.cydatro.common.widget.CountdownView) bindings[18]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[36]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[81]
            , (android.view.View) bindings[21]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.cydatro.databinding.LayoutSpikeTipBinding) bindings[6]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[77]
            , (android.view.View) bindings[40]
            , (com.rd.PageIndicatorView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.Space) bindings[73]
            , (androidx.appcompat.widget.Toolbar) bindings[76]
            , (com.cydatro.databinding.ViewToolbarSearchBinding) bindings[7]
            , (me.codeboy.android.aligntextview.AlignTextView) bindings[39]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        // The five views found by tag (containerDetail, layoutSwitch, mboundView0, rv and vp) have
        // their tags cleared once mapping is done.
        this.containerDetail.setTag(null);
        this.layoutSwitch.setTag(null);
        // Marks layoutTips as nested inside this binding; toolbarSearch gets the same treatment
        // below.
        setContainedBinding(this.layoutTips);
        // Slot 0 holds the root ConstraintLayout of the layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rv.setTag(null);
        setContainedBinding(this.toolbarSearch);
        this.vp.setTag(null);
        // Ties this binding to the root view.
        setRootTag(root);
        // Starts with every binding stale, so the first executeBindings sets both adapters even
        // before a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits. 0x20 is inside both
                // adapter masks (0x38 and 0x32), so the next pass re-reads the model and re-sets
                // both adapters.
                mDirtyFlags = 0x20L;
        }
        // Included bindings keep their own flags, so they must be invalidated explicitly here.
        layoutTips.invalidateAll();
        toolbarSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as well, because executeBindings also
        // drives them.
        if (layoutTips.hasPendingBindings()) {
            return true;
        }
        if (toolbarSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is accepted, and it is routed to setViewModel. Any other id changes
        // nothing and returns false.
        if (17 == variableId) {
            setViewModel((com.cydatro.ui.detail.GoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cydatro.ui.detail.GoodsViewModel ViewModel) {
        // Flag 0x10 falls in both adapter masks, so a new model, or null, re-reads every getter
        // and re-sets both adapters. The rebind is only requested here; it does not run inside
        // this method.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same lifecycle owner is handed down to both included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        layoutTips.setLifecycleOwner(lifecycleOwner);
        toolbarSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids: 0 is layoutTips, 1 is viewModel.items, 2 is toolbarSearch and 3 is
        // viewModel.itemsRecommend. A true result means a dirty bit was set. Unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTips((com.cydatro.databinding.LayoutSpikeTipBinding) object, fieldId);
            case 1 :
                return onChangeViewModelItems((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
            case 2 :
                return onChangeToolbarSearch((com.cydatro.databinding.ViewToolbarSearchBinding) object, fieldId);
            case 3 :
                return onChangeViewModelItemsRecommend((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange helper reacts only to fieldId 0 and sets its own bit; other field ids return
     * false and leave the flags alone. The layoutTips bit (0x1) and the toolbarSearch bit (0x4)
     * lie outside both adapter masks. Only the executeBindingsOn calls at the end of
     * executeBindings act on them.
     */
    private boolean onChangeLayoutTips(com.cydatro.databinding.LayoutSpikeTipBinding LayoutTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: the items list changes and sets 0x2. 0x2 & 0x32 is nonzero but 0x2 & 0x38 is zero,
     * so only the ViewPager adapter is re-set.
     */
    private boolean onChangeViewModelItems(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarSearch(com.cydatro.databinding.ViewToolbarSearchBinding ToolbarSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The mirror case: 0x8 & 0x38 is nonzero and 0x8 & 0x32 is zero, so only the RecyclerView
     * adapter is re-set.
     */
    private boolean onChangeViewModelItemsRecommend(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> ViewModelItemsRecommend, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelItemRecommendBinding = null;
        me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter.PageTitles<java.lang.Object> viewModelPageTitles = null;
        com.cydatro.ui.home.TimedSpikeAdapter viewModelAdapterTimedSpike = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelItemBinding = null;
        com.cydatro.ui.detail.GoodsViewModel.GoodsDetailVpAdapter viewModelAdapter = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList<java.lang.Object> viewModelItemsRecommend = null;
        com.cydatro.ui.detail.GoodsViewModel viewModel = mViewModel;

        // 0x3a is the union of the two masks below. When none of the model, list or invalidate
        // bits is set, no getter is called at all.
        if ((dirtyFlags & 0x3aL) != 0) {
            if ((dirtyFlags & 0x38L) != 0) {
                // With a null model every local stays null, and the adapters below are set with
                // null items and bindings.
                if (viewModel != null) {
                    // read viewModel.itemRecommendBinding
                    viewModelItemRecommendBinding = viewModel.getItemRecommendBinding();
                    // read viewModel.adapterTimedSpike
                    viewModelAdapterTimedSpike = viewModel.getAdapterTimedSpike();
                    // read viewModel.itemsRecommend
                    viewModelItemsRecommend = viewModel.getItemsRecommend();
                }
                // Registers slot 3 against the list the model now returns, so later changes to it
                // come back as onFieldChange case 3.
                updateRegistration(3, viewModelItemsRecommend);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pageTitles
                    viewModelPageTitles = viewModel.getPageTitles();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                }
                // Same for slot 1 and the ViewPager's items list, which reports as case 1.
                updateRegistration(1, viewModelItems);
            }
        }
        // Uses the same 0x38 mask as the reads, so the adapter only receives values read in this
        // pass. Item ids, the view-holder factory and the diff config are passed as null.
        if ((dirtyFlags & 0x38L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rv, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemRecommendBinding), viewModelItemsRecommend, viewModelAdapterTimedSpike, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super java.lang.Object>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
        // The ViewPager gets its item binding, items, adapter and page titles, all read under the
        // same 0x32 mask.
        if ((dirtyFlags & 0x32L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.vp, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelPageTitles);
        }
        // The included bindings run last on every pass, whatever the flags, so their own pending
        // changes are applied along with this one.
        executeBindingsOn(layoutTips);
        executeBindingsOn(toolbarSearch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTips
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): toolbarSearch
        flag 3 (0x8L): viewModel.itemsRecommend
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
