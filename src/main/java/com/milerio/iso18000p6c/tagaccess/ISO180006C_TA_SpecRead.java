/*
 * Read access with access code 20: the word pointer and count are longs, and the response buffer
 * m_WordData is a BufferPack(1024) created with each instance, so every access gets its own
 * buffer.
 */
package com.milerio.iso18000p6c.tagaccess;

import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;

/**
 * Reads m_WordCount words from m_WordPtr of bank m_MemBank into m_WordData.
 */
public class ISO180006C_TA_SpecRead extends SpecTagAccess {
    // 请求参数
    public byte m_MemBank = 0;
    public long m_WordPtr = 0;
    public long m_WordCount = 0;
    // 响应参数
    public BufferPack m_WordData = new BufferPack(1024);

    public static SpecTagAccess Create()
    {
        return Create_2();
    }

    public ISO180006C_TA_SpecRead()
    {
        m_AccessCode = 20L;
    }

    public static ISO180006C_TA_SpecRead Create_2(){
        return new ISO180006C_TA_SpecRead();
    }
}
