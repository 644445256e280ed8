/*
 * Request object for an increment command, built the same way as the decrement request. The
 * constructor sets CMD_INCREMENT and sets the public block address and value fields to zero.
 */
package com.milerio.spec.tagaccess;

import com.milerio.def.MIFARE_CLASSIC;
import com.milerio.spec.SpecTagAccess;

public class MFCL_SpecIncrement extends SpecTagAccess {
    public byte m_reqBlkAddr;
    public long m_reqVal;

    public static SpecTagAccess Create()
    {
        return MFCL_SpecIncrement.Create_2();
    }

    public MFCL_SpecIncrement()
    {
        this.m_AccessCode = MIFARE_CLASSIC.CMD_INCREMENT;

        this.m_reqBlkAddr = 0;
        this.m_reqVal = 0;
    }

    public static MFCL_SpecIncrement Create_2()
    {
        return new MFCL_SpecIncrement();
    }
}
