package com.milerio.spec;

/**
 * ISO15693 inventory parameters. AFI and slot type are bytes because they go to the reader as
 * single bytes.
 */
public class SpecAIPInvenParamISO15693 extends SpecAirProtocInvenParam {

    public boolean m_enableAFI;

    public byte m_AFI;

    public byte m_slotType;

    public SpecAIPInvenParamISO15693() {
        m_aipType = 1L;
        m_enableAFI = false;
        m_AFI = 0;
        m_slotType = 0;
    }

    public static SpecAIPInvenParamISO15693 create() {
        return new SpecAIPInvenParamISO15693();
    }
}
