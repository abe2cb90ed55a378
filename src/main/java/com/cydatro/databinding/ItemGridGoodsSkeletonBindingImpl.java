/*
 * Concrete binding for the grid skeleton layout: it finds the layout's views once, hands them to
 * the parent's fields, and keeps a dirty-flag word even though no variables or expressions are
 * bound. The constructor maps the views, clears the root tag and then calls invalidateAll, which
 * sets a flag and schedules a rebind. executeBindings only takes and clears the flags, so that
 * rebind changes no view. hasPendingBindings reports true from construction until the rebind runs.
 */
package com.cydatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;

@SuppressWarnings("unchecked")
public class ItemGridGoodsSkeletonBindingImpl extends ItemGridGoodsSkeletonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, where slot 0 is the root, so ids
        // fill slots 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_Img, 1);
        sViewsWithIds.put(R.id.v_Title, 2);
        sViewsWithIds.put(R.id.v_Price, 3);
        sViewsWithIds.put(R.id.v_OgPrice, 4);
        sViewsWithIds.put(R.id.v_Coupon, 5);
        sViewsWithIds.put(R.id.v_Commission, 6);
    }
    // all bindings start dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemGridGoodsSkeletonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count, the root plus the six ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemGridGoodsSkeletonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order, following sViewsWithIds: vCommission comes from
        // slot 6, vImg from slot 1 and vTitle from slot 2.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            );
        // Clears the mapping tag on the card before setRootTag stores this binding on the root
        // view.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class sets, and it alone is enough to make
                // hasPendingBindings return true.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock, so a bit set concurrently is
            // either taken now or kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
