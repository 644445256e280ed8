package com.milerio.spec;

/**
 * ISO14443A connect parameters: the first m_UIDLen bytes of m_UID (up to 10, a triple size UID).
 */
public class SpecConnPrmsISO114443a extends SpecConnectParams {

    public byte[] m_UID;

    public byte m_UIDLen;

    public SpecConnPrmsISO114443a() {
        m_AIPId = 2L;
        m_UID = new byte[10];
        m_UIDLen = 0;
    }

    public static SpecConnPrmsISO114443a Create() {
        return new SpecConnPrmsISO114443a();
    }
}
