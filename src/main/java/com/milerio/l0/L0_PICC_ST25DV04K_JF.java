/*
 * ISO 15693 card type with id 20 and 128 blocks of 4 bytes. It is recognised by the first three
 * UID bytes E0, 02, 25. Connect, Disconnect and Access return 0 without using their arguments.
 */
package com.milerio.l0;

import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecTagAccess;
import com.milerio.utility.TagOperateHandle;

public class L0_PICC_ST25DV04K_JF extends L0_ISO15693_PICC{

    @Override
    public  String GetName()
    {
        return "ST25DV04K-JF";
    }

    @Override
    public long GetId()
    {
        return 20L;
    }

    @Override
    public String GetDesc()
    {
        return "ST25DV04K-JF";
    }

    @Override
    public long GetBlocksCapacity()
    {
        // 128 blocks of 4 bytes gives 512 bytes in total.
        return 128;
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
        // A null argument yields false; any other identify subtype makes the cast throw.
        L0_IdentifyDataIso15693 identifyDataIso15693 = (L0_IdentifyDataIso15693)identifyData;
        if (identifyDataIso15693 == null) {
            return result;
        }
		byte dsfid = identifyDataIso15693.m_uid[0];
		byte manufacturer = identifyDataIso15693.m_uid[1];
		byte type = identifyDataIso15693.m_uid[2];

        // Unlike the ICODE classes, uid[3] is never read, so every fourth-byte value under this
        // prefix matches.
        if (dsfid == (byte)0xE0 &&
                manufacturer == (byte)0x02 &&
                type == (byte)0x25)
            result = true;

        return result;
    }

    @Override
    public int Connect(SpecConnectParams connParams, TagOperateHandle tagOperateHandle)
    {
        return 0;
    }

    @Override
    public int Disconnect(L0_PICC_HANDLE tagHandle)
    {
        return 0;
    }

    /**
     * Ignores tagHandle and tagAccess and reports 0 without sending anything.
     */
    @Override
    public int Access(L0_PICC_HANDLE tagHandle, SpecTagAccess tagAccess)
    {
        return 0;
    }
}
