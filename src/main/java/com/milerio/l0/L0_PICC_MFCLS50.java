/*
 * Abstract MIFARE S50 card type with id 2. Its Identify always returns false, so
 * L0_APL.IdentifyTag never picks it; connect, access and disconnect are left to subclasses.
 */
package com.milerio.l0;

public abstract class L0_PICC_MFCLS50 extends L0_PICC {

    @Override
    public String GetName()
    {
        return "Mifare S50";
    }

    @Override
    public long GetId()
    {
        return 2L;
    }

    @Override
    public String GetDesc()
    {
        return "Mifare S50";
    }

    @Override
    public boolean Identify(L0_IdentifyData identifyData)
    {
        return false;
    }

}
