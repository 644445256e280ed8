/*
 * Access spec whose constructor sets ULTRALIGHT_CLASSIC.CMD_UPDATEPASSWORD. Its one field is a
 * 16-byte BufferPack created with the spec, which the caller fills with the key. Create returns
 * the spec typed as SpecTagAccess.
 */
package com.milerio.spec.tagaccess;

import com.milerio.def.ULTRALIGHT_CLASSIC;
import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;

/**
 * Writes the 16-byte m_reqKey as the new Ultralight C key.
 */
public class Ultralight_SpecUpdatePassword extends SpecTagAccess {
    // 请求参数
    public BufferPack m_reqKey = new BufferPack(16);

    public static SpecTagAccess Create()
    {
        return Create_2();
    }

    public Ultralight_SpecUpdatePassword()
    {
        m_AccessCode = ULTRALIGHT_CLASSIC.CMD_UPDATEPASSWORD;
    }

    public static Ultralight_SpecUpdatePassword Create_2(){
        return new Ultralight_SpecUpdatePassword();
    }
}
