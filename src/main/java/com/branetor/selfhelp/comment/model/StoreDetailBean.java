/*
 * Carries one store's name, image path, evaluation score and introduction as strings; the class
 * only reads them, so every getter returns null until a field is set from outside, and the score
 * needs parsing before any arithmetic.
 */
package com.branetor.selfhelp.comment.model;

/**
 * The store shown on the store tab.
 */
public class StoreDetailBean {

    /**
     * 名称
     */
    String STORE_NAME;
    /**
     * 图片路径
     */
    String STORE_IMG;
    /**
     * 评分
     */
    String EVALUATE_SCORE;
    /**
     * 介绍
     */
    String STORE_INTRODUCTION;

    public String getSTORE_NAME() {
        return STORE_NAME;
    }

    public String getSTORE_IMG() {
        return STORE_IMG;
    }

    public String getEVALUATE_SCORE() {
        return EVALUATE_SCORE;
    }

    public String getSTORE_INTRODUCTION() {
        return STORE_INTRODUCTION;
    }
}
