/*
 * Holds the views of a goods placeholder card that has no bound variables. The static table maps
 * thirteen view ids to slots 1 to 13 of the array that mapBindings fills, with the CardView root
 * in slot 0. The private constructor hands those slots to the parent in the parent's own order.
 * After construction only the initial-bind flag is pending, and executeBindings just takes and
 * clears the flags without setting any view.
 */
package com.cydatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydatro.R;

public class ItemListGoodsSkeletonBindingImpl extends ItemListGoodsSkeletonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Each value is the slot where mapBindings stores that view; for example, v_Commission
        // goes to slot 8, which the constructor passes as the second view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_Img, 1);
        sViewsWithIds.put(R.id.v_Title, 2);
        sViewsWithIds.put(R.id.v_Store, 3);
        sViewsWithIds.put(R.id.v_Price, 4);
        sViewsWithIds.put(R.id.v_OgPrice, 5);
        sViewsWithIds.put(R.id.v_Sales, 6);
        sViewsWithIds.put(R.id.v_Coupon, 7);
        sViewsWithIds.put(R.id.v_Commission, 8);
        sViewsWithIds.put(R.id.v_Divider, 9);
        sViewsWithIds.put(R.id.v_RecommendTag, 10);
        sViewsWithIds.put(R.id.v_Recommend1, 11);
        sViewsWithIds.put(R.id.v_Recommend2, 12);
        sViewsWithIds.put(R.id.v_Recommend3, 13);
    }
    // 0x1: initial bind pending
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemListGoodsSkeletonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 sizes the bindings array: the root at index 0 plus the thirteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemListGoodsSkeletonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order rather than slot order, so
        // reordering either side means updating the other.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            );
        // Clears the root view's tag before setRootTag stores this binding on the root.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with just the initial-bind bit, then
        // schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so any earlier bits are dropped.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings zeroes the flags; after that, only invalidateAll
            // sets them again.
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
        // The flags are read and zeroed under the lock, so a flag raised during the pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
