/*
 * Request object for a MIFARE Classic increment. The caller sets the target block address and the
 * long value, and the constructor stamps CMD_INCREMENT as the access code.
 */
package com.milerio.iso14443a.tagaccess;

import com.milerio.def.MIFARE_CLASSIC;
import com.milerio.spec.SpecTagAccess;

public class MFCL_SpecIncrement extends SpecTagAccess {


    // 请求参数
    public byte m_reqBlkAddr = 0;
    public long m_reqVal = 0;

    public  static SpecTagAccess Create()
    {
        return Create_2();
    }

    public MFCL_SpecIncrement()
    {
        m_AccessCode = MIFARE_CLASSIC.CMD_INCREMENT;
    }

    public static MFCL_SpecIncrement Create_2(){
        return new MFCL_SpecIncrement();
    }
}
