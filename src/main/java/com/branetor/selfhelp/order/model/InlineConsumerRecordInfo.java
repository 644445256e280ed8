/*
 * Models the answer to a member account payment as a BaseReturnBean with a nested data object and
 * an order record. DataBean holds a list of AccountBean rows, each carrying ids, balance, totals,
 * statuses and two long timestamps. Every class here has getters only, so their values come from
 * the parsed answer.
 */
package com.branetor.selfhelp.order.model;

import com.branetor.selfhelp.net.model.BaseReturnBean;

import java.util.List;

/**
 * Answer of the member account payment: on success data.account holds the payer's account rows
 * after the deduction and orderJson the stored order.
 */
public class InlineConsumerRecordInfo extends BaseReturnBean {
    private DataBean data;
    /**
     * The order is read through OnlineConsumerInfo.TfConsumeOrderRecordBean, whose only getters
     * are getCOR_ID, getCOR_MONERY and getCREATETIME.
     */
    private OnlineConsumerInfo.TfConsumeOrderRecordBean orderJson;

    public DataBean getData() {
        return data;
    }

    public OnlineConsumerInfo.TfConsumeOrderRecordBean getOrderJson() {
        return orderJson;
    }

    /**
     * Static nested, so Gson or other code can create it without an outer instance.
     */
    public static class DataBean {
        private List<AccountBean> account;

        public List<AccountBean> getAccount() {
            return account;
        }

        /**
         * One account row of the member, as stored in TfMemberAccountRecordInfo.
         */
        public static class AccountBean {
            private String ACCOUNT_ID;
            /**
             * The balance and recharge total are kept as strings, so no rounding or parsing
             * happens here.
             */
            private String BALANCE;
            private String TOTAL_RECHARGE_MONEY;
            private String ACCOUNT_STATUS;
            private String REFUND_STATUS;
            /**
             * The two times are longs, so a missing value reads as 0.
             */
            private long CREATETIME;
            private long UPDATETIME;
            private String MI_ID;
            private String ACCOUNT_TYPE;
            private String STORE_CODE;
            private String CLIENT_CODE;
            private String ISM_STATUS;

            public String getACCOUNT_ID() {
                return ACCOUNT_ID;
            }

            public String getBALANCE() {
                return BALANCE;
            }

            public String getTOTAL_RECHARGE_MONEY() {
                return TOTAL_RECHARGE_MONEY;
            }

            public String getACCOUNT_STATUS() {
                return ACCOUNT_STATUS;
            }

            public String getREFUND_STATUS() {
                return REFUND_STATUS;
            }

            public long getCREATETIME() {
                return CREATETIME;
            }

            public long getUPDATETIME() {
                return UPDATETIME;
            }

            public String getMI_ID() {
                return MI_ID;
            }

            public String getACCOUNT_TYPE() {
                return ACCOUNT_TYPE;
            }

            public String getSTORE_CODE() {
                return STORE_CODE;
            }

            public String getCLIENT_CODE() {
                return CLIENT_CODE;
            }

            public String getISM_STATUS() {
                return ISM_STATUS;
            }
        }
    }
}
