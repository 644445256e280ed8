/*
 * ISO15693 reset access with no request or response fields. It only tags itself with the reset
 * command code, taken from RFIDCOM_ISO15693 rather than the ICODE SLI definitions.
 */
package com.milerio.iso15693.tagaccess;

import com.milerio.def.RFIDCOM_ISO15693;
import com.milerio.spec.SpecTagAccess;

public class SpecReset extends SpecTagAccess {

    public static SpecTagAccess Create(){
        return Create_2();
    }

    /**
     * @function 构造方法
     */
    SpecReset()
    {
        m_AccessCode = RFIDCOM_ISO15693.CMD_RESET;
    }

    /**
     * @function 创建SpecReset
     * @return com.milerio.iso15693.tagaccess.SpecReset
     */
    public static SpecReset Create_2(){
        return new SpecReset();
    }
}
