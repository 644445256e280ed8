/*
 * Request object for the ICODE SLI lock page protection command: the constructor stamps
 * m_AccessCode with that command code, and callers fill m_reqPageAddr before passing the object on
 * as a SpecTagAccess.
 */
package com.milerio.iso15693.tagaccess;

import com.milerio.def.RFIDCOM_ICODE_SLI;
import com.milerio.spec.SpecTagAccess;

public class SpecLockPageProtection extends SpecTagAccess {
    // 请求参数
    public byte m_reqPageAddr = 0;

    public static SpecTagAccess Create(){
        return Create_2();
    }

    /**
     * @function 构造方法
     */
    SpecLockPageProtection()
    {
        m_AccessCode = RFIDCOM_ICODE_SLI.CMD_LOCK_PAGE_PROTECTION;
    }

    /**
     * @function 创建SpecLockPageProtection
     * @return com.milerio.iso15693.tagaccess.SpecLockPageProtection
     */
    public static SpecLockPageProtection Create_2(){
        return new SpecLockPageProtection();
    }
}
