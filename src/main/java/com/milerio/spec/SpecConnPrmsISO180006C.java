package com.milerio.spec;

/**
 * ISO18000-6C connect parameters: the tag's EPC (m_epc_len bytes of m_epc) and access password.
 */
public class SpecConnPrmsISO180006C extends SpecConnectParams {

    public byte[] m_epc;

    public int m_epc_len;

    public long m_accessPwb;

    public SpecConnPrmsISO180006C() {
        m_AIPId = 4L;
        m_epc = new byte[128];
        m_epc_len = 0;
        m_accessPwb = 0;
    }

    public static SpecConnPrmsISO180006C Create() {
        return new SpecConnPrmsISO180006C();
    }
}
