/*
 * ICODE SLI write password request: m_reqPwdNo picks the password number and the long m_reqPwd
 * holds the value, both zero until set. Unlike SpecSetPassword, it has no m_reqRandom field.
 */
package com.milerio.iso15693.tagaccess;

import com.milerio.def.RFIDCOM_ICODE_SLI;
import com.milerio.spec.SpecTagAccess;

public class SpecWritePassword extends SpecTagAccess {
    // 请求参数
    public byte m_reqPwdNo = 0;
    public long m_reqPwd = 0;

    public static SpecTagAccess Create(){
        return Create_2();
    }

    /**
     * @function 构造方法
     */
    SpecWritePassword()
    {
        m_AccessCode = RFIDCOM_ICODE_SLI.CMD_WRITE_PASSWORD;
    }

    /**
     * @function 创建SpecWritePassword
     * @return com.milerio.iso15693.tagaccess.SpecWritePassword
     */
    public static SpecWritePassword Create_2(){
        return new SpecWritePassword();
    }
}
