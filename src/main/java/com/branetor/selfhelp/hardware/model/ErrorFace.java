/*
 * Holds one face enrolment result, a member number and a sync status, with setters only and no
 * getters.
 */
package com.branetor.selfhelp.hardware.model;

//人脸入库结果，上传到人脸质量记录接口
public class ErrorFace {
    /**
     * 会员编号
     */
    private String userNo;
    /**
     * 1 成功 2 失败
     */
    private String syncStatus;

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }
}
