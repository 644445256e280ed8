/*
 * Plain holder of the logged-in member's details. MainActivity keeps one in its static
 * myAccountInfo field. When the idle logout timer sets that field back to null, no member is
 * logged in and the login page returns.
 */
package com.branetor.selfhelp.activity.model;

/**
 * The member logged in on this terminal, built by MainActivity.loginSuccess.
 */
public class AccountInfo {
    private String name;
    private String miId;
    private String phone;
    /**
     * Already formatted text: the two-decimal sum that CommUtils.getBalance makes of the member's
     * account records, such as "13.75".
     */
    private String balance;
    /**
     * Text exactly as the member type gives it, or "100" when the type is not found or its rate is
     * null or blank.
     */
    private String memberDiscount;
    /**
     * True when the user table returns a super-user entry for the member's phone number.
     */
    private boolean su;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMiId() {
        return miId;
    }

    public void setMiId(String miId) {
        this.miId = miId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getMemberDiscount() {
        return memberDiscount;
    }

    public void setMemberDiscount(String memberDiscount) {
        this.memberDiscount = memberDiscount;
    }

    public boolean isSu() {
        return su;
    }

    public void setSu(boolean su) {
        this.su = su;
    }
}
