package com.milerio.api;

import com.milerio.utility.TagDataReport;

/**
 * Tag on a fridge shelf: its UID, its seat as m_AntID and its state byte.
 */
public class FridgeTag extends TagDataReport {

    public byte[] uid;

    public byte sta;

    public FridgeTag() {
        uid = null;
        sta = 0;
    }

    public static FridgeTag create(int uidLen) {
        FridgeTag tag = new FridgeTag();
        tag.uid = new byte[uidLen];
        return tag;
    }
}
