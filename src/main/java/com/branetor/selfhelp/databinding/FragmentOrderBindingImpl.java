/*
 * Supplies the concrete order-screen binding. sViewsWithIds gives view ids the slots 1 to 21, and
 * the public constructor has mapBindings fill a 22-slot array from the inflated tree. The private
 * constructor casts each slot into one of the superclass's view fields. The layout has no
 * variables, so the rest is the dirty-flag cycle: invalidateAll sets a flag and schedules a pass,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package com.branetor.selfhelp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.branetor.selfhelp.R;

public class FragmentOrderBindingImpl extends FragmentOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_order_back, 1);
        sViewsWithIds.put(R.id.tv_order_shopping_cat_title, 2);
        sViewsWithIds.put(R.id.tv_member_name, 3);
        sViewsWithIds.put(R.id.tv_member_balance, 4);
        sViewsWithIds.put(R.id.tv_my_order, 5);
        sViewsWithIds.put(R.id.ll_commodity_head, 6);
        sViewsWithIds.put(R.id.ll_shopping_cart_settlement_head, 7);
        sViewsWithIds.put(R.id.ll_commodity, 8);
        sViewsWithIds.put(R.id.rv_goods_type, 9);
        sViewsWithIds.put(R.id.rv_goods, 10);
        sViewsWithIds.put(R.id.ll_shopping_cart_settlement, 11);
        sViewsWithIds.put(R.id.rv_shopping_car_goods, 12);
        sViewsWithIds.put(R.id.tv_clean_goods, 13);
        sViewsWithIds.put(R.id.rl_shopping_car, 14);
        sViewsWithIds.put(R.id.iv_shopping_car, 15);
        sViewsWithIds.put(R.id.tv_goods_num, 16);
        sViewsWithIds.put(R.id.tv_total_money, 17);
        sViewsWithIds.put(R.id.tv_account_pay, 18);
        sViewsWithIds.put(R.id.tv_card_pay, 19);
        sViewsWithIds.put(R.id.tv_code_pay, 20);
        sViewsWithIds.put(R.id.tv_face_pay, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the binding array size for indices 0 through 21. The root is index 0; every other
        // view is located by resource id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The super arguments follow FragmentOrderBinding's parameter order, not slot order. Example:
     * the first parameter is ivShoppingCar, and R.id.iv_shopping_car has slot 15, so bindings[15]
     * goes first. The last parameter, tvTotalMoney, comes from slot 17. Casting a slot to the
     * wrong widget class throws ClassCastException at construction.
     */
    private FragmentOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This layout declares no variables, so nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag. setRootTag then records this binding on the root so a
        // later bind on that view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a first pass pending, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since no variables need separate flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial all-ones value and the 1 set by invalidateAll both count as pending.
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
        // Returns false because the superclass was given 0 local fields, so no observable can mark
        // the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so clearing the flags is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
