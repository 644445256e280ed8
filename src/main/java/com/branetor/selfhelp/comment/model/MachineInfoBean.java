/*
 * Carries one machine's name, picture path, score and introduction, all as strings, read only
 * through getters; nothing here assigns the fields, so each getter returns null until code outside
 * the class sets it.
 */
package com.branetor.selfhelp.comment.model;

/**
 * The machine (software) shown on the valuable-opinions tab.
 */
public class MachineInfoBean {

    /**
     * 名称
     */
    String MACHINE_NAME;
    /**
     * 图片路径
     */
    String MACHINE_PHOTO_URL;
    /**
     * 评分
     */
    String MACHINE_SCORE;
    /**
     * 介绍
     */
    String MACHINE_INTRODUCTION;

    public String getMACHINE_NAME() {
        return MACHINE_NAME;
    }

    public String getMACHINE_PHOTO_URL() {
        return MACHINE_PHOTO_URL;
    }

    public String getMACHINE_SCORE() {
        return MACHINE_SCORE;
    }

    public String getMACHINE_INTRODUCTION() {
        return MACHINE_INTRODUCTION;
    }
}
