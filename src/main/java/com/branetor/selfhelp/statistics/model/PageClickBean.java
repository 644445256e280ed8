/*
 * Carries the chosen page number as text through a getter and setter.
 */
package com.branetor.selfhelp.statistics.model;

/**
 * 账单页码点击事件，pages为所点的页码
 */
public class PageClickBean {
    private String pages;

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }
}
