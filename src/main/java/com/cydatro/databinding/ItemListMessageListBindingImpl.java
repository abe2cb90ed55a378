/*
 * Binds one message-list row. It maps the row's root ConstraintLayout and four child views, holds
 * the current MessageList item and an OnItemClickListener, and makes the whole row clickable.
 * setVariable routes values by numeric id to the two setters. invalidateAll marks the initial-bind
 * bit, and executeBindings, run after requestRebind, attaches mCallback1 to the root only while
 * that bit is set. A later tap reaches _internalCallbackOnClick, which reads the item and the
 * listener at that moment, so whatever was stored last is what the listener gets.
 */
package com.cydatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;
import com.cydatro.pojo.MessageList;
import com.cydatro.ui.user.message.MessageViewModel;

/**
 * Implements the callback Listener so that taps on the row come back into _internalCallbackOnClick
 * with the source id given to mCallback1.
 */
@SuppressWarnings("unchecked")
public class ItemListMessageListBindingImpl extends ItemListMessageListBinding implements com.cydatro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 1 to 4 of the array that mapBindings fills. Slot 0 is the root,
        // which is why the array size passed below is 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_Img, 1);
        sViewsWithIds.put(R.id.tv_Title, 2);
        sViewsWithIds.put(R.id.tv_Content, 3);
        sViewsWithIds.put(R.id.iv_Point, 4);
    }
    // all bindings start dirty
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemListMessageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views in slot order. The
        // private constructor then casts each slot to the type the base class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemListMessageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.layoutRoot.setTag(null);
        // Ties the root view to this binding so that a later lookup on the same view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.cydatro.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value with 0x4, so the first executeBindings only installs
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 or 0x2 bits are dropped. Nothing is
                // lost by this because executeBindings tests only 0x4.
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
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (4 == variableId) {
            setMessageList((MessageList) variable);
        }
        else if (7 == variableId) {
            setOnItemClickListener((MessageViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageList(@Nullable MessageList MessageList) {
        // Only stores the item, with no dirty bit and no rebind, because executeBindings never
        // reads it; the click handler picks it up at tap time.
        this.mMessageList = MessageList;
    }
    @Override
    public void setOnItemClickListener(@Nullable MessageViewModel.OnItemClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed to super is 0), so no
        // change ever needs a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under one lock, so hasPendingBindings reports
            // false once this pass has claimed the work.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.layoutRoot.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // messageList
        MessageList messageList = mMessageList;
        // onItemClickListener
        MessageViewModel.OnItemClickListener onItemClickListener = mOnItemClickListener;
        // onItemClickListener != null
        boolean onItemClickListenerJavaLangObjectNull = false;



        // With no listener set the tap is ignored. messageList may still be null and is passed on
        // as it is.
        onItemClickListenerJavaLangObjectNull = (onItemClickListener) != (null);
        if (onItemClickListenerJavaLangObjectNull) {



            onItemClickListener.onItemClick(callbackArg_0, messageList);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): messageList
        flag 1 (0x2L): onItemClickListener
        flag 2 (0x4L): null
    flag mapping end*/
    // end flag mapping
}
