/*
 * Plain mutable holder for six string values: machine number, member flag, IC id, chip id, client
 * code and store code. Getters and setters only read and write the fields, with no checks or
 * conversion.
 */
package com.branetor.selfhelp.bindingdisc.model;

public class BindDishBean {
    /**
     * Every field starts null and stays null until its setter is called.
     */
    private  String MACHINE_NO;

    private  String IS_MEMBER;

    private String IC_ID;

    private  String CHIP_ID;

    private  String CLIENT_CODE;

    private  String STORE_CODE;

    public String getMACHINE_NO() {
        return MACHINE_NO;
    }

    public void setMACHINE_NO(String MACHINE_NO) {
        this.MACHINE_NO = MACHINE_NO;
    }

    public String getIS_MEMBER() {
        return IS_MEMBER;
    }

    public void setIS_MEMBER(String IS_MEMBER) {
        this.IS_MEMBER = IS_MEMBER;
    }

    public String getIC_ID() {
        return IC_ID;
    }

    public void setIC_ID(String IC_ID) {
        this.IC_ID = IC_ID;
    }

    public String getCHIP_ID() {
        return CHIP_ID;
    }

    public void setCHIP_ID(String CHIP_ID) {
        this.CHIP_ID = CHIP_ID;
    }

    public String getCLIENT_CODE() {
        return CLIENT_CODE;
    }

    public void setCLIENT_CODE(String CLIENT_CODE) {
        this.CLIENT_CODE = CLIENT_CODE;
    }

    public String getSTORE_CODE() {
        return STORE_CODE;
    }

    public void setSTORE_CODE(String STORE_CODE) {
        this.STORE_CODE = STORE_CODE;
    }
}
