/*
 * Builds the member account payment request from four parts: a card record for the payment, an
 * order record, a list of detail rows and a list of spec rows. Each part is a static nested bean
 * whose field names serve as the JSON keys, and every value is a string, so amounts and times are
 * sent as text. The outer class has getters only for the card and order records, and the two lists
 * are write-only. The order record is reused by InlineConsumerRecordInfo to read the order sent
 * back.
 */
package com.branetor.selfhelp.order.model;

import com.branetor.selfhelp.storage.model.CommodityEditionDetailInfo;

import java.util.List;

/**
 * Request of the member account payment (/k-occ/consume/online), sent as Gson JSON: the card
 * record (who pays, how much), the order record, one detail row per cart line and the spec rows.
 */
public class OnlineConsumerInfo {
    /**
     * These snake-case field names become the top-level JSON keys, so renaming one changes the
     * request.
     */
    private TfConsumeCardRecordBean tf_consume_card_record;
    private TfConsumeOrderRecordBean tf_consume_order_record;
    /**
     * The card, order and detail records each have their own COR_ID. Nothing here copies one into
     * another, so the caller must set them to the same id.
     */
    private List<TfConsumeDetailsRecordBean> tf_consume_details_record;
    /**
     * The spec rows reuse CommodityEditionDetailInfo from the storage package unchanged.
     */
    private List<CommodityEditionDetailInfo> commodityEditionDetailInfos;

    public TfConsumeCardRecordBean getTf_consume_card_record() {
        return tf_consume_card_record;
    }

    public void setTf_consume_card_record(TfConsumeCardRecordBean tf_consume_card_record) {
        this.tf_consume_card_record = tf_consume_card_record;
    }

    public TfConsumeOrderRecordBean getTf_consume_order_record() {
        return tf_consume_order_record;
    }

    public void setTf_consume_order_record(TfConsumeOrderRecordBean tf_consume_order_record) {
        this.tf_consume_order_record = tf_consume_order_record;
    }

    /**
     * There is no getter for either list, so nothing in this class reads them back after they are
     * set.
     */
    public void setTf_consume_details_record(List<TfConsumeDetailsRecordBean> tf_consume_details_record) {
        this.tf_consume_details_record = tf_consume_details_record;
    }

    public void setCommodityEditionDetailInfos(List<CommodityEditionDetailInfo> commodityEditionDetailInfos) {
        this.commodityEditionDetailInfos = commodityEditionDetailInfos;
    }

    /**
     * The payment: amount, paying member (MI_ID), pay type and meal time.
     */
    public static class TfConsumeCardRecordBean {
        /**
         * Every field, money and time included, is a String, so the caller formats amounts, e.g.
         * "12.50", before setting them.
         */
        private String CCR_ID;
        private String CCR_MONEY;
        private String CCR_STATUS;
        private String COR_ID;
        private String MI_ID;
        private String CCR_PAY_TYPE;
        private String MT_ID;
        private String CLIENT_CODE;
        private String STORE_CODE;
        private String MACHINE_NO;
        /**
         * The time is set here as text, while the answer's AccountBean reads its times as long, so
         * the caller chooses the text format.
         */
        private String CREATETIME;
        private String ISM_STATUS;

        /**
         * The card record has setters only, so no code reads its values back.
         */
        public void setCCR_ID(String CCR_ID) {
            this.CCR_ID = CCR_ID;
        }

        public void setCCR_MONEY(String CCR_MONEY) {
            this.CCR_MONEY = CCR_MONEY;
        }

        public void setCCR_STATUS(String CCR_STATUS) {
            this.CCR_STATUS = CCR_STATUS;
        }

        public void setCOR_ID(String COR_ID) {
            this.COR_ID = COR_ID;
        }

        public void setMI_ID(String MI_ID) {
            this.MI_ID = MI_ID;
        }

        public void setCCR_PAY_TYPE(String CCR_PAY_TYPE) {
            this.CCR_PAY_TYPE = CCR_PAY_TYPE;
        }

        public void setMT_ID(String MT_ID) {
            this.MT_ID = MT_ID;
        }

        public void setCLIENT_CODE(String CLIENT_CODE) {
            this.CLIENT_CODE = CLIENT_CODE;
        }

        public void setSTORE_CODE(String STORE_CODE) {
            this.STORE_CODE = STORE_CODE;
        }

        public void setMACHINE_NO(String MACHINE_NO) {
            this.MACHINE_NO = MACHINE_NO;
        }

        public void setCREATETIME(String CREATETIME) {
            this.CREATETIME = CREATETIME;
        }

        public void setISM_STATUS(String ISM_STATUS) {
            this.ISM_STATUS = ISM_STATUS;
        }
    }

    /**
     * The order: its id, goods count and amount. Also the type of the order echoed in the payment answer.
     */
    public static class TfConsumeOrderRecordBean {
        /**
         * Unlike the other two records, this one has getters for COR_ID, COR_MONERY and
         * CREATETIME, which readers of InlineConsumerRecordInfo.orderJson use.
         */
        private String COR_ID;
        private String COR_AMOUNT;
        /**
         * The JSON key is COR_MONERY exactly as spelled, so renaming the field would change the
         * key in both the request and the answer.
         */
        private String COR_MONERY;
        private String COR_TYPE;
        private String CLIENT_CODE;
        private String STORE_CODE;
        private String MACHINE_NO;
        private String CREATETIME;
        /**
         * UPDATETIME exists only on the order record, not on the card or detail records.
         */
        private String UPDATETIME;
        private String ISM_STATUS;

        public String getCOR_ID() {
            return COR_ID;
        }

        public void setCOR_ID(String COR_ID) {
            this.COR_ID = COR_ID;
        }

        public void setCOR_AMOUNT(String COR_AMOUNT) {
            this.COR_AMOUNT = COR_AMOUNT;
        }

        /**
         * Returns the money as the string it was set or parsed as, with no conversion.
         */
        public String getCOR_MONERY() {
            return COR_MONERY;
        }

        public void setCOR_MONERY(String COR_MONERY) {
            this.COR_MONERY = COR_MONERY;
        }

        public void setCOR_TYPE(String COR_TYPE) {
            this.COR_TYPE = COR_TYPE;
        }

        public void setCLIENT_CODE(String CLIENT_CODE) {
            this.CLIENT_CODE = CLIENT_CODE;
        }

        public void setSTORE_CODE(String STORE_CODE) {
            this.STORE_CODE = STORE_CODE;
        }

        public void setMACHINE_NO(String MACHINE_NO) {
            this.MACHINE_NO = MACHINE_NO;
        }

        public String getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(String CREATETIME) {
            this.CREATETIME = CREATETIME;
        }

        public void setUPDATETIME(String UPDATETIME) {
            this.UPDATETIME = UPDATETIME;
        }

        public void setISM_STATUS(String ISM_STATUS) {
            this.ISM_STATUS = ISM_STATUS;
        }
    }

    /**
     * One cart line: goods id (CDR_NO), count, unit price and line amount.
     */
    public static class TfConsumeDetailsRecordBean {
        /**
         * The count, unit price and line money are set separately, and nothing checks that they
         * agree, e.g. count "2" at "6.00" should go with "12.00".
         */
        private String CDR_ID;
        private String CDR_NO;
        private String CDR_NUMBER;
        private String CDR_TYPE;
        private String CDR_UNIT_PRICE;
        private String CDR_MONEY;
        private String COR_ID;
        private String CLIENT_CODE;
        private String STORE_CODE;
        private String CREATETIME;
        /**
         * Each record type carries ISM_STATUS, CLIENT_CODE and STORE_CODE, but MACHINE_NO is on
         * the card and order records only.
         */
        private String ISM_STATUS;

        public void setCDR_ID(String CDR_ID) {
            this.CDR_ID = CDR_ID;
        }

        public void setCDR_NO(String CDR_NO) {
            this.CDR_NO = CDR_NO;
        }

        public void setCDR_NUMBER(String CDR_NUMBER) {
            this.CDR_NUMBER = CDR_NUMBER;
        }

        public void setCDR_TYPE(String CDR_TYPE) {
            this.CDR_TYPE = CDR_TYPE;
        }

        public void setCDR_UNIT_PRICE(String CDR_UNIT_PRICE) {
            this.CDR_UNIT_PRICE = CDR_UNIT_PRICE;
        }

        public void setCDR_MONEY(String CDR_MONEY) {
            this.CDR_MONEY = CDR_MONEY;
        }

        public void setCOR_ID(String COR_ID) {
            this.COR_ID = COR_ID;
        }

        public void setCLIENT_CODE(String CLIENT_CODE) {
            this.CLIENT_CODE = CLIENT_CODE;
        }

        public void setSTORE_CODE(String STORE_CODE) {
            this.STORE_CODE = STORE_CODE;
        }

        public void setCREATETIME(String CREATETIME) {
            this.CREATETIME = CREATETIME;
        }

        public void setISM_STATUS(String ISM_STATUS) {
            this.ISM_STATUS = ISM_STATUS;
        }
    }
}
