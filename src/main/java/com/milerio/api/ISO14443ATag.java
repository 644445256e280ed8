package com.milerio.api;

/**
 * ISO14443A tag found by an inventory. ISO14443AInterface.ISO14443A_ParseTagDataReport replaces
 * uid with an array of the tag's UID length.
 */
public class ISO14443ATag {

    public long aip_id = 0;

    public long tag_id = 0;

    public long ant_id = 0;

    public byte[] uid = null;
}
