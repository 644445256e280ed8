package com.milerio.spec;

/**
 * Parameters of a tag connect: the air protocol layer (m_AIPId) and the tag type within it
 * (m_TagId) that PICC_Connect looks up.
 */
public class SpecConnectParams extends Spec {

    public long m_AIPId;

    public long m_TagId;

    public SpecConnectParams() {
        m_AIPId = 0;
        m_TagId = 0;
    }
}
