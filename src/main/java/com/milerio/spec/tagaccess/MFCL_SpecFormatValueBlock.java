/*
 * Request object for formatting a value block. The constructor sets CMD_FORMATVALUEBLOCK and sets
 * the block address and initial value to zero. Create returns the object as the base type, and
 * Create_2 returns it as its own type.
 */
package com.milerio.spec.tagaccess;

import com.milerio.def.MIFARE_CLASSIC;
import com.milerio.spec.SpecTagAccess;

public class MFCL_SpecFormatValueBlock extends SpecTagAccess {
    public static SpecTagAccess Create()
    {
        return MFCL_SpecFormatValueBlock.Create_2();
    }

    public MFCL_SpecFormatValueBlock()
    {
        this.m_AccessCode = MIFARE_CLASSIC.CMD_FORMATVALUEBLOCK;

        this.m_reqBlkAddr = 0;
        this.m_reqInitValue = 0;
    }

    public static MFCL_SpecFormatValueBlock Create_2()
    {
        return new MFCL_SpecFormatValueBlock();
    }

    public byte m_reqBlkAddr;
    public long m_reqInitValue;
}
