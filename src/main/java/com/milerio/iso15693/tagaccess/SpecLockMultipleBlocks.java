/*
 * Sets m_AccessCode to the lock-multiple-blocks command. Code outside this package builds it
 * through Create or Create_2, because the constructor is package-private.
 */
package com.milerio.iso15693.tagaccess;

import com.milerio.def.RFIDCOM_ISO15693;
import com.milerio.spec.SpecTagAccess;

/**
 * Locks m_reqNumOfBlock blocks starting at m_reqStartBlock.
 */
public class SpecLockMultipleBlocks extends SpecTagAccess {
    // 请求参数
    public int m_reqStartBlock;
    /**
     * Both ints default to 0 and are not range-checked here, so callers set the start block and
     * count before use.
     */
    public int m_reqNumOfBlock;

    public static SpecTagAccess Create(){
        return Create_2();
    }

    /**
     * @function 构造方法
     */
    SpecLockMultipleBlocks()
    {
        m_AccessCode = RFIDCOM_ISO15693.CMD_LOCK_MULTI_BLKS;
    }

    /**
     * @function 创建SpecLockMultipleBlocks
     * @return com.milerio.iso15693.tagaccess.SpecLockMultipleBlocks
     */
    public static SpecLockMultipleBlocks Create_2(){
        return new SpecLockMultipleBlocks();
    }
}
