/*
 * ST25DV04K write dynamic configuration access, the write counterpart of
 * SpecReadDynamicConfiguration: Data is a request byte here, set along with Pointer, and both
 * start at 0.
 */
package com.milerio.spec;

import com.milerio.def.PICC_ST25DV04K;

/**
 * ST25DV04K: writes Data to the dynamic register at Pointer.
 */
public class SpecWriteDynamicConfiguration extends SpecTagAccess {
    // 请求参数
    public byte Pointer = 0;
    public byte Data = 0;

    public static SpecTagAccess Create() {
        return Create_2();
    }

    SpecWriteDynamicConfiguration() {
        m_AccessCode = PICC_ST25DV04K.CMD_WRITE_DYNAMIC_CFG;
    }

    public static SpecWriteDynamicConfiguration Create_2() {
        return new SpecWriteDynamicConfiguration();
    }
}
