package com.milerio.iso18000p6c.tagaccess;

import com.milerio.spec.SpecTagAccess;

/**
 * Lock with the 16-bit mask and action fields of the air command.
 */
public class ISO180006C_TA_SpecLock extends SpecTagAccess {
    // 请求参数
    public char m_mask = 0;
    public char m_action = 0;

    public static SpecTagAccess Create()
    {
        return Create_2();
    }

    public ISO180006C_TA_SpecLock()
    {
        m_AccessCode = 23L;
    }

    public static ISO180006C_TA_SpecLock Create_2(){
        return new ISO180006C_TA_SpecLock();
    }
}
