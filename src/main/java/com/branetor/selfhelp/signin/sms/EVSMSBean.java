/*
 * Carries the result of one verification-code SMS send as an event: a success flag, the generated
 * code and an optional failure text.
 */
package com.branetor.selfhelp.signin.sms;

public class EVSMSBean {
    private boolean Send_suc;
    private String Code;
    /**
     * Stays empty rather than null when the two-argument constructor is used.
     */
    private String FailMessage = "";

    public EVSMSBean(boolean send_suc, String code) {
        Send_suc = send_suc;
        Code = code;
    }

    public EVSMSBean(boolean send_suc, String code, String failMessage) {
        Send_suc = send_suc;
        Code = code;
        FailMessage = failMessage;
    }

    public boolean isSend_suc() {
        return Send_suc;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getFailMessage() {
        return FailMessage;
    }
}
