/*
 * Pairs a client code with a store code, set together by the constructor; the fields use
 * upper-case names while the accessors use camel case.
 */
package com.branetor.selfhelp.recharge.model;

public class RechargeBeanGive {

    String CLIENT_CODE;
    String STORE_CODE;


    public RechargeBeanGive(String clientCode, String storeCode) {
        CLIENT_CODE = clientCode;
        STORE_CODE = storeCode;
    }

    public String getClientCode() {
        return CLIENT_CODE;
    }

    public void setClientCode(String clientCode) {
        this.CLIENT_CODE = clientCode;
    }

    public String getStoreCode() {
        return STORE_CODE;
    }

    public void setStoreCode(String storeCode) {
        this.STORE_CODE = storeCode;
    }


}
