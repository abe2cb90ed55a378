/*
 * Builds the fragment_user binding by finding every listed view in one walk of the inflated
 * hierarchy. A static table gives each view id a slot number, and the public constructor hands it
 * to mapBindings to fill a 52-slot array. The private constructor then casts each slot into the
 * matching parent field, with slot 0 as the root ConstraintLayout. No variables or observed fields
 * exist, so the dirty flags only record that a pass is pending, and executeBindings just clears
 * them.
 */
package com.cydatro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydatro.R;

public class FragmentUserBindingImpl extends FragmentUserBinding {

    /**
     * Null, so mapBindings is given no included layouts to bind separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view resource ids and values are slots in the bindings array; slots run 1 to
        // 51, and slot 0 is the root, which needs no entry. For example, R.id.btn_Invite maps to
        // 39, and the private constructor casts bindings[39] to AppCompatButton for btnInvite.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_TwinklingRefresh, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.layout_User, 3);
        sViewsWithIds.put(R.id.iv_Face, 4);
        sViewsWithIds.put(R.id.tv_Identity, 5);
        sViewsWithIds.put(R.id.tv_NickName, 6);
        sViewsWithIds.put(R.id.tv_Level, 7);
        sViewsWithIds.put(R.id.layout_InvCode, 8);
        sViewsWithIds.put(R.id.tv_InvCode, 9);
        sViewsWithIds.put(R.id.tv_UserCommission, 10);
        sViewsWithIds.put(R.id.tv_AccountCommission, 11);
        sViewsWithIds.put(R.id.layout_Agent, 12);
        sViewsWithIds.put(R.id.iv_Agent, 13);
        sViewsWithIds.put(R.id.tv_Agent, 14);
        sViewsWithIds.put(R.id.iv_ShareWriting, 15);
        sViewsWithIds.put(R.id.divider, 16);
        sViewsWithIds.put(R.id.iv_ShareCode, 17);
        sViewsWithIds.put(R.id.iv_Arc, 18);
        sViewsWithIds.put(R.id.layout_Commission, 19);
        sViewsWithIds.put(R.id.vg_CommissionTotal, 20);
        sViewsWithIds.put(R.id.tv_CommissionTotal, 21);
        sViewsWithIds.put(R.id.tv_CommissionTotal_2, 22);
        sViewsWithIds.put(R.id.vg_CommissionOnWay, 23);
        sViewsWithIds.put(R.id.tv_CommissionOnWay, 24);
        sViewsWithIds.put(R.id.tv_Tips, 25);
        sViewsWithIds.put(R.id.vg_CommissionWeek, 26);
        sViewsWithIds.put(R.id.tv_CommissionWeek, 27);
        sViewsWithIds.put(R.id.layout_Remind, 28);
        sViewsWithIds.put(R.id.layout_PullOrder, 29);
        sViewsWithIds.put(R.id.layout_Order, 30);
        sViewsWithIds.put(R.id.layout_OrderAll, 31);
        sViewsWithIds.put(R.id.tv_MyOrder, 32);
        sViewsWithIds.put(R.id.tv_Order, 33);
        sViewsWithIds.put(R.id.tv_OrderAll, 34);
        sViewsWithIds.put(R.id.tv_OrderPayment, 35);
        sViewsWithIds.put(R.id.tv_OrderSettlement, 36);
        sViewsWithIds.put(R.id.tv_OrderInvalid, 37);
        sViewsWithIds.put(R.id.layout_DistributionCenter, 38);
        sViewsWithIds.put(R.id.btn_Invite, 39);
        sViewsWithIds.put(R.id.layout_Fans, 40);
        sViewsWithIds.put(R.id.iv_Fans, 41);
        sViewsWithIds.put(R.id.tv_Fans, 42);
        sViewsWithIds.put(R.id.layout_Distribution, 43);
        sViewsWithIds.put(R.id.iv_Distribution, 44);
        sViewsWithIds.put(R.id.tv_Distribution, 45);
        sViewsWithIds.put(R.id.layout_JGG, 46);
        sViewsWithIds.put(R.id.toolbar, 47);
        sViewsWithIds.put(R.id.iv_Setting, 48);
        sViewsWithIds.put(R.id.iv_Kefu, 49);
        sViewsWithIds.put(R.id.iv_Message, 50);
        sViewsWithIds.put(R.id.iv_Point, 51);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * The count 52 is one more than the highest slot in sViewsWithIds. A new view needs a new
     * table entry, a larger count and a matching constructor argument, otherwise its slot does not
     * fit the array.
     */
    public FragmentUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 observed fields. Each cast pairs a slot with the parent constructor parameter at
     * the same position, so bindings[39] becomes btnInvite and bindings[16] becomes divider. A
     * slot moved to the wrong position either fails its cast at run time or stores the wrong view.
     */
    private FragmentUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[39]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.GridLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[26]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag; setRootTag then attaches this binding to root, so later
        // lookups on that view find this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass only after every field above is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the same lock that executeBindings uses when it reads and clears the flags.
        synchronized(this) {
                // 0x1 is the only flag this binding defines, per the flag map below.
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to run executeBindings on a later frame rather than immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The field starts as all ones, so this returns true
            // until the first pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This class never registers a field, so there is no change to react to.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock, so a change landing during the pass sets
        // fresh bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
