/*
 * Data-binding view model for a binding screen, holding a member's name, phone, balance, two
 * display flags and four counters. Each setter stores its value and calls notifyChange, which
 * refreshes every bound property rather than just the one changed. The phone setter masks
 * 11-character numbers before storing them.
 */
package com.branetor.selfhelp.bindingdisc.model;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class BindDiscVM extends BaseObservable {

    /**
     * Exposed as fields so layout binding expressions can pick a visibility value from the two
     * flags.
     */
    public int VISIBLE = View.VISIBLE;
    public int GONE = View.GONE;
    /**
     * Text fields start empty so bound views show nothing before the first set; setName and
     * setBalance can still store null.
     */
    private String name = "";
    private String tel = "";
    private String balance = "";

    private boolean isDisPlayFacePhoto;
    private boolean isHavePlate;

    /**
     * Counters start at zero until set.
     */
    private int memberNum;
    private int faceNum;
    private int qualifiedNum;
    private int abnormalNum;

    public String getName() {
        return name;
    }

    @Bindable
    public void setName(String name) {
        this.name = name;
        notifyChange();
    }

    public String getTel() {
        return tel;
    }

    @Bindable
    public void setTel(String tel) {
        // A null phone is stored as an empty string.
        if (tel == null) {
            tel = "";
        } else if (tel.length() == 11) {
            // Keeps the first and last four characters, e.g. "13812345678" becomes "1381***5678";
            // other lengths are stored unmasked.
            tel = tel.substring(0, 4) + "***" + tel.substring(tel.length() - 4, tel.length());
        }
        this.tel = tel;
        notifyChange();
    }

    public String getBalance() {
        return balance;
    }

    @Bindable
    public void setBalance(String balance) {
        this.balance = balance;
        notifyChange();
    }

    public boolean isDisPlayFacePhoto() {
        return isDisPlayFacePhoto;
    }

    @Bindable
    public void setDisPlayFacePhoto(boolean disPlayFacePhoto) {
        isDisPlayFacePhoto = disPlayFacePhoto;
        notifyChange();
    }

    public boolean isHavePlate() {
        return isHavePlate;
    }

    @Bindable
    public void setHavePlate(boolean havePlate) {
        isHavePlate = havePlate;
        notifyChange();
    }

    public int getMemberNum() {
        return memberNum;
    }

    @Bindable
    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
        notifyChange();
    }

    public int getFaceNum() {
        return faceNum;
    }

    @Bindable
    public void setFaceNum(int faceNum) {
        this.faceNum = faceNum;
        notifyChange();
    }

    public int getQualifiedNum() {
        return qualifiedNum;
    }

    @Bindable
    public void setQualifiedNum(int qualifiedNum) {
        this.qualifiedNum = qualifiedNum;
        notifyChange();
    }

    public int getAbnormalNum() {
        return abnormalNum;
    }

    @Bindable
    public void setAbnormalNum(int abnormalNum) {
        this.abnormalNum = abnormalNum;
        notifyChange();
    }

}
