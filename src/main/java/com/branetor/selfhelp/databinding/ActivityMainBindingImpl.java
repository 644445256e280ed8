/*
 * Concrete binding for activity_main. A static table gives each view that has an id a slot,
 * mapBindings fills an array of views by those slots, and the private constructor passes the slots
 * to the base class. With no variables, its only state is a dirty-flag word: construction sets it,
 * requestRebind schedules a pass, and executeBindings clears it.
 */
package com.branetor.selfhelp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.branetor.selfhelp.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Null because no included layouts are bound.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each value is a slot in the bindings array and must match the index read in the private
     * constructor; for example, R.id.act_main_wifi maps to 8, and bindings[8] becomes actMainWifi.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_top_bar, 1);
        sViewsWithIds.put(R.id.tv_expiration_date, 2);
        sViewsWithIds.put(R.id.tv_back_tis, 3);
        sViewsWithIds.put(R.id.img_logo_card, 4);
        sViewsWithIds.put(R.id.img_logo_sync, 5);
        sViewsWithIds.put(R.id.img_logo_upload, 6);
        sViewsWithIds.put(R.id.img_logo_face, 7);
        sViewsWithIds.put(R.id.act_main_wifi, 8);
        sViewsWithIds.put(R.id.tv_fps, 9);
        sViewsWithIds.put(R.id.iv_voice, 10);
        sViewsWithIds.put(R.id.tv_tis, 11);
        sViewsWithIds.put(R.id.fl_main, 12);
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the binding array size for indices 0 through 12. The root is index 0; every other
        // view is located by resource id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This layout declares no variables, so nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        // The root's plain tag is cleared, and setRootTag then records this binding on the root
        // view, so a later lookup on that view returns this object.
        this.rlMain.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so that hasPendingBindings reports true and the first pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flags; after that, only
     * invalidateAll sets them again.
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

    /**
     * Returning false means no observed change can ever trigger a rebind here.
     */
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
