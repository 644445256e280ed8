package com.milerio.iso15693.tagaccess;

import com.milerio.spec.SpecTagAccess;

public class SpecReset extends SpecTagAccess {

    public static SpecTagAccess Create(){
        return Create_2();
    }

    /**
     * @function 构造方法
     */
    SpecReset()
    {
        m_AccessCode = 0L;
    }

    /**
     * @function 创建SpecReset
     * @return com.milerio.iso15693.tagaccess.SpecReset
     */
    public static SpecReset Create_2(){
        return new SpecReset();
    }
}
