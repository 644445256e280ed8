package com.milerio.l0;

/**
 * ISO15693 identify data: the 8 UID bytes, most significant first (E0, manufacturer, type ...).
 */
public class L0_IdentifyDataIso15693 extends L0_IdentifyData {

    public byte[] m_uid = new byte[8];
}
