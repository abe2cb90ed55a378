/*
 * Wires a spike-record row card. mapBindings locates the card and nine child views by id and hands
 * them to the base class, while this class keeps only a dirty-flag word and one click callback.
 * Setters store the record or the listener, set a bit, announce the change and request a rebind.
 * executeBindings acts only on the initial-bind bit 0x4, where it puts mCallback1 on the card. A
 * tap then passes the record stored at that moment to the item-click listener.
 */
package com.cydatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;

public class ItemListSpikeRecordsBindingImpl extends ItemListSpikeRecordsBinding implements com.cydatro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 9; slot 0 is the CardView root, which gives the 10 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_Title, 1);
        sViewsWithIds.put(R.id.iv_Settle, 2);
        sViewsWithIds.put(R.id.tv_OrderNum, 3);
        sViewsWithIds.put(R.id.tv_Reward, 4);
        sViewsWithIds.put(R.id.tv_Price, 5);
        sViewsWithIds.put(R.id.tv_Status, 6);
        sViewsWithIds.put(R.id.tv_StatusDes, 7);
        sViewsWithIds.put(R.id.custom_Countdown, 8);
        sViewsWithIds.put(R.id.tv_Time, 9);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemListSpikeRecordsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemListSpikeRecordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order. So tvPrice gets slot 5
        // (tv_Price) and tvReward gets slot 4 (tv_Reward), and reordering either list means the
        // other must follow.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.cydatro.common.widget.CountdownView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's tag before setRootTag stores the binding reference on it.
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cydatro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, so the next pass re-installs the card listener.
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
        // Id 12 matches the notifyPropertyChanged call in setSpikeRecords, and 7 matches the one
        // in setOnItemClickListener.
        if (12 == variableId) {
            setSpikeRecords((com.cydatro.pojo.SpikeRecords) variable);
        }
        else if (7 == variableId) {
            setOnItemClickListener((com.cydatro.ui.home.SpikeRecordsFragmengViewModel.OnSpikeRecordsItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSpikeRecords(@Nullable com.cydatro.pojo.SpikeRecords SpikeRecords) {
        this.mSpikeRecords = SpikeRecords;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so setting a record requests a pass that
            // changes no view. The record is used only when the card is tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setOnItemClickListener(@Nullable com.cydatro.ui.home.SpikeRecordsFragmengViewModel.OnSpikeRecordsItemClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are tracked, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means hasPendingBindings reports false once this pass has
            // claimed the work.
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.container.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onItemClickListener
        com.cydatro.ui.home.SpikeRecordsFragmengViewModel.OnSpikeRecordsItemClickListener onItemClickListener = mOnItemClickListener;
        // spikeRecords
        com.cydatro.pojo.SpikeRecords spikeRecords = mSpikeRecords;
        // onItemClickListener != null
        boolean onItemClickListenerJavaLangObjectNull = false;



        // The listener and the record are read into locals once. With no listener the tap is
        // ignored, and a null record is passed through unchanged.
        onItemClickListenerJavaLangObjectNull = (onItemClickListener) != (null);
        if (onItemClickListenerJavaLangObjectNull) {


            onItemClickListener.onItemClick(spikeRecords);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): spikeRecords
        flag 1 (0x2L): onItemClickListener
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
