package com.milerio.spec;

/**
 * Inventory parameters of one air protocol. m_aipType selects the protocol layer (1 ISO15693,
 * 2 ISO14443A, 4 ISO18000-6C) and m_antID the antenna.
 */
public class SpecAirProtocInvenParam extends Spec {

    public long m_aipType;

    public long m_antID;

    public SpecAirProtocInvenParam() {
        m_aipType = 0;
        m_antID = 0;
    }
}
