/*
 * Shows one attach row under the spike-records list. The attach item's type is handed to two
 * visibility adapters, one per TextView, and the second text is made clickable. Setters store the
 * value, set bit 0x1 or 0x2, announce the change and request a rebind. executeBindings applies the
 * type when bit 0x1 or 0x4 is set, and installs the click listener only on 0x4. A tap on the
 * second text calls onNewUserRule on whatever listener is stored at that moment.
 */
package com.cydatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemListSpikeRecordsAttachBindingImpl extends ItemListSpikeRecordsAttachBinding implements com.cydatro.generated.callback.OnClickListener.Listener {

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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemListSpikeRecordsAttachBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, the root layout and the two TextViews, all found by binding markers since
        // there is no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemListSpikeRecordsAttachBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cydatro.generated.callback.OnClickListener(this, 1);
        // Field initializers, including mDirtyFlags at the end of the class, run before this body.
        // This call therefore replaces the all-ones start value with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than adds bits. Because 0x4 also passes the 0x5 mask, the next
                // pass re-applies the type adapters as well as the listener.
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
        // These ids match the ones each setter passes to notifyPropertyChanged, 13 and 8.
        if (13 == variableId) {
            setSpikeRecordsAttach((com.cydatro.pojo.SpikeRecordsAttach) variable);
        }
        else if (8 == variableId) {
            setOnNewUserRuleClickListener((com.cydatro.ui.home.SpikeRecordsFragmengViewModel.OnNewUserRuleClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSpikeRecordsAttach(@Nullable com.cydatro.pojo.SpikeRecordsAttach SpikeRecordsAttach) {
        this.mSpikeRecordsAttach = SpikeRecordsAttach;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setOnNewUserRuleClickListener(@Nullable com.cydatro.ui.home.SpikeRecordsFragmengViewModel.OnNewUserRuleClickListener OnNewUserRuleClickListener) {
        this.mOnNewUserRuleClickListener = OnNewUserRuleClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // A listener change sets 0x2, which executeBindings ignores. The new listener is still
        // used because the click handler reads the field.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: no observable fields are tracked, so nothing triggers a rebind from here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock lets a concurrent setter mark a fresh
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String spikeRecordsAttachType = null;
        com.cydatro.pojo.SpikeRecordsAttach spikeRecordsAttach = mSpikeRecordsAttach;

        if ((dirtyFlags & 0x5L) != 0) {



                // With no item the type stays null, and the adapters below still run with null.
                if (spikeRecordsAttach != null) {
                    // read spikeRecordsAttach.type
                    spikeRecordsAttachType = spikeRecordsAttach.getType();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            com.cydatro.common.ext.BindingUtilKt.visibleSpikeNoResult(this.mboundView1, spikeRecordsAttachType);
            // Both adapters receive the same type, so the choice of which text shows is made
            // entirely inside them.
            com.cydatro.common.ext.BindingUtilKt.visibleSpikeNewUserRule(this.mboundView2, spikeRecordsAttachType);
        }
        // Example: right after construction dirtyFlags is 0x4, so both the adapters (0x4 & 0x5)
        // and this block run. A later setSpikeRecordsAttach gives 0x1 and skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView2.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onNewUserRuleClickListener != null
        boolean onNewUserRuleClickListenerJavaLangObjectNull = false;
        // onNewUserRuleClickListener
        com.cydatro.ui.home.SpikeRecordsFragmengViewModel.OnNewUserRuleClickListener onNewUserRuleClickListener = mOnNewUserRuleClickListener;



        // The listener is read once into a local. If none was set, the tap is ignored.
        onNewUserRuleClickListenerJavaLangObjectNull = (onNewUserRuleClickListener) != (null);
        if (onNewUserRuleClickListenerJavaLangObjectNull) {


            onNewUserRuleClickListener.onNewUserRule();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): spikeRecordsAttach
        flag 1 (0x2L): onNewUserRuleClickListener
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
