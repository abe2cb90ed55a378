/*
 * Concrete binding for the video page: it maps the root FrameLayout and the player view found by
 * id, and accepts a Video through setVariable or setUrl. setUrl only stores the value in mUrl,
 * without setting a dirty bit or requesting a rebind. executeBindings only resets the flags, so no
 * view is changed from the Video in this class and the value is only available again through
 * getUrl.
 */
package com.cydatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;

public class ItemVpVideoBindingImpl extends ItemVpVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The player is the only view looked up by id; it lands in slot 1, the root FrameLayout in
        // slot 0.
        sViewsWithIds.put(R.id.detail_player, 1);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemVpVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemVpVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cydatro.ui.detail.MyStandardGSYVideoPlayer) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the initial-bind bit, so hasPendingBindings reports true until the
                // first executeBindings clears it.
                mDirtyFlags = 0x2L;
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
        // Id 16 is the only one accepted; the cast fails if the value is not a Video or null.
        if (16 == variableId) {
            setUrl((com.cydatro.pojo.Video) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUrl(@Nullable com.cydatro.pojo.Video Url) {
        // Leaves mDirtyFlags untouched, so hasPendingBindings keeps the value it had before this
        // call.
        this.mUrl = Url;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing is all a pass does here; with no bit tested, every rebind leaves the views
            // as they are.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): url
        flag 1 (0x2L): null
    flag mapping end*/
}
