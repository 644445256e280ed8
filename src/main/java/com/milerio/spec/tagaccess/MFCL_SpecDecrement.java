/*
 * Request object for a decrement command. The constructor sets the CMD_DECREMENT access code and
 * sets the block address and value to zero; callers assign these public fields directly.
 */
package com.milerio.spec.tagaccess;

import com.milerio.def.MIFARE_CLASSIC;
import com.milerio.spec.SpecTagAccess;

public class MFCL_SpecDecrement extends SpecTagAccess
{
    public byte m_reqBlkAddr;
    public long m_reqVal;

    public static SpecTagAccess Create()
    {
        return MFCL_SpecDecrement.Create_2();
    }

    public MFCL_SpecDecrement()
    {
        this.m_AccessCode = MIFARE_CLASSIC.CMD_DECREMENT;

        this.m_reqBlkAddr = 0;
        this.m_reqVal = 0;
    }

    public static MFCL_SpecDecrement Create_2()
    {
        return new MFCL_SpecDecrement();
    }
}
