/*
 * Carries one hardware reading as a type tag and its value, in a plain mutable pair that checks
 * neither field.
 */
package com.branetor.selfhelp.hardware.model;

//硬件数据bean类 由EventBus发给各页面
public class HardwareDataBean {
    /**
     * 数据类型：card、wechat、alipay、mamber_code、wk_code、unknown_type、face、chip_id
     */
    private String dataType;
    /**
     * 数据内容：卡号、付款码、会员编号、芯片ID等
     */
    private String data;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
