/*
 * Backs the comment screen's data binding: five exclusive tab flags, a home-view flag, a formatted
 * comment count and praise ratio, and the details of one order. Each tab setter clears all five
 * flags through initSelect, sets its own flag, asks the registered OnClickListenner to display
 * that tab, then refreshes every binding with notifyChange. switchSelect moves to a neighbouring
 * tab by calling those setters, while the text and order setters notify single property ids.
 * setOnClickListenner must run before any tab setter or switchSelect, since they call the listener
 * without a check.
 */
package com.branetor.selfhelp.comment.model;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class CommentVM extends BaseObservable {
    /**
     * Exposes the View visibility constants to layout expressions.
     */
    public int GONE = View.GONE;
    public int VISIBLE = View.VISIBLE;
    /**
     * switchSelect reads this to decide whether the commodity tab is part of the rotation; it has
     * no setter, and changing it sends no notification.
     */
    public boolean isHaveCommodityEvaluation = false;
    public boolean isHomeView = true;
    public boolean isSelectCommodityEvaluation = false;
    /**
     * Personnel is the tab selected when the model is created.
     */
    public boolean isSelectPersonnelEvaluation = true;
    public boolean isSelectStoreEvaluation;
    public boolean isSelectOrderEvaluation;
    public boolean isSelectValuableOpinions;
    public String evaluationCount;
    public String evaluationPercentage;

    public OnClickListenner getOnClickListenner() {
        return onClickListenner;
    }

    public void setOnClickListenner(OnClickListenner onClickListenner) {
        this.onClickListenner = onClickListenner;
    }

    private OnClickListenner onClickListenner;

    /**
     * There is one callback per tab; each tab setter calls its own callback after updating the
     * flags.
     */
    public interface OnClickListenner {
        void disPlayCommodityEvaluation();

        void disPlayPersonnelEvaluation();

        void disPlayStoreEvaluation();

        void disPlayOrderEvaluation();

        void disPlayValuableOpinions();
    }

    @Bindable
    public boolean isHomeView() {
        return isHomeView;
    }

    @Bindable
    public void setHomeView(boolean homeView) {
        isHomeView = homeView;
        notifyChange();
    }

    @Bindable
    public boolean isSelectCommodityEvaluation() {
        return isSelectCommodityEvaluation;
    }

    @Bindable
    public void setSelectCommodityEvaluation(boolean selectCommodityEvaluation) {
        // Clearing first keeps at most one tab flag true; passing false leaves all five false but
        // still fires the display callback.
        initSelect();
        this.isSelectCommodityEvaluation = selectCommodityEvaluation;
        onClickListenner.disPlayCommodityEvaluation();
        notifyChange();
    }

    @Bindable
    public boolean isSelectPersonnelEvaluation() {
        return isSelectPersonnelEvaluation;
    }

    @Bindable
    public void setSelectPersonnelEvaluation(boolean selectPersonnelEvaluation) {
        initSelect();
        this.isSelectPersonnelEvaluation = selectPersonnelEvaluation;
        onClickListenner.disPlayPersonnelEvaluation();
        notifyChange();
    }

    @Bindable
    public boolean isSelectStoreEvaluation() {
        return isSelectStoreEvaluation;
    }

    @Bindable
    public void setSelectStoreEvaluation(boolean selectStoreEvaluation) {
        initSelect();
        this.isSelectStoreEvaluation = selectStoreEvaluation;
        onClickListenner.disPlayStoreEvaluation();
        notifyChange();
    }

    @Bindable
    public boolean isSelectOrderEvaluation() {
        return isSelectOrderEvaluation;
    }

    @Bindable
    public void setSelectOrderEvaluation(boolean selectOrderEvaluation) {
        initSelect();
        this.isSelectOrderEvaluation = selectOrderEvaluation;
        onClickListenner.disPlayOrderEvaluation();
        notifyChange();
    }

    @Bindable
    public boolean isSelectValuableOpinions() {
        return isSelectValuableOpinions;
    }

    @Bindable
    public void setSelectValuableOpinions(boolean selectValuableOpinions) {
        initSelect();
        this.isSelectValuableOpinions = selectValuableOpinions;
        onClickListenner.disPlayValuableOpinions();
        notifyChange();
    }

    /**
     * Resets only the fields and sends no notification, so callers must call notifyChange
     * themselves, as the tab setters do.
     */
    public void initSelect() {
        isSelectCommodityEvaluation = false;
        isSelectPersonnelEvaluation = false;
        isSelectStoreEvaluation = false;
        isSelectOrderEvaluation = false;
        isSelectValuableOpinions = false;
    }

    /**
     * Moves to the neighbouring tab in the ring Personnel, Store, Order, Valuable opinions,
     * Commodity. right=false walks that order forwards and right=true walks it backwards, and
     * Commodity is skipped when isHaveCommodityEvaluation is false. Example: from Store,
     * right=true selects Personnel; from Personnel with no commodity tab, right=true selects
     * Valuable opinions. If no tab flag is set, only the home view is restored.
     */
    public void switchSelect(boolean right) {
        // 返回主页
        setHomeView(true);
        if (isSelectCommodityEvaluation) {
            if (right) {
                setSelectValuableOpinions(true);
            } else {
                setSelectPersonnelEvaluation(true);
            }
        } else if (isSelectPersonnelEvaluation) {
            if (right) {
                if (isHaveCommodityEvaluation) {
                    setSelectCommodityEvaluation(true);
                } else {
                    setSelectValuableOpinions(true);
                }
            } else {
                setSelectStoreEvaluation(true);
            }
        } else if (isSelectStoreEvaluation) {
            if (right) {
                setSelectPersonnelEvaluation(true);
            } else {
                setSelectOrderEvaluation(true);
            }
        } else if (isSelectOrderEvaluation) {
            if (right) {
                setSelectStoreEvaluation(true);
            } else {
                setSelectValuableOpinions(true);
            }
        } else if (isSelectValuableOpinions) {
            if (right) {
                setSelectOrderEvaluation(true);
            } else {
                if (isHaveCommodityEvaluation) {
                    setSelectCommodityEvaluation(true);
                } else {
                    setSelectPersonnelEvaluation(true);
                }
            }
        }
    }

    @Bindable
    public String getEvaluationCount() {
        return evaluationCount;
    }

    @Bindable
    public void setEvaluationCount(String evaluationCount) {
        // Wraps the raw count in display text, so "12" becomes "共 12 条评论"; the getter returns the
        // wrapped text, so passing it back in would wrap it twice.
        this.evaluationCount = "共 " + evaluationCount + " 条评论";
        // Notifies only property id 6, unlike the tab setters, which use notifyChange.
        notifyPropertyChanged(6);
    }

    @Bindable
    public String getEvaluationPercentage() {
        return evaluationPercentage;
    }

    @Bindable
    public void setEvaluationPercentage(String evaluationPercentage) {
        // Example: "98%" becomes "(好评度98%)"; as with the count, only the one property id is
        // notified.
        this.evaluationPercentage = "(好评度" + evaluationPercentage + ")";
        notifyPropertyChanged(7);
    }

    public String getOrderId() {
        return orderId;
    }

    @Bindable
    public void setOrderId(String orderId) {
        // Each order setter stores its value unchanged and notifies its own property id; the
        // matching getters are plain and not marked @Bindable.
        this.orderId = orderId;
        notifyPropertyChanged(16);
    }

    public String getOrderTime() {
        return orderTime;
    }

    @Bindable
    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
        notifyPropertyChanged(19);
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    @Bindable
    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
        notifyPropertyChanged(17);
    }

    public String getOrderPayType() {
        return orderPayType;
    }

    @Bindable
    public void setOrderPayType(String orderPayType) {
        this.orderPayType = orderPayType;
        notifyPropertyChanged(18);
    }

    public String getOrderDetail() {
        return orderDetail;
    }

    @Bindable
    public void setOrderDetail(String orderDetail) {
        this.orderDetail = orderDetail;
        notifyPropertyChanged(15);
    }

    /**
     * These fields are public, so assigning them directly skips the notification the setters send.
     */
    public String orderId;
    public String orderTime;
    public String orderMoney;
    public String orderPayType;
    public String orderDetail;
}
