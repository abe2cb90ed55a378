/*
 * Holds the views of the share-poster layout without binding any data. The static table gives each
 * of eighteen view ids a slot in the bindings array, the constructor hands those views to the
 * superclass, and the root LinearLayout is kept here. With no variables and no observed fields,
 * the rebind cycle only tracks one dirty bit, which executeBindings clears.
 */
package com.cydatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;

@SuppressWarnings("unchecked")
public class LayoutSharePosterBindingImpl extends LayoutSharePosterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 18, and slot 0 is kept for the root, which is why mapBindings
        // is asked for 19 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.iv_ShareBg, 2);
        sViewsWithIds.put(R.id.layout_Poster, 3);
        sViewsWithIds.put(R.id.iv_Img, 4);
        sViewsWithIds.put(R.id.iv_ShopType, 5);
        sViewsWithIds.put(R.id.tv_Name, 6);
        sViewsWithIds.put(R.id.layout_Coupon, 7);
        sViewsWithIds.put(R.id.tv_Coupon, 8);
        sViewsWithIds.put(R.id.tv_Price, 9);
        sViewsWithIds.put(R.id.tv_OgPrice, 10);
        sViewsWithIds.put(R.id.tv_Sales, 11);
        sViewsWithIds.put(R.id.iv_Qrcode, 12);
        sViewsWithIds.put(R.id.tv_Tips, 13);
        sViewsWithIds.put(R.id.iv_Logo, 14);
        sViewsWithIds.put(R.id.tv_From, 15);
        sViewsWithIds.put(R.id.layout_Btn, 16);
        sViewsWithIds.put(R.id.btn_Save, 17);
        sViewsWithIds.put(R.id.btn_Share, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutSharePosterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds each view listed in sViewsWithIds under root and stores it at its
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutSharePosterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots reach the superclass out of numeric order, each cast to its widget class; a
        // cast fails if the view with that id in the layout has a different type.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared here; setRootTag then links this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it marks a pass as pending, so hasPendingBindings reports
                // true until executeBindings runs.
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
        // There are no variables, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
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
            // Taking and clearing the flags is the whole pass, since there is no expression to
            // evaluate.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
