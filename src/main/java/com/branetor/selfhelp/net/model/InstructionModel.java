/*
 * Describes one server instruction as a mutable bean with plain accessors. operationType selects
 * the action. table, tableData, the time range, paging and deleteContent serve the database
 * commands, while fileName and fileNames serve the log file commands. toString renders the whole
 * object as Gson JSON.
 */
package com.branetor.selfhelp.net.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * 服务器下发的指令：操作数据库（1查询 2删除 3全部删除 4更新）或操作日志文件（1上传 2删除 3全部删除）
 */
public class InstructionModel {
    private String operationType;
    private String table;
    private List<Object> tableData;
    /**
     * The time range and paging are primitives, so when they are not given they read as 0 rather
     * than null.
     */
    private long startTime;
    private long endTime;
    private int pageNo;
    private int pageSize;
    /**
     * The delete and file name lists are stored and returned by reference, so a caller's later
     * changes to a list show here.
     */
    private List<String> deleteContent;
    private String fileName;
    private List<String> fileNames;

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public List<Object> getTableData() {
        return tableData;
    }

    public void setTableData(List<Object> tableData) {
        this.tableData = tableData;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<String> getDeleteContent() {
        return deleteContent;
    }

    public void setDeleteContent(List<String> deleteContent) {
        this.deleteContent = deleteContent;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public List<String> getFileNames() {
        return fileNames;
    }

    public void setFileNames(List<String> fileNames) {
        this.fileNames = fileNames;
    }

    /**
     * The JSON of every field, so two equal instructions give the same text for the duplicate
     * filter in AuxiliaryManage.
     */
    @Override
    public String toString() {
        // A new Gson is built on each call. It writes fields in declaration order and by default
        // skips null fields, so a null list and an absent one give the same text.
        return new Gson().toJson(this);
    }
}
