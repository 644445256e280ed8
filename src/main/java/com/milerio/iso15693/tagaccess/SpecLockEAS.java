/*
 * Sets m_AccessCode to the lock-EAS command and adds no fields. Code outside this package gets an
 * instance only through Create or Create_2.
 */
package com.milerio.iso15693.tagaccess;

import com.milerio.def.RFIDCOM_ICODE_SLI;
import com.milerio.spec.SpecTagAccess;

public class SpecLockEAS extends SpecTagAccess {

    public static SpecTagAccess Create(){
        return Create_2();
    }

    /**
     * @function 构造方法
     */
    SpecLockEAS()
    {
        m_AccessCode = RFIDCOM_ICODE_SLI.CMD_LOCK_EAS;
    }

    /**
     * @function 创建SpecLockEAS
     * @return com.milerio.iso15693.tagaccess.SpecLockEAS
     */
    public static SpecLockEAS Create_2(){
        return new SpecLockEAS();
    }
}
