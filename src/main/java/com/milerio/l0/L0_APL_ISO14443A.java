package com.milerio.l0;

/**
 * Base of the ISO14443A air protocol layers. Its id 2 is the m_aipType of ISO14443A parameters and
 * reports.
 */
public abstract class L0_APL_ISO14443A extends L0_APL {

    @Override
    public long GetId()
    {
        return 2L;
    }

    @Override
    public String GetName()
    {
        return "ISO14443A";
    }

    @Override
    public String GetDesc()
    {
        return "ISO14443A";
    }
}
