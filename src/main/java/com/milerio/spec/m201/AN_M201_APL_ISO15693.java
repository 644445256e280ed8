/*
 * Builds ISO15693 reader commands for the M201 driver and sends them through its transceive calls.
 * Inventory, CmdReset and CmdSelect each lock the driver's m_syncLock, clear the shared pbSnd (and
 * pbRecv where used), write a command code plus parameter bytes, transceive and then unlock, so
 * the flush-write-send order must stay inside the lock. Connect turns connection parameters into a
 * tag handle: it reverses an 8-byte UID and, in address mode 2, runs a select before building the
 * handle. The transparent read/write helpers build their own local buffers and do not take the
 * lock.
 */
package com.milerio.spec.m201;

import com.milerio.api.GFunction;
import com.milerio.def.Proandeav2_command;
import com.milerio.l0.L0_APL_ISO15693;
import com.milerio.l0.L0_ISO15693_PICC_HANDLE;
import com.milerio.l0.L0_PICC;
import com.milerio.reader.DriverM201;
import com.milerio.spec.SpecAIPInvenParamISO15693;
import com.milerio.spec.SpecAirProtocInvenParam;
import com.milerio.spec.SpecConnPrmsISO15693;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.transport.BufferPack;
import com.milerio.utility.TagOperateHandle;

public class AN_M201_APL_ISO15693 extends L0_APL_ISO15693{

	
	/*
	 * Override the L0_APL_ISO15693 Functions
	 * */


	public static AN_M201_APL_ISO15693 create() {
		return new AN_M201_APL_ISO15693();
	}


	/**
	 * Flag byte: mode 1 gives 0x00 and mode 2 gives 0x01, while any other mode leaves it at 0x00.
	 * Enabling AFI adds 0x02 and appends 0x01 plus the AFI byte. For example, mode 2 with AFI
	 * gives the frame code, 0x03, 0x01, AFI. A parameter of the wrong type returns -3.
	 */
	@Override
	public int Inventory( byte mode, int timeout, SpecAirProtocInvenParam aipInvenParam, SpecInvenParamSet invenParam) {
		DriverM201 reader = (DriverM201) m_reader;
		
		reader.m_syncLock.lock();
		reader.pbSnd.flush();
		// The lock is released before this early return so it is not left held for later commands.
		if(!(aipInvenParam instanceof SpecAIPInvenParamISO15693))
		{
			reader.m_syncLock.unlock();
			return -3;
		}
		SpecAIPInvenParamISO15693 aipInvenParam2=(SpecAIPInvenParamISO15693)aipInvenParam;
		
		int ret = 0;
		byte flag=0;
		
		if(mode==1) {
			flag=0x00;
		}else if(mode==2) {
			flag=0x01;
		}
		
		if (aipInvenParam2.m_enableAFI) {
			flag|=0x02;
		}
		//Inventory
		
		reader.pbSnd.WriteData(Proandeav2_command.ANV2CMD_ISO_INVENTORY);  
		reader.pbSnd.WriteData(flag);  
		if(aipInvenParam2.m_enableAFI) {
			reader.pbSnd.WriteData((byte)0x01);
			reader.pbSnd.WriteData(aipInvenParam2.m_AFI);
		}
		ret=reader.InventoryTransceive(reader.pbSnd, timeout);
		
		reader.m_syncLock.unlock();
		return ret;
		
	}
	
	/**
	 * In mode 0 the UID stays all zeros. Modes 1 and 2 need m_UID to hold at least 8 bytes. A
	 * failing select status is returned before any handle is made, and an unknown mode returns -4.
	 */
	public int Connect(L0_PICC picc, SpecConnectParams ConnectParams, TagOperateHandle tagHandle) {
		byte []uid=new byte [8];
		SpecConnPrmsISO15693 param = (SpecConnPrmsISO15693) ConnectParams;
		if(param==null) {
			return -3;
		}
		if(param.m_AddrMode==1)
		{
			System.arraycopy(param.m_UID, 0, uid, 0, 8);
			// The reversal works on the local copy, so param.m_UID keeps its original byte order.
			GFunction.BytesReverse(uid,8);
		}
		else if(param.m_AddrMode==0)
		{
			// no UID needed in this mode
		}
		else if(param.m_AddrMode==2)
		{
			System.arraycopy(param.m_UID, 0, uid, 0, 8);
			GFunction.BytesReverse(uid,8);
			int selectStatus;
			selectStatus=CmdSelect(uid);
			if(selectStatus!=0) {
				return selectStatus;
			}
		}
		else {
			return -4;
		}
		L0_ISO15693_PICC_HANDLE ISO15693PiccHandle=L0_ISO15693_PICC_HANDLE.Create_2();
		if(ISO15693PiccHandle!=null) {
			ISO15693PiccHandle.m_picc=picc;
			ISO15693PiccHandle.m_AddressMode=param.m_AddrMode;
			System.arraycopy(uid, 0, ISO15693PiccHandle.m_uid, 0, 8);
		}
		tagHandle.setTagHandle(ISO15693PiccHandle);
		return 0;
	}
	/**
	 * Sends the reset code followed by a single 0x00 with a timeout of 500 and returns the
	 * driver's status unchanged.
	 */
	public int CmdReset() {
		
		DriverM201 reader = (DriverM201) m_reader;	
		reader.m_syncLock.lock();
		reader.pbSnd.flush();
		reader.pbRecv.flush();
		
		
		reader.pbSnd.WriteData(Proandeav2_command.ANV2CMD_ISO_RESET); 
		reader.pbSnd.WriteData((byte) 0x00);
		int status = reader.transceive(Proandeav2_command.ANV2CMD_ISO_RESET, reader.pbSnd, reader.pbRecv, 500, false);
		
		reader.m_syncLock.unlock();
		
		return status;
	}

	
	/*
	 * M201 Private Function
	 * */
	
	private  int CmdSelect(byte[] uid) {
		// Sends the select code, 0x01 and the 8 UID bytes, already reversed by Connect; 0 means
		// the tag was selected.
		DriverM201 reader = (DriverM201) m_reader;
		reader.m_syncLock.lock();
		reader.pbSnd.flush();
		reader.pbRecv.flush();
		
		
		reader.pbSnd.WriteData(Proandeav2_command.ANV2CMD_ISO_SELECT); 
		reader.pbSnd.WriteData((byte) 0x01);
		reader.pbSnd.WriteData(uid, 0, 8);
		int status = reader.transceive(Proandeav2_command.ANV2CMD_ISO_SELECT, reader.pbSnd, reader.pbRecv, 500, false);
		
		reader.m_syncLock.unlock();
		if (status!=0) {
			return status;
		}
		
		return 0;
	}
	
	/**
	 * Frame layout is code, offset, payload length as one byte, then the payload. The char timeout
	 * is widened by 300 for the reader wait. The response stays in recv for the caller to check.
	 */
	int TransparentRead(byte offset,BufferPack cmd,BufferPack recv,char timeout) {
		DriverM201 reader = (DriverM201) m_reader;	
		int ret;
		BufferPack snd=new BufferPack();
		snd.WriteData(Proandeav2_command.ANV2CMD_TRANSPARENT_READ); 
		snd.WriteData(offset);//Offset
		snd.WriteData((byte) cmd.readable_length());//length
		snd.WriteData(cmd.GetReadtableBuffer(), 0, cmd.readable_length());
		ret=reader.transceive(Proandeav2_command.ANV2CMD_TRANSPARENT_READ, snd, recv, timeout+300,false);	
		if(ret!=0) {
			return ret;
		}
		return 0;
	}


	
	/**
	 * The timeout is sent as its low byte inside the frame, while the driver wait is fixed at 500.
	 * The reply is then checked with an expected data length of 0.
	 */
	int TransparentWrite(byte offset,BufferPack cmd,long timeout) {
		DriverM201 reader = (DriverM201) m_reader;
		int ret;
		BufferPack data=new BufferPack();
		BufferPack recv=new BufferPack();
		data.WriteData(Proandeav2_command.ANV2CMD_TRANSPARENT_WRITE); 
		data.WriteData(offset);  
		data.WriteData((byte)cmd.readable_length()); 
		data.WriteData(cmd.GetReadtableBuffer(), 0, cmd.readable_length());  	
		data.WriteData((byte) timeout);
		ret=reader.transceive(Proandeav2_command.ANV2CMD_TRANSPARENT_WRITE, data, recv, 500, false);
		if(ret!=0) {
			return ret;
		}
		ret=CheckTransparentReadResult(recv, 0);
		return ret;
	}

	
	/**
	 * An empty reply gives -27. If bit 0 of the first byte is set, exactly one more byte must
	 * follow, and it is returned as the error code, sign-extended (0x85 becomes -123). If the bit
	 * is clear, len 0 accepts any remainder; otherwise the remaining length must equal len.
	 */
	int CheckTransparentReadResult(BufferPack cmdResult,long len)
	{
		if(cmdResult.readable_length()<=0) {
			return -27; 
		}else {
			byte errorcode=cmdResult.ReadData();		
			if((errorcode&0x01)>0) {
				if(cmdResult.readable_length()!=1) {
					return -27;
				}else {
					int cmd=cmdResult.ReadData();
					return cmd;
				}
			}else if((errorcode&0x01)==0) {
				if(len==0) {
					return 0;
				}else {
					if(len!=cmdResult.readable_length()) {
						return -27;
					}else {
						return 0;
						
					}
				}
			}
			return -27;
		}
	}
	/**
	 * Bits: 0x01 high data rate, 0x02 subcarriers, 0x08 single slot, 0x40 AFI; dataRate 1 adds
	 * 0x20 and 2 adds 0x10, other values add nothing. For example, high rate, dataRate 1 and
	 * single slot give 0x29.
	 */
	byte FormatProtocolFlag(boolean transmit256SubCarriers, boolean highDataRate, int dataRate, boolean singleSlot, boolean enableAFI)
	{
		byte flag = 0;
		flag = (byte) (transmit256SubCarriers ? (flag | 0x02) : flag);
		flag = (byte) (highDataRate ? (flag | 0x01) : flag);
		if (dataRate == 1)
		{
			flag = (byte) (flag | 0x20);
		}
		else if (dataRate == 2)
		{
			flag = (byte) (flag | 0x10);
		}
		flag = (byte) ((singleSlot) ? (flag | 0x08) : flag);
		flag = (byte) ((enableAFI) ? (flag | 0x40) : flag);
		return flag;
	}

}
