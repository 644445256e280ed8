/*
 * Base for a protocol layer that keeps a list of card types and routes tag identification to them.
 * RegisterPicc adds a card once per GetId value, and GetPicc and GetPiccByHardId find entries by
 * id or hardware id. IdentifyTag asks each registered card in list order whether it accepts the
 * supplied data. Subclasses supply the id, name, description and Inventory, and may override the
 * decode, encode and transceive hooks, whose defaults return null, -1 or -7. The list is a Vector,
 * so each single call on it is synchronized, but none of these loops locks the list as a whole.
 */
package com.milerio.l0;

import com.milerio.spec.SpecAirProtocInvenParam;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.SpecTagTransc;
import com.milerio.transport.BufferPack;
import com.milerio.utility.TagDataReport;

import java.util.Vector;

public abstract class L0_APL {

    //*************************************************************
    //************************Fields*******************************
    //*************************************************************
    public Object m_reader = null;

    // 已经注册的智能卡列表

    protected Vector<L0_PICC> m_piccList = new Vector<>();

    //*************************************************************
    //************************Methods******************************
    //*************************************************************

    //*************************************************************
    // 注册智能卡到协议管理上
    // param[in]: smartCard -- 智能卡
    //*************************************************************
    public void RegisterPicc(L0_PICC smartCard)
    {
        boolean isRegis = false;
        // Null cards are ignored. The loops still skip null entries, since subclasses can reach
        // the protected list directly.
        if (null == smartCard) return;

        //是否已经注册
        for (int nIndex = 0; nIndex < m_piccList.size(); nIndex++)
        {
            L0_PICC itemPicc = m_piccList.get(nIndex);
            if (itemPicc == null) continue;
            // Duplicates are decided by GetId alone. A second card with an id equal to an earlier
            // one is dropped even if it is a different class: registering two cards that both
            // return 1 keeps only the first.
            if (itemPicc.GetId() == (smartCard.GetId()))
            {
                isRegis = true;
                break;
            }
        }

        //注册
        if (!isRegis) m_piccList.add(smartCard);
    }

    //*************************************************************
    // 根据ID获取注册的智能卡
    // param[in] piccId -- 卡的唯一标识
    // return L0_PICC -- 智能卡实例
    //*************************************************************
    public L0_PICC GetPicc(long piccId)
    {
        L0_PICC smartCard = null;

        // An id of 0 does not search. It returns the first registered card, or null when the list
        // is empty, so a card whose own id is 0 is found this way only if it is first.
        if (piccId == 0)
        {
            return m_piccList.size() > 0 ? m_piccList.get(0) : null;
        }

        //查找是否已经注册
        for (int nIndex = 0; nIndex < m_piccList.size(); nIndex++)
        {
            L0_PICC itemPicc = m_piccList.get(nIndex);
            if (itemPicc == null) continue;
            if (itemPicc.GetId() == piccId)
            {
                smartCard = itemPicc;
                break;
            }
        }
        // Null when no registered card has this id.
        return smartCard;
    }

    //*************************************************************
    // 根据硬件Id获取注册的智能卡
    // param[in] piccHardId  -- 卡的硬件id
    // return L0_PICC  -- 智能卡实例
    //*************************************************************
    public L0_PICC GetPiccByHardId(long piccHardId)
    {
        L0_PICC smartCard = null;
        for (int nIndex = 0; nIndex < m_piccList.size(); nIndex++)
        {
            L0_PICC itemPicc = m_piccList.get(nIndex);
             if (itemPicc == null) continue;
            // L0_PICC defaults GetHardId to 0, so a lookup with 0 returns the first card that does
            // not override it.
            if (itemPicc.GetHardId() == piccHardId)
            {
                smartCard = itemPicc;
                break;
            }
        }

        return smartCard;
    }

    //*************************************************************
    // 清空注册的智能卡
    //*************************************************************
    public void ReleaseRegisPicc()
    {
        // After this, the lookups return null and IdentifyTag returns 0 until cards are registered
        // again.
        m_piccList.clear();
    }

    //*************************************************************
    public abstract long GetId();
    public abstract String GetName();

    public abstract String GetDesc();
    /**
     * Hardware id used when a protocol does not override it; L0_RFID.GetAPLByHardID compares
     * against it.
     */
    public long GetHardId()
    {
        return 0L;
    }

    //*************************************************************
    // 标签识别
    // param[in/out] identifyData -- 识别数据
    // return long  -- 识别出的卡Id，未识别时为0
    //*************************************************************
    public long IdentifyTag(L0_IdentifyData identifyData)
    {
        L0_PICC smartCard = null;
        int piccId = 0;

        for (int nIndex = 0; nIndex < m_piccList.size(); nIndex++)
        {
            smartCard = m_piccList.get(nIndex);
            if (smartCard == null) continue;
            // The first card whose Identify accepts the data wins, so registration order decides
            // between cards whose checks overlap.
            if (smartCard.Identify(identifyData))
            {
                // The id is narrowed to int here and widened back to long on return, so only ids
                // within int range come back unchanged; for example 10 stays 10.
                piccId = (int) smartCard.GetId();
                break;
            }
        }
        return piccId;
    }

    //*************************************************************
    public abstract int Inventory(byte invenCount, int invenAreaIndex, SpecAirProtocInvenParam airProtocInvenParam, SpecInvenParamSet invenParamSpecList);
    /**
     * Both decode overloads return null unless a subclass overrides them.
     */
    public TagDataReport DecodeInvenTagReport(long antId, long piccType, byte[] buffer, long length)
    {
        return null;
    }
    public TagDataReport DecodeInvenTagReport(BufferPack tagListData, long length)
    {
        return null;
    }

    /**
     * Returns -1 without touching bufferPack unless a subclass overrides it.
     */
    public int EncodeInvenParam(SpecAirProtocInvenParam airProtocInvenParam, BufferPack bufferPack)
    {
        return -1;
    }

    /**
     * Both Transceive overloads return -7 here, so a protocol must override the one its callers
     * use.
     */
    public int Transceive(L0_PICC_HANDLE tagHandle, long accessId, BufferPack bufferPack, BufferPack returnBufferPack)
    {
        return -7;
    }

    public int Transceive(L0_PICC_HANDLE tagHandle,SpecTagTransc specTagTransc){
        return -7;
    }
}
