package com.milerio.spec;

/**
 * ISO15693 connect parameters. m_AddrMode is 0 (none), 1 (addressed) or 2 (selected); the 8 UID
 * bytes are needed for modes 1 and 2.
 */
public class SpecConnPrmsISO15693 extends SpecConnectParams {

    public byte m_AddrMode;

    public byte[] m_UID;

    public SpecConnPrmsISO15693() {
        m_AIPId = 1L;
        m_AddrMode = 0;
        m_UID = new byte[8];
    }

    public static SpecConnPrmsISO15693 Create() {
        return new SpecConnPrmsISO15693();
    }
}
