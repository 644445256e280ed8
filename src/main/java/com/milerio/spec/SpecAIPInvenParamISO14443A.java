package com.milerio.spec;

/**
 * ISO14443A inventory parameters; only the protocol type and antenna.
 */
public class SpecAIPInvenParamISO14443A extends SpecAirProtocInvenParam {

    public SpecAIPInvenParamISO14443A() {
        m_aipType = 2L;
    }

    public static SpecAIPInvenParamISO14443A create() {
        return new SpecAIPInvenParamISO14443A();
    }
}
