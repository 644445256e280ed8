/*
 * Plain bean with the bound member's name, phone and total balance, all kept as text, with
 * accessors only.
 */
package com.branetor.selfhelp.bindingdisc.model;

//绑盘返回的会员信息
public class BindingMemberInfo {
    private String MI_NAME;

    private String MI_PHONE;

    /**
     * The balance stays as the text received; nothing here parses or formats it.
     */
    private String TOTAL_BALANCE;

    public String getMI_NAME() {
        return MI_NAME;
    }

    public void setMI_NAME(String MI_NAME) {
        this.MI_NAME = MI_NAME;
    }

    public String getMI_PHONE() {
        return MI_PHONE;
    }

    public void setMI_PHONE(String MI_PHONE) {
        this.MI_PHONE = MI_PHONE;
    }

    public String getTOTAL_BALANCE() {
        return TOTAL_BALANCE;
    }

    public void setTOTAL_BALANCE(String TOTAL_BALANCE) {
        this.TOTAL_BALANCE = TOTAL_BALANCE;
    }
}
