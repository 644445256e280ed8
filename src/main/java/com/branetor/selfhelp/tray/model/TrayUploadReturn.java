/*
 * Adds two string lists on top of whatever BaseReturnBean carries, with no logic beyond getters
 * and setters.
 */
package com.branetor.selfhelp.tray.model;

import com.branetor.selfhelp.net.model.BaseReturnBean;

import java.util.ArrayList;
import java.util.List;

//托盘上传返回：上传成功和失败的托盘码
public class TrayUploadReturn extends BaseReturnBean {
    /**
     * Both lists start empty, so when nothing is set they read as empty rather than null. A setter
     * given null replaces that, and the getters return the live lists.
     */
    private List<String> success = new ArrayList<>();

    private List<String> error = new ArrayList<>();

    public List<String> getSuccess() {
        return success;
    }

    public void setSuccess(List<String> success) {
        this.success = success;
    }

    public List<String> getError() {
        return error;
    }

    public void setError(List<String> error) {
        this.error = error;
    }
}
