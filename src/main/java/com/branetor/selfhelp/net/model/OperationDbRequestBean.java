/*
 * Builds the request that asks for database instructions. It holds the machine, client and store
 * identifiers, the local tables as TableBean rows, and a result payload. That payload is
 * tableDatas, with the name of its table and its row count as text. All fields are plain mutable
 * properties.
 */
package com.branetor.selfhelp.net.model;

import java.util.List;

/**
 * 获取操作数据库指令的请求参数，查询指令的结果随下一次请求带回
 */
public class OperationDbRequestBean {
    private String machineNo;
    private String clientCode;
    private String storeCode;
    private List<TableBean> table;
    /**
     * The rows are typed as Object, so any row class fits, and Gson serializes each element by its
     * runtime class.
     */
    private List<Object> tableDatas;
    private String tableDatasName;
    /**
     * The count travels as a string, not an int, so the caller formats it, e.g. 25 as "25".
     */
    private String tableDatasCount;

    public String getMachineNo() {
        return machineNo;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public List<TableBean> getTable() {
        return table;
    }

    public void setTable(List<TableBean> table) {
        this.table = table;
    }

    public List<Object> getTableDatas() {
        return tableDatas;
    }

    public void setTableDatas(List<Object> tableDatas) {
        this.tableDatas = tableDatas;
    }

    public String getTableDatasName() {
        return tableDatasName;
    }

    public void setTableDatasName(String tableDatasName) {
        this.tableDatasName = tableDatasName;
    }

    public String getTableDatasCount() {
        return tableDatasCount;
    }

    public void setTableDatasCount(String tableDatasCount) {
        this.tableDatasCount = tableDatasCount;
    }
}
