package com.branetor.selfhelp.order.model;

import com.branetor.selfhelp.storage.model.CommodityEditionInfo;

/**
 * One cell of the spec picker. Type is "name" (a spec type heading), "occupy" (a blank filler) or
 * "value" (a choosable spec value with its surcharge in Money). Its Gson JSON identifies a chosen
 * value.
 */
public class SpecsBean {
    private String Name;
    private String Type;
    private String TypeName;
    private String Type_id;
    private String SEQNO;
    private String Money;
    private CommodityEditionInfo commodityEditionInfo;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getType_id() {
        return Type_id;
    }

    public void setType_id(String type_id) {
        Type_id = type_id;
    }

    public String getSEQNO() {
        return SEQNO;
    }

    public void setSEQNO(String SEQNO) {
        this.SEQNO = SEQNO;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public void setCommodityEditionInfo(CommodityEditionInfo commodityEditionInfo) {
        this.commodityEditionInfo = commodityEditionInfo;
    }
}
