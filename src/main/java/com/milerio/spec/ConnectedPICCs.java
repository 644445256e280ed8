/*
 * Keeps a lock-guarded list of PICC handles, where duplicates are decided by reference identity,
 * plus a cursor for walking that list. Register, Unregister, Find and RemoveAll each take
 * m_listSync for their whole body; the LC_ cursor methods read m_npCursor and the list without
 * taking it. A walk calls LC_MoveFirst, then LC_Get until it returns null, with LC_MoveNext
 * between reads.
 */
package com.milerio.spec;

import com.milerio.l0.L0_PICC_HANDLE;

import java.util.Vector;
import java.util.concurrent.locks.ReentrantLock;

public class ConnectedPICCs {

    private ReentrantLock m_listSync = new ReentrantLock();
    /**
     * Index that LC_Get reads; it can reach m_RegPICCs.size(), which marks the end of a walk.
     */
    private int m_npCursor = 0;

    private Vector<L0_PICC_HANDLE> m_RegPICCs = new Vector<L0_PICC_HANDLE>();

    /**
     * 注册附加PICC
     */
    public void Register(L0_PICC_HANDLE aplPICC) {

        // A null handle is dropped before the lock is taken, so null never enters the list.
        if (aplPICC == null)
            return;

        m_listSync.lock();

        boolean bFound = false;
        // Matching uses ==, so two different handle objects with equal contents are both kept.
        for (int i = 0; i < m_RegPICCs.size(); i++) {
            L0_PICC_HANDLE oldPicc = m_RegPICCs.get(i);
            if (oldPicc == aplPICC) {
                bFound = true;
                break;
            }
        }
        if (!bFound) {
            m_RegPICCs.add(aplPICC);
        }

        m_listSync.unlock();
    }

    /**
     * 注销附加PICC，删除一个PICC
     */
    public L0_PICC_HANDLE Unregister(L0_PICC_HANDLE aplPICC) {

        m_listSync.lock();
        L0_PICC_HANDLE it;
        L0_PICC_HANDLE delPiccHandle = null;
        for (int i = 0; i < m_RegPICCs.size(); i++) {
            it = m_RegPICCs.get(i);
            if (it == aplPICC) {
                delPiccHandle = it;
                // Only the first match is removed; the method returns that handle, or null when it
                // was not registered.
                m_RegPICCs.remove(i);
                break;
            }
        }

        m_listSync.unlock();

        return delPiccHandle;
    }
    
    public boolean Find(L0_PICC_HANDLE handle)
    {
        boolean bfound = false;
        m_listSync.lock();
        for(int i = 0; i < m_RegPICCs.size(); i++)
        {
            L0_PICC_HANDLE picc = m_RegPICCs.get(i);
            if(picc == handle)
            {
                bfound = true;
                break;
            }
        }
        m_listSync.unlock();
        return bfound;
    }

    /**
     * 清除附加的PICCHandle
     */
    public void RemoveAll() {

        m_listSync.lock();
        m_npCursor = 0;
        m_RegPICCs.clear();
        m_listSync.unlock();
    }

    public boolean LC_MoveFirst() {
        if (m_RegPICCs.size() > 0) {
            m_npCursor = 0;
            return true;
        } else {
            m_npCursor = 0;
            return false;
        }
    }

    /**
     * The cursor may advance to exactly size() and still return true. With two handles: 0→1 true,
     * 1→2 true, then false. LC_Get returns null at 2, and that null is what ends the loop.
     */
    public boolean LC_MoveNext() {
        if (m_npCursor >= m_RegPICCs.size()) {
            return false;
        }

        m_npCursor++;
        return true;
    }
    
    /**
     * Returns null both for an empty list and once the cursor has passed the last handle.
     */
    public L0_PICC_HANDLE LC_Get()
    {
        if(m_npCursor >= m_RegPICCs.size()) 
        {
            return null;
        }
        
        return m_RegPICCs.get(m_npCursor);
    }
}
