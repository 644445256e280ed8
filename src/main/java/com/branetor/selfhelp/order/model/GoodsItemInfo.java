/*
 * Holds one goods entry: its ids, names, count, several price strings, spec text, a string map and
 * a public selection flag. The two ids are ints. getCI_ID returns the goods id as text, while
 * getCI_ID_int returns the raw number. No price is parsed here, so a malformed number only shows
 * where a caller converts it.
 */
package com.branetor.selfhelp.order.model;

import java.util.Map;

/**
 * One goods entry of the order page: a goods list tile, a cart line or a stored recent goods.
 * Prices travel as strings. Kept in shared preferences by Gson, so the field names are the stored
 * JSON keys.
 */
public class GoodsItemInfo {
    /**
     * Both ids are ints, so an unset id reads as 0 rather than null.
     */
    private int CI_ID;
    private int CT_ID;
    private String Name;
    private String ENGLISH_NAME;
    private int Num;
    private String Price;
    /**
     * The five price fields are separate strings, and nothing here keeps them consistent with one
     * another or picks which one applies.
     */
    private String Price2;
    private String InitPrice;
    private String MemberPrice;
    private String DiscountPrice;
    private String Specs;
    private String Specs_price;
    /**
     * Both flags default to false when unset.
     */
    private boolean HaveSpecs;
    private boolean OpenMemberPrice;
    /**
     * The map is stored and handed out by reference, so changes made through the getter's result
     * show in this object.
     */
    private Map<String, String> map;
    /**
     * isSelect is public with no accessors. As a non-transient field, Gson writes and reads it
     * along with the rest.
     */
    public boolean isSelect;

    public String getCI_ID() {
        // String concatenation turns an unset id into "0", so this never returns null.
        return CI_ID + "";
    }

    public int getCI_ID_int() {
        return CI_ID;
    }

    public void setCI_ID(int CI_ID) {
        this.CI_ID = CI_ID;
    }

    public int getCT_ID() {
        return CT_ID;
    }

    public void setCT_ID(int CT_ID) {
        this.CT_ID = CT_ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getENGLISH_NAME() {
        return ENGLISH_NAME;
    }

    public void setENGLISH_NAME(String ENGLISH_NAME) {
        this.ENGLISH_NAME = ENGLISH_NAME;
    }

    public int getNum() {
        return Num;
    }

    public void setNum(int num) {
        Num = num;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getPrice2() {
        return Price2;
    }

    public void setPrice2(String price2) {
        Price2 = price2;
    }

    public String getInitPrice() {
        return InitPrice;
    }

    public void setInitPrice(String initPrice) {
        InitPrice = initPrice;
    }

    public String getMemberPrice() {
        return MemberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        MemberPrice = memberPrice;
    }

    public String getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        DiscountPrice = discountPrice;
    }

    public String getSpecs() {
        return Specs;
    }

    public void setSpecs(String specs) {
        Specs = specs;
    }

    public String getSpecs_price() {
        return Specs_price;
    }

    public void setSpecs_price(String specs_price) {
        Specs_price = specs_price;
    }

    public boolean isHaveSpecs() {
        return HaveSpecs;
    }

    public void setHaveSpecs(boolean haveSpecs) {
        HaveSpecs = haveSpecs;
    }

    public boolean isOpenMemberPrice() {
        return OpenMemberPrice;
    }

    public void setOpenMemberPrice(boolean openMemberPrice) {
        OpenMemberPrice = openMemberPrice;
    }

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
