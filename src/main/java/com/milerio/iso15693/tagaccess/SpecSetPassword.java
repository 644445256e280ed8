/*
 * ICODE SLI set password request with a password number byte, an int m_reqRandom and a long
 * m_reqPwd, all zero by default; the constructor stamps the set password command code into
 * m_AccessCode.
 */
package com.milerio.iso15693.tagaccess;

import com.milerio.def.RFIDCOM_ICODE_SLI;
import com.milerio.spec.SpecTagAccess;

public class SpecSetPassword extends SpecTagAccess {
    // 请求参数
    public byte m_reqPwdNo = 0;
    public int m_reqRandom = 0;
    public long m_reqPwd = 0;

    public static SpecTagAccess Create(){
        return Create_2();
    }

    /**
     * @function 构造方法
     */
    SpecSetPassword()
    {
        m_AccessCode = RFIDCOM_ICODE_SLI.CMD_SET_PASSWORD;
    }

    /**
     * @function 创建SpecSetPassword
     * @return com.milerio.iso15693.tagaccess.SpecSetPassword
     */
    public static SpecSetPassword Create_2(){
        return new SpecSetPassword();
    }
}
