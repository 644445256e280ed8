/*
 * Abstract ISO 15693 card type with id 1 and 28 blocks of 4 bytes. Identify checks the first four
 * UID bytes. The static WriteBlock returns -1 without using its arguments.
 */
package com.milerio.l0;

import com.milerio.reader.ADReader;

public abstract class L0_PICC_ICODESLI extends L0_ISO15693_PICC {



    @Override
    public  String GetName()
    {
        return "NXP ICODE SLI";
    }

    @Override
    public long GetId()
    {
        return 1L;
    }

    @Override
    public String GetDesc()
    {
        return "NXP ICODE SLI";
    }

    @Override
    public long GetBlocksCapacity()
    {
        return 28;
    }

    @Override
    public long GetBlockSize()
    {
        return 4;
    }

    @Override
    public boolean Identify(L0_IdentifyData identifyData)
    {
        boolean result = false;
        // Any other L0_IdentifyData subtype makes this cast throw ClassCastException; only a null
        // argument reaches the check below and yields false.
        L0_IdentifyDataIso15693 identifyDataIso15693 = (L0_IdentifyDataIso15693) identifyData;
        if (identifyDataIso15693 == null) return result;

        // E0 04 01，UID[3]的bit3~4为0:  NXP I-CODE SLI

		byte dsfid = identifyDataIso15693.m_uid[0];
		byte manufacturer = identifyDataIso15693.m_uid[1];
		byte type = identifyDataIso15693.m_uid[2];
		byte subType = identifyDataIso15693.m_uid[3];

        // The shift sign-extends negative bytes, but the mask keeps only bits 3–4. For example,
        // 0x10 gives 2 and 0x98 gives 3, so both fail here; 0x00 to 0x07 give 0 and pass.
        subType = (byte)((subType >> 3) & 0x03);
        if (dsfid == (byte) 0xE0 && manufacturer == (byte) 0x04 && type == (byte) 0x01 && subType == (byte) 0x00)
            result = true;

        return result;
    }

    /**
     * Ignores every argument and returns -1.
     */
    public static  int WriteBlock(ADReader reader, L0_PICC_ICODESLI smartCard, long blockAddr, long blockCount, byte[] blockData, long offset){
        return -1;
    }


}
