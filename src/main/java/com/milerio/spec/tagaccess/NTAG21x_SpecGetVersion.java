/*
 * Access spec whose constructor sets the code NTAG21x.CMD_GETVERSION. It has no request fields,
 * and m_respVer is an 8-byte array allocated with the object.
 */
package com.milerio.spec.tagaccess;

import com.milerio.def.NTAG21x;
import com.milerio.spec.SpecTagAccess;

public class NTAG21x_SpecGetVersion extends SpecTagAccess {
    // 响应参数
    public byte[] m_respVer = new byte[8];

    public static SpecTagAccess Create()
    {
        return Create_2();
    }

    public NTAG21x_SpecGetVersion()
    {
        m_AccessCode = NTAG21x.CMD_GETVERSION;
    }

    public static NTAG21x_SpecGetVersion Create_2(){
        return new NTAG21x_SpecGetVersion();
    }
}
