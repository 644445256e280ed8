/*
 * Request for the ICODE SLI password protect command, with a single byte m_reqBandType that
 * defaults to 0. Create returns it typed as the SpecTagAccess base, while Create_2 keeps the
 * concrete type so that field can be set.
 */
package com.milerio.iso15693.tagaccess;

import com.milerio.def.RFIDCOM_ICODE_SLI;
import com.milerio.spec.SpecTagAccess;

public class SpecPasswordProtect extends SpecTagAccess {
    // 请求参数
    public byte m_reqBandType = 0;

    public static SpecTagAccess Create(){
        return Create_2();
    }

    /**
     * @function 构造方法
     */
    SpecPasswordProtect()
    {
        m_AccessCode = RFIDCOM_ICODE_SLI.CMD_PASSWORD_PROTECT;
    }

    /**
     * @function 创建SpecPasswordProtect
     * @return com.milerio.iso15693.tagaccess.SpecPasswordProtect
     */
    public static SpecPasswordProtect Create_2(){
        return new SpecPasswordProtect();
    }
}
