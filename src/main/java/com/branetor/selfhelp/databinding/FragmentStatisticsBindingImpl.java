/*
 * Keeps a statistics screen's views in step with one observed SelectBillBean and writes taps back
 * into that bean. Setting the bean, or a change the bean reports, sets bits in mDirtyFlags under
 * the object's lock and asks for a rebind. executeBindings then takes and clears those bits, reads
 * isLocalBill and isSelectConsumptionBill, and updates only the texts, colors and visibilities
 * whose masks overlap the bits. Three click listeners are attached on the first full pass and go
 * through _internalCallbackOnClick to flip the bean's flags. Those changes come back as field
 * changes and drive the next pass.
 */
package com.branetor.selfhelp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branetor.selfhelp.R;

public class FragmentStatisticsBindingImpl extends FragmentStatisticsBinding implements com.branetor.selfhelp.generated.callback.OnClickListener.Listener {

    /**
     * Null because the one child bound through ItemOrderBinding is found through the id table
     * below, at slot 11.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts views that are looked up only by id into fixed slots 11 to 19 of the array
        // mapBindings returns. Slots 0 to 10 hold the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.il_title, 11);
        sViewsWithIds.put(R.id.ll, 12);
        sViewsWithIds.put(R.id.tv_bill_back, 13);
        sViewsWithIds.put(R.id.rv_order_list, 14);
        sViewsWithIds.put(R.id.tv_total_num, 15);
        sViewsWithIds.put(R.id.tv_page_back, 16);
        sViewsWithIds.put(R.id.rv_sta_page_list, 17);
        sViewsWithIds.put(R.id.tv_page_add, 18);
        sViewsWithIds.put(R.id.tv_total_money, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public FragmentStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count, one more than the highest index (19) used in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed slots, and setSelectBill registers the bean under slot 0.
        // If slot 11 is empty the included binding is null. Otherwise ItemOrderBinding.bind throws
        // when any of its required children is missing.
        super(bindingComponent, root, 1
            , (bindings[11] != null) ? com.branetor.selfhelp.databinding.ItemOrderBinding.bind((android.view.View) bindings[11]) : null
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tag on each view read from the array, starting with the bill-type switch row
        // at slot 6, which the superclass holds.
        this.llSwitchBillType.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback8 = new com.branetor.selfhelp.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.branetor.selfhelp.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.branetor.selfhelp.generated.callback.OnClickListener(this, 2);
        // Runs last, after the listener fields exist, because the pass it schedules is the one
        // that attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 rather than ORing it in. Since 0x8 lies inside every mask in
                // executeBindings (0xf, 0xd, 0xb and 0x8), any bits already pending are covered
                // anyway.
                mDirtyFlags = 0x8L;
        }
        // Schedules a pass that calls executeBindings; no view is changed in this method.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set counts as pending, including one set after the last pass took its
            // snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 21 is accepted. Any other id returns false and changes nothing, which
        // tells the caller that this layout has no such variable.
        if (21 == variableId) {
            // A non-null value that is not a SelectBillBean fails this cast.
            setSelectBill((com.branetor.selfhelp.statistics.model.SelectBillBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectBill(@Nullable com.branetor.selfhelp.statistics.model.SelectBillBean SelectBill) {
        // Registers the new bean as observed slot 0. This is how the bean's property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, SelectBill);
        this.mSelectBill = SelectBill;
        synchronized(this) {
            // Bit 0x1 lies in both the 0xd and 0xb masks, so replacing the bean refreshes the
            // bill-type label and every consumption-dependent view.
            mDirtyFlags |= 0x1L;
        }
        // Reports the same id that setVariable accepts, for anything that observes this binding.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other localFieldId returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectBill((com.branetor.selfhelp.statistics.model.SelectBillBean) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id reported by the bean into a dirty bit. Returning true tells the caller a
     * rebind is needed; false means the change does not touch these views.
     */
    private boolean onChangeSelectBill(com.branetor.selfhelp.statistics.model.SelectBillBean SelectBill, int fieldId) {
        // Id 0 sets the same bit as replacing the bean, so both bean-dependent groups of views
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen in one locked step. A change that arrives while views
        // are being written sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String billTypeTextview = null;
        boolean localDigitalLib = false;
        java.lang.String selectBillName = null;
        boolean SelectBillselectConsumptionBill = false;
        // With no bean, both booleans stay false. The label then shows local_bill, the name shows
        // recharge_bill, mboundView10 is blue, mboundView5 is main_text, and both visibilities
        // stay 0 because neither constant can be read.
        com.branetor.selfhelp.statistics.model.SelectBillBean SelectBill = mSelectBill;
        int tvBillBackTextColor = 0;
        int mboundView5TextColor = 0;
        int SelectBillVISIBLE = 0;
        int SelectBillINVISIBLE = 0;
        int mboundView4Visibility = 0;
        int mboundView9Visibility = 0;

        // 0xf covers every shared bit; the inner 0xd and 0xb checks decide which bean reads are
        // needed.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                // When the bean is present, its localBill flag picks the label: true shows
                // people_bill, false shows local_bill.
                if (SelectBill != null) {
                    // read SelectBill.localBill
                    localDigitalLib = SelectBill.isLocalBill();
                }
                // Re-tests the mask already checked above. The bit it ORs in records which branch
                // the label took and stays in the local copy.
                if((dirtyFlags & 0xdL) != 0) {
                    if(localDigitalLib) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read localDigitalLib ? @string/people_bill : @string/local_bill
                    billTypeTextview = ((localDigitalLib) ? (mboundView7.getResources().getString(R.string.people_bill)) : (mboundView7.getResources().getString(R.string.local_bill)));
            }
            // Example: with selectConsumptionBill true, mboundView10 gets main_text, mboundView2
            // shows consumption_bill and mboundView5 gets blue. False swaps the two colors and
            // shows recharge_bill.
            if ((dirtyFlags & 0xbL) != 0) {

                if (SelectBill != null) {
                    // read SelectBill.selectConsumptionBill
                    SelectBillselectConsumptionBill = SelectBill.isSelectConsumptionBill();
                }
                // The true branch sets 0x20 and 0x800, and the false branch sets 0x400 and 0x10.
                // Either way, one bit of 0x420 and one bit of 0x810 end up set, so both VISIBLE
                // and INVISIBLE are read below.
                if((dirtyFlags & 0xbL) != 0) {
                    if(SelectBillselectConsumptionBill) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                }



                    // read SelectBill.selectConsumptionBill ? @color/main_text : @color/blue
                    tvBillBackTextColor = ((SelectBillselectConsumptionBill) ? (getColorFromResource(mboundView10, R.color.main_text)) : (getColorFromResource(mboundView10, R.color.blue)));
                    // read SelectBill.selectConsumptionBill ? @string/consumption_bill : @string/recharge_bill
                    selectBillName = ((SelectBillselectConsumptionBill) ? (mboundView2.getResources().getString(R.string.consumption_bill)) : (mboundView2.getResources().getString(R.string.recharge_bill)));
                    // read SelectBill.selectConsumptionBill ? @color/blue : @color/main_text
                    mboundView5TextColor = ((SelectBillselectConsumptionBill) ? (getColorFromResource(mboundView5, R.color.blue)) : (getColorFromResource(mboundView5, R.color.main_text)));
            }
        }
        // Reached only through branch bits that the 0xb block sets. On a pass with only 0x4 set,
        // the constants stay unread, and the visibility block below does not run either.
        if ((dirtyFlags & 0x420L) != 0) {

                if (SelectBill != null) {
                    // read SelectBill.VISIBLE
                    SelectBillVISIBLE = SelectBill.VISIBLE;
                }
        }
        if ((dirtyFlags & 0x810L) != 0) {

                if (SelectBill != null) {
                    // read SelectBill.INVISIBLE
                    SelectBillINVISIBLE = SelectBill.INVISIBLE;
                }
        }
        // Example: flag true gives mboundView4 the VISIBLE value and mboundView9 the INVISIBLE
        // value; false gives the reverse, so the two images always take opposite constants.
        if ((dirtyFlags & 0xbL) != 0) {

                // read SelectBill.selectConsumptionBill ? SelectBill.VISIBLE : SelectBill.INVISIBLE
                mboundView4Visibility = ((SelectBillselectConsumptionBill) ? (SelectBillVISIBLE) : (SelectBillINVISIBLE));
                // read SelectBill.selectConsumptionBill ? SelectBill.INVISIBLE : SelectBill.VISIBLE
                mboundView9Visibility = ((SelectBillselectConsumptionBill) ? (SelectBillINVISIBLE) : (SelectBillVISIBLE));
        }
        // Runs only on passes that carry 0x8, which invalidateAll sets. Listeners stay attached
        // across later passes, so bean changes do not re-attach them.
        if ((dirtyFlags & 0x8L) != 0) {

            // Tapping llSwitchBillType sends id 2, mboundView3 sends id 1, and mboundView8 sends
            // id 3.
            this.llSwitchBillType.setOnClickListener(mCallback7);
            this.mboundView3.setOnClickListener(mCallback6);
            this.mboundView8.setOnClickListener(mCallback8);
        }
        // View writes come after all reads and use the same masks that decided which values were
        // computed, so a view is touched only when one of its inputs changed.
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView10.setTextColor(tvBillBackTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, selectBillName);
            this.mboundView4.setVisibility(mboundView4Visibility);
            this.mboundView5.setTextColor(mboundView5TextColor);
            this.mboundView9.setVisibility(mboundView9Visibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Written only on passes carrying 0x1, 0x4 or 0x8.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, billTypeTextview);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // SelectBill.selectConsumptionBill true
                com.branetor.selfhelp.statistics.model.SelectBillBean SelectBill = mSelectBill;
                boolean SelectBillJavaLangObjectNotNull = false;

                // With no bean set, the tap is ignored instead of throwing.
                SelectBillJavaLangObjectNotNull = (SelectBill) != (null);
                if (SelectBillJavaLangObjectNotNull) {




                        SelectBill.setSelectConsumptionBill(true);
                }
                break;
            }
            case 2: {
                // SelectBill.localBill true
                com.branetor.selfhelp.statistics.model.SelectBillBean SelectBill = mSelectBill;
                boolean SelectBillJavaLangObjectNotNull = false;

                SelectBillJavaLangObjectNotNull = (SelectBill) != (null);
                if (SelectBillJavaLangObjectNotNull) {




                        // Only sets localBill to true; none of the taps handled here sets it back
                        // to false.
                        SelectBill.setLocalBill(true);
                }
                break;
            }
            case 3: {
                // SelectBill.selectConsumptionBill false
                com.branetor.selfhelp.statistics.model.SelectBillBean SelectBill = mSelectBill;
                boolean SelectBillJavaLangObjectNotNull = false;

                SelectBillJavaLangObjectNotNull = (SelectBill) != (null);
                if (SelectBillJavaLangObjectNotNull) {


                        // Case 3 is the opposite of case 1, so mboundView3 and mboundView8
                        // together act as a two-way switch for selectConsumptionBill.
                        SelectBill.setSelectConsumptionBill(false);
                }
                break;
            }
        }
    }
}
