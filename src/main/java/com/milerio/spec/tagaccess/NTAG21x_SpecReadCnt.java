/*
 * Access spec whose constructor sets NTAG21x.CMD_READCNT. It has no request fields, and
 * m_respReadCnt, a long, starts at 0.
 */
package com.milerio.spec.tagaccess;

import com.milerio.def.NTAG21x;
import com.milerio.spec.SpecTagAccess;

public class NTAG21x_SpecReadCnt extends SpecTagAccess {
    // 响应参数
    public long m_respReadCnt = 0;

    public static SpecTagAccess Create()
    {
        return Create_2();
    }

    public NTAG21x_SpecReadCnt()
    {
        m_AccessCode = NTAG21x.CMD_READCNT;
    }

    public static NTAG21x_SpecReadCnt Create_2(){
        return new NTAG21x_SpecReadCnt();
    }
}
