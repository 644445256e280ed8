package com.milerio.iso15693.tagaccess;

import com.milerio.def.RFIDCOM_ICODE_SLI;
import com.milerio.spec.SpecTagAccess;

/**
 * Holds the enable-privacy command code and a long password that starts at 0. Code outside this
 * package builds it through Create or Create_2, because the constructor is package-private.
 */
public class SpecEnablePrivacy extends SpecTagAccess {
    // 请求参数
    public long m_reqPwd = 0;

    public static SpecTagAccess Create(){
        return Create_2();
    }

    /**
     * @function 构造方法
     */
    SpecEnablePrivacy()
    {
        m_AccessCode = RFIDCOM_ICODE_SLI.CMD_ENABLE_PRIVACY;
    }

    /**
     * @function 创建SpecEnablePrivacy
     * @return com.milerio.iso15693.tagaccess.SpecEnablePrivacy
     */
    public static SpecEnablePrivacy Create_2(){
        return new SpecEnablePrivacy();
    }
}
