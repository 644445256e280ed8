package com.milerio.spec;

import com.milerio.def.PICC_ST25DV04K;

/**
 * ST25DV04K: reads the dynamic register at Pointer into Data.
 */
public class SpecReadDynamicConfiguration extends SpecTagAccess {
    // 请求参数
    public byte Pointer = 0;
    // 响应参数
    public byte Data = 0;

    public static SpecTagAccess Create() {
        return Create_2();
    }

    SpecReadDynamicConfiguration() {
        m_AccessCode = PICC_ST25DV04K.CMD_READ_DYNAMIC_CFG;
    }

    public static SpecReadDynamicConfiguration Create_2() {
        return new SpecReadDynamicConfiguration();
    }
}
