package com.milerio.spec.tagaccess;

import com.milerio.def.ULTRALIGHT_CLASSIC;
import com.milerio.spec.SpecTagAccess;

/**
 * Sets the lock bit of one page or page group, one of the MFUL_LOCKING_PAGE_TYPE values.
 */
public class Ultralight_SpecLockPage extends SpecTagAccess {
    // 请求参数
    public byte m_reqPageType = 0;

    public static SpecTagAccess Create()
    {
        return Create_2();
    }

    public Ultralight_SpecLockPage()
    {
        m_AccessCode = ULTRALIGHT_CLASSIC.CMD_LOCKPAGE;
    }

    public static Ultralight_SpecLockPage Create_2(){
        return new Ultralight_SpecLockPage();
    }
}
