/*
 * Talks to a device that counts passages in and out and logs alarm events, over a
 * LSGControlCenterTransport opened by network or USB. Each device request takes m_syncLock, clears
 * the shared send and receive buffers, and writes a frame of a sync code, a command code and
 * parameters. It then calls transceive and parses the reply behind length checks, returning
 * negative codes such as -12, -27 or -11 when a reply is short. Alarm records go out through
 * OnInventoryPICCFound and OnInventoryFinish, while history and today records go into
 * m_TDRHistoryMgr and m_TDRTodayMgr. A caller fetches first, then walks a store with
 * GetBufRecordCount and ReadBufRecord, and unpacks each returned object with the matching
 * Parse*Record method.
 */
package com.milerio.reader;

import com.milerio.api.LSGHistoryReport;
import com.milerio.api.LSGTodayReport;
import com.milerio.basetype.UINT32;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;
import com.milerio.transport.LSGControlCenterTransport;
import com.milerio.transport.NdkSupport;
import com.milerio.utility.TagOperateHandle;

/**
 * 面板机对象
 */
public class DriverLSGControlCenter extends DriverLS405  {
	/**
	 * Command codes sent as a two-byte char right after the sync code; each one is also passed to
	 * transceive alongside the frame that carries it.
	 */
	static public final char LSG428_INIT_FLOW					=  0x10AA;
	static public final char LSG428_CTRL_GETINFOR 				=  0x08AA;
	static public final char LSG428_GET_CURRENT_DATE_TIME		=  0x0AAA;
	static public final char LSG428_MODIFY_CURRENT_DATE_TIME     =  0x0BAA;
	
	static public final char LSG428_READ_CFG_LOCK				=  0x04AA;
	static public final char LSG428_CFG_READ					=  0x01AA;
	static public final char LSG428_CFG_WRITE					=  0x02AA;
	static public final char LSG428_CFG_RESET					=  0x05AA;
	static public final char LSG428_CFG_LOCK			 		=  0x03AA;
	static public final char LSG428_DOOR_SEARCH					=  0x0EAA;
	
	static public final char LSG428_SAVE_SERACH_DOOR	 		=  0x0FAA;
	static public final char LSG428_SINGAL_DOOR_OPERATE   		=  0x0DAA;
	
	static public final char LSG428_SYS_RESET					=  0x06AA;
	static public final char LSG428_SYS_UPDATEDEVINFOR 		    =  0x07AA;
	static public final char LSG428_START_BOOT_LOADER		    =  0x09AA;
	
	static public final char LSG428_STOPANTITHEFT				=  0x16AA;
	static public final char LSG428_RESUMETHEFT					=  0x17AA;
	
	static public final char LSG428_GET_RECORD					=  0x11AA;
	static public final char LSG428_RECORD_CLEAR				=  0x12AA;
	static public final char LSG428_GET_SEARCHDOOR_DATA			=  0x13AA;
	static public final char LSG428_TRANSPARENT_SEND			=  0x14AA;
	static public final char LSG428_TRANSPARENT_RCV			    =  0x15AA;
	
	static public final char LSG428_INITPC						=  0x1DAA;
	static public final char LSG428_CMD_DIAGNOSIS				=  0x0CAA;
	
	static public final char INFO_S_RFU  						= 0x8000;
	static public final char INFO_S_IF   						= 0x0010;
	static public final char INFO_S_MS   						= 0x0008;
	static public final char INFO_S_AS   						= 0x0002;
	static public final char INFO_S_PS   						= 0x0004;
	static public final char INFO_S_BA   						= 0x0001;
	
	/**
	 * Request and reply buffers are shared by every command method, so each method flushes them
	 * only while it holds m_syncLock, and no two requests may interleave.
	 */
	private BufferPack pbSnd = new BufferPack(512);
	private BufferPack pbRecv = new BufferPack();
	private int commType = 0;	//0表示网络，1表示USB.
	
	/**
	 * Every request made by the methods below goes through this transport.
	 */
	public DriverLSGControlCenter() {
		super();
		m_transport = new LSGControlCenterTransport();
	}

	/**
	 * Records the channel first so that RDR_GetCommType reports it even if the connect call fails.
	 */
	public int OpenNet(String strIP, int wPort) {
		commType = 0;
		return m_transport.connectNetClent(strIP, wPort);
	}
	public int OpenHid(String lpDevicePath)
	{
		commType = 1;
		return m_transport.connectUsb(lpDevicePath);
	}
	/**
	 * Maps the internal channel flag to a different numbering: network (0) gives 1, anything else
	 * gives 4.
	 */
	public int RDR_GetCommType() {
		if (0==commType) {
			return 1;
		}
		
		return 4;
	}
	public int Close() {
		int  nRet = m_transport.disConnect();
		
		return nRet;
	}



	/**
	 * Builds a "deviceid:factoryno:datetime" string from CmdGetDeviceInfor. For example, deviceid
	 * bytes 0x01,0x02 give "01.02". The bytes are formatted as hex pairs, so BCD date-time bytes
	 * read as their decimal digits. firmwareVer is fetched but not placed in the string, and
	 * nothing is appended when the command fails.
	 */
	public int GetReaderInfor(StringBuffer lpReaderSerial) {
		int any;
		byte[] deviceid = new byte[2];
		byte[] factoryno = new byte[3];
		byte[] firmwareVer = new byte[2];
		byte[] curdatetime = new byte[5];
		
		any = CmdGetDeviceInfor(
				deviceid, 
				factoryno, 
				firmwareVer, 
				curdatetime);
		if ( 0 != any) {
			return any;
		}
		
		String  tmp = String.format(
				"%s:%s:%s", 
				String.format("%02x.%02x", deviceid[0], deviceid[1]),
				String.format("%02X%02X%02X", factoryno[0], factoryno[1], factoryno[2]),
				String.format("%02X%02X%02X%02X%02X", curdatetime[0], curdatetime[1], curdatetime[2], curdatetime[3], curdatetime[4])
				);
		lpReaderSerial.append(tmp);
			
		return 0;
	}
	
	
	/**
	 * Hands out sync codes in the sequence 1, 2, ... 255 and then back to 1. Zero is skipped
	 * because a stored 0 is turned into 1 before use, and the wrap comes from masking with 0xFF:
	 * 0xFF + 1 becomes 0, which the next call turns into 1.
	 */
	@Override
	protected byte GetNextSyncCode() {
		if (m_syncCode == 0) {
			m_syncCode = 1;
		}
		
		byte tmp = m_syncCode;
		m_syncCode = (byte) ((m_syncCode + 1) & 0xFF);
		
		return tmp;
	}

	@Override
	public int PICC_Connect(SpecConnectParams connectParams, TagOperateHandle pHandle) {
		return -7;
	}
	
	@Override
	int LowLevelInit() {
		return 0;
	}

	@Override
	int AirProtocolLayerInit() {
		return 0;
	}

	@Override
	public int LoadFactoryDefault() {
		return -7;
	}

	@Override
	public int PICC_Access(L0_PICC_HANDLE pTag, SpecTagAccess pParam) {
		return -7;
	}
	
	@Override
	public String GetDeviceName()
	{
		return "LSGControlCenter";
	}
	
	
	@Override
	public int PICC_Inventory(byte bOption, byte[] lpBuffer, int oBufOff, SpecInvenParamSet lpInventoryParamSet) {
		
		return -7;
	}
	
	/**
	 * 读取设备信息
	 * @param deviceid
	 * @param factoryno
	 * @param firmwareVer 固件版本
	 * @param curdatetime
	 * @return
	 */
	private int CmdGetDeviceInfor(
			byte[] deviceid, 
			byte[] factoryno, 
			byte[] firmwareVer, 
			byte[] curdatetime
			) {
		// The frame is sync code, LSG428_CTRL_GETINFOR and option 1. The reply starts with a state
		// byte. Bit 0 of that byte says whether the 12-byte information block follows.
		try {
			m_syncLock.lock();
			
			pbSnd.flush();
			pbRecv.flush();
			
			m_curSyncCode = GetNextSyncCode();
			pbSnd.WriteData(m_curSyncCode);
			pbSnd.WriteData(LSG428_CTRL_GETINFOR);
			pbSnd.WriteData((byte) 1);
			
			int result = transceive(LSG428_CTRL_GETINFOR, pbSnd, pbRecv, 5000);
			if (0 != result) {
				return result;
			}
			
			if (pbRecv.readable_length() < 2) {
				return -12;
			}
			
			int nData = pbRecv.ReadData();
			char State = (char) (nData & 0xFF);
			
			// When bit 0 is clear, the method still returns 0 and leaves all four arrays
			// untouched, so the caller sees whatever they held before the call.
			if ((State & 0x01) != 0) {
				//verify
				if (pbRecv.readable_length() < 12) { //factoryno(3) + deviceid(2) + 硬件(2) + 其他(5)
					return -12;
				}
				
				// The read order follows the reply layout: factoryno comes before deviceid, even
				// though the parameter order is the other way round.
				pbRecv.ReadData(factoryno, 3);
				pbRecv.ReadData(deviceid, 2);
				pbRecv.ReadData(firmwareVer, 2);
				pbRecv.ReadData(curdatetime, 5);
			}

			return 0;
		} finally{
			m_syncLock.unlock();
 
		}
		
	}
		
	/**
	 * Sends LSG428_GET_RECORD with option 1. The reply is a status byte followed by two 4-byte
	 * counters, and both counters are returned in the one-element output arrays.
	 */
	public int GetPassingCounter(long[] lpInNum, long[] lpOutNum) {
		int result;
		
		try {
			m_syncLock.lock();
			
			pbSnd.flush();
			pbRecv.flush();

			byte[] buf0 = new byte[4];
			byte[] buf1 = new byte[4];
			
			m_curSyncCode = GetNextSyncCode();
			pbSnd.WriteData(m_curSyncCode);
			pbSnd.WriteData(LSG428_GET_RECORD);
			pbSnd.WriteData((byte) 1);
			
			result = transceive(LSG428_GET_RECORD, pbSnd, pbRecv, 500);
			if (0 != result) {
				return result;
			}

			if (pbRecv.readable_length() < 9) { //状态(1)+进(4)+出(4)
				return -12;
			}

			// The status byte is consumed and ignored.
			pbRecv.ReadData();
			
			pbRecv.ReadData(buf0, 4);
			pbRecv.ReadData(buf1, 4);

			// Each byte is first lifted to 0..255, then the four are combined low byte first. For
			// example, the bytes 0x10,0x27,0x00,0x00 give 0x2710 = 10000.
			int tmpd[] = new int[4];
			for (int i=0; i<4; i++) {
				tmpd[i] = buf0[i];
				if (tmpd[i]<0) {
					tmpd[i] += 256;
				}
			}
			lpInNum[0] = (long) (tmpd[0] | (tmpd[1]<<8) | (tmpd[2]<<16) | (tmpd[3]<<24));
			

			for (int i=0; i<4; i++) {
				tmpd[i] = buf1[i];
				if (tmpd[i]<0) {
					tmpd[i] += 256;
				}
			}
			lpOutNum[0] = (long) (tmpd[0] | (tmpd[1]<<8) | (tmpd[2]<<16) | (tmpd[3]<<24));
			
			return 0;
		} finally{
			m_syncLock.unlock();
 
		}
		
	}

	///< 获取buffer的标签数据.
	public int BuffMode_FetchRecords(byte lpReportID) {
		// ClearTDRManager runs before the request, so the store only ever holds the records from
		// this fetch.
		try {
			m_syncLock.lock();
			
			ClearTDRManager();
			
			int result = -7;
			pbSnd.flush();
			pbRecv.flush();
			
			m_curSyncCode = GetNextSyncCode();
			pbSnd.WriteData(m_curSyncCode);
			pbSnd.WriteData(LSG428_GET_RECORD);
			// Report ID 1 asks with option 0x12; every other ID asks with option 2.
			if (lpReportID == 1) {
				
				pbSnd.WriteData((byte) (0x10 + 0x02));
			} else {
				pbSnd.WriteData((byte) 2);
			}
			
			result = transceive(LSG428_GET_RECORD, pbSnd, pbRecv, 5000);
			if (0 != result) {
				return result;
			}
			
			if (pbRecv.readable_length() < 2) { //状态(1)+记录个数(1)
				return -12;
			}
			// The status byte is skipped. The next byte is the record count, lifted to 0..255.
			pbRecv.ReadData();
			
			int nData = pbRecv.ReadData();
			if (nData<0) {
				nData += 256;
			}
			int count = nData;
			
			for (int i=0; i<count; i++) {
				byte timestamp[] = new byte[7];

				int nType=0, nDiv=0;

				// Each record needs at least 9 bytes: type, a 7-byte BCD timestamp and a flag
				// byte. Optional UID and user-data blocks follow, each with a one-byte length in
				// front. A short record returns -12 before OnInventoryFinish runs.
				if (pbRecv.readable_length() < 9) { //Type(1) + 时间戳(7) + flag(1)
					return -12;
				}
				
				pbRecv.ReadData();
				
				pbRecv.ReadData(timestamp, 7);
				
				//flag: 高4位为事件类型，bit2-3为方向，bit0为ID数据，bit1为用户数据
				int flag = pbRecv.ReadData();
				// The flag byte is read as shown in the layout comment above. For example, 0x35
				// gives type 3, direction 1, and a UID block but no user data.
				nType = (flag >> 4) & 0x0F;
				nDiv = (flag >> 2) & 0x03;
				
				int uidlen = 0;
				byte[] uid = null;
				if ((flag &1)!=0) //有ID数据
				{
					if (pbRecv.readable_length() < 1) { //UID长度
						return -12;
					}
					nData = pbRecv.ReadData();
					if (nData<0) {
						nData += 256;
					}
					uidlen = nData;
					if (pbRecv.readable_length() < uidlen) {
						return -12;
					}
					
					if (uidlen > 0) {
						uid = new byte[uidlen];
						pbRecv.ReadData(uid, uidlen);
					}
				}
				
				int data_len = 0;
				byte[] user = null;
				if ((flag & 2) != 0) { //用户数据
					if (pbRecv.readable_length() < 1) { //数据长度
						return -12;
					}
					nData = pbRecv.ReadData();
					if (nData<0) {
						nData += 256;
					}
					data_len = nData;
					
					if (pbRecv.readable_length() < data_len) {
						return -12;
					}
					if (data_len > 0) {
						user = new byte[data_len];

						pbRecv.ReadData(user, data_len);
					}
				}
				
				LSGWarningReport tmpSendReport = new LSGWarningReport();
				tmpSendReport.m_eventType = (byte) nType;
				tmpSendReport.m_direction = (byte)nDiv;
				
				// Every BCD byte is turned into its binary value. Then the first byte, the
				// century, is dropped, so m_time holds 6 bytes, year through second.
				timestamp[0] = BCDByteToInt(timestamp[0]);
				timestamp[1] = BCDByteToInt(timestamp[1]);
				timestamp[2] = BCDByteToInt(timestamp[2]);
				timestamp[3] = BCDByteToInt(timestamp[3]);
				timestamp[4] = BCDByteToInt(timestamp[4]);
				timestamp[5] = BCDByteToInt(timestamp[5]);
				timestamp[6] = BCDByteToInt(timestamp[6]);
				
				//去掉前面标识世纪的字节
				System.arraycopy(timestamp, 1, tmpSendReport.m_time, 0, 6);
				
				// The raw data is laid out as type, direction, the 6 time bytes, the UID length
				// and UID, then the data length and data. A length of zero writes no payload.
				tmpSendReport.m_rawData.WriteData(tmpSendReport.m_eventType);
				tmpSendReport.m_rawData.WriteData(tmpSendReport.m_direction);
				tmpSendReport.m_rawData.WriteData(tmpSendReport.m_time, 0, 6);
				tmpSendReport.m_rawData.WriteData((byte) uidlen);
				tmpSendReport.m_rawData.WriteData(uid, 0, uidlen);
				tmpSendReport.m_rawData.WriteData((byte) data_len);
				tmpSendReport.m_rawData.WriteData(user, 0, data_len);
				
				OnInventoryPICCFound(tmpSendReport);
			}
			
			OnInventoryFinish();
			
			// At this point result is 0, because any non-zero transceive result returned earlier.
			return result;
		} finally{
			m_syncLock.unlock();
		}
		
	}

	
	///< option: 1 第一条, 2 下一条, 3 最后一条; BufferID: 0 实时数据, 1 历史数据, 2 今日数据
	@Override
	public Object ReadBufRecord(byte option, byte BufferID) {
		// Moves the cursor of the selected store and returns the report under it. Buffer 0 is
		// m_TDRMgr, 1 is history and 2 is today. An unknown option or buffer ID returns null
		// without moving any cursor.
		Object returnObject = null;
		if (BufferID == 0) {
			if (option == 1) {
				m_TDRMgr.TRCMoveFirst();
				returnObject = m_TDRMgr.TRCGetReport();
			} else if (option == 2) {
				m_TDRMgr.TRCMoveNext();
				returnObject = m_TDRMgr.TRCGetReport();
			} else if (option == 3) {
				m_TDRMgr.TRCMoveLast();
				returnObject = m_TDRMgr.TRCGetReport();
			}
		} else if (BufferID == 1) {
			if (option == 1) {
				m_TDRHistoryMgr.TRCMoveFirst();
				returnObject = m_TDRHistoryMgr.TRCGetReport();
			} else if (option == 2) {
				m_TDRHistoryMgr.TRCMoveNext();
				returnObject = m_TDRHistoryMgr.TRCGetReport();
			} else if (option == 3) {
				m_TDRHistoryMgr.TRCMoveLast();
				returnObject = m_TDRHistoryMgr.TRCGetReport();
			}
		} else if (BufferID == 2) {
			if (option == 1) {
				m_TDRTodayMgr.TRCMoveFirst();
				returnObject = m_TDRTodayMgr.TRCGetReport();
			} else if (option == 2) {
				m_TDRTodayMgr.TRCMoveNext();
				returnObject = m_TDRTodayMgr.TRCGetReport();
			} else if (option == 3) {
				m_TDRTodayMgr.TRCMoveLast();
				returnObject = m_TDRTodayMgr.TRCGetReport();
			}
		}
		return returnObject;
	}




	@Override
	public int GetBufRecordCount(byte bufferID) {
		// An unknown buffer ID gives a count of 0.
		int nResult = 0;
		switch(bufferID){
			case 0: nResult = m_TDRMgr.GetTagReportCount();
			break;
			case 1: nResult = m_TDRHistoryMgr.GetTagReportCount();
			break;
			case 2: nResult = m_TDRTodayMgr.GetTagReportCount();
			break;
		}
		return nResult;
	}


	@Override
	public int ResetPassingCounter(int nNum) {

		int any;
		// Sends LSG428_INIT_FLOW with two zero values as the new in and out counters. The reply
		// payload is not examined; only the transceive result decides success.
		try {
			m_syncLock.lock();
			
			pbSnd.flush();
			pbRecv.flush();
			
			m_curSyncCode = GetNextSyncCode();

			pbSnd.WriteData(m_curSyncCode);
			pbSnd.WriteData(LSG428_INIT_FLOW);	
			pbSnd.WriteData(0);		//默认都是0
			pbSnd.WriteData(0);
			
			any = transceive(LSG428_INIT_FLOW, pbSnd, pbRecv, 500);
			if (0 != any) {

				return any;
			}

			
			return 0;
		} finally{
			m_syncLock.unlock();
		}
		
	}


	
	
	@Override
	public int SetSysTime(int year, int month, int day, int hour, int minute,
			int second) {
		int any;
		try {
			m_syncLock.lock();
			
			pbSnd.flush();
			pbRecv.flush();
			
			// The year is split into century and year-in-century, and every field is BCD-encoded.
			// For example, a year ending in 37 gives yearL 0x37, and minute 5 gives 0x05. The
			// frame sends the seven bytes in the order year high, year low, month, day, hour,
			// minute, second.
			byte yearH = IntToBCDByte((byte)(year/100));
			byte yearL = IntToBCDByte((byte)(year%100));
			
			byte monthB= IntToBCDByte((byte)month);
			byte dateB= IntToBCDByte((byte)day);
			byte hourB= IntToBCDByte((byte)hour);
			byte minuteB= IntToBCDByte((byte)minute);
			byte secondB= IntToBCDByte((byte)second);
			
			m_curSyncCode = GetNextSyncCode();
			pbSnd.WriteData(m_curSyncCode);
			pbSnd.WriteData(LSG428_MODIFY_CURRENT_DATE_TIME);
			pbSnd.WriteData(yearH);
			pbSnd.WriteData(yearL);
			pbSnd.WriteData(monthB);
			pbSnd.WriteData(dateB);
			pbSnd.WriteData(hourB);
			pbSnd.WriteData(minuteB);
			pbSnd.WriteData(secondB);
			
			any = transceive(LSG428_MODIFY_CURRENT_DATE_TIME, pbSnd, pbRecv, 500);
			if (0 != any) {

				return any;
			}

			return 0;
		} finally{
			m_syncLock.unlock();
		}
		
	}
	
	/*
	 * int到bcd码的转换
	 * */
	static byte IntToBCDByte(byte nvalue) {
		// This gives valid BCD only for 0..99. For example, 45 gives high 4<<4 = 0x40 and low 5,
		// so the result is 0x45.
		int low = nvalue % 10;
		int high = nvalue / 10 << 4;
		byte value = (byte) ((high & 0xF0) | (low & 0x0F));
		return value;
		
	}

	@Override
	public int GetSysTime(StringBuffer lpTime) {
		int any;
		try {
			
			m_syncLock.lock();
			
			pbSnd.flush();
			pbRecv.flush();
			
			// The request carries no parameters after the command code. The reply must hold at
			// least 7 bytes: century, then six BCD fields.
			m_curSyncCode = GetNextSyncCode();
			pbSnd.WriteData(m_curSyncCode);
			pbSnd.WriteData(LSG428_GET_CURRENT_DATE_TIME);	
			
			any = transceive(LSG428_GET_CURRENT_DATE_TIME, pbSnd, pbRecv, 500);
			if (0 != any) {

				return any;
			}
			
			if (pbRecv.readable_length() < 7) { //返回长度
				return -12;
			}
			
			// The century byte is read only to skip it. The formatted year always starts with
			// "20".
			pbRecv.ReadData(); //世纪
			
			//以下均为BCD码
			byte low = pbRecv.ReadData();
			byte month = pbRecv.ReadData();
			byte date = pbRecv.ReadData();
			byte hour = pbRecv.ReadData();
			byte minute = pbRecv.ReadData();
			byte second = pbRecv.ReadData();
			
			// %02X prints each BCD byte as its two digits. For example, an hour byte of 0x13
			// prints as "13", with no conversion needed.
			String timeStr = String.format("20%02X-%02X-%02X %02X:%02X:%02X", low, month, date, hour, minute, second);

			lpTime.append(timeStr);
			
			return 0;
		} finally{
			m_syncLock.unlock();
		}
		
	}


	@Override
	public int FetchStoredDataAndAlaramFromGate(boolean AlarmCleared,
								Integer nBufferOptions, byte ItemCount,
								Integer nNumInCounter, Integer nNumOutCounter,
								Integer nAlarmInCounter, Integer nAlarmOutCounter) {
		int nRet = 0; 
		// If none of the low five bits of nBufferOptions is set, nothing is sent and 0 is
		// returned.
		try {
			m_syncLock .lock();
			
			Boolean reportHandledData = false;
			
		if ((nBufferOptions.intValue() & 0x1f) != 0) 
		{
			// m_TDRMgr is reset on every call. The history and today stores are reset and emptied
			// only when their option bits are set.
			m_curSyncCode = GetNextSyncCode();
			
			m_TDRMgr.TRCInit();
			
			// Option bits are mapped to command bits. Bit 0x02 is always set. Option 0x01 maps to
			// 0x01, 0x02 to 0x04, 0x04 to 0x08, 0x08 to 0x20 and 0x10 to 0x40, and AlarmCleared
			// adds 0x10. For example, options 0x03 give 0x07.
			byte cmdData =(byte)0x02;
			if ((nBufferOptions & 0x01) > 0) {
				cmdData |=(byte)(0x01);
			}
			if ((nBufferOptions & 0x02) > 0) {
				m_TDRHistoryMgr.TRCInit();
				m_TDRHistoryMgr.DeleteAllReports();

				cmdData |=(byte)(0x04);
			}
			if ((nBufferOptions & 0x04) > 0) {
				m_TDRTodayMgr.TRCInit();
				m_TDRTodayMgr.DeleteAllReports();
				
				cmdData |=(byte)(0x08);
			}
			if ((nBufferOptions & 0x08) > 0) {
				cmdData |= (byte) (0x20);
			}
			if  ((nBufferOptions & 0x10) > 0) {
				cmdData |=		(byte)( 0x40);
			}
			
		
			
			if (AlarmCleared) {
				cmdData |=(byte)( 0x10);
			}
				
			pbSnd.flush();
			pbRecv.flush();
			
			pbSnd.WriteData(m_curSyncCode);
			pbSnd.WriteData(LSG428_GET_RECORD);
			pbSnd.WriteData(cmdData);
			
			// Only the 0x08 option adds the ItemCount byte after the command byte.
			if ((nBufferOptions & 0x08) > 0) {
				pbSnd.WriteData(ItemCount);
			}
			
			nRet = transceive(LSG428_GET_RECORD, pbSnd, pbRecv, 10000);
			if (0 != nRet) 
			{
				return nRet;
			}
			
			//解析数据包
			if (pbRecv.readable_length() < 1) { //返回长度
				return -27;
			}
			
			// The state byte's bits say which sections follow: 0x01 counters, 0x02 alarm tags,
			// 0x04 history, 0x08 today, 0x10 alarm counters. The sections are read in that order,
			// so the order of these blocks must match the reply layout.
			int nTemp = pbRecv.ReadData();
			char TempYDC447Data = (char)(nTemp & 0xFF);

			//获取返回的进出口计数
			if ((TempYDC447Data & 0x01) != 0) {
				// Two 4-byte counters in a row become the in count and then the out count, both
				// written through NdkSupport.SetIntegerValue.
				UINT32 tDW = new UINT32(0);
				pbRecv.ReadData(tDW);
				NdkSupport.SetIntegerValue(nNumInCounter, (int)(tDW.getValue()));

				pbRecv.ReadData(tDW);
				NdkSupport.SetIntegerValue(nNumOutCounter, (int)(tDW.getValue()));

			}

			//取出标签数据
			if ((TempYDC447Data & 0x02) != 0) {
				int tagNumber =0;

				nTemp = pbRecv.ReadData();
				
				tagNumber = nTemp & 0xFF;

				// Each tag record is laid out as reader ID, a 7-byte BCD timestamp and a state
				// byte, followed by the optional EPC block and then the user-data block. Unlike
				// BuffMode_FetchRecords, the century byte is kept, so m_time gets all 7 bytes.
				for (int i = 0; i < tagNumber; i++) {
					byte[] timestamp = new byte[7];
					int nType=0, nDiv =0;

					//取入口编号(1)+时间戳(7)+标志(1)
					if (pbRecv.readable_length() < 9) { 
						return -27;
					}
					byte readerid = pbRecv.ReadData();
				
					pbRecv.ReadData(timestamp, 7);
					
					//state: 高4位为事件类型，bit2-3为方向，bit0为EPC数据，bit1为用户数据
					int state = pbRecv.ReadData();
					nType = (state >> 4) & 0x0F;
					nDiv = (state >> 2) & 0x03;
					
					byte epclen = 0;
					byte[] epcid = null;
					if((state & 0x01) > 0 ) {
						if (pbRecv.readable_length() < 1) { //EPC长度
							return -27;
						}
						nTemp = pbRecv.ReadData();
						epclen = (byte) nTemp;
	
						if (epclen > 0) {
							epcid = new byte[epclen];
						}
					    
						// A length of zero skips both the allocation and the read, so m_uid and
						// m_userBank stay null for empty blocks. ParseAlaramRecord relies on that
						// null test.
						if (pbRecv.readable_length() < epclen) {
							return -27;
						}
						if (epclen > 0) {
							pbRecv.ReadData(epcid, epclen);
						}
					}

					byte user_data_len =  0;
					byte[] usrBank = null;
					if ((state & 0x02) > 0) { //用户数据
						if (pbRecv.readable_length() < 1) { //数据长度
							return -27;
						}
						
						nTemp = pbRecv.ReadData();
						user_data_len = (byte) nTemp;
							
						if (user_data_len > 0) {
							usrBank = new byte[user_data_len];
						}
						
						if (pbRecv.readable_length() < user_data_len) {
							return -27;
						}
						if (user_data_len > 0) {
							pbRecv.ReadData(usrBank, user_data_len);
						}
					}
					
					LSGWarningReport tmpSendReport = new LSGWarningReport();
					tmpSendReport.m_direction = (byte)nDiv;
					tmpSendReport.m_sid = readerid;
					tmpSendReport.m_eventType = (byte) nType;

					//把BCD格式的时间戳转换为数值
					timestamp[0] = BCDByteToInt(timestamp[0]);
					timestamp[1] = BCDByteToInt(timestamp[1]);
					timestamp[2] = BCDByteToInt(timestamp[2]);
					timestamp[3] = BCDByteToInt(timestamp[3]);
					timestamp[4] = BCDByteToInt(timestamp[4]);
					timestamp[5] = BCDByteToInt(timestamp[5]);
					timestamp[6] = BCDByteToInt(timestamp[6]);
					
					System.arraycopy(timestamp, 0, tmpSendReport.m_time, 0, 7);
					
					tmpSendReport.m_rawData.WriteData(tmpSendReport.m_eventType);
					tmpSendReport.m_rawData.WriteData(tmpSendReport.m_direction);
					tmpSendReport.m_rawData.WriteData(tmpSendReport.m_time, 0, 7);
					
					// The raw data is laid out as type, direction, the 7 time bytes, the EPC
					// length and EPC, then the user-data length and user data.
					tmpSendReport.m_rawData.WriteData(epclen);
					
					if(epclen>0){
						tmpSendReport.m_rawData.WriteData(epcid,0,epclen);
						tmpSendReport.m_uid = new byte[epclen];
						System.arraycopy(epcid,0,tmpSendReport.m_uid,0,epclen);
					}
					
					tmpSendReport.m_rawData.WriteData(user_data_len);
					if(user_data_len>0){
						tmpSendReport.m_rawData.WriteData(usrBank,0,user_data_len);
						tmpSendReport.m_userBank = new byte[user_data_len];
						System.arraycopy(usrBank,0,tmpSendReport.m_userBank,0,user_data_len);
					}
					
					OnInventoryPICCFound(tmpSendReport);
				}
				
				
				// OnInventoryFinish runs only when the tag section was present and every record
				// parsed in full.
				OnInventoryFinish();

			}
			
			//取出历史数据
			if ((TempYDC447Data & 0x04) > 0) {
				int maxResutlCount = 0;
				
				// The count is checked against count×12 bytes up front, so the loop needs no
				// further checks. Each record is a 4-byte BCD timestamp, an in counter and an out
				// counter.
				maxResutlCount = pbRecv.ReadData() & 0xFF;
				
				if (pbRecv.readable_length() < maxResutlCount*12) { //时间戳(4)+进(4)+出(4)
					return -27;
				}

				for (int i = 0; i < maxResutlCount; i++) {
					byte timestamp[] = new byte[4];
					UINT32 inImage = new UINT32(0);
					UINT32 outImage = new UINT32(0);

					pbRecv.ReadData(timestamp, 4);
					pbRecv.ReadData(inImage);
					pbRecv.ReadData(outImage);
					
					LSGHistoryReport tmpTDH = new LSGHistoryReport();
					tmpTDH.m_inFlowCounter = inImage.getValue();
					tmpTDH.m_outFlowCounter = outImage.getValue();
					
					timestamp[0] = BCDByteToInt(timestamp[0]);
					timestamp[1] = BCDByteToInt(timestamp[1]);
					timestamp[2] = BCDByteToInt(timestamp[2]);
					timestamp[3] = BCDByteToInt(timestamp[3]);
					
					System.arraycopy(timestamp, 0, tmpTDH.m_time, 0, 4);
					tmpTDH.timeLength = 4;
					
					// The cursor follows each added report. After the loop it is moved back to the
					// first one, so ReadBufRecord with option 2 starts from there.
					if (m_TDRHistoryMgr.AddNewReport(tmpTDH, reportHandledData)) {
						m_TDRHistoryMgr.TRCMoveLast();
					}
				}
				
				m_TDRHistoryMgr.TRCMoveFirst();
			}

			//取出今日在线数据
			if ((TempYDC447Data & 0x08) > 0) {
				int tagNumber = 0;

				tagNumber = pbRecv.ReadData() & 0xFF;
				
				// Each today record is 12 bytes: a 7-byte BCD timestamp, a direction byte and a
				// 4-byte flow value.
				if (pbRecv.readable_length() < tagNumber*12) { //时间戳(7)+方向(1)+流量(4)
					return -27;
				}

				for (int i = 0; i < tagNumber; i++) {
					byte[] timestamp = new byte[7];
					
					byte direction = 0;
					UINT32 imagevalue = new UINT32(0);

					pbRecv.ReadData(timestamp, 7);
					direction = pbRecv.ReadData();

					pbRecv.ReadData(imagevalue);
						
					LSGTodayReport tdr = new LSGTodayReport();

					// Device direction 0 becomes 1 and device direction 1 becomes 2. Any other
					// value becomes 0.
					if (direction == 0) {
						tdr.m_direction =  1;
					}
					else if (direction == 1) {
						tdr.m_direction =  2;
					}
					else {
						tdr.m_direction = 0;
					}
					tdr.m_flowValue = imagevalue.getValue();
					
					//把BCD格式的时间戳转换为数值
					timestamp[0] = BCDByteToInt(timestamp[0]);
					timestamp[1] = BCDByteToInt(timestamp[1]);
					timestamp[2] = BCDByteToInt(timestamp[2]);
					timestamp[3] = BCDByteToInt(timestamp[3]);
					timestamp[4] = BCDByteToInt(timestamp[4]);
					timestamp[5] = BCDByteToInt(timestamp[5]);
					timestamp[6] = BCDByteToInt(timestamp[6]);
					
					System.arraycopy(timestamp, 0, tdr.m_time, 0, 7);
					tdr.timeLength = 7;
					
					if (m_TDRTodayMgr.AddNewReport(tdr, reportHandledData)) {
						m_TDRTodayMgr.TRCMoveLast();
					}
				}
			}

			//取出报警器计数
			if ((TempYDC447Data & 0x10) != 0) {
				// The alarm counters come last: two 4-byte values for in and then out.
				UINT32 tDW = new UINT32(0);
				pbRecv.ReadData(tDW);
				NdkSupport.SetIntegerValue(nAlarmInCounter, (int)(tDW.getValue()));

				pbRecv.ReadData(tDW);
				NdkSupport.SetIntegerValue(nAlarmOutCounter, (int)(tDW.getValue()));

			}
		}//end if nBufferOptions
			
			return nRet;
		} 
		finally{
			m_syncLock.unlock();
		}
	}


	@Override
	public int ParseRealtimePCRecord(Object returnObject, byte[] timeStamp,
			Byte direction, Integer image) {
		// Accepts only LSGTodayReport, the objects ReadBufRecord returns for buffer 2. Any other
		// type returns -3.
		if (!(returnObject instanceof LSGTodayReport)) {
			return -3;
		}
		LSGTodayReport tPassingTDR =  (LSGTodayReport)returnObject;
		if (tPassingTDR == null) {
			return -3;
		}
		
		NdkSupport.SetByteValue(direction, (byte)tPassingTDR.m_direction);
		NdkSupport.SetIntegerValue(image, (int)tPassingTDR.m_flowValue);
		
		// Copies timeStamp.length bytes, at most the length of the stored m_time.
		System.arraycopy(tPassingTDR.m_time, 0, timeStamp, 0, Math.min(timeStamp.length, tPassingTDR.m_time.length));
		return 0;
	}


	@Override
	public int ParseDayPCRecord(Object returnObject, byte[] timeStamp,
			Integer inCounter, Integer outCounter) {
		// Accepts only LSGHistoryReport, the buffer 1 objects, whose m_time holds the 4
		// BCD-converted timestamp bytes.
		if (!(returnObject instanceof LSGHistoryReport)) {
			return -3;
		}
		LSGHistoryReport tPassingTDR =  (LSGHistoryReport)returnObject;
		
		NdkSupport.SetIntegerValue(inCounter, (int)tPassingTDR.m_inFlowCounter);
		NdkSupport.SetIntegerValue(outCounter, (int)tPassingTDR.m_outFlowCounter);
		System.arraycopy(tPassingTDR.m_time, 0, timeStamp, 0, Math.min(timeStamp.length, tPassingTDR.m_time.length));
		return 0;
	}

	@Override
	public int ParseAlaramRecord(Object returnObject, Byte readNo,
			byte[] timeStamp, Byte disorderType, Integer evenType, byte[] tIDData,
			Integer tIDLen, byte[] usrData, Integer usrLen) {
		// Accepts only LSGWarningReport. readNo is written before the length check, so a -3 caused
		// by a short timeStamp still leaves readNo set.
		if (!(returnObject instanceof LSGWarningReport)) {
			return -3;
		}
		
		LSGWarningReport tAlaramRecord = (LSGWarningReport)returnObject;
		NdkSupport.SetByteValue(readNo, (byte)tAlaramRecord.m_sid);
		
		if (timeStamp.length< tAlaramRecord.m_time.length) {
			return -3;
		}
		System.arraycopy(tAlaramRecord.m_time, 0, timeStamp, 0,tAlaramRecord.m_time.length);
		
		NdkSupport.SetByteValue(disorderType, tAlaramRecord.m_eventType);
		NdkSupport.SetIntegerValue(evenType, 0);
		NdkSupport.SetIntegerValue(evenType, 4);
		NdkSupport.SetIntegerValue(evenType, tAlaramRecord.m_direction);
		
		// The UID and user data are each copied only up to the length of the caller's array, and
		// the copied length is reported. Their presence is flagged by ORing 0x04 and 0x08 into
		// evenType.
		if (tAlaramRecord.m_uid != null) {
			int tMaxLen;
			if (tAlaramRecord.m_uid.length > tIDData.length) {
				tMaxLen = tIDData.length;
			}else{
				tMaxLen = tAlaramRecord.m_uid.length;
			}
			
			NdkSupport.SetIntegerValue(evenType, (byte)(evenType.byteValue() | 0x04));
			
			System.arraycopy(tAlaramRecord.m_uid, 0, tIDData, 0, tMaxLen);
			NdkSupport.SetIntegerValue(tIDLen, tMaxLen);
		}
		
		if (tAlaramRecord.m_userBank != null) {
			NdkSupport.SetIntegerValue(evenType, (byte)(evenType.byteValue() | 0x08));
			
			int tMaxLen;
			if (tAlaramRecord.m_userBank.length< usrData.length) {
				tMaxLen = tAlaramRecord.m_userBank.length;
			}else{
				tMaxLen = usrData.length;
			}
			
			System.arraycopy(tAlaramRecord.m_userBank, 0, usrData, 0, tMaxLen);
			NdkSupport.SetIntegerValue(usrLen, tMaxLen);
		}

		return 0;
	}

	@Override
	public int InitPC(byte initCounterOption, Integer inCounter,
			Integer outCounter) {
        // Option 0 sends LSG428_INIT_FLOW and option 1 sends LSG428_INITPC, both carrying the two
        // counters. A value above 1 returns -3. A negative value matches neither branch, so
        // nothing is sent and 0 is returned.
        if (initCounterOption > 1) {
            //其他选项当作错误处理
            return -3;
        }
        
        int rtn = 0;
        m_syncLock.lock();
        try {
        
        pbSnd.flush();
        pbRecv.flush();
        m_curSyncCode = GetNextSyncCode();
        if (initCounterOption == 0) {
			pbSnd.WriteData(m_curSyncCode);
			pbSnd.WriteData(LSG428_INIT_FLOW);
			
			pbSnd.WriteData(inCounter.intValue());
			pbSnd.WriteData(outCounter.intValue());
			rtn = transceive(LSG428_INIT_FLOW, pbSnd, pbRecv, 1000);
		}else if (initCounterOption == 1) {		//重设计数器
			pbSnd.WriteData(m_curSyncCode);
			pbSnd.WriteData(LSG428_INITPC);
			
			pbSnd.WriteData(inCounter.intValue());
			pbSnd.WriteData(outCounter.intValue());
			rtn = transceive(LSG428_INITPC, pbSnd, pbRecv, 1000);
		}

        } finally {
    		m_syncLock.unlock();
        }
    	
    	return rtn;
	}
	
	
	@Override
	public int Alaram() {
		// Calls the stored-data fetch with option 0x08, so the request byte is 0x22 followed by an
		// ItemCount of 0. The alarm flag is false.
		return FetchStoredDataAndAlaramFromGate(false, 8, (byte) 0, null, null, null, null);

	}


	@Override
	public int FetchPCFromGate(byte pcType, Integer legalInPC,
			Integer legalOutPC, Integer illegalOutPC, Integer illegalInPc) {
		int any = 0;
		byte returnOption = (byte)0;

        UINT32 tmpDWORD = new UINT32(0);
        // pcType picks the request option: 1 gives 0x01 (legal counts), 2 gives 0x40 (illegal
        // counts) and 3 gives 0x41 (both). Any other pcType returns 4 before the lock is taken.
        switch (pcType) {
		case 1:
			returnOption = 0x01;
			break;
		case 2:
			returnOption = 0x40;
			break;
		case 3:
			returnOption = 0x41;
			break;
		default:
			return 4;
		}
        try {
			m_syncLock.lock();
			
			pbSnd.flush();
			pbRecv.flush();

			m_curSyncCode = GetNextSyncCode();
			pbSnd.WriteData(m_curSyncCode);
			pbSnd.WriteData(LSG428_GET_RECORD);
			pbSnd.WriteData(returnOption);
			
			any = transceive(LSG428_GET_RECORD, pbSnd, pbRecv, 1000);
			if (0 != any) {

				return any;
			}
			
			if (pbRecv.readable_length() < 1) { //返回信息长度
				return -11;
			}
			
			int nTemp = 0;
			nTemp = pbRecv.ReadData();
			if (nTemp<0) {
				nTemp += 256;
			}
			int succ = nTemp;

			// The first reply byte must match the request: 1, 0x10 or 0x11, otherwise the method
			// returns -27. The counts needed are 8 or 16 bytes, and a shorter reply returns -11.
			// Counters not covered by the chosen type are set to 0.
			switch (pcType) {
			case 1:
				if (succ != 1) {
					return -27;
				}
				
				if (pbRecv.readable_length() < 8) { //返回信息长度
					return -11;
				}
				pbRecv.ReadData(tmpDWORD); //合法进入
				NdkSupport.SetIntegerValue(legalInPC, (int)tmpDWORD.getValue());
				
				pbRecv.ReadData(tmpDWORD); //合法流出
				NdkSupport.SetIntegerValue(legalOutPC, (int)tmpDWORD.getValue());
				
				NdkSupport.SetIntegerValue(illegalOutPC, 0);
				NdkSupport.SetIntegerValue(illegalInPc, 0);
				break;

			case 2:
				if (succ != 0x10) {
					return -27;
				}
				
				if (pbRecv.readable_length() < 8) { //返回信息长度
					return -11;
				}
				
				// For illegal counts the out value comes before the in value.
				pbRecv.ReadData(tmpDWORD);
				NdkSupport.SetIntegerValue(illegalOutPC, (int)tmpDWORD.getValue());
				
				pbRecv.ReadData(tmpDWORD);
				NdkSupport.SetIntegerValue(illegalInPc, (int)tmpDWORD.getValue());
				
				NdkSupport.SetIntegerValue(legalInPC, 0);
				NdkSupport.SetIntegerValue(legalOutPC, 0);

				break;

			case 3:
				if (succ != 0x11) {
					return -27;
				}
				
				if (pbRecv.readable_length() < 16) { //返回信息长度
					return -11;
				}
				pbRecv.ReadData(tmpDWORD); //合法进入
				NdkSupport.SetIntegerValue(legalInPC, (int)tmpDWORD.getValue());
				
				pbRecv.ReadData(tmpDWORD); //合法流出
				NdkSupport.SetIntegerValue(legalOutPC, (int)tmpDWORD.getValue());

				pbRecv.ReadData(tmpDWORD);
				NdkSupport.SetIntegerValue(illegalOutPC, (int)tmpDWORD.getValue());
				
				pbRecv.ReadData(tmpDWORD);
				NdkSupport.SetIntegerValue(illegalInPc, (int)tmpDWORD.getValue());
				break;
				
			}
			
			return 0;
		} finally{
			m_syncLock.unlock();
		}
	}

	/**
	 * Turns one BCD byte into its value. For example, 0x59 gives 9 + 5×10 = 59.
	 */
	static byte BCDByteToInt(byte nvalue) {
		byte value = (byte) ((byte) (nvalue & 0x0F) + ((nvalue >> 4) & 0x0F) * 10);
		return value;
	}

}
