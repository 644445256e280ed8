package com.milerio.iso15693.tagaccess;

import com.milerio.def.RFIDCOM_ICODE_SLI;
import com.milerio.spec.SpecTagAccess;

/**
 * Holds the NXP system-information command code and four response fields, all 0 until filled. Code
 * outside this package uses Create or Create_2, as the constructor is package-private.
 */
public class SpecGetNxpSysInfo extends SpecTagAccess {
    // 响应参数
    public byte m_respPPPointer = 0;
    /**
     * The byte fields are signed in Java, so reading them as unsigned values needs a mask with
     * 0xFF.
     */
    public byte m_respPPConditions = 0;
    public byte m_respLockBits = 0;
    public long m_respFeatureFlags = 0;

    public static SpecTagAccess Create(){
        return Create_2();
    }

    /**
     * @function 构造方法
     */
    SpecGetNxpSysInfo()
    {
        m_AccessCode = RFIDCOM_ICODE_SLI.CMD_GET_NXP_SYSINFO;
    }

    /**
     * @function 创建SpecGetNxpSysInfo
     * @return com.milerio.iso15693.tagaccess.SpecGetNxpSysInfo
     */
    public static SpecGetNxpSysInfo Create_2(){
        return new SpecGetNxpSysInfo();
    }
}
