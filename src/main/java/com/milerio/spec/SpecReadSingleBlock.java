package com.milerio.spec;

import com.milerio.def.RFIDCOM_ISO15693;
import com.milerio.transport.BufferPack;

/**
 * Reads the block at m_reqStartAddr into m_respBlocksData, with its security status first when
 * m_reqReadSecSta is set.
 */
public class SpecReadSingleBlock extends SpecTagAccess {
    // 请求参数
    public int m_reqStartAddr = 0;
    public boolean m_reqReadSecSta = false;
    // 响应参数
    public BufferPack m_respBlocksData = new BufferPack(1024);

    public static SpecTagAccess Create() {
        return Create_2();
    }

    SpecReadSingleBlock() {
        m_AccessCode = RFIDCOM_ISO15693.CMD_READ_SINGLE_BLOCK;
    }

    public static SpecReadSingleBlock Create_2() {
        return new SpecReadSingleBlock();
    }
}
