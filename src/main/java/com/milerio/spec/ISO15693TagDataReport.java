/*
 * Tag report for ISO 15693 tags that carries a DSFID byte and an 8-byte UID array, both zeroed on
 * construction. create returns it typed as the base report and create_2 as this subclass.
 */
package com.milerio.spec;

import com.milerio.utility.TagDataReport;

public class ISO15693TagDataReport extends TagDataReport {

    public byte m_dsfid;
    public byte[] m_uid;

    public static TagDataReport create() {
        return create_2();
    }

    public static ISO15693TagDataReport create_2() {
        return new ISO15693TagDataReport();
    }

    public ISO15693TagDataReport() {
        m_dsfid = 0;
        m_uid = new byte[8];
    }
}
