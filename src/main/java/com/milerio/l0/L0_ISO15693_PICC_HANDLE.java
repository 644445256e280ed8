package com.milerio.l0;

/**
 * Handle of a connected ISO15693 tag. m_AddressMode is 0 (none), 1 (addressed by m_uid) or 2
 * (selected); m_uid holds the 8 UID bytes in wire order.
 */
public class L0_ISO15693_PICC_HANDLE extends L0_PICC_HANDLE {

    public byte m_AddressMode;

    public byte[] m_uid;

    public L0_ISO15693_PICC_HANDLE() {
        m_AddressMode = 0;
        m_uid = new byte[8];
    }

    public static L0_ISO15693_PICC_HANDLE Create_2() {
        return new L0_ISO15693_PICC_HANDLE();
    }
}
