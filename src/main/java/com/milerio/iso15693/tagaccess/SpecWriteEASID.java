/*
 * ICODE SLI write EAS ID request whose only parameter, m_reqEASID, is held as an int. The
 * constructor sets the command code, and the static factories are the public way to build it.
 */
package com.milerio.iso15693.tagaccess;

import com.milerio.def.RFIDCOM_ICODE_SLI;
import com.milerio.spec.SpecTagAccess;

public class SpecWriteEASID extends SpecTagAccess {
    // 请求参数
    public int m_reqEASID = 0;

    public static SpecTagAccess Create(){
        return Create_2();
    }

    /**
     * @function 构造方法
     */
    SpecWriteEASID()
    {
        m_AccessCode = RFIDCOM_ICODE_SLI.CMD_WRITE_EASID;
    }

    /**
     * @function 创建SpecWriteEASID
     * @return com.milerio.iso15693.tagaccess.SpecWriteEASID
     */
    public static SpecWriteEASID Create_2(){
        return new SpecWriteEASID();
    }
}
