package com.milerio.utility;

import com.milerio.l0.L0_PICC_HANDLE;

/**
 * Holder for the handle of a connected tag. PICC_Connect fills it, and the access and disconnect
 * calls read it back; null means no tag is connected.
 */
public class TagOperateHandle {

    private L0_PICC_HANDLE m_tagHandle = null;

    public L0_PICC_HANDLE getTagHandle() {
        return m_tagHandle;
    }

    public void setTagHandle(L0_PICC_HANDLE tagHandle) {
        m_tagHandle = tagHandle;
    }
}
