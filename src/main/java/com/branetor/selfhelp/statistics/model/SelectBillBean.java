package com.branetor.selfhelp.statistics.model;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.branetor.selfhelp.BR;

/**
 * State of the statistics screen: which bill list is shown (consumption or recharge) and whose
 * bills are loaded (this machine's or the member's own).
 */
public class SelectBillBean extends BaseObservable {
    public int VISIBLE = View.VISIBLE;
    public int INVISIBLE = View.INVISIBLE;

    public boolean isSelectConsumptionBill;
    public boolean isLocalBill;

    private OnClickListenner onClickListenner;

    public interface OnClickListenner {
        void refreshSelect(boolean isSelectConsumptionBill);

        void reload();
    }

    public SelectBillBean(boolean isSelectConsumptionBill, OnClickListenner onClickListenner) {
        this.isSelectConsumptionBill = isSelectConsumptionBill;
        this.onClickListenner = onClickListenner;
    }

    public boolean isSelectConsumptionBill() {
        return isSelectConsumptionBill;
    }

    /**
     * The field is set before the listener runs, because the listener reads it back to pick the
     * list it shows.
     */
    @Bindable
    public void setSelectConsumptionBill(boolean selectConsumptionBill) {
        this.isSelectConsumptionBill = selectConsumptionBill;
        notifyPropertyChanged(BR.selectConsumptionBill);
        onClickListenner.refreshSelect(selectConsumptionBill);
    }

    public boolean isLocalBill() {
        return isLocalBill;
    }

    /**
     * The switch button passes true, which swaps between this machine's bills and the member's own
     * bills, and loads them again.
     */
    @Bindable
    public void setLocalBill(boolean change) {
        if (change) {
            isLocalBill = !isLocalBill;
        }
        notifyPropertyChanged(BR.localBill);
        onClickListenner.reload();
    }

    /**
     * Sets the starting mode without loading; the caller loads the bills itself.
     */
    @Bindable
    public void setLocalBillInit(boolean localBill) {
        this.isLocalBill = localBill;
        notifyPropertyChanged(BR.localBill);
    }
}
