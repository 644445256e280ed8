/*
 * Abstract Ultralight card type with id 1, the same id L0_PICC_ICODESLI returns. Its Identify
 * always returns false.
 */
package com.milerio.l0;

public abstract class L0_PICC_ULTRALIGHT extends L0_PICC {

    @Override
    public String GetName()
    {
        return "Mifare Ultralight";
    }

    @Override
    public long GetId()
    {
        return 1L;
    }

    @Override
    public String GetDesc()
    {
        return "Mifare Ultralight";
    }

    @Override
    public boolean Identify(L0_IdentifyData identifyData)
    {
        return false;
    }
}
