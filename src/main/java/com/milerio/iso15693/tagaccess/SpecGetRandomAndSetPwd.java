package com.milerio.iso15693.tagaccess;

import com.milerio.def.RFIDCOM_ICODE_SLI;
import com.milerio.spec.SpecTagAccess;

/**
 * Holds the get-random-and-set-password command code with two request fields, a byte password
 * number and a long password, both 0 by default. The package-private constructor leaves Create and
 * Create_2 as the only way in from outside this package.
 */
public class SpecGetRandomAndSetPwd extends SpecTagAccess {
    // 请求参数
    public byte m_reqPwdNo = 0;
    public long m_reqPwd = 0;

    public static SpecTagAccess Create(){
        return Create_2();
    }

    /**
     * @function 构造方法
     */
    SpecGetRandomAndSetPwd()
    {
        m_AccessCode = RFIDCOM_ICODE_SLI.CMD_GET_RANDOM_AND_SET_PASSWORD;
    }

    /**
     * @function 创建SpecGetRandomAndSetPwd
     * @return com.milerio.iso15693.tagaccess.SpecGetRandomAndSetPwd
     */
    public static SpecGetRandomAndSetPwd Create_2(){
        return new SpecGetRandomAndSetPwd();
    }
}
