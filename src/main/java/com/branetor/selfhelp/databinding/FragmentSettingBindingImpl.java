/*
 * Builds the view holder for the settings screen. The static table maps each view id to a slot in
 * the binding array. The public constructor has the data binding library fill that array from the
 * inflated root. The private constructor passes the slots to the FragmentSettingBinding
 * constructor as typed checkboxes, text fields, spinners and text views. The layout has no
 * variables or expressions, so the dirty-flag word is the only state: invalidateAll sets it and
 * asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero.
 */
package com.branetor.selfhelp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.branetor.selfhelp.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    /**
     * With no included layouts, mapBindings gets no include table and resolves every slot from
     * sViewsWithIds alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers run from 1 to 35 and slot 0, the root, has no entry. Each number must match the
     * bindings index the private constructor reads for that view; for example, cb_card_login is
     * slot 2 and is the first CheckBox passed to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_setting_back, 1);
        sViewsWithIds.put(R.id.cb_card_login, 2);
        sViewsWithIds.put(R.id.cb_code_login, 3);
        sViewsWithIds.put(R.id.cb_face_login, 4);
        sViewsWithIds.put(R.id.cb_verify_login, 5);
        sViewsWithIds.put(R.id.cb_card_pay, 6);
        sViewsWithIds.put(R.id.cb_code_pay, 7);
        sViewsWithIds.put(R.id.cb_face_pay, 8);
        sViewsWithIds.put(R.id.cb_order, 9);
        sViewsWithIds.put(R.id.cb_recharge, 10);
        sViewsWithIds.put(R.id.cb_collection, 11);
        sViewsWithIds.put(R.id.cb_comment, 12);
        sViewsWithIds.put(R.id.cb_statistics, 13);
        sViewsWithIds.put(R.id.cb_customized_recharge_amount, 14);
        sViewsWithIds.put(R.id.cb_printf_ticket, 15);
        sViewsWithIds.put(R.id.cb_recharge_auto_print_voucher, 16);
        sViewsWithIds.put(R.id.cb_recharge_manual_print_voucher, 17);
        sViewsWithIds.put(R.id.cb_voice_play, 18);
        sViewsWithIds.put(R.id.cb_log_record, 19);
        sViewsWithIds.put(R.id.cb_debug_model, 20);
        sViewsWithIds.put(R.id.cb_init_soft, 21);
        sViewsWithIds.put(R.id.et_sing_out_time, 22);
        sViewsWithIds.put(R.id.et_volume, 23);
        sViewsWithIds.put(R.id.et_face_distance, 24);
        sViewsWithIds.put(R.id.et_face_similarity, 25);
        sViewsWithIds.put(R.id.et_host_ip, 26);
        sViewsWithIds.put(R.id.tv_antenna_type, 27);
        sViewsWithIds.put(R.id.sp_open_antenna, 28);
        sViewsWithIds.put(R.id.tv_antenna_port, 29);
        sViewsWithIds.put(R.id.sp_antenna_port, 30);
        sViewsWithIds.put(R.id.tv_machine_no, 31);
        sViewsWithIds.put(R.id.tv_server, 32);
        sViewsWithIds.put(R.id.tv_crm, 33);
        sViewsWithIds.put(R.id.tv_version_code, 34);
        sViewsWithIds.put(R.id.tv_parameter, 35);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree under root once, looking up each id in sViewsWithIds, and
     * returns the filled array for the private constructor to unpack.
     */
    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the binding array size for indices 0 through 35. The root is index 0; every other
        // view is located by resource id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * The arguments follow the superclass constructor's field order, not slot order, so each cast
     * picks the slot of the matching id. Reordering either side would hand a view to the wrong
     * field or throw ClassCastException.
     */
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This layout declares no variables, so nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[23]
            , (android.widget.Spinner) bindings[30]
            , (android.widget.Spinner) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[34]
            );
        // Slot 0 is the layout's root view, and the cast requires it to be a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's plain tag is cleared, and setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting with pending bindings means the first rebind pass runs executeBindings once and
        // clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read or written under this monitor. Here its all-ones starting value
        // is replaced by bit 0, the single flag this layout uses.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested outside the lock, after the flag is visible.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction, or from any invalidateAll, until the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and its value ignored, so callers get true even for ids
        // this layout does not use.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so clearing the flags is the whole pass.
        synchronized(this) {
            // hasPendingBindings stays false from here until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
