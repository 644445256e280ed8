/*
 * Holds the destroy command code and a long password argument that starts at 0. The constructor is
 * package-private, so code outside this package gets an instance through Create or Create_2.
 */
package com.milerio.iso15693.tagaccess;

import com.milerio.def.RFIDCOM_ICODE_SLI;
import com.milerio.spec.SpecTagAccess;

public class SpecDestroy extends SpecTagAccess {
    // 请求参数
    public long m_reqPwd = 0;

    public static SpecTagAccess Create(){
        return Create_2();
    }

    /**
     * @function 构造方法
     */
    SpecDestroy()
    {
        m_AccessCode = RFIDCOM_ICODE_SLI.CMD_DESTROY;
    }

    /**
     * @function 创建SpecDestroy
     * @return com.milerio.iso15693.tagaccess.SpecDestroy
     */
    public static SpecDestroy Create_2(){
        return new SpecDestroy();
    }
}
