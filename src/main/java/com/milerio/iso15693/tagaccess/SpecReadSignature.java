/*
 * ICODE SLI read signature access whose only field is a response: m_respSignature is a 32-byte
 * array, all zeros, allocated when the object is built and kept per instance.
 */
package com.milerio.iso15693.tagaccess;

import com.milerio.def.RFIDCOM_ICODE_SLI;
import com.milerio.spec.SpecTagAccess;

public class SpecReadSignature extends SpecTagAccess {
    // 响应参数
    public byte[] m_respSignature = new byte[32];

    public static SpecTagAccess Create(){
        return Create_2();
    }

    /**
     * @function 构造方法
     */
    SpecReadSignature()
    {
        m_AccessCode = RFIDCOM_ICODE_SLI.CMD_READ_SIGNATURE;
    }

    /**
     * @function 创建SpecReadSignature
     * @return com.milerio.iso15693.tagaccess.SpecReadSignature
     */
    public static SpecReadSignature Create_2(){
        return new SpecReadSignature();
    }
}
