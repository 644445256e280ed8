/*
 * Request object for a MIFARE Classic authenticate access. The caller fills the block address, the
 * key type and the key buffer. The constructor stamps CMD_AUTHEN into the inherited m_AccessCode.
 */
package com.milerio.iso14443a.tagaccess;

import com.milerio.def.MIFARE_CLASSIC;
import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;

public class MFCL_SpecAuthenticate extends SpecTagAccess {

    // 请求参数
    public byte m_reqBlkAddr;
    public byte m_reqKeyType;
    public BufferPack m_reqKey = new BufferPack(128);

    /**
     * Returns the new object typed as the base SpecTagAccess; Create_2 returns the concrete class
     * so the fields can be set.
     */
    public  static SpecTagAccess Create()
    {
        return Create_2();
    }

    public  MFCL_SpecAuthenticate()
    {
        m_AccessCode = MIFARE_CLASSIC.CMD_AUTHEN;
    }

    public static MFCL_SpecAuthenticate Create_2(){
        return new MFCL_SpecAuthenticate();
    }
}
