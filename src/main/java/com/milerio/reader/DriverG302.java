/*
 * Drives a G302 reader over a serial port or, after OpenNet, a UDP transport, and implements
 * device info, output control and report fetching; tag connect and access return -7. Each command
 * takes m_syncLock, flushes the shared send and receive buffers, writes a fresh sync code, a
 * command code and parameters, and calls transceive. transceive sends the frame, polls until a
 * reply with the same sync code and command code arrives or the timeout passes, and copies the
 * payload after its four-byte header into the receive buffer. CmdGetReports decodes that payload
 * into warning reports in the inherited report store, which callers walk with GetTagDataReport.
 */
package com.milerio.reader;

import com.milerio.api.GFunction;
import com.milerio.basetype.UINT16;
import com.milerio.basetype.UINT8;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.SpecOutputRecord;
import com.milerio.spec.SpecOutputSet;
import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;
import com.milerio.transport.CommTransport;
import com.milerio.transport.LS405UdpTransport;
import com.milerio.utility.TagDataReport;
import com.milerio.utility.TagOperateHandle;

import java.util.Arrays;

public class DriverG302 extends ADReader {

    /**
     * Command codes go out as a char after the sync code and are compared with the command code
     * read from each reply header.
     */
    static char DEVCMD_GETINFOR = 0x01;
    static char DEVCMD_SETOUTPUT = 0x5F3;
    static char DEVCMD_GETREPORT = 0x8F3;
    /**
     * Starts as a serial transport; OpenNet replaces it with a UDP transport, and every later
     * call, OpenCom and Close included, goes to that replacement.
     */
    public CommTransport m_transport = null;


    private BufferPack pbSnd = new BufferPack(512); //发送缓存
    private BufferPack pbRecv = new BufferPack(); //接收缓存

    //同步码
    private byte m_syncCode = 0; //待用的同步码
    private byte m_curSyncCode = 0; //当前的同步码

	/**
	 * Collects the raw bytes of one reply attempt; its first four bytes are the reply header and
	 * the rest is copied out as payload.
	 */
	private BufferPack transceiveRBufferPack = new BufferPack(51200);
    /**
     * Scratch array for a single recv call, zeroed before each exchange.
     */
    byte TransceiveBuffer[] = new byte[51200];


	public DriverG302() {
		super();

        m_transport = new CommTransport();
	}

	// 返回待用的同步码，并将其加一
	private byte GetNextSyncCode() {
		// Returns the code before incrementing and wraps modulo 256: 0x7F is returned and leaves
		// (byte)0x80, and (byte)0xFF is returned and leaves 0.
		byte cur = m_syncCode;
		int a = m_syncCode;
		a++;
		a = a & 0xff;
		m_syncCode = (byte) a;
		return cur;
	}

	@Override
	public int RDR_GetCommType() {
	    return m_transport.getCommType();
	}

	@Override
	public int Close() {
	    // Only the transport is disconnected; the report stores keep their contents.
	    return m_transport.disConnect();
	}

	@Override
	int LowLevelInit() {
		return 0;
	}

    @Override
    public int OpenCom(String port, int baud, String parity, byte stop) {
        return m_transport.connectCom(port, baud, parity, stop);
    }

    @Override
    public int OpenNet(String host, int port) {
        m_transport = new LS405UdpTransport();
        return m_transport.connectNetClent(host, port);
	}

    private int CmdGetDeviceInfor(byte[] FirmWareVer, byte[] HardWareVer, byte[] SerialNum) {
        int ret = 0;

        // The lock guards pbSnd, pbRecv and the sync code; each return path below unlocks it
        // before leaving.
        m_syncLock.lock();

        pbSnd.flush();
        pbRecv.flush();
        // A new sync code per request lets transceive tell this reply from stale replies still
        // arriving on the transport.
        m_curSyncCode = GetNextSyncCode();
        pbSnd.WriteData(m_curSyncCode);
        pbSnd.WriteData(DEVCMD_GETINFOR);

        ret = transceive(DEVCMD_GETINFOR, pbSnd, pbRecv, 3000);
        if (ret != 0) {
            m_syncLock.unlock();
            return ret;
        }

        // The payload must hold 2 firmware, 3 hardware and 5 serial bytes, 10 in all; a shorter
        // reply returns -12 and leaves the arrays unfilled.
        if (pbRecv.readable_length() < 10) {
            m_syncLock.unlock();
            return -12;
        }

        pbRecv.ReadData(FirmWareVer, 2);
        pbRecv.ReadData(HardWareVer, 3);
        pbRecv.ReadData(SerialNum, 5);

        m_syncLock.unlock();

        return 0;
    }

	/**
	 * Callers hold m_syncLock and pass a frame already built in SendCmd; on success RecvPack holds
	 * only the reply payload. Returns the send or recv error, -5 on timeout, -17 when the reader
	 * reports a nonzero status (stored through SetLastReaderErrCode), else 0.
	 */
	private int transceive(char cmdCode, BufferPack SendCmd, BufferPack RecvPack, long TimeOut) {
		long lastTime;
		int iResult = 0;
        UINT16 RespCmdCode = new UINT16((char)0);
        UINT8  RespErrCode = new UINT8 ((byte)0);

		transceiveRBufferPack.flush();
		Arrays.fill(TransceiveBuffer, (byte)0);

        // Cleared first so an earlier reader error does not outlive a successful exchange.
        SetLastReaderErrCode(0);

        m_transport.ioctrol(1);
        iResult = m_transport.send(SendCmd.GetBuffer(), SendCmd.getBufferLen(), 0);
        if (iResult != 0) {
            return iResult;
        }

        // TimeOut counts milliseconds from the send, not from the last byte received, so a run of
        // unmatched replies still ends with -5 once it has passed.
        lastTime = System.currentTimeMillis();
        while (true) {
            // 判断是否超时
            long curTime = System.currentTimeMillis();
            long deltTime = curTime - lastTime;

            if (deltTime > TimeOut) {
                return -5;
            }

            // Each attempt starts from an empty buffer, so the bytes of a rejected reply are
            // discarded instead of being joined to the next read.
            transceiveRBufferPack.flush();

            while (true) {
                iResult = m_transport.recv(TransceiveBuffer, TransceiveBuffer.length, 0);
                // Positive counts are appended as read; -12 appends the whole full array and calls
                // recv again for the rest; any other negative ends the exchange with that code; 0
                // falls through to the header check.
                if(iResult > 0 || iResult == -12){
                    if (iResult == -12) {
                        // 接收缓存已满，继续读取剩余数据
                        transceiveRBufferPack.WriteData(TransceiveBuffer, 0, TransceiveBuffer.length);
                        continue;
                    } else {
                        transceiveRBufferPack.WriteData(TransceiveBuffer, 0, iResult);
                    }
                }else if(iResult < 0){
                    return iResult;
                }

                // A reply needs the four header bytes: sync code, command code read as UINT16 and
                // status read as UINT8. With fewer, the loop breaks, and the next outer pass
                // flushes what arrived and reads again.
                if (transceiveRBufferPack.readable_length() >= 4) {
                    byte syncCode = (byte)transceiveRBufferPack.ReadData();
                    if (syncCode != m_curSyncCode) {//同步码不匹配
                        break;
                    }
                    transceiveRBufferPack.ReadData(RespCmdCode);
                    transceiveRBufferPack.ReadData(RespErrCode);
                    if (RespCmdCode.getValue() != cmdCode) { //响应的命令码不正确，如果不一致继续读取下一条响应
                        break;
                    }

                    // Copying from offset 4 of the raw buffer works because the buffer was flushed
                    // before this attempt, so the header sits at its start; the payload is copied
                    // even when the status is nonzero.
                    RecvPack.WriteData(transceiveRBufferPack.GetBuffer(), 4, transceiveRBufferPack.getBufferLen() - 4);

                    if (RespErrCode.getValue() != 0) {
                        SetLastReaderErrCode(RespErrCode.getValue());
                        return -17; //阅读器命令执行结果失败的错误码
                    }
                    return 0;
                }
                break;
            }
        }
    }

    @Override
    public int GetReaderInfor(StringBuffer ReaderInfo) {
        byte firmware[] = new byte[2];
        byte hardware[] = new byte[3];
        byte serialNumber[] = new byte[5];
        int ret = 0;

        ret = CmdGetDeviceInfor(firmware, hardware, serialNumber);
        if(ret != 0){
            return ret;
        }
        
        ReaderInfo.append(String.format("%s:%s:%s",
                String.format("%02x.%02x", firmware[0], firmware[1]),
                String.format("%02X%02X%02X", hardware[0], hardware[1], hardware[2]),
                String.format("%02X%02X%02X%02X%02X",serialNumber[0],serialNumber[1],serialNumber[2],serialNumber[3],serialNumber[4])));
        return 0;
    }

    @Override
    int AirProtocolLayerInit() {
        // do nothing
        return 0;
    }

    @Override
    public String GetDeviceName() {
        return "G302";
    }

    @Override
    public int PICC_Connect(SpecConnectParams aConnParam, TagOperateHandle aTgHandle) {
        return -7;
    }

    @Override
    public int PICC_Inventory(byte InvenOption, byte[] AFI, int InvenParamSpecLen, SpecInvenParamSet InvenParamSet) {
        return 0;
    }

    @Override
    public int OnlineCheck() {
        return 0;
    }

    @Override
    public int LoadFactoryDefault() {
        return 0;
    }

    @Override
    public int PICC_Access(L0_PICC_HANDLE hPICC, SpecTagAccess aTagAccess) {
        return -7;
    }

    @Override
    public int SetOutput(SpecOutputSet aOutputSet) {
        int ret = 0;
        byte OutputMask = 0;
        SpecOutputRecord tmp;
        // A null set returns -3 before the lock is taken.
        if (aOutputSet == null) {
            return -3;
        }

        tmp = aOutputSet.m_outputSet;

        // Each record with outputNum in 1..32 sets bit outputNum-1; other numbers are ignored and
        // duplicates set the same bit, so outputs 1 and 3 give 0b101 = 5.
        while (tmp != null) {
            if (tmp.outputNum >= 1 && tmp.outputNum <= 32) {
                OutputMask |= (1 << (tmp.outputNum - 1));
            }
            tmp = (SpecOutputRecord)tmp.m_next;;
        }

        m_syncLock.lock();

        pbSnd.flush();
        pbRecv.flush();
        m_curSyncCode = GetNextSyncCode();
        pbSnd.WriteData(m_curSyncCode);
        pbSnd.WriteData(DEVCMD_SETOUTPUT);
        pbSnd.WriteData(OutputMask);
        pbSnd.WriteData((byte)1);
        pbSnd.WriteData((byte)1);
        pbSnd.WriteData((byte)1);

        ret = transceive(DEVCMD_SETOUTPUT, pbSnd, pbRecv, 1000);
        // The lock is released before the result is checked, so both paths leave it unlocked.
        m_syncLock.unlock();
        if (ret != 0) {
            return ret;
        }

        return 0;
    }

    @Override
    public int BuffMode_FetchRecords(byte AckMode) {
        // Fetching buffered records is a report request with channel byte 10; the decoded reports
        // land in the inherited report store.
        return CmdGetReports(AckMode, (byte)10);
    }

    /**
     * Base report type carrying the event code that CmdGetReports copies from each record.
     */
    class LSGReport extends TagDataReport{
        public byte m_eventType; //事件类型
    }

    /**
     * One decoded record: card bytes as a hex string, a direction byte and six time bytes, as
     * CmdGetReports reads them.
     */
    class LSGWarningReport extends LSGReport{
        public String m_cardData;	//告警卡数据
        public byte m_direction;	//告警的方向序号
        byte[] m_time = new byte[6];	//告警时间

        LSGWarningReport(){
            m_eventType = 0;
            m_cardData = "";
            m_direction = 0;
            Arrays.fill(m_time, (byte)0);
        }

        @Override
        public boolean IsEqual(TagDataReport aTDR) {
            if (aTDR == null) {
                return false;
            }

            LSGWarningReport aLSGAWR = (LSGWarningReport)aTDR;
            if (m_eventType != aLSGAWR.m_eventType) {
                return false;
            }

            if (m_cardData == null ? aLSGAWR.m_cardData != null : !m_cardData.equals(aLSGAWR.m_cardData)) {
                return false;
            }

            if (m_direction != aLSGAWR.m_direction) {
                return false;
            }

            if (m_time[0] != aLSGAWR.m_time[0]
                    || m_time[1] != aLSGAWR.m_time[1]
                    || m_time[2] != aLSGAWR.m_time[2]
                    || m_time[3] != aLSGAWR.m_time[3]
                    || m_time[4] != aLSGAWR.m_time[4]
                    || m_time[5] != aLSGAWR.m_time[5])
            {
                return false;
            }

            return true;
        }
    }

    /**
     * Clears the previous round's reports, sends AckType and SelectChannel, decodes the reply into
     * LSGWarningReport entries and rewinds the report cursor at the end. Returns the transceive
     * error, -12 for an empty payload, else 0.
     */
    private int CmdGetReports(byte AckType, byte SelectChannel) {
        int ret = 0;
        byte EventType;
        int RecordNum;
        int CardLen, DataBlockLen;

        m_syncLock.lock();

        pbSnd.flush();
        pbRecv.flush();
        ClearTDRManager();
        m_curSyncCode = GetNextSyncCode();
        pbSnd.WriteData(m_curSyncCode);
        pbSnd.WriteData(DEVCMD_GETREPORT);
        pbSnd.WriteData(AckType);
        pbSnd.WriteData(SelectChannel);

        ret = transceive(DEVCMD_GETREPORT, pbSnd, pbRecv, 2000);
        if (ret != 0) {
            m_syncLock.unlock();
            return ret;
        }

        if (pbRecv.readable_length() < 1) {
            m_syncLock.unlock();
            return -12;
        }

        // The record count is read signed and lifted to 0..255, so 0xC8 read as -56 becomes 200;
        // it only decides whether parsing starts, and the loop then runs until the payload is used
        // up.
        RecordNum = pbRecv.ReadData();
        if (RecordNum < 0) {
            RecordNum += 256;
        }
        if (RecordNum > 0) {
            while (pbRecv.readable_length() >= 1) {
                // Each record starts with a length byte that counts itself: from a value of 12,
                // removing the length byte and the event byte leaves 10, that is 3 card bytes, 1
                // direction byte and 6 time bytes.
                DataBlockLen = pbRecv.ReadData();
                if (DataBlockLen < 0) {
                    DataBlockLen += 256;
                }

                DataBlockLen--;

                // A record with no room for an event byte, or longer than the bytes left, ends
                // parsing; reports already added are kept.
                if (DataBlockLen < 1 || pbRecv.readable_length() < DataBlockLen) {
                    break;
                }
                EventType = (byte)pbRecv.ReadData();
                DataBlockLen--;

                // Known event codes are decoded only when the block holds at least the direction
                // byte and six time bytes; any other block is skipped like an unknown type.
                if ((EventType == 0 || EventType == 1 || EventType == 2 || EventType == 3
                        || EventType == 0x11 || EventType == 0x12 || EventType == 0x13
                        || EventType == 0x21 || EventType == 0x22 || EventType == 0x23)
                        && DataBlockLen >= 1 + 6)
                {
                    LSGWarningReport aLSGAWR = new LSGWarningReport();

                    byte[] CardData, time;

                    byte OutDirection;
                    String strCardData;

                    CardLen = DataBlockLen - 1 - 6;

                    CardData = new byte[CardLen];
                    time = new byte[6];
                    pbRecv.ReadData(CardData, CardLen);

                    // The card bytes are kept as a hex string, which IsEqual compares.
                    strCardData = GFunction.encodeHexStr(CardData);

                    OutDirection = (byte)pbRecv.ReadData();
                    pbRecv.ReadData(time, 6);

                    aLSGAWR.m_eventType = EventType;
                    aLSGAWR.m_cardData = strCardData;
                    aLSGAWR.m_direction = OutDirection;
                    System.arraycopy(time, 0, aLSGAWR.m_time, 0, 6);

                    // The raw copy reorders the fields to event, direction, six time bytes, one
                    // card-length byte and then the card bytes, whereas on the wire the card data
                    // comes first.
                    aLSGAWR.m_rawData.WriteData(aLSGAWR.m_eventType);
                    aLSGAWR.m_rawData.WriteData(aLSGAWR.m_direction);
                    aLSGAWR.m_rawData.WriteData(aLSGAWR.m_time, 0, 6);
                    aLSGAWR.m_rawData.WriteData((byte)CardLen);
                    aLSGAWR.m_rawData.WriteData(CardData, 0, CardLen);

                    OnInventoryPICCFound(aLSGAWR);
                }else{
                    // Skip records of an unknown event type.
                    pbRecv.ReadData(null, DataBlockLen);
                }
            }
        }

        // Rewinds the cursor even when no record was decoded, so GetTagDataReport(0) starts at the
        // first new report.
        OnInventoryFinish();

        m_syncLock.unlock();

        return 0;
    }
}
