package com.milerio.spec;

import com.milerio.def.PICC_ST25DV04K;

/**
 * ST25DV04K: reads the configuration register at Pointer into RegisterValue.
 */
public class SpecReadConfiguration extends SpecTagAccess {
    // 请求参数
    public byte Pointer = 0;
    // 响应参数
    public byte RegisterValue = 0;

    public static SpecTagAccess Create() {
        return Create_2();
    }

    SpecReadConfiguration() {
        m_AccessCode = PICC_ST25DV04K.CMD_READ_CFG;
    }

    public static SpecReadConfiguration Create_2() {
        return new SpecReadConfiguration();
    }
}
