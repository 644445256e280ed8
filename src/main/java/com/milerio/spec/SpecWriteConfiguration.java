/*
 * ST25DV04K write configuration access, the counterpart of SpecReadConfiguration: here
 * RegisterValue is an input set along with Pointer, both bytes starting at 0.
 */
package com.milerio.spec;

import com.milerio.def.PICC_ST25DV04K;

/**
 * ST25DV04K: writes RegisterValue to the configuration register at Pointer.
 */
public class SpecWriteConfiguration extends SpecTagAccess {
    // 请求参数
    public byte Pointer = 0;
    public byte RegisterValue = 0;

    public static SpecTagAccess Create() {
        return Create_2();
    }

    SpecWriteConfiguration() {
        m_AccessCode = PICC_ST25DV04K.CMD_WRITE_CFG;
    }

    public static SpecWriteConfiguration Create_2() {
        return new SpecWriteConfiguration();
    }
}
