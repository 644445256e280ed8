/*
 * ISO18000-6C kill access with access code 22, whose password and rfu start at 0. Unlike the
 * ISO15693 accesses, its constructor is public, besides Create and Create_2.
 */
package com.milerio.iso18000p6c.tagaccess;

import com.milerio.spec.SpecTagAccess;

/**
 * Kills the tag with its kill password.
 */
public class ISO180006C_TA_SpecKill extends SpecTagAccess {
    // 请求参数
    public long password = 0;
    public byte rfu = 0;

    public static SpecTagAccess Create()
    {
        return Create_2();
    }

    public ISO180006C_TA_SpecKill()
    {
        m_AccessCode = 22L;
    }

    public static ISO180006C_TA_SpecKill Create_2(){
        return new ISO180006C_TA_SpecKill();
    }
}
