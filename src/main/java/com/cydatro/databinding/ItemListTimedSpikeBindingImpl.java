/*
 * Concrete binding for the timed-spike list item: it maps 15 view slots, tracks pending changes as
 * bits in mDirtyFlags, and turns a click on the root card into a call to the item click listener
 * with the current TimedSpike. Setters store the value, set their bit and request a rebind;
 * executeBindings later takes and clears the bits under the lock. Only the initial-bind bit 0x4
 * has an effect there, attaching mCallback10 to layoutRoot. The TimedSpike and listener are read
 * fresh at click time in _internalCallbackOnClick, so replacing either takes effect on the next
 * click without a rebind.
 */
package com.cydatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;
import com.cydatro.generated.callback.OnClickListener;

public class ItemListTimedSpikeBindingImpl extends ItemListTimedSpikeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root card, which needs no
     * entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_TagNew, 1);
        sViewsWithIds.put(R.id.tv_Tag, 2);
        sViewsWithIds.put(R.id.tv_Title, 3);
        sViewsWithIds.put(R.id.iv_Img, 4);
        sViewsWithIds.put(R.id.tv_Price, 5);
        sViewsWithIds.put(R.id.tv_Reward, 6);
        sViewsWithIds.put(R.id.tv_OgPrice, 7);
        sViewsWithIds.put(R.id.layout_Total, 8);
        sViewsWithIds.put(R.id.layout_Schedule, 9);
        sViewsWithIds.put(R.id.tv_Total, 10);
        sViewsWithIds.put(R.id.tv_Schedule, 11);
        sViewsWithIds.put(R.id.tv_Spiked, 12);
        sViewsWithIds.put(R.id.custom_Countdown, 13);
        sViewsWithIds.put(R.id.tv_Countdown, 14);
    }
    @NonNull
    private final android.view.View.OnClickListener mCallback10;

    public ItemListTimedSpikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills 15 slots, 0 through 14, using sViewsWithIds; the
        // private constructor casts each slot to its view type, so those indexes must match this
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemListTimedSpikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cydatro.common.widget.CountdownView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.view.View) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value with the initial-bind bit, so the first
        // executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x1 and 0x2 are dropped; nothing in executeBindings
                // tests them, so the result is the same.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 14 and 7 are the ones the setters below pass to notifyPropertyChanged; any other id
        // returns false so the caller knows this layout has no such variable.
        if (14 == variableId) {
            setTimedSpike((com.cydatro.pojo.TimedSpike) variable);
        }
        else if (7 == variableId) {
            setOnItemClickListener((com.cydatro.common.interfaces.OnTimedSpikeItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTimedSpike(@Nullable com.cydatro.pojo.TimedSpike TimedSpike) {
        this.mTimedSpike = TimedSpike;
        synchronized(this) {
            // OR keeps bits other setters already set until executeBindings clears them all at
            // once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        // Asks the base class to schedule executeBindings rather than running it here, so several
        // setter calls in a row lead to one pass.
        super.requestRebind();
    }
    public void setOnItemClickListener(@Nullable com.cydatro.common.interfaces.OnTimedSpikeItemClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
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
            // Snapshot and reset inside the lock: a setter running meanwhile sets its bit on the
            // fresh 0 and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cydatro.pojo.TimedSpike timedSpike = mTimedSpike;
        com.cydatro.common.interfaces.OnTimedSpikeItemClickListener onItemClickListener = mOnItemClickListener;

        // Tests only the initial-bind bit; with just 0x1 set after a new TimedSpike, this pass
        // changes no view.
        if ((dirtyFlags & 0x4L) != 0) {
            this.layoutRoot.setOnClickListener(mCallback10);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.cydatro.common.interfaces.OnTimedSpikeItemClickListener onItemClickListener = mOnItemClickListener;
        // Both fields are copied to locals first so the null check and the call see the same
        // listener even if a setter runs meanwhile.
        com.cydatro.pojo.TimedSpike timedSpike = mTimedSpike;
        // onItemClickListener != null
        boolean onItemClickListenerJavaLangObjectNull = false;



        // With no listener the click is ignored; timedSpike is passed on even when it is null, and
        // sourceId is not checked.
        onItemClickListenerJavaLangObjectNull = (onItemClickListener) != (null);
        if (onItemClickListenerJavaLangObjectNull) {


            onItemClickListener.onItemClick(timedSpike);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timedSpike
        flag 1 (0x2L): onItemClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
