/*
 * Supplies the concrete recharge-screen binding. sViewsWithIds gives view ids the slots 1 to 19,
 * and the public constructor has mapBindings fill a 20-slot array. The private constructor casts
 * each slot into a superclass field and wraps the included keyboard's root in its own binding. The
 * layout has no variables, so after construction only the dirty-flag cycle of invalidateAll,
 * hasPendingBindings and executeBindings remains.
 */
package com.branetor.selfhelp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.branetor.selfhelp.R;

public class FragmentRechargeBindingImpl extends FragmentRechargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_recharge_back, 1);
        sViewsWithIds.put(R.id.tv_switch_account, 2);
        sViewsWithIds.put(R.id.ll_recharge, 3);
        sViewsWithIds.put(R.id.rl_my_account, 4);
        sViewsWithIds.put(R.id.tv_recharge_account, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_balance, 7);
        sViewsWithIds.put(R.id.rl_recharge_friend_info, 8);
        sViewsWithIds.put(R.id.tv_recharge_friend_account, 9);
        sViewsWithIds.put(R.id.tv_friend_name, 10);
        sViewsWithIds.put(R.id.tv_friend_balance, 11);
        sViewsWithIds.put(R.id.tv_money, 12);
        sViewsWithIds.put(R.id.rv_give, 13);
        sViewsWithIds.put(R.id.ll_set_account, 14);
        sViewsWithIds.put(R.id.tv_friend_phone, 15);
        sViewsWithIds.put(R.id.bt_cancel, 16);
        sViewsWithIds.put(R.id.bt_enter, 17);
        sViewsWithIds.put(R.id.ll_key, 18);
        sViewsWithIds.put(R.id.ic_key, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the binding array size for indices 0 through 19. The root is index 0; every other
        // view is located by resource id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Example: slot 19 holds the keyboard's root View; when it is non-null it is wrapped with
     * NumberKeyboardBinding.bind and passed third as icKey, otherwise null is passed. Slots 16 and
     * 17 become btCancel and btEnter and must be Buttons, or the cast throws ClassCastException.
     */
    private FragmentRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This layout declares no variables, so nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[17]
            , (bindings[19] != null) ? com.branetor.selfhelp.databinding.NumberKeyboardBinding.bind((android.view.View) bindings[19]) : null
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag. setRootTag then records this binding on the root so a
        // later bind on that view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a first pass pending until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices, as no variables need flags of their own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones start value and the 1 set by invalidateAll both read as pending.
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
        // Returns false because 0 local fields were registered, so nothing observed can mark the
        // binding dirty.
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
