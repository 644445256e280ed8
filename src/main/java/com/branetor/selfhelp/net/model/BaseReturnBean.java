/*
 * Holds the code and message common to API answers. Subclasses add their own data fields beside
 * them.
 */
package com.branetor.selfhelp.net.model;

/**
 * 接口返回的公共字段
 */
public class BaseReturnBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
