package com.milerio.iso15693.tagaccess;

import com.milerio.spec.SpecTagAccess;

public class SpecEnable64BitsPwd extends SpecTagAccess {

    public static SpecTagAccess Create(){
        return Create_2();
    }

    /**
     * @function 构造方法
     */
    SpecEnable64BitsPwd()
    {
        m_AccessCode = 176L;
    }

    /**
     * @function 创建SpecEnable64BitsPwd
     * @return com.milerio.iso15693.tagaccess.SpecEnable64BitsPwd
     */
    public static SpecEnable64BitsPwd Create_2(){
        return new SpecEnable64BitsPwd();
    }
}
