/*
 * Request object for an ISO 15693 multiple-block write. The caller gives the start block, the
 * block count, and the block data in a BufferPack built with 1024 as its argument. The constructor
 * sets CMD_WRITE_MULTI_BLKS.
 */
package com.milerio.iso15693.tagaccess;

import com.milerio.def.RFIDCOM_ISO15693;
import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;

public class SpecWriteMultipleBlocks extends SpecTagAccess {

    // 请求参数
    public int m_reqStartBlock;
    /**
     * The count and the bytes in m_reqBlocksData are separate fields, so the caller must keep them
     * consistent.
     */
    public int m_reqNumOfBlockToWrite;
    public BufferPack m_reqBlocksData = new BufferPack(1024);

    public static SpecTagAccess Create(){
        return Create_2();
    }

    /**
     * @function 构造方法
     */
    SpecWriteMultipleBlocks()
    {
        m_AccessCode = RFIDCOM_ISO15693.CMD_WRITE_MULTI_BLKS;
    }

    /**
     * @function 创建SpecWriteMultipleBlocks
     * @return com.milerio.iso15693.tagaccess.SpecWriteMultipleBlocks
     */
    public static SpecWriteMultipleBlocks Create_2(){
        return new SpecWriteMultipleBlocks();
    }
}
