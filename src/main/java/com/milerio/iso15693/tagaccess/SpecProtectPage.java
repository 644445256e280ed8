/*
 * Request for the ICODE SLI protect page command, carrying two byte fields, m_reqPPPointer and
 * m_reqPPCondition, that default to 0. Obtain it through Create_2 to set them, since the
 * constructor is package-private.
 */
package com.milerio.iso15693.tagaccess;

import com.milerio.def.RFIDCOM_ICODE_SLI;
import com.milerio.spec.SpecTagAccess;

public class SpecProtectPage extends SpecTagAccess {
    // 请求参数
    public byte m_reqPPPointer = 0;
    public byte m_reqPPCondition = 0;

    public static SpecTagAccess Create(){
        return Create_2();
    }

    /**
     * @function 构造方法
     */
    SpecProtectPage()
    {
        m_AccessCode = RFIDCOM_ICODE_SLI.CMD_PROTECT_PAGE;
    }

    /**
     * @function 创建SpecProtectPage
     * @return com.milerio.iso15693.tagaccess.SpecProtectPage
     */
    public static SpecProtectPage Create_2(){
        return new SpecProtectPage();
    }
}
