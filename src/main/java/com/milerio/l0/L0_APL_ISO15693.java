package com.milerio.l0;

/**
 * Base of the ISO15693 air protocol layers. Its id 1 is the m_aipType of ISO15693 parameters and
 * reports.
 */
public abstract class L0_APL_ISO15693 extends L0_APL {

    @Override
    public long GetId()
    {
        return 1L;
    }

    @Override
    public String GetName()
    {
        return "ISO15693";
    }

    @Override
    public String GetDesc()
    {
        return "ISO15693";
    }
}
