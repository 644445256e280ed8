package com.milerio.iso15693.tagaccess;

import com.milerio.def.RFIDCOM_ICODE_SLI;
import com.milerio.spec.SpecTagAccess;

/**
 * Holds the get-random-number command code and an int response that starts at 0. Code outside this
 * package creates it with Create or Create_2, since the constructor is package-private.
 */
public class SpecGetRandom extends SpecTagAccess {
    // 响应参数
    public int m_respRandom = 0;

    public static SpecTagAccess Create(){
        return Create_2();
    }

    /**
     * @function 构造方法
     */
    SpecGetRandom()
    {
        m_AccessCode = RFIDCOM_ICODE_SLI.CMD_GET_RANDOMNUM;
    }

    /**
     * @function 创建SpecGetRandom
     * @return com.milerio.iso15693.tagaccess.SpecGetRandom
     */
    public static SpecGetRandom Create_2(){
        return new SpecGetRandom();
    }
}
