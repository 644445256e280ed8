/*
 * Describes one ISO 15693 tag type: Identify checks the start of the UID, and fixed getters give
 * its id, its name and a size of 28 blocks of 4 bytes, 112 bytes in all.
 */
package com.milerio.spec.tag;

import com.milerio.reader.ADReader;
import com.milerio.spec.L0_ISO15693_PICC;
import com.milerio.spec.L0_IdentifyData;
import com.milerio.spec.L0_IdentifyDataIso15693;

public abstract class L0_PICC_ICODESLI extends L0_ISO15693_PICC {
    public boolean Identify(L0_IdentifyData identifyData)
    {
        boolean yes = false;

        L0_IdentifyDataIso15693 reqBuf = (L0_IdentifyDataIso15693)identifyData;
        if(reqBuf == null)
        {
            return yes;
        }

        // The first three UID bytes must be 0xE0, 0x04 and 0x01. Shifting uid[3] right by 3 and
        // masking with 3 keeps bits 3–4, and for this type they must be 0. For example, 0x08 gives
        // 1 and 0x10 gives 2; the two sibling types match those values instead.
        if(		   reqBuf.m_uid[0] == (byte)0xE0
                && reqBuf.m_uid[1] == (byte)0x04
                && reqBuf.m_uid[2] == (byte)0x01
                && ((reqBuf.m_uid[3] >> 3) & (byte)0x03) == (byte)0x00)
        {
            yes = true;
        }

        return yes;
    }

    public long GetId()
    {
        return 1;
    }

    public String GetName()
    {
        return "NXP ICODE SLI";
    }

    public String GetDesc()
    {
        return "NXP ICODE SLI";
    }

    public long GetBlocksCapacity()
    {
        return 28;
    }

    public long GetBlockSize()
    {
        return 4;
    }



    public static int WriteBlock(ADReader reader, L0_PICC_ICODESLI self, long offset, long size, byte[] data, long bytes_per_block)
    {
        return -1;
    }
}
