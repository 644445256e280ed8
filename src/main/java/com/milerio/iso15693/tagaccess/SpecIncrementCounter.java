/*
 * Sets m_AccessCode to the increment-counter command and adds no fields of its own. Because the
 * constructor is package-private, code outside this package obtains it through Create or Create_2.
 */
package com.milerio.iso15693.tagaccess;

import com.milerio.def.RFIDCOM_ICODE_SLI;
import com.milerio.spec.SpecTagAccess;

public class SpecIncrementCounter extends SpecTagAccess {

    public static SpecTagAccess Create(){
        return Create_2();
    }

    /**
     * @function 构造方法
     */
    SpecIncrementCounter()
    {
        m_AccessCode = RFIDCOM_ICODE_SLI.CMD_INCRMENT_COUNTER;
    }

    /**
     * @function 创建SpecIncrementCounter
     * @return com.milerio.iso15693.tagaccess.SpecIncrementCounter
     */
    public static SpecIncrementCounter Create_2(){
        return new SpecIncrementCounter();
    }
}
