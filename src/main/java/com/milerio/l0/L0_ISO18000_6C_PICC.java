/*
 * Card type whose members all return fixed values. The name and description are constant strings
 * and GetId is 0. Connect, Access and Disconnect return 0 without reading their arguments, and
 * Identify rejects every input.
 */
package com.milerio.l0;

import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecTagAccess;
import com.milerio.utility.TagOperateHandle;

//*************************************************************
// 类别    ：L0_ISO18000_6C_PICC
// 描述    ：ISO18000-6C卡实现对象
//*************************************************************
public class L0_ISO18000_6C_PICC extends L0_PICC {


    @Override
    public  String GetName()
    {
        return "ISO38006C_PICC";
    }

    @Override
    public long GetId()
    {
        // An id of 0 is also what L0_APL.GetPicc treats as "first card", so a lookup by this id
        // returns whichever card is first in the list.
        return 0;
    }

    @Override
    public String GetDesc()
    {
        return "ISO38006C_PICC";
    }

    @Override
    public int Connect(SpecConnectParams connParams, TagOperateHandle tagOperateHandle)
    {
        return 0;
    }

    @Override
    public int Access(L0_PICC_HANDLE tagHandle, SpecTagAccess tagAccess)
    {
        return 0;
    }

    @Override
    public int Disconnect(L0_PICC_HANDLE tagHandle)
    {
        return 0;
    }

    /**
     * Because this never returns true, L0_APL.IdentifyTag never selects this card.
     */
    @Override
    public boolean Identify(L0_IdentifyData identifyData)
    {
        return false;
    }
}
