package com.milerio.l0;

/**
 * Handle of a connected ISO18000-6C tag: its EPC (m_epc_len bytes of m_epc) and the access
 * password used for its commands.
 */
public class L0_ISO180006C_PICC_HANDLE extends L0_PICC_HANDLE {

    public byte[] m_epc;

    public int m_epc_len;

    public long m_accessPwb;

    public L0_ISO180006C_PICC_HANDLE() {
        m_epc = new byte[128];
        m_epc_len = 0;
        m_accessPwb = 0;
    }

    public static L0_ISO180006C_PICC_HANDLE Create_2() {
        return new L0_ISO180006C_PICC_HANDLE();
    }
}
