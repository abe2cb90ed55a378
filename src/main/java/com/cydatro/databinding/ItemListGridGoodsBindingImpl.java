/*
 * Binds a Goods item and a click listener to the grid cell views. setGoods sets bit 0x1 and
 * setOnItemClickListener sets bit 0x2, and each requests a rebind. executeBindings reads every
 * goods field once and passes those values to the BindingUtilKt helpers for the image, commission
 * cards, prices, coupon and title. Bit 0x4 marks the first pass, which also attaches the root's
 * click handler. That handler forwards the current goods to the current listener at click time.
 */
package com.cydatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemListGridGoodsBindingImpl extends ItemListGridGoodsBinding implements com.cydatro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // 0x1 goods, 0x2 onItemClickListener, 0x4 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemListGridGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are ten slots: the root CardView at 0 and the other nine views at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemListGridGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, so the slots appear out of sequence; for
        // example, layoutCommission is slot 6 and tvTitle is slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find each view.
        this.ivImg.setTag(null);
        this.layoutCommission.setTag(null);
        this.layoutCommissionEstimate.setTag(null);
        this.layoutRoot.setTag(null);
        this.tvCommission.setTag(null);
        this.tvCommissionEstimate.setTag(null);
        this.tvCoupon.setTag(null);
        this.tvOgPrice.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Built with this binding as its Listener and source id 1; clicks are handled in
        // _internalCallbackOnClick.
        mCallback9 = new com.cydatro.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value with the initial-bind bit 0x4, so the first pass
        // updates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 2 and 7 are the ones the setters pass to notifyPropertyChanged; any other id returns
        // false because this layout does not use it.
        if (2 == variableId) {
            setGoods((com.cydatro.pojo.Goods) variable);
        }
        else if (7 == variableId) {
            setOnItemClickListener((com.cydatro.common.interfaces.OnGoodsItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable com.cydatro.pojo.Goods Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Setters called one after another share the single pass that is already scheduled.
        super.requestRebind();
    }
    @Override
    public void setOnItemClickListener(@Nullable com.cydatro.common.interfaces.OnGoodsItemClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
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
            // The flags are snapshotted and cleared under the lock; bits raised during the pass
            // stay set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults used when goods is null: 0 for the numbers and null for the
        // strings.
        double goodsRebate = 0;
        com.cydatro.pojo.Goods goods = mGoods;
        double goodsCommission = 0;
        java.lang.String goodsDiscountPrice = null;
        com.cydatro.common.interfaces.OnGoodsItemClickListener onItemClickListener = mOnItemClickListener;
        java.lang.String goodsPic = null;
        java.lang.String goodsCouponPrice = null;
        java.lang.String goodsPrice = null;

        // Mask 0x5 means a goods change (0x1) or the initial bind (0x4), so a listener-only change
        // (0x2) skips this block.
        if ((dirtyFlags & 0x5L) != 0) {
                if (goods != null) {
                    goodsRebate = goods.getRebate();
                    goodsDiscountPrice = goods.getDiscountPrice();
                    goodsPrice = goods.getPrice();
                    goodsCommission = goods.getCommission();
                    goodsPic = goods.getPic();
                    goodsCouponPrice = goods.getCouponPrice();
                }
        }
        // All goods-derived views are refreshed together. For a null goods, the helpers receive 0
        // and null values, and goodsName receives the null goods itself.
        if ((dirtyFlags & 0x5L) != 0) {
            com.cydatro.common.ext.BindingUtilKt.loadImage(this.ivImg, goodsPic);
            // The rebate value feeds both layoutCommission and tvCommission, while the commission
            // value feeds the estimate card and its text.
            com.cydatro.common.ext.BindingUtilKt.visibleCommission(this.layoutCommission, goodsRebate);
            com.cydatro.common.ext.BindingUtilKt.visibleCommissionEstimate(this.layoutCommissionEstimate, goodsCommission);
            com.cydatro.common.ext.BindingUtilKt.priceText(this.tvCommission, goodsRebate);
            com.cydatro.common.ext.BindingUtilKt.priceText(this.tvCommissionEstimate, goodsCommission);
            // The same coupon string drives both the text and the visibility of tvCoupon.
            com.cydatro.common.ext.BindingUtilKt.couponText(this.tvCoupon, goodsCouponPrice);
            com.cydatro.common.ext.BindingUtilKt.visibleCoupon(this.tvCoupon, goodsCouponPrice);
            com.cydatro.common.ext.BindingUtilKt.deleteText(this.tvOgPrice, goodsDiscountPrice);
            com.cydatro.common.ext.BindingUtilKt.priceText(this.tvPrice, goodsPrice);
            com.cydatro.common.ext.BindingUtilKt.goodsName(this.tvTitle, goods);
        }
        // The handler is attached only on the initial pass, because it reads the listener on each
        // click.
        if ((dirtyFlags & 0x4L) != 0) {
            this.layoutRoot.setOnClickListener(mCallback9);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are read at click time, so the listener receives the last goods set, which may be
        // null. Nothing happens when no listener is set.
        com.cydatro.common.interfaces.OnGoodsItemClickListener onItemClickListener = mOnItemClickListener;
        com.cydatro.pojo.Goods goods = mGoods;
        boolean onItemClickListenerJavaLangObjectNull = false;

        onItemClickListenerJavaLangObjectNull = (onItemClickListener) != (null);
        if (onItemClickListenerJavaLangObjectNull) {
            onItemClickListener.onItemClick(goods);
        }
    }

    private final View.OnClickListener mCallback9;
}
