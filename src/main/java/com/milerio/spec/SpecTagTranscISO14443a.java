package com.milerio.spec;

import com.milerio.transport.BufferPack;

/**
 * One ISO14443A exchange: m_reqData is sent to the tag and its reply lands in m_respData. With
 * m_EnableP4 the data is an ISO14443-4 APDU.
 */
public class SpecTagTranscISO14443a extends SpecTagTransc {

    public BufferPack m_reqData = new BufferPack(1024);

    public BufferPack m_respData = new BufferPack(1024);

    public boolean m_EnableP4 = false;

    public static SpecTagTranscISO14443a Create_2() {
        return new SpecTagTranscISO14443a();
    }
}
