/*
 * ISO15693 write DSFID access: m_DSFID is the single request byte, zero by default. The
 * package-private constructor sets m_AccessCode from RFIDCOM_ISO15693, so instances come from
 * Create or Create_2.
 */
package com.milerio.iso15693.tagaccess;

import com.milerio.def.RFIDCOM_ISO15693;
import com.milerio.spec.SpecTagAccess;

public class SpecWriteDSFID extends SpecTagAccess {
    // 请求参数
    public byte m_DSFID = 0;

    public static SpecTagAccess Create(){
        return Create_2();
    }

    /**
     * @function 构造方法
     */
    SpecWriteDSFID()
    {
        m_AccessCode = RFIDCOM_ISO15693.CMD_WRITE_DSFID;
    }

    /**
     * @function 创建SpecWriteDSFID
     * @return com.milerio.iso15693.tagaccess.SpecWriteDSFID
     */
    public static SpecWriteDSFID Create_2(){
        return new SpecWriteDSFID();
    }
}
