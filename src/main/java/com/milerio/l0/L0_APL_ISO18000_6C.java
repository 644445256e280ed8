package com.milerio.l0;

import com.milerio.spec.SpecAirProtocInvenParam;
import com.milerio.spec.SpecInvenParamSet;

/**
 * Base of the ISO18000-6C air protocol layers. Its id 4 is the m_aipType of ISO18000-6C parameters
 * and reports. The reader runs the inventory itself, so Inventory here returns -1.
 */
public abstract class L0_APL_ISO18000_6C extends L0_APL {

    @Override
    public long GetId()
    {
        return 4L;
    }

    @Override
    public String GetName()
    {
        return "ISO18000-6C";
    }

    @Override
    public String GetDesc()
    {
        return "ISO18000-6C";
    }

    @Override
    public int Inventory(byte invenCount, int invenAreaIndex, SpecAirProtocInvenParam airProtocInvenParam, SpecInvenParamSet invenParamSpecList)
    {
        return -1;
    }
}
