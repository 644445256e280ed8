package com.milerio.spec;

/**
 * Parameters of one inventory: the list of air protocols to run, linked through m_next, and an
 * optional stop trigger.
 */
public class SpecInvenParamSet extends Spec {

    public static class StopTrigger {
        public boolean m_enable = false;
        public byte m_triggerType = 0;
        public long m_timeout = 0;
        public long m_triggerValue = 0;
    }

    public StopTrigger m_StopTrigger;

    public SpecAirProtocInvenParam m_AirProtocolParams;

    public SpecInvenParamSet() {
        m_StopTrigger = new StopTrigger();
        m_AirProtocolParams = null;
    }

    public static SpecInvenParamSet Create() {
        return new SpecInvenParamSet();
    }

    /**
     * Pushes onto the front of the list, like SpecTagAccessSet.AddTagAccess; null is ignored.
     */
    public void AddAirProtocol(SpecAirProtocInvenParam aipParam) {
        if (aipParam == null) return;

        aipParam.m_next = m_AirProtocolParams;
        m_AirProtocolParams = aipParam;
    }

    /**
     * First parameter of the given protocol type, or null.
     */
    public SpecAirProtocInvenParam GetAirProtocolInvnParam(long aipType) {
        SpecAirProtocInvenParam each = m_AirProtocolParams;
        while (each != null) {
            if (each.m_aipType == aipType)
                return each;
            each = (SpecAirProtocInvenParam) each.m_next;
        }
        return null;
    }
}
