/*
 * Card type with id 5. Connect, Access and Disconnect return 0 and Identify always rejects. Two
 * helpers build NTAG21x page requests and send them through the ADReader held in m_reader.
 * WriteBlock copies the caller's bytes into a write-multiple-pages request and returns the access
 * result. ReadMultiplePages sends a read request and, only when the result is 0, copies 4 bytes
 * per page back into the caller's array.
 */
package com.milerio.l0;

import com.milerio.reader.ADReader;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecTagAccess;
import com.milerio.spec.tagaccess.NTAG21x_SpecReadMultiplePages;
import com.milerio.spec.tagaccess.NTAG21x_SpecWriteMultiplePages;
import com.milerio.utility.TagOperateHandle;

public class L0_PICC_NTAG21x extends L0_PICC {


    public  String GetName()
    {
        return "NTAG21x";
    }

    public long GetId()
    {
        return 5L;
    }

    public String GetDesc()
    {
        return "NTAG21x";
    }

    public int Connect(SpecConnectParams connParams, TagOperateHandle tagOperateHandle)
    {
        return 0;
    }

    public int Access(L0_PICC_HANDLE tagHandle, SpecTagAccess tagAccess)
    {
        return 0;
    }

    public int Disconnect(L0_PICC_HANDLE tagHandle)
    {
        return 0;
    }

    public boolean Identify(L0_IdentifyData identifyData)
    {
        return false;
    }

    /**
     * blockData is copied from index 0 for (int)offset bytes, so offset works as a byte count, not
     * as a starting position within blockData.
     */
    public int WriteBlock(L0_PICC_HANDLE tagHandlem, long blockAddr, long blockCount, byte[] blockData, long offset){
        NTAG21x_SpecWriteMultiplePages writeMultiplePages = NTAG21x_SpecWriteMultiplePages.Create_2();
        writeMultiplePages.m_reqPageStart = blockAddr;
        writeMultiplePages.m_reqPageNum =  blockCount;
        // 最后一个参数为写入的数据长度
        writeMultiplePages.m_reqPageDataToWrite.WriteData(blockData, 0, (int)offset);

        // m_reader must hold an ADReader; any other object makes this cast throw.
        return ((ADReader)m_reader).PICC_Access(tagHandlem, writeMultiplePages);
    }

    public int ReadMultiplePages(L0_PICC_HANDLE tagHandlem, long blockAddr, long blockCount, byte[] blockData, Long offset){
        NTAG21x_SpecReadMultiplePages readMultiplePages = NTAG21x_SpecReadMultiplePages.Create_2();
        if(null != readMultiplePages){
            readMultiplePages.m_reqPageStart = blockAddr;
            readMultiplePages.m_reqPageNum = blockCount;
        }
        int piccresult = ((ADReader)m_reader).PICC_Access(tagHandlem, readMultiplePages);

        // Any nonzero PICC_Access result is passed back unchanged, and nothing is copied into
        // blockData.
        if(0 != piccresult){
            return piccresult;
        }

        // 每页4字节
        readMultiplePages.m_respPageData.ReadData(blockData, (int)blockCount*4);

        // Only 0 reaches this return, after (int)blockCount*4 bytes were read out; for example, 3
        // pages give 12 bytes.
        return piccresult;
    }


}
