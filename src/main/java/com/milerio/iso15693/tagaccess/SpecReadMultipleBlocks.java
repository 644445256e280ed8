/*
 * Request object for an ISO 15693 multiple-block read. The caller sets the start address, the
 * block count and whether security status is wanted. The response block data and read count are
 * meant to land in the two response fields.
 */
package com.milerio.iso15693.tagaccess;

import com.milerio.def.RFIDCOM_ISO15693;
import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;

public class SpecReadMultipleBlocks extends SpecTagAccess {

    // 请求参数
    public int m_reqStartAddr;
    /**
     * Int fields with no initialiser start at 0 and false, so an unfilled request asks for zero
     * blocks from address 0.
     */
    public int m_reqNumBlkToRead;
    public boolean m_reqReadSecSta;
    // 响应参数
    public BufferPack m_respBlocksData = new BufferPack(1024);
    /**
     * Response count of blocks read; it stays 0 until something writes it.
     */
    public int m_respNumRead;

    public static SpecTagAccess Create() {
        return Create_2();
    }

    /**
     * @function 构造方法
     */
    SpecReadMultipleBlocks() {
        // Package-private, so outside callers go through Create or Create_2.
        m_AccessCode = RFIDCOM_ISO15693.CMD_READ_MULTI_BLKS;
    }

    /**
     * @function 创建SpecReadMultipleBlocks
     * @return com.milerio.iso15693.tagaccess.SpecReadMultipleBlocks
     */
    public static SpecReadMultipleBlocks Create_2(){
        return new SpecReadMultipleBlocks();
    }
}
