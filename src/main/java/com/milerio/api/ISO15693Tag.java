package com.milerio.api;

/**
 * ISO15693 tag found by an inventory, filled by ISO15693Interface.ISO15693_ParseTagDataReport.
 */
public class ISO15693Tag {

    public long aip_id = 0;

    public long tag_id = 0;

    public long ant_id = 0;

    public byte dsfid = 0;

    // 8 UID bytes, most significant (E0) first
    public byte[] uid = new byte[8];
}
