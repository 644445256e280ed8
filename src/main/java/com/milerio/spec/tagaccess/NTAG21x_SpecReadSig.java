/*
 * Access spec whose constructor sets NTAG21x.CMD_READSIG. It has no request fields, and
 * m_respSignature is a 32-byte array allocated with the object.
 */
package com.milerio.spec.tagaccess;

import com.milerio.def.NTAG21x;
import com.milerio.spec.SpecTagAccess;

public class NTAG21x_SpecReadSig extends SpecTagAccess {
    // 响应参数
    public byte[] m_respSignature = new byte[32];

    public static SpecTagAccess Create()
    {
        return Create_2();
    }

    public NTAG21x_SpecReadSig()
    {
        m_AccessCode = NTAG21x.CMD_READSIG;
    }

    public static NTAG21x_SpecReadSig Create_2(){
        return new NTAG21x_SpecReadSig();
    }
}
