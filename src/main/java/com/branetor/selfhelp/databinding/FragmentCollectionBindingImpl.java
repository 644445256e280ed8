/*
 * Concrete binding for the layout behind FragmentCollectionBinding. The static id table assigns
 * nineteen views to slots 1 through 19, mapBindings fills a twenty-slot array with them and the
 * root, and the private constructor passes those views to the base class. A single dirty-flag
 * word, guarded by the binding's own lock, records whether a binding pass is still due.
 */
package com.branetor.selfhelp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.branetor.selfhelp.R;

public class FragmentCollectionBindingImpl extends FragmentCollectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers must agree with the indices read in the private constructor:
     * R.id.wv_collection is 12 and bindings[12] is cast to WebView, while R.id.v is 11 and is
     * passed as a plain View.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_collection_back, 1);
        sViewsWithIds.put(R.id.tv_switch_account, 2);
        sViewsWithIds.put(R.id.rl_my_account, 3);
        sViewsWithIds.put(R.id.tv_collection_account, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_balance, 6);
        sViewsWithIds.put(R.id.rl_collection_other_info, 7);
        sViewsWithIds.put(R.id.tv_collection_other_account, 8);
        sViewsWithIds.put(R.id.tv_friend_name, 9);
        sViewsWithIds.put(R.id.tv_friend_balance, 10);
        sViewsWithIds.put(R.id.v, 11);
        sViewsWithIds.put(R.id.wv_collection, 12);
        sViewsWithIds.put(R.id.cb_read, 13);
        sViewsWithIds.put(R.id.tv_collection_star, 14);
        sViewsWithIds.put(R.id.iv_photo, 15);
        sViewsWithIds.put(R.id.ll_set_account, 16);
        sViewsWithIds.put(R.id.tv_friend_phone, 17);
        sViewsWithIds.put(R.id.bt_cancel, 18);
        sViewsWithIds.put(R.id.bt_enter, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the binding array size for indices 0 through 19. The root is index 0; every other
        // view is located by resource id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base constructor's order, which runs alphabetically by id name
     * (bt_cancel first, wv_collection last) rather than by slot, so an added view can land in the
     * middle of the list.
     */
    private FragmentCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This layout declares no variables, so nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[11]
            , (android.webkit.WebView) bindings[12]
            );
        // The root FrameLayout sits in slot 0 and gets no base-class field, so only this class
        // holds it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view after its plain tag is cleared, so the view can be
        // mapped back to the binding.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag to 1 and requests a rebind; the pending pass then only clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock the writers use, so it is true from construction until
     * the next executeBindings.
     */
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
