/*
 * Drives a reader over a framed request/response protocol. Each request carries a 16-bit function
 * id and the driver's one-byte packet id, and transceive accepts only replies whose 4-byte header
 * echoes both. Callers build requests with GetPID() before sending, and the inventory and freezer
 * methods advance the id with AddPID after each completed exchange. ISO15693 and freezer inventory
 * replies are decoded into tag records; while the reader reports more data, follow-up "rest
 * content" requests are sent. Reader info is formatted into a text string, and the init hooks
 * register the ISO15693 defaults and protocol layer that PICC_Inventory walks.
 */
package com.milerio.reader;

import com.milerio.api.GFunction;
import com.milerio.api.ISO14443ATag;
import com.milerio.basetype.UINT16;
import com.milerio.basetype.UINT8;
import com.milerio.def.Proandeav2_command;
import com.milerio.l0.L0_APL;
import com.milerio.spec.ISO15693TagDataReport;
import com.milerio.spec.SpecAIPInvenParamISO15693;
import com.milerio.spec.SpecAirProtocInvenParam;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.rd5200.AN_RD5200_APL_ISO15693;
import com.milerio.transport.BufferPack;

import java.util.Arrays;
import java.util.List;

/**
 * The Class DriverRD5200.
 */
public class DriverRD5200 extends DriverM201 {
	
	/** The pid. */
	private byte PID =1 ;
	
	/** The m trans recv buf. */
	private BufferPack mTranRecvBuf;
	
	/** The m recv buffer. */
	private byte[] mTranBuffer ;
	
	/** The pb inventory recv. */
	private BufferPack pbInventoryRecv;
	
	/** The m inventory recv buffer. */
	private byte[] mInventoryRecvBuffer ;
	
	
	/**
	 * Instantiates a new driver r d5200.
	 */
	public DriverRD5200(){
		// The transceive scratch array and both receive packs hold 50 KiB each. Inventory replies
		// are read in 1 KiB chunks and collected in pbInventoryRecv.
		this.mTranBuffer = new byte[50*1024];
		this.mTranRecvBuf = new BufferPack(50*1024);
		this.pbInventoryRecv = new BufferPack(50*1024);
		this.mInventoryRecvBuffer = new byte[1024];
		// This overrides the field initializer, so the first request goes out with PID 0. After
		// AddPID wraps, 0 is never produced again.
		PID = 0;
	}
	
	/**
	 * Adds the pid.
	 */
	private void AddPID(){
		// PID is compared as unsigned. At 255 (byte -1), 255+1 reaches 256 and the id wraps to 1,
		// so the sequence runs 0,1,…,255,1,2,….
		if ((PID & 0xFF) + 1 >= 256){
			PID = 1;
		}else{
			PID += 1;
		}		
	}
	
	/**
	 * Gets the pid.
	 *
	 * @return the pid
	 */
	public byte GetPID(){
		return PID;
	}
	
	/**
	 * Checks that the given number of records (antenna byte followed by an 8-byte uid)
	 * lie within the readable data of the buffer.
	 */
	private boolean freezerRecordsFit(BufferPack pack, int count, int recordSize){
		// With no records there is nothing to index, so the reply fits.
		if (count <= 0) return true;
		// A record must hold at least the antenna byte and the 8 uid bytes. Sizes of 128 or more
		// arrive as negative bytes and are rejected here too.
		if (recordSize < 9) return false;
		// Only the last record needs just its first 9 bytes. For example, count 3 and size 12
		// gives 2*12+9 = 33 bytes.
		long needed = (long)(count - 1) * recordSize + 9;
		// Both limits are checked because callers index the array returned by GetReadtableBuffer
		// directly by record offset.
		return needed <= pack.readable_length() && needed <= pack.GetReadtableBuffer().length;
	}
	
	
	/**
	 * Sends a frame and waits for the response carrying the given function id and the current PID.
	 */
	public int transceive(char FunctionID, BufferPack sendBuffer, BufferPack recvBuffer,
			long packSendTime, long timeout, boolean recvFirstFrame) {
		
		int result = 0;
		
		UINT16 apduFunID = new UINT16((char)0);
		UINT8 ret = new UINT8((byte)0);
		UINT8 pid = new UINT8((byte)0);
		// Leftover data and the previous error code are cleared so that nothing from an earlier
		// exchange is mistaken for this reply.
		mTranRecvBuf.flush();
		Arrays.fill(mTranBuffer, (byte)0);
		m_LastReaderErrCode = 0;
		m_transport.ioctrol(1);
		
		// A non-zero send result is handed straight back, and the receive loop is skipped.
		result = m_transport.send(sendBuffer.GetBuffer(), sendBuffer.getBufferLen(),0);

		if (result != 0)
			return result;
		
		
		// The timeout is measured from the caller's packSendTime, so any time spent before the
		// send counts against it.
		while((System.currentTimeMillis() - packSendTime) <= timeout){
			
			// The abort flag is polled once per pass and reset, so the next call is not aborted as
			// well.
			if (m_trancQuickExit) {
				m_trancQuickExit = false;
				return -0x23;//通讯被调用者要求中止。
			}
			
			
			// Each pass starts from an empty buffer, so a frame is parsed only from data read
			// within the same pass.
			mTranRecvBuf.flush();
			do {
				Integer bufferLen = mTranBuffer.length;
				result = m_transport.recv(mTranBuffer, bufferLen,0);
				// A recv result of -12 appends the whole scratch array and calls recv again. A
				// positive result appends just that many bytes.
				if (result > 0 || result == -12) {
					if (result == -12) {
						mTranRecvBuf.WriteData(mTranBuffer,0,mTranBuffer.length);
						continue;
					}
					else 
						mTranRecvBuf.WriteData(mTranBuffer,0,result);
				}
				else if (result < 0){
					return result;
				}
				
				// Fewer bytes than a header means the outer loop runs again, flushes, and waits
				// for more data.
				if (mTranRecvBuf.readable_length() < 4)/* buffer data not enough*/
					break;
				
				// Header layout: 16-bit function id, one status byte, one PID byte.
				mTranRecvBuf.ReadData(apduFunID);
				mTranRecvBuf.ReadData(ret);
				mTranRecvBuf.ReadData(pid);
				
				// A reply for another function or an older PID is dropped, and waiting continues
				// until the timeout.
				if (apduFunID.getValue() != FunctionID || pid.getValue() != GetPID()){	
					break;
				}
				
				// The payload after the 4-byte header goes to the caller's buffer before the
				// status is checked, so it is available even when -17 is returned.
				recvBuffer.WriteData(mTranRecvBuf.GetBuffer(), 4,mTranRecvBuf.getBufferLen() - 4);
				if (recvFirstFrame && (mTranRecvBuf.readable_length() > 0)){
					break;
				}
				
				// A non-zero status byte is recorded through SetLastReaderErrCode.
				if (ret.getValue() != 0){
					 SetLastReaderErrCode(ret.getValue());
					return -17;//读写器返回错误
				}
				
				return 0;
			} while(true);
		}
			
		return -5;//访问超时.
	}
	
	@Override
	public int InventoryTransceive(BufferPack sendBuffer, int timeout) {
		int result = 0;
		pbInventoryRecv.flush();
		Arrays.fill(mInventoryRecvBuffer, (byte)0);
        UINT16 apduFunID = new UINT16((char)0);
        UINT8 ret = new UINT8((byte)0);
        UINT8 pid = new UINT8((byte)0);
        UINT16 u16 = new UINT16((char)0);
        UINT8 u8 = new UINT8((byte)0);
        // A zero or negative timeout falls back to defaultInventoryTimeout.
        if (timeout <= 0) timeout = defaultInventoryTimeout;
        m_LastReaderErrCode = 0;
		m_transport.ioctrol(1);
		pbInventoryRecv.flush();
		long start = System.currentTimeMillis();
		result = m_transport.send(sendBuffer.GetBuffer(), sendBuffer.getBufferLen(),0);
		if (result != 0)
			return result;
		
		while((System.currentTimeMillis() - start) < timeout){
			
			if (m_trancQuickExit) {
				m_trancQuickExit = false;
				return -0x23;//通讯被调用者要求中止。
			}

			do {
				Integer bufferLen = new Integer(mInventoryRecvBuffer.length);
				result = m_transport.recv(mInventoryRecvBuffer, bufferLen, 0);

				if (result > 0 || result == -12) {
					if (result == -12) {
						pbInventoryRecv.WriteData(mInventoryRecvBuffer,  0, bufferLen.intValue());
						continue;
					}
					else 
						pbInventoryRecv.WriteData(mInventoryRecvBuffer, 0, result);
				}
				else if (result < 0){
					return result;
				}
				
				if (pbInventoryRecv.readable_length() < 4)/* buffer data not enough*/
					break;

				pbInventoryRecv.ReadData(apduFunID);
				pbInventoryRecv.ReadData(ret);
				pbInventoryRecv.ReadData(pid);
				// An unmatched frame is flushed and the loop goes back to receiving.
				if ((apduFunID.getValue() != Proandeav2_command.ANV2CMD_RD5200_INVENTORY) || pid.getValue() != GetPID()){
					pbInventoryRecv.flush();
					break;
				}
				
				boolean multilpe = false;
				boolean afi = false;
				
				int cnt = 0;
				// The first 16-bit word packs a mode in its top 3 bits and a record count in its
				// low 13 bits. For example, 0x2003 gives mode 1 (more data follows) with 3
				// records. 0xE000 gives mode 7, which is handled as a single record.
				if (pbInventoryRecv.readable_length() > 0){
					pbInventoryRecv.ReadData(u16);
					
					
					if ((u16.getValue() >> 13) != 0){
						if (((u16.getValue() >> 13) == 0x01)){
							multilpe = true;
						}
						else if (((u16.getValue() >> 13) == 0x07) || ((u16.getValue() >> 13) == 0x04) || ((u16.getValue() >> 13 ) == 0x05) ){
							afi = true;
						}
					}
					
					// Outside modes 7, 4 and 5, one extra byte follows the word. It is read and
					// discarded.
					if (!afi && pbInventoryRecv.readable_length() > 0){
						pbInventoryRecv.ReadData(u8);
					}
					
					// Modes 7, 4 and 5 always carry exactly one record, whatever the low bits say.
					cnt = (!afi) ? (u16.getValue() & 0x1fff ): 1;
					
					for (int i = 0; i < cnt; i++){
						UINT8 bits = new UINT8((byte)0);
						UINT16 tagInfo = new UINT16((char)0);
						UINT8 DSFID = new UINT8((byte)0);
						UINT8 ant = new UINT8((byte)0);
						UINT8 Error = new UINT8((byte)0);
						byte[] uid = new byte[8];
						String Identifier = "";
						UINT8 dsfid = new UINT8((byte)0);
						
						// Each record starts with a flag byte. 0x01 adds a 16-bit info field. 0x02
						// adds a length byte and 8 uid bytes, plus a trailing dsfid byte when the
						// length exceeds 8. 0x04 adds a DSFID byte, 0x08 an antenna byte, and 0x10
						// an error byte. Every flagged field must be read to keep later records
						// aligned.
						pbInventoryRecv.ReadData(bits);
	
						if ((bits.getValue() & 0x01) != 0)
							pbInventoryRecv.ReadData(tagInfo);
								
						// A record without flag 0x02 is still reported, with an empty identifier
						// and an all-zero uid.
						if ((bits.getValue() & 0x02) != 0){
							UINT8 uidbytes = new UINT8((byte)0);
							pbInventoryRecv.ReadData(uidbytes);
							pbInventoryRecv.ReadData(uid,8);
							Identifier = GFunction.encodeHexStr(uid);
							if (uidbytes.getValue() > 8)
								pbInventoryRecv.ReadData(dsfid);
						}
	
						if ((bits.getValue() & 0x04) != 0)
							pbInventoryRecv.ReadData(DSFID);
										
						if ((bits.getValue() & 0x08) != 0)
							pbInventoryRecv.ReadData(ant);
						
						if ((bits.getValue() & 0x10) != 0)
							pbInventoryRecv.ReadData(Error);
	
						ISO15693TagDataReport tag = ISO15693TagDataReport.create_2();
						if (tag != null){
							tag.m_AIPType = 1L;
							tag.m_PICCType = 0L;
							// Only the low 7 bits of the antenna byte become the antenna id. The
							// reported dsfid is the one trailing the uid, not the flag-0x04 byte.
							tag.m_AntID = ant.getValue() & 0x7f;
							tag.m_Identifier = Identifier;
							tag.m_dsfid = dsfid.getValue();			
							System.arraycopy(uid, 0, tag.m_uid, 0, 8);
							OnInventoryPICCFound(tag);
						}					
					}
				
					// The PID advances once the batch is reported, so the follow-up request
					// carries the next id.
					AddPID();
					pbInventoryRecv.flush();
					
					// modes 7 and 5: keep waiting for further frames
					if ((u16.getValue() >> 13) == 0x07 || (u16.getValue() >> 13) == 0x05)
						break;
					
	                // In mode 1, the remaining records are pulled with rest-content requests
	                // carrying the current PID and the byte 1. The loop repeats while the reader's
	                // more-flag is non-zero and returns 0 when it is done.
	                if (!afi && multilpe){
	                	UINT16 mf = new UINT16((char)0);
	                	
	                	do
	                	{
	                		UINT8 sc = new UINT8((byte)0);
	                		
	                		sendBuffer.flush();
	                		sendBuffer.WriteData(Proandeav2_command.ANV2CMD_RD5200_INVENTORY_GET_REST_CONTENT);
	                		sendBuffer.WriteData(GetPID());
	                		sendBuffer.WriteData((byte)1);
	                		
	                		// transceive appends the reply payload to pbInventoryRecv, which is
	                		// then parsed in place.
	                		result = transceive(Proandeav2_command.ANV2CMD_RD5200_INVENTORY_GET_REST_CONTENT ,sendBuffer,pbInventoryRecv, System.currentTimeMillis(), 20*1000, false/*接收所有不跳出*/);
	                		if (result != 0) return result;
	                		
	                		// Each follow-up reply needs at least the 16-bit more-flag and the
	                		// one-byte count.
	                		if (pbInventoryRecv.readable_length() < 3) return  -12;//读写器返回的数据无效.
	                			
	                		pbInventoryRecv.ReadData(mf);
	                		pbInventoryRecv.ReadData(sc);
	                		
	                		// The count is masked to 0–255, and the records use the same flag
	                		// layout as the first frame.
	                		for (int ptrCount = 0; ptrCount < (sc.getValue() & 0xFF); ptrCount ++){
	                			
	                			UINT8 flag = new UINT8((byte)0);
	                			UINT16 tagInfo = new UINT16((char)0);
	                			UINT8 DSFID = new UINT8((byte)0);
	                			UINT8 ant = new UINT8((byte)0);
	                			UINT8 Error = new UINT8((byte)0);
	                			
	                			byte[] uid = new byte[8];
	                			String Identifier = "";
	                			UINT8 dsfid = new UINT8((byte)0);
	                			
	                			pbInventoryRecv.ReadData(flag);
	
	                			if ((flag.getValue() & 0x01) != 0)
	                				pbInventoryRecv.ReadData(tagInfo);
	                			
	                			if ((flag.getValue() & 0x02) != 0){
	                				UINT8 uidbytes = new UINT8((byte)0);
	                				pbInventoryRecv.ReadData(uidbytes);
	                				pbInventoryRecv.ReadData(uid, 8);
	                				Identifier = GFunction.encodeHexStr(uid);
	                				if (uidbytes.getValue()> 8)
	                					pbInventoryRecv.ReadData(dsfid);
	                			}
	
	                			if ((flag.getValue() & 0x04) != 0)
	                				pbInventoryRecv.ReadData(DSFID);
	                			
	                			if ((flag.getValue() & 0x08) != 0)
	                				pbInventoryRecv.ReadData(ant);
	                			
	                			if ((flag.getValue() & 0x10) != 0)
	                				pbInventoryRecv.ReadData(Error);
	                			
	                			ISO15693TagDataReport tag = ISO15693TagDataReport.create_2();
	                			if (tag != null){
	                				tag.m_AIPType = 1L;
	                				tag.m_PICCType = 0L;
	                				tag.m_AntID = ant.getValue() & 0x7f;
	                				tag.m_Identifier = Identifier;
	                				tag.m_dsfid = dsfid.getValue();			
	                				System.arraycopy(uid, 0, tag.m_uid, 0, 8);
	                				OnInventoryPICCFound(tag);
	                			}	                							
	                		}
	                		// Each follow-up exchange consumes a PID.
	                		AddPID();
	                	}
	                	while(mf.getValue() > 0);
	                	return 0;
	                }
				}
				
				// When the status is not zero, -32 yields -21 with no reader error code recorded.
				// Any other non-zero status is recorded and yields -17.
				if (ret.getValue() != 0){
					if (ret.getValue() != -32){
						SetLastReaderErrCode(ret.getValue());
						return -17;//读写器返回错误
					}
					return -21;
				}
                return 0;
			}while(true);
		}
		return -5; //寻卡超时
	}
	

	/**
	 * 执行冰箱盘点指令-读取RF-Freezer-Tag标签.
	 *
	 * @param flag the flag
	 * @return the int
	 */
	public int FridgeInventory(byte flag){
		
		// Reported tags go to OnInventoryPICCFound and are not returned. The sync lock is held for
		// the whole exchange and released on every return path shown.
		int result = 0;

		UINT16 total =new UINT16((char)0);
		UINT8 size = new UINT8((byte)0);
		UINT8 memorySize  = new UINT8((byte)0);
		String Identifier;
		
		//lock the driver.
		m_syncLock.lock();
		
		ISO15693TagDataReport tag = null;
		long start = System.currentTimeMillis();
		long dwTimeOut = 20*1000; //20s

		pbSnd.flush();
		pbRecv.flush();
		// Request layout: command id, current PID, caller's flag byte.
		pbSnd.WriteData(Proandeav2_command.ANV2CMD_FREEZER_INVENTORY);
		pbSnd.WriteData(GetPID());
		pbSnd.WriteData(flag);
		
		start = System.currentTimeMillis();
		result = transceive(Proandeav2_command.ANV2CMD_FREEZER_INVENTORY, pbSnd, pbRecv, start, dwTimeOut, false);
		if (result != 0)
		{
			m_syncLock.unlock();
			return result;
		}
		
		// The first reply carries a 16-bit total, then the record count and the record size, one
		// byte each.
		if (pbRecv.readable_length() < 4) 
		{
			m_syncLock.unlock();
			return -12; //读写器返回的数据无效.
		}
	
		pbRecv.ReadData(total);
		pbRecv.ReadData(size);
		pbRecv.ReadData(memorySize);
		
	
		// Records are only indexed after the size and count checks pass, so a short or malformed
		// reply ends with -12.
		if (!freezerRecordsFit(pbRecv, size.getValue() & 0xFF, memorySize.getValue()))
		{
			m_syncLock.unlock();
			return -12; //读写器返回的数据无效.
		}
		for(int i=0;i<(size.getValue() & 0xFF);i++) 
		{
			tag = ISO15693TagDataReport.create_2();
			if(tag!=null) 
			{
				// each record: antenna byte followed by the 8-byte uid
				byte[] buffer = new byte[8];
				// Record i starts at i*memorySize. For example, with size 10, record 2 has its
				// antenna at offset 20 and its uid at offsets 21–28.
				System.arraycopy( pbRecv.GetReadtableBuffer(), i*memorySize.getValue()+1, buffer, 0, 8);
				// The uid bytes are reversed before hex encoding, here and in the follow-up
				// replies below.
				GFunction.BytesReverse(buffer, 8);
				Identifier = GFunction.encodeHexStr(buffer);
				tag.m_AIPType = 1L;
					 
				tag.m_PICCType = 0L;
					 
				// Unlike the ISO15693 path, the antenna byte is stored unmasked.
				tag.m_AntID = pbRecv.GetReadtableBuffer()[i*memorySize.getValue()];

				tag.m_Identifier = Identifier;
					
				tag.m_dsfid = 0;			
					
				System.arraycopy(buffer, 0, tag.m_uid, 0, 8);
					
				OnInventoryPICCFound(tag);
			}
		}
	
	
		//offset an PID
		AddPID();
		
		// fetch the remaining tags until the total reported by the reader is reached
		char count = (char)(size.getValue()<0 ? (size.getValue()+256) : (size.getValue()));
		// Follow-up replies may take up to 40 s each. For example, a total of 25 with a first
		// batch of 10, then batches of 10 and 5, ends with count 25.
		dwTimeOut = 40*1000;
		while(count<total.getValue())
		{
			pbSnd.flush();
			pbRecv.flush();
			pbSnd.WriteData(Proandeav2_command.ANV2CMD_FREEZER_INVENTROY_GET_REST_CONTENT);
			pbSnd.WriteData(GetPID());
			// The follow-ups here always send 0 as the third byte, not the caller's flag.
			pbSnd.WriteData((byte)0);
			
			start = System.currentTimeMillis();
			result = transceive(Proandeav2_command.ANV2CMD_FREEZER_INVENTROY_GET_REST_CONTENT, pbSnd, pbRecv, start, dwTimeOut, false);
			if (result != 0)
			{
				m_syncLock.unlock();
				return result;
			}
			
			// Follow-up replies omit the total, so only the count and the record size are
			// required.
			if (pbRecv.readable_length() < 2) 
			{
				m_syncLock.unlock();
				return -12; //读写器返回的数据无效.
			}
			
			pbRecv.ReadData(size);
			pbRecv.ReadData(memorySize);
			
			if (!freezerRecordsFit(pbRecv, size.getValue() & 0xFF, memorySize.getValue()))
			{
				m_syncLock.unlock();
				return -12; //读写器返回的数据无效.
			}
			for(int i=0;i<(size.getValue() & 0xFF);i++) 
			{
				tag = ISO15693TagDataReport.create_2();
				if(tag!=null) 
				{
					byte[] buffer = new byte[8];
					System.arraycopy( pbRecv.GetReadtableBuffer(), i*memorySize.getValue()+1, buffer, 0, 8);
					GFunction.BytesReverse(buffer, 8);
					Identifier = GFunction.encodeHexStr(buffer);
					tag.m_AIPType = 1L;
					tag.m_PICCType = 0L;
					tag.m_AntID = pbRecv.GetReadtableBuffer()[i*memorySize.getValue()];
					tag.m_Identifier = Identifier;
					tag.m_dsfid = 0;
					System.arraycopy(buffer, 0, tag.m_uid, 0, 8);
					OnInventoryPICCFound(tag);
				}
			}
			
			// The count is masked as unsigned, so batches of 128 or more add correctly.
			count += size.getValue() & 0xFF;
			//offset an PID
			AddPID();
		}
	
		
		//unlock the driver
		m_syncLock.unlock();
		// The result is 0 here, because every failed exchange returned earlier.
		return result;
	}

	/**
	 * Inventroy freezer tag.
	 *
	 * @param flag the flag
	 * @param tags the tags
	 * @return the int
	 */
	public int InventroyFreezerTag(byte flag,List<ISO14443ATag> tags)
	{
		int result = 0;
		ISO14443ATag tag = null;
		byte[] buffer = null;
		UINT16 total =new UINT16((char)0);
		UINT8 size = new UINT8((byte)0);
		UINT8 memorySize  = new UINT8((byte)0);
		// The list is cleared before the lock is taken, so it holds only this call's first batch.
		tags.clear();
	
		//lock the driver.
		m_syncLock.lock();
		
		long start = System.currentTimeMillis();
		long dwTimeOut = 20*1000; //20s
		
		pbSnd.flush();
		pbRecv.flush();
		// Only the first inventory request is sent. The reader's total is read but not followed up
		// here, so the remaining tags are left to InventoryFreezerRestTag.
		pbSnd.WriteData(Proandeav2_command.ANV2CMD_FREEZER_INVENTORY);
		pbSnd.WriteData(GetPID());
		pbSnd.WriteData(flag);
			

		start = System.currentTimeMillis();
		result = transceive(Proandeav2_command.ANV2CMD_FREEZER_INVENTORY, pbSnd, pbRecv, start, dwTimeOut, false);

		if (result != 0)
		{
			m_syncLock.unlock();
			return result;
		}
				
		if (pbRecv.readable_length() < 4) 
		{
			m_syncLock.unlock();
			return -12; //读写器返回的数据无效.
		}
		
		pbRecv.ReadData(total);
		pbRecv.ReadData(size);
		pbRecv.ReadData(memorySize);
		
		
		if (!freezerRecordsFit(pbRecv, size.getValue() & 0xFF, memorySize.getValue()))
		{
			m_syncLock.unlock();
			return -12; //读写器返回的数据无效.
		}
		for(int i=0;i<(size.getValue() & 0xFF);i++) 
		{
			tag = new ISO14443ATag();
			buffer = new byte[8]; 
			tag.uid = buffer;
			tag.aip_id = 0;
			tag.tag_id = 0;
			tag.ant_id = pbRecv.GetReadtableBuffer()[i*memorySize.getValue()];
			// The uid is copied in reply order, without the byte reversal FridgeInventory applies,
			// and the antenna byte is stored raw.
			System.arraycopy( pbRecv.GetReadtableBuffer(), i*memorySize.getValue()+1, buffer, 0, 8);
			tags.add(tag);
		}
		//offset an PID
		AddPID();
		
		// The PID has already been advanced, so a following rest request carries the next id.
		m_syncLock.unlock();
		return result;
	}
	
	
	/**
	 * 盘存剩余冰箱中的RF-Freezer-TAG标签.
	 *
	 * @param flag the flag
	 * @param tags the tags
	 * @return the int
	 */
	public int InventoryFreezerRestTag(byte flag,List<ISO14443ATag> tags)
	{
		// The list is not cleared, so batches from repeated calls accumulate in it. The caller's
		// flag is sent as the third request byte.
		int result = 0;
	
		byte[] buffer = null;
		
		UINT8 size = new UINT8((byte)0);
		UINT8 memorySize  = new UINT8((byte)0);
		
		//lock the driver.
		m_syncLock.lock();
			
		long start = System.currentTimeMillis();
		long dwTimeOut = 20*1000; //20s
			
		pbSnd.flush();
		pbRecv.flush();
		pbSnd.WriteData(Proandeav2_command.ANV2CMD_FREEZER_INVENTROY_GET_REST_CONTENT);
		pbSnd.WriteData(GetPID());
		pbSnd.WriteData(flag);
			
		start = System.currentTimeMillis();
		result = transceive(Proandeav2_command.ANV2CMD_FREEZER_INVENTROY_GET_REST_CONTENT, pbSnd, pbRecv, start, dwTimeOut, false);
			

		if (result != 0)
		{
			m_syncLock.unlock();
			return result;
		}
					
		// Rest replies carry only the count and the record size ahead of the records.
		if (pbRecv.readable_length() < 2) 
		{
			m_syncLock.unlock();
			return -12; //读写器返回的数据无效.
		}
			
		pbRecv.ReadData(size);
		pbRecv.ReadData(memorySize);

		ISO14443ATag tag = null;
		if (!freezerRecordsFit(pbRecv, size.getValue() & 0xFF, memorySize.getValue()))
		{
			m_syncLock.unlock();
			return -12; //读写器返回的数据无效.
		}
		for(int i=0;i<(size.getValue() & 0xFF);i++) 
		{
			tag = new ISO14443ATag();
			buffer = new byte[8]; 
			tag.uid = buffer;
			tag.aip_id = 0;
			tag.tag_id = 0;
			tag.ant_id = pbRecv.GetReadtableBuffer()[i*memorySize.getValue()];
			System.arraycopy( pbRecv.GetReadtableBuffer(), i*memorySize.getValue()+1, buffer, 0, 8);
			tags.add(tag);
		}
		//offset an PID
		AddPID();
			
		m_syncLock.unlock();
		return result;
	}
	

	@Override
	public int GetReaderInfor(StringBuffer infor) {
		
		int result = 0;
		
		UINT16 flashBytes = new UINT16((char)0);
		
		byte[] ProductInfor = new byte[3];
		byte[] FirmwareVerInfor = new byte[3];
		byte[] HardwareVerInfor = new byte[3];
		byte[] BaseSerial = new byte[5];
		
		UINT8 antCnt = new UINT8((byte)0);
		UINT8 IOInputCnt = new UINT8((byte)0);
		UINT8 IOOutputCnt = new UINT8((byte)0);
		UINT8 muxCnt = new UINT8((byte)0);
		UINT16 CommInfor = new UINT16((char)0);
		UINT16 aipInfor = new UINT16((char)0);
		
		
		// The do-while(false) lets each failure break straight to the single return with its
		// result set.
		do
		{
			pbSnd.flush();
			pbRecv.flush();
			pbSnd.WriteData(Proandeav2_command.ANV2CMD_RD5200_GETINFO);
			pbSnd.WriteData(GetPID());
			pbSnd.WriteData((char)0x3F);
			
			result = transceive(Proandeav2_command.ANV2CMD_RD5200_GETINFO, pbSnd, pbRecv, System.currentTimeMillis(), 20*1000, false);
			if (result != 0) break;
			
			// The reply needs at least 24 bytes: 2 for flash, 3 each for product, firmware and
			// hardware, 5 for serial, 4 count bytes, and 2 each for comm and air-protocol info.
			// This covers a reply with zero mux entries.
			if (pbRecv.readable_length() < 24){
				result = -12;
				break;
			}
			
			pbRecv.ReadData(flashBytes);
			pbRecv.ReadData(ProductInfor,3);
			pbRecv.ReadData(FirmwareVerInfor,3);
			pbRecv.ReadData(HardwareVerInfor,3);
			pbRecv.ReadData(BaseSerial,5);
			
			pbRecv.ReadData(antCnt);
			pbRecv.ReadData(IOInputCnt);
			pbRecv.ReadData(IOOutputCnt);
			pbRecv.ReadData(muxCnt);
			
			// Each mux entry is 5 bytes: address, port count, two firmware version bytes, and
			// status. The entries sit between the count bytes and the comm field.
			byte[] muxInfoData = new byte[muxCnt.getValue()*5];
			for(int i=0;i<muxCnt.getValue();i++) 
			{
				byte[] data = new byte[5];
				
				pbRecv.ReadData(data , 5);
				System.arraycopy(data, 0, muxInfoData, i*5, 5);
			}
			
			pbRecv.ReadData(CommInfor);
			pbRecv.ReadData(aipInfor);
			
			String flashBytesInfor = String .format("[FLA=%04x]", flashBytes.getValue());
			String ProductInforInfor = String.format("[PRODT=%02x%02x%02x;FIRMV=%02X.%02X.%02X;HARDV=%02X.%02X.%02X;BASIC_SERN=%02X%02X%02X%02X%02X]",
					ProductInfor[0],
					ProductInfor[1],
					ProductInfor[2],
					FirmwareVerInfor[0],
					FirmwareVerInfor[1],
					FirmwareVerInfor[2],
					HardwareVerInfor[0],
					HardwareVerInfor[1],
					HardwareVerInfor[2],
					BaseSerial[0],
					BaseSerial[1],
					BaseSerial[2],
					BaseSerial[3],
					BaseSerial[4]);
			
			String AntInfor = String.format("[ANT=%02x]",antCnt.getValue());
			String IOInfor = String.format("[IO_IP=%02x;IO_OP=%02x]",
					IOInputCnt.getValue(),
					IOOutputCnt.getValue());
			
			StringBuffer muxInfor = new StringBuffer();
			muxInfor.append(String.format("[MUX_CNT=%02x;", muxCnt.getValue()));
			for(int i=0;i<muxCnt.getValue();i++) 
			{
				muxInfor.append(String.format("MUX%02x_ADR=%02x;", i,muxInfoData[i*5 + 0]));
				muxInfor.append(String.format("MUX%02x_PORTS=%02x;", i, muxInfoData[i*5+1]));
				muxInfor.append(String.format("MUX%02x_FWVER=%02x.%02x;", i, muxInfoData[i*5+2], muxInfoData[i*5+3]));
				muxInfor.append(String.format("MUX%02x_STATUS=%02x;", i,muxInfoData[i*5+4]));
			}
			
			muxInfor.append("]");
			
			
			String CommInforInfor = String.format("[Comm=%04x]",CommInfor.getValue());
			String aipInforInfor = String.format("[AIP_INF=%04x]",aipInfor.getValue());
			
			
			// The bracketed sections are joined with colons and appended to infor, so existing
			// content is kept.
			infor.append(String.format("%s:%s:%s:%s:%s:%s:%s",
					flashBytesInfor,
					ProductInforInfor,
					AntInfor,
					IOInfor,
					muxInfor.toString(),
					CommInforInfor,
					aipInforInfor));
					
		}while(false);
		return result;
	}

	
	@Override
	int LowLevelInit() {

		// Inventory Iso15693.
		SpecAIPInvenParamISO15693 AIP15693 = SpecAIPInvenParamISO15693.create();
		// The default inventory parameters get one ISO15693 entry with air-protocol type 1,
		// antenna 0, AFI off and slot type 0. Type 1 matches m_AIPType on the reports built above.
		if (AIP15693 != null) {
			AIP15693.m_aipType = 1L;
			AIP15693.m_antID = 0L;
			AIP15693.m_enableAFI = false;
			AIP15693.m_AFI = 0;
			AIP15693.m_slotType = 0;

			m_DefInvenParams.AddAirProtocol(AIP15693);
		}

		return 0;
	}

	@Override
	int AirProtocolLayerInit() {
		//register AIP ISO15693 for this driver
		AN_RD5200_APL_ISO15693 AIP15693 = AN_RD5200_APL_ISO15693.create();
		if (AIP15693 != null){
			// The layer keeps a reference back to this driver and is registered with m_L0RFID,
			// which PICC_Inventory queries by air-protocol type.
			AIP15693.m_reader = this;
			m_L0RFID.RegisterAPL(AIP15693);
		}
		
		return 0;
	}

	@Override
	public int PICC_Inventory(byte AIP_Type_Flags, byte[] command,
			int commandLen, SpecInvenParamSet params) {
		
		int result = 0;
		
		// With null params, the defaults built in LowLevelInit are used.
		if (params == null)  params = m_DefInvenParams;
		
		SpecAirProtocInvenParam Iterator = (SpecAirProtocInvenParam)(params.m_AirProtocolParams);
		
		// Walks the linked air-protocol entries and inventories each one whose type has a
		// registered layer. Types with no layer are skipped, and the first non-zero result stops
		// the walk and is returned.
		while(Iterator != null){
			L0_APL apl = m_L0RFID.GetAPL(Iterator.m_aipType);
			if(apl != null){
				result = apl.Inventory(AIP_Type_Flags, commandLen, Iterator, params);
				if (result != 0) break;
			}
			Iterator = (SpecAirProtocInvenParam)Iterator.m_next;
		}
		
		return result;
	}
}
