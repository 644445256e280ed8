package com.milerio.spec;

import com.milerio.def.PICC_ST25DV04K;

/**
 * ST25DV04K: presents the 8-byte password pwb for password number mPasswordIdx.
 */
public class SpecPresentPassword extends SpecTagAccess {
    // 请求参数
    public byte mPasswordIdx = 0;
    public byte[] pwb = new byte[8];

    public static SpecTagAccess Create() {
        return Create_2();
    }

    SpecPresentPassword() {
        m_AccessCode = PICC_ST25DV04K.CMD_PRESENT_PWB;
    }

    public static SpecPresentPassword Create_2() {
        return new SpecPresentPassword();
    }
}
