/*
 * Carries out ISO 15693 tag operations for an M201 reader. TagAccess picks a private routine from
 * the access code. Each such routine builds one reader command, runs it through
 * DriverM201.transceive and parses the reply into the request object. Each routine that calls
 * transceive shares the reader's pbSnd and pbRecv buffers, so it takes m_syncLock, flushes both
 * buffers and unlocks on every return path. The "Unlimited" loops split large block reads, writes
 * and locks into chunks and move the start block forward after each chunk. The public ST25DV and
 * STDV25 methods build raw ISO 15693 frames with the card's FormatProtocolFlag and send them
 * through TransparentRead or TransparentWrite, without taking m_syncLock here. Results are int
 * codes: 0 on success, a non-zero transceive result passed through unchanged, or -3, -11 or -12
 * for a rejected request, an empty read or a short or unexpected reply.
 */
package com.milerio.spec.m201;

import com.milerio.api.GFunction;
import com.milerio.def.Proandeav2_command;
import com.milerio.def.RFIDCOM_ICODE_SLI;
import com.milerio.def.RFIDCOM_ISO15693;
import com.milerio.iso15693.tagaccess.SpecEASCheck;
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
import com.milerio.reader.DriverM201;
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
import com.milerio.transport.NdkSupport;

public class AN_M201_ISO15693PICCAccess
{
	/**
	 * Routes a request by its m_AccessCode, and each branch returns its handler's result directly.
	 * A code that matches none of the RFIDCOM_ISO15693 or RFIDCOM_ICODE_SLI constants listed
	 * returns -3 without touching the reader. pSpecAccess must be the Spec subclass that the
	 * chosen handler casts to, or the cast throws.
	 */
	public static int TagAccess(L0_PICC_HANDLE h, SpecTagAccess pSpecAccess)
	{
		long code = pSpecAccess.m_AccessCode;
        int Ret = -3;

        AN_M201_APL_ISO15693 theApl = null;
        
        if (code == RFIDCOM_ISO15693.CMD_RESET)
        {
            // Reset goes to the card's APL object held in the PICC rather than to a command built
            // here. The handle's m_picc must therefore be an L0_PICC whose m_apl is an
            // AN_M201_APL_ISO15693.
            theApl = (AN_M201_APL_ISO15693) ((L0_PICC) h.m_picc).m_apl;    
            return theApl.CmdReset();
        }
        else if(code == RFIDCOM_ISO15693.CMD_GET_SYSINFO)
        {
        	return CmdGetSysinfo(h, pSpecAccess);
        }
        else if (pSpecAccess.m_AccessCode == RFIDCOM_ISO15693.CMD_READ_MULTI_BLKS)
        {
            return ReadMultipleBlocksUnlimited(h, pSpecAccess);
        }
        else if (pSpecAccess.m_AccessCode == RFIDCOM_ISO15693.CMD_WRITE_MULTI_BLKS)
        {
            return CmdWriteMultipleBlksUnlimited( h,  pSpecAccess);
        }
        else if (pSpecAccess.m_AccessCode ==
                     RFIDCOM_ISO15693.CMD_LOCK_MULTI_BLKS)
        {
            return CmdLockMultipleBlocksUnlimited( h,  pSpecAccess);
        }
        else if (pSpecAccess.m_AccessCode == RFIDCOM_ISO15693.CMD_WRITE_DSFID)
        {
            return CmdWriteDSFID( h,  pSpecAccess);
        }
        else if (pSpecAccess.m_AccessCode ==
                 RFIDCOM_ISO15693.CMD_LOCK_DSFID)
        {
            return CmdLockDSFID( h,  pSpecAccess);
        }
        else if (pSpecAccess.m_AccessCode == RFIDCOM_ISO15693.CMD_WRITE_AFI)
        {
            return CmdWriteAFI( h,  pSpecAccess);
        }
        else if (pSpecAccess.m_AccessCode ==
                 RFIDCOM_ISO15693.CMD_LOCK_AFI)
        {
            return CmdLockAFI( h,  pSpecAccess);
        }
        else if (pSpecAccess.m_AccessCode ==
                 RFIDCOM_ICODE_SLI.CMD_ENABLE_EAS)
        {
            return CmdEnableEAS( h,  pSpecAccess);
        }
        else if (pSpecAccess.m_AccessCode ==
                 RFIDCOM_ICODE_SLI.CMD_DISABLE_EAS)
        {
            return CmdDisableEAS( h,  pSpecAccess);
        }
        else if (pSpecAccess.m_AccessCode ==
                 RFIDCOM_ICODE_SLI.CMD_LOCK_EAS)
        {
        	return CmdLockEAS( h,  pSpecAccess);
        }
        else if (pSpecAccess.m_AccessCode ==
                 RFIDCOM_ICODE_SLI.CMD_EAS_CHECK)
        {
            return CmdEASCheck( h,  pSpecAccess);
        }
        else
        {
            return Ret; 
        }

	}

	/**
	 * Sends the get-system-information command and fills the reply fields of the SpecGetSysInfor
	 * passed in as pSpecAccess.
	 */
	private static int CmdGetSysinfo(L0_PICC_HANDLE h,
			SpecTagAccess pSpecAccess) 
	{
	    L0_ISO15693_PICC_HANDLE theHandle = (L0_ISO15693_PICC_HANDLE)h;

	    DriverM201 reader = (DriverM201)h.m_reader;

	    SpecGetSysInfor pActSpec = (SpecGetSysInfor)pSpecAccess;

	    if ((h == null) || (pSpecAccess == null))
	    {
	        return -3;
	    }

	    // The lock guards the reader's shared send and receive buffers. Every return after this
	    // point unlocks first; an early return without the unlock would block every later command
	    // on this reader.
	    reader.m_syncLock.lock();

	    reader.pbSnd.flush();
	    reader.pbRecv.flush();

	    int ret = 0;

	    // Every reader command here uses the same frame: the command code, the address-mode byte,
	    // then the 8-byte UID only when m_AddressMode is 1, then any command parameters.
	    reader.pbSnd.WriteData(Proandeav2_command.ANV2CMD_ISO_GETSYSINFOR);
	    reader.pbSnd.WriteData(theHandle.m_AddressMode);
	    if (theHandle.m_AddressMode == 1)
	    {
            reader.pbSnd.WriteData(theHandle.m_uid, 0, 8);
	    }

	    // transceive takes the command code again, both buffers and the value 500. A non-zero
	    // result goes back to the caller unchanged, after the lock is released.
	    ret = reader.transceive(Proandeav2_command.ANV2CMD_ISO_GETSYSINFOR,
	                             reader.pbSnd,reader.pbRecv,500,false);

	    if (ret != 0)
	    {
	    	reader.m_syncLock.unlock();
	        return ret;
	    }
	    if (reader.pbRecv.readable_length() < 1)
	    {
	        reader.m_syncLock.unlock();
	        return -12;
	    }

	    // The first reply byte must be exactly 0x0F. Any other value gives -12, as does a reply
	    // with no bytes at all.
	    if (reader.pbRecv.ReadData() != 0x0F)
	    {
	        reader.m_syncLock.unlock();
	        return -12;
	    }

	    // The 13 bytes parsed below are 8 UID bytes plus five single bytes: DSFID, AFI, block
	    // count, block size and IC reference. Any bytes after these are left unread.
	    if(reader.pbRecv.readable_length() < 13)
	    {
	    	reader.m_syncLock.unlock();
	        return -12;
	    }

	    reader.pbRecv.ReadData(pActSpec.m_respUID, 8);
	    // The UID bytes are reversed in place across the whole m_respUID array before the
	    // remaining fields are read.
	    GFunction.BytesReverse(pActSpec.m_respUID, pActSpec.m_respUID.length);
	    pActSpec.m_respDSFID = reader.pbRecv.ReadData();
	    pActSpec.m_respAFI = reader.pbRecv.ReadData();
	    // Block count and block size both arrive minus one, so each gets 1 added: a count byte of
	    // 0x3F gives 64 blocks and a size byte of 0x03 gives 4-byte blocks. The count is masked to
	    // 0..255 first, so 0xFF becomes 256. The size stays a byte, so a size byte of 0xFF wraps
	    // to 0.
	    pActSpec.m_respTotalBlockNum = reader.pbRecv.ReadData() & 0xFF;
	    pActSpec.m_respTotalBlockNum = pActSpec.m_respTotalBlockNum + 1;
	    pActSpec.m_respSizeOfBlock = (byte)(reader.pbRecv.ReadData() + 1);
	    pActSpec.m_respICRef = reader.pbRecv.ReadData();

	    reader.m_syncLock.unlock();
	    return 0;
	}

	/**
	 * Reads the requested range in chunks of up to 32 blocks through CmdReadMultiBlks32B,
	 * collecting the data in a local buffer. The data is handed to the spec only after the loop
	 * ends, so a failing chunk returns its error and leaves m_respNumRead and m_respBlocksData
	 * unchanged.
	 */
	private static int ReadMultipleBlocksUnlimited32B(L0_PICC_HANDLE h,
			SpecTagAccess pSpecAccess) 
	{
	    byte[] respUID = new byte[8];

	    int totalRead = 0;
	    byte startAddress = 0;

	    BufferPack blocksData = new BufferPack(256*4);

	    Byte ReadedBlocks;

	    byte ReadBlkCnt = 32;
	    int ReadRemainBlks = 0;
	    byte NumberOfEachRead = 0;

	    SpecReadMultipleBlocks pActSpec = (SpecReadMultipleBlocks)pSpecAccess;

	    if ((h == null) || (pSpecAccess == null))
	    {
	        return -3;
	    }

	    // Start address and count keep only their low 8 bits. A masked count of 0 skips the loop
	    // and reports zero blocks read.
	    startAddress = (byte)((long)pActSpec.m_reqStartAddr & 0xFF);
	    ReadRemainBlks = (int)((long)pActSpec.m_reqNumBlkToRead & 0xFF);
	    boolean reqSecReadMode = pActSpec.m_reqReadSecSta;

	    // Example: 70 blocks from block 10 are read as 32 at 10, 32 at 42, then 6 at 74. The last
	    // chunk returns 6, which is below 32, so the loop ends with totalRead at 70. Any chunk
	    // that returns fewer than ReadBlkCnt blocks ends the loop, even if blocks remain.
	    for (; ReadRemainBlks > 0; )
	    {
	        if (ReadRemainBlks > ReadBlkCnt)
	        {
	            NumberOfEachRead = ReadBlkCnt;
	        }
	        else
	        {
	            NumberOfEachRead = (byte)ReadRemainBlks;
	        }

	        // A fresh Byte object is built on each pass instead of an autoboxed value, which may
	        // be a shared cached instance. The callee stores the block count into this object
	        // through NdkSupport.SetByteValue, and the loop reads it back.
	        ReadedBlocks = new Byte((byte)0);
	        int ret = CmdReadMultiBlks32B(h,
	                                     reqSecReadMode,
	                                     startAddress,
	                                     NumberOfEachRead,
	                                     ReadedBlocks, blocksData, respUID);
	        if (ret != 0)
	        {
	            return ret;
	        }

	        // Adding the returned count moves the next chunk's start block forward. Compound
	        // assignment on a byte keeps only the low 8 bits.
	        if(startAddress + ReadedBlocks > 255)
	        {
	            startAddress += ReadedBlocks;
	            startAddress = (byte)(startAddress);
	        }
	        else
	        {
	            startAddress += ReadedBlocks;
	        }

	        // The remaining count drops by what the reader actually returned, not by what was
	        // asked, so blocks missing from a short chunk are not counted as read.
	        if(ReadRemainBlks - ReadedBlocks < 0)
	        {
	            ReadRemainBlks -= ReadedBlocks;
	            ReadRemainBlks = (byte)(ReadRemainBlks);
	        }
	        else
	        {
	            ReadRemainBlks -= ReadedBlocks;
	        }

	        if (totalRead + ReadedBlocks > 255)
	        {
	            totalRead += ReadedBlocks;
	            totalRead = (byte)(totalRead);
	        }
	        else
	        {
	            totalRead += ReadedBlocks;
	        }

	        if (ReadedBlocks < ReadBlkCnt)
	        {
	            break;
	        }
	    }

	    pActSpec.m_respNumRead = totalRead;
	    pActSpec.m_respBlocksData.WriteData(blocksData);

	    return 0;
	
	}

	/**
	 * Sends one read-multiple-blocks command for a single chunk and appends the block data to
	 * blocksData. The record count goes back through respNumOfBlocksRead. The bulk flag carries
	 * the caller's security-status request. This variant leaves respUID untouched.
	 */
	private static int CmdReadMultiBlks32B(L0_PICC_HANDLE h,
			boolean bulk, byte startAddr, byte numOfBlock,
			Byte respNumOfBlocksRead, BufferPack blocksData,
			byte[] respUID) 
	{
		L0_ISO15693_PICC_HANDLE theHandle = (L0_ISO15693_PICC_HANDLE)h;
	    DriverM201 reader = (DriverM201)h.m_reader;

	    reader.m_syncLock.lock();

	    reader.pbSnd.flush();
	    reader.pbRecv.flush();
	    int ret = 0;
	    reader.pbSnd.WriteData(Proandeav2_command.ANV2CMD_ISO_READMULBLCOKS2);
	    reader.pbSnd.WriteData(theHandle.m_AddressMode);
	    if (theHandle.m_AddressMode == 1)
	    {
	        reader.pbSnd.WriteData(theHandle.m_uid, 0, 8);
	    }
	    reader.pbSnd.WriteData(startAddr);
	    // The block count goes out minus one, so a 32-block chunk is sent as 31. Callers only pass
	    // counts of 1 or more.
	    reader.pbSnd.WriteData((byte)(numOfBlock - 1));


	    // This command passes 2000 to transceive, where the 8-block read passes 1000.
	    ret = reader.transceive(Proandeav2_command.ANV2CMD_ISO_READMULBLCOKS2,
	        reader.pbSnd, reader.pbRecv, 2000, false);

	    if (ret != 0)
	    {
	    	reader.m_syncLock.unlock();
	        return ret;
	    }

	    if (reader.pbRecv.readable_length() < 1)
	    {
	    	reader.m_syncLock.unlock();
	        return -12;
	    }

	    // The first reply byte is the block size minus one, and each record adds one leading byte
	    // to the block data. With a first byte of 3, records are 5 bytes long, and 22 remaining
	    // bytes give 4 records; the last 2 bytes are ignored.
	    byte dataLen = (byte)(reader.pbRecv.ReadData() + 1 + 1);
	    byte respDataLen = (byte)((reader.pbRecv.readable_length() / dataLen));
	    int lenToParse = respDataLen*dataLen;

	    // Without security status, the leading byte of each record is dropped and only the block
	    // bytes are kept. With it, all whole records are copied at once from the receive buffer's
	    // readable bytes.
	    if (!bulk)
	    {
	        byte[] uids = new byte[dataLen & 0xFF];
	        for (int i = 0; i < respDataLen; i++)
	        {
	            reader.pbRecv.ReadData(uids, dataLen);
	            blocksData.WriteData(uids, 1, dataLen-1);
	        }
	    }
	    else
	    {
	        byte[] UIDData = reader.pbRecv.GetReadtableBuffer();
	        blocksData.WriteData(UIDData, 0, lenToParse);
	    }

	    // The count reported is the number of records found, not the number asked for, so the
	    // caller can detect a short read.
	    NdkSupport.SetByteValue(respNumOfBlocksRead, respDataLen);

	    reader.m_syncLock.unlock();
	    return 0;
		
	}

	/**
	 * Works like the 32-block version but reads at most 8 blocks per chunk through
	 * CmdReadMultiBlks, which takes the block size from the PICC instead of from the reply.
	 * Example: 20 blocks are read as 8, 8 and 4.
	 */
	private static int ReadMultipleBlocksUnlimited8B(L0_PICC_HANDLE h,
			SpecTagAccess pSpecAccess) 
	{
	    byte[] respUID = new byte[8];

	    int totalRead = 0;
	    byte startAddress = 0;

	    BufferPack blocksData = new BufferPack(256*4);

	    Byte ReadedBlocks;

	    byte ReadBlkCnt = 8;
	    int ReadRemainBlks = 0;
	    byte NumberOfEachRead = 0;

	    SpecReadMultipleBlocks pActSpec = (SpecReadMultipleBlocks)pSpecAccess;

	    if ((h == null) || (pSpecAccess == null))
	    {
	        return -3;
	    }

	    startAddress = (byte)((long)pActSpec.m_reqStartAddr & 0xFF);
	    ReadRemainBlks = (int)((long)pActSpec.m_reqNumBlkToRead & 0xFF);
	    boolean reqSecReadMode = pActSpec.m_reqReadSecSta;

	    for (; ReadRemainBlks > 0; )
	    {
	        if (ReadRemainBlks > ReadBlkCnt)
	        {
	            NumberOfEachRead = ReadBlkCnt;
	        }
	        else
	        {
	            NumberOfEachRead = (byte)ReadRemainBlks;
	        }

	        ReadedBlocks = new Byte((byte)0);
	        int ret = CmdReadMultiBlks(h,
	                                     reqSecReadMode,
	                                     startAddress,
	                                     NumberOfEachRead,
	                                     ReadedBlocks,blocksData,respUID);
	        if (ret != 0)
	        {
	            return ret;
	        }

	        if(startAddress + ReadedBlocks > 255)
	        {
	            startAddress += ReadedBlocks;
	            startAddress = (byte)(startAddress);
	        }
	        else
	        {
	            startAddress += ReadedBlocks;
	        }

	        if(ReadRemainBlks - ReadedBlocks < 0)
	        {
	            ReadRemainBlks -= ReadedBlocks;
	            ReadRemainBlks = (byte)(ReadRemainBlks);
	        }
	        else
	        {
	            ReadRemainBlks -= ReadedBlocks;
	        }

	        if (totalRead + ReadedBlocks > 255)
	        {
	            totalRead += ReadedBlocks;
	            totalRead = (byte)(totalRead);
	        }
	        else
	        {
	            totalRead += ReadedBlocks;
	        }

	        if (ReadedBlocks < ReadBlkCnt)
	        {
	            break;
	        }
	    }

	    pActSpec.m_respNumRead = totalRead;
	    pActSpec.m_respBlocksData.WriteData(blocksData);

	    return 0;
	}

	/**
	 * Chooses the chunk size from the reader. For the two listed product types, firmware below
	 * 0x1104 uses the 8-block path and firmware from 0x1104 up uses the 32-block path. Every other
	 * product type uses 8-block chunks.
	 */
	private static int ReadMultipleBlocksUnlimited(L0_PICC_HANDLE h,
			SpecTagAccess pSpecAccess) 
	{
		DriverM201 reader = (DriverM201)h.m_reader;
		if(	( reader.m_productType == 0x690201) || 
				( reader.m_productType == 0x680201) )
		{
			if(reader.m_firmVer < 0x1104)
			{
				return ReadMultipleBlocksUnlimited8B(h, pSpecAccess);
			}
			return ReadMultipleBlocksUnlimited32B(h, pSpecAccess);
		}
		return ReadMultipleBlocksUnlimited8B(h, pSpecAccess);
	}

	/**
	 * Sends one read of up to 8 blocks and appends the data to blocksData. Unlike the 32-block
	 * form, it also copies the 8-byte UID from the reply into respUID.
	 */
	private static int CmdReadMultiBlks(L0_PICC_HANDLE h,
			boolean bulk, byte startAddr, byte numOfBlock,
			Byte respNumOfBlocksRead, BufferPack blocksData,
			byte[] respUID) 
	{
		L0_ISO15693_PICC_HANDLE theHandle = (L0_ISO15693_PICC_HANDLE)h;
	    DriverM201 reader = (DriverM201)h.m_reader;
	
	    reader.m_syncLock.lock();
	
	    BufferPack pbSnd = reader.pbSnd;
	    BufferPack pbRcv = reader.pbRecv;
	
	    pbSnd.flush();
		pbRcv.flush();
	
	    // The PICC's block size can come back negative from a signed byte, so adding 256 maps it
	    // back to 0..255; for example, -1 becomes 255. Each record is then efsize + 1 bytes: one
	    // leading byte plus the block data.
	    long efsize = ((L0_ISO15693_PICC)h.m_picc).GetBlockSize();
	    efsize = efsize < 0 ? 256+efsize:efsize;
	
	    int ret = 0;
	    pbSnd.WriteData(Proandeav2_command.ANV2CMD_ISO_READBLOCKS);
	    pbSnd.WriteData(theHandle.m_AddressMode);
	    if (theHandle.m_AddressMode == 1)
	    {
	        pbSnd.WriteData(theHandle.m_uid, 0, 8);
	    }
	    pbSnd.WriteData(startAddr);
	    pbSnd.WriteData((byte)(numOfBlock - 1));
	
	
	    ret = reader.transceive(Proandeav2_command.ANV2CMD_ISO_READBLOCKS,
	    		pbSnd, pbRcv, 1000, true);
	
	    if (ret != 0)
	    {
	    	reader.m_syncLock.unlock();
	        return ret;
	    }
	
	    // At least 10 bytes are needed: the 8-byte UID, one skipped byte and the count byte.
	    if(pbRcv.readable_length() < 10)
	    {
	    	reader.m_syncLock.unlock();
	        return -12;
	    }
	
	    pbRcv.ReadData(respUID,8);
	    pbRcv.ReadData();
	    // The count byte also arrives minus one. With 4-byte blocks and a count byte of 7, 8
	    // records of 5 bytes are expected, so fewer than 40 readable bytes gives -12.
	    byte respDataLen = (byte)(pbRcv.ReadData() + 1);
	    int lenToParse = (int)(respDataLen*(efsize+1));
	
	    if( pbRcv.readable_length() < lenToParse )
	    {
	    	reader.m_syncLock.unlock();
	        return -12;
	    }
	
	    // As in the 32-block form, bulk mode keeps each leading byte and copies all lenToParse
	    // bytes at once, while non-bulk mode strips the first byte of every record.
	    if (!bulk)
	    {
	        byte[] uids = new byte[(int)(efsize+1)];
	        for (int i = 0; i < respDataLen; i++)
	        {
	        	pbRcv.ReadData(uids, (int)(efsize+1));
	            blocksData.WriteData(uids, 1, (int)efsize);
	        }
	    }
	    else
	    {
	        byte[] UIDData = pbRcv.GetReadtableBuffer();
	        blocksData.WriteData(UIDData, 0, lenToParse);
	    }
	
	    NdkSupport.SetByteValue(respNumOfBlocksRead, respDataLen);
	
	    reader.m_syncLock.unlock();
	    return 0;
	}

	/**
	 * Writes the requested blocks in chunks of up to 8 through CmdWriteMultipleBlks, giving each
	 * chunk the part of the request buffer not yet sent. The loop stops when the block count or
	 * the data runs out, or when a chunk reports fewer blocks than sent. A chunk error returns at
	 * once, and blocks written by earlier chunks stay written.
	 */
	private static int CmdWriteMultipleBlksUnlimited(L0_PICC_HANDLE h,
			SpecTagAccess pSpecAccess) 
	{
		SpecWriteMultipleBlocks pActSpec = (SpecWriteMultipleBlocks)pSpecAccess;
	
	    if ((h == null) || (pSpecAccess == null))
	    {
	        return -3;
	    }
	
	    byte startAddress = (byte)((long)pActSpec.m_reqStartBlock & 0xFF);
	    byte blkCount = (byte)((long)pActSpec.m_reqNumOfBlockToWrite & 0xFF);
	    byte[] blocksData = pActSpec.m_reqBlocksData.GetBuffer();
	    // Both the array and its length come from the request buffer. cbBlocksData - RemainLen is
	    // the offset of the first byte not yet sent.
	    int cbBlocksData = pActSpec.m_reqBlocksData.getBufferLen();
	
	    byte wbCnt = 8;
	    byte WiteRemain = blkCount;
	    int RemainLen = cbBlocksData;
	    byte NumberOfEachWrite;
	    byte LastWrittenBlks = 0;
	
	
	    for (; WiteRemain > 0 && RemainLen > 0; )
	    {
	        if (WiteRemain > wbCnt)
	        {
	            NumberOfEachWrite = wbCnt;
	        }
	        else
	        {
	            NumberOfEachWrite = WiteRemain;
	        }
	
	        // the unwritten part of the buffer is passed; CmdWriteMultipleBlks trims it to the block count
	        Byte nWritten = new Byte((byte)0);
	        int ret = CmdWriteMultipleBlks(h,
		                        startAddress,
		                        NumberOfEachWrite,
		                        blocksData,
		                        cbBlocksData - RemainLen,
		                        RemainLen,
		                        nWritten,
		                        (byte)0);
	        if (ret != 0)
	        {
	            return ret;
	        }
	        LastWrittenBlks = nWritten;
	        if (LastWrittenBlks < NumberOfEachWrite)
	        {
	            break;
	        }
	
	        // Example with 4-byte blocks and 20 blocks: the chunks are 8, 8 and 4 blocks, starting
	        // at offsets 0, 32 and 64. With only 40 data bytes, the second chunk gets 8 real bytes
	        // and 24 zero bytes, RemainLen drops to -24 and the loop ends.
	        startAddress += NumberOfEachWrite;
	        WiteRemain -= NumberOfEachWrite;
	        RemainLen -= NumberOfEachWrite * ((L0_ISO15693_PICC)h.m_picc).GetBlockSize();
	    }
	    return 0;
	}

	/**
	 * Sends one write of up to 8 blocks from blocksData, starting at offset; a count above 8 is
	 * cut to 8. On success it reports the block count it sent, not a count read from the reply,
	 * plus the number of real data bytes it copied.
	 */
	private static int CmdWriteMultipleBlks(L0_PICC_HANDLE h,
			byte startBlock, byte numOfBlock,
			byte[] blocksData, int offset, int cbBlocksData,
			Byte respNumOfBlocksWritten, Byte respBlockLen) 
	{
		L0_ISO15693_PICC_HANDLE theHandle = (L0_ISO15693_PICC_HANDLE)h;
	    DriverM201 reader = (DriverM201)h.m_reader;
	
	    byte[] WriteData;
	
	    reader.m_syncLock.lock();
	
	    BufferPack pbSnd = reader.pbSnd;
	    BufferPack pbRcv = reader.pbRecv;
	
	    pbSnd.flush();
	    pbRcv.flush();
	
		// The block size is taken from the PICC and narrowed to a byte. The frame length is this
		// size times the block count, so 8 blocks of 4 bytes make a 32-byte frame.
		byte oneblksize = (byte)((L0_ISO15693_PICC)h.m_picc).GetBlockSize();
	
		numOfBlock = numOfBlock > 8 ? 8 : numOfBlock;
	
	    // full frame length; missing data is sent as zero padding
	    int iWriteLen = (int)(oneblksize * numOfBlock);
	    // A negative frame length, a null array or an offset outside the array returns -3 after
	    // the lock is released, before anything is sent.
	    if (iWriteLen < 0 || blocksData == null || offset < 0 || offset > blocksData.length)
	    {
	    	reader.m_syncLock.unlock();
	        return -3;
	    }
	    WriteData = new byte[iWriteLen];
	    // The copy length is the smallest of three values: the frame length, the caller's length
	    // and the bytes left after offset. It is never below 0. The rest of WriteData stays zero,
	    // as every new Java array starts zeroed.
	    cbBlocksData = iWriteLen > cbBlocksData ?
	        cbBlocksData : iWriteLen;
	    if (cbBlocksData > blocksData.length - offset)
	    {
	        cbBlocksData = blocksData.length - offset;
	    }
	    if (cbBlocksData < 0)
	    {
	        cbBlocksData = 0;
	    }
	
	    System.arraycopy(blocksData, offset, WriteData, 0, cbBlocksData);
	
	    pbSnd.WriteData(Proandeav2_command.ANV2CMD_ISO_WRITEBLOCKS);
	    pbSnd.WriteData(theHandle.m_AddressMode);
	    if (theHandle.m_AddressMode == 1)
	    {
            pbSnd.WriteData(theHandle.m_uid, 0, 8);
	    }
	
	    pbSnd.WriteData(startBlock);
	    pbSnd.WriteData((byte)(numOfBlock - 1));
	    pbSnd.WriteData(WriteData, 0, iWriteLen);
	
	    int ret = reader.transceive(Proandeav2_command.ANV2CMD_ISO_WRITEBLOCKS,
		                                               pbSnd,
		                                               pbRcv,
		                                               500,
		                                               false);
	    if (ret != 0)
	    {
	    	reader.m_syncLock.unlock();
	        return ret;
	    }
	
	    NdkSupport.SetByteValue(respNumOfBlocksWritten, numOfBlock);
	    // respBlockLen gets the copied byte count narrowed to a byte, so copies over 127 bytes do
	    // not fit its signed range.
	    NdkSupport.SetByteValue(respBlockLen, (byte)cbBlocksData);
	
	    reader.m_syncLock.unlock();
	    return 0;
	}

	/**
	 * Sends one lock command for up to 8 blocks starting at startBlock. The count reported is the
	 * count sent after the cap. A null respNumOfBlocksLocked is accepted and simply skips the
	 * report.
	 */
	private static int CmdLockMultipleBlocks(L0_PICC_HANDLE h,
			byte startBlock, byte numOfBlock,
			Byte respNumOfBlocksLocked) 
	{
		L0_ISO15693_PICC_HANDLE theHandle = (L0_ISO15693_PICC_HANDLE)h;
	    DriverM201 reader = (DriverM201)h.m_reader;
	
	    reader.m_syncLock.lock();
	
	    BufferPack pbSnd = reader.pbSnd;
	    BufferPack pbRcv = reader.pbRecv;
	
	    pbSnd.flush();
	    pbRcv.flush();
	
	    byte CURRENT_preferred_max_submit_LockBlksize = 8;
		numOfBlock = numOfBlock > CURRENT_preferred_max_submit_LockBlksize ?
			CURRENT_preferred_max_submit_LockBlksize : numOfBlock;
	
	    pbSnd.WriteData(Proandeav2_command.ANV2CMD_ISO_LOCKBLOCKS);
	    pbSnd.WriteData(theHandle.m_AddressMode);
	    if (theHandle.m_AddressMode == 1)
	    {
            pbSnd.WriteData(theHandle.m_uid, 0, 8);
	    }
	    pbSnd.WriteData(startBlock);
	    pbSnd.WriteData((byte)(numOfBlock - 1));
	
	    int ret = reader.transceive( Proandeav2_command.ANV2CMD_ISO_LOCKBLOCKS,
		                                pbSnd,pbRcv,500,false);
	    if (ret != 0)
	    {
	    	reader.m_syncLock.unlock();
	        return ret;
	    }
	
	    if(respNumOfBlocksLocked != null)
	    {
	        NdkSupport.SetByteValue(respNumOfBlocksLocked, numOfBlock);
	    }
	
	    reader.m_syncLock.unlock();
	    return 0;
	}

	/**
	 * Locks the requested range in chunks of up to 8 through CmdLockMultipleBlocks, moving the
	 * start block forward by the reported count. Example: 20 blocks from block 100 are locked as 8
	 * at 100, 8 at 108 and 4 at 116. A failing chunk returns its error, and blocks locked by
	 * earlier chunks stay locked.
	 */
	private static int CmdLockMultipleBlocksUnlimited(L0_PICC_HANDLE h,
			SpecTagAccess pSpecAccess) 
	{
		SpecLockMultipleBlocks pActSpec = (SpecLockMultipleBlocks)pSpecAccess;
        if ((h == null) || (pSpecAccess == null))
        {
            return -3;
        }

        byte startAddress = (byte)((long)pActSpec.m_reqStartBlock & 0xFF);
        byte blkCount = (byte)((long)pActSpec.m_reqNumOfBlock &0xFF);

        byte lockRemain = blkCount;
        byte lockCnt = 8;
        byte LastLockBlks = 0;
        byte NumberOfEachwriteblk = 0;

        Byte nLocked;
        // One Byte object serves every chunk, because each call overwrites it before the loop
        // reads it.
        nLocked = new Byte((byte)0);
        for (; lockRemain > 0; )
        {
            if (lockRemain > lockCnt)
            {
                NumberOfEachwriteblk = lockCnt;
            }
            else
            {
                NumberOfEachwriteblk = lockRemain;
            }
            
            int ret = CmdLockMultipleBlocks(h,
                                             startAddress,
                                             NumberOfEachwriteblk,
                                             nLocked);
            if (ret != 0)
            {
                return ret;
            }
            LastLockBlks = nLocked;
            
            if(startAddress + LastLockBlks > 255)
            {
                startAddress += LastLockBlks;
                startAddress = (byte)startAddress;
            }
            else
            {
                startAddress += LastLockBlks;
            }
            
            if(lockRemain + LastLockBlks > 255)
            {
                lockRemain -= LastLockBlks;
                lockRemain = (byte)lockRemain;
            }
            else
            {
                lockRemain -= LastLockBlks;
            }
            
            if (LastLockBlks < NumberOfEachwriteblk)
            {
                break;
            }
        }

        return 0;
	}

	/**
	 * Writes the DSFID byte from the request. The lock is released right after transceive and
	 * before the result is checked, so both outcomes leave it unlocked. The transceive result is
	 * returned as is.
	 */
	private static int CmdWriteDSFID(L0_PICC_HANDLE h,
			SpecTagAccess pSpecAccess) 
	{
	    L0_ISO15693_PICC_HANDLE theHandle = (L0_ISO15693_PICC_HANDLE)h;
	    DriverM201 reader = (DriverM201)h.m_reader;

	    SpecWriteDSFID pActSpec = (SpecWriteDSFID)pSpecAccess;

	    if ((h == null) || (pSpecAccess == null))
	    {
	        return -3;
	    }

	    reader.m_syncLock.lock();
	    BufferPack pbSnd = reader.pbSnd;
	    BufferPack pbRcv = reader.pbRecv;

	    reader.pbSnd.flush();
	    reader.pbRecv.flush();

	    byte ndsfid = pActSpec.m_DSFID;

	    pbSnd.WriteData(Proandeav2_command.ANV2CMD_ISO_WRITEDSFID);//CMD
	    pbSnd.WriteData(theHandle.m_AddressMode);
	    if (theHandle.m_AddressMode == 1)
	    {
            pbSnd.WriteData(theHandle.m_uid, 0, 8);
	    }
	    pbSnd.WriteData(ndsfid);

	    int Ret = reader.transceive(Proandeav2_command.ANV2CMD_ISO_WRITEDSFID, 
	    							pbSnd, pbRcv, 500, false);
	    reader.m_syncLock.unlock();
	    if(Ret != 0)
	    {
	        return Ret;
	    }
	    return 0;
	}

	/**
	 * Locks the DSFID with a frame that carries only the address fields; pSpecAccess is not read.
	 */
	private static int CmdLockDSFID(L0_PICC_HANDLE h,
			SpecTagAccess pSpecAccess) 
	{
		L0_ISO15693_PICC_HANDLE theHandle = (L0_ISO15693_PICC_HANDLE)h;
	    DriverM201 reader = (DriverM201)h.m_reader;

	    reader.m_syncLock.lock();
	    BufferPack pbSnd = reader.pbSnd;
	    BufferPack pbRcv = reader.pbRecv;

	    pbSnd.flush();
	    pbRcv.flush();

	    pbSnd.WriteData(Proandeav2_command.ANV2CMD_ISO_LOCKDSFID);//CMD
	    pbSnd.WriteData(theHandle.m_AddressMode);
	    if (theHandle.m_AddressMode == 1)
	    {
	        pbSnd.WriteData(theHandle.m_uid, 0, 8);
	    }

	    int Ret = reader.transceive(Proandeav2_command.ANV2CMD_ISO_LOCKDSFID,
									pbSnd, pbRcv, 500, false);
	    reader.m_syncLock.unlock();
	    if(Ret != 0)
	    {
	        return Ret;
	    }
	    return 0;
		
	}

	/**
	 * Uses the same frame and flow as CmdWriteDSFID, with the AFI byte from SpecWriteAFI as the
	 * parameter. The local ndsfid holds that AFI value.
	 */
	private static int CmdWriteAFI(L0_PICC_HANDLE h,
			SpecTagAccess pSpecAccess) 
	{
        L0_ISO15693_PICC_HANDLE theHandle = (L0_ISO15693_PICC_HANDLE)h;
        DriverM201 reader = (DriverM201)h.m_reader;

        SpecWriteAFI pActSpec = (SpecWriteAFI)pSpecAccess;

		if ((h == null) || (pSpecAccess == null))
        {
            return -3;
        }

        reader.m_syncLock.lock();
        BufferPack pbSnd = reader.pbSnd;
        BufferPack pbRcv = reader.pbRecv;

        reader.pbSnd.flush();
        reader.pbRecv.flush();

        byte ndsfid = pActSpec.m_AFI;

        pbSnd.WriteData(Proandeav2_command.ANV2CMD_ISO_WRITEAFI);//CMD
        pbSnd.WriteData(theHandle.m_AddressMode);
        if (theHandle.m_AddressMode == 1)
        {
            pbSnd.WriteData(theHandle.m_uid, 0, 8);
        }
        pbSnd.WriteData(ndsfid);

        int Ret = reader.transceive(Proandeav2_command.ANV2CMD_ISO_WRITEAFI,
                                                pbSnd, pbRcv, 500, false);
        reader.m_syncLock.unlock();
        if (Ret != 0)
        {
            return Ret;
        }
        return 0;
	}

	/**
	 * Locks the AFI with an address-only frame, just as CmdLockDSFID does for the DSFID.
	 */
	private static int CmdLockAFI(L0_PICC_HANDLE h,
			SpecTagAccess pSpecAccess) 
	{
		L0_ISO15693_PICC_HANDLE theHandle = (L0_ISO15693_PICC_HANDLE)h;
        DriverM201 reader = (DriverM201)h.m_reader;

        reader.m_syncLock.lock();

        BufferPack pbSnd = reader.pbSnd;
        BufferPack pbRcv = reader.pbRecv;

        pbSnd.flush();
        pbRcv.flush();

        pbSnd.WriteData(Proandeav2_command.ANV2CMD_ISO_LOCKAFI);//CMD
        pbSnd.WriteData(theHandle.m_AddressMode);
        if (theHandle.m_AddressMode == 1)
        {
            pbSnd.WriteData(theHandle.m_uid, 0, 8);
        }

        int Ret = reader.transceive(Proandeav2_command.ANV2CMD_ISO_LOCKAFI,
                                                pbSnd, pbRcv, 500, false);
        reader.m_syncLock.unlock();
        if (Ret != 0)
        {
            return Ret;
        }
        return 0;
	}

	/**
	 * The EAS commands use their own command codes, and put the two fixed bytes 0x04 and 0x01
	 * ahead of the address-mode byte. Enable returns 0 on success and the transceive code
	 * otherwise.
	 */
	private static int CmdEnableEAS(L0_PICC_HANDLE h,
			SpecTagAccess pSpecAccess) 
	{
		L0_ISO15693_PICC_HANDLE theHandle = (L0_ISO15693_PICC_HANDLE)h;
	    DriverM201 reader = (DriverM201)h.m_reader;

	    reader.m_syncLock.lock();
	    BufferPack pbSnd = reader.pbSnd;
	    BufferPack pbRcv = reader.pbRecv;

	    pbSnd.flush();
	    pbRcv.flush();

	    pbSnd.WriteData(Proandeav2_command.ANV2CMD_SPC_A2);//CMD
	    pbSnd.WriteData((byte)0x04);
	    pbSnd.WriteData((byte)0x01);
	    pbSnd.WriteData(theHandle.m_AddressMode);
	    if (theHandle.m_AddressMode == 1)//Adress_Mode
	    {
	        pbSnd.WriteData(theHandle.m_uid, 0, 8);
	    }

	    int Ret = reader.transceive(Proandeav2_command.ANV2CMD_SPC_A2,
									pbSnd, pbRcv, 500, false);

	    reader.m_syncLock.unlock();
	    if (Ret != 0)
	    {
	        return Ret;
	    }
	    return 0;
	}

	/**
	 * Uses the same frame as enable but with ANV2CMD_SPC_A3, and returns the transceive result
	 * directly.
	 */
	private static int CmdDisableEAS(L0_PICC_HANDLE h,
			SpecTagAccess pSpecAccess) 
	{
        
		L0_ISO15693_PICC_HANDLE theHandle = (L0_ISO15693_PICC_HANDLE)h;
        DriverM201 reader = (DriverM201)h.m_reader;

        reader.m_syncLock.lock();
        BufferPack pbSnd = reader.pbSnd;
        BufferPack pbRcv = reader.pbRecv;

        pbSnd.flush();
        pbRcv.flush();

        pbSnd.WriteData(Proandeav2_command.ANV2CMD_SPC_A3);//CMD
        pbSnd.WriteData((byte)0x04);
        pbSnd.WriteData((byte)0x01);
        pbSnd.WriteData(theHandle.m_AddressMode);
        if (theHandle.m_AddressMode == 1)
        {
            pbSnd.WriteData(theHandle.m_uid, 0, 8);
        }

        int Ret = reader.transceive(Proandeav2_command.ANV2CMD_SPC_A3,
                                                pbSnd, pbRcv, 500, false);

        reader.m_syncLock.unlock();
        return Ret;
	}

	/**
	 * Uses the same frame with ANV2CMD_SPC_A4. pSpecAccess is not read, and the transceive result
	 * is returned directly.
	 */
	private static int CmdLockEAS(L0_PICC_HANDLE h,
			SpecTagAccess pSpecAccess) 
	{
		L0_ISO15693_PICC_HANDLE theHandle = (L0_ISO15693_PICC_HANDLE)h;
        DriverM201 reader = (DriverM201)h.m_reader;

        reader.m_syncLock.lock();
        BufferPack pbSnd = reader.pbSnd;
        BufferPack pbRcv = reader.pbRecv;

        pbSnd.flush();
        pbRcv.flush();

        pbSnd.WriteData(Proandeav2_command.ANV2CMD_SPC_A4);//CMD
        pbSnd.WriteData((byte)0x04);
        pbSnd.WriteData((byte)0x01);
        pbSnd.WriteData(theHandle.m_AddressMode);
        if (theHandle.m_AddressMode == 1)
        {
            pbSnd.WriteData(theHandle.m_uid, 0, 8);
        }

        int Ret = reader.transceive(Proandeav2_command.ANV2CMD_SPC_A4,
                                                pbSnd, pbRcv, 500, false);
        reader.m_syncLock.unlock();
        return Ret;
	}

	/**
	 * Runs the EAS check and stores the reply's status byte in the m_respFlag field of the
	 * SpecEASCheck.
	 */
	private static int CmdEASCheck(L0_PICC_HANDLE h,
			SpecTagAccess pSpecAccess) 
	{
		L0_ISO15693_PICC_HANDLE theHandle = (L0_ISO15693_PICC_HANDLE)h;
        DriverM201 reader = (DriverM201)h.m_reader;

        SpecEASCheck pActSpec = (SpecEASCheck)pSpecAccess;
        reader.m_syncLock.lock();

        BufferPack pbSnd = reader.pbSnd;
        BufferPack pbRcv = reader.pbRecv;

        pbSnd.flush();
        pbRcv.flush();

        pbSnd.WriteData(Proandeav2_command.ANV2CMD_SPC_A5);//CMD
        pbSnd.WriteData((byte)0x04);
        pbSnd.WriteData((byte)0x01);
        pbSnd.WriteData(theHandle.m_AddressMode);
        if (theHandle.m_AddressMode == 1)
        {
            pbSnd.WriteData(theHandle.m_uid, 0, 8);
        }

        int Ret = reader.transceive(Proandeav2_command.ANV2CMD_SPC_A5,
                                                pbSnd, pbRcv, 500, false);

        if (Ret != 0)
        {
            reader.m_syncLock.unlock();
            return Ret;
        }

        // The reply needs at least 3 bytes: the first two are skipped and the third is the status.
        if (reader.pbRecv.readable_length() < 3)
        {
            reader.m_syncLock.unlock();
            return -12;
        }

        pbRcv.ReadData();
        pbRcv.ReadData();
        byte status = pbRcv.ReadData();
        // A non-zero status also needs at least 32 more bytes in the reply, or -12 is returned.
        // Those bytes are only counted, never copied.
        if (status != 0)
        {
            if(pbRcv.readable_length() < 32)
            {
                reader.m_syncLock.unlock();
                return -12;
            }
        }

        pActSpec.m_respFlag = status;

        reader.m_syncLock.unlock();
        return 0;
	}

	/**
	 * Reads one block through the card's transparent channel. The frame is a protocol flag byte
	 * from FormatProtocolFlag, the command byte, the UID when addressed, then the block address.
	 * The handle's m_picc must be an AN_M201_PICC_ST25DV04K_JF, or the cast throws.
	 */
	public static int ST25DV_ReadSingleBlks(L0_PICC_HANDLE h,
			SpecTagAccess pSpecAccess) 
	{
		SpecReadSingleBlock pActSpec = (SpecReadSingleBlock)pSpecAccess;

        L0_ISO15693_PICC_HANDLE theHandle = (L0_ISO15693_PICC_HANDLE)h;
        AN_M201_APL_ISO15693 theCard = (AN_M201_APL_ISO15693)
        						((AN_M201_PICC_ST25DV04K_JF)theHandle.m_picc).m_apl;
        DriverM201 reader = (DriverM201)h.m_reader;

        BufferPack pbSnd = reader.pbSnd;
        BufferPack pbRcv = reader.pbRecv;

        pbSnd.flush();
        pbRcv.flush();

        //ISO15693
        pbSnd.WriteData(theCard.FormatProtocolFlag(true, true, theHandle.m_AddressMode, false, pActSpec.m_reqReadSecSta));
        pbSnd.WriteData((byte)0x30);
        if (theHandle.m_AddressMode == 1)
        {
            pbSnd.WriteData(theHandle.m_uid, 0, 8);
        }

        pbSnd.WriteData((char)pActSpec.m_reqStartAddr);

        int ret;
        // 20 is the last TransparentRead argument. Once CheckTransparentReadResult accepts the
        // reply, everything still readable is copied as block data; if nothing is readable, the
        // result is -11.
        ret = theCard.TransparentRead((byte)0, pbSnd, pbRcv, (char)20);//20
        if (ret != 0)
        {
            return ret;
        }

        ret = theCard.CheckTransparentReadResult(pbRcv, 0);
        if (ret != 0)
        {
            return ret;
        }

        if (pbRcv.readable_length() <= 0)
        {
            return -11;
        }

        pActSpec.m_respBlocksData.WriteData(pbRcv.GetReadtableBuffer(),0, pbRcv.readable_length());
        return 0;
	}

	/**
	 * Writes exactly 4 bytes to one block. A request with fewer than 4 readable bytes returns -3
	 * before anything is sent, and bytes after the first 4 are ignored. FormatProtocolFlag gets
	 * false as its last argument here, where the reads pass the security-status request.
	 */
	public static int STDV25_WriteSingleBlks(L0_PICC_HANDLE h,
			SpecTagAccess pSpecAccess) 
	{
		SpecWriteSingleBlock pActSpec = (SpecWriteSingleBlock)pSpecAccess;

        L0_ISO15693_PICC_HANDLE theHandle = (L0_ISO15693_PICC_HANDLE)h;
        AN_M201_APL_ISO15693 theCard = (AN_M201_APL_ISO15693)
        						((AN_M201_PICC_ST25DV04K_JF)theHandle.m_picc).m_apl;
		DriverM201 reader = (DriverM201)h.m_reader;
		
		BufferPack pbSnd = reader.pbSnd;
		BufferPack pbRcv = reader.pbRecv;
		
		pbSnd.flush();
		pbRcv.flush();
		
		if(pActSpec.m_reqBlocksData.readable_length() < 4){ return -3;}
		
		//ISO15693
		pbSnd.WriteData(theCard.FormatProtocolFlag(true, true, theHandle.m_AddressMode, false, false));
		pbSnd.WriteData((byte)0x31);
		if(theHandle.m_AddressMode == 1)
		{
			pbSnd.WriteData(theHandle.m_uid, 0, 8);
		}
		
		pbSnd.WriteData((char)pActSpec.m_reqStartBlock);
		pbSnd.WriteData(pActSpec.m_reqBlocksData.GetReadtableBuffer(), 0, 4);
		
		int ret;
		ret = theCard.TransparentWrite((byte)0, pbSnd, 50);//50
		if(ret != 0)
		{
			return ret;
		}
		
		return 0;
	}

	/**
	 * Reads several blocks in one transparent command. Records are 4 bytes long, or 5 when
	 * security status is requested, and the block count goes out minus one.
	 */
	public static int ST25DV_ReadMultiBlks(L0_PICC_HANDLE h,
			SpecTagAccess pSpecAccess) 
	{
		SpecReadMultipleBlocks pActSpec = (SpecReadMultipleBlocks)pSpecAccess;
		
		L0_ISO15693_PICC_HANDLE theHandle = (L0_ISO15693_PICC_HANDLE)h;
		AN_M201_APL_ISO15693 theCard = (AN_M201_APL_ISO15693)
						((AN_M201_PICC_ST25DV04K_JF)theHandle.m_picc).m_apl;
		DriverM201 reader = (DriverM201)h.m_reader;
		
		BufferPack pbSnd = reader.pbSnd;
		BufferPack pbRcv = reader.pbRecv;
		
		pbSnd.flush();
		pbRcv.flush();
		
		byte MSIZE = 4;
		if(pActSpec.m_reqReadSecSta) 
		{
			MSIZE = 5;
		}
		
		//ISO15693
		pbSnd.WriteData(theCard.FormatProtocolFlag(true, true, theHandle.m_AddressMode, false, pActSpec.m_reqReadSecSta));
		pbSnd.WriteData((byte)0x33);
		if(theHandle.m_AddressMode == 1)
		{
			pbSnd.WriteData(theHandle.m_uid, 0, 8);
		}
		
		pbSnd.WriteData((char)pActSpec.m_reqStartAddr);
		pbSnd.WriteData((char)(pActSpec.m_reqNumBlkToRead - 1));
		
		int ret;
		// The last argument grows with the block count: 8 blocks give 8 × 10 + 10 = 90.
		ret = theCard.TransparentRead((byte)0, pbSnd, pbRcv, (char)((pActSpec.m_reqNumBlkToRead * 10) + 10));
		if(ret != 0)
		{
			return ret;
		}
		
		ret = theCard.CheckTransparentReadResult(pbRcv, 0);
		if(ret != 0)
		{
			return ret;
		}
		
		// Only whole records are kept: 42 readable bytes with 5-byte records give 8 blocks, and
		// only their 40 bytes are copied.
		pActSpec.m_respNumRead = pbRcv.readable_length() / MSIZE;
		pActSpec.m_respBlocksData.WriteData(pbRcv.GetReadtableBuffer(), 0, 
				pActSpec.m_respNumRead * MSIZE);
		
		return 0;
	}

	/**
	 * Writes the blocks one at a time through STDV25_WriteSingleBlks, each from the next 4 bytes
	 * of the request. It stops when the count or the data runs out, and returns the first error.
	 */
	public static int ST25DV_WriteMultipleBlks(L0_PICC_HANDLE h,
			SpecTagAccess pSpecAccess) 
	{
		SpecWriteMultipleBlocks pActSpec = (SpecWriteMultipleBlocks)pSpecAccess;

        L0_ISO15693_PICC_HANDLE theHandle = (L0_ISO15693_PICC_HANDLE)h;
        AN_M201_APL_ISO15693 theCard = (AN_M201_APL_ISO15693)
        						((AN_M201_PICC_ST25DV04K_JF)theHandle.m_picc).m_apl;
        DriverM201 reader = (DriverM201)h.m_reader;

        BufferPack pbSnd = reader.pbSnd;
        BufferPack pbRcv = reader.pbRecv;

        pbSnd.flush();
        pbRcv.flush();
        
        if ((h == null) || (pSpecAccess == null))
        {
            return -3;
        }

        int Ret = 0;

        // blocks are written one at a time through single-block writes
        long sa = pActSpec.m_reqStartBlock;
        long numb = pActSpec.m_reqNumOfBlockToWrite;
        byte[] s = pActSpec.m_reqBlocksData.GetReadtableBuffer();
        int s_len = pActSpec.m_reqBlocksData.readable_length();
        int nStartPos = 0;
        byte block_size = 4;

        // Each pass moves the block address forward by 1 and the data position by 4. A final chunk
        // shorter than 4 bytes is rejected by the single-block write with -3 after the earlier
        // blocks are already written: 10 bytes for 3 blocks write the first two blocks, then fail
        // on the third.
        for (; (numb > 0) && (s_len > 0); numb -= 1, sa += 1, nStartPos += (int)block_size, s_len -= (int)block_size)
        {
            SpecWriteSingleBlock specWriteSingleBlock = SpecWriteSingleBlock.Create_2();

            specWriteSingleBlock.m_reqStartBlock = sa;

            specWriteSingleBlock.m_reqBlocksData.WriteData(s, nStartPos, Math.min((int)block_size, s_len));

            Ret = STDV25_WriteSingleBlks(h, specWriteSingleBlock);
            if (Ret != 0)
            {
                return Ret;
            }
        }

        return 0;
	}

	/**
	 * Locks blocks one at a time from m_reqStartBlock through ST25DV_LockBlocks, stopping at the
	 * first error. The count and address are narrowed to char, an unsigned 16-bit type.
	 */
	public static int ST25DV_LockMutiBlks(L0_PICC_HANDLE h,
			SpecTagAccess pSpecAccess) 
	{
		SpecLockMultipleBlocks pActSpec = (SpecLockMultipleBlocks)pSpecAccess;

        if ((h == null) || (pSpecAccess == null))
        {
            return -3;
        }

        int ret = 0;
        char numOfBlock = (char)pActSpec.m_reqNumOfBlock;

        char sa = (char)pActSpec.m_reqStartBlock;
        for (; numOfBlock > 0; numOfBlock -= 1, sa += 1)
        {
            ret = ST25DV_LockBlocks(h, sa);
            if (ret != 0)
            {
                return ret;
            }
        }
        
        return 0;
	}

	/**
	 * Sends the lock command for one block address as a transparent write. Only TransparentWrite's
	 * result is checked; no reply is parsed.
	 */
	private static int ST25DV_LockBlocks(L0_PICC_HANDLE h,
			char ActAddress) 
	{
		L0_ISO15693_PICC_HANDLE theHandle = (L0_ISO15693_PICC_HANDLE)h;
	    AN_M201_APL_ISO15693 theCard = (AN_M201_APL_ISO15693)
							((AN_M201_PICC_ST25DV04K_JF)theHandle.m_picc).m_apl;
	    DriverM201 reader = (DriverM201)h.m_reader;

	    BufferPack pbSnd = reader.pbSnd;
	    BufferPack pbRcv = reader.pbRecv;

	    pbSnd.flush();
	    pbRcv.flush();

	    pbSnd.WriteData(theCard.FormatProtocolFlag(true, true, theHandle.m_AddressMode, false, false));
	    pbSnd.WriteData((byte)0x32);
	    if (theHandle.m_AddressMode == 1)
	    {
            pbSnd.WriteData(theHandle.m_uid, 0, 8);
	    }
	    pbSnd.WriteData(ActAddress);

	    int ret;
	    ret = theCard.TransparentWrite((byte)0, pbSnd, 25);
	    if (ret != 0)
	    {
	        return ret;
	    }
	    
	    return 0;
	}

	/**
	 * Reads one configuration register. The command byte and 0x02 come before the optional UID,
	 * and Pointer follows. The first readable byte of the checked reply becomes RegisterValue, and
	 * an empty reply gives -11.
	 */
	public static int ST25DV04K_ReadConfiguration(L0_PICC_HANDLE h,
			SpecTagAccess pSpecAccess) 
	{
		SpecReadConfiguration pActSpec = (SpecReadConfiguration)pSpecAccess;

	    L0_ISO15693_PICC_HANDLE theHandle = (L0_ISO15693_PICC_HANDLE)h;
	    AN_M201_APL_ISO15693 theCard = (AN_M201_APL_ISO15693)
	    						((AN_M201_PICC_ST25DV04K_JF)theHandle.m_picc).m_apl;
	    DriverM201 reader = (DriverM201)h.m_reader;

	    BufferPack pbSnd = reader.pbSnd;
	    BufferPack pbRcv = reader.pbRecv;

	    pbSnd.flush();
	    pbRcv.flush();

	    //ISO15693
	    pbSnd.WriteData(theCard.FormatProtocolFlag(true, true, theHandle.m_AddressMode, false, false));
	    pbSnd.WriteData((byte)0xA0);
	    pbSnd.WriteData((byte)0x02);
	    if (theHandle.m_AddressMode == 1)
	    {
            pbSnd.WriteData(theHandle.m_uid, 0, 8);
	    }

	    pbSnd.WriteData(pActSpec.Pointer);

	    int ret;
	    ret = theCard.TransparentRead((byte)0, pbSnd, pbRcv, (char)20);//20
	    if (ret != 0)
	    {
	        return ret;
	    }

	    ret = theCard.CheckTransparentReadResult(pbRcv, 0);
	    if (ret != 0)
	    {
	        return ret;
	    }

	    if (pbRcv.readable_length() < 1)
	    {
	        return -11;
	    }

	    pActSpec.RegisterValue = pbRcv.ReadData();
	    return 0;
	}

	/**
	 * Writes one configuration register. The frame has the same prefix as the read, followed by
	 * Pointer and RegisterValue. Only TransparentWrite's result is checked.
	 */
	public static int ST25DV04K_WriteConfiguration(L0_PICC_HANDLE h,
			SpecTagAccess pSpecAccess) 
	{
		SpecWriteConfiguration pActSpec = (SpecWriteConfiguration)pSpecAccess;

	    L0_ISO15693_PICC_HANDLE theHandle = (L0_ISO15693_PICC_HANDLE)h;
	    AN_M201_APL_ISO15693 theCard = (AN_M201_APL_ISO15693)
	    						((AN_M201_PICC_ST25DV04K_JF)theHandle.m_picc).m_apl;
	    DriverM201  reader = (DriverM201)h.m_reader;

	    BufferPack pbSnd = reader.pbSnd;
	    BufferPack pbRcv = reader.pbRecv;

	    pbSnd.flush();
	    pbRcv.flush();

	    //ISO15693
	    pbSnd.WriteData(theCard.FormatProtocolFlag(true, true, theHandle.m_AddressMode, false, false));
	    pbSnd.WriteData((byte)0xA1);
	    pbSnd.WriteData((byte)0x02);
	    if (theHandle.m_AddressMode == 1)
	    {
            pbSnd.WriteData(theHandle.m_uid, 0, 8);
	    }

	    pbSnd.WriteData(pActSpec.Pointer);
	    pbSnd.WriteData(pActSpec.RegisterValue);

	    int ret;
	    ret = theCard.TransparentWrite((byte)0, pbSnd, 25);//25
	    if (ret != 0)
	    {
	        return ret;
	    }
	    return 0;
	}

	/**
	 * Writes a dynamic register with the same layout as the static write, sending Pointer then
	 * Data under its own command byte.
	 */
	public static int ST25DV04K_WriteDynamicConfiguration(L0_PICC_HANDLE h,
			SpecTagAccess pSpecAccess) 
	{
		SpecWriteDynamicConfiguration pActSpec = (SpecWriteDynamicConfiguration)pSpecAccess;

	    L0_ISO15693_PICC_HANDLE theHandle = (L0_ISO15693_PICC_HANDLE)h;
	    AN_M201_APL_ISO15693 theCard = (AN_M201_APL_ISO15693)
	    						((AN_M201_PICC_ST25DV04K_JF)theHandle.m_picc).m_apl;
	    DriverM201  reader = (DriverM201)h.m_reader;

	    BufferPack pbSnd = reader.pbSnd;
	    BufferPack pbRcv = reader.pbRecv;

	    pbSnd.flush();
	    pbRcv.flush();

	    //ISO15693
	    pbSnd.WriteData(theCard.FormatProtocolFlag(true, true, theHandle.m_AddressMode, false, false));
	    pbSnd.WriteData((byte)0xAE);
	    pbSnd.WriteData((byte)0x02);
	    if (theHandle.m_AddressMode == 1)
	    {
            pbSnd.WriteData(theHandle.m_uid, 0, 8);
	    }

	    pbSnd.WriteData(pActSpec.Pointer);
	    pbSnd.WriteData(pActSpec.Data);

	    int ret;
	    ret = theCard.TransparentWrite((byte)0, pbSnd, 25);//25
	    if (ret != 0)
	    {
	        return ret;
	    }
	    return 0;
	}

	/**
	 * Presents a password: the index byte, then exactly 8 bytes from pwb, so pwb must hold at
	 * least 8 bytes.
	 */
	public static int ST25DV04K_PresentPassword(L0_PICC_HANDLE h,
			SpecTagAccess pSpecAccess) 
	{
		SpecPresentPassword pActSpec = (SpecPresentPassword)pSpecAccess;

	    L0_ISO15693_PICC_HANDLE theHandle = (L0_ISO15693_PICC_HANDLE)h;
	    AN_M201_APL_ISO15693 theCard = (AN_M201_APL_ISO15693)
	    						((AN_M201_PICC_ST25DV04K_JF)theHandle.m_picc).m_apl;
	    
	    DriverM201  reader = (DriverM201)h.m_reader;

	    BufferPack pbSnd = reader.pbSnd;
	    BufferPack pbRcv = reader.pbRecv;

	    pbSnd.flush();
	    pbRcv.flush();

	    //ISO15693
	    pbSnd.WriteData(theCard.FormatProtocolFlag(true, true, theHandle.m_AddressMode, false, false));
	    pbSnd.WriteData((byte)0xB3);
	    pbSnd.WriteData((byte)0x02);
	    if(theHandle.m_AddressMode == 1)
	    {
	    	pbSnd.WriteData(theHandle.m_uid, 0, 8);
	    }
	    
	    pbSnd.WriteData(pActSpec.mPasswordIdx);
	    pbSnd.WriteData(pActSpec.pwb,0,8);
	    
	    int ret;
	    ret = theCard.TransparentWrite((byte)0, pbSnd, 50);//50
	    if(ret != 0)
	    {
	    	return ret;
	    }
	    
	    return 0;
	}

	/**
	 * Reads a dynamic register the same way the static read does, and stores the first byte of the
	 * checked reply in Data.
	 */
	public static int ST25DV04K_ReadDynamicConfiguration(L0_PICC_HANDLE h,
			SpecTagAccess pSpecAccess) 
	{
		SpecReadDynamicConfiguration pActSpec = (SpecReadDynamicConfiguration)pSpecAccess;

	    L0_ISO15693_PICC_HANDLE theHandle = (L0_ISO15693_PICC_HANDLE)h;
	    AN_M201_APL_ISO15693 theCard = (AN_M201_APL_ISO15693)
	    						((AN_M201_PICC_ST25DV04K_JF)theHandle.m_picc).m_apl;
	    DriverM201  reader = (DriverM201)h.m_reader;

	    BufferPack pbSnd = reader.pbSnd;
	    BufferPack pbRcv = reader.pbRecv;

	    pbSnd.flush();
	    pbRcv.flush();

	    //ISO15693
	    pbSnd.WriteData(theCard.FormatProtocolFlag(true, true, theHandle.m_AddressMode, false, false));
	    pbSnd.WriteData((byte)0xAD);
	    pbSnd.WriteData((byte)0x02);
	    if (theHandle.m_AddressMode == 1)
	    {
            pbSnd.WriteData(theHandle.m_uid, 0, 8);
	    }

	    pbSnd.WriteData(pActSpec.Pointer);

	    int ret;
	    ret = theCard.TransparentRead((byte)0, pbSnd, pbRcv, (char)20);//20
	    if (ret != 0)
	    {
	        return ret;
	    }

	    ret = theCard.CheckTransparentReadResult(pbRcv, 0);
	    if (ret != 0)
	    {
	        return ret;
	    }

	    if (pbRcv.readable_length() < 1)
	    {
	        return -11;
	    }

	    pActSpec.Data = pbRcv.ReadData();
	    return 0;
	}

	/**
	 * Sends the GPO command with the request's single gpo byte as its parameter. Only
	 * TransparentWrite's result is checked.
	 */
	public static int ST25DV04K_ManageGPO(L0_PICC_HANDLE h,
			SpecTagAccess pSpecAccess) 
	{
		SpecManageGPO pActSpec = (SpecManageGPO)pSpecAccess;

	    L0_ISO15693_PICC_HANDLE theHandle = (L0_ISO15693_PICC_HANDLE)h;
	    AN_M201_APL_ISO15693 theCard = (AN_M201_APL_ISO15693)
	    						((AN_M201_PICC_ST25DV04K_JF)theHandle.m_picc).m_apl;
	    DriverM201  reader = (DriverM201)h.m_reader;

	    BufferPack pbSnd = reader.pbSnd;
	    BufferPack pbRcv = reader.pbRecv;

	    pbSnd.flush();
	    pbRcv.flush();

	    //ISO15693
	    pbSnd.WriteData(theCard.FormatProtocolFlag(true, true, theHandle.m_AddressMode, false, false));
	    pbSnd.WriteData((byte)0xA9);
	    pbSnd.WriteData((byte)0x02);
	    if (theHandle.m_AddressMode == 1)
	    {
            pbSnd.WriteData(theHandle.m_uid, 0, 8);
	    }

	    pbSnd.WriteData(pActSpec.gpo);

	    int ret;
	    ret = theCard.TransparentWrite((byte)0, pbSnd, 25);//25
	    if (ret != 0)
	    {
	        return ret;
	    }
	    return 0;
	}
}
