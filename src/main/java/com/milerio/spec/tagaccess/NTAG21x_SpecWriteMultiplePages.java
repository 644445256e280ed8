/*
 * Access spec whose constructor sets NTAG21x.CMD_WRITEMULTIPLEPAGES. All three request fields are
 * set by the caller, and the data goes in a 1024-byte BufferPack created with the spec.
 */
package com.milerio.spec.tagaccess;

import com.milerio.def.NTAG21x;
import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;

/**
 * Writes m_reqPageNum pages of 4 bytes, taken from m_reqPageDataToWrite, from m_reqPageStart.
 */
public class NTAG21x_SpecWriteMultiplePages extends SpecTagAccess {
    // 请求参数
    public long m_reqPageStart = 0;
    public long m_reqPageNum = 0;
    /**
     * For 3 pages this must hold 12 bytes, and 1024 bytes cover 256 pages.
     */
    public BufferPack m_reqPageDataToWrite = new BufferPack(1024);

    public static SpecTagAccess Create()
    {
        return Create_2();
    }

    public NTAG21x_SpecWriteMultiplePages()
    {
        m_AccessCode = NTAG21x.CMD_WRITEMULTIPLEPAGES;
    }

    public static NTAG21x_SpecWriteMultiplePages Create_2(){
        return new NTAG21x_SpecWriteMultiplePages();
    }
}
