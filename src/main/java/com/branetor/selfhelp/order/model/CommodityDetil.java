/*
 * Holds one commodity line as plain strings: its id, unit price, quantity and total money. No
 * value is parsed or checked, and ScanInfo carries a list of these lines.
 */
package com.branetor.selfhelp.order.model;

public class CommodityDetil {
    private String ciId;
    private String ciUnitPrice;
    private String ciNumber;
    private String ciTotalMoney;

    public String getCiId() {
        return ciId;
    }

    public void setCiId(String ciId) {
        this.ciId = ciId;
    }


    public String getCiUnitPrice() {
        return ciUnitPrice;
    }

    public void setCiUnitPrice(String ciUnitPrice) {
        this.ciUnitPrice = ciUnitPrice;
    }


    public String getCiNumber() {
        return ciNumber;
    }

    public void setCiNumber(String ciNumber) {
        this.ciNumber = ciNumber;
    }

    public String getCiTotalMoney() {
        return ciTotalMoney;
    }

    public void setCiTotalMoney(String ciTotalMoney) {
        this.ciTotalMoney = ciTotalMoney;
    }
}
