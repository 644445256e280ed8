/*
 * Describes a concrete ISO 15693 tag type. Identify checks the first three UID bytes, and the
 * getters give a fixed id, name and size. Connect, Disconnect and Access each return 0 without
 * using their arguments.
 */
package com.milerio.spec.tag;

import com.milerio.spec.L0_ISO15693_PICC;
import com.milerio.spec.L0_IdentifyData;
import com.milerio.spec.L0_IdentifyDataIso15693;
import com.milerio.spec.L0_PICC_HANDLE;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecTagAccess;
import com.milerio.spec.TagOperateHandle;

public class L0_PICC_ST25DV04K_JF extends L0_ISO15693_PICC {

    public int Connect(SpecConnectParams params, TagOperateHandle opHandle)
    {
        int ret = 0;

        return ret;
    }
    public int Disconnect(L0_PICC_HANDLE picc)
    {
        int ret = 0;


        return ret;
    }
    public int Access(L0_PICC_HANDLE picc, SpecTagAccess access)
    {
        int ret = 0;

        return ret;
    }

    public boolean Identify(L0_IdentifyData identifyData)
    {
        boolean yes = false;

        L0_IdentifyDataIso15693 reqBuf = (L0_IdentifyDataIso15693)identifyData;
        // A null request returns false. A request of another L0_IdentifyData subclass would
        // already have thrown ClassCastException at the cast.
        if(reqBuf == null)
        {
            return yes;
        }

        byte temp = reqBuf.m_uid[2];
        // Only uid[0..2] are compared, starting with byte 2. The values 0x25 and 0x02 fit in a
        // signed byte, so they need no cast; 0xE0 does not fit, so it is cast to compare
        // correctly.
        if(temp == 0x25 && reqBuf.m_uid[1] == 0x02 && reqBuf.m_uid[0] == (byte)0xE0)
        {
            yes = true;
        }

        return yes;
    }

    public long GetId()
    {
        return 20;
    }

    public String GetName()
    {
        return "ST25DV04K-JF";
    }

    public String GetDesc()
    {
        return "ST25DV04K-JF";
    }

    /**
     * 128 blocks of 4 bytes gives 512 bytes.
     */
    public long GetBlocksCapacity()
    {
        return 128;
    }

    public long GetBlockSize()
    {
        return 4;//单位:字节
    }
}
