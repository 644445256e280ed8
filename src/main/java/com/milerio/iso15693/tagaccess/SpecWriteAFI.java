/*
 * Request object for an ISO 15693 AFI write. It carries the single AFI byte, and the constructor
 * stamps CMD_WRITE_AFI as the access code.
 */
package com.milerio.iso15693.tagaccess;

import com.milerio.def.RFIDCOM_ISO15693;
import com.milerio.spec.SpecTagAccess;

public class SpecWriteAFI extends SpecTagAccess {

    // 请求参数
    public byte m_AFI = 0;

    public static SpecTagAccess Create(){
        return Create_2();
    }

    /**
     * @function 构造方法
     */
    SpecWriteAFI()
    {
        // m_AFI starts at 0 until the caller sets it, and the constructor is package-private.
        m_AccessCode = RFIDCOM_ISO15693.CMD_WRITE_AFI;
    }

    /**
     * @function 创建SpecWriteAFI
     * @return com.milerio.iso15693.tagaccess.SpecWriteAFI
     */
    public static SpecWriteAFI Create_2(){
        return new SpecWriteAFI();
    }
}
