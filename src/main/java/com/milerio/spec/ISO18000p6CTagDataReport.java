package com.milerio.spec;

import com.milerio.transport.BufferPack;
import com.milerio.utility.TagDataReport;

/**
 * Tag report for ISO 18000-6C tags that holds EPC and tag-data buffers, a bit length, timestamp,
 * frequency, RSSI, read count and meta flags. The constructor zeroes all of these and creates the
 * two buffers with 128 and 255. create returns the report typed as the base class and create_2 as
 * this subclass.
 */
public class ISO18000p6CTagDataReport extends TagDataReport {

    public BufferPack m_epc;

    public BufferPack m_tagData;

    public int m_bitsLen;

    public long m_timeStamp;

    public long m_freq;

    public byte m_RSSI;

    public int m_readCnt;
    
    public char m_metaFlags;

    /**
     * Package-private, so code outside com.milerio.spec gets instances through create or create_2.
     */
    ISO18000p6CTagDataReport() {
        m_epc = new BufferPack(128);
        m_tagData = new BufferPack(255);
        m_timeStamp = 0;
        m_freq = 0;
        m_RSSI = 0;
        m_readCnt = 0;
        m_metaFlags = 0;
        m_bitsLen = 0;
        // Presets the inherited type fields, so every report built here carries the same AIP and
        // PICC type values.
        this.m_AIPType = 4;
        this.m_PICCType = 0;
        
    }

    public static TagDataReport create() {
        return create_2();
    }

    public static ISO18000p6CTagDataReport create_2() {
        return new ISO18000p6CTagDataReport();
    }

}
