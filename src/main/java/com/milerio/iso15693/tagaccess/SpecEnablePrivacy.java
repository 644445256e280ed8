package com.milerio.iso15693.tagaccess;

import com.milerio.spec.SpecTagAccess;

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
        m_AccessCode = 180L;
    }

    /**
     * @function 创建SpecEnablePrivacy
     * @return com.milerio.iso15693.tagaccess.SpecEnablePrivacy
     */
    public static SpecEnablePrivacy Create_2(){
        return new SpecEnablePrivacy();
    }
}
