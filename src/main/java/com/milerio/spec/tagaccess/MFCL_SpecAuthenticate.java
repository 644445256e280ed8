/*
 * Request object for an authenticate command. The constructor tags it with
 * MIFARE_CLASSIC.CMD_AUTHEN, sets the block address and key type to zero, and creates a 128-byte
 * BufferPack to hold the key.
 */
package com.milerio.spec.tagaccess;

import com.milerio.def.MIFARE_CLASSIC;
import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;

public class MFCL_SpecAuthenticate extends SpecTagAccess
{
    /**
     * Returns the same new object that Create_2 returns, but typed as the SpecTagAccess base
     * class.
     */
    public static SpecTagAccess Create()
    {
        return MFCL_SpecAuthenticate.Create_2();
    }

    public MFCL_SpecAuthenticate()
    {
        this.m_AccessCode = MIFARE_CLASSIC.CMD_AUTHEN;
        this.m_reqKey = new BufferPack(128);

        this.m_reqBlkAddr = 0;
        this.m_reqKeyType = 0;
    }

    public byte m_reqBlkAddr;
    public byte m_reqKeyType;
    public BufferPack m_reqKey;

    public static MFCL_SpecAuthenticate Create_2()
    {
        return new MFCL_SpecAuthenticate();
    }
}
