/*
 * Request object for a restore command that carries only a block address. The constructor sets
 * CMD_RESTORE and sets the address to zero.
 */
package com.milerio.spec.tagaccess;

import com.milerio.def.MIFARE_CLASSIC;
import com.milerio.spec.SpecTagAccess;

public class MFCL_SpecRestore extends SpecTagAccess {
    public byte m_reqBlkAddr;

    public static SpecTagAccess Create()
    {
        return MFCL_SpecRestore.Create_2();
    }

    public MFCL_SpecRestore()
    {
        this.m_AccessCode = MIFARE_CLASSIC.CMD_RESTORE;

        this.m_reqBlkAddr = 0;
    }

    public static MFCL_SpecRestore Create_2()
    {
        return new MFCL_SpecRestore();
    }
}
