/*
 * Request and response object for reading a block. The constructor sets CMD_READ, sets the
 * requested block address to zero and creates a 16-byte BufferPack to receive the block data.
 */
package com.milerio.spec.tagaccess;

import com.milerio.def.MIFARE_CLASSIC;
import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;

public class MFCL_SpecReadBlock extends SpecTagAccess {
    public byte m_reqBlkAddr;

    public BufferPack m_respBlkData;

    public static SpecTagAccess Create()
    {
        return MFCL_SpecReadBlock.Create_2();
    }

    public MFCL_SpecReadBlock()
    {
        this.m_AccessCode = MIFARE_CLASSIC.CMD_READ;
        this.m_respBlkData = new BufferPack(16);

        m_reqBlkAddr = 0;
    }

    public static MFCL_SpecReadBlock Create_2()
    {
        return new MFCL_SpecReadBlock();
    }
}
