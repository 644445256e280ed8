/*
 * Carries the ICODE SLI lock password request. The package-private constructor sets m_AccessCode
 * to that command, so code outside the package gets an instance through Create or Create_2 and
 * then sets m_reqPwdNo.
 */
package com.milerio.iso15693.tagaccess;

import com.milerio.def.RFIDCOM_ICODE_SLI;
import com.milerio.spec.SpecTagAccess;

public class SpecLockPassword extends SpecTagAccess {
    // 请求参数
    public byte m_reqPwdNo = 0;

    public static SpecTagAccess Create(){
        return Create_2();
    }

    /**
     * @function 构造方法
     */
    SpecLockPassword()
    {
        m_AccessCode = RFIDCOM_ICODE_SLI.CMD_LOCK_PASSWORD;
    }

    /**
     * @function 创建SpecLockPassword
     * @return com.milerio.iso15693.tagaccess.SpecLockPassword
     */
    public static SpecLockPassword Create_2(){
        return new SpecLockPassword();
    }
}
