/*
 * Abstract ISO 15693 card type with id 10 and 28 blocks of 4 bytes. It matches the E0, 04, 01 UID
 * prefix when bits 3–4 of the fourth UID byte equal 1.
 */
package com.milerio.l0;

public abstract class L0_PICC_ICODESLIX2 extends L0_ISO15693_PICC {

    @Override
    public String GetName()
    {
        return "NXP ICODE SLIX2";
    }

    @Override
    public long GetId()
    {
        return 10L;
    }

    @Override
    public String GetDesc()
    {
        return "NXP ICODE SLIX2";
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
        // A null argument returns false; any other non-ISO 15693 identify object makes the cast
        // above throw.
        L0_IdentifyDataIso15693 identifyDataIso15693 = (L0_IdentifyDataIso15693)identifyData;
        if (identifyDataIso15693 == null) {
            return result;
        }
		byte dsfid = identifyDataIso15693.m_uid[0];
		byte manufacturer = identifyDataIso15693.m_uid[1];
		byte type = identifyDataIso15693.m_uid[2];
		byte subType = identifyDataIso15693.m_uid[3];

        // The extra byte casts do not change the result. For example, 0x08 shifts to 1, masks to 1
        // and matches, while 0x10 gives 2 and fails.
        subType = (byte)(((byte)(subType >> 3)) & (byte)0x03);
        if (dsfid == (byte)0xE0 &&
                manufacturer == (byte)0x04 &&
                type == (byte)0x01 &&
                subType == (byte)0x01)
            result = true;

        return result;
    }


}
