/*
 * Concrete binding for the customer-service layout that only locates its views. mapBindings fills
 * a 17-slot array, slot 0 being the root ConstraintLayout and slots 1 to 16 the views listed in
 * sViewsWithIds, and the constructor hands those slots to the superclass. There are no variables
 * and no observable fields, so the dirty flag just goes from 0x1 to 0 on the first pass and
 * executeBindings never touches a view.
 */
package com.cydatro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;

public class ActivityCustomerServiceBindingImpl extends ActivityCustomerServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a layout id with its slot in the bindings array; the slot numbers must
        // match the indices cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.layout_QQ, 2);
        sViewsWithIds.put(R.id.iv_QQ, 3);
        sViewsWithIds.put(R.id.tv_QQ, 4);
        sViewsWithIds.put(R.id.tv_CopyQQ, 5);
        sViewsWithIds.put(R.id.layout_WeChat, 6);
        sViewsWithIds.put(R.id.iv_WeChat, 7);
        sViewsWithIds.put(R.id.tv_WeChat, 8);
        sViewsWithIds.put(R.id.tv_CopyWeChat, 9);
        sViewsWithIds.put(R.id.layout_WeChatGZH, 10);
        sViewsWithIds.put(R.id.iv_WeChatGZH, 11);
        sViewsWithIds.put(R.id.tv_WeChatGZH, 12);
        sViewsWithIds.put(R.id.tv_CopyGZH, 13);
        sViewsWithIds.put(R.id.container_Qrcode, 14);
        sViewsWithIds.put(R.id.iv_Qrcode, 15);
        sViewsWithIds.put(R.id.tv_Save, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityCustomerServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the arguments follows the superclass constructor's parameters, not the slot
        // numbers; for example, slot 14 goes first because containerQrcode is the first view
        // parameter.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the only flag, so hasPendingBindings reports true until the first executeBindings
        // clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ignores both the id and the value and reports true, since this binding has no variable
        // field to store them in.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no local field id can match and the method always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only consumes the flags; afterwards hasPendingBindings returns false until invalidateAll
        // runs again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
