/*
 * Sets m_AccessCode to the lock-DSFID command and declares no fields of its own. The
 * package-private constructor means outside code uses Create or Create_2.
 */
package com.milerio.iso15693.tagaccess;

import com.milerio.def.RFIDCOM_ISO15693;
import com.milerio.spec.SpecTagAccess;

public class SpecLockDSFID extends SpecTagAccess {

    public static SpecTagAccess Create(){
        return Create_2();
    }

    /**
     * @function 构造方法
     */
    SpecLockDSFID()
    {
        m_AccessCode = RFIDCOM_ISO15693.CMD_LOCK_DSFID;
    }

    /**
     * @function 创建SpecLockDSFID
     * @return com.milerio.iso15693.tagaccess.SpecLockDSFID
     */
    public static SpecLockDSFID Create_2(){
        return new SpecLockDSFID();
    }
}
