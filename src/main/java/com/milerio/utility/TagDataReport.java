/*
 * Carries one tag read: two type codes, an antenna number, an identifier string, a 1024-byte raw
 * buffer and an access set, plus an equality test used for duplicate checks.
 */
package com.milerio.utility;

import com.milerio.spec.Spec;
import com.milerio.spec.SpecTagAccessSet;
import com.milerio.transport.BufferPack;

public class TagDataReport extends Spec {
	public long m_AIPType;
	public long m_PICCType;
	public long m_AntID;
	public String m_Identifier;
    public BufferPack m_rawData;
    public SpecTagAccessSet m_accessSet;

    public TagDataReport() {
        m_AIPType = 0;
        m_PICCType = 0;
        m_AntID = 0;
        m_rawData = new BufferPack(1024);
        m_accessSet = new SpecTagAccessSet();
    }

    public static TagDataReport create() {
        return new TagDataReport();
    }

    /**
     * Matches on the three numbers and on the identifier, where null equals only null; raw data
     * and the access set are ignored, and that must be non-null.
     */
    public boolean IsEqual(TagDataReport that) {
        return ((that.m_AIPType == m_AIPType)
                && (that.m_PICCType == m_PICCType)
                && (that.m_AntID == m_AntID)
                && (that.m_Identifier == null ? m_Identifier == null : that.m_Identifier.equals(m_Identifier)));
    }
}
