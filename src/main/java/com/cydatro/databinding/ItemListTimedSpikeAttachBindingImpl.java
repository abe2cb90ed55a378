/*
 * Fills one timed-spike attach row. The attach's type sets the visibility of six views through
 * BindingUtilKt helpers, its num is shown in the third text view, and the row's button sends
 * clicks to the listener's onBackHome. Setters set a bit in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the same lock and updates only the views
 * whose inputs changed. The button holds one fixed callback that reads the current listener at
 * click time, so changing the listener never needs a rebind.
 */
package com.cydatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the click Listener interface so the shared callback object can send the button's
 * click back here with its source id.
 */
public class ItemListTimedSpikeAttachBindingImpl extends ItemListTimedSpikeAttachBinding implements com.cydatro.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: there are no included layouts and no views looked up by id, so mapBindings
     * places all eight views by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemListTimedSpikeAttachBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 is the root LinearLayout and 1 to 7 are the bound children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemListTimedSpikeAttachBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is watched, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cydatro.generated.callback.OnClickListener(this, 1);
        // The callback must exist before the first rebind, because the full-invalidation pass
        // attaches it to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only a full invalidation sets 0x4. It also triggers the attach pass, because
                // executeBindings tests attach work with the mask 0x5.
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
        // Ids 15 and 6 match the ids each setter passes to notifyPropertyChanged; any other id is
        // refused with false.
        if (15 == variableId) {
            setTimedSpikeAttach((com.cydatro.pojo.TimedSpikeAttach) variable);
        }
        else if (6 == variableId) {
            setOnClickListener((com.cydatro.ui.home.TimedSpikeViewModel.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTimedSpikeAttach(@Nullable com.cydatro.pojo.TimedSpikeAttach TimedSpikeAttach) {
        this.mTimedSpikeAttach = TimedSpikeAttach;
        synchronized(this) {
            // OR-ing keeps bits that are already pending, so two setter calls before one rebind
            // are both applied in that pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable com.cydatro.ui.home.TimedSpikeViewModel.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter that runs during the view updates below
            // leaves its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        java.lang.String timedSpikeAttachType = null;
        java.lang.Integer timedSpikeAttachNum = null;
        int androidxDatabindingViewDataBindingSafeUnboxTimedSpikeAttachNum = 0;
        com.cydatro.pojo.TimedSpikeAttach timedSpikeAttach = mTimedSpikeAttach;

        // 0x5 combines the attach bit 0x1 with the full-invalidation bit 0x4. After only
        // setTimedSpikeAttach, the flags are 0x1 and 0x1 & 0x5 is 1, so this runs; after only
        // setOnClickListener, 0x2 & 0x5 is 0, so no view is touched.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null attach leaves both type and num null; safeUnbox then turns the null num
                // into 0, so showSpikeNum receives 0.
                if (timedSpikeAttach != null) {
                    // read timedSpikeAttach.type
                    timedSpikeAttachType = timedSpikeAttach.getType();
                    // read timedSpikeAttach.num
                    timedSpikeAttachNum = timedSpikeAttach.getNum();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(timedSpikeAttach.num)
                androidxDatabindingViewDataBindingSafeUnboxTimedSpikeAttachNum = androidx.databinding.ViewDataBinding.safeUnbox(timedSpikeAttachNum);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            com.cydatro.common.ext.BindingUtilKt.visibleSpikeing(this.mboundView1, timedSpikeAttachType);
            com.cydatro.common.ext.BindingUtilKt.visibleSpiked(this.mboundView2, timedSpikeAttachType);
            com.cydatro.common.ext.BindingUtilKt.visibleSpikeNum(this.mboundView3, timedSpikeAttachType);
            // The same text view gets its visibility from the type and its content from num.
            com.cydatro.common.ext.BindingUtilKt.showSpikeNum(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxTimedSpikeAttachNum);
            com.cydatro.common.ext.BindingUtilKt.visibleSpikeEmpty(this.mboundView4, timedSpikeAttachType);
            com.cydatro.common.ext.BindingUtilKt.visibleSpikeList(this.mboundView6, timedSpikeAttachType);
            com.cydatro.common.ext.BindingUtilKt.visibleSpikeNewUserList(this.mboundView7, timedSpikeAttachType);
        }
        // Only a full invalidation attaches the callback again; setter calls never reach this
        // branch.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView5.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;
        // onClickListener
        com.cydatro.ui.home.TimedSpikeViewModel.OnClickListener onClickListener = mOnClickListener;



        // The listener is copied to a local first, so the check and the call use the same object;
        // with no listener the click is ignored. sourceId is not read because the row has only one
        // callback.
        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (onClickListenerJavaLangObjectNull) {


            onClickListener.onBackHome();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timedSpikeAttach
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
