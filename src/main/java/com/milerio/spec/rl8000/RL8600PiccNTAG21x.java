/*
 * Implements NTAG21x tag operations on RL86xx readers. Connect and Disconnect call the
 * DriverRL8000 directly. Access dispatches each access code to a private command method. Each
 * method builds its request in a 256-byte BufferPack, sends it through this tag's L0_APL with an
 * ULTRALIGHT TAG_CMD_CODING code, and parses the fixed-size reply into the access object. Connect
 * must run first, because Disconnect and the commands expect the RL8600 connection handle it
 * fills.
 */
package com.milerio.spec.rl8000;

import com.milerio.basetype.UINT16;
import com.milerio.def.NTAG21x;
import com.milerio.def.TAG_CMD_CODING;
import com.milerio.l0.L0_APL;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.l0.L0_PICC_NTAG21x;
import com.milerio.reader.DriverRL8000;
import com.milerio.spec.SpecConnPrmsISO114443a;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecTagAccess;
import com.milerio.spec.tagaccess.NTAG21x_SpecAuthenticate;
import com.milerio.spec.tagaccess.NTAG21x_SpecGetVersion;
import com.milerio.spec.tagaccess.NTAG21x_SpecReadCnt;
import com.milerio.spec.tagaccess.NTAG21x_SpecReadMultiplePages;
import com.milerio.spec.tagaccess.NTAG21x_SpecReadSig;
import com.milerio.spec.tagaccess.NTAG21x_SpecWriteMultiplePages;
import com.milerio.transport.BufferPack;
import com.milerio.utility.TagOperateHandle;

public class RL8600PiccNTAG21x extends L0_PICC_NTAG21x
{
	public static RL8600PiccNTAG21x create(){
		return new RL8600PiccNTAG21x();
	}
	
	@Override
	public int Connect(SpecConnectParams one_param, TagOperateHandle iscard)
	{
		int nRet;
		DriverRL8000 mDriver = (DriverRL8000)m_reader;
		nRet = mDriver.CmdISO14443AConnect(this,(SpecConnPrmsISO114443a)one_param, iscard);
		return nRet;
		
	}

	@Override
	public int Disconnect(L0_PICC_HANDLE card_id) 
	{
		int nRet;
		DriverRL8000 mReader = (DriverRL8000)m_reader;
		// The handle must be the RL8600ISO14443aPiccConnHandle created during Connect, since only
		// it carries m_conn_id.
		RL8600ISO14443aPiccConnHandle aPiccHandle = (RL8600ISO14443aPiccConnHandle)card_id;
		
		nRet = mReader.CmdTagDisconnect(aPiccHandle.m_conn_id);
		
		return nRet;
	}


	@Override
	public int Access(L0_PICC_HANDLE tag_id, SpecTagAccess accessParam) {
		// Unrecognised access codes fall through to -3 without any reader traffic.
		if (accessParam.m_AccessCode == NTAG21x.CMD_READMULTIPLEPAGES)
			return CmdReadMultiplePages(tag_id, accessParam);
		else if (accessParam.m_AccessCode == NTAG21x.CMD_WRITEMULTIPLEPAGES)
			return CmdWriteMultiplePages(tag_id, accessParam);
		else if (accessParam.m_AccessCode == NTAG21x.CMD_AUTHENTICATE)
			return CmdAuthticate(tag_id, accessParam);
		else if (accessParam.m_AccessCode == NTAG21x.CMD_GETVERSION)
			return CmdGetVersion(tag_id, accessParam);
		else if (accessParam.m_AccessCode == NTAG21x.CMD_READCNT)
			return CmdReadCnt(tag_id, accessParam);
		else if (accessParam.m_AccessCode == NTAG21x.CMD_READSIG)
			return CmdReadSig(tag_id, accessParam);
		return -3;
	}
	
	private void EncodeSpecReadMultiplePagesReq(NTAG21x_SpecReadMultiplePages one_action, BufferPack reqPack)
	{
		// Start page and page count are each written through the char overload of WriteData.
		reqPack.WriteData((char)one_action.m_reqPageStart);
		reqPack.WriteData((char)one_action.m_reqPageNum);
	}
	
	public void EncodeSpecWriteMultiplePagesReq(NTAG21x_SpecWriteMultiplePages one_action, BufferPack reqPack)
	{	
		reqPack.WriteData((char)one_action.m_reqPageStart);
		reqPack.WriteData((char)one_action.m_reqPageNum);
		
		// The payload is four bytes per page. For example, 3 pages read 12 bytes from
		// m_reqPageDataToWrite and append them after the header.
		byte[] buffer = new byte[(int)(one_action.m_reqPageNum*4)];	
		one_action.m_reqPageDataToWrite.ReadData(buffer,(int)(one_action.m_reqPageNum*4));
		
		reqPack.WriteData(buffer, 0,(int)(one_action.m_reqPageNum*4));
	}
	
	public void EncodeSpecAuthenticationReq(byte uiKeySelect, NTAG21x_SpecAuthenticate one_action, BufferPack reqPack)
	{
		reqPack.WriteData(uiKeySelect);
		
		// The password is appended only for key selector 0. For any other selector the request is
		// the single selector byte.
		if(uiKeySelect==0)
			reqPack.WriteData((int)one_action.m_reqPwd);
	}
	
	private int CmdReadMultiplePages(L0_PICC_HANDLE handle, SpecTagAccess access)
	{	
		int nRet;
		BufferPack reqPack = new BufferPack(256);
		BufferPack respPack = new BufferPack(256);
		
		DriverRL8000 mDriver= (DriverRL8000)m_reader;
		L0_APL mApl = (L0_APL)m_apl;
		
		NTAG21x_SpecReadMultiplePages readpage = (NTAG21x_SpecReadMultiplePages)access;

		EncodeSpecReadMultiplePagesReq((NTAG21x_SpecReadMultiplePages)access, reqPack);
		nRet = mApl.Transceive(handle, TAG_CMD_CODING.ULTRALIGHT_ACC_FASTREAD, reqPack, respPack);
		if(nRet!=0)
			return nRet;

		//parse
		readpage.m_respPageData.WriteData(respPack.GetReadtableBuffer(), 0, respPack.readable_length());
		return 0;
	}
	
	private int CmdWriteMultiplePages(L0_PICC_HANDLE handle, SpecTagAccess access)
	{
		int nRet;
		BufferPack reqPack = new BufferPack(256);
		BufferPack respPack = new BufferPack(256);
		
		DriverRL8000 mDriver= (DriverRL8000)m_reader;
		L0_APL mApl = (L0_APL)m_apl;
	
		EncodeSpecWriteMultiplePagesReq((NTAG21x_SpecWriteMultiplePages)access, reqPack);

		nRet = mApl.Transceive(handle, TAG_CMD_CODING.MFULTRALIGHT_ACC_WRITE_MULTIPLE_PAGES, reqPack, respPack);

		return nRet;
	}
	
	private int CmdAuthticate(L0_PICC_HANDLE handle, SpecTagAccess access)
	{
		int nRet;
		BufferPack reqPack = new BufferPack(256);
		BufferPack respPack = new BufferPack(256);
		
		DriverRL8000 mDriver= (DriverRL8000)m_reader;
		L0_APL mApl = (L0_APL)m_apl;
		
		NTAG21x_SpecAuthenticate auth = (NTAG21x_SpecAuthenticate)access;
		
		// The key selector comes from the driver's m_AuthKeySelect, not from the access object, so
		// it is a reader-wide setting.
		EncodeSpecAuthenticationReq((byte)mDriver.m_AuthKeySelect, (NTAG21x_SpecAuthenticate)access, reqPack);
		
		nRet = mApl.Transceive(handle, TAG_CMD_CODING.ULTRALIGHT_ACC_PWDAUTH, reqPack, respPack);
		if(nRet!=0)
			return nRet;
		
		// At least 2 bytes are required because the reply is read as a UINT16 into m_respPack. A
		// shorter reply returns -12.
		if(respPack.readable_length()<2)
			return -12;	
		
		//parse
		UINT16 scPwd = new UINT16((char)0);
		respPack.ReadData(scPwd);
		auth.m_respPack = scPwd.getValue();
		
		return 0;
	}
	
	private int CmdGetVersion(L0_PICC_HANDLE handle, SpecTagAccess access)
	{
		int nRet;
		BufferPack reqPack = new BufferPack(256);
		BufferPack respPack = new BufferPack(256);
		
		DriverRL8000 mDriver= (DriverRL8000)m_reader;
		L0_APL mApl = (L0_APL)m_apl;
		NTAG21x_SpecGetVersion getVersion = (NTAG21x_SpecGetVersion)access;
		
		// GET_VERSION sends an empty request; the first 8 reply bytes go into m_respVer.
		nRet = mApl.Transceive(handle, TAG_CMD_CODING.ULTRALIGHT_ACC_GETVERSION, reqPack, respPack);
		if(nRet!=0)
			return nRet;
		
		//parse
		if(respPack.readable_length()<8)
			return -12;	
			
		respPack.ReadData(getVersion.m_respVer, 8);
		
		return 0;
	}
	
	private int CmdReadCnt(L0_PICC_HANDLE handle, SpecTagAccess access)
	{
		int nRet;
		BufferPack reqPack = new BufferPack(256);
		BufferPack respPack = new BufferPack(256);
		
		DriverRL8000 mDriver= (DriverRL8000)m_reader;
		L0_APL mApl = (L0_APL)m_apl;
		NTAG21x_SpecReadCnt readCnt = (NTAG21x_SpecReadCnt)access;
		
		nRet = mApl.Transceive(handle, TAG_CMD_CODING.ULTRALIGHT_ACC_READCNT, reqPack, respPack);
		if(nRet!=0)
			return nRet;
		
		//parse
		if(respPack.readable_length()<3)
			return -12;
		
		// 24位计数值，低字节在前
		readCnt.m_respReadCnt = 0;
		byte[] ReadCntBuffer = new byte[3];
		respPack.ReadData(ReadCntBuffer,3);
		readCnt.m_respReadCnt+=(long)(ReadCntBuffer[0] & 0xFF);
		readCnt.m_respReadCnt+=(long)((ReadCntBuffer[1] & 0xFF)<<8);
		readCnt.m_respReadCnt+=(long)((ReadCntBuffer[2] & 0xFF)<<16);
		
		return 0;
	}
	
	private int CmdReadSig(L0_PICC_HANDLE handle, SpecTagAccess access)
	{
		int nRet;
		BufferPack reqPack = new BufferPack(256);
		BufferPack respPack = new BufferPack(256);
		
		DriverRL8000 mDriver= (DriverRL8000)m_reader;
		L0_APL mApl = (L0_APL)m_apl;
		NTAG21x_SpecReadSig readSig = (NTAG21x_SpecReadSig)access;
				
		nRet = mApl.Transceive(handle, TAG_CMD_CODING.ULTRALIGHT_ACC_READSIG, reqPack, respPack);
		if(nRet!=0)
			return nRet;
		
		//parse
		if(respPack.readable_length()<32)
			return -12;
		
		respPack.ReadData(readSig.m_respSignature, 32);
		
		return 0;
	}

	/**
	 * Fixed identifier for this implementation; the MIFARE Classic class returns 2.
	 */
	@Override
	public long GetHardId() {

		return 1L;
	}
}
