/*
 * Request object for writing a block. The constructor sets CMD_WRITE, sets the block address to
 * zero and creates a 16-byte BufferPack to hold the data to write.
 */
package com.milerio.spec.tagaccess;

import com.milerio.def.MIFARE_CLASSIC;
import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;

public class MFCL_SpecWriteBlock extends SpecTagAccess {
    public static SpecTagAccess Create()
    {
        return MFCL_SpecWriteBlock.Create_2();
    }

    public MFCL_SpecWriteBlock()
    {
        this.m_AccessCode = MIFARE_CLASSIC.CMD_WRITE;
        this.m_reqBlkData = new BufferPack(16);

        m_reqBlkAddr = 0;
    }

    public static MFCL_SpecWriteBlock Create_2()
    {
        return new MFCL_SpecWriteBlock();
    }


    public byte m_reqBlkAddr;
    public BufferPack m_reqBlkData;
}
