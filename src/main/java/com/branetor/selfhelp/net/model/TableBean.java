/*
 * Describes one local table by its name, row count, a flag and a key column. The only constructor
 * sets all four, and each can be changed through its setter.
 */
package com.branetor.selfhelp.net.model;

/**
 * 远程操作数据库时上报的本地表信息：表名、行数、标识、主键列
 */
public class TableBean {
    private String tableName;
    private int count;
    private boolean flag;
    private String keyColumn;

    /**
     * There is no no-argument constructor, so code that builds one must supply all four values.
     */
    public TableBean(String tableName, int count, boolean flag, String keyColumn) {
        this.tableName = tableName;
        this.count = count;
        this.flag = flag;
        this.keyColumn = keyColumn;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getKeyColumn() {
        return keyColumn;
    }

    public void setKeyColumn(String keyColumn) {
        this.keyColumn = keyColumn;
    }
}
