/*
 * ICODE SLI preset counter request: m_reqInitCnt holds the initial count and m_reqReadPwdProtect a
 * flag, defaulting to 0 and false, and the constructor tags the object with the preset counter
 * command code.
 */
package com.milerio.iso15693.tagaccess;

import com.milerio.def.RFIDCOM_ICODE_SLI;
import com.milerio.spec.SpecTagAccess;

public class SpecPresetCounter extends SpecTagAccess {
    // 请求参数
    public int m_reqInitCnt = 0;
    public boolean m_reqReadPwdProtect = false;

    public static SpecTagAccess Create(){
        return Create_2();
    }

    /**
     * @function 构造方法
     */
    SpecPresetCounter()
    {
        m_AccessCode = RFIDCOM_ICODE_SLI.CMD_PRESET_COUNTER;
    }

    /**
     * @function 创建SpecPresetCounter
     * @return com.milerio.iso15693.tagaccess.SpecPresetCounter
     */
    public static SpecPresetCounter Create_2(){
        return new SpecPresetCounter();
    }
}
