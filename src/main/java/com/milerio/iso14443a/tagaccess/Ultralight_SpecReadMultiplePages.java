/*
 * Carries one multi-page read. The constructor sets m_AccessCode to the read-multiple-pages
 * command, callers fill in the start page and count, and the response is written into
 * m_respPageData.
 */
package com.milerio.iso14443a.tagaccess;

import com.milerio.def.ULTRALIGHT_CLASSIC;
import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;

/**
 * Reads m_reqPageNum pages of 4 bytes from m_reqPageStart into m_respPageData.
 */
public class Ultralight_SpecReadMultiplePages extends SpecTagAccess {
    // 请求参数
    public long m_reqPageStart = 0;
    public long m_reqPageNum = 0;
    // 响应参数
    public BufferPack m_respPageData = new BufferPack(1024);

    /**
     * Typed as the base class so code that handles any SpecTagAccess can build one. It only
     * delegates to Create_2.
     */
    public static SpecTagAccess Create()
    {
        return Create_2();
    }

    public Ultralight_SpecReadMultiplePages()
    {
        m_AccessCode = ULTRALIGHT_CLASSIC.CMD_READMULTIPLEPAGES;
    }

    public static Ultralight_SpecReadMultiplePages Create_2(){
        return new Ultralight_SpecReadMultiplePages();
    }
}
