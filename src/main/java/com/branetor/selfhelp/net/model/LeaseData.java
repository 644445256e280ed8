/*
 * Payload of ReturnHeartDataBean, holding two strings, rechargeQR and expirationDate. Both are
 * kept as plain text without parsing and are null until set.
 */
package com.branetor.selfhelp.net.model;

public class LeaseData {
    private String rechargeQR;
    private String expirationDate;

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getRechargeQR() {
        return rechargeQR;
    }


    public void setRechargeQR(String rechargeQR) {
        this.rechargeQR = rechargeQR;
    }
}
