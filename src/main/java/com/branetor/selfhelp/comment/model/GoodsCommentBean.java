/*
 * Plain bean for one good in the goods grid, with text fields set by the five-argument constructor
 * or by setters. It has no logic.
 */
package com.branetor.selfhelp.comment.model;

/**
 * One good of the goods grid: image, name, heat and score.
 */
public class GoodsCommentBean {

    /**
     * Has a setter but no getter, so only code in this package can read the id, through the
     * package-private field.
     */
    String id;
    String img_url;
    String name;
    String heat;
    /**
     * The score, kept as text like the heat.
     */
    String fraction;

    public GoodsCommentBean() {
    }

    /**
     * Sets all five fields in one call. The no-argument constructor leaves them null, to be filled
     * by the setters.
     */
    public GoodsCommentBean(String id, String img_url, String name, String heat, String fraction) {
        this.id = id;
        this.img_url = img_url;
        this.name = name;
        this.heat = heat;
        this.fraction = fraction;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeat() {
        return heat;
    }

    public void setHeat(String heat) {
        this.heat = heat;
    }

    public String getFraction() {
        return fraction;
    }

    public void setFraction(String fraction) {
        this.fraction = fraction;
    }
}
