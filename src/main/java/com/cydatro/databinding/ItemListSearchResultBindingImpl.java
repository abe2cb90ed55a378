/*
 * Fills a search-result row from a SearchResult. The item's type decides which of the status
 * texts, the search-again group and the more-choice text are visible, and its text goes into a
 * TextView. Each setter stores its value, marks a dirty bit, announces the property and calls
 * requestRebind. executeBindings then takes and clears the bits under the lock and re-runs only
 * the parts whose bits are set. Two click callbacks, on the find-more text and on the button, are
 * installed once and dispatch by source id to the OnShowMoreClickListener read at tap time.
 */
package com.cydatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemListSearchResultBindingImpl extends ItemListSearchResultBinding implements com.cydatro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, every slot in bindings comes from the layout's own binding markers,
        // indices 0 to 10.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.Button mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    // 0x1 searchResult, 0x2 onShowMoreClickListener, 0x4 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemListSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of slots, mboundView0 through mboundView10, and it must stay in step
        // with the layout's bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemListSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker that mapBindings used to find this view, leaving the view's tag free
        // for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        // source 1: "find more", source 2: search again
        mCallback1 = new com.cydatro.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.cydatro.generated.callback.OnClickListener(this, 2);
        // Runs after both callbacks exist, because the 0x4 pass in executeBindings installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, but 0x4 also passes the 0x5 mask in executeBindings. So a full
                // invalidate re-applies every visibility adapter and the text as well as the
                // listeners.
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
        if (11 == variableId) {
            setSearchResult((com.cydatro.pojo.SearchResult) variable);
        }
        else if (9 == variableId) {
            setOnShowMoreClickListener((com.cydatro.ui.search.SearchViewModel.OnShowMoreClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchResult(@Nullable com.cydatro.pojo.SearchResult SearchResult) {
        this.mSearchResult = SearchResult;
        synchronized(this) {
            // Bit 0x1 is tested through the 0x5 mask in executeBindings, which then re-reads the
            // type and text.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 11, that setVariable routes to this setter.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setOnShowMoreClickListener(@Nullable com.cydatro.ui.search.SearchViewModel.OnShowMoreClickListener OnShowMoreClickListener) {
        this.mOnShowMoreClickListener = OnShowMoreClickListener;
        synchronized(this) {
            // Bit 0x2 matches neither 0x5 nor 0x4, so changing only the listener makes
            // executeBindings do nothing. The new listener still takes effect because clicks read
            // the field when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one lock. A setter running during the bind therefore
            // ORs its bit into the fresh zero and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchResultType = null;
        java.lang.String searchResultText = null;
        // Read once, so every adapter below sees the same item even if a setter replaces it during
        // the pass.
        com.cydatro.pojo.SearchResult searchResult = mSearchResult;

        // Example: after setSearchResult alone, dirtyFlags is 0x1 and 0x1 & 0x5 is 1, so the type
        // and text are read. With a null item both stay null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (searchResult != null) {
                    // read searchResult.type
                    searchResultType = searchResult.getType();
                    // read searchResult.text
                    searchResultText = searchResult.getText();
                }
        }
        // the adapters take a non-null type, so nothing is shown before an item is set
        if ((dirtyFlags & 0x5L) != 0 && searchResultType != null) {
            com.cydatro.common.ext.BindingUtilKt.visibleOtherResult(this.mboundView1, searchResultType);
            com.cydatro.common.ext.BindingUtilKt.visibleRecommended(this.mboundView2, searchResultType);
            com.cydatro.common.ext.BindingUtilKt.visibleFindMore(this.mboundView3, searchResultType);
            com.cydatro.common.ext.BindingUtilKt.visibleNoMore(this.mboundView4, searchResultType);
            com.cydatro.common.ext.BindingUtilKt.visibleloading(this.mboundView5, searchResultType);
            com.cydatro.common.ext.BindingUtilKt.visibleNoResult(this.mboundView6, searchResultType);
            com.cydatro.common.ext.BindingUtilKt.visibleAgainSearch(this.mboundView7, searchResultType);
            // The text is set in the same guarded block, so it is not updated while the type is
            // null even if the text is not.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, searchResultText);
            com.cydatro.common.ext.BindingUtilKt.visibleMoreChoice(this.mboundView10, searchResultType);
        }
        // Listeners are attached once, on the initial pass; later passes leave them alone because
        // the callbacks never change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView9.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.cydatro.ui.search.SearchViewModel.OnShowMoreClickListener onShowMoreClickListener = mOnShowMoreClickListener;
        // With no listener, taps on both views are ignored.
        if (onShowMoreClickListener == null) {
            return;
        }
        // Any source id other than 1 or 2 falls through and does nothing.
        switch(sourceId) {
            case 1: {
                onShowMoreClickListener.onShowMoreClick();
                break;
            }
            case 2: {
                onShowMoreClickListener.onAgainSearch();
                break;
            }
        }
    }

    /**
     * Created in the constructor with source ids 1 and 2, which come back as sourceId in
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
}
