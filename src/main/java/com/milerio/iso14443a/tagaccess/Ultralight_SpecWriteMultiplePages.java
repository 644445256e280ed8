/*
 * Carries one multi-page write. The constructor sets m_AccessCode to the write-multiple-pages
 * command, and callers fill in the start page, the count and the data buffer before use.
 */
package com.milerio.iso14443a.tagaccess;

import com.milerio.def.ULTRALIGHT_CLASSIC;
import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;

/**
 * Writes m_reqPageNum pages of 4 bytes, taken from m_reqPageDataToWrite, from m_reqPageStart.
 */
public class Ultralight_SpecWriteMultiplePages extends SpecTagAccess {
    // 请求参数
    public long m_reqPageStart = 0;
    public long m_reqPageNum = 0;
    public BufferPack m_reqPageDataToWrite = new BufferPack(1024);

    /**
     * Typed as the base class so code that handles any SpecTagAccess can build one. It only
     * delegates to Create_2.
     */
    public static SpecTagAccess Create()
    {
        return Create_2();
    }

    public Ultralight_SpecWriteMultiplePages()
    {
        m_AccessCode = ULTRALIGHT_CLASSIC.CMD_WRITEMULTIPLEPAGES;
    }

    public static Ultralight_SpecWriteMultiplePages Create_2(){
        return new Ultralight_SpecWriteMultiplePages();
    }
}
