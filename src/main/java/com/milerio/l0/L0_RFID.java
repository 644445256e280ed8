package com.milerio.l0;

import java.util.Vector;

/**
* 
* @ClassName:  L0_RFID   
* @Description:RFID基础类 
* 
*/
public class L0_RFID {

    //*************************************************************
    //************************Fields*******************************
    //*************************************************************
    // 已经注册的协议列表
    private Vector<L0_APL> m_aplList = new Vector<L0_APL>();

    //*************************************************************
    //************************Methods******************************
    //*************************************************************
    //*************************************************************
    // 功能描述      : 注册协议到协议管理上
    // input para    : apl -- 协议
    // output para   : none
    // return value  : none
    // comments      : none
    //*************************************************************
    public void RegisterAPL(L0_APL apl)
    {
        // Null is ignored.
        if (apl == null) return;

        //是否已经注册
        int i = 0;
        // i stays below the size only when a match breaks the loop. The add below therefore runs
        // only for a new id, and the first registration for an id wins.
        for (i = 0; i < m_aplList.size(); i++)
        {
            L0_APL item  = m_aplList.get(i);
            if (item == null) continue;
            if (item.GetId() == apl.GetId())
            {
                //已经注册
                break;
            }
        }

        //注册
        if (i >= m_aplList.size()) m_aplList.add(apl);
    }

    //*************************************************************
    // 功能描述      : 获取指定索引的协议
    // input para    : nIndex -- 索引
    // output para   : none
    // return value  : L0_APL
    // comments      : none
    //*************************************************************
    L0_APL GetAPLByIndex(long nIndex)
    {
        // Indexes at or above the size give null. nIndex must not be negative, because a negative
        // index reaches get and throws.
        return (nIndex >= m_aplList.size()) ? null : m_aplList.get((int)nIndex);
    }

    //*************************************************************
    // 功能描述      : 根据协议ID获取协议实现对象
    // input para    : aplID -- 协议ID
    // output para   : none
    // return value  : L0_APL
    // comments      : none
    //*************************************************************
    public L0_APL GetAPL(long aplID)
    {
        L0_APL apl = null;

        //查找是否已经注册该协议
        for (int nIndex = 0; nIndex < m_aplList.size(); nIndex++)
        {
            L0_APL aProcItem  = m_aplList.get(nIndex);
            if (aProcItem == null) continue;
            // First match wins, and null is returned when no protocol has this id. Unlike
            // L0_APL.GetPicc, id 0 has no special meaning here.
            if (aProcItem.GetId() == aplID)
            {
                apl  = aProcItem;
                break;
            }
        }
        return apl;
    }

    //*************************************************************
    // 功能描述      : 根据硬件协议Id获取协议实现对象
    // input para    : aplHardId -- 硬件协议Id
    // return value  : L0_APL
    // comments      : none
    //*************************************************************
    public L0_APL GetAPLByHardID(long aplHardId)
    {
        L0_APL apl = null;

        for (int nIndex = 0; nIndex < m_aplList.size(); nIndex++)
        {
            L0_APL aplItem = m_aplList.get(nIndex);
            if (aplItem == null) continue;
            // L0_APL.GetHardId returns 0 unless overridden, so a lookup of 0 returns the first
            // protocol that does not override it.
            if (aplItem.GetHardId() == aplHardId)
            {
                apl  = aplItem;
                break;
            }
        }
        return apl;
    }

    //*************************************************************
    // 功能描述      : 清空注册的协议
    // input para    : none
    // output para   : none
    // return value  : none
    // comments      : none
    //*************************************************************
    public void ReleaseRegisAPL()
    {
        // Removes only the protocols. The cards registered inside each protocol stay in that
        // protocol's own list.
        m_aplList.clear();
    }
}
