/*
 * Sets m_AccessCode to the lock-AFI command and adds no fields. Code outside this package must go
 * through Create or Create_2, as the constructor is package-private.
 */
package com.milerio.iso15693.tagaccess;

import com.milerio.def.RFIDCOM_ISO15693;
import com.milerio.spec.SpecTagAccess;

public class SpecLockAFI extends SpecTagAccess {

    public static SpecTagAccess Create(){
        return Create_2();
    }

    /**
     * @function 构造方法
     */
    SpecLockAFI()
    {
        m_AccessCode = RFIDCOM_ISO15693.CMD_LOCK_AFI;
    }

    /**
     * @function 创建SpecLockAFI
     * @return com.milerio.iso15693.tagaccess.SpecLockAFI
     */
    public static SpecLockAFI Create_2(){
        return new SpecLockAFI();
    }
}
