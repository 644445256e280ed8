/*
 * Holds the data for one receipt print job: type picks between a recharge voucher and an order
 * receipt, and each kind has its own nested bean. PrintfManager passes the whole bean to the USB
 * print task (TaskPrint). Its network path takes an OrderReceiptBean directly and prints COR_ID,
 * CREATETIME, the commodity_details rows and CCR_NUMBER. Every printed value is held as a String,
 * so amounts and times must arrive already formatted. Nothing here checks that type agrees with
 * which nested bean is set.
 */
package com.branetor.selfhelp.hardware.model;

import com.branetor.selfhelp.order.model.GoodsItemInfo;

import java.util.List;

//打印电子小票bean类
public class PrintfDataBean {
    //充值凭证 小票类型
    public static final int RECHARGE_VOUCHER = 1;
    //订单小票
    public static final int ORDER_RECEIPT = 2;
    /**
     * Both nested beans start as null and can both be set at once; type alone records which one is
     * meant.
     */
    private RechargeVoucherBean rechargeVoucherBean;
    private OrderReceiptBean orderReceiptBean;
    /**
     * Defaults to 0, which matches neither RECHARGE_VOUCHER (1) nor ORDER_RECEIPT (2), so a new
     * bean has no valid type until setType is called.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public RechargeVoucherBean getRechargeVoucherBean() {
        return rechargeVoucherBean;
    }

    public void setRechargeVoucherBean(RechargeVoucherBean rechargeVoucherBean) {
        this.rechargeVoucherBean = rechargeVoucherBean;
    }

    public OrderReceiptBean getOrderReceiptBean() {
        return orderReceiptBean;
    }

    public void setOrderReceiptBean(OrderReceiptBean orderReceiptBean) {
        this.orderReceiptBean = orderReceiptBean;
    }

    /**
     * All fields here start as null. OrderReceiptBean's fields start as "", so string
     * concatenation on an unset field gives "null" here but an empty string there.
     */
    public static class RechargeVoucherBean
    {
        private String title;
        private String rechargeType;
        private String rechargeTime;
        private String payType;
        private String memberNo;
        private String rechargeMoney;
        private String rechargeGiftMoney;
        private String rechargeDiscount;
        private String beforeRechargingBalance;
        private String afterRechargingBalance;
        private String devicesNo;
        private String tis;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRechargeType() {
            return rechargeType;
        }

        public void setRechargeType(String rechargeType) {
            this.rechargeType = rechargeType;
        }

        public String getRechargeTime() {
            return rechargeTime;
        }

        public void setRechargeTime(String rechargeTime) {
            this.rechargeTime = rechargeTime;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getMemberNo() {
            return memberNo;
        }

        public void setMemberNo(String memberNo) {
            this.memberNo = memberNo;
        }

        public String getRechargeMoney() {
            return rechargeMoney;
        }

        public void setRechargeMoney(String rechargeMoney) {
            this.rechargeMoney = rechargeMoney;
        }

        public String getRechargeGiftMoney() {
            return rechargeGiftMoney;
        }

        public void setRechargeGiftMoney(String rechargeGiftMoney) {
            this.rechargeGiftMoney = rechargeGiftMoney;
        }

        public String getRechargeDiscount() {
            return rechargeDiscount;
        }

        public void setRechargeDiscount(String rechargeDiscount) {
            this.rechargeDiscount = rechargeDiscount;
        }

        public String getBeforeRechargingBalance() {
            return beforeRechargingBalance;
        }

        public void setBeforeRechargingBalance(String beforeRechargingBalance) {
            this.beforeRechargingBalance = beforeRechargingBalance;
        }

        public String getAfterRechargingBalance() {
            return afterRechargingBalance;
        }

        public void setAfterRechargingBalance(String afterRechargingBalance) {
            this.afterRechargingBalance = afterRechargingBalance;
        }

        public String getDevicesNo() {
            return devicesNo;
        }

        public void setDevicesNo(String devicesNo) {
            this.devicesNo = devicesNo;
        }

        public String getTis() {
            return tis;
        }

        public void setTis(String tis) {
            this.tis = tis;
        }
    }

    /**
     * Its fields are package-private and start as "". When printfKitchen concatenates a field that
     * was never set, such as "订单编号：" + getCOR_ID(), the label prints with nothing after it. The
     * exception is commodity_details, which has no initializer.
     */
    public static class OrderReceiptBean {

        public String getCCR_NUMBER() {
            return CCR_NUMBER;
        }

        public void setCCR_NUMBER(String CCR_NUMBER) {
            this.CCR_NUMBER = CCR_NUMBER;
        }
        /**
         * printfKitchen prints this as the total-portions line. It is taken as given from the
         * caller and is not summed from the quantities in commodity_details.
         */
        String CCR_NUMBER="";
        /**
         * printfKitchen prints this as the order-number line of the kitchen ticket.
         */
        String COR_ID="";
        String COR_TYPE="";//订单类型编号
        String COR_STATUS="";//订单状态编号
        /**
         * printfKitchen prints this as the order-time line, exactly as it is stored.
         */
        String CREATETIME="";//下单时间
        String UPDATETIME="";//消费时间
        String CCR_PAY_TYPE="";//支付方式
        String SHIP_ADDR="";
        String SHIP_PHONE="";
        String SHIP_PERSON="";
        String CLIENT_NAME="";
        String STORE_NAME="";
        String COR_TYPE_NAME="";
        String CCR_PAY_TYPE_NAME="";
        String COR_STATUS_NAME="";


        /**
         * A separate field from UPDATETIME; nothing in this class copies one into the other.
         */
        String consumeTime="";
        public String getCOR_ID() {
            return COR_ID;
        }

        public void setCOR_ID(String COR_ID) {
            this.COR_ID = COR_ID;
        }

        public String getCOR_TYPE() {
            return COR_TYPE;
        }

        public void setCOR_TYPE(String COR_TYPE) {
            this.COR_TYPE = COR_TYPE;
        }

        public String getCOR_STATUS() {
            return COR_STATUS;
        }

        public void setCOR_STATUS(String COR_STATUS) {
            this.COR_STATUS = COR_STATUS;
        }

        public String getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(String CREATETIME) {
            this.CREATETIME = CREATETIME;
        }

        public String getUPDATETIME() {
            return UPDATETIME;
        }

        public void setUPDATETIME(String UPDATETIME) {
            this.UPDATETIME = UPDATETIME;
        }

        public String getCCR_PAY_TYPE() {
            return CCR_PAY_TYPE;
        }

        public void setCCR_PAY_TYPE(String CCR_PAY_TYPE) {
            this.CCR_PAY_TYPE = CCR_PAY_TYPE;
        }

        public String getSHIP_ADDR() {
            return SHIP_ADDR;
        }

        public void setSHIP_ADDR(String SHIP_ADDR) {
            this.SHIP_ADDR = SHIP_ADDR;
        }

        public String getSHIP_PHONE() {
            return SHIP_PHONE;
        }

        public void setSHIP_PHONE(String SHIP_PHONE) {
            this.SHIP_PHONE = SHIP_PHONE;
        }

        public String getSHIP_PERSON() {
            return SHIP_PERSON;
        }

        public void setSHIP_PERSON(String SHIP_PERSON) {
            this.SHIP_PERSON = SHIP_PERSON;
        }

        public String getCLIENT_NAME() {
            return CLIENT_NAME;
        }

        public void setCLIENT_NAME(String CLIENT_NAME) {
            this.CLIENT_NAME = CLIENT_NAME;
        }

        public String getSTORE_NAME() {
            return STORE_NAME;
        }

        public void setSTORE_NAME(String STORE_NAME) {
            this.STORE_NAME = STORE_NAME;
        }

        public String getCOR_TYPE_NAME() {
            return COR_TYPE_NAME;
        }

        public void setCOR_TYPE_NAME(String COR_TYPE_NAME) {
            this.COR_TYPE_NAME = COR_TYPE_NAME;
        }

        public String getCCR_PAY_TYPE_NAME() {
            return CCR_PAY_TYPE_NAME;
        }

        public void setCCR_PAY_TYPE_NAME(String CCR_PAY_TYPE_NAME) {
            this.CCR_PAY_TYPE_NAME = CCR_PAY_TYPE_NAME;
        }

        public String getCOR_STATUS_NAME() {
            return COR_STATUS_NAME;
        }

        public void setCOR_STATUS_NAME(String COR_STATUS_NAME) {
            this.COR_STATUS_NAME = COR_STATUS_NAME;
        }

        public String getConsumeTime() {
            return consumeTime;
        }

        public void setConsumeTime(String consumeTime) {
            this.consumeTime = consumeTime;
        }

        public String getCCR_MONEY() {
            return CCR_MONEY;
        }

        public void setCCR_MONEY(String CCR_MONEY) {
            this.CCR_MONEY = CCR_MONEY;
        }

        /**
         * Field declarations after their getters still work, because Java field order does not
         * affect access from methods.
         */
        String CCR_MONEY="";//消费金额
        public String getPayObject() {
            return payObject;
        }

        public void setPayObject(String payObject) {
            this.payObject = payObject;
        }

        String payObject="";

        public String getEATTIME() {
            return EATTIME;
        }

        public void setEATTIME(String EATTIME) {
            this.EATTIME = EATTIME;
        }

        String EATTIME="";

        public String getREMARKS() {
            return REMARKS;
        }

        public void setREMARKS(String REMARKS) {
            this.REMARKS = REMARKS;
        }

        String REMARKS="";
        /**
         * Leaves every String field at "" and commodity_details at null; callers fill the bean
         * through the setters.
         */
        public OrderReceiptBean() {
        }
        /**
         * The only field with no default, so it stays null until setCommodity_details is called.
         * printfKitchen walks it in list order and prints one row per GoodsItemInfo, plus a specs
         * line for items that have specs.
         */
        List<GoodsItemInfo> commodity_details;

        public List<GoodsItemInfo> getCommodity_details() {
            return commodity_details;
        }

        /**
         * Stores the caller's list reference and does not copy it, so changes the caller makes to
         * that list later also show up in this bean.
         */
        public void setCommodity_details(List<GoodsItemInfo> commodity_details) {
            this.commodity_details = commodity_details;
        }

    }
}
