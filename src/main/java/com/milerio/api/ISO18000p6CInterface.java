/*
 * Builds and runs ISO 18000-6C tag operations on top of the reader classes. Static methods create
 * an inventory parameter, add it to a parameter set and then switch on its select, read and
 * metadata parts or set its password. Other static methods queue read, write, lock and kill
 * accesses on that parameter, and matching Parse/Check methods pull the results out of tag data
 * reports or access objects. Instance methods drive one connected tag: Connect saves the reader
 * and fills hTag, Read/Write/Lock/Kill each run a standalone access with that handle, and
 * Disconnect releases it. Shared codes: -3 null input, -4 wrong report type, -6 creation failure,
 * -24 access not in report.
 */
package com.milerio.api;

import com.milerio.iso18000p6c.tagaccess.ISO180006C_TA_SpecKill;
import com.milerio.iso18000p6c.tagaccess.ISO180006C_TA_SpecLock;
import com.milerio.iso18000p6c.tagaccess.ISO180006C_TA_SpecRead;
import com.milerio.iso18000p6c.tagaccess.ISO180006C_TA_SpecWrite;
import com.milerio.reader.ADReader;
import com.milerio.spec.ISO18000p6CTagDataReport;
import com.milerio.spec.SpecAIPInvenParamISO180006C;
import com.milerio.spec.SpecConnPrmsISO180006C;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;
import com.milerio.utility.TagOperateHandle;

public class ISO18000p6CInterface
{
    /**
     * Holds the tag handle that PICC_Connect fills; every later access and Disconnect reads it
     * through getTagHandle.
     */
    private TagOperateHandle hTag = null;
    /**
     * Set only by Connect and cleared again if that connect fails; Read/Write/Lock/Kill return -1
     * while it is null, and Disconnect leaves it set.
     */
    private ADReader m_reader = null;
    
    public ISO18000p6CInterface(){
        hTag = new TagOperateHandle();
    }
    
    /*
    **功能：创建AIPIventoryParamISO18000p6C并加入inventoryParamSet
    **参数：
    pInvenPrmSet:已经创建好的待设置的inventoryParamSet
    reserved:未使用
    m_selType:询查类型
    m_session:会话值
    m_target:目标值
    m_Q:应答器槽标志值
    返回：
        新创建的参数对象，失败返回null
    */
    public static Object ISO18000p6C_CreateInvenParam(Object pInvenPrmSet,byte reserved,byte m_selType,byte m_session,
            byte m_Target,byte m_Q)
    {
	// A null argument passes the cast and gives null; an object of another type throws
	// ClassCastException.
	SpecInvenParamSet pInvenParamSet = (SpecInvenParamSet) pInvenPrmSet;
	if(pInvenParamSet == null) 
	    return null; 
	SpecAIPInvenParamISO180006C isoinvenparam = SpecAIPInvenParamISO180006C.create();
	if(isoinvenparam == null)
	    return null;		
	// All three optional parts start off, and the Set* methods below each turn one on.
	isoinvenparam.m_enSelectParam = false;
	isoinvenparam.m_enInventoryRead = false;
	isoinvenparam.m_enMetaData = false;
	isoinvenparam.m_protoParam.m_selType = m_selType;
	isoinvenparam.m_protoParam.m_session = m_session;
	isoinvenparam.m_protoParam.m_Target = m_Target;
	isoinvenparam.m_protoParam.m_Q = m_Q;
	// The set holds this same object, so later Set* and CreateTA* calls on the returned value
	// change what the set will use.
	pInvenParamSet.AddAirProtocol(isoinvenparam);
	return isoinvenparam;
    }
    
    public static int ISO18000p6C_SetInvenSelectParam(Object pInvenParam,
            byte m_Target,byte m_Action,byte m_MemBank,long m_Pointer,byte[] mask,
				  int m_MaskBitLen,byte m_truncate)
    {
	SpecAIPInvenParamISO180006C pIsoInvenParam = (SpecAIPInvenParamISO180006C) pInvenParam;
	if(pIsoInvenParam == null)
	    return -3;		
	pIsoInvenParam.m_enSelectParam = true;
	pIsoInvenParam.m_selectParam.m_target = m_Target;
	pIsoInvenParam.m_selectParam.m_action= m_Action;
	pIsoInvenParam.m_selectParam.m_memBank = m_MemBank;
	pIsoInvenParam.m_selectParam.m_pointer = m_Pointer;

	// The byte count is the bit length rounded up: 12 bits gives (12+7)/8 = 2 bytes, 8 bits gives
	// 1 byte, 0 bits copies nothing. mask must hold at least that many bytes.
	pIsoInvenParam.m_selectParam.m_maskBits.WriteData(mask,0,(m_MaskBitLen+7)/8);
	pIsoInvenParam.m_selectParam.m_maskBitsLen  = m_MaskBitLen;
	pIsoInvenParam.m_selectParam.m_truncate = m_truncate;
	return 0;
    }
    
    public static int ISO18000p6C_SetInvenMetaDataFlags(Object pInvenParam,
            long m_MetaDataOption)
    {
	SpecAIPInvenParamISO180006C pIsoInvenParam = (SpecAIPInvenParamISO180006C) pInvenParam;
	if(pIsoInvenParam == null)
	    return -3;
	pIsoInvenParam.m_enMetaData = true;
	pIsoInvenParam.m_metaDataOption = m_MetaDataOption;
	return 0;
    }
    
    public static int ISO18000p6C_SetInvenAccessPassword(Object pInvenParam,
						     long m_AccessPassword)
    {
	SpecAIPInvenParamISO180006C pIsoInvenParam = (SpecAIPInvenParamISO180006C) pInvenParam;
	if(pIsoInvenParam == null)
	    return -3;
	// Unlike the other setters, this sets no enable flag; it only stores the password.
	pIsoInvenParam.m_accessPwd = m_AccessPassword;
	return 0;
    }
    
    /*
    **功能：设置询查的读标签内存数据区
    **参数：
        m_MemBank: 数据区
        wordptr:   起始地址
        wcnt:	    块数
    */
    public static int ISO18000p6C_SetInvenReadParam(Object pInvenParam, byte m_MemBank,
							long wordptr, byte wcnt)
    {
	SpecAIPInvenParamISO180006C pIsoInvenParam = (SpecAIPInvenParamISO180006C) pInvenParam;
	if(pIsoInvenParam == null)
	    return -3;
	pIsoInvenParam.m_enInventoryRead = true;
	pIsoInvenParam.m_readParam.m_MemBank = m_MemBank;
	pIsoInvenParam.m_readParam.m_WordPtr = wordptr;
	pIsoInvenParam.m_readParam.m_WordCount = wcnt;
	return 0;
    }
    
    
    public static int ISO18000p6C_ParseTagReport(Object pIn, long[] pAipType, long[] pPiccType,
							 long[] pAntID,long[] pMetaFlags,byte[] m_sData,long[] m_datalen)
    {
	    ISO18000p6CTagDataReport pTagReport = (ISO18000p6CTagDataReport) pIn;
	    if(pTagReport == null)
	      return -3;
	    // Reports whose AIP type is not 4 are rejected before any output array is written.
	    if(pTagReport.m_AIPType != 4)
	      return -4;
	    if(pAipType != null)
	      pAipType[0] = pTagReport.m_AIPType;
	    if(pPiccType != null)
	      pPiccType[0] = pTagReport.m_PICCType;
	    if(pAntID != null)
	      pAntID[0] = pTagReport.m_AntID;
	    BufferPack data = new BufferPack(1024);
	    // A report with no flags is treated as EPC only; the flag is set on the report itself, so
	    // pMetaFlags then returns 1.
	    if(pTagReport.m_metaFlags ==0)
	      pTagReport.m_metaFlags |= 0x01;
	    // Fields are packed in a fixed order, EPC bit length then EPC, timestamp, frequency, RSSI,
	    // read count, tag data, each only if its flag bit (0x01 to 0x20) is set, so the caller
	    // must decode in the same order.
	    if((pTagReport.m_metaFlags&0x01)>0)
	    {
	      data.WriteData((char)pTagReport.m_bitsLen);
	      data.WriteData(pTagReport.m_epc);
	    }
	    if((pTagReport.m_metaFlags&0x02)>0)
	    {
	      data.WriteData((int)pTagReport.m_timeStamp);
	    }
	    if((pTagReport.m_metaFlags&0x04)>0)
	    {
	      data.WriteData((int)pTagReport.m_freq);
	    }
	    if((pTagReport.m_metaFlags&0x08)>0)
	    {
	      data.WriteData(pTagReport.m_RSSI);
	    }
	    if((pTagReport.m_metaFlags&0x10)>0)
	    {
	      data.WriteData((byte)pTagReport.m_readCnt);
	    }
	    if((pTagReport.m_metaFlags&0x20)>0)
	    {
	      data.WriteData(pTagReport.m_tagData);
	    }
	    // m_datalen is in/out and must not be null: it gives the capacity and gets the bytes
	    // copied. With 20 bytes packed and a capacity of 16, 16 are copied and m_datalen[0]
	    // becomes 16. With m_sData null nothing is copied, but the length is still stored.
	    int readLen = data.readable_length();
	    if(readLen>m_datalen[0])
	      readLen = (int) m_datalen[0];
	    if(m_sData != null)
	      data.ReadData(m_sData,readLen);
	    m_datalen[0] = readLen;
	    
	    if(pMetaFlags != null)
	      pMetaFlags[0] = pTagReport.m_metaFlags;
	    return 0;
    }

    /*
    **功能：为标签创建ISO180006C 的TACC_WRITE操作
    **参数：
        pIn:ISO180006CInvenParam;
        m_membank:写的数据区
        m_worpPtr:开始写的数据地址
        m_wordCount:写入的字数
        m_wordData:写入的数据
        m_dataLen：字节数
    **返回：当前创建的标签操作
    */
    public static Object ISO18000p6C_CreateTAWrite(Object pIn, byte m_membank,
						    long m_wordPtr, long m_wordCount, byte[] m_wordData, long m_dataLen)
    {
        ISO180006C_TA_SpecWrite pTAWrite = ISO180006C_TA_SpecWrite.Create_2();
        if(pTAWrite != null)
        {
          pTAWrite.m_MemBank = m_membank;
          pTAWrite.m_WordPtr = m_wordPtr;
          pTAWrite.m_WordCount = m_wordCount;
          // Each word is two bytes, so the data is cut or padded to exactly m_wordCount*2 bytes.
          // With 4 words and 5 data bytes, 5 bytes are copied and 3 more are written from a null
          // source.
          long max_len = m_wordCount*2;
          if(m_dataLen>max_len)
            m_dataLen = max_len;
          pTAWrite.m_WordData.WriteData(m_wordData,0,(int)m_dataLen);
          if(m_dataLen < max_len)
            pTAWrite.m_WordData.WriteData(null,0,(int)(max_len-m_dataLen));
          // With a null pIn the access is not queued on any inventory; the instance Write uses it
          // that way.
          SpecAIPInvenParamISO180006C pInven = (SpecAIPInvenParamISO180006C) pIn;
          if(pInven != null)
          {
            pInven.m_accessSet.AddTagAccess(pTAWrite);
          }
        }
        return pTAWrite;
    }
    
    public static int ISO18000p6C_CheckTAWriteResult(Object pIn)
    {
	ISO18000p6CTagDataReport pTagReport = (ISO18000p6CTagDataReport) pIn;
	if(pTagReport==null)
	  return -3;
	if(pTagReport.m_AIPType != 4)
	  return -4;
	// Operation code 0x15 finds the write access in the report; the lock and kill checks below use
	// 0x17 and 0x16 the same way.
	SpecTagAccess pTA = pTagReport.m_accessSet.GetTagAccessByOprCode(0x15);
	if(pTA == null)
	  return -24;
	return pTA.m_ErrorCode;
    }
    
     public static Object ISO18000p6C_CreateTALock(Object pIn, char mask,char action)
    {
      ISO180006C_TA_SpecLock pTALock = ISO180006C_TA_SpecLock.Create_2();
      if(pTALock != null)
      {
        pTALock.m_mask = mask;
        pTALock.m_action = action;
        SpecAIPInvenParamISO180006C pInvenParam = (SpecAIPInvenParamISO180006C) pIn;
        if(pInvenParam != null)
          pInvenParam.m_accessSet.AddTagAccess(pTALock);
      }
      return pTALock;
    }
     
     public static int ISO18000p6C_CheckTALockResult(Object pIn)
     {
	ISO18000p6CTagDataReport pTagReport = (ISO18000p6CTagDataReport) pIn;
	if(pTagReport==null)
	  return -3;
	if(pTagReport.m_AIPType != 4)
	  return -4;
	SpecTagAccess pTA = pTagReport.m_accessSet.GetTagAccessByOprCode(0x17);
	if(pTA == null)
	  return -24;
	return pTA.m_ErrorCode;
     }
     
     public static Object ISO18000p6C_CreateTAKill(Object pIn, long password,byte rfu)
    {
      ISO180006C_TA_SpecKill pTAKill = ISO180006C_TA_SpecKill.Create_2();
      if(pTAKill != null)
      {
        pTAKill.password = password;
        pTAKill.rfu = rfu;
        SpecAIPInvenParamISO180006C pInvenParam = (SpecAIPInvenParamISO180006C) pIn;
        if(pInvenParam != null)
          pInvenParam.m_accessSet.AddTagAccess(pTAKill);
      }
      return pTAKill;
    }
    
     public static int ISO18000p6C_CheckTAKillResult(Object pIn)
     {
	ISO18000p6CTagDataReport pTagReport = (ISO18000p6CTagDataReport) pIn;
	if(pTagReport==null)
	  return -3;
	if(pTagReport.m_AIPType != 4)
	  return -4;
	SpecTagAccess pTA = pTagReport.m_accessSet.GetTagAccessByOprCode(0x16);
	if(pTA == null)
	  return -24;
	return pTA.m_ErrorCode;
     }
    
    
    public static SpecConnPrmsISO180006C  ISO18000p6C_CreateConnectParam(long dwTagID, byte[] epc,int epc_len,long accessPwb)
    {
	SpecConnPrmsISO180006C pParam = SpecConnPrmsISO180006C.Create();
         if(pParam == null)
           return null;
         // A null epc throws NullPointerException; epc_len beyond either array throws
         // IndexOutOfBoundsException instead of returning null.
         System.arraycopy(epc, 0, pParam.m_epc, 0 , epc_len);
	pParam.m_epc_len = epc_len;
	pParam.m_accessPwb = accessPwb;
	pParam.m_TagId = dwTagID;
        return pParam;
    }
    
    public int ISO18000p6C_Connect(ADReaderInterface ADInterface, long dwTagID, byte[] epc,int epc_len,long accessPwb)
    {
        SpecConnPrmsISO180006C pParam = ISO18000p6C_CreateConnectParam(dwTagID,epc,epc_len,accessPwb);
        if(pParam == null)
          return -6;
        // The reader is kept only if the connect succeeds, so a failed connect leaves the access
        // methods returning -1.
        m_reader = ADInterface.GetReader();
	int ret = m_reader.PICC_Connect(pParam,hTag);
        if(ret != 0)
            m_reader = null;
	return ret;
    }
    
    public static int ISO18000p6C_ParseTagReportV2(Object pIn, long[] pAipType, long[] pPiccType,
							 long[] pAntID,byte[] m_sData,long[] m_datalen)
    {
      ISO18000p6CTagDataReport pTagReport = (ISO18000p6CTagDataReport) pIn;
      if(pTagReport == null)
          return -3;
      
      if(pTagReport.m_AIPType != 4)
            return -4;
      
      if(pAipType != null)
        pAipType[0] = pTagReport.m_AIPType;
      
      if(pPiccType != null)
        pPiccType[0] = pTagReport.m_PICCType; 
      
      if(pAntID != null)
        pAntID[0] = pTagReport.m_AntID; 
      
      // Unlike ParseTagReport, this copies only the EPC bytes, with the same clipping to
      // m_datalen[0]; m_sData and m_datalen are used with no null check.
      int readLen = pTagReport.m_epc.readable_length();
      if(readLen > m_datalen[0])
        readLen = (int) m_datalen[0];
      m_datalen[0] = readLen;
      pTagReport.m_epc.ReadData(m_sData,readLen);
      return 0;
    }
    
    public static ISO180006C_TA_SpecRead ISO18000p6C_CreateTARead(Object pIn,byte m_membank,
						    long m_wordPtr, long m_wordCount)
    {
      ISO180006C_TA_SpecRead pTAWrite = ISO180006C_TA_SpecRead.Create_2();
      if(pTAWrite != null)
      {
        pTAWrite.m_MemBank = m_membank;
        pTAWrite.m_WordPtr = m_wordPtr;
        pTAWrite.m_WordCount = m_wordCount;
        
        SpecAIPInvenParamISO180006C pInven = (SpecAIPInvenParamISO180006C) pIn;
        
        if(pInven != null)
        {
          pInven.m_accessSet.AddTagAccess(pTAWrite);
        }
      }
      return pTAWrite;
    }
    
    public static int ISO18000p6C_ParseTAReadResult(Object pIn, byte[] pReadData,long[] m_datalen)
     
    {
      ISO180006C_TA_SpecRead pTAWrite = (ISO180006C_TA_SpecRead)pIn;
      if(pTAWrite == null)
        return -3;
      // An access error is returned before any copy, so m_datalen is left unchanged.
      if(pTAWrite.m_ErrorCode != 0)
        return pTAWrite.m_ErrorCode;
      if(pReadData != null && m_datalen != null)
      {
        // m_datalen[0] goes in as the buffer capacity and comes back as the byte count ReadData
        // reports.
        int readLen = (int) m_datalen[0];
        m_datalen[0] = pTAWrite.m_WordData.ReadData(pReadData, readLen);
      }
      return 0;
    }
    
    public int ISO18000p6C_Read(byte m_membank,long m_wordPtr, long m_wordCount,byte[] pReadData, long[] m_datalen)
    {
      // The access is not queued on an inventory, and a failed creation (-6) is reported before a
      // missing reader (-1).
      ISO180006C_TA_SpecRead pTARead = ISO18000p6C_CreateTARead(null,m_membank,m_wordPtr,m_wordCount);
      if(pTARead == null)
        return -6;
      if(m_reader==null)
        return -1;
      // A nonzero transport result is returned as is; only on 0 are the access's own error code
      // and data examined.
      int ret = m_reader.PICC_Access(this.hTag.getTagHandle(), pTARead);
      if(ret != 0)
        return ret;
      ret = ISO18000p6C_ParseTAReadResult(pTARead,pReadData,m_datalen);
      return ret;
    }
    /*
    **功能：写标签
    **参数：
        m_membank:写的数据区
        m_wordPtr：单位是word，需从数据区首地址进行偏移
        m_wordCount: 写入的字数
        pWriteData:需要写的数据
        pDataLen：字节数
    **返回：0 表示成功，否则为错误码
    */
    public int ISO18000p6C_Write(byte m_membank,long m_wordPtr, long m_wordCount,byte[] pWriteData, long pDataLen)
    {
      // Truncates or pads pWriteData to m_wordCount*2 bytes, as ISO18000p6C_CreateTAWrite does.
      SpecTagAccess pTAWrite = (SpecTagAccess) ISO18000p6C_CreateTAWrite(null,m_membank,m_wordPtr,m_wordCount,pWriteData,pDataLen);
      if(pTAWrite == null)
        return -6;
      if(m_reader==null)
        return -1;
      // A nonzero PICC_Access result is returned, otherwise the access's own error code.
      int ret = m_reader.PICC_Access(this.hTag.getTagHandle(), pTAWrite);
      return ret != 0 ? ret : pTAWrite.m_ErrorCode;
    }
    
    public int ISO18000p6C_Lock(char mask,char action)
    {
      SpecTagAccess pTALock = (SpecTagAccess) ISO18000p6C_CreateTALock(null,mask,action);
      if(pTALock == null)
        return -6;
      if(m_reader==null)
        return -1;
      int ret = m_reader.PICC_Access(this.hTag.getTagHandle(), pTALock);
      return ret != 0 ? ret : pTALock.m_ErrorCode;
    }
    
    public int ISO18000p6C_Kill(long password,byte rfu)
    {
      SpecTagAccess pTAKill = (SpecTagAccess) ISO18000p6C_CreateTAKill(null,password,rfu);
      if(pTAKill == null)
        return -6;
      if(m_reader==null)
        return -1;
      int ret = m_reader.PICC_Access(this.hTag.getTagHandle(), pTAKill);
      return ret != 0 ? ret : pTAKill.m_ErrorCode;
    }
    
    public int ISO18000p6C_Disconnect()
    {
      // With no reader, nothing is connected, and this counts as success.
      if(m_reader == null)
        return 0;
      int ret = m_reader.PICC_DisConnect(hTag.getTagHandle());
      // The handle is cleared only on success, so a failed disconnect can be retried with the same
      // handle.
      if(ret == 0)
	hTag.setTagHandle(null);
      return ret;
    }
    
}
