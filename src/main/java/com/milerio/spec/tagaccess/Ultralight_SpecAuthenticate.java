package com.milerio.spec.tagaccess;

import com.milerio.def.ULTRALIGHT_CLASSIC;
import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;

/**
 * Ultralight C authentication with the 16-byte m_reqKey; with no key the reader's selected key is
 * used.
 */
public class Ultralight_SpecAuthenticate extends SpecTagAccess {
    // 请求参数
    public BufferPack m_reqKey = new BufferPack(16);

    public static SpecTagAccess Create()
    {
        return Create_2();
    }

    public Ultralight_SpecAuthenticate()
    {
        m_AccessCode = ULTRALIGHT_CLASSIC.CMD_AUTHENTICATE;
    }

    public static Ultralight_SpecAuthenticate Create_2(){
        return new Ultralight_SpecAuthenticate();
    }
}
