/*
 * Read request for one MIFARE Classic block. m_reqBlkAddr selects the block, and m_respBlkData, a
 * BufferPack built with 16 as its argument, is the buffer meant for the response. The constructor
 * tags the object with CMD_READ.
 */
package com.milerio.iso14443a.tagaccess;

import com.milerio.def.MIFARE_CLASSIC;
import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;

public class MFCL_SpecReadBlock extends SpecTagAccess {

    // 请求参数
    public byte m_reqBlkAddr = 0;
    // 响应参数
    public BufferPack m_respBlkData = new BufferPack(16);

    public static SpecTagAccess Create()
    {
        return Create_2();
    }

    public MFCL_SpecReadBlock()
    {
        m_AccessCode = MIFARE_CLASSIC.CMD_READ;
    }

    public static MFCL_SpecReadBlock Create_2(){
       return  new MFCL_SpecReadBlock();
    }
}
