package com.milerio.spec;

import com.milerio.utility.TagDataReport;

public class ISO14443ATagDataReport extends TagDataReport {

    public byte m_uidlen;
    public byte[] m_uid;

    public static TagDataReport create() {
        return create_2();
    }

    public static ISO14443ATagDataReport create_2() {
        return new ISO14443ATagDataReport();
    }

    public ISO14443ATagDataReport() {
        m_AIPType = 2L;
        m_uidlen = 0;
        // Room for any length the reader reports, which comes in one byte.
        m_uid = new byte[255];
    }
}
