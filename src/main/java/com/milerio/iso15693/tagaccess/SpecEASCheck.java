package com.milerio.iso15693.tagaccess;

import com.milerio.def.RFIDCOM_ICODE_SLI;
import com.milerio.spec.SpecTagAccess;

/**
 * Holds the EAS-check command code and a byte response flag that stays 0 until something writes
 * it. Code outside this package creates it through Create or Create_2, since the constructor is
 * package-private.
 */
public class SpecEASCheck extends SpecTagAccess {
    // 响应参数
    public byte m_respFlag = 0;

    public static SpecTagAccess Create(){
        return Create_2();
    }

    /**
     * @function 构造方法
     */
    SpecEASCheck()
    {
        m_AccessCode = RFIDCOM_ICODE_SLI.CMD_EAS_CHECK;
    }

    /**
     * @function 创建SpecEASCheck
     * @return com.milerio.iso15693.tagaccess.SpecEASCheck
     */
    public static SpecEASCheck Create_2(){
        return new SpecEASCheck();
    }
}
