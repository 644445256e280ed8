package com.milerio.iso15693.tagaccess;

import com.milerio.spec.SpecTagAccess;

public class SpecWritePassword extends SpecTagAccess {
    // 请求参数
    public byte m_reqPwdNo = 0;
    public long m_reqPwd = 0;

    public static SpecTagAccess Create(){
        return Create_2();
    }

    /**
     * @function 构造方法
     */
    SpecWritePassword()
    {
        m_AccessCode = 169L;
    }

    /**
     * @function 创建SpecWritePassword
     * @return com.milerio.iso15693.tagaccess.SpecWritePassword
     */
    public static SpecWritePassword Create_2(){
        return new SpecWritePassword();
    }
}
