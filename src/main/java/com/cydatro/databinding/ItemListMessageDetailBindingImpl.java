/*
 * Fills one message row from a MessageDetail. The title and content go into their text views, and
 * the add time, multiplied by 1000 and formatted by TimeUtils.millis2String, goes into the date
 * view. A click on the row root reaches _internalCallbackOnClick through mCallback1, which passes
 * the current MessageDetail to the stored OnItemClickListener. setMessageDetail sets bit 0x1 and
 * requests a rebind, while setOnItemClickListener only stores the listener, because the listener
 * is read at click time and never by executeBindings.
 */
package com.cydatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;
import com.cydatro.pojo.MessageDetail;
import com.cydatro.ui.user.message.MessageDetailViewModel;

@SuppressWarnings("unchecked")
public class ItemListMessageDetailBindingImpl extends ItemListMessageDetailBinding implements com.cydatro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only iv_Point is found by id. The root and the three text views are found through their
        // binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.iv_Point, 4);
    }
    // all bindings start dirty
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemListMessageDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 through 4, with iv_Point in slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemListMessageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.layoutRoot.setTag(null);
        this.tvContent.setTag(null);
        this.tvDate.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cydatro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for a full refresh. It is the only bit that attaches the click
                // listener, and it also falls inside the 0x5 mask that refreshes the texts.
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
        // Ids 3 and 7 are routed to the two setters; any other id returns false.
        if (3 == variableId) {
            setMessageDetail((MessageDetail) variable);
        }
        else if (7 == variableId) {
            setOnItemClickListener((MessageDetailViewModel.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageDetail(@Nullable MessageDetail MessageDetail) {
        this.mMessageDetail = MessageDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setOnItemClickListener(@Nullable MessageDetailViewModel.OnItemClickListener OnItemClickListener) {
        // No flag or notification is raised. The listener is read in _internalCallbackOnClick at
        // click time, so a new one takes effect on the next click without a rebind.
        this.mOnItemClickListener = OnItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing in this row is observed, which matches the zero local
        // field count passed to the parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageDetailTitle = null;
        java.lang.String messageDetailContent = null;
        long messageDetailAddTime = 0;
        java.lang.String timeUtilsMillis2StringMessageDetailAddTimeInt1000 = null;
        MessageDetail messageDetail = mMessageDetail;

        // 0x5 covers a new MessageDetail (0x1) and a full refresh (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null detail the texts become null and the add time stays 0, so the date
                // view gets millis2String(0). Otherwise the add time is multiplied by 1000 as a
                // long, so an addTime of 2 becomes 2000 before formatting.
                if (messageDetail != null) {
                    // read messageDetail.title
                    messageDetailTitle = messageDetail.getTitle();
                    // read messageDetail.content
                    messageDetailContent = messageDetail.getContent();
                    // read messageDetail.addTime
                    messageDetailAddTime = messageDetail.getAddTime();
                }


                // read TimeUtils.millis2String(messageDetail.addTime * 1000)
                timeUtilsMillis2StringMessageDetailAddTimeInt1000 = com.blankj.utilcode.util.TimeUtils.millis2String((messageDetailAddTime) * (1000));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.layoutRoot.setOnClickListener(mCallback1);
        }
        // All three texts are set in the same pass, so a new detail replaces the title, content
        // and date together.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, messageDetailContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, timeUtilsMillis2StringMessageDetailAddTimeInt1000);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, messageDetailTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // messageDetail
        MessageDetail messageDetail = mMessageDetail;
        // onItemClickListener
        MessageDetailViewModel.OnItemClickListener onItemClickListener = mOnItemClickListener;
        // onItemClickListener != null
        boolean onItemClickListenerJavaLangObjectNull = false;



        // A click before any listener is set does nothing. When a listener is set, it receives the
        // detail current at click time, which is null if none was bound.
        onItemClickListenerJavaLangObjectNull = (onItemClickListener) != (null);
        if (onItemClickListenerJavaLangObjectNull) {



            onItemClickListener.onItemClick(messageDetail);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): messageDetail
        flag 1 (0x2L): onItemClickListener
        flag 2 (0x4L): null
    flag mapping end*/
    // end flag mapping
}
