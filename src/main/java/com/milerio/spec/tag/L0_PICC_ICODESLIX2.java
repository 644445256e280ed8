/*
 * Describes a third ISO 15693 tag type. It differs from its siblings only in the value it expects
 * in bits 3–4 of uid[3], and it reports a fixed id, a name and 28 blocks of 4 bytes.
 */
package com.milerio.spec.tag;

import com.milerio.spec.L0_ISO15693_PICC;
import com.milerio.spec.L0_IdentifyData;
import com.milerio.spec.L0_IdentifyDataIso15693;

public abstract class L0_PICC_ICODESLIX2 extends L0_ISO15693_PICC {
    public boolean Identify(L0_IdentifyData identifyData)
    {
        boolean yes = false;

        L0_IdentifyDataIso15693 reqBuf = (L0_IdentifyDataIso15693)identifyData;
        if(reqBuf == null)
        {
            return yes;
        }

        // The field must equal 1, so a uid[3] of 0x08 or 0x0F matches while 0x10 does not. The
        // sign of the byte makes no difference, because the mask keeps only two bits.
        if(     reqBuf.m_uid[0] == (byte)0xE0
                && reqBuf.m_uid[1] == 0x04
                && reqBuf.m_uid[2] == 0x01
                && (byte)((reqBuf.m_uid[3] >> 3) & 0x03) == 1)
        {
            yes = true;
        }

        return yes;
    }

    public long GetId()
    {
        return 10;
    }

    public String GetName()
    {
        return "NXP ICODE SLIX2";
    }

    public String GetDesc()
    {
        return "NXP ICODE SLIX2";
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
