/*
 * Access set holding AIP and TID values plus a singly linked list of SpecTagAccess entries,
 * chained through the inherited m_next field, with a running count.
 */
package com.milerio.spec;

public class SpecTagAccessSet extends Spec {

    public long m_AIP;

    public long m_TID;

    public SpecTagAccess m_TagAccessList;

    /**
     * Incremented by AddTagAccess only; nothing shown lowers it.
     */
    public long m_nCount;

    public SpecTagAccessSet()
    {
        m_AIP = 0;
        m_TID = 0;
        m_TagAccessList = null;
        m_nCount = 0;
    }

    public int AddTagAccess(SpecTagAccess tagAccess)
    {
        // Returns -3 for null and leaves the list and count unchanged.
        if (null == tagAccess) return -3;

        // Prepends the entry, so GetTagAccessByOprCode returns the most recently added entry with
        // a matching code.
        tagAccess.m_next = m_TagAccessList;
        m_TagAccessList = tagAccess;
        m_nCount++;

        return 0;
    }
    
    public static SpecTagAccessSet Create()
    {
        return new SpecTagAccessSet();
    }
    
    public long GetCount() {return m_nCount;}

    public SpecTagAccess GetTagAccessByOprCode(long AccessCode)
    {
        SpecTagAccess each = m_TagAccessList;
        while(each != null)
        {
            if(each.m_AccessCode == AccessCode)
                return each;
            each = (SpecTagAccess) each.m_next;
        }
        return null;
    }
}
