/*
 * Holds one staff member's profile as strings under upper-case field names: photo URL, sequence
 * number, status, client and store codes, name, position, introduction and score. GoodsAdapter
 * shows the photo, name, position and score of each bean in its people rows.
 */
package com.branetor.selfhelp.comment.model;

/**
 * Each getter and setter passes the stored string through unchanged; fields are package-private
 * and stay null until set.
 */
public class PeopleCommentBean {

    /**
     * 图片路径
     */
    String PERSON_PHOTO_URL;
    /**
     * SEQNO
     */
    String SEQNO;
    /**
     * PERSON_STATUS
     */
    String PERSON_STATUS;
    /**
     * CLIENT_CODE
     */
    String CLIENT_CODE;
    /**
     * STORE_CODE
     */
    String STORE_CODE;
    /**
     * 名称
     */
    String PERSON_NAME;
    /**
     * 职位
     */
    String POSITION_NAME;

    /**
     * 介绍
     */
    String PERSON_INTRODUCTION;
    /**
     * 好评度
     */
    String PERSON_SCORE;


    /**
     * GoodsAdapter passes this straight to Glide as the image source for a people row.
     */
    public String getPERSON_PHOTO_URL() {
        return PERSON_PHOTO_URL;
    }

    public void setPERSON_PHOTO_URL(String PERSON_PHOTO_URL) {
        this.PERSON_PHOTO_URL = PERSON_PHOTO_URL;
    }

    public String getSEQNO() {
        return SEQNO;
    }

    public void setSEQNO(String SEQNO) {
        this.SEQNO = SEQNO;
    }

    public String getPERSON_STATUS() {
        return PERSON_STATUS;
    }

    public void setPERSON_STATUS(String PERSON_STATUS) {
        this.PERSON_STATUS = PERSON_STATUS;
    }

    public String getCLIENT_CODE() {
        return CLIENT_CODE;
    }

    public void setCLIENT_CODE(String CLIENT_CODE) {
        this.CLIENT_CODE = CLIENT_CODE;
    }

    public String getSTORE_CODE() {
        return STORE_CODE;
    }

    public void setSTORE_CODE(String STORE_CODE) {
        this.STORE_CODE = STORE_CODE;
    }

    public String getPERSON_NAME() {
        return PERSON_NAME;
    }

    public void setPERSON_NAME(String PERSON_NAME) {
        this.PERSON_NAME = PERSON_NAME;
    }

    /**
     * GoodsAdapter shows this in the heat view, after removing that view's icons.
     */
    public String getPOSITION_NAME() {
        return POSITION_NAME;
    }

    public void setPOSITION_NAME(String POSITION_NAME) {
        this.POSITION_NAME = POSITION_NAME;
    }

    public String getPERSON_INTRODUCTION() {
        return PERSON_INTRODUCTION;
    }

    public void setPERSON_INTRODUCTION(String PERSON_INTRODUCTION) {
        this.PERSON_INTRODUCTION = PERSON_INTRODUCTION;
    }

    /**
     * This is returned as text and shown unparsed in the adapter's score column, so any formatting
     * must already be in the string.
     */
    public String getPERSON_SCORE() {
        return PERSON_SCORE;
    }

    public void setPERSON_SCORE(String PERSON_SCORE) {
        this.PERSON_SCORE = PERSON_SCORE;
    }
}
