/*
 * Request object for a MIFARE Classic decrement. The caller sets the block address and the long
 * value, and the constructor stamps CMD_DECREMENT as the access code.
 */
package com.milerio.iso14443a.tagaccess;

import com.milerio.def.MIFARE_CLASSIC;
import com.milerio.spec.SpecTagAccess;

public class MFCL_SpecDecrement extends SpecTagAccess {

    // 请求参数
    public byte m_reqBlkAddr = 0;
    public long m_reqVal = 0;

    public static SpecTagAccess Create()
    {
        return Create_2();
    }

    public MFCL_SpecDecrement()
    {
        m_AccessCode = MIFARE_CLASSIC.CMD_DECREMENT;
    }

    public static MFCL_SpecDecrement Create_2(){
        return new MFCL_SpecDecrement();
    }
}
