package com.branetor.selfhelp.comment.model;

/**
 * One comment of a list: who wrote it, its text, its time and its score.
 */
public class EvaluationBean {

    /**
     * 评价人名称
     */
    String MI_NAME;
    /**
     * 评价内容
     */
    String CONTENT;
    /**
     * 评价时间（毫秒）
     */
    String UPDATETIME;
    /**
     * 评分
     */
    String SCORE;

    public String getMI_NAME() {
        return MI_NAME;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public String getUPDATETIME() {
        return UPDATETIME;
    }

    public String getSCORE() {
        return SCORE;
    }
}
