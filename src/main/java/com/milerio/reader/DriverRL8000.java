package com.milerio.reader;

import android.util.Log;

import com.milerio.basetype.UINT16;
import com.milerio.basetype.UINT32;
import com.milerio.basetype.UINT8;
import com.milerio.l0.L0_APL;
import com.milerio.l0.L0_PICC;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.spec.SpecAIPInvenParamISO14443A;
import com.milerio.spec.SpecAIPInvenParamISO15693;
import com.milerio.spec.SpecAirProtocInvenParam;
import com.milerio.spec.SpecConnPrmsISO114443a;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.SpecTagAccess;
import com.milerio.spec.SpecTagTransc;
import com.milerio.spec.rl8000.RL8600ISO14443aPiccConnHandle;
import com.milerio.spec.rl8000.RL8600PiccISO14443aCommon;
import com.milerio.spec.rl8000.RL8600PiccMFCLS50;
import com.milerio.spec.rl8000.RL8600PiccNTAG21x;
import com.milerio.spec.rl8000.RL8600PiccNxpIcodeSLI;
import com.milerio.spec.rl8000.RL8600PiccNxpIcodeSLIX;
import com.milerio.spec.rl8000.RL8600PiccNxpIcodeSLIX2;
import com.milerio.spec.rl8000.RL8600PiccUltralight;
import com.milerio.spec.rl8000.RL8600_APL_ISO14443a;
import com.milerio.spec.rl8000.RL8600_APL_ISO15693;
import com.milerio.transport.BufferPack;
import com.milerio.transport.IComm;
import com.milerio.transport.Transport_Bluetooth;
import com.milerio.transport.Transport_Hid;
import com.milerio.transport.Transport_SerialPort;
import com.milerio.transport.Transport_TcpClient;
import com.milerio.transport.Transport_Ztek;
import com.milerio.utility.TagDataReport;
import com.milerio.utility.TagOperateHandle;

/**
 * Reader driver for the RL8000 device; it uses the inherited m_syncLock, m_L0RFID,
 * m_DefInvenParams and m_ConnPICCs and fills in the transport, framing and command methods.
 */
public class DriverRL8000 extends ADReader {

    /**
     * Four-byte block header as it sits at the start of each frame: start byte, a length byte
     * counting every byte after the start byte, reader address and PCB control byte; filled from
     * the first four bytes of rcvBuf.
     */
    class frameHeader {
        public byte sof;
        public byte len;
        public byte rid;
        public byte pcb;

        frameHeader() {
            sof = 0;
            len = 0;
            rid = 0;
            pcb = 0;
        }
    }

    /**
     * Three-byte header that follows the block header in an I-block reply: the echoed command code
     * and a 16-bit status, where zero means success.
     */
    class IBlockRespHeader {
        public byte cmd;
        public char sta;

        IBlockRespHeader() {
            cmd = 0;
            sta = 0;
        }
    }

    /**
     * Ring buffer over a fixed byte array; readPos equal to writePos means empty, positions wrap
     * to 0 at size, and cursor is used only by the CBCS_ helpers while scanning a working copy.
     */
    class CIR_BUFFER {
        public long size = 0;
        public long readPos = 0;
        public long writePos = 0;
        public long overflow = 0;
        public long cursor = 0;
        public byte[] Buffer = null;
    }

    /**
     * Per-connection link state created by RL8000_CommOpen: 256-byte send and receive frame
     * buffers with their lengths, a pop index and remaining count for reading the received frame,
     * the ring buffer that collects raw input, the one-bit sequence counters NS and NR, and the
     * address byte DAD placed in every outgoing header.
     */
    class RL8000_COMM {
        public byte[] sndBuf = null;
        public byte[] rcvBuf = null;
        public UINT16 sndLen = new UINT16('\0');
        public UINT16 rcvLen = new UINT16('\0');
        public UINT16 rcvPopLeft = new UINT16('\0');
        public UINT16 rcvPopIdx = new UINT16('\0');
        public CIR_BUFFER cbParser = new CIR_BUFFER();
        public UINT8 NS = new UINT8((byte) 0);
        public UINT8 NR = new UINT8((byte) 0);
        public UINT8 DAD = new UINT8((byte) 0);
        public UINT8 hTag = new UINT8((byte) 0);

    }

    /**
     * Values returned by RDR_GetCommType for the transport class held in m_if.
     */
    private final static int COMMTYPE_TCP = 1;
    private final static int COMMTYPE_COM = 2;
    private final static int COMMTYPE_BLUETOOTH = 3;
    private final static int COMMTYPE_HID = 0x04;

    /**
     * Size in bytes of one configuration block; writes pad or cut data to it and reads expect a
     * multiple of it.
     */
    private final static int CFGBLK_SIZE = 14;

    /**
     * Command codes sent as the first payload byte of an I-block; the reader echoes the code in
     * its response header and IBlock_Transceive rejects a mismatch with -3.
     */
    public final static byte CMD_READCFGBLK = (byte) 0x01;
    public final static byte CMD_WRITECFGBLK = (byte) 0x02;
    public final static byte CMD_LOADFACTORYSETTING = (byte) 0x03;
    public final static byte CMD_GETSYSINFO = (byte) 0x04;
    public final static byte CMD_RESET = (byte) 0x05;
    public final static byte CMD_SETGPIO = (byte) 0x06;
    public final static byte CMD_GETGPIO = (byte) 0x07;
    public final static byte CMD_RFCONTROL = (byte) 0x08;
    public final static byte CMD_STATE_QUERY = (byte) 0x09;
    public final static byte CMD_RF_RESET = (byte) 0x0a;
    public final static byte CMD_GET_RANDOM = (byte) 0x0b;
    public final static byte CMD_DOWNLOAD_KEY = (byte) 0x0c;
    public final static byte CMD_UPDATE_SERIALNUM = (byte) 0x0d;

    public final static byte CMD_BOOTLOADER_START = (byte) 0xf0;
    public final static byte APDU_CMD_WGIF_TEST_WGIF = (byte) 0xe0;

    public final static byte CMD_TAG_INVENTORY = (byte) 0x31;
    public final static byte CMD_TAG_CONNECT = (byte) 0x32;
    public final static byte CMD_TAG_DISCONNECT = (byte) 0x33;
    public final static byte CMD_TAG_ACCESS = (byte) 0x34;
    public final static byte CMD_GET_TAG_BUFFER = (byte) 0x35;
    public final static byte CMD_ISO14443p4_TRANSC = (byte) 0x36;

    /**
     * Start-of-frame byte that ParseIncomeData searches for; T1_MINI_FRAME_SIZE matches a frame
     * with no payload: start, length, address, PCB and two CRC bytes.
     */
    private final static byte T1_SOF = (byte) 0x0fa;
    private final static byte T1_MINI_FRAME_SIZE = 6;

    /**
     * PCB values: an I-block has bit 7 clear, an S-block has bits 7 and 6 set, bit 5 marks an
     * S-block response and bit 6 carries an I-block's sequence number.
     */
    private final static byte T1_I_BLOCK = 0;
    private final static byte T1_S_BLOCK = (byte) 0xc0;

    private final static byte T1_S_RESPONSE = (byte) 0x20;

    private final static byte T1_I_NS = 0x40;
    private final static byte T1_S_RESYNC = (byte) 0x0;

    /**
     * Active transport; null until an Open method connects and again after Close succeeds.
     */
    private IComm m_if = null;
    /**
     * Bits of the inventory flag byte sent after CMD_TAG_INVENTORY; PICC_Inventory sets the
     * protocol, stop trigger and more bits.
     */
    byte INVN_FLAG_BIT_MSK_ANT = (byte) 0x01;
    byte INVN_FLAG_BIT_MSK_AIP = (byte) 0x02;
    byte INVN_FLAG_BIT_MSK_STOPTRIGGER = (byte) 0x04;
    byte INVN_FLAG_BIT_MSK_MORE = (byte) 0x08;
    byte INVN_FLAG_BIT_MSK_EMBEDDEDCMD = (byte) 0x80;

    /**
     * Bits of the per-tag flag byte in inventory reports; each set bit means the matching field
     * (antenna, protocol id, tag type id, UID block) follows, in that order.
     */
    byte TAG_REPORT_FLAG_BIT_ANT = (byte) 0x01;
    byte TAG_REPORT_FLAG_BIT_PROTID = (byte) 0x02;
    byte TAG_REPORT_FLAG_BIT_TAGID = (byte) 0x04;
    byte TAG_REPORT_FLAG_BIT_UID = (byte) 0x08;
    byte TAG_REPORT_FLAG_BIT_EMBEDDED = (byte) 0x80;
    /**
     * Key selection stored by SelectAuthKey.
     */
    public long m_AuthKeySelect = 0;

    /**
     * Link state from RL8000_CommOpen; the framing helpers below dereference it, so they need an
     * Open method to have succeeded.
     */
    private RL8000_COMM hCom = null;

    /**
     * Shared command and reply packets, flushed by each command before use; the whole command
     * payload is later copied into the 256-byte hCom.sndBuf, which bounds its size.
     */
    public BufferPack snd_packet = new BufferPack(512);
    public BufferPack recv_packet = new BufferPack(50 * 1024);

    /**
     * Scratch packets for PICC_Inventory: invnprm receives a protocol's encoded parameters and
     * encodedInvnParams collects the per-protocol records.
     */
    private BufferPack encodedInvnParams = new BufferPack(50 * 1024);
    private BufferPack invnprm = new BufferPack(50 * 1024);

    /**
     * Sets the inventory timeout in milliseconds that PICC_Inventory uses when given a value that
     * is not positive.
     */
    public DriverRL8000() {
        defaultInventoryTimeout = 2000;
    }

    /**
     * Connects the HID transport, then creates the link state and resynchronises the block
     * sequence numbers; a transport error is returned as is, while a failed resync closes the
     * transport and returns -2.
     */
    public int OpenHid(String DevPath) {
        int iRet = 0;
        m_if = new Transport_Hid();
        iRet = ((Transport_Hid) m_if).Connect(DevPath);
        if (iRet != 0) {
            return iRet;
        }
        hCom = RL8000_CommOpen();
        if (hCom == null) {
            return -2;
        }
        iRet = RL8000_Connect();
        if (iRet != 0) {
            Close();
            return -2;
        }
        return iRet;
    }

    /**
     * Serial-port variant of OpenHid with the same steps and return codes.
     */
    public int OpenCom(String portname, int baudrate, String databit, byte groupaddr) {
        int iRet = 0;

        m_if = new Transport_SerialPort();
        iRet = ((Transport_SerialPort) m_if).Connect(portname, baudrate, databit);
        if (iRet != 0) {
            return iRet;
        }

        hCom = RL8000_CommOpen();
        if (hCom == null) {
            return -2;
        }

        iRet = RL8000_Connect();
        if (iRet != 0) {
            Close();
            return -2;
        }
        return iRet;
    }

    /**
     * Ztek-port variant of OpenHid with the same steps and return codes.
     */
    public int OpenZTEK(int portnum, int baud, String databit, byte config) {
        int iRet = 0;
        m_if = new Transport_Ztek();
        iRet = ((Transport_Ztek) m_if).Connect(portnum, baud, databit);
        if (iRet != 0) {
            return iRet;
        }
        hCom = RL8000_CommOpen();
        if (hCom == null) {
            return -2;
        }
        iRet = RL8000_Connect();
        if (iRet != 0) {
            Close();
            return -2;
        }
        return iRet;
    }

    /**
     * The link is ready once an S-block resync exchange succeeds; returns 0 or the error from
     * SBlock_Resync.
     */
    private int RL8000_Connect() {
        int ret = SBlock_Resync(hCom);
        return ret;
    }

    /**
     * Maps the transport class to a COMMTYPE_ value, returning 0 when closed or when none of the
     * listed classes matches.
     */
    public int RDR_GetCommType() {
        if (m_if == null) {
            return 0;
        }
        if (m_if instanceof Transport_Bluetooth) {
            return COMMTYPE_BLUETOOTH;
        }
        if (m_if instanceof Transport_TcpClient) {
            return COMMTYPE_TCP;
        }
        if (m_if instanceof Transport_SerialPort) {
            return COMMTYPE_COM;
        }
        if (m_if instanceof Transport_Hid) {
            return COMMTYPE_HID;
        }
        return 0;
    }

    public String GetDeviceName() {
        return "RL8000";
    }

    /**
     * Returns 0 when already closed; otherwise m_if is cleared only when DisConnect reports 0, so
     * a failed disconnect leaves the transport in place for another try. hCom is kept and is
     * rebuilt by the next Open.
     */
    public int Close() {
        int result = 0;
        if (m_if == null) {
            return 0;
        }
        result = m_if.DisConnect();
        if (result == 0) {
            m_if = null;
        }
        return result;
    }

    /**
     * Sends CMD_GETSYSINFO with no argument and needs at least 12 reply bytes: 3 hardware version,
     * 2 software version, 5 serial number and 2 power bytes, else -12. The appended string has the
     * form software:hardware:serial; for software bytes 0x01 0x0A the first part reads 01.0a.
     */
    public int GetReaderInfor(StringBuffer strInfo) {
        int iRet = 0;
        // The lock guards the shared packets and hCom; every return below releases it first.
        m_syncLock.lock();
        snd_packet.flush();
        recv_packet.flush();

        byte hardVersion[] = new byte[3];
        byte softVesion[] = new byte[2];
        byte serialNum[] = new byte[5];
        byte pwr[] = new byte[2];

        snd_packet.WriteData(CMD_GETSYSINFO);
        iRet = transceive(CMD_GETSYSINFO, snd_packet, recv_packet, 3000);
        if (iRet != 0) {
            m_syncLock.unlock();
            return iRet;
        }

        if (recv_packet.readable_length() < 12) {
            m_syncLock.unlock();
            return -12;
        }
        recv_packet.ReadData(hardVersion, 3);
        recv_packet.ReadData(softVesion, 2);
        recv_packet.ReadData(serialNum, 5);
        recv_packet.ReadData(pwr, 2);
        String invinfo = String.format("%s:%s:%s",
                String.format("%02x.%02x", softVesion[0], softVesion[1]),  //软件版本
                String.format("%02X%02X%02X", hardVersion[0], hardVersion[1], hardVersion[2]), //硬件版本
                String.format("%02X%02X%02X%02X%02X", serialNum[0], serialNum[1], serialNum[2], serialNum[3], serialNum[4]));  //读头序列号
        strInfo.append(invinfo);
        m_syncLock.unlock();
        return 0;
    }

    /**
     * Fetches tags left in the reader's buffer after an inventory. cmd must be at most 2; the
     * reply starts with a total count, and for cmd 1 or 2 a batch count byte and that many tag
     * records follow, decoded as in PICC_Inventory and passed to OnInventoryPICCFound. pGotCnt
     * receives the batch count so a caller can loop until it is 0; for cmd 0 it is left unchanged.
     * It takes no lock and runs inside PICC_Inventory's lock.
     */
    private int CmdGetTagBuffer(byte cmd, UINT32 pGotCnt, long timeout) {
        int iRet = 0;
        snd_packet.flush();
        recv_packet.flush();

        if (cmd > 2) {
            return -3;
        }

        snd_packet.WriteData(CMD_GET_TAG_BUFFER);
        snd_packet.WriteData(cmd);
        iRet = transceive(CMD_GET_TAG_BUFFER, snd_packet, recv_packet, timeout);
        if (iRet != 0) {
            return iRet;
        }

        // At least the total count field must be present.
        if (recv_packet.readable_length() < 2) {
            return -12;
        }

        UINT32 total_count = new UINT32(0L);

        byte antId = 0;
        byte prtclId = 0;
        byte tagId = 0;
        byte flag = 0;
        byte tagCount = 0;
        byte data_len = 0;
        recv_packet.ReadData(total_count);

        if (cmd == 1 || cmd == 2) {
            if (recv_packet.readable_length() < 1) {
                return -12;
            }

            tagCount = recv_packet.ReadData();
            pGotCnt.setValue((long) (tagCount & 0xff));
            // A record cut short ends parsing with 0, so tags already reported stand and the rest
            // of the batch is dropped.
            for (int i = 0; i < (tagCount & 0xff); i++) {
                if (recv_packet.readable_length() < 1) {
                    return 0;
                }

                flag = recv_packet.ReadData();
                if ((flag & TAG_REPORT_FLAG_BIT_ANT) > 0) {
                    if (recv_packet.readable_length() < 1) {
                        return 0;
                    }
                    antId = recv_packet.ReadData();
                } else {
                    antId = 0;
                }

                if ((flag & TAG_REPORT_FLAG_BIT_PROTID) > 0) {
                    if (recv_packet.readable_length() < 1) {
                        return 0;
                    }

                    prtclId = recv_packet.ReadData();
                } else {
                    prtclId = 0;
                }

                if ((flag & TAG_REPORT_FLAG_BIT_TAGID) > 0) {
                    if (recv_packet.readable_length() < 1) {
                        return 0;
                    }

                    tagId = recv_packet.ReadData();
                } else {
                    tagId = 0;
                }

                byte[] UdpBuf = null;
                TagDataReport tdrData = null;
                if ((flag & TAG_REPORT_FLAG_BIT_UID) > 0) {
                    if (recv_packet.readable_length() < 1) {
                        return 0;
                    }

                    data_len = recv_packet.ReadData();
                    // The length is a signed byte, so values of 128 or more read as negative and
                    // end parsing like a short buffer.
                    if (data_len < 0 || recv_packet.readable_length() < data_len) {
                        return 0;
                    }

                    // The decoder reads from the current read position; the ReadData(null,
                    // data_len) after it then skips exactly the UID block, so the bytes are
                    // consumed even when no protocol layer matches the protocol id.
                    UdpBuf = recv_packet.GetReadtableBuffer();
                    L0_APL tApl = m_L0RFID.GetAPLByHardID(prtclId);
                    if (tApl != null) {

                        // An unknown tag type id gives model id 0 instead of failing.
                        L0_PICC tDstPicc = tApl.GetPiccByHardId(tagId);
                        long piccModelId = 0;
                        if (tDstPicc != null) {
                            piccModelId = tDstPicc.GetId();
                        }

                        tdrData = tApl.DecodeInvenTagReport(antId, piccModelId, UdpBuf, data_len);
                    }
                    recv_packet.ReadData(null, data_len);
                }

                if (tdrData != null) {
                    OnInventoryPICCFound(tdrData);
                }

            }
        }

        return iRet;
    }

    /**
     * Runs one inventory and reports each decoded tag through OnInventoryPICCFound after clearing
     * earlier results. antListLen is used as the reply timeout in milliseconds, falling back to
     * defaultInventoryTimeout when not positive; a null pEXTParams selects m_DefInvenParams.
     * Returns -12 for a reply under 3 bytes, -21 when the reply's first byte is 1, otherwise 0 or
     * the first transport or command error.
     */
    public int PICC_Inventory(byte mode, byte[] pAntList, int antListLen, SpecInvenParamSet pEXTParams) {
        int iRet = 0;
        m_syncLock.lock();
        snd_packet.flush();
        recv_packet.flush();

        encodedInvnParams.flush();
        invnprm.flush();

        if (antListLen <= 0) {
            antListLen = defaultInventoryTimeout;
        }

        ClearTDRManager();

        SpecInvenParamSet ip = (pEXTParams == null) ? m_DefInvenParams : pEXTParams;

        // Flag example: stop trigger enabled and mode 2 give 0x02 | 0x04 | 0x08 = 0x0E; the
        // protocol bit is always set, so the protocol block below is always sent.
        byte invenFlag = 0;
        invenFlag |= INVN_FLAG_BIT_MSK_AIP;
        if (ip.m_StopTrigger.m_enable) {
            invenFlag |= INVN_FLAG_BIT_MSK_STOPTRIGGER;
        }
        if (mode == 2) {
            invenFlag |= INVN_FLAG_BIT_MSK_MORE;
        }

        snd_packet.WriteData(CMD_TAG_INVENTORY);
        snd_packet.WriteData(invenFlag);

        if ((invenFlag & INVN_FLAG_BIT_MSK_AIP) > 0) {
            byte proto_cnt = 0;


            SpecAirProtocInvenParam aipip = ip.m_AirProtocolParams;
            // Each protocol in the linked list with a registered layer adds a record of hardware
            // id, a zero byte, parameter length and parameters; protocols without a layer are
            // skipped and not counted in proto_cnt.
            while (aipip != null) {

                if (aipip != null) {
                    L0_APL tApl = m_L0RFID.GetAPL(aipip.m_aipType);
                    if (tApl != null) {
                        tApl.EncodeInvenParam(aipip, invnprm);

                        byte hardType = (byte) tApl.GetHardId();
                        encodedInvnParams.WriteData(hardType);
                        encodedInvnParams.WriteData((byte) 0);
                        // Written as a single byte, so the encoded parameters must stay below 256
                        // bytes for the length to match.
                        encodedInvnParams.WriteData((byte) (invnprm.getBufferLen()));
                        encodedInvnParams.WriteData(invnprm);
                        proto_cnt++;
                    }
                }
                aipip = (SpecAirProtocInvenParam) aipip.m_next;
            }

            snd_packet.WriteData(proto_cnt);
            snd_packet.WriteData(encodedInvnParams);
        }

        // Trigger type, then timeout and trigger value, each written as an int.
        if ((invenFlag & INVN_FLAG_BIT_MSK_STOPTRIGGER) > 0) {
            snd_packet.WriteData(ip.m_StopTrigger.m_triggerType);
            snd_packet.WriteData((int) ip.m_StopTrigger.m_timeout);
            snd_packet.WriteData((int) ip.m_StopTrigger.m_triggerValue);
        }
        iRet = transceive(CMD_TAG_INVENTORY, snd_packet, recv_packet, antListLen);
        if (iRet != 0) {
            m_syncLock.unlock();
            return iRet;
        } else {

            if (recv_packet.readable_length() < 3) {
                m_syncLock.unlock();
                return -12;
            }

            UINT16 total_count = new UINT16('\0');

            byte flag[] = new byte[1];
            byte antId[] = new byte[1];
            byte prtclId[] = new byte[1];
            byte tagId[] = new byte[1];
            byte data_len[] = new byte[1];
            byte[] UdpBuf = null;

            // Reply layout: a status byte checked at the end, a 16-bit total of tags found, the
            // count of records in this reply, then the records.
            byte tsh = recv_packet.ReadData();
            recv_packet.ReadData(total_count);

            int tagCount = 0;
            tagCount = recv_packet.ReadData() & 0xff;

            // Unlike CmdGetTagBuffer, a truncated record here only stops the loop, so the fetch of
            // remaining tags and the status check still run.
            for (int i = 0; i < tagCount; i++) {
                if (recv_packet.readable_length() < 1) {
                    break;
                }
                flag[0] = recv_packet.ReadData();

                if ((flag[0] & TAG_REPORT_FLAG_BIT_ANT) > 0) {
                    if (recv_packet.readable_length() < 1) {
                        break;
                    }

                    antId[0] = recv_packet.ReadData();
                } else {
                    antId[0] = 0;
                }

                if ((flag[0] & TAG_REPORT_FLAG_BIT_PROTID) > 0) {
                    if (recv_packet.readable_length() < 1) {
                        break;
                    }

                    prtclId[0] = recv_packet.ReadData();
                } else {
                    prtclId[0] = 0;
                }

                if ((flag[0] & TAG_REPORT_FLAG_BIT_TAGID) > 0) {
                    if (recv_packet.readable_length() < 1) {
                        break;
                    }

                    tagId[0] = recv_packet.ReadData();
                } else {
                    tagId[0] = 0;
                }

                if ((flag[0] & TAG_REPORT_FLAG_BIT_UID) > 0) {
                    if (recv_packet.readable_length() < 1) {
                        break;
                    }

                    data_len[0] = recv_packet.ReadData();
                    if (data_len[0] < 0 || recv_packet.readable_length() < data_len[0]) {
                        break;
                    }

                    UdpBuf = recv_packet.GetReadtableBuffer();

                    L0_APL tApl = m_L0RFID.GetAPLByHardID(prtclId[0]);
                    TagDataReport tdrData = null;
                    if (tApl != null) {
                        L0_PICC tDstPicc = tApl.GetPiccByHardId(tagId[0]);
                        long piccModelId = 0;
                        if (tDstPicc != null) {
                            piccModelId = tDstPicc.GetId();
                        }
                        tdrData = tApl.DecodeInvenTagReport(antId[0], piccModelId, UdpBuf, data_len[0]);
                    }
                    recv_packet.ReadData(null, data_len[0]);
                    if (tdrData != null) {
                        OnInventoryPICCFound(tdrData);
                    }
                }
            }

            // When the reader found more tags than this reply carries, the rest are pulled with
            // CmdGetTagBuffer(1) batch by batch; e.g. a total of 40 with 25 here keeps fetching
            // until a batch reports 0 tags.
            if (total_count.getValue() > tagCount) {
                UINT32 getCnt = new UINT32(0L);
                do {
                    iRet = CmdGetTagBuffer((byte) 1, getCnt, antListLen);
                    if (iRet != 0) {
                        m_syncLock.unlock();
                        return iRet;
                    }
                }
                while (getCnt.getValue() != 0);
            }


            // A status byte of 1 turns an otherwise successful inventory into -21.
            iRet = tsh == 1 ? -21 : 0;
        }

        m_syncLock.unlock();
        return iRet;
    }

    /**
     * Registers the protocol layers and tag models this reader supports: ISO 15693 with the
     * RL8600PiccNxpIcodeSLI, SLIX and SLIX2 models, and ISO 14443A with the common, MFCLS50,
     * Ultralight and NTAG21x models. Each model gets back-links to its layer and to this reader,
     * which PICC_Access and PICC_Transceive follow through m_picc and m_apl. A layer whose create
     * returns null is skipped along with its models; the method always returns 0.
     */
    int AirProtocolLayerInit() {
        RL8600_APL_ISO15693 iso15693 = RL8600_APL_ISO15693.create();
        if (iso15693 != null) {
            iso15693.m_reader = this;

            L0_PICC ti15693 = RL8600PiccNxpIcodeSLI.create();
            if (ti15693 != null) {
                ti15693.m_apl = iso15693;
                ti15693.m_reader = this;
                iso15693.RegisterPicc(ti15693);
            }

            ti15693 = RL8600PiccNxpIcodeSLIX.create();
            if (ti15693 != null) {
                ti15693.m_apl = iso15693;
                ti15693.m_reader = this;
                iso15693.RegisterPicc(ti15693);
            }

            m_L0RFID.RegisterAPL(iso15693);

            ti15693 = RL8600PiccNxpIcodeSLIX2.create();
            if (ti15693 != null) {
                ti15693.m_apl = iso15693;
                ti15693.m_reader = this;
                iso15693.RegisterPicc(ti15693);
            }
            m_L0RFID.RegisterAPL(iso15693);
        }

        RL8600_APL_ISO14443a iso14443a = RL8600_APL_ISO14443a.create();
        if (iso14443a != null) {
            iso14443a.m_reader = this;

            L0_PICC mPicc = RL8600PiccISO14443aCommon.create();
            if (mPicc != null) {
                mPicc.m_apl = iso14443a;
                mPicc.m_reader = this;
                iso14443a.RegisterPicc(mPicc);
            }

            mPicc = RL8600PiccMFCLS50.create();
            if (mPicc != null) {
                mPicc.m_reader = this;
                mPicc.m_apl = iso14443a;
                iso14443a.RegisterPicc(mPicc);
            }

            m_L0RFID.RegisterAPL(iso14443a);

            mPicc = RL8600PiccUltralight.create();
            if (mPicc != null) {
                mPicc.m_reader = this;
                mPicc.m_apl = iso14443a;
                iso14443a.RegisterPicc(mPicc);
            }

            mPicc = RL8600PiccNTAG21x.create();
            if (mPicc != null) {
                mPicc.m_reader = this;
                mPicc.m_apl = iso14443a;
                iso14443a.RegisterPicc(mPicc);
            }
        }


        return 0;
    }

    /**
     * Adds the default air protocols used when PICC_Inventory gets no parameter set: ISO 15693 on
     * antenna 0 with AFI off and slot type 0, and ISO 14443A on antenna 0. m_aipType 1 is set here
     * only for ISO 15693.
     */
    int LowLevelInit() {
        SpecAIPInvenParamISO15693 iso15693 = SpecAIPInvenParamISO15693.create();
        if (iso15693 != null) {
            iso15693.m_aipType = 1L;
            iso15693.m_antID = 0;
            iso15693.m_enableAFI = false;
            iso15693.m_AFI = 0;
            iso15693.m_slotType = 0;

            m_DefInvenParams.AddAirProtocol(iso15693);
        }

        SpecAIPInvenParamISO14443A iso14443 = SpecAIPInvenParamISO14443A.create();
        if (iso14443 != null) {
            iso14443.m_antID = 0;
            m_DefInvenParams.AddAirProtocol(iso14443);
        }
        return 0;
    }

    /**
     * Sends CMD_LOADFACTORYSETTING with the argument byte 0xc0 and a 500 ms timeout, which
     * CommTransceive raises to its 1000 ms floor.
     */
    public int LoadFactoryDefault() {
        int iRet = 0;

        m_syncLock.lock();
        snd_packet.flush();
        recv_packet.flush();

        snd_packet.WriteData(CMD_LOADFACTORYSETTING);
        snd_packet.WriteData((byte) 0xc0);
        iRet = transceive(CMD_LOADFACTORYSETTING, snd_packet, recv_packet, 500);
        m_syncLock.unlock();
        return iRet;
    }

    /**
     * Connects an inventoried tag: looks up the protocol layer by m_AIPId and the tag model by
     * m_TagId (-7 if either is unknown, -3 for null input), lets the model connect, and on success
     * registers the resulting handle in m_ConnPICCs so PICC_Access and PICC_Transceive accept it.
     * A model that connects without setting a handle yields -6.
     */
    public int PICC_Connect(SpecConnectParams pInvenedTag, TagOperateHandle InfOpHandle) {
        if (pInvenedTag == null) {
            return -3;
        }

        L0_APL dstApl = m_L0RFID.GetAPL(pInvenedTag.m_AIPId);
        if (dstApl == null) {
            return -7;
        }

        L0_PICC dstPicc = dstApl.GetPicc(pInvenedTag.m_TagId);
        if (dstPicc == null) {
            return -7;
        }

        int iRet = dstPicc.Connect(pInvenedTag, InfOpHandle);
        if (iRet != 0) {
            return iRet;
        }

        // Stored before the handle check, so it changes even when -6 is returned.
        m_lastConnectTagTypeStore = pInvenedTag.m_TagId;

        if (InfOpHandle.getTagHandle() == null) {
            return -6;
        }
        m_ConnPICCs.Register(InfOpHandle.getTagHandle());

        InfOpHandle.getTagHandle().m_reader = this;

        return 0;
    }

    /**
     * Only handles registered by PICC_Connect are accepted (-7 otherwise); access is delegated to
     * the handle's tag model, and -1 means the handle has no model.
     */
    public int PICC_Access(L0_PICC_HANDLE handle, SpecTagAccess AcsArg) {
        if (handle == null) {
            return -3;
        }
        if (m_ConnPICCs.Find(handle)) {

            if (handle.m_picc == null) {
                return -1;
            }

            return ((L0_PICC) handle.m_picc).Access(handle, AcsArg);
        } else {
            return -7;
        }

    }

    /**
     * Builds fresh link state with 256-byte send, receive and ring buffers, sequence bits at 0 and
     * address 0xff.
     */
    private RL8000_COMM RL8000_CommOpen() {
        byte[] cbBuf = new byte[256];

        RL8000_COMM comm = new RL8000_COMM();
        comm.sndBuf = new byte[256];
        comm.rcvBuf = new byte[256];

        comm.NR.setValue((byte) 0);
        comm.NS.setValue((byte) 0);
        comm.DAD.setValue((byte) 0xff);

        cirbuf_init(comm.cbParser, 256, cbBuf);
        return comm;
    }

    /**
     * Binds a ring buffer to its backing array; returns -1 for null arguments or zero length,
     * leaving the buffer untouched.
     */
    private int cirbuf_init(CIR_BUFFER c, long length, byte[] Buffer) {
        int iRet = 0;

        if (c == null || Buffer == null || length == 0) {
            return -1;
        }
        c.Buffer = Buffer;
        c.size = length;
        c.readPos = 0;
        c.writePos = 0;            // 建议使用 0: read index == write index.
        c.overflow = 0;
        iRet = 0;
        return iRet;
    }

    /**
     * Empties the ring buffer by resetting positions; bytes in the array are not cleared.
     */
    private static int cirbuf_flush(CIR_BUFFER c) {
        int iRet = 0;
        if (c != null) {
            c.writePos = c.readPos = c.overflow = 0;
            iRet = 0;
        } else iRet = -1;
        return iRet;
    }

    /**
     * Prepares a new exchange: drops bytes left in the ring buffer and in the transport input so a
     * stale reply cannot be parsed as the answer to the next command.
     */
    private void INIT_SEND() {
        hCom.sndLen.setValue((char) 0);

        cirbuf_flush(hCom.cbParser);
        hCom.rcvLen.setValue((char) 0);
        m_if.ResetInputStream();
    }


    /**
     * Reserves sndBuf[0..3] for the header that CommTransceive writes; payload bytes are appended
     * after it.
     */
    private void OFFSET_HEADER() {
        hCom.sndLen.setValue((char) SIZEOF_FRAMEHEADER());
    }

    /**
     * CRC-16 over len bytes from offset, processing bits least significant first with the
     * reflected polynomial 0x8408, start value 0xFFFF and no final inversion. Senders append it
     * low byte first, and ParseIncomeData recomputes it over the same span to accept a frame.
     */
    private static char cal_crc16_ext(byte data[], int offset, int len) {
        if (len == 0) {
            return 0;
        }

        int crc = 0xFFFF;
        int i, j;
        for (i = 0; i < len; i++) {
            crc ^= (data[i + offset] & 0xff);
            for (j = 0; j < 8; j++) {
                if ((crc & 0x0001) != 0) {
                    crc = (crc >> 1) ^ 0x8408;
                } else {
                    crc = (crc >> 1);
                }
            }
        }
        return (char) crc;
    }

    /**
     * Appends one byte; sndBuf has 256 bytes, so the header, payload and two CRC bytes must fit in
     * that.
     */
    private void PUSH_SEND_BYTE(byte byData) {
        hCom.sndBuf[hCom.sndLen.getValue()] = byData;
        hCom.sndLen.setValue((char) (hCom.sndLen.getValue() + 1));
    }

    /**
     * Copies length bytes in at writePos, splitting the copy at the end of the array. Example with
     * size 256, writePos 250 and length 10: 6 bytes go to 250..255, 4 to 0..3, and writePos
     * becomes 4. readPos is not consulted, so length must not exceed size.
     */
    private static int cirbuf_push(CIR_BUFFER c, byte[] data, int length) {
        int sec1_len;
        int sec2_len;

        if (c == null) {
            return 0;
        }

        long newWritePos = (int) (c.writePos + length);
        if (newWritePos <= c.size) {
            System.arraycopy(data, 0, c.Buffer, (int) c.writePos, length);
        } else {
            sec1_len = (int) (c.size - c.writePos);
            sec2_len = (int) (newWritePos - c.size);

            System.arraycopy(data, 0, c.Buffer, (int) c.writePos, sec1_len);
            System.arraycopy(data, sec1_len, c.Buffer, 0, sec2_len);
        }
        if (newWritePos >= c.size) {
            c.writePos = newWritePos - c.size;
        } else {
            c.writePos = newWritePos;
        }
        return length;
    }

    /**
     * Completes and exchanges one frame: byCmd here is the PCB byte, the length byte counts every
     * byte after the start byte including the CRC, and the CRC covers length, address, PCB and
     * payload. Example resync frame: sndLen 4 gives length 4 - 1 + 2 = 5 and six bytes on the
     * wire. It then polls Receive, feeding the ring buffer, until ParseIncomeData finds a frame
     * (0) or the timeout passes (-5); a failed send returns -2.
     */
    private int CommTransceive(byte byCmd, long timeouted) {
        long last_tick = 0;
        char rcv_len = 0;
        char snd_len = 0;
        byte[] rbuf = new byte[256];

        // Timeouts below one second are raised to 1000 ms.
        if (timeouted < 1000) {
            timeouted = 1000;
        }

        hCom.sndBuf[0] = T1_SOF;
        hCom.sndBuf[1] = (byte) (hCom.sndLen.getValue() - 1 + 2);
        hCom.sndBuf[2] = (byte) hCom.DAD.getValue();
        hCom.sndBuf[3] = byCmd;

        char crc16;
        crc16 = cal_crc16_ext(hCom.sndBuf, 1, (hCom.sndLen.getValue() - 1));
        PUSH_SEND_BYTE((byte) (crc16 & 0xff));
        PUSH_SEND_BYTE((byte) ((crc16 >> 8) & 0xff));

        snd_len = (char) hCom.sndLen.getValue();

        // Taken here too, so link-level callers such as SBlock_Resync from the Open methods are
        // serialised as well.
        m_syncLock.lock();
        rcv_len = (char) m_if.Send(hCom.sndBuf, 0, snd_len);
        if (rcv_len != 0) {
            m_syncLock.unlock();
            return -2;
        }
        last_tick = System.currentTimeMillis();

        boolean bRet = false;
        // Polls without sleeping; each chunk of up to 256 bytes is pushed and the buffered data
        // rescanned.
        while (System.currentTimeMillis() - last_tick <= timeouted) {
            rcv_len = (char) m_if.Receive(rbuf, 256);
            if (rcv_len > 0) {
                cirbuf_push(hCom.cbParser, rbuf, rcv_len);
                bRet = ParseIncomeData(hCom);
                if (bRet) {
                    m_syncLock.unlock();
                    return 0;
                }
            }
        }
        m_syncLock.unlock();
        return -5;
    }

    /**
     * Scans the ring buffer through a copy of its positions so the scan cursor never touches
     * cbParser. For each start byte it checks the length byte (at least 5), that the whole frame
     * is buffered, and the CRC; on success the frame without CRC is in rcvBuf with rcvLen set.
     * Example: length 7 means 8 frame bytes at rcvBuf[0..7], CRC computed over rcvBuf[1..5], CRC
     * bytes at rcvBuf[6] and rcvBuf[7], rcvLen 6.
     */
    private boolean ParseIncomeData(RL8000_COMM comm) {
        long data_len = 0;

        CIR_BUFFER buf = new CIR_BUFFER();
        buf.readPos = comm.cbParser.readPos;
        buf.writePos = comm.cbParser.writePos;
        buf.Buffer = comm.cbParser.Buffer;
        buf.size = comm.cbParser.size;

        if (buf.readPos == buf.writePos) {
            return false;
        }

        buf.cursor = buf.readPos;
        while (buf.cursor != buf.writePos) {
            long head_idx = buf.cursor;
            byte[] head = new byte[1];
            byte sof = buf.Buffer[(int) buf.cursor];

            // Bytes before a start byte are skipped one at a time.
            if (sof != T1_SOF) {
                CBCS_MOVE_NEXT(buf);
                continue;
            }
            CBCS_MOVE_NEXT(buf);

            if (CBCS_IS_END(buf)) {
                break;
            }
            // CBCS_READ restores the cursor, so it stays on the length byte; on any rejection
            // below, scanning resumes from that byte, so a start byte inside a bad frame can still
            // be found.
            CBCS_READ(buf, head, 0, 1);
            // length byte is unsigned
            int frameLen = head[0];
            if (frameLen < 0)
                frameLen = 0x100 + frameLen;

            // 5 is the smallest frame: length, address, PCB and two CRC bytes.
            if (frameLen < 5) {
                continue;
            }
            // Bytes buffered from the length byte to writePos; a frame not yet complete is
            // rejected by the next check.
            data_len = CBCS_GET_LEN(buf);

            if (data_len < 0)
                data_len = (0x100 + data_len);

            if (frameLen > data_len) {
                continue;
            }

            comm.rcvBuf[0] = sof;
            CBCS_READ(buf, comm.rcvBuf, 1, frameLen);

            // The received CRC is little-endian in the last two frame bytes.
            char crcVal = cal_crc16_ext(comm.rcvBuf, 1, (frameLen - 2));
            int dw = ((comm.rcvBuf[frameLen + 1 - 2] & 0x00ff) | ((comm.rcvBuf[frameLen + 1 - 1] << 8) & 0xff00));
            if (crcVal != (char) dw) {
                continue;
            }

            comm.rcvLen.setValue((char) (frameLen + 1 - 2));

            // On success the shared readPos moves past the frame when its end wraps; otherwise it
            // is set to writePos, treating all buffered bytes as consumed.
            long newReadPos = (int) (buf.cursor + frameLen);
            if (newReadPos >= buf.size) {
                comm.cbParser.readPos = newReadPos - buf.size;
            } else {
                comm.cbParser.readPos = comm.cbParser.writePos;
            }
            return true;
        }
        // With no complete frame found, readPos is reset to 0.
        comm.cbParser.readPos = 0;
        return false;
    }

    /**
     * Copies up to length bytes from the cursor, stopping at writePos, and then puts the cursor
     * back, so it peeks without consuming; returns the count copied.
     */
    private int CBCS_READ(CIR_BUFFER buf, byte[] data, int offset, int length) {
        int n = 0;
        int r = (int) buf.cursor;
        while (length > 0 && (buf.cursor != buf.writePos)) {
            data[offset + (n)] = buf.Buffer[(int) buf.cursor];
            n++;
            length--;
            CBCS_MOVE_NEXT(buf);
        }
        buf.cursor = r;
        return n;
    }

    /**
     * Bytes from the cursor to writePos across the wrap; e.g. size 256, cursor 250, writePos 4
     * gives 256 - 250 + 4 = 10.
     */
    private int CBCS_GET_LEN(CIR_BUFFER buf) {
        return (int) ((buf.cursor <= buf.writePos) ? (buf.writePos - buf.cursor) : (buf.size - buf.cursor + buf.writePos));
    }

    /**
     * Advances the scan cursor one byte, wrapping to 0 at size.
     */
    private void CBCS_MOVE_NEXT(CIR_BUFFER buf) {
        buf.cursor++;
        if (buf.cursor >= buf.size) {
            buf.cursor = 0;
        }
    }

    private boolean CBCS_IS_END(CIR_BUFFER buf) {
        return (buf.cursor == buf.writePos);
    }

    /**
     * Starts reading the received frame at rcvBuf[0]; rcvPopLeft now refers to the same UINT16
     * object as rcvLen, so pops also lower rcvLen.
     */
    private void INIT_RCV_POP(RL8000_COMM comm) {
        comm.rcvPopLeft = comm.rcvLen;
        comm.rcvPopIdx.setValue((char) 0);
    }

    /**
     * Sends an S-block resync request (PCB 0xC0, no payload) and expects an S-block response whose
     * type bits are 0; on success both sequence bits restart at 0. Returns -12 for a frame shorter
     * than the header and -3 for any other reply.
     */
    private int SBlock_Resync(RL8000_COMM comm) {
        frameHeader header = new frameHeader();
        INIT_SEND();
        OFFSET_HEADER();

        byte btCmd = (byte) 0;
        btCmd = T1_S_RESYNC;

        byte btPcb = (byte) 0;
        btPcb = T1_S_SET_CMD(T1_S_BLOCK, btCmd);

        comm.rcvLen.setValue((char) 0);
        byte[] res;
        int iRet = CommTransceive(btPcb, 500);
        if (iRet != 0) {
            Log.d("RL8000", "CommTransceive fail 1" + "\n");
            return iRet;
        }

        INIT_RCV_POP(comm);
        if (comm.rcvPopLeft.getValue() < SIZEOF_FRAMEHEADER()) {
            Log.d("RL8000", "CommTransceive fail  2 " + "\n");
            return -12;
        }

        res = GET_POP_CUR(comm, SIZEOF_FRAMEHEADER());
        header.sof = res[0];
        header.len = res[1];
        header.rid = res[2];
        header.pcb = res[3];

        if (!T1_S_IS_RESPONSE(header.pcb)) {
            Log.d("RL8000", "CommTransceive fail  3 " + "\n");
            return -3;
        }
        if (T1_S_TYPE(header.pcb) != T1_S_RESYNC) {
            Log.d("RL8000", "CommTransceive fail  4 " + "\n");
            return -3;
        }

        comm.NR.setValue((byte) 0);
        comm.NS.setValue((byte) 0);

        Log.d("RL8000", "CommTransceive ok " + "\n");
        return 0;
    }

    /**
     * Toggles a one-bit sequence number between 0 and 1.
     */
    private void T1_I_INC_SN(UINT8 arg) {
        arg.setValue((byte) (arg.getValue() ^ 1));
    }

    /**
     * Copies len bytes at the pop index into dest when dest is not null and advances past them;
     * len is clamped to what is left and the clamped count is returned.
     */
    private int RCV_POP_PTR(RL8000_COMM comm, byte[] dest, char len) {
        if (len > comm.rcvPopLeft.getValue()) {
            len = comm.rcvPopLeft.getValue();
        }

        if (dest != null) {
            System.arraycopy(comm.rcvBuf, comm.rcvPopIdx.getValue(), dest, 0, len);
        }

        comm.rcvPopIdx.setValue((char) (comm.rcvPopIdx.getValue() + len));
        comm.rcvPopLeft.setValue((char) (comm.rcvPopLeft.getValue() - len));
        return len;
    }

    /**
     * Copies up to len bytes at the pop index without advancing, returning a shorter array when
     * fewer remain.
     */
    private static byte[] GET_POP_CUR(RL8000_COMM comm, int len) {
        int real_len = 0;
        real_len = len;
        if (comm.rcvPopLeft.getValue() < len) {
            real_len = comm.rcvPopLeft.getValue();
        }

        byte[] _val = new byte[real_len];
        char popIdx = comm.rcvPopIdx.getValue();


        for (int i = 0; i < real_len; i++) {
            _val[i] = comm.rcvBuf[popIdx + i];
        }

        return _val;
    }

    /**
     * Sends the prepared payload as an I-block carrying NS and checks the reply. NS toggles after
     * a successful exchange and after -35; the reply must be an I-block whose sequence bit equals
     * NR, which then toggles. The block header and response header are consumed, leaving only the
     * command's data to pop. A mismatched command echo or an S- or R-block reply gives -3; a
     * nonzero status is stored through SetLastReaderErrCode and gives -17.
     */
    private int IBlock_Transceive(byte byCmd, long times) {
        int iRet = -1;
        byte btPcb = 0;
        frameHeader header = new frameHeader();
        IBlockRespHeader rh = new IBlockRespHeader();
        // Example: NS 1 gives PCB 0x40, NS 0 leaves it 0x00.
        btPcb = T1_I_SET_NS(T1_I_BLOCK, (hCom.NS.getValue()));
        hCom.rcvLen.setValue((char) 0);

        iRet = CommTransceive(btPcb, times);
        if (iRet == -35) {
            T1_I_INC_SN(hCom.NS);
            return iRet;
        }

        if (iRet != 0) {
            return iRet;
        }

        T1_I_INC_SN(hCom.NS);
        INIT_RCV_POP(hCom);
        if (hCom.rcvPopLeft.getValue() < SIZEOF_FRAMEHEADER()) {
            return -12;
        }

        byte res[] = GET_POP_CUR(hCom, SIZEOF_FRAMEHEADER());
        header.sof = res[0];
        header.len = res[1];
        header.rid = res[2];
        header.pcb = res[3];

        if (T1_IS_I_BLOCK(header.pcb)) {
            // A sequence bit that differs from NR returns -1 without toggling NR.
            if (hCom.NR.getValue() != T1_I_GET_NS(header.pcb)) {
                return -1;
            }

            hCom.NR.setValue((byte) (hCom.NR.getValue() ^ 1));
            RCV_POP_PTR(hCom, null, (char) SIZEOF_FRAMEHEADER());
            if (hCom.rcvPopLeft.getValue() < SIZEOF_IBLOCKRESPHEADER()) {
                return -12;
            }

            byte rh_buf[] = GET_POP_CUR(hCom, SIZEOF_IBLOCKRESPHEADER());
            rh.cmd = rh_buf[0];
            // status is little-endian
            rh.sta = (char) ((rh_buf[2] << 8) | (rh_buf[1] & 0xff));
            if (rh.cmd != byCmd) {
                return -3;
            }

            if (rh.sta != 0) {
                SetLastReaderErrCode(rh.sta);
                return -17;
            }
            RCV_POP_PTR(null, SIZEOF_IBLOCKRESPHEADER());
        } else if (T1_IS_S_BLOCK(header.pcb)) {
            return -3;
        } else if (T1_IS_R_BLOCK(header.pcb)) {
            return -3;
        }
        return iRet;
    }

    /**
     * Keeps the reader's last error status for callers to query after a -17 return.
     */
    void SetLastReaderErrCode(int err) {
        m_LastReaderErrCode = err;
    }

    /**
     * Appends length bytes from data after the current send length; the 256-byte limit of
     * PUSH_SEND_BYTE applies here too.
     */
    private void PUSH_SEND_PTR(byte data[], int length) {
        System.arraycopy(data, 0, hCom.sndBuf, hCom.sndLen.getValue(), length);
        hCom.sndLen.setValue((char) (hCom.sndLen.getValue() + length));
    }

    /**
     * Common request path: resets the link buffers, copies the whole packet behind the reserved
     * header, runs one I-block exchange and appends any reply data to rcv_packet. The reply data
     * excludes both headers and the CRC, e.g. a frame whose rcvLen is 20 leaves 20 - 4 - 3 = 13
     * bytes. The caller must have flushed rcv_packet, since data is appended.
     */
    public int transceive(byte btcmd, BufferPack snd_packet, BufferPack rcv_packet, long timeouted) {
        int iRet = 0;
        INIT_SEND();
        OFFSET_HEADER();

        PUSH_SEND_PTR(snd_packet.GetBuffer(), snd_packet.getBufferLen());

        iRet = IBlock_Transceive(btcmd, timeouted);
        if (iRet != 0) {
            return iRet;
        }

        char remain = hCom.rcvPopLeft.getValue();

        if (remain > 0) {
            byte[] remain_pop = GET_POP_CUR(hCom, remain);
            rcv_packet.WriteData(remain_pop, 0, remain_pop.length);
        }
        return iRet;
    }

    /**
     * Same as the RL8000_COMM overload but on hCom; IBlock_Transceive uses it with null dest to
     * skip the response header.
     */
    private int RCV_POP_PTR(byte[] dest, int len) {
        if (len > hCom.rcvPopLeft.getValue()) {
            len = hCom.rcvPopLeft.getValue();
        }

        if (dest != null) {
            System.arraycopy(hCom.rcvBuf, hCom.rcvPopIdx.getValue(), dest, 0, len);
        }
        hCom.rcvPopIdx.setValue((char) (hCom.rcvPopIdx.getValue() + len));
        hCom.rcvPopLeft.setValue((char) (hCom.rcvPopLeft.getValue() - len));
        return len;
    }

    /**
     * Returns 0 without sending anything to the reader.
     */
    public int SetAcessAntenna(int antenna) {
        return 0;
    }

    /**
     * Returns 0 without contacting the reader.
     */
    public int OnlineCheck() {
        return 0;
    }

    /**
     * Only antenna 1 is handled; any other number returns 0 with no command sent.
     */
    public int OpenRFTransmitter(byte antNum) {
        int iRet = 0;
        if (antNum == 1) {
            iRet = OpenRFTransmitter();
        }
        return iRet;
    }

    /**
     * Sends CMD_RFCONTROL with argument 1; CloseRFTransmitter sends the same command with 0.
     */
    public int OpenRFTransmitter() {
        m_syncLock.lock();
        int iRet = 0;
        snd_packet.flush();
        recv_packet.flush();
        snd_packet.WriteData(CMD_RFCONTROL);
        snd_packet.WriteData((byte) 0x01);
        iRet = transceive(CMD_RFCONTROL, snd_packet, recv_packet, 1000);
        m_syncLock.unlock();
        return iRet;
    }

    public int CloseRFTransmitter() {
        m_syncLock.lock();
        int iRet = 0;

        snd_packet.flush();
        recv_packet.flush();

        snd_packet.WriteData(CMD_RFCONTROL);
        snd_packet.WriteData((byte) 0x00);
        iRet = transceive(CMD_RFCONTROL, snd_packet, recv_packet, 1000);
        m_syncLock.unlock();
        return iRet;
    }

    /**
     * Connects to an ISO 14443A tag by sending a zero byte, the layer and model hardware ids, the
     * UID length and the UID; the first reply byte is the reader's connection id, kept in a new
     * handle together with a copy of the UID. If the handle cannot be created, OperateHandle gets
     * null while 0 is returned.
     */
    public int CmdISO14443AConnect(L0_PICC srcPicc, SpecConnPrmsISO114443a pConnParam, TagOperateHandle OperateHandle) {
        int iRet = 0;
        m_syncLock.lock();
        snd_packet.flush();
        recv_packet.flush();

        L0_APL tApl = (L0_APL) srcPicc.m_apl;

        snd_packet.WriteData(CMD_TAG_CONNECT);
        snd_packet.WriteData((byte) (0));
        snd_packet.WriteData((byte) tApl.GetHardId());
        snd_packet.WriteData((byte) srcPicc.GetHardId());
        snd_packet.WriteData(pConnParam.m_UIDLen);
        snd_packet.WriteData(pConnParam.m_UID, 0, pConnParam.m_UIDLen);
        iRet = transceive(CMD_TAG_CONNECT, snd_packet, recv_packet, 500);
        if (iRet != 0) {
            m_syncLock.unlock();
            return iRet;
        }

        if (recv_packet.GetReadtableBuffer().length < 1) {
            m_syncLock.unlock();
            return -12;
        }

        byte connId = recv_packet.ReadData();
        RL8600ISO14443aPiccConnHandle cnnHandle = RL8600ISO14443aPiccConnHandle.Create();

        if (cnnHandle != null) {
            cnnHandle.m_picc = srcPicc;
            cnnHandle.m_conn_id = connId;
            cnnHandle.m_uidlen = pConnParam.m_UIDLen;
            System.arraycopy(pConnParam.m_UID, 0, cnnHandle.m_uid, 0, pConnParam.m_UIDLen);
        }
        OperateHandle.setTagHandle(cnnHandle);
        m_syncLock.unlock();
        return 0;
    }

    /**
     * Sends a connection id such as the one from the connect reply to release that tag connection;
     * returns the transceive result.
     */
    public int CmdTagDisconnect(byte connectHandle) {
        int iRet = 0;
        m_syncLock.lock();
        snd_packet.flush();
        recv_packet.flush();

        snd_packet.WriteData(CMD_TAG_DISCONNECT);
        snd_packet.WriteData(connectHandle);
        iRet = transceive(CMD_TAG_DISCONNECT, snd_packet, recv_packet, 500);
        if (iRet != 0) {
            m_syncLock.unlock();
            return iRet;
        }

        m_syncLock.unlock();
        return iRet;
    }

    /**
     * Forwards a raw exchange to the protocol layer of a registered handle's tag model, under
     * m_syncLock; -3 for null, -7 for an unregistered handle, -1 when the model or its layer is
     * missing.
     */
    public int PICC_Transceive(L0_PICC_HANDLE handle, SpecTagTransc sTransc) {
        int iRet = 0;
        m_syncLock.lock();
        snd_packet.flush();
        recv_packet.flush();

        if (handle == null) {
            m_syncLock.unlock();
            return -3;
        }

        if (m_ConnPICCs.Find(handle)) {

            if (handle.m_picc == null) {
                m_syncLock.unlock();
                return -1;
            }

            L0_PICC DstPicc = (L0_PICC) handle.m_picc;
            if (null == DstPicc.m_apl) {
                m_syncLock.unlock();
                return -1;
            }

            L0_APL tApl = (L0_APL) DstPicc.m_apl;
            iRet = tApl.Transceive(handle, sTransc);
            m_syncLock.unlock();
            return iRet;
        } else {
            m_syncLock.unlock();
            return -7;
        }
    }

    /**
     * Only records the flag in m_AuthKeySelect; nothing is sent.
     */
    public int SelectAuthKey(byte keyFlag) {
        m_AuthKeySelect = keyFlag;
        return 0;
    }

    /**
     * Writes one configuration block: the id is masked to 0..63 and the data is copied into a
     * zeroed 14-byte buffer, so shorter data is padded with zeros and longer data is cut to 14
     * bytes. Example: nBlockNums 70 becomes block 6. nWrFlag is sent as a 16-bit value; pBlockData
     * must hold at least nBlockSize bytes.
     */
    public int WriteConfigBlock(int nBlockNums, byte[] pBlockData, int nBlockSize, int nWrFlag) {
        int iRet = 0;
        byte DataBuffer[] = new byte[CFGBLK_SIZE];

        m_syncLock.lock();
        snd_packet.flush();
        recv_packet.flush();

        if (nBlockSize > CFGBLK_SIZE) {
            nBlockSize = CFGBLK_SIZE;
        }

        for (int i = 0; i < nBlockSize; i++) {
            DataBuffer[i] = pBlockData[i];
        }

        int nBlockId = nBlockNums;
        nBlockId = nBlockId & 0x3f;

        snd_packet.WriteData(CMD_WRITECFGBLK);
        snd_packet.WriteData((byte) nBlockId);
        snd_packet.WriteData((char) nWrFlag);
        snd_packet.WriteData(DataBuffer, 0, CFGBLK_SIZE);
        iRet = transceive(CMD_WRITECFGBLK, snd_packet, recv_packet, 1000);
        if (iRet != 0) {
            m_syncLock.unlock();
            return iRet;
        }

        iRet = 0;
        m_syncLock.unlock();
        return iRet;
    }


    /**
     * Sends the same write command with bit 0x80 set on the block id, a zero flag and 14 zero data
     * bytes; block 5 is sent as 0x85.
     */
    public int SaveConfigBlock(int nBlockNums) {
        int iRet = 0;
        byte DataBuffer[] = new byte[CFGBLK_SIZE];

        m_syncLock.lock();
        snd_packet.flush();
        recv_packet.flush();

        byte nBlockId = (byte) nBlockNums;
        nBlockId = (byte) (nBlockId & 0x3f);
        byte wrFlag = 0;
        nBlockId = (byte) (nBlockId | (byte) 0x80);

        snd_packet.WriteData(CMD_WRITECFGBLK);
        snd_packet.WriteData((byte) nBlockId);
        snd_packet.WriteData((char) wrFlag);
        snd_packet.WriteData(DataBuffer, 0, CFGBLK_SIZE);
        iRet = transceive(CMD_WRITECFGBLK, snd_packet, recv_packet, 1000);
        if (iRet != 0) {
            m_syncLock.unlock();
            return iRet;
        }

        iRet = 0;
        m_syncLock.unlock();
        return iRet;
    }


    /**
     * Requests one block; the reply starts with a block count followed by count times 14 bytes,
     * else -12. Copies at most pCfgData.length of them, e.g. one block into a 10-byte array copies
     * 10 bytes.
     */
    public int ReadCfgBlock(int nBlockNums, byte[] pCfgData) {
        int iRet = 0;

        m_syncLock.lock();
        snd_packet.flush();
        recv_packet.flush();

        byte nBlockId = (byte) nBlockNums;
        nBlockId = (byte) (nBlockId & 0x3f);
        byte num = 1;
        snd_packet.WriteData(CMD_READCFGBLK);
        snd_packet.WriteData(nBlockId);
        snd_packet.WriteData(num);
        iRet = transceive(CMD_READCFGBLK, snd_packet, recv_packet, 1000);
        if (iRet != 0) {
            m_syncLock.unlock();
            return iRet;
        }

        if (recv_packet.readable_length() < 1) {
            m_syncLock.unlock();
            return -12;
        }

        byte readcnt = recv_packet.ReadData();
        int remain = recv_packet.readable_length();

        int type = ((readcnt & 0xff) * 14);
        if (remain < type) {
            m_syncLock.unlock();
            return -12;
        }

        int recv_cnt = (type > pCfgData.length) ? pCfgData.length : type;
        recv_packet.ReadData(pCfgData, recv_cnt);

        iRet = 0;
        m_syncLock.unlock();
        return iRet;
    }

    /**
     * Builds a tag-access request without taking the lock or flushing rcv, so the caller handles
     * both. With btRlf 0 it adds a zero byte, the layer and model hardware ids and the
     * length-prefixed ATS data. The reply repeats the request's length format, then a check word
     * that must equal check and a status byte; status 0 must be followed by exactly a 16-bit error
     * code, stored and returned as -17, while any other status returns 0 with the remaining bytes
     * left in rcv.
     */
    public int access_transceive(L0_PICC_HANDLE handle, byte btRlf, BufferPack atsData, long check, BufferPack data, BufferPack rcv, long timeOut) {
        int iRet = 0;
        snd_packet.flush();
        L0_PICC dstPicc = (L0_PICC) handle.m_picc;
        L0_APL tApl = (L0_APL) dstPicc.m_apl;

        if (data.getBufferLen() > 0xffff) {
            return -3;
        }

        snd_packet.WriteData(CMD_TAG_ACCESS);
        snd_packet.WriteData(btRlf);

        if (btRlf == 0) {
            snd_packet.WriteData((byte) 0);
            snd_packet.WriteData((byte) tApl.GetHardId());
            snd_packet.WriteData((byte) dstPicc.GetHardId());
            snd_packet.WriteData((byte) atsData.getBufferLen());
            snd_packet.WriteData(atsData);
        }

        // The length counts data plus the 2-byte check word: 10 data bytes give 0x0C, while 300
        // give 0xFF followed by 302 as 16 bits; 0xFF is reserved as the long-form marker.
        if (data.getBufferLen() + 2 < 0xff) {
            snd_packet.WriteData((byte) ((data.getBufferLen() + 2) & 0xFF));
        } else {
            snd_packet.WriteData((byte) 0xFF);
            snd_packet.WriteData((char) ((data.getBufferLen() + 2) & 0xFFFF));
        }
        snd_packet.WriteData((char) check);
        snd_packet.WriteData(data);

        iRet = transceive(CMD_TAG_ACCESS, snd_packet, rcv, timeOut);
        if (iRet != 0) {
            return iRet;
        }

        if (rcv.readable_length() < 1) {
            return -12;
        }

        UINT16 cmd_len = new UINT16('\0');
        cmd_len.setValue((char) (rcv.ReadData() & 0xff));

        // 0xFF in the first length byte means a 16-bit length follows.
        if (0xff == cmd_len.getValue()) {
            if (rcv.readable_length() < 2) {
                return -12;
            }

            rcv.ReadData(cmd_len);
        }

        if (rcv.GetReadtableBuffer().length < cmd_len.getValue()) {
            return -12;
        }

        // At least the check word and status byte must be present.
        if (cmd_len.getValue() < 3) {
            return -12;
        }

        UINT16 rcv_check = new UINT16('\0');
        byte sta = 0;
        rcv.ReadData(rcv_check);
        sta = rcv.ReadData();
        cmd_len.setValue((char) (cmd_len.getValue() - 3));

        if (rcv_check.getValue() != check) {
            return -12;
        }

        if (sta == 0) {
            if (cmd_len.getValue() != 2) {
                return -12;
            }

            UINT16 err_code = new UINT16('\0');
            rcv.ReadData(err_code);
            SetLastReaderErrCode(err_code.getValue());
            return -17;
        }

        return iRet;
    }

    /**
     * Byte size of the block header; the next helper gives the I-block response header size.
     */
    private int SIZEOF_FRAMEHEADER() {
        return 4;
    }

    private static int SIZEOF_IBLOCKRESPHEADER() {
        return 3;
    }

    /**
     * I-block when bit 7 is clear.
     */
    private boolean T1_IS_I_BLOCK(byte pcb) {
        return ((pcb & 0x80) == 0);
    }

    /**
     * True for any PCB with bit 7 set, so S-blocks match too.
     */
    private static boolean T1_IS_R_BLOCK(byte pcb) {
        return ((pcb & 0x80) == 0x80);
    }

    /**
     * S-block when bits 7 and 6 are both set.
     */
    private boolean T1_IS_S_BLOCK(byte pcb) {
        return ((pcb & 0xC0) == 0xC0);
    }

    /**
     * Returns the I-block sequence bit 6 as 0 or 1.
     */
    private byte T1_I_GET_NS(byte pcb) {
        return
                (byte) ((pcb & T1_I_NS) >> 6);
    }

    /**
     * For val 0 the expression reduces to pcb & ~0 and returns pcb unchanged; otherwise bit 6 is
     * ORed in from val's low bit, so (0, 1) gives 0x40.
     */
    private static byte T1_I_SET_NS(byte pcb, byte val) {
        return
                ((val) == 0) ? (byte) (pcb & (byte) (~(val << 6 & T1_I_NS))) : (byte) (pcb | (byte) (val << 6 & T1_I_NS));

    }

    /**
     * True when bit 5 (0x20) marks an S-block response.
     */
    private boolean T1_S_IS_RESPONSE(byte pcb) {
        return ((pcb & T1_S_RESPONSE) != 0);
    }

    /**
     * ORs the low 6 bits of val into pcb; (0xC0, 0) gives 0xC0.
     */
    private static byte T1_S_SET_CMD(byte pcb, byte val) {
        return (byte) (pcb | (val & 0x3f));
    }

    /**
     * S-block type from the low 4 bits.
     */
    private byte T1_S_TYPE(byte pcb) {
        return (byte) (pcb & (byte) 0x0f);
    }

}
