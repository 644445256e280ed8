/*
 * Abstract ISO 15693 card type with id 7 and 28 blocks of 4 bytes. It is recognised by the same
 * E0, 04, 01 UID prefix as the SLI class, but bits 3–4 of the fourth UID byte must equal 2.
 */
package com.milerio.l0;

public abstract class L0_PICC_ICODESLIX  extends L0_ISO15693_PICC {

    @Override
    public String GetName()
    {
        return "NXP ICODE SLIX";
    }

    @Override
    public long GetId()
    {
        return 7L;
    }

    @Override
    public String GetDesc()
    {
        return "NXP ICODE SLIX";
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
        boolean result= false;
        // Only null returns early; a non-ISO 15693 identify object makes the cast throw.
        L0_IdentifyDataIso15693 identifyDataIso15693 = (L0_IdentifyDataIso15693)identifyData;
        if (identifyDataIso15693 == null) {
            return result;
        }
		byte dsfid = identifyDataIso15693.m_uid[0];
		byte manufacturer = identifyDataIso15693.m_uid[1];
		byte type = identifyDataIso15693.m_uid[2];
		byte subType = identifyDataIso15693.m_uid[3];

        // For example, uid[3] = 0x10 shifts to 0x02 and masks to 2, so it matches; 0x08 masks to 1
        // and is left to the SLIX2 class.
        subType = (byte)((subType >> 3) & 0x03);
        if (dsfid == (byte)0xE0 &&
                manufacturer == (byte)0x04 &&
                type == (byte)0x01 &&
                subType == (byte)0x02)
            result = true;

        return result;
    }
}
