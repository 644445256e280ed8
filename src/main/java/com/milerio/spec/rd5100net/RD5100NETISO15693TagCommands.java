/*
 * Builds ISO 15693 tag commands for a network reader, sends them, and decodes the replies into the
 * access spec objects that callers pass in. Connect stores an address mode and a byte-reversed UID
 * in a new handle. Every later ISO frame copies that mode and UID, so Connect has to run first.
 * TagAccess routes an access code to one of the generic commands or to the EAS commands of another
 * class. The ST25DV_ and ST25DV04K_ methods are called directly and go through the reader's
 * transparent read and write calls instead. Every frame is built in buffers owned by the reader
 * while its sync lock is held, and results come back as int codes: 0 on success, or a negative or
 * reader-supplied code otherwise.
 */
package com.milerio.spec.rd5100net;

import com.milerio.api.GFunction;
import com.milerio.def.RFIDCOM_ICODE_SLI;
import com.milerio.def.RFIDCOM_ISO15693;
import com.milerio.iso15693.tagaccess.SpecGetSysInfor;
import com.milerio.iso15693.tagaccess.SpecLockMultipleBlocks;
import com.milerio.iso15693.tagaccess.SpecReadMultipleBlocks;
import com.milerio.iso15693.tagaccess.SpecWriteAFI;
import com.milerio.iso15693.tagaccess.SpecWriteDSFID;
import com.milerio.iso15693.tagaccess.SpecWriteMultipleBlocks;
import com.milerio.l0.L0_ISO15693_PICC;
import com.milerio.l0.L0_ISO15693_PICC_HANDLE;
import com.milerio.l0.L0_PICC;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.reader.DriverRD5100Net;
import com.milerio.spec.SpecConnPrmsISO15693;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecManageGPO;
import com.milerio.spec.SpecPresentPassword;
import com.milerio.spec.SpecReadConfiguration;
import com.milerio.spec.SpecReadDynamicConfiguration;
import com.milerio.spec.SpecReadSingleBlock;
import com.milerio.spec.SpecTagAccess;
import com.milerio.spec.SpecWriteConfiguration;
import com.milerio.spec.SpecWriteDynamicConfiguration;
import com.milerio.spec.SpecWriteSingleBlock;
import com.milerio.transport.BufferPack;
import com.milerio.utility.TagOperateHandle;

public class RD5100NETISO15693TagCommands 
{
	/**
	 * Compares the access code against each constant in turn and calls the first matching command
	 * with the same handle and spec. The four EAS codes go to RD5100NETTagIcodesliCommands. A code
	 * matching none of the listed constants yields -3 without touching the reader, and none of the
	 * ST25DV methods can be reached from here.
	 */
	public static int TagAccess(L0_PICC_HANDLE handle, SpecTagAccess accessSpec)
	{
		return accessSpec.m_AccessCode == RFIDCOM_ISO15693.CMD_RESET ? CmdReset(handle,accessSpec):
			accessSpec.m_AccessCode == RFIDCOM_ISO15693.CMD_GET_SYSINFO ? CmdGetSysinfo(handle,accessSpec):
			accessSpec.m_AccessCode == RFIDCOM_ISO15693.CMD_READ_MULTI_BLKS ? CmdReadMultiBlks(handle,accessSpec):
			accessSpec.m_AccessCode == RFIDCOM_ISO15693.CMD_WRITE_MULTI_BLKS ? CmdWriteMultiBlksUnlimited(handle,accessSpec):
			accessSpec.m_AccessCode == RFIDCOM_ISO15693.CMD_LOCK_MULTI_BLKS ? CmdLockMultiBlksUnlimited(handle,accessSpec):
			accessSpec.m_AccessCode == RFIDCOM_ISO15693.CMD_WRITE_DSFID ? CmdWriteDSFID(handle,accessSpec):
			accessSpec.m_AccessCode == RFIDCOM_ISO15693.CMD_LOCK_DSFID ? CmdLockDSFID(handle,accessSpec):
			accessSpec.m_AccessCode == RFIDCOM_ISO15693.CMD_WRITE_AFI ? CmdWriteAFI(handle,accessSpec):
			accessSpec.m_AccessCode == RFIDCOM_ISO15693.CMD_LOCK_AFI ? CmdLockAFI(handle,accessSpec):
			
			accessSpec.m_AccessCode == RFIDCOM_ICODE_SLI.CMD_ENABLE_EAS ? RD5100NETTagIcodesliCommands.CmdEnableEAS(handle,accessSpec):
			accessSpec.m_AccessCode == RFIDCOM_ICODE_SLI.CMD_DISABLE_EAS ? RD5100NETTagIcodesliCommands.CmdDisableEAS(handle,accessSpec):
			accessSpec.m_AccessCode == RFIDCOM_ICODE_SLI.CMD_LOCK_EAS ? RD5100NETTagIcodesliCommands.CmdLockEAS(handle,accessSpec):
			accessSpec.m_AccessCode == RFIDCOM_ICODE_SLI.CMD_EAS_CHECK ? RD5100NETTagIcodesliCommands.CmdEASCheck(handle,accessSpec):
			-3;
	}
	
	/**
	 * Wraps a discovered tag in a new ISO 15693 handle bound to m_PICC and gives it to tag. params
	 * must be a SpecConnPrmsISO15693 or the cast throws.
	 */
	public static int Connect(L0_PICC m_PICC, SpecConnectParams params, TagOperateHandle tag)
	{	
		SpecConnPrmsISO15693 params_ISO15693 = (SpecConnPrmsISO15693) params;
		byte[] cvtUID = new byte[8];
		
		// Mode 1 is addressed: the 8-byte UID from the params is copied and its byte order
		// reversed, so the first byte becomes the last, before it goes into any frame. Mode 0
		// leaves all eight bytes zero. Any other mode returns -4 before a handle is created.
		if ( params_ISO15693.m_AddrMode == 1 )
		{
			System.arraycopy(params_ISO15693.m_UID, 0,  cvtUID, 0, 8);
			GFunction.BytesReverse(cvtUID, 8);
		}
		else if ( params_ISO15693.m_AddrMode == 0 )
		{
			// non-addressed mode: the UID stays zeroed
		}			
		else 
		{
			return -4;
		}
		
		L0_ISO15693_PICC_HANDLE mTagHandle = null;
    	mTagHandle = L0_ISO15693_PICC_HANDLE.Create_2();
		// The handle's picc, mode and UID are filled only when Create_2 yields an object.
		if ( mTagHandle != null )
		{
			mTagHandle.m_picc = m_PICC;
			mTagHandle.m_AddressMode = params_ISO15693.m_AddrMode;
			System.arraycopy(cvtUID, 0,  mTagHandle.m_uid, 0, 8);
		}
		tag.setTagHandle(mTagHandle);
		return 0;
	}
	
	/**
	 * Splits a read of any length into requests of up to 8 blocks and appends every returned block
	 * to one local buffer. That buffer is copied into m_respBlocksData only after all requests
	 * succeed. Example: 20 blocks from block 0 become requests for 8, 8 and 4 blocks at addresses
	 * 0, 8 and 16.
	 */
	private static int CmdReadMultiBlks(L0_PICC_HANDLE handle, SpecTagAccess tagAccesssJory)
	{
    	if ( handle == null || tagAccesssJory == null )
    		return -3;
    	
    	SpecReadMultipleBlocks accessSpec =  (SpecReadMultipleBlocks)tagAccesssJory;
    	int reqStartAddr   = accessSpec.m_reqStartAddr;	
    	int reqNumBlkToRead = accessSpec.m_reqNumBlkToRead;
    	boolean reqReadSecSta = accessSpec.m_reqReadSecSta;
    	int[] respNumBlkRead = new int[1];

      	int retval = -3;
    	int numBlkToRead;
    	int sumOfReadNum = 0;
    	int isEnd = 0;
    	BufferPack section = new BufferPack(1024);
    	// read in chunks of at most 8 blocks
    	while ( isEnd == 0 && reqNumBlkToRead > 0 )
    	{
    		numBlkToRead = reqNumBlkToRead > 8 ? 8 : reqNumBlkToRead;
    		respNumBlkRead[0] = 0;
    		// Each chunk's count is reset to 0 first, so a stale value from the previous chunk
    		// cannot be added again.
    		retval = CmdReadMultiBlks(handle, reqReadSecSta, reqStartAddr, numBlkToRead, section, respNumBlkRead);
    		if ( retval == 0 )
    		{
    			reqStartAddr += respNumBlkRead[0];
    			reqNumBlkToRead    -= respNumBlkRead[0];
    			sumOfReadNum         += respNumBlkRead[0];
    			// The loop also stops when the reader returns fewer blocks than asked, for example
    			// at the end of tag memory. A request for 8 that returns 5 sets isEnd to 1, and
    			// m_respNumRead then reports the blocks actually read.
    			isEnd               = (respNumBlkRead[0] < numBlkToRead) ? 1 : 0;    			
    		}
    		else
    			return retval;
    	}
    	
    	// Reached only when every chunk succeeded. A failed chunk returns its code above and
    	// leaves both response fields untouched, even if earlier chunks were read.
    	accessSpec.m_respNumRead = sumOfReadNum;
    	accessSpec.m_respBlocksData.WriteData(section);
    	return 0;
	}
	
	/**
	 * Sends one read-multiple-blocks frame and checks the reply's layout before appending block
	 * data. When respNumRead is given, it receives the count the reader reports. The start address
	 * must lie inside the tag's capacity, or -3 is returned before the lock is taken.
	 */
	private static int CmdReadMultiBlks(L0_PICC_HANDLE handle, boolean reqReadSecSta, int reqStartAddr, int reqNumBlkToRead, BufferPack respBlocksData, int[] respNumRead)
	{
    	DriverRD5100Net reader = (DriverRD5100Net)handle.m_reader;
    	L0_ISO15693_PICC ISO15693_Picc = (L0_ISO15693_PICC)handle.m_picc;
    	L0_ISO15693_PICC_HANDLE ISO15693_Handle = (L0_ISO15693_PICC_HANDLE) handle;
    	if ( reqStartAddr < 0 || reqStartAddr >= ISO15693_Picc.GetBlocksCapacity() )
    		return -3;
    	
    	// Clamps the count so the read ends at the last block: with capacity 28, start 24 and 8
    	// requested, only 4 blocks are asked for.
    	if ( reqStartAddr+reqNumBlkToRead > ISO15693_Picc.GetBlocksCapacity() )
    		reqNumBlkToRead = (int)(ISO15693_Picc.GetBlocksCapacity()-reqStartAddr);

    	reqNumBlkToRead = reqNumBlkToRead > 8 ? 8 : reqNumBlkToRead;
    	
    	// The lock is held from the flushes until the reply has been copied out, because the send
    	// and receive buffers belong to the reader and every command reuses them. Each early
    	// return below unlocks first.
    	reader.m_syncLock.lock();
    	BufferPack pBuf_send = reader.pbSend;
    	BufferPack pBuf_recv = reader.pbRecv;
    	pBuf_send.flush();
    	pBuf_recv.flush();
    	
    	// Frame layout shared by the ISO commands: antenna, hardware id, command byte, address
    	// mode, 8 UID bytes, parameter length, then the parameters.
    	pBuf_send.WriteData( reader.GetCurrentAccessAntenna() );
    	pBuf_send.WriteData( (byte)ISO15693_Picc.GetHardId() );
    	pBuf_send.WriteData( (char)0x06 );	// read multiple blocks
    	pBuf_send.WriteData( ISO15693_Handle.m_AddressMode );
    	pBuf_send.WriteData( ISO15693_Handle.m_uid,    0, 8 );
    	pBuf_send.WriteData( (byte)5 );		// parameter length
    	// The parameters are a flag byte, 1 when security status is wanted and 0 otherwise,
    	// followed by the start address and count, each written through the char overload.
    	pBuf_send.WriteData( (byte)(reqReadSecSta ? 0x01:0x00) );
    	pBuf_send.WriteData((char)reqStartAddr);
    	pBuf_send.WriteData((char)reqNumBlkToRead);
    	
    	int statusCode = reader.TagAccessTransceive(pBuf_send, pBuf_recv);
    	if( statusCode != 0) 
		{
    		reader.m_syncLock.unlock();
    		return statusCode;
		}
    	
    	// Each returned block carries one status byte ahead of its data, so a 4-byte block takes 5
    	// bytes of the reply.
    	int respBlockLen = (int)ISO15693_Picc.GetBlockSize() + 1;
    	// A reply needs at least its 3 header bytes. resp[0] must equal the per-block length, and
    	// resp[1] and resp[2] hold the block count, low byte first.
    	if ( pBuf_recv.readable_length() < 3 )
    	{
    		reader.m_syncLock.unlock();
    		return -12;
    	}
    	else
    	{
    		int len = pBuf_recv.readable_length();
    		byte[] resp = new byte[len];
    		pBuf_recv.ReadData(resp, len);
    		if( resp[0] != (byte)respBlockLen )
    		{
    			reader.m_syncLock.unlock();
    			return -12;
    		}
    		
    		// Adding 256 turns a negative signed byte into its unsigned value, so 0xFF read as -1
    		// becomes 255. The bytes 0x03, 0x00 give a count of 3.
    		int sumOfRead = ((int)resp[1] < 0 ? resp[1]+256 : resp[1]) + ((int)resp[2] < 0 ? resp[2]+256 : resp[2])*256;
    		// The reply must hold every counted block after the header: 3 blocks of 5 bytes need
    		// at least 15 bytes beyond the first 3, or -12 is returned.
    		if ( len - 3 < sumOfRead*respBlockLen )
    		{
    			reader.m_syncLock.unlock();
    			return -12;
    		}
    		else
    		{
    			// Only the data bytes of each block are appended. The copy for block i starts at i
    			// times the per-block length plus 4, which skips the 3 header bytes and the
    			// block's status byte.
    			if ( respNumRead != null )
    				respNumRead[0] = sumOfRead;
    			
    			// each block is preceded by one status byte
    			for( int i = 0; i < sumOfRead; i ++ )
    				respBlocksData.WriteData( resp,  i*respBlockLen + 3 + 1, (int)ISO15693_Picc.GetBlockSize() );
    		}
    	}
    		
    	reader.m_syncLock.unlock();
		return 0;
	}
	

	/**
	 * Requests system information and copies its fields into the spec. A reply shorter than 15
	 * bytes gives -12, and the spec is left unchanged.
	 */
	private static int CmdGetSysinfo(L0_PICC_HANDLE handle, SpecTagAccess acessSpec)
	{		
    	if ( handle == null || acessSpec == null )
    		return -3;
    	DriverRD5100Net reader = (DriverRD5100Net)handle.m_reader;
    	L0_ISO15693_PICC_HANDLE        ISO15693_Handle = (L0_ISO15693_PICC_HANDLE)handle;
    	// The picc is taken through the L0_PICC type here, only to read its hardware id.
    	L0_PICC ISO14443_Picc = (L0_PICC)handle.m_picc;

    	SpecGetSysInfor accessParam = (SpecGetSysInfor)acessSpec;

    	int retVal = -3;	
    	reader.m_syncLock.lock();
    	BufferPack pBuf_send = reader.pbSend;
    	BufferPack pBuf_recv = reader.pbRecv;
    	pBuf_send.flush();
    	pBuf_recv.flush();
    	
    	pBuf_send.WriteData(reader.GetCurrentAccessAntenna());
    	pBuf_send.WriteData((byte)ISO14443_Picc.GetHardId()	);
    	pBuf_send.WriteData((char)0x0C);	// get system information
    	pBuf_send.WriteData(ISO15693_Handle.m_AddressMode);
    	pBuf_send.WriteData(ISO15693_Handle.m_uid,  0, 8  );
    	// No parameters follow, so the parameter length is 0.
    	pBuf_send.WriteData((byte)0x00);
    	
    	int cmdRetval = reader.TagAccessTransceive(pBuf_send, pBuf_recv);
    	if ( cmdRetval == 0 )
    	{
    		if ( pBuf_recv.readable_length() < 15 )
    		{
    			retVal = -12;
    		}
    		else
    		{
    			int infoLen = pBuf_recv.readable_length();
    			byte[] info = new byte[infoLen];
    			pBuf_recv.ReadData(info, infoLen);
    			// Reply bytes 1 to 8 are the UID, reversed back into the order the caller passed
    			// to Connect. Bytes 9 to 11 are stored unchanged as signed values.
    			System.arraycopy(info, 1, 	accessParam.m_respUID, 0, 8);
    		    GFunction.BytesReverse(accessParam.m_respUID, 8);
    		     		
    		    accessParam.m_respDSFID       =     (info[9]);
    		    accessParam.m_respAFI            =     (info[10]);
    		    accessParam.m_respSizeOfBlock =    (info[11]);
    		    // The block count is two bytes, low byte first, so 0x1C, 0x00 gives 28.
    		    accessParam.m_respTotalBlockNum = (((int)info[12] < 0 ? info[12]+256 : info[12])+((int)info[13] <0 ? info[13]+256:info[13])*256);
    			accessParam.m_respICRef       = (info[14]);
    			retVal = 0;
    		}
    	}
    	else
    		retVal = cmdRetval;
    	

    	reader.m_syncLock.unlock();
    	return retVal;	
	}
	
	/**
	 * Writes one block and reports through respNumOfReal how many caller bytes it used. The data
	 * is staged in an 8-byte zeroed array, so positions past reqBlkDataLen are sent as zeros.
	 */
	private static int CmdWriteSingleBlk(L0_PICC_HANDLE handle, int reqBlkAddr, byte[] reqBlkData, int reqBlkDataLen, int[] respNumOfReal)
	{
		DriverRD5100Net reader = (DriverRD5100Net)handle.m_reader;
    	L0_ISO15693_PICC_HANDLE        ISO15693_Handle = (L0_ISO15693_PICC_HANDLE)handle;
    	L0_ISO15693_PICC ISO15693_Picc = (L0_ISO15693_PICC)handle.m_picc;

    	byte[] reqWriteData = new byte[8];
		if ( reqBlkAddr < 0 || reqBlkAddr >= ISO15693_Picc.GetBlocksCapacity() )
			return -3;
		
		// The length used is the smallest of the block size, 8 and reqBlkDataLen. With 4-byte
		// blocks and 3 bytes left it is 3: the fourth byte goes out as zero, and 3 is reported.
		int reqWriteLen = (int)ISO15693_Picc.GetBlockSize() > 8 ? 8 : (int)ISO15693_Picc.GetBlockSize();
		reqWriteLen = (reqWriteLen <= reqBlkDataLen) ? reqWriteLen : reqBlkDataLen;
    	
		System.arraycopy(reqBlkData, 0,	reqWriteData, 0, reqWriteLen);
		
   	    int retVal = -3;	
       	reader.m_syncLock.lock();
       	BufferPack pBuf_send = reader.pbSend;
       	BufferPack pBuf_recv = reader.pbRecv;
       	pBuf_send.flush();
       	pBuf_recv.flush();
       	
       	pBuf_send.WriteData(reader.GetCurrentAccessAntenna());
       	pBuf_send.WriteData((byte)ISO15693_Picc.GetHardId()	);
       	pBuf_send.WriteData((char)0x04);	// write single block
       	pBuf_send.WriteData(ISO15693_Handle.m_AddressMode);
       	pBuf_send.WriteData(ISO15693_Handle.m_uid,  0, 8  );
       	// The declared parameter length is the block size plus 2, and a full block of data is
       	// always sent, even when fewer caller bytes were used.
       	pBuf_send.WriteData((byte)(ISO15693_Picc.GetBlockSize() + 2));	// parameter length
       	pBuf_send.WriteData((char)reqBlkAddr);
       	pBuf_send.WriteData(reqWriteData, 0, (int)ISO15693_Picc.GetBlockSize());
    	
       	int cmdRetval = reader.TagAccessTransceive(pBuf_send, pBuf_recv);
       	if ( cmdRetval == 0 )
       	{
       		// The count is reported only after the reader accepts the frame; on failure,
       		// respNumOfReal keeps whatever it held.
       		if ( respNumOfReal != null )
       			respNumOfReal[0] = reqWriteLen;
       		retVal = 0;
       	}
       	else
       		retVal = cmdRetval;
       	
       	reader.m_syncLock.unlock();
       	return retVal;
	}
	
	/**
	 * Locks blocks one frame at a time, from m_reqStartBlock upward, and stops at the first
	 * failure, returning that code; blocks locked before it stay locked. A count of 0 or less
	 * sends nothing and returns 0.
	 */
	private static int CmdLockMultiBlksUnlimited(L0_PICC_HANDLE handle, SpecTagAccess accessSpec)
	{
    	if ( handle == null || accessSpec == null )
    		return -3;
    	
    	SpecLockMultipleBlocks params = (SpecLockMultipleBlocks)accessSpec;
    	int reqStartBlock = params.m_reqStartBlock;
    	int reqNumOfBlock  = params.m_reqNumOfBlock;
    	int reqBlkAddr;
    	
    	int retVal = -3;
    	for ( reqBlkAddr = reqStartBlock, retVal = 0; reqNumOfBlock > 0; reqBlkAddr++, reqNumOfBlock -- )
    	{
    		retVal = CmdLockBlock(handle, reqBlkAddr);
    		if ( retVal != 0 )
    			break;
    	}
    	
    	return retVal;    		
	}
	
	/**
	 * Locks one block. An address outside the tag's capacity returns -3 before the reader is
	 * locked.
	 */
	private static int CmdLockBlock(L0_PICC_HANDLE handle, int reqBlkAddr)
	{
   		DriverRD5100Net reader = (DriverRD5100Net)handle.m_reader;
    	L0_ISO15693_PICC_HANDLE        ISO15693_Handle = (L0_ISO15693_PICC_HANDLE)handle;
    	L0_ISO15693_PICC ISO15693_Picc = (L0_ISO15693_PICC)handle.m_picc;
    	
		if ( reqBlkAddr < 0 || reqBlkAddr >= ISO15693_Picc.GetBlocksCapacity() )
			return -3;
    	
    	reader.m_syncLock.lock();
        BufferPack pBuf_send = reader.pbSend;
        BufferPack pBuf_recv = reader.pbRecv;
        pBuf_send.flush();
        pBuf_recv.flush();
        
        pBuf_send.WriteData(reader.GetCurrentAccessAntenna());
        pBuf_send.WriteData((byte)ISO15693_Picc.GetHardId()	);
        pBuf_send.WriteData((char)0x05);	// lock block
        pBuf_send.WriteData(ISO15693_Handle.m_AddressMode);
        pBuf_send.WriteData(ISO15693_Handle.m_uid,  0, 8  );
        pBuf_send.WriteData((byte)2);		// parameter length
        pBuf_send.WriteData((char)reqBlkAddr);
    	
    	int retCode = reader.TagAccessTransceive(pBuf_send, pBuf_recv);
    	// The lock is released before the result is inspected, since nothing is read from the
    	// reply.
    	reader.m_syncLock.unlock();
    	if ( retCode != 0 )
    		return retCode;
    	else
    		return 0;
	}
	
	/**
	 * Writes blocks in address order, each taking its bytes from where the previous one ended,
	 * until the block count or the data runs out. Example with 4-byte blocks, 3 blocks and 10
	 * bytes: the writes take 4, 4 and 2 bytes, and the last block is padded with zeros by
	 * CmdWriteSingleBlk.
	 */
	private static int CmdWriteMultiBlksUnlimited(L0_PICC_HANDLE handle, SpecTagAccess tagAccessSpec)
	{
		if ( handle == null || tagAccessSpec == null )
			return -3;
		
		SpecWriteMultipleBlocks accessSpec = (SpecWriteMultipleBlocks)tagAccessSpec;

		int reqStartBlk				= accessSpec.m_reqStartBlock;	
		int reqNumOfBlk  				= accessSpec.m_reqNumOfBlockToWrite;
		// The whole array returned by GetBuffer is treated as the data, so its length sets how
		// many bytes are written.
		byte[] reqBlkData    				= accessSpec.m_reqBlocksData.GetBuffer(); 
		int reqBlkData_DataLen     = reqBlkData.length;
		
		int reqBlkAddr;
		int reqDataOffset;
		
		int retVal = -3;
		int[] result = new int[1];
		
		for ( reqBlkAddr = reqStartBlk, reqDataOffset = 0, retVal = 0; (reqNumOfBlk > 0) && (reqBlkData_DataLen > 0);  )
		{	
			// Each pass copies the remaining bytes into a fresh array starting at index 0, because
			// CmdWriteSingleBlk always reads from the start of the array it is given.
			byte[] writeData = new byte[reqBlkData_DataLen];
			System.arraycopy(reqBlkData, reqDataOffset, writeData, 0, reqBlkData_DataLen);		
			result[0] = 0;
			retVal = CmdWriteSingleBlk(handle, reqBlkAddr, writeData, reqBlkData_DataLen, result);
			if ( retVal == 0 )
			{
				reqBlkAddr++;
				// The offset advances by the count CmdWriteSingleBlk reports rather than by the
				// block size. That count is smaller when the data runs short or the block size
				// exceeds 8.
				reqDataOffset += result[0];
				reqNumOfBlk--;
				reqBlkData_DataLen -= result[0];
			}
			else
				return retVal;
		}

    	return retVal;    		
	}
	
    /**
     * Writes the spec's AFI byte in one frame with a one-byte parameter.
     */
    private static int CmdWriteAFI(L0_PICC_HANDLE handle, SpecTagAccess accessSpec)
    {
    	if ( handle == null ||  accessSpec == null )
    		return -3;
    	DriverRD5100Net reader = (DriverRD5100Net)handle.m_reader;
    	L0_ISO15693_PICC_HANDLE ISO15693_Handle = (L0_ISO15693_PICC_HANDLE)handle;
    	L0_ISO15693_PICC 		ISO15693_Picc   = (L0_ISO15693_PICC)handle.m_picc;
    	
    	SpecWriteAFI params = (SpecWriteAFI)accessSpec;
    	reader.m_syncLock.lock();
        BufferPack pBuf_send = reader.pbSend;
        BufferPack pBuf_recv = reader.pbRecv;
        pBuf_send.flush();
        pBuf_recv.flush();
        
        pBuf_send.WriteData(reader.GetCurrentAccessAntenna());
        pBuf_send.WriteData((byte)ISO15693_Picc.GetHardId()	);
        pBuf_send.WriteData((char)0x08);	// write AFI
        pBuf_send.WriteData(ISO15693_Handle.m_AddressMode);
        pBuf_send.WriteData(ISO15693_Handle.m_uid,  0, 8  );
        pBuf_send.WriteData((byte)1);		// parameter length
        pBuf_send.WriteData(params.m_AFI);
        
    	int retCode = reader.TagAccessTransceive(pBuf_send, pBuf_recv);
    	reader.m_syncLock.unlock();
    	if ( retCode != 0 )
    		return retCode;
    	else
    		return 0;
    }

    /**
     * Writes the spec's DSFID byte in one frame with a one-byte parameter.
     */
    private static int CmdWriteDSFID(L0_PICC_HANDLE handle, SpecTagAccess accessSpec)
    {   	
    	if ( handle == null || accessSpec == null )
    		return -3;
    	DriverRD5100Net reader = (DriverRD5100Net)handle.m_reader;
    	L0_ISO15693_PICC_HANDLE ISO15693_Handle = (L0_ISO15693_PICC_HANDLE)handle;
    	L0_ISO15693_PICC 		ISO15693_Picc   = (L0_ISO15693_PICC)handle.m_picc;
    	
    	SpecWriteDSFID params = (SpecWriteDSFID)accessSpec;
    	
    	reader.m_syncLock.lock();
        BufferPack pBuf_send = reader.pbSend;
        BufferPack pBuf_recv = reader.pbRecv;
        pBuf_send.flush();
        pBuf_recv.flush();
        
        pBuf_send.WriteData(reader.GetCurrentAccessAntenna());
        pBuf_send.WriteData((byte)ISO15693_Picc.GetHardId()	);
        pBuf_send.WriteData((char)0x0A);	// write DSFID
        pBuf_send.WriteData(ISO15693_Handle.m_AddressMode);
        pBuf_send.WriteData(ISO15693_Handle.m_uid,  0, 8  );
        pBuf_send.WriteData((byte)1);		// parameter length
        pBuf_send.WriteData(params.m_DSFID);
        
    	int retCode = reader.TagAccessTransceive(pBuf_send, pBuf_recv);
    	reader.m_syncLock.unlock();
    	if ( retCode != 0 )
    		return retCode;
    	else
    		return 0;
    }

    /**
     * Locks the AFI; the frame carries no parameters.
     */
    private static int CmdLockAFI(L0_PICC_HANDLE handle, SpecTagAccess accessSpec)
    {
    	if ( handle == null || accessSpec == null )
    		return -3;
    	DriverRD5100Net reader = (DriverRD5100Net)handle.m_reader;
    	L0_ISO15693_PICC_HANDLE ISO15693_Handle = (L0_ISO15693_PICC_HANDLE)handle;
    	L0_ISO15693_PICC 		ISO15693_Picc   = (L0_ISO15693_PICC)handle.m_picc;
    	
    	reader.m_syncLock.lock();
        BufferPack pBuf_send = reader.pbSend;
        BufferPack pBuf_recv = reader.pbRecv;
        pBuf_send.flush();
        pBuf_recv.flush();
        
        pBuf_send.WriteData(reader.GetCurrentAccessAntenna());
        pBuf_send.WriteData((byte)ISO15693_Picc.GetHardId()	);
        pBuf_send.WriteData((char)0x09);	// lock AFI
        pBuf_send.WriteData(ISO15693_Handle.m_AddressMode);
        pBuf_send.WriteData(ISO15693_Handle.m_uid,  0, 8  );
        pBuf_send.WriteData((byte)0);		// parameter length
        
    	int retCode = reader.TagAccessTransceive(pBuf_send, pBuf_recv);
    	reader.m_syncLock.unlock();
    	if ( retCode != 0 )
    		return retCode;
    	else
    		return 0;
    }
	
    /**
     * Sends reset to ready. It writes 0 in the address-mode position whatever mode the handle
     * holds, while still sending the stored UID.
     */
    public static int CmdReset(L0_PICC_HANDLE handle,SpecTagAccess accessSpec)
    {
    	if ( handle == null || accessSpec == null )
    		return -3;
    	DriverRD5100Net reader = (DriverRD5100Net)handle.m_reader;
    	L0_ISO15693_PICC_HANDLE ISO15693_Handle = (L0_ISO15693_PICC_HANDLE)handle;
    	L0_ISO15693_PICC 		ISO15693_Picc   = (L0_ISO15693_PICC)handle.m_picc;
	
    	reader.m_syncLock.lock();
        BufferPack pBuf_send = reader.pbSend;
        BufferPack pBuf_recv = reader.pbRecv;
        pBuf_send.flush();
        pBuf_recv.flush();
        
        pBuf_send.WriteData(reader.GetCurrentAccessAntenna());
        pBuf_send.WriteData((byte)ISO15693_Picc.GetHardId()	);
        pBuf_send.WriteData((char)0x01);	// reset to ready
        pBuf_send.WriteData((byte)0);
        pBuf_send.WriteData(ISO15693_Handle.m_uid,  0, 8  );
        pBuf_send.WriteData((byte)0);		// parameter length
        
    	int retCode = reader.TagAccessTransceive(pBuf_send, pBuf_recv);
    	reader.m_syncLock.unlock();
    	if ( retCode != 0 )
    		return retCode;
    	else
    		return 0;
    }
	
    /**
     * Locks the DSFID; the frame carries no parameters.
     */
    private static int CmdLockDSFID(L0_PICC_HANDLE handle, SpecTagAccess accessSpec)
    {
    	if ( handle == null || accessSpec == null )
    		return -3;
    	DriverRD5100Net reader = (DriverRD5100Net)handle.m_reader;
    	L0_ISO15693_PICC_HANDLE ISO15693_Handle = (L0_ISO15693_PICC_HANDLE)handle;
    	L0_ISO15693_PICC 		ISO15693_Picc   = (L0_ISO15693_PICC)handle.m_picc;
    	
    	reader.m_syncLock.lock();
        BufferPack pBuf_send = reader.pbSend;
        BufferPack pBuf_recv = reader.pbRecv;
        pBuf_send.flush();
        pBuf_recv.flush();
        
        pBuf_send.WriteData(reader.GetCurrentAccessAntenna());
        pBuf_send.WriteData((byte)ISO15693_Picc.GetHardId()	);
        pBuf_send.WriteData((char)0x0B);	// lock DSFID
        pBuf_send.WriteData(ISO15693_Handle.m_AddressMode);
        pBuf_send.WriteData(ISO15693_Handle.m_uid,  0, 8  );
        pBuf_send.WriteData((byte)0);		// parameter length
        
    	int retCode = reader.TagAccessTransceive(pBuf_send, pBuf_recv);
    	reader.m_syncLock.unlock();
    	if ( retCode != 0 )
    		return retCode;
    	else
    		return 0;
    }
	
	/**
	 * Reads one block through the reader's transparent path. The frame is a flag byte from
	 * FormatProtocolFlag, the command byte, the UID only in addressed mode, then the block
	 * address. The handle's picc must be an AN_5100NET_PICC_ST25DV04K_JF, because its m_apl builds
	 * the flag.
	 */
	public static int ST25DV_ReadSingleBlks(L0_PICC_HANDLE handle, SpecTagAccess tagAccesssJory)
	{
		SpecReadSingleBlock accessSpec = (SpecReadSingleBlock)tagAccesssJory;
		L0_ISO15693_PICC_HANDLE ISO15693_Handle = (L0_ISO15693_PICC_HANDLE)handle;
		RD5100NET_APL_ISO15693 m_APL = (RD5100NET_APL_ISO15693)((AN_5100NET_PICC_ST25DV04K_JF) ISO15693_Handle.m_picc).m_apl;
		DriverRD5100Net reader = (DriverRD5100Net)handle.m_reader;
		
		int retVal = -3;
    	BufferPack pb_snd_remain = reader.pbSnd;
    	BufferPack pb_recv_remain = reader.pbRecv;

    	reader.m_syncLock.lock();
    	pb_snd_remain.flush();
    	pb_recv_remain.flush();
    	
    	pb_snd_remain.WriteData(m_APL.FormatProtocolFlag(true, true, ISO15693_Handle.m_AddressMode, false, accessSpec.m_reqReadSecSta));
    	pb_snd_remain.WriteData((byte)0x30);
    	if ( ISO15693_Handle.m_AddressMode == 1 )
    		pb_snd_remain.WriteData(ISO15693_Handle.m_uid, 0, 8);
    	pb_snd_remain.WriteData((char)accessSpec.m_reqStartAddr);
		retVal = reader.TransparentRead((byte)0, pb_snd_remain, pb_recv_remain, (char)20);
    	
    	if ( retVal == 0 )
    	{
    		// Only a zero result from CheckTransparentReadResult lets the bytes left in the
    		// receive buffer be appended, unparsed, to m_respBlocksData. If none are left, -11 is
    		// returned.
    		int resultCode = reader.CheckTransparentReadResult(pb_recv_remain, 0);
    		if ( resultCode == 0 )
    		{	
    			if ( pb_recv_remain.readable_length() > 0 )
				{
    				accessSpec.m_respBlocksData.WriteData(pb_recv_remain.GetReadtableBuffer(), 0, pb_recv_remain.readable_length());
    				retVal = 0;
				}
    			else
    				retVal = -11;
    		}
    		else
    			retVal = resultCode;
    	}
    	reader.m_syncLock.unlock();
    	
    	return retVal;
	}
	
	/**
	 * Writes one block from the first 4 readable bytes of m_reqBlocksData. Fewer than 4 bytes
	 * returns -3 after releasing the lock, and any bytes past the fourth are ignored.
	 */
	public static int STDV25_WriteSingleBlks(L0_PICC_HANDLE handle, SpecTagAccess tagAccesssJory)
	{
		SpecWriteSingleBlock accessSpec = (SpecWriteSingleBlock)tagAccesssJory;
		L0_ISO15693_PICC_HANDLE ISO15693_Handle = (L0_ISO15693_PICC_HANDLE)handle;
		RD5100NET_APL_ISO15693 m_APL = (RD5100NET_APL_ISO15693)((AN_5100NET_PICC_ST25DV04K_JF) ISO15693_Handle.m_picc).m_apl;
		DriverRD5100Net reader = (DriverRD5100Net)handle.m_reader;
		
		int retVal = -3;
		
    	reader.m_syncLock.lock();
    	BufferPack pb_snd = reader.pbSnd;
    	BufferPack pb_recv = reader.pbRecv;
    	pb_snd.flush();
    	pb_recv.flush();
    	
    	int sendLen = accessSpec.m_reqBlocksData.readable_length();
    	if ( sendLen < 4 )
    	{
    		reader.m_syncLock.unlock();
    		return -3;
    	}
    	
    	pb_snd.WriteData(m_APL.FormatProtocolFlag(true, true, ISO15693_Handle.m_AddressMode, false, false));
    	pb_snd.WriteData((byte)0x31);
    	if ( ISO15693_Handle.m_AddressMode == 1 )
    		pb_snd.WriteData(ISO15693_Handle.m_uid, 0, 8);
    	// m_reqStartBlock is narrowed through int to char before it is written as the address.
    	pb_snd.WriteData((char)(int)accessSpec.m_reqStartBlock);
    	pb_snd.WriteData(accessSpec.m_reqBlocksData.GetReadtableBuffer(), 0, 4);
    	retVal = reader.TransparentWrite((byte)0, pb_snd, 50);
    	
    	reader.m_syncLock.unlock();

    	return (retVal == 0) ? 0:retVal;

	}
	
	/**
	 * Reads a run of blocks in one transparent frame. The count is sent as one less than
	 * requested, following ISO 15693, so a request for 4 blocks goes out as 3.
	 */
	public static int ST25DV_ReadMultiBlks(L0_PICC_HANDLE handle, SpecTagAccess tagAccesssJory)
	{
		SpecReadMultipleBlocks accessSpec = (SpecReadMultipleBlocks)tagAccesssJory;
		L0_ISO15693_PICC_HANDLE ISO15693_Handle = (L0_ISO15693_PICC_HANDLE)handle;
		RD5100NET_APL_ISO15693 m_APL = (RD5100NET_APL_ISO15693)((AN_5100NET_PICC_ST25DV04K_JF) ISO15693_Handle.m_picc).m_apl;
		DriverRD5100Net reader = (DriverRD5100Net)handle.m_reader;
		
		int retVal = -3;
		
    	reader.m_syncLock.lock();
    	BufferPack pb_snd = reader.pbSnd;
    	BufferPack pb_recv = reader.pbRecv;
    	pb_snd.flush();
    	pb_recv.flush();

    	byte flag = m_APL.FormatProtocolFlag(true, true, ISO15693_Handle.m_AddressMode, false, accessSpec.m_reqReadSecSta);
    	// a block with security status takes one extra byte
    	int bocksecLen = accessSpec.m_reqReadSecSta == true ? 5:4;
    	
    	pb_snd.WriteData(flag);
    	pb_snd.WriteData((byte)0x33);
    	if ( ISO15693_Handle.m_AddressMode == 1 )
    		pb_snd.WriteData(ISO15693_Handle.m_uid, 0, 8);
    	pb_snd.WriteData((char)accessSpec.m_reqStartAddr);
    	pb_snd.WriteData((char)(accessSpec.m_reqNumBlkToRead-1));
    	// The last argument grows with the count: 4 blocks give 4*10+10 = 50.
    	retVal = reader.TransparentRead((byte)0,pb_snd, pb_recv, (char)(accessSpec.m_reqNumBlkToRead*10+10));

    	if ( retVal == 0 )
    	{
    		int resultCode = reader.CheckTransparentReadResult(pb_recv, 0);
    		if ( resultCode == 0 )
    		{
    			// The block count is the readable length divided by the per-block size, and only
    			// whole blocks are copied. For example, 22 bytes with security status give 4
    			// blocks, 20 bytes are copied and the last 2 are dropped. Status bytes stay in the
    			// copied data as read.
    			accessSpec.m_respNumRead = pb_recv.readable_length()/bocksecLen;
    			accessSpec.m_respBlocksData.WriteData(pb_recv.GetReadtableBuffer(), 0, accessSpec.m_respNumRead*bocksecLen);
    			retVal = 0;
    		}
    		else
    			retVal = resultCode;
    	}
    	reader.m_syncLock.unlock();
    	
    	return retVal;

	}
	/**
	 * Splits a multi-block write into calls to STDV25_WriteSingleBlks, building a new single-block
	 * spec for each block. A failure returns its code at once, and blocks written before it stay
	 * written.
	 */
	public static int ST25DV_WriteMultipleBlks(L0_PICC_HANDLE handle, SpecTagAccess tagAccesssJory)
	{
		if ( handle == null || tagAccesssJory == null )
			return -3;
		SpecWriteMultipleBlocks accessSpec = (SpecWriteMultipleBlocks)tagAccesssJory;
		L0_ISO15693_PICC_HANDLE ISO15693_Handle = (L0_ISO15693_PICC_HANDLE)handle;
		RD5100NET_APL_ISO15693 m_APL = (RD5100NET_APL_ISO15693)((AN_5100NET_PICC_ST25DV04K_JF) ISO15693_Handle.m_picc).m_apl;
		DriverRD5100Net reader = (DriverRD5100Net)handle.m_reader;
		
		
		SpecWriteSingleBlock WriteSingleBlock = null;
		BufferPack pb_snd = reader.pbSnd;
		BufferPack pb_recv = reader.pbRecv;

		long reqStartAddr         = accessSpec.m_reqStartBlock;
		long reqNumOfBlocksToWrite = accessSpec.m_reqNumOfBlockToWrite;
		byte[] reqData = accessSpec.m_reqBlocksData.GetReadtableBuffer();
		int reqDataPos = 0;
		int reqDataLen = accessSpec.m_reqBlocksData.readable_length();
		int retCode = -3;

		/*
		 * Each block is written separately with 4 bytes of data; a shorter last block is passed
		 * as it is, and the single-block write refuses it.
		 */
    	while ( reqNumOfBlocksToWrite > 0 && reqDataLen > 0 )
    	{
    		WriteSingleBlock = SpecWriteSingleBlock.Create_2();
    		WriteSingleBlock.m_reqStartBlock = reqStartAddr;
    		// Example with 10 bytes for 3 blocks: the first two blocks get 4 bytes each, then the
    		// 2-byte remainder makes the single-block call return -3.
    		WriteSingleBlock.m_reqBlocksData.WriteData(reqData, reqDataPos, Math.min(4, reqDataLen));
    		
    		retCode = STDV25_WriteSingleBlks(handle,WriteSingleBlock);
    		if ( retCode != 0 )
    			return retCode;
    		
    		reqStartAddr++;
    		reqNumOfBlocksToWrite --;
    		// Position and remaining length move by 4 each pass, matching the fixed block size of
    		// the single-block write.
    		reqDataPos += 4;
    		reqDataLen -= 4;
    	}

    	return 0;
	}
	
	/**
	 * Locks blocks one per frame through ST25DV_LockBlocks and returns the code of the first
	 * failure. Start and count are narrowed to char, so the count loop runs on an unsigned 16-bit
	 * value.
	 */
	public static int ST25DV_LockMutiBlks(L0_PICC_HANDLE handle, SpecTagAccess tagAccesssJory)
	{
		SpecLockMultipleBlocks accessSpec = (SpecLockMultipleBlocks)tagAccesssJory;
		if ( handle == null || tagAccesssJory == null )
			return -3;
		
		char reqStartBlock = (char)accessSpec.m_reqStartBlock;
		char reqNumOfBlock  = (char)accessSpec.m_reqNumOfBlock;
		
		char reqBlkAddr;
  		int retVal = -3;
  		
  		for ( reqBlkAddr = reqStartBlock; reqNumOfBlock > 0; reqBlkAddr++, reqNumOfBlock -- )
  		{
  			retVal = ST25DV_LockBlocks(handle, reqBlkAddr);
  			if ( retVal != 0 )
  				return retVal;
  		}
  			
  		return 0;
	}

	private static int ST25DV_LockBlocks(L0_PICC_HANDLE handle,char reqBlkAddr)
	{
		L0_ISO15693_PICC_HANDLE ISO15693_Handle = (L0_ISO15693_PICC_HANDLE)handle;
		RD5100NET_APL_ISO15693 m_APL = (RD5100NET_APL_ISO15693)((AN_5100NET_PICC_ST25DV04K_JF) ISO15693_Handle.m_picc).m_apl;
		DriverRD5100Net reader = (DriverRD5100Net)handle.m_reader;
		
		reader.m_syncLock.lock();
    	BufferPack pb_snd = reader.pbSnd;
    	BufferPack pb_recv = reader.pbRecv;
    	pb_snd.flush();
    	pb_recv.flush();
    	pb_snd.WriteData(m_APL.FormatProtocolFlag(true, true, ISO15693_Handle.m_AddressMode, false, false));
    	pb_snd.WriteData((byte)0x32);
    	if ( ISO15693_Handle.m_AddressMode == 1 )
    		pb_snd.WriteData(ISO15693_Handle.m_uid, 0, 8);
    	// The block address goes out through the char overload of WriteData.
    	pb_snd.WriteData(reqBlkAddr);
    	int retVal = reader.TransparentWrite((byte)0, pb_snd, 25);
    	
    	reader.m_syncLock.unlock();
    	if ( retVal != 0)
    		return retVal;
    	else
    		return 0;

	}
	
	/**
	 * Reads one configuration register. The frame carries the flag, the command byte, a 0x02 byte,
	 * the UID in addressed mode, and the register pointer from the spec. The first reply byte
	 * becomes RegisterValue, and an empty reply gives -11.
	 */
	public static int ST25DV04K_ReadConfiguration(L0_PICC_HANDLE handle, SpecTagAccess accessParam)
	{
		SpecReadConfiguration accessSpec = (SpecReadConfiguration) accessParam;
		L0_ISO15693_PICC_HANDLE ISO15693_Handle = (L0_ISO15693_PICC_HANDLE)handle;
		RD5100NET_APL_ISO15693 m_APL = (RD5100NET_APL_ISO15693)((AN_5100NET_PICC_ST25DV04K_JF) ISO15693_Handle.m_picc).m_apl;
		DriverRD5100Net reader = (DriverRD5100Net)handle.m_reader;
		
		reader.m_syncLock.lock();
    	BufferPack pb_snd = reader.pbSnd;
    	BufferPack pb_recv = reader.pbRecv;
    	pb_snd.flush();
    	pb_recv.flush();

    	pb_snd.WriteData(m_APL.FormatProtocolFlag(true, true, ISO15693_Handle.m_AddressMode, false, false));
    	pb_snd.WriteData((byte)0xA0);
    	pb_snd.WriteData((byte)0x02);
    	if ( ISO15693_Handle.m_AddressMode == 1 )
    		pb_snd.WriteData(ISO15693_Handle.m_uid, 0, 8);
    	pb_snd.WriteData(accessSpec.Pointer);
    	
    	int retVal = reader.TransparentRead((byte)0, pb_snd, pb_recv, (char)20);

    	if ( retVal == 0 )
    	{
    		int resultCode = reader.CheckTransparentReadResult(pb_recv, 0);
    		if ( resultCode == 0 )
    		{
    			if ( pb_recv.readable_length() >= 1 )
    			{
    				accessSpec.RegisterValue = pb_recv.ReadData();
    				retVal = 0;
    			}
    			else
    				retVal = -11;
    		}
    		else
    			retVal = resultCode;
    	}
    	reader.m_syncLock.unlock();
    	
    	return retVal;

	}
	/**
	 * Writes RegisterValue into the register at Pointer, using the same header as the read. It
	 * goes through TransparentWrite, so no reply data is read back.
	 */
	public static int ST25DV04K_WriteConfiguration(L0_PICC_HANDLE handle, SpecTagAccess accessParam)
	{
		SpecWriteConfiguration accessSpec = (SpecWriteConfiguration) accessParam;
		L0_ISO15693_PICC_HANDLE ISO15693_Handle = (L0_ISO15693_PICC_HANDLE)handle;
		RD5100NET_APL_ISO15693 m_APL = (RD5100NET_APL_ISO15693)((AN_5100NET_PICC_ST25DV04K_JF) ISO15693_Handle.m_picc).m_apl;
		DriverRD5100Net reader = (DriverRD5100Net)handle.m_reader;
		
		reader.m_syncLock.lock();
    	BufferPack pb_snd = reader.pbSnd;
    	BufferPack pb_recv = reader.pbRecv;
    	pb_snd.flush();
    	pb_recv.flush();

    	pb_snd.WriteData(m_APL.FormatProtocolFlag(true, true, ISO15693_Handle.m_AddressMode, false, false));
    	pb_snd.WriteData((byte)0xA1);
    	pb_snd.WriteData((byte)0x02);
    	if ( ISO15693_Handle.m_AddressMode == 1 )
    		pb_snd.WriteData(ISO15693_Handle.m_uid, 0, 8);
    	pb_snd.WriteData(accessSpec.Pointer);
    	pb_snd.WriteData(accessSpec.RegisterValue);
    	int retVal = reader.TransparentWrite((byte)0, pb_snd, 25);

    	reader.m_syncLock.unlock();
    	
    	return ( retVal == 0 ) ? 0 : retVal;
		
	}

	/**
	 * Uses the same frame shape with command byte 0xAE, writing Data to the register at Pointer.
	 */
	public static int ST25DV04K_WriteDynamicConfiguration(L0_PICC_HANDLE handle, SpecTagAccess accessParam)
	{
		SpecWriteDynamicConfiguration accessSpec = (SpecWriteDynamicConfiguration) accessParam;
		L0_ISO15693_PICC_HANDLE ISO15693_Handle = (L0_ISO15693_PICC_HANDLE)handle;
		RD5100NET_APL_ISO15693 m_APL = (RD5100NET_APL_ISO15693)((AN_5100NET_PICC_ST25DV04K_JF) ISO15693_Handle.m_picc).m_apl;
		DriverRD5100Net reader = (DriverRD5100Net)handle.m_reader;
		
		reader.m_syncLock.lock();
    	BufferPack pb_snd = reader.pbSnd;
    	BufferPack pb_recv = reader.pbRecv;
    	pb_snd.flush();
    	pb_recv.flush();

    	pb_snd.WriteData(m_APL.FormatProtocolFlag(true, true, ISO15693_Handle.m_AddressMode, false, false));
    	pb_snd.WriteData((byte)0xAE);
    	pb_snd.WriteData((byte)0x02);
    	if ( ISO15693_Handle.m_AddressMode == 1 )
    		pb_snd.WriteData(ISO15693_Handle.m_uid, 0, 8);
    	pb_snd.WriteData(accessSpec.Pointer);
    	pb_snd.WriteData(accessSpec.Data);
    	int retVal = reader.TransparentWrite((byte)0, pb_snd, 25);

    	reader.m_syncLock.unlock();
    	
    	return ( retVal == 0 ) ? 0 : retVal;
		
	}
	
	/**
	 * Presents a password: the index byte and then 8 bytes from pwb follow the header, so pwb must
	 * hold at least 8 bytes.
	 */
	public static int ST25DV04K_PresentPassword(L0_PICC_HANDLE handle, SpecTagAccess accessParam)
	{
		SpecPresentPassword accessSpec = (SpecPresentPassword) accessParam;
		L0_ISO15693_PICC_HANDLE ISO15693_Handle = (L0_ISO15693_PICC_HANDLE)handle;
		RD5100NET_APL_ISO15693 m_APL = (RD5100NET_APL_ISO15693)((AN_5100NET_PICC_ST25DV04K_JF) ISO15693_Handle.m_picc).m_apl;
		DriverRD5100Net reader = (DriverRD5100Net)handle.m_reader;
		
		reader.m_syncLock.lock();
    	BufferPack pb_snd = reader.pbSnd;
    	BufferPack pb_recv = reader.pbRecv;
    	pb_snd.flush();
    	pb_recv.flush();

    	pb_snd.WriteData(m_APL.FormatProtocolFlag(true, true, ISO15693_Handle.m_AddressMode, false, false));
    	pb_snd.WriteData((byte)0xB3);
    	pb_snd.WriteData((byte)0x02);
    	if ( ISO15693_Handle.m_AddressMode == 1 )
    		pb_snd.WriteData(ISO15693_Handle.m_uid, 0, 8);
    	pb_snd.WriteData(accessSpec.mPasswordIdx);
    	pb_snd.WriteData(accessSpec.pwb,0,8);
    	int retVal = reader.TransparentWrite((byte)0, pb_snd, 50);

    	reader.m_syncLock.unlock();
    	
    	return ( retVal == 0 ) ? 0 : retVal;
		
	}
	/**
	 * Reads one register at Pointer into Data, with the same result checks as
	 * ST25DV04K_ReadConfiguration, returning -11 when no byte comes back.
	 */
	public static int ST25DV04K_ReadDynamicConfiguration(L0_PICC_HANDLE handle, SpecTagAccess accessParam)
	{
		SpecReadDynamicConfiguration accessSpec = (SpecReadDynamicConfiguration) accessParam;
		L0_ISO15693_PICC_HANDLE ISO15693_Handle = (L0_ISO15693_PICC_HANDLE)handle;
		RD5100NET_APL_ISO15693 m_APL = (RD5100NET_APL_ISO15693)((AN_5100NET_PICC_ST25DV04K_JF) ISO15693_Handle.m_picc).m_apl;
		DriverRD5100Net reader = (DriverRD5100Net)handle.m_reader;
		
		reader.m_syncLock.lock();
    	BufferPack pb_snd = reader.pbSnd;
    	BufferPack pb_recv = reader.pbRecv;
    	pb_snd.flush();
    	pb_recv.flush();

    	pb_snd.WriteData(m_APL.FormatProtocolFlag(true, true, ISO15693_Handle.m_AddressMode, false, false));
    	pb_snd.WriteData((byte)0xAD);
    	pb_snd.WriteData((byte)0x02);
    	if ( ISO15693_Handle.m_AddressMode == 1 )
    		pb_snd.WriteData(ISO15693_Handle.m_uid, 0, 8);
    	pb_snd.WriteData(accessSpec.Pointer);

    	
    	int retVal = reader.TransparentRead((byte)0, pb_snd, pb_recv, (char)20);
    	if ( retVal == 0 )
    	{
    		int resultCode = reader.CheckTransparentReadResult(pb_recv, 0);
    		if ( resultCode == 0 )
    		{
    			if ( pb_recv.readable_length() >= 1 )
    			{
    				accessSpec.Data = pb_recv.ReadData();
    				retVal = 0;
    			}
    			else
    				retVal = -11;
    		}
    		else
    			retVal = resultCode;
    	}
    	reader.m_syncLock.unlock();
    	
    	return retVal;
		
	}
	
	/**
	 * Sends the spec's gpo value as the only parameter after the header.
	 */
	public static int ST25DV04K_ManageGPO(L0_PICC_HANDLE handle, SpecTagAccess accessParam)
	{	
		
		SpecManageGPO accessSpec = (SpecManageGPO) accessParam;
		L0_ISO15693_PICC_HANDLE ISO15693_Handle = (L0_ISO15693_PICC_HANDLE)handle;
		RD5100NET_APL_ISO15693 m_APL = (RD5100NET_APL_ISO15693)((AN_5100NET_PICC_ST25DV04K_JF) ISO15693_Handle.m_picc).m_apl;
		DriverRD5100Net reader = (DriverRD5100Net)handle.m_reader;
		
		reader.m_syncLock.lock();
    	BufferPack pb_snd = reader.pbSnd;
    	BufferPack pb_recv = reader.pbRecv;
    	pb_snd.flush();
    	pb_recv.flush();

    	
    	pb_snd.WriteData(m_APL.FormatProtocolFlag(true, true, ISO15693_Handle.m_AddressMode, false, false));
    	pb_snd.WriteData((byte)0xA9);
    	pb_snd.WriteData((byte)0x02);
    	if ( ISO15693_Handle.m_AddressMode == 1 )
    		pb_snd.WriteData(ISO15693_Handle.m_uid, 0, 8);
    	pb_snd.WriteData(accessSpec.gpo);
    	int retVal = reader.TransparentWrite((byte)0, pb_snd, 25);

    	reader.m_syncLock.unlock();
    	
        return ( retVal == 0 ) ? 0 : retVal;
		
	}
	
	/**
	 * Sends no frame, leaves the handle as it is and always returns 0.
	 */
	public static int Disconnect(L0_PICC_HANDLE handle)
	{ 
		return 0;
	}
}
