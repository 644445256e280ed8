/*
 * ST25DV04K manage GPO access: the constructor sets m_AccessCode from PICC_ST25DV04K, and gpo
 * stays 0 until the caller sets it.
 */
package com.milerio.spec;

import com.milerio.def.PICC_ST25DV04K;

/**
 * ST25DV04K: sets the GPO output to gpo.
 */
public class SpecManageGPO extends SpecTagAccess {
    // 请求参数
    public byte gpo = 0;

    public static SpecTagAccess Create() {
        return Create_2();
    }

    SpecManageGPO() {
        m_AccessCode = PICC_ST25DV04K.CMD_MANAGE_GPO;
    }

    public static SpecManageGPO Create_2() {
        return new SpecManageGPO();
    }
}
