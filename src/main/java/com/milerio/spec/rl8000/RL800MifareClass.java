/*
 * Static MIFARE Classic operations for the RL8000 family of readers, shared by the tag classes.
 * Connect and disconnect call the DriverRL8000 reader directly. Each block operation packs its
 * fields into a fresh request BufferPack and sends it through the tag's L0_APL.Transceive with a
 * TAG_CMD_CODING code. Only read_block parses the response pack. The SpecTagAccess argument must
 * be the subtype matching each method, or the cast fails.
 */
package com.milerio.spec.rl8000;

import com.milerio.def.MIFARE_CLASSIC;
import com.milerio.def.TAG_CMD_CODING;
import com.milerio.iso14443a.tagaccess.MFCL_SpecAuthenticate;
import com.milerio.iso14443a.tagaccess.MFCL_SpecDecrement;
import com.milerio.iso14443a.tagaccess.MFCL_SpecFormatValueBlock;
import com.milerio.iso14443a.tagaccess.MFCL_SpecIncrement;
import com.milerio.iso14443a.tagaccess.MFCL_SpecReadBlock;
import com.milerio.iso14443a.tagaccess.MFCL_SpecRestore;
import com.milerio.iso14443a.tagaccess.MFCL_SpecWriteBlock;
import com.milerio.l0.L0_APL;
import com.milerio.l0.L0_PICC;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.reader.DriverRL8000;
import com.milerio.spec.SpecConnPrmsISO114443a;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;
import com.milerio.utility.TagOperateHandle;

public class RL800MifareClass
{
	/**
	 * Wire codes for key A and key B; EncodeSpecAuthenticateReq picks between them.
	 */
	private static byte MFCL_KEY_TYPE_A = (byte)0x60;	// 密钥A
	private static byte MFCL_KEY_TYPE_B = (byte)0x61;	// 密钥B

	public static int picc_connect(L0_PICC iscard, SpecConnectParams one_param, TagOperateHandle conn_handle)
	{
		int nRet;

		DriverRL8000 mDriver = (DriverRL8000)iscard.m_reader;

		nRet = mDriver.CmdISO14443AConnect(iscard, (SpecConnPrmsISO114443a)one_param, conn_handle);

		return nRet;
	}

	public static int picc_disconnect(L0_PICC_HANDLE handle)
	{
		int nRet;

		// The handle's m_picc must be an L0_PICC whose reader is a DriverRL8000, and the handle
		// itself must be the RL8600 connection handle that carries the connection id.
		L0_PICC iscard = (L0_PICC)handle.m_picc;
		DriverRL8000 mDriver = (DriverRL8000)iscard.m_reader;

		RL8600ISO14443aPiccConnHandle conn_handle_rl8600 = (RL8600ISO14443aPiccConnHandle)handle;

		nRet = mDriver.CmdTagDisconnect(conn_handle_rl8600.m_conn_id);

		return nRet;
	}

	private static void EncodeSpecAuthenticateReq(MFCL_SpecAuthenticate one_action, BufferPack reqPack)
	{
		byte key_type = 0;

		// A key type of 0 selects key A (0x60) and 1 selects key B (0x61). Any other value leaves
		// key_type at 0, which is still sent.
		if(one_action.m_reqKeyType==0)
			key_type = MFCL_KEY_TYPE_A;
		else if(one_action.m_reqKeyType==1)
			key_type = MFCL_KEY_TYPE_B;

		// The request layout is block address, key type, a zero byte, then the first 6 bytes of
		// the key buffer.
		reqPack.WriteData(one_action.m_reqBlkAddr);

		reqPack.WriteData(key_type);

		reqPack.WriteData((byte)0);

		reqPack.WriteData(one_action.m_reqKey.GetBuffer(), 0, 6);
	}

	public static int auth_block(L0_PICC_HANDLE handle, SpecTagAccess access)
	{
		int nRet;
		L0_PICC iscard;
		L0_APL mApl;
		BufferPack reqPack = new BufferPack(50*1024);
		BufferPack respPack = new BufferPack(50*1024);

		iscard = (L0_PICC)handle.m_picc;
		mApl = (L0_APL)iscard.m_apl;

		EncodeSpecAuthenticateReq((MFCL_SpecAuthenticate)access,reqPack);
		// The response pack is not inspected; only the transceive status decides the result.
		nRet = mApl.Transceive(handle, TAG_CMD_CODING.MFCL_ACC_AUTHEN, reqPack, respPack);

		//error has happened
		if(nRet!=0)
			return nRet;

		return 0;
	}

	public static int read_block(L0_PICC_HANDLE handle, SpecTagAccess access)
	{
		int nRet;
		L0_PICC iscard;
		L0_APL mApl;
		BufferPack reqPack = new BufferPack(50*1024);
		BufferPack respPack = new BufferPack(50*1024);

		iscard = (L0_PICC)handle.m_picc;
		mApl = (L0_APL)iscard.m_apl;

		MFCL_SpecReadBlock specAct = (MFCL_SpecReadBlock)access;

		EncodeSpecReadBlockReq(specAct,reqPack);

		nRet = mApl.Transceive(handle, TAG_CMD_CODING.MFCL_ACC_READ, reqPack, respPack);

		//error has happened
		if(nRet!=0)
			return nRet;

		//parse
		if(respPack.GetReadtableBuffer().length<16)
			return -12;

		specAct.m_respBlkData.WriteData(respPack.GetReadtableBuffer(), 0, 16);

		return 0;
	}

	/**
	 * Asks for exactly one block at the given address, with an option byte of 0.
	 */
	private static void EncodeSpecReadBlockReq(MFCL_SpecReadBlock one_action, BufferPack reqPack)
	{
		//block addr
		reqPack.WriteData(one_action.m_reqBlkAddr);

		//block number
		reqPack.WriteData((byte)1);

		//opt
		reqPack.WriteData((byte)0);
	}

 	public static int write_block(L0_PICC_HANDLE handle, SpecTagAccess access)
 	{
 		int nRet;
 		L0_PICC iscard;
 		L0_APL mApl;
 		BufferPack reqPack = new BufferPack(50*1024);
 		BufferPack respPack = new BufferPack(50*1024);

 		iscard = (L0_PICC)handle.m_picc;
 		mApl = (L0_APL)iscard.m_apl;

 		// Resolves to the MFCL_SpecWriteBlock overload, which appends the 16 data bytes after the
 		// address, count and option fields.
 		EncodeSpecReadBlockReq((MFCL_SpecWriteBlock)access,reqPack);

 		nRet = mApl.Transceive(handle, TAG_CMD_CODING.MFCL_ACC_WRITE, reqPack, respPack);

 		return nRet;
 	}

	/**
	 * Same header as a read request, followed by the first 16 bytes of m_reqBlkData. The buffer
	 * must hold at least 16 bytes.
	 */
	private static void EncodeSpecReadBlockReq(MFCL_SpecWriteBlock one_action, BufferPack reqPack)
	{
		//block addr
		reqPack.WriteData(one_action.m_reqBlkAddr);

		//block number
		reqPack.WriteData((byte)1);

		//opt
		reqPack.WriteData((byte)0);

		reqPack.WriteData(one_action.m_reqBlkData.GetBuffer(),0,16);

	}

	public static int format_value_block(L0_PICC_HANDLE handle, SpecTagAccess access)
	{
		int nRet;
		L0_PICC iscard;
		L0_APL mApl;
		BufferPack reqPack = new BufferPack(50*1024);
		BufferPack respPack = new BufferPack(50*1024);

		iscard = (L0_PICC)handle.m_picc;
		mApl = (L0_APL)iscard.m_apl;

		// Formatting a value block is sent as an ordinary block write, using the 16 bytes
		// generated by create_value_block.
		EncodeSpecFormatValueBlockReq((MFCL_SpecFormatValueBlock)access,reqPack);

		nRet = mApl.Transceive(handle, TAG_CMD_CODING.MFCL_ACC_WRITE, reqPack, respPack);

		return nRet;
	}



	private static void EncodeSpecFormatValueBlockReq(MFCL_SpecFormatValueBlock one_action, BufferPack reqPack)
	{
		byte[] value_buffer = new byte[16];

		// Fills value_buffer with the value-block image for this address and initial value before
		// anything is written to the request.
		MIFARE_CLASSIC.create_value_block(one_action.m_reqBlkAddr,one_action.m_reqInitValue,value_buffer);

		//block addr
		reqPack.WriteData(one_action.m_reqBlkAddr);

		//block number
		reqPack.WriteData((byte)1);

		//opt
		reqPack.WriteData((byte)0);

		reqPack.WriteData(value_buffer,0,16);

	}


	public static int restore_block(L0_PICC_HANDLE handle, SpecTagAccess access)
	{
		int nRet;
		L0_PICC iscard;
		L0_APL mApl;
		BufferPack reqPack = new BufferPack(50*1024);
		BufferPack respPack = new BufferPack(50*1024);

		iscard = (L0_PICC)handle.m_picc;
		mApl = (L0_APL)iscard.m_apl;

		EncodeSpecRestoreReq((MFCL_SpecRestore)access,reqPack);

		nRet = mApl.Transceive(handle, TAG_CMD_CODING.MFCL_ACC_RESTORE, reqPack, respPack);

		return nRet;
	}



	private static void EncodeSpecRestoreReq(MFCL_SpecRestore one_action, BufferPack reqPack)
	{
		// Unlike the read and write headers, the request here is address, the int overload of
		// WriteData for a 0 option value, and then the count byte 1.
		int  opt_value=0;

		//block addr
		reqPack.WriteData(one_action.m_reqBlkAddr);

		reqPack.WriteData(opt_value);

		reqPack.WriteData((byte)1);

	}





	public static int increment_block(L0_PICC_HANDLE handle, SpecTagAccess access)
	{
		int nRet;
		L0_PICC iscard;
		L0_APL mApl;
		BufferPack reqPack = new BufferPack(50*1024);
		BufferPack respPack = new BufferPack(50*1024);

		iscard = (L0_PICC)handle.m_picc;
		mApl = (L0_APL)iscard.m_apl;

		EncodeSpecIncrementReq((MFCL_SpecIncrement)access,reqPack);

		nRet = mApl.Transceive(handle, TAG_CMD_CODING.MFCL_ACC_INCREMENT, reqPack, respPack);

		return nRet;
	}



	private static void EncodeSpecIncrementReq(MFCL_SpecIncrement one_action, BufferPack reqPack)
	{
		//block addr
		reqPack.WriteData(one_action.m_reqBlkAddr);

		// Sends the amount through the int overload of WriteData, with the count byte 1 after it.
		reqPack.WriteData((int)one_action.m_reqVal);

		reqPack.WriteData((byte)1);

	}

	public static int decrement_block(L0_PICC_HANDLE handle, SpecTagAccess access)
	{
		int nRet;
		L0_PICC iscard;
		L0_APL mApl;
		BufferPack reqPack = new BufferPack(50*1024);
		BufferPack respPack = new BufferPack(50*1024);

		iscard = (L0_PICC)handle.m_picc;
		mApl = (L0_APL)iscard.m_apl;

		EncodeSpecDecrementReq((MFCL_SpecDecrement)access,reqPack);

		nRet = mApl.Transceive(handle, TAG_CMD_CODING.MFCL_ACC_DECREMENT, reqPack, respPack);

		return nRet;
	}



	private static void EncodeSpecDecrementReq(MFCL_SpecDecrement one_action, BufferPack reqPack)
	{
		//block addr
		reqPack.WriteData(one_action.m_reqBlkAddr);

		// Same layout as increment; only the command code passed to Transceive differs.
		reqPack.WriteData((int)one_action.m_reqVal);

		reqPack.WriteData((byte)1);

	}

}
