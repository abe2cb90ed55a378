/*
 * Binds a Category, its position and a click listener to the grid cell views. Each setter stores
 * its value, sets its own dirty bit and requests a rebind. executeBindings then takes and clears
 * all bits under the lock and updates only the views whose inputs changed; the initial-bind bit
 * 0x8 forces every update once. The root's click handler is attached on that first pass and reads
 * the listener and category at click time, so setter calls made later take effect without
 * reattaching it.
 */
package com.cydatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemListGridCategoryBindingImpl extends ItemListGridCategoryBinding implements com.cydatro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, only the views that carry bindings are located, and the constructor
        // then clears their tags.
        sViewsWithIds = null;
    }
    // 0x1 onItemClickListener, 0x2 category, 0x4 position, 0x8 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemListGridCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: the root at 0, the image at 1 and the title at 2, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemListGridCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.ivImg.setTag(null);
        this.layoutRoot.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Built with this binding as its Listener and source id 1; clicks are handled in
        // _internalCallbackOnClick.
        mCallback8 = new com.cydatro.generated.callback.OnClickListener(this, 1);
        // Drops the all-ones starting value down to the initial-bind bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Ids 7, 1 and 10 are the same ones the matching setters pass to notifyPropertyChanged.
        // Any other id returns false, telling the caller that this layout does not use that
        // variable.
        if (7 == variableId) {
            setOnItemClickListener((com.cydatro.common.interfaces.OnCategoryItemClickListener) variable);
        }
        else if (1 == variableId) {
            setCategory((com.cydatro.pojo.Category) variable);
        }
        else if (10 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnItemClickListener(@Nullable com.cydatro.common.interfaces.OnCategoryItemClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setCategory(@Nullable com.cydatro.pojo.Category Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        // Setters called one after another share the single pass that is already scheduled.
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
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
            // The flags are snapshotted under the lock; bits set while views are updating stay set
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cydatro.common.interfaces.OnCategoryItemClickListener onItemClickListener = mOnItemClickListener;
        java.lang.String categoryName = null;
        com.cydatro.pojo.Category category = mCategory;
        java.lang.Integer position = mPosition;
        int positionUnboxed = 0;

        // Mask 0xa means a category change (0x2) or the initial bind (0x8). A null category leaves
        // categoryName null, and that null is passed to setText.
        if ((dirtyFlags & 0xaL) != 0) {
                if (category != null) {
                    categoryName = category.getName();
                }
        }
        // Mask 0xc means a position change (0x4) or the initial bind. safeUnbox turns a null
        // position into 0, so categoryImage then receives 0.
        if ((dirtyFlags & 0xcL) != 0) {
                positionUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(position);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.cydatro.common.ext.BindingUtilKt.categoryImage(this.ivImg, positionUnboxed);
        }
        // The handler is set only on the initial pass, because it looks up the listener on every
        // click.
        if ((dirtyFlags & 0x8L) != 0) {
            this.layoutRoot.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, categoryName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are read at click time, so the listener receives the last category set (possibly
        // null) even before a rebind runs. Nothing happens if no listener is set, and sourceId
        // goes unchecked because there is only one callback.
        com.cydatro.common.interfaces.OnCategoryItemClickListener onItemClickListener = mOnItemClickListener;
        com.cydatro.pojo.Category category = mCategory;
        boolean onItemClickListenerJavaLangObjectNull = false;

        onItemClickListenerJavaLangObjectNull = (onItemClickListener) != (null);
        if (onItemClickListenerJavaLangObjectNull) {
            onItemClickListener.onItemClick(category);
        }
    }

    private final View.OnClickListener mCallback8;
}
