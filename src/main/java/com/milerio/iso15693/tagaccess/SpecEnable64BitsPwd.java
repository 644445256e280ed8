package com.milerio.iso15693.tagaccess;

import com.milerio.def.RFIDCOM_ICODE_SLI;
import com.milerio.spec.SpecTagAccess;

/**
 * Sets m_AccessCode to the enable-64-bit-password command and adds no fields of its own. The
 * package-private constructor means code outside this package must use Create or Create_2.
 */
public class SpecEnable64BitsPwd extends SpecTagAccess {

    public static SpecTagAccess Create(){
        return Create_2();
    }

    /**
     * @function 构造方法
     */
    SpecEnable64BitsPwd()
    {
        m_AccessCode = RFIDCOM_ICODE_SLI.CMD_ENABLE_64BIT_PWD;
    }

    /**
     * @function 创建SpecEnable64BitsPwd
     * @return com.milerio.iso15693.tagaccess.SpecEnable64BitsPwd
     */
    public static SpecEnable64BitsPwd Create_2(){
        return new SpecEnable64BitsPwd();
    }
}
