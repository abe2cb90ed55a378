/*
 * Implements the goods-row binding: setGoods and setOnItemClickListener store their values, set
 * dirty bits 0x1 and 0x2, and request a rebind. executeBindings then reads the Goods fields once
 * and passes them to the BindingUtilKt helpers for each view. The root card's click handler is
 * attached only on a full invalidation, bit 0x4, and routes clicks to _internalCallbackOnClick,
 * which reads the current listener and goods at click time. Because of this, changing only the
 * listener sets a flag but updates no view.
 */
package com.cydatro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydatro.common.interfaces.OnGoodsItemClickListener;
import com.cydatro.pojo.Goods;

@SuppressWarnings("unchecked")
public class ItemListGoodsBindingImpl extends ItemListGoodsBinding implements com.cydatro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // all bindings start dirty
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemListGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count, one slot per view, with the root card at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemListGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the slot order: the root card is slot 0, ivImg slot 1, tvTitle slot 2, and
        // tvRecommend the last slot, 15.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (me.codeboy.android.aligntextview.CBAlignTextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[13]
            );
        // Clears the tag each bound view carried for mapping before setRootTag stores this binding
        // on the root.
        this.ivImg.setTag(null);
        this.layoutCommission.setTag(null);
        this.layoutCommissionEstimate.setTag(null);
        this.layoutCoupon.setTag(null);
        this.layoutRoot.setTag(null);
        this.tvCommission.setTag(null);
        this.tvCommissionEstimate.setTag(null);
        this.tvCoupon.setTag(null);
        this.tvOgPrice.setTag(null);
        this.tvPrice.setTag(null);
        this.tvRecommend.setTag(null);
        this.tvRecommendTag.setTag(null);
        this.tvSales.setTag(null);
        this.tvStore.setTag(null);
        this.tvTitle.setTag(null);
        this.vDivider.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cydatro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x5 data mask and the 0x4 listener mask, so the first pass
                // fills every view and attaches the click handler.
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
        // Ids 2 and 7 map to goods and the listener; other ids return false, and a value of the
        // wrong type makes the cast throw.
        if (2 == variableId) {
            setGoods((Goods) variable);
        }
        else if (7 == variableId) {
            setOnItemClickListener((OnGoodsItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable Goods Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            // Bit 0x1 belongs to goods, and executeBindings tests it through the mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setOnItemClickListener(@Nullable OnGoodsItemClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x2, because the click callback reads
            // mOnItemClickListener when a click happens.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsAd = null;
        java.lang.String goodsCouponPrice = null;
        double goodsRebate = 0;
        java.lang.String goodsPic = null;
        // The fields are copied to locals once, so every helper in this pass sees the same goods
        // and listener.
        com.cydatro.pojo.Goods goods = mGoods;
        double goodsCommission = 0;
        java.lang.String goodsOrigin = null;
        java.lang.String goodsDiscountPrice = null;
        com.cydatro.common.interfaces.OnGoodsItemClickListener onItemClickListener = mOnItemClickListener;
        java.lang.String goodsShopName = null;
        java.lang.String goodsSales = null;
        java.lang.String goodsPrice = null;

        // Example: setGoods alone leaves flags 0x1, and 0x1 & 0x5 is non-zero, so the fields are
        // read; flags of 0x2 from the listener alone give 0x2 & 0x5 = 0 and skip this block.
        if ((dirtyFlags & 0x5L) != 0) {



                // With goods null the strings stay null and rebate and commission stay 0, and
                // these defaults are still passed to the helpers below.
                if (goods != null) {
                    // read goods.ad
                    goodsAd = goods.getAd();
                    // read goods.couponPrice
                    goodsCouponPrice = goods.getCouponPrice();
                    // read goods.rebate
                    goodsRebate = goods.getRebate();
                    // read goods.pic
                    goodsPic = goods.getPic();
                    // read goods.commission
                    goodsCommission = goods.getCommission();
                    // read goods.origin
                    goodsOrigin = goods.getOrigin();
                    // read goods.discountPrice
                    goodsDiscountPrice = goods.getDiscountPrice();
                    // read goods.shopName
                    goodsShopName = goods.getShopName();
                    // read goods.sales
                    goodsSales = goods.getSales();
                    // read goods.price
                    goodsPrice = goods.getPrice();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Rebate and commission are each used twice: once by a visibility helper for their
            // card and once by priceText for their text view.
            com.cydatro.common.ext.BindingUtilKt.loadImage(this.ivImg, goodsPic);
            com.cydatro.common.ext.BindingUtilKt.visibleCommission(this.layoutCommission, goodsRebate);
            com.cydatro.common.ext.BindingUtilKt.visibleCommissionEstimate(this.layoutCommissionEstimate, goodsCommission);
            com.cydatro.common.ext.BindingUtilKt.visibleCoupon(this.layoutCoupon, goodsCouponPrice);
            com.cydatro.common.ext.BindingUtilKt.priceText(this.tvCommission, goodsRebate);
            com.cydatro.common.ext.BindingUtilKt.priceText(this.tvCommissionEstimate, goodsCommission);
            com.cydatro.common.ext.BindingUtilKt.rmbText(this.tvCoupon, goodsCouponPrice);
            com.cydatro.common.ext.BindingUtilKt.deleteText(this.tvOgPrice, goodsDiscountPrice);
            com.cydatro.common.ext.BindingUtilKt.priceText(this.tvPrice, goodsPrice);
            com.cydatro.common.ext.BindingUtilKt.recommed(this.tvRecommend, goodsAd);
            com.cydatro.common.ext.BindingUtilKt.visible(this.tvRecommend, goodsAd);
            com.cydatro.common.ext.BindingUtilKt.visible(this.tvRecommendTag, goodsAd);
            com.cydatro.common.ext.BindingUtilKt.salesText(this.tvSales, goodsSales);
            // tvStore gets the shop name as its text, and drawStart then receives the value from
            // goods.getOrigin() for the same view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStore, goodsShopName);
            com.cydatro.common.ext.BindingUtilKt.drawStart(this.tvStore, goodsOrigin);
            // goodsName takes the whole Goods object, which may be null, rather than a single
            // field.
            com.cydatro.common.ext.BindingUtilKt.goodsName(this.tvTitle, goods);
            com.cydatro.common.ext.BindingUtilKt.visible(this.vDivider, goodsAd);
        }
        // Only a full invalidation reaches this, so the handler is attached once and stays in
        // place, while the listener is looked up on each click.
        if ((dirtyFlags & 0x4L) != 0) {
            this.layoutRoot.setOnClickListener(mCallback1);
        }
    }

    /**
     * Runs when layoutRoot is clicked; sourceId and the clicked view go unused because this layout
     * has a single callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.cydatro.common.interfaces.OnGoodsItemClickListener onItemClickListener = mOnItemClickListener;
        com.cydatro.pojo.Goods goods = mGoods;
        // onItemClickListener != null
        boolean onItemClickListenerJavaLangObjectNull = false;



        // A null listener drops the click, while a null goods is still passed on to onItemClick.
        onItemClickListenerJavaLangObjectNull = (onItemClickListener) != (null);
        if (onItemClickListenerJavaLangObjectNull) {


            onItemClickListener.onItemClick(goods);
        }
    }
}
