/*
 * Describes another ISO 15693 tag type. Identify checks the same UID prefix as its siblings but
 * expects a different value in the two-bit field of uid[3]. The getters report a fixed id, a name
 * and 28 blocks of 4 bytes.
 */
package com.milerio.spec.tag;

import com.milerio.spec.L0_ISO15693_PICC;
import com.milerio.spec.L0_IdentifyData;
import com.milerio.spec.L0_IdentifyDataIso15693;

public abstract class L0_PICC_ICODESLIX extends L0_ISO15693_PICC {
    public boolean Identify(L0_IdentifyData identifyData)
    {
        boolean yes = false;

        L0_IdentifyDataIso15693 reqBuf = (L0_IdentifyDataIso15693)identifyData;
        // A null request gets through the cast and returns false. A request of any other
        // L0_IdentifyData subclass makes the cast throw ClassCastException.
        if(reqBuf == null)
        {
            return yes;
        }

        if(     reqBuf.m_uid[0] == (byte)0xE0
                && reqBuf.m_uid[1] == (byte)0x04
                && reqBuf.m_uid[2] == (byte)0x01
                && ((reqBuf.m_uid[3] >> 3) & (byte)0x03) == (byte)0x02)
        {
            yes = true;
        }

        return yes;
    }

    public long GetId()
    {
        return 7;
    }

    public String GetName()
    {
        return "NXP ICODE SLIX";
    }

    public String GetDesc()
    {
        return "NXP ICODE SLIX";
    }

    public long GetBlocksCapacity()
    {
        return 28;
    }

    public long GetBlockSize()
    {
        return 4;
    }
}
