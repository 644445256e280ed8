/*
 * Write request for one MIFARE Classic block. The caller sets the address and fills the
 * 16-argument BufferPack with the data, and the constructor tags it with CMD_WRITE.
 */
package com.milerio.iso14443a.tagaccess;

import com.milerio.def.MIFARE_CLASSIC;
import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;

public class MFCL_SpecWriteBlock extends SpecTagAccess {

    // 请求参数
    public byte m_reqBlkAddr = 0;
    /**
     * The buffer is created with each new request, so every request object has its own data
     * buffer.
     */
    public BufferPack m_reqBlkData = new BufferPack(16);

    public  static SpecTagAccess Create()
    {
        return Create_2();
    }

    public MFCL_SpecWriteBlock()
    {
        m_AccessCode = MIFARE_CLASSIC.CMD_WRITE;
    }

    public static MFCL_SpecWriteBlock Create_2(){
        return new MFCL_SpecWriteBlock();
    }
}
