package com.milerio.spec.tagaccess;

import com.milerio.def.NTAG21x;
import com.milerio.spec.SpecTagAccess;

/**
 * Password authentication; the tag's PACK answer comes back in m_respPack.
 */
public class NTAG21x_SpecAuthenticate extends SpecTagAccess {
    // 请求参数
    public long m_reqPwd = 0;
    // 响应参数
    public long m_respPack = 0;

    public static SpecTagAccess Create()
    {
        return Create_2();
    }

    public NTAG21x_SpecAuthenticate()
    {
        m_AccessCode = NTAG21x.CMD_AUTHENTICATE;
    }

    public static NTAG21x_SpecAuthenticate Create_2(){
        return new NTAG21x_SpecAuthenticate();
    }
}
