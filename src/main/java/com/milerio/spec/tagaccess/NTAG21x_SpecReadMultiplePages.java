/*
 * Access spec whose constructor sets NTAG21x.CMD_READMULTIPLEPAGES. The caller sets the start page
 * and page count, and the response goes into a 1024-byte BufferPack created with the spec.
 */
package com.milerio.spec.tagaccess;

import com.milerio.def.NTAG21x;
import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;

/**
 * Reads m_reqPageNum pages of 4 bytes from m_reqPageStart into m_respPageData.
 */
public class NTAG21x_SpecReadMultiplePages extends SpecTagAccess {
    // 请求参数
    public long m_reqPageStart = 0;
    /**
     * At 4 bytes a page, 256 pages fill the 1024-byte response buffer.
     */
    public long m_reqPageNum = 0;
    // 响应参数
    public BufferPack m_respPageData = new BufferPack(1024);

    public static SpecTagAccess Create()
    {
        return Create_2();
    }

    public NTAG21x_SpecReadMultiplePages()
    {
        m_AccessCode = NTAG21x.CMD_READMULTIPLEPAGES;
    }

    public static NTAG21x_SpecReadMultiplePages Create_2(){
        return new NTAG21x_SpecReadMultiplePages();
    }
}
