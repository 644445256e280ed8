/*
 * Names the Mifare Ultralight tag type with a fixed id and description. Identify returns false for
 * every input without reading it.
 */
package com.milerio.spec.tag;

import com.milerio.spec.L0_IdentifyData;
import com.milerio.spec.L0_PICC;

public abstract  class L0_PICC_ULTRALIGHT extends L0_PICC {

    public boolean Identify(L0_IdentifyData identifyData)
    {
        boolean yes = false;


        return yes;
    }

    public long GetId()
    {
        return 1;
    }

    public String GetName()
    {
        return "Mifare Ultralight";
    }

    public String GetDesc()
    {
        return "Mifare Ultralight";
    }
}
