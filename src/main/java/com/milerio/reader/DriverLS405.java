/*
 * Drives an LS405 reader over a UDP transport with a request/reply protocol. Each command method
 * locks m_syncLock, clears the shared send and receive packs, and writes a fresh sync byte, a
 * 16-bit command code and any parameters; it then calls transceive and decodes the reply payload.
 * transceive keeps polling until a frame echoes the current sync byte and the same command, copies
 * the bytes after its 4-byte header into the caller's pack, and turns a nonzero status byte into
 * -17. Buffered event records are parsed into LSGWarningReport objects, passed to
 * OnInventoryPICCFound and closed with OnInventoryFinish.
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

public class DriverLS405 extends ADReader
{
    /**
     * Command codes are 16-bit chars written right after the sync byte and compared with the
     * command echoed in the reply; in the trailing payload notes strlenN marks an N-byte field, as
     * the 2, 3 and 5 byte reads in CmdGetDeviceInfor show.
     */
    static char DEVCMD_SAVECFG = 0x02f1;    //Base
    static char DEVCMD_READCFG = 0x00f1;    //Addr(strlen4)
    static char DEVCMD_WRITECFG = 0x01f1;    //Addr(strlen4) | Content(strlen)

    static char DEVCMD_GETINFOR = 0x0001;    //Version(strlen2) | Type(strlen3) | Serial(strlen5)
    static char DEVCMD_LOADFATORYDEFAULT = 0x0401;
    static char DEVCMD_SETSYSTIME = 0x0501;    //year-century(strlen1) | year(strlen1) | month(strlen1) | day(strlen1) | hour(strlen1) | minute(strlen1) | second(strlen1)
    static char DEVCMD_GETSYSTIME = 0x09f5;    //year(strlen1) | month(strlen1) | day(strlen1) | hour(strlen1) | minute(strlen1) | second(strlen1)
    static char DEVCMD_GETNOISELEVEL = 0x06f5;    //GoodLevel1(strlen1) | GoodLevel2(strlen1) | GoodLevel3(strlen1) | GoodLevel4(strlen1) | LowGoodLevel1(strlen1) | LowGoodLevel2(strlen1) | LowGoodLevel3(strlen1) | LowGoodLevel4(strlen1) | BadLevel1(strlen1) | BadLevel2(strlen1) | BadLevel3(strlen1) | BadLevel4(strlen1) | CortLvl(strlen1)
    static char DEVCMD_GETFLOWOFPEOPLE = 0x07f5;    //Insidecount(strlen4) | Outsidecount(strlen4)
    static char DEVCMD_RESETFLOWOFPEOPLE = 0x08f5;    //TubNum(strlen1)
    static char DEVCMD_GETREPORT = 0x01f5;    //bitMap(strlen1) | MaxNumOfRecord(strlen1)
    static char DEVCMD_SETOUTPUT = 0x03f5;    //Output(strlen1)
    static char DEVCMD_REVERSEDIR = 0x10f5;
    static char DEVCMD_CONTROLOUTPUT = 0x05f3;    //DeviceMagic(strlen2) | TargetID(strlen2) | Crc(strlen1)

    /**
     * Decodes one packed BCD byte, high nibble tens and low nibble units: 0x25 gives 2*10 + 5 =
     * 25.
     */
    static byte BCDByteToInt(byte value)
    {
        int temp = 0;
        temp = value & 0x0f;
        temp += ((value >> 4) & 0x0f) * 10;
        return (byte)temp;
    }

    // Converts a value to equivalent BCD format.
    static byte IntToBCDByte(byte value)
    {
        // 25 splits into 25 % 10 = 5 in the low nibble and 25 / 10 = 2 shifted into the high
        // nibble, giving 0x25; the input must be 0 to 99 for the result to be valid BCD.
        int temp = 0;
        temp = value % 10 & 0x0f;
        temp += (value / 10 << 4) & 0xf0;
        return (byte)temp;
    }


    /**
     * Next sync byte to hand out; GetNextSyncCode advances it, and it wraps from 0xFF back to 0.
     */
    protected byte m_syncCode = 0;    //命令的唯一字。

    /**
     * Sync byte of the request now in flight; transceive accepts only frames that start with it,
     * so late replies to earlier requests are dropped.
     */
    protected byte m_curSyncCode = 0;    //当前最新的命令的唯一字。

    /**
     * The constructor sets this to an LS405UdpTransport; OpenNet connects it and transceive sends
     * and receives through it.
     */
    public CommTransport m_transport = null;    //通信通道

    /**
     * Request and reply packs shared by every command method, so each method touches them only
     * while holding m_syncLock and flushes both before building a request.
     */
    private BufferPack pbSnd = new BufferPack(512);
    private BufferPack pbRecv = new BufferPack();

    /**
     * Collects the raw bytes of one receive pass and is emptied at the start of each polling pass;
     * TransceiveBuffer is the 50 KB scratch array passed to the transport's recv.
     */
    private BufferPack transceiveRBufferPack;
    byte[] TransceiveBuffer;


    public DriverLS405()    //构造函数。
    {
        m_transport = new LS405UdpTransport();    //指定通道。
        transceiveRBufferPack = new BufferPack(1024 * 50);
        TransceiveBuffer = new byte[1024 * 50];
    }

    /**
     * Returns the current code and then advances it, so consecutive commands carry distinct sync
     * bytes until the counter wraps after 256 requests.
     */
    protected byte GetNextSyncCode()    //得到下一个命令的唯一字。
    {
        byte retval = m_syncCode;
        m_syncCode = (byte)((m_syncCode + 1) & 0xff);
        return retval;
    }

    //同步处理。
    protected int transceive(char command, BufferPack pbSend, BufferPack pbRecv, long limitMillis)
    {
        UINT16 cmdRetrived = new UINT16((char)0);    //返回的命令字。
        UINT8 status = new UINT8((byte)0);    //状态字节。
        int err;
        long startMillis;
        // Clears the frame pack, the scratch array and the last device error so nothing from an
        // earlier call carries into this one.
        transceiveRBufferPack.flush();
        Arrays.fill(TransceiveBuffer, (byte)0);
        m_LastReaderErrCode = 0;

        m_transport.ioctrol(1);    //通信层接收帧

        // A nonzero send result is returned unchanged and no reply is awaited.
        if ((err = m_transport.send(pbSend.GetBuffer(), pbSend.getBufferLen(), 0)) != 0)
        {
            return err;
        }

        // The time limit counts from after the send; once it is exceeded the outer loop ends and
        // -5 is returned.
        startMillis = System.currentTimeMillis();
        while (true)
        {
            if (System.currentTimeMillis() - startMillis > limitMillis)
            {
                break;
            }
            // Each pass assembles a new frame, so the whole reply must arrive within one pass; a
            // pass that yields no matching frame is thrown away.
            transceiveRBufferPack.flush();

            //-12 表示缓冲区已满，继续接收剩余数据。
            while (true)
            {
                // A positive result is the number of bytes received. -12 means the scratch array
                // filled completely, so all of it is appended and recv is called again for the
                // rest. Zero appends nothing, and any other negative result aborts with that code.
                err = m_transport.recv(TransceiveBuffer, TransceiveBuffer.length, 0);
                if (err > 0 || err == -12)
                {
                    if (err == -12)
                    {
                        transceiveRBufferPack.WriteData(TransceiveBuffer, 0, TransceiveBuffer.length);
                        continue;
                    }
                    transceiveRBufferPack.WriteData(TransceiveBuffer, 0, err);
                }
                else if (err < 0)
                {
                    return err;
                }

                // The frame header is the sync byte, the 16-bit command echo and a status byte; a
                // frame shorter than 4 bytes or one with a different sync byte reaches the break,
                // and the outer loop polls again.
                if (transceiveRBufferPack.readable_length() >= 4
                        && transceiveRBufferPack.ReadData() == m_curSyncCode)
                {
                    //找到导航字节，但还要确保后面的数目

                    transceiveRBufferPack.ReadData(cmdRetrived);
                    transceiveRBufferPack.ReadData(status);
                    // A matching sync byte with a different command is also discarded, not
                    // reported as an error.
                    if (cmdRetrived.getValue() == command)
                    {
                        //足够的数据长度，让我们拷贝之
                        pbRecv.WriteData(transceiveRBufferPack.GetBuffer(), 4, transceiveRBufferPack.getBufferLen() - 4);
                        // The payload after the 4-byte header is copied before the status is
                        // checked, so pbRecv holds it even when -17 is returned; a nonzero status
                        // is also stored through SetLastReaderErrCode.
                        if (status.getValue() != 0)
                        {
                            SetLastReaderErrCode(status.getValue());
                            return -17;
                        }
                        return 0;    //成功返回。
                    }
                }
                break;
            }
        }    //end while(true)
        return -5;    //超时了，啥都没得到
    }

    /***********************************************************************************************************************************************************
     *                           I/O 函数
     ***********************************************************************************************************************************************************/

    //底层初始化
    @Override
    int LowLevelInit()
    {
        // Returns 0 with no setup, since the constructor creates the transport and OpenNet
        // connects it.
        return 0;
    }

    //空中协议层初始化
    @Override
    int AirProtocolLayerInit()
    {
        return 0;
    }

    //关闭
    @Override
    public int Close()
    {
        return 0;
    }

    //联网
    @Override
    public int OpenNet(String serialPath, int serialNumber)
    {
        // Connects the UDP transport with the given path and number and returns its result
        // unchanged.
        return m_transport.connectNetClent(serialPath, serialNumber);
    }

    //检查网络新鲜函数
    @Override
    public int OnlineCheck()
    {
        return 0;
    }


    //加载厂址默认值
    @Override
    public int LoadFactoryDefault()
    {
        // Returns -7 without sending anything, as do the PICC access, connect and inventory
        // methods below.
        return -7;
    }

    @Override
    public int PICC_Access(L0_PICC_HANDLE handle, SpecTagAccess access)
    {
        return -7;
    }

    @Override
    public int PICC_Connect(SpecConnectParams params, TagOperateHandle handle)
    {
        return -7;
    }

    @Override
    public int PICC_Inventory(byte mode, byte[] antennas, int limitMillis, SpecInvenParamSet invenParam)
    {
        return -7;
    }

    //获得读写器信息
    @Override
    public String GetDeviceName()
    {
        return "LS405";
    }

    @Override
    public int RDR_GetCommType()
    {
        return 1;
    }

    @Override
    public int GetReaderInfor(StringBuffer inforOfReader)
    {
        // Text is appended to the caller's buffer only when the device query succeeds; on failure
        // the error is returned and the buffer is left as it was.
        int err;
        byte[] version = new byte[2];
        byte[] type = new byte[3];
        byte[] serial = new byte[5];
        if ((err = CmdGetDeviceInfor(version, type, serial)) != 0)
        {
            return err;
        }
        // Produces version:type:serial. Version bytes 0x01 0x02 give "01.02" in lowercase hex,
        // while type and serial print as 6 and 10 uppercase hex digits; Formatter prints a
        // negative byte as its unsigned two-digit value.
        inforOfReader.append(String.format("%s:%s:%s", String.format("%02x.%02x", version[0], version[1]), String.format("%02X%02X%02X", type[0], type[1], type[2]), String.format
                ("%02X%02X%02X%02X%02X", serial[0], serial[1], serial[2], serial[3], serial[4])));
        return 0;
    }

    private int CmdGetDeviceInfor(byte[] version/*:2*/, byte[] type/*:3*/, byte[] serial/*:5*/)
    {
        int err;
        // Every return path unlocks m_syncLock itself, here and in the other command methods, so
        // any new early return must unlock too.
        m_syncLock.lock();    //同步开始。

        pbSnd.flush();
        pbRecv.flush();
        m_curSyncCode = GetNextSyncCode();
        pbSnd.WriteData(m_curSyncCode);
        pbSnd.WriteData(DEVCMD_GETINFOR);

        if ((err = transceive(DEVCMD_GETINFOR, pbSnd, pbRecv, 500L)) != 0)
        {
            m_syncLock.unlock();    //同步结束。
            return err;
        }

        // The reply must hold the 10 bytes of version, type and serial; a shorter payload gives
        // -12 and leaves the arrays unfilled.
        if (pbRecv.readable_length() < 2 + 3 + 5)
        {
            m_syncLock.unlock();    //同步结束。
            return -12;
        }
        pbRecv.ReadData(version, 2);
        pbRecv.ReadData(type, 3);
        pbRecv.ReadData(serial, 5);
        m_syncLock.unlock();    //同步结束。
        return 0;
    }


    private int CmdGetReports(byte bitMap, byte MaxNumOfRecord)
    {
        int err;
        m_syncLock.lock();

        pbSnd.flush();
        pbRecv.flush();
        ClearTDRManager();

        m_curSyncCode = GetNextSyncCode();
        pbSnd.WriteData(m_curSyncCode);
        pbSnd.WriteData(DEVCMD_GETREPORT);
        // The event bitmap and the record cap follow the command code as one byte each.
        pbSnd.WriteData(bitMap);
        pbSnd.WriteData(MaxNumOfRecord);

        if ((err = transceive(DEVCMD_GETREPORT, pbSnd, pbRecv, 2000)) != 0)//buffer模式超时时间2s
        {
            m_syncLock.unlock();
            return err;
        }

        //获取到数据，我们使用之

        if (pbRecv.readable_length() < 1)
        {
            m_syncLock.unlock();
            return -12;
        }

        //首字节为0时没有记录。
        int count = pbRecv.ReadData();
        // The count byte is read signed and moved to 0 to 255 by adding 256. Only zero versus
        // nonzero matters here, because the loop below runs until the payload is used up, not for
        // count records.
        if(count<0)
        {
            count+=256;
        }

        if (count > 0)
        {
            //循环读取
            while (pbRecv.readable_length() >= 1)
            {
                // Each record starts with a length byte that counts itself, so one is taken off at
                // once. For example, 0x0F = 15 leaves 14 for the type, card data, direction and
                // six time bytes.
                int len = pbRecv.ReadData();    //本条记录的总字节数。
                if(len<0)
                {
                    len+=256;
                }
                len--;
                // A zero length or a record that runs past the received bytes ends parsing;
                // records already delivered stay delivered.
                if (len < 1 || pbRecv.readable_length() < len)    //不够了。
                {
                    break;
                }

                byte eventType = pbRecv.ReadData();    //事件类型。
                len--;

                if (eventType == LSGReport.et_CardEntry || eventType == LSGReport.et_InRangeRemind || eventType == LSGReport.et_OutRangRemind
                        || eventType == LSGReport.et_MovInRangeRemind || eventType == LSGReport.et_CardInWarningReigon || eventType == LSGReport.et_CardOutWarningReigon || eventType == LSGReport.et_CardMovInWarningReigon
                        || eventType == LSGReport.et_Level2LowVoltage || eventType == LSGReport.et_Level3LowVoltage || eventType == LSGReport.et_Level4LowVoltage)
                {
                    byte direction;
                    byte[] time = new byte[6];

                    //是支持的事件类型。处理之。创建一条记录。
                    len -= 7;
                    // Direction (1 byte) and time (6 bytes) follow the card data, so the card
                    // length is what remains after the type: 15 - 1 - 1 - 7 = 6 card bytes. A
                    // record too short for them stops parsing.
                    if (len < 0)
                    {
                        break;
                    }
                    byte[] cardBufTemp = new byte[len];
                    pbRecv.ReadData(cardBufTemp, len);

                    // The card bytes become a hex string, which is what IsEqual compares.
                    String cardInfo = GFunction.encodeHexStr(cardBufTemp);
                    direction = pbRecv.ReadData();
                    pbRecv.ReadData(time, 6);

                    LSGWarningReport report = new LSGWarningReport();
                    report.m_eventType = eventType;
                    report.m_cardData = cardInfo;
                    report.m_direction = direction;
                    System.arraycopy(time, 0, report.m_time, 0, 6);

                    // m_rawData is rebuilt in a different order from the wire: type, direction,
                    // six time bytes, card length, then card bytes.
                    report.m_rawData.WriteData(report.m_eventType);
                    report.m_rawData.WriteData(report.m_direction);
                    report.m_rawData.WriteData(report.m_time, 0, 6);
                    report.m_rawData.WriteData((byte)len);
                    report.m_rawData.WriteData(cardBufTemp, 0, len);

                    OnInventoryPICCFound(report);    //交给上层应用程序。
                }
                else
                {
                    //是未知的事件类型。直接跳过。
                    pbRecv.ReadData(null, len);    //吃掉。
                }
            }
        }

        OnInventoryFinish();    //除非出错，否则这个函数必须被调用。盘点结束的通知。
        m_syncLock.unlock();
        return 0;
    }

    @Override
    public int BuffMode_FetchRecords(byte bitMap)
    {
        // Fetches buffered event records, asking for at most 10 per request.
        return CmdGetReports(bitMap, (byte)10);
    }


    /***********************************************************************************************************************************************************
     *                                     配置操作：操作RFID读写器的配置字段。
     ***********************************************************************************************************************************************************/
    @Override
    public int GetPassingCounter(/*out*/long[] CounterIn, /*out*/long[] CounterOut)
    {
        int err;
        m_syncLock.lock();    //同步开始。

        pbSnd.flush();
        pbRecv.flush();
        // Each counter arrives as 4 bytes, low byte first.
        byte[] InPut = new byte[4];
        byte[] OutPut = new byte[4];
        m_curSyncCode = GetNextSyncCode();
        pbSnd.WriteData(m_curSyncCode);
        pbSnd.WriteData(DEVCMD_GETFLOWOFPEOPLE);

        if ((err = transceive(DEVCMD_GETFLOWOFPEOPLE, pbSnd, pbRecv, 500L)) != 0)
        {
            m_syncLock.unlock();    //同步结束。
            return err;
        }

        if (pbRecv.readable_length() < 8)
        {
            m_syncLock.unlock();    //同步结束。
            return -12;
        }
        pbRecv.ReadData(InPut, 4);
        pbRecv.ReadData(OutPut, 4);
        int[] InPutData = new int[4];
        // Bytes are made unsigned before shifting so sign extension cannot fill higher bits; 0x10
        // 0x27 0x00 0x00 gives 0x2710 = 10000.
        for(int i=0;i<4;i++){
            InPutData[i] = InPut[i];
            if(InPutData[i]<0)
            {
                InPutData[i]+=0x100;
            }
        }
        int InCount = InPutData[0] | (InPutData[1] << 8) | (InPutData[2] << 16) | (InPutData[3] << 24);
        // Results go out through element 0 of the arrays the caller passes.
        CounterIn[0] = InCount;
        int[] OutPutData = new int[4];
        for(int i=0;i<4;i++){
            OutPutData[i] = OutPut[i];
            if(OutPutData[i]<0)
            {
                OutPutData[i]+=0x100;
            }
        }
        int OutCount = OutPutData[0] | (OutPutData[1] << 8) | (OutPutData[2] << 16) | (OutPutData[3] << 24);
        CounterOut[0] = OutCount;
        m_syncLock.unlock();    //同步结束。
        return 0;
    }

    @Override
    public int ResetPassingCounter(int tubNum)
    {
        int err;
        m_syncLock.lock();    //同步开始。

        pbSnd.flush();
        pbRecv.flush();

        m_curSyncCode = GetNextSyncCode();
        pbSnd.WriteData(m_curSyncCode);
        pbSnd.WriteData(DEVCMD_RESETFLOWOFPEOPLE);
        // Only the low byte of the counter number is sent.
        pbSnd.WriteData((byte)tubNum);

        err = transceive(DEVCMD_RESETFLOWOFPEOPLE, pbSnd, pbRecv, 500L);
        m_syncLock.unlock();    //同步结束。
        return err;
    }

    @Override
    public int GetSysTime(/*out*/StringBuffer DateTime)
    {
        int err;
        m_syncLock.lock();

        pbSnd.flush();
        pbRecv.flush();

        m_curSyncCode = GetNextSyncCode();
        pbSnd.WriteData(m_curSyncCode);
        pbSnd.WriteData(DEVCMD_GETSYSTIME);

        if ((err = transceive(DEVCMD_GETSYSTIME, pbSnd, pbRecv, 500L)) != 0)
        {
            m_syncLock.unlock();    //同步结束。
            return err;
        }

        //获取到数据，我们使用之

        if (pbRecv.readable_length() < 6)
        {
            m_syncLock.unlock();    //同步结束。
            return -12;
        }

        byte Year = pbRecv.ReadData();
        byte Mouth = pbRecv.ReadData();
        byte Day = pbRecv.ReadData();
        byte hour = pbRecv.ReadData();
        byte minute = pbRecv.ReadData();
        byte second = pbRecv.ReadData();
        // The reply bytes are BCD, so printing them as hex gives their decimal digits (0x09 prints
        // "09"); the century is fixed at 20 because only a two-digit year comes back.
        DateTime.append(String.format("20%02X-%02X-%02X %02X:%02X:%02X", Year, Mouth, Day, hour, minute, second));
        m_syncLock.unlock();    //同步结束。
        return 0;
    }

    @Override
    public int SetSysTime(int year, int month, int day, int hour, int minute, int second)
    {
        int err;
        m_syncLock.lock();

        pbSnd.flush();
        pbRecv.flush();

        // Every field is sent as BCD, with the year split into its century and last two digits as
        // two bytes; hour 23 becomes 0x23, and each part must be 0 to 99.
        byte year20 = IntToBCDByte((byte)(year / 100));
        byte year2 = IntToBCDByte((byte)(year % 100));
        byte month2 = IntToBCDByte((byte)month);
        byte day2 = IntToBCDByte((byte)day);
        byte hour2 = IntToBCDByte((byte)hour);
        byte minute2 = IntToBCDByte((byte)minute);
        byte second2 = IntToBCDByte((byte)second);

        m_curSyncCode = GetNextSyncCode();
        pbSnd.WriteData(m_curSyncCode);
        pbSnd.WriteData(DEVCMD_SETSYSTIME);
        pbSnd.WriteData(year20);
        pbSnd.WriteData(year2);
        pbSnd.WriteData(month2);
        pbSnd.WriteData(day2);
        pbSnd.WriteData(hour2);
        pbSnd.WriteData(minute2);
        pbSnd.WriteData(second2);

        err = transceive(DEVCMD_SETSYSTIME, pbSnd, pbRecv, 500L);
        m_syncLock.unlock();    //同步结束。
        return err;
    }

    @Override
    public int ReverseInOutDirection()
    {
        int err;
        m_syncLock.lock();

        pbSnd.flush();
        pbRecv.flush();

        m_curSyncCode = GetNextSyncCode();
        pbSnd.WriteData(m_curSyncCode);
        pbSnd.WriteData(DEVCMD_REVERSEDIR);

        // The reply carries no data that is read; only the transceive result is returned.
        err = transceive(DEVCMD_REVERSEDIR, pbSnd, pbRecv, 500L);
        m_syncLock.unlock();    //同步结束。
        return err;
    }

    @Override
    public int SetOutput(SpecOutputSet outSet)
    {
        // A null set is rejected with -3 before any lock is taken or anything is sent.
        if (outSet == null)
        {
            return -3;
        }
        byte outPut = 0x00;

        SpecOutputRecord ops = outSet.m_outputSet;

        // Walks the linked output records and sets bit out-1 for each number from 1 to 32; output
        // 3 sets 0x04, and a repeated number sets the same bit again.
        while (null != ops)
        {
            int out = ops.outputNum;
            if (out >= 1 && out <= 32)
            {
                outPut |= (byte)(1 << (out - 1));
            }
            ops = (SpecOutputRecord)ops.m_next;
        }
        int err;
        m_syncLock.lock();

        pbSnd.flush();
        pbRecv.flush();

        m_curSyncCode = GetNextSyncCode();
        pbSnd.WriteData(m_curSyncCode);
        pbSnd.WriteData(DEVCMD_SETOUTPUT);
        pbSnd.WriteData(outPut);

        // The collected mask is sent as a single byte.
        err = transceive(DEVCMD_SETOUTPUT, pbSnd, pbRecv, 500L);
        m_syncLock.unlock();
        return err;
    }




    /***********************************************************************************************************************************************************
     *                                     ST相对私有：
     ***********************************************************************************************************************************************************/

    class LSGReport extends TagDataReport
    {
        /**
         * Event codes come in three bands: 0x0x range events, 0x1x low-voltage levels and 0x2x
         * warning-region events. CmdGetReports builds reports for exactly these ten codes and
         * skips every other code.
         */
        public byte m_eventType = 0;    //事件类型
        public static final byte et_CardEntry = 0x00;
        public static final byte et_InRangeRemind = 0x01;
        public static final byte et_OutRangRemind = 0x02;
        public static final byte et_MovInRangeRemind = 0x03;

        public static final byte et_Level2LowVoltage = 0x11;
        public static final byte et_Level3LowVoltage = 0x12;
        public static final byte et_Level4LowVoltage = 0x13;

        public static final byte et_CardInWarningReigon = 0x21;
        public static final byte et_CardOutWarningReigon = 0x22;
        public static final byte et_CardMovInWarningReigon = 0x23;
    }

    class LSGWarningReport extends LSGReport    // 预警信息
    {
        /**
         * Card bytes as a hex string, filled in by CmdGetReports.
         */
        public String m_cardData = "";    //卡信息。
        public byte m_direction = 0;    //方向。
        /**
         * Seven bytes are allocated, but CmdGetReports copies in only the first six and IsEqual
         * compares only those six.
         */
        public byte[] m_time = new byte[7];    //时间，使用前6字节。

        public byte m_sid = 0;
        public byte[] m_uid = null;
        public byte[] m_userBank = null;

        /**
         * Two reports count as the same event when type, card string, direction and the six time
         * bytes match, and other fields are ignored; a non-null argument that is not an
         * LSGWarningReport throws ClassCastException at the cast.
         */
        @Override
        public boolean IsEqual(TagDataReport other)
        {
            if (other == null)
            {
                return false;
            }

            LSGWarningReport another = (LSGWarningReport)other;
            if (this.m_eventType != another.m_eventType)
            {
                return false;
            }

            // The string comparison handles null, and two null card strings count as equal.
            if (this.m_cardData == null ? another.m_cardData != null : !this.m_cardData.equals(another.m_cardData))
            {
                return false;
            }

            if (this.m_direction != another.m_direction)
            {
                return false;
            }

            if (this.m_time[0] != another.m_time[0]
                    || this.m_time[1] != another.m_time[1]
                    || this.m_time[2] != another.m_time[2]
                    || this.m_time[3] != another.m_time[3]
                    || this.m_time[4] != another.m_time[4]
                    || this.m_time[5] != another.m_time[5])
            {
                return false;
            }

            return true;
        }
    }

}
