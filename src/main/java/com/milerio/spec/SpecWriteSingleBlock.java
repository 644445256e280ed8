/*
 * ISO15693 write single block access: m_reqStartBlock is a long block address and m_reqBlocksData
 * a per-instance BufferPack(1024) holding the block bytes. Unlike SpecReadSingleBlock, its start
 * field is a long, not an int.
 */
package com.milerio.spec;

import com.milerio.def.RFIDCOM_ISO15693;
import com.milerio.transport.BufferPack;

/**
 * Writes one block, taken from m_reqBlocksData, at m_reqStartBlock.
 */
public class SpecWriteSingleBlock extends SpecTagAccess {
    // 请求参数
    public long m_reqStartBlock = 0;
    public BufferPack m_reqBlocksData = new BufferPack(1024);

    public static SpecTagAccess Create() {
        return Create_2();
    }

    SpecWriteSingleBlock() {
        m_AccessCode = RFIDCOM_ISO15693.CMD_WRITE_SINGLE_BLOCK;
    }

    public static SpecWriteSingleBlock Create_2() {
        return new SpecWriteSingleBlock();
    }
}
