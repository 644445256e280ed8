/*
 * Request object for a MIFARE Classic restore. It carries only a block address, and the
 * constructor tags it with CMD_RESTORE.
 */
package com.milerio.iso14443a.tagaccess;

import com.milerio.def.MIFARE_CLASSIC;
import com.milerio.spec.SpecTagAccess;

public class MFCL_SpecRestore extends SpecTagAccess {

    // 请求参数
    public byte m_reqBlkAddr = 0;

    public  static SpecTagAccess Create()
    {
        return Create_2();
    }

    public MFCL_SpecRestore()
    {
        m_AccessCode = MIFARE_CLASSIC.CMD_RESTORE;
    }

    public static MFCL_SpecRestore Create_2(){
        return new MFCL_SpecRestore();
    }
}
