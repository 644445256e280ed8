/*
 * Write access with code 21, the counterpart of ISO180006C_TA_SpecRead. Here m_WordData is a
 * request field that the caller fills before use, in a BufferPack(1024) allocated per instance.
 */
package com.milerio.iso18000p6c.tagaccess;

import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;

/**
 * Writes m_WordCount words, taken from m_WordData, from m_WordPtr of bank m_MemBank.
 */
public class ISO180006C_TA_SpecWrite extends SpecTagAccess {
    // 请求参数
    public byte m_MemBank = 0;
    public long m_WordPtr = 0;
    public long m_WordCount = 0;
    public BufferPack m_WordData = new BufferPack(1024);

    public static SpecTagAccess Create()
    {
        return Create_2();
    }

    public ISO180006C_TA_SpecWrite()
    {
        m_AccessCode = 21L;
    }

    public static ISO180006C_TA_SpecWrite Create_2(){
        return new ISO180006C_TA_SpecWrite();
    }
}
