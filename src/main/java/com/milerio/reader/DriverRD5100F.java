/*
 * Drives an RD5100F reader over a serial link with a block protocol. GetReaderInfor,
 * FridgeInventory and FridgeDownloadTag each lock m_syncLock, build a payload in snd_packet and
 * call transceive. transceive frames that payload as an I-block in hCom.sndBuf and hands it to
 * CommTransceive, which adds the 0xFA start byte, length, address and CRC, sends it through m_if,
 * and feeds received bytes into the circular buffer cbParser until ParseIncomeData finds a frame
 * whose CRC checks. IBlock_Transceive then checks the sequence bits, echoed command and status,
 * and transceive copies the remaining payload into recv_packet for the caller to parse. OpenCom
 * must succeed first, because it creates hCom and resynchronises the sequence numbers with an
 * S-block.
 */
package com.milerio.reader;

import android.util.Log;

import com.milerio.api.FridgeTag;
import com.milerio.api.GFunction;
import com.milerio.basetype.UINT16;
import com.milerio.basetype.UINT8;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;
import com.milerio.transport.IComm;
import com.milerio.transport.Transport_Bluetooth;
import com.milerio.transport.Transport_Hid;
import com.milerio.transport.Transport_SerialPort;
import com.milerio.transport.Transport_TcpClient;
import com.milerio.utility.TagOperateHandle;

import java.util.List;

public class DriverRD5100F extends ADReader{
    /**
     * Link-type codes that RDR_GetCommType reports for the class of the current m_if; 0 means no
     * link or an unknown class.
     */
    private static final int COMMTYPE_COM = 0x2;
    private static final int COMMTYPE_BLUETOOTH = 0x3;
    private static final int COMMTYPE_TCP = 0x1;
    private static final int COMMTYPE_HID = 0x4;
    /**
     * Command codes that callers write as the first payload byte; IBlock_Transceive also expects
     * the same code back as the first byte of the reply's response header.
     */
    public static final byte CMD_READCFGBLK = 0x1;
    public static final byte CMD_WRITECFGBLK = 0x2;
    public static final byte CMD_SETCFBLKLOCKSTA = 0x3;
    public static final byte CMD_READCFBLKLOCKSTA = 0x4;
    public static final byte CMD_LOADFACTORYSETTING = 0x5;
    public static final byte CMD_RESET = 0x6;
    public static final byte CMD_SETSERIAL = 0x7;
    public static final byte CMD_GETSYSINFO = 0x8;
    public static final byte CMD_STARTBOOTCODE = 0x9;
    public static final byte CMD_GETNOSIELEVEL = 0xa;
    public static final byte CMD_DEVICECHECK = 0xb;
    public static final byte CMD_CHECKANTSWR = 0xc;
    public static final byte CMD_FRIDGEINVENTROY = 0x20;
    public static final byte CMD_GETRESTCARGO = 0x21;
    public static final byte CMD_DOWNLOADCARGODATA = 0x22;

    /**
     * Transport that every send and receive goes through; it is null until OpenCom connects and
     * again after a successful Close.
     */
    private IComm m_if = null;
    /**
     * Framing state for the open link (buffers, lengths, sequence bits, parser buffer); it is
     * created in OpenCom, and every transceive depends on it.
     */
    private RD5100F_COMM hCom = null;
    public BufferPack snd_packet = new BufferPack(512);
    public BufferPack recv_packet = new BufferPack(100*512);

    /**
     * Copy of the last non-empty payload passed to transceive, kept so that IBlock_Transceive can
     * resend it after the reader asks for a resync.
     */
    byte[] lastpacket = null;

    /**
     * Fields of the 4-byte frame header as received: start byte, length, address and block control
     * byte (PCB).
     */
    class frameHeader {
        public byte sof = 0;
        public byte len = 0;
        public byte rid = 0;
        public byte pcb = 0; ;
    }
    /**
     * Response header of an I-block reply: the echoed command byte and a 16-bit status read low
     * byte first.
     */
    class IBlockRespHeader {
        public byte cmd = 0 ;
        public char sta = 0;
    }

    /**
     * Opens the serial port, then builds the framing state and runs the resync handshake. It
     * returns the transport's own error if the port fails, or -2 (after closing the port) if the
     * state or the handshake fails.
     */
    public int OpenCom(String com, int speed, String lpszExt,byte btDataBits) {
        m_if = new Transport_SerialPort();
        int nErrorcode;
        nErrorcode = ((Transport_SerialPort)m_if).Connect(com, speed, lpszExt);
        if (nErrorcode != 0)
            return nErrorcode;

        hCom = RD5100F_CommOpen();
        if (hCom == null) {
            return -2;
        }

        nErrorcode = RD5100F_Connect();
        if (nErrorcode != 0) {
            Close();
            return -2;
        }
        return 0;
    }

    public String GetDeviceName(){
        return "RD5100F";
    }
    @Override
    public int Close() {
        // Closing twice is harmless, because there is nothing to disconnect once m_if is null.
        if (m_if == null)
            return 0;
        int nError = m_if.DisConnect();
        // m_if is cleared only when the disconnect succeeds, so after a failed disconnect a caller
        // can call Close again.
        if (nError == 0) {
            m_if = null;
        }
        return nError;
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
    int AirProtocolLayerInit() {
        return 0;
    }

    @Override
    int LowLevelInit() {
        return 0;
    }

    @Override
    public int RDR_GetCommType() {
        int type = 0;
        if (m_if == null) {
            type = 0;
        }else if (m_if instanceof Transport_Bluetooth) {
            type = COMMTYPE_BLUETOOTH;
        }else if (m_if instanceof Transport_TcpClient) {
            type = COMMTYPE_TCP;
        }else if (m_if instanceof Transport_SerialPort) {
            type = COMMTYPE_COM;
        }else if ( m_if instanceof  Transport_Hid   ) {
            type = COMMTYPE_HID;
        }
        else
            type = 0;
        return type;
    }

    @Override
    public int PICC_Connect(SpecConnectParams connParam, TagOperateHandle tag) {
        return 0;
    }

    @Override
    public int PICC_Inventory(byte bMode, byte[] bAnts, int nLen, SpecInvenParamSet tagFilters) {
        return 0;
    }

    @Override
    public int PICC_Access(L0_PICC_HANDLE pHctTag, SpecTagAccess tagAccess) {
        return 0;
    }

    @Override
    public int FridgeInventory(byte bIsMulti, byte bAnts){
        UINT16 mMultiCount = new UINT16((char) 0);
        UINT8 mcount = new UINT8((byte)0);
        UINT8 uidLen = new UINT8((byte)0);

        m_syncLock.lock();

        snd_packet.flush();
        recv_packet.flush();
        snd_packet.WriteData(CMD_FRIDGEINVENTROY);
        // Mode byte: antenna bits 0..2 shifted to bits 3..5, bIsMulti bits 0..2 and its top two
        // bits kept in place. For example, bAnts=1 and bIsMulti=1 give 0x08|0x01 = 0x09. The long
        // 45 s timeout allows for a full inventory.
        snd_packet.WriteData((byte)(((bAnts & 0x7) << 3) | (bIsMulti&0x7) | (bIsMulti&0xC0)));
        int iResult = transceive(CMD_FRIDGEINVENTROY, snd_packet, recv_packet, 45000);
        if (iResult != 0) {
            m_syncLock.unlock();
            return iResult;
        }

        // The first reply starts with a 16-bit total tag count, then this packet's count and the
        // record length, so anything shorter than 4 bytes is rejected with -12.
        if (recv_packet.readable_length() < 4) {
            m_syncLock.unlock();
            return -12;
        }

        recv_packet.ReadData(mMultiCount);
        recv_packet.ReadData(mcount);
        recv_packet.ReadData(uidLen);

        // The length byte counts the antenna byte plus the UID, so 9 means an 8-byte UID. Three
        // records would then need 27 readable bytes, or the reply is rejected.
        int nUidLen = (uidLen.getValue() & 0xff) - 1;
        int nCount = mcount.getValue() & 0xff;
        if (nUidLen < 0 || recv_packet.readable_length() < nCount * (nUidLen + 1)) {
            m_syncLock.unlock();
            return -12;
        }

        // UID scratch buffer; it is reused for every record and copied into each label so that
        // labels don't share it.
        byte [] uid = new byte[nUidLen];
        for(int i=0; i<nCount;i++){

               FridgeTag label = FridgeTag.create(nUidLen);
                if (label  == null){
                    continue;
                }
                UINT8 ant = new UINT8((byte)0);
                recv_packet.ReadData(ant);
                recv_packet.ReadData(uid,uid.length);

                System.arraycopy(uid, 0, label.uid, 0, label.uid.length);
                // The antenna byte packs a status in its top two bits and the antenna id in the
                // low six. For example, 0x42 gives sta 1 and antenna 2.
                label.sta = (byte)(ant.getValue() >> 6);
                label.m_Identifier = GFunction.encodeHexStr( uid);
                label.m_AntID  =  (byte)(ant.getValue() & 0x3f);
                OnInventoryPICCFound(label);

        }

        // Turns the signed byte count into 0..255 so it can be compared with the 16-bit total.
        char totalcount = (char)(mcount.getValue()<0?(mcount.getValue()+256):mcount.getValue());
        // Keeps asking for the rest of the tags until the number of records received reaches the
        // total announced in the first reply.
        while (totalcount < mMultiCount.getValue()) {
            snd_packet.flush();
            recv_packet.flush();
            // A follow-up reply has no total field, only count, record length and records, so it
            // needs just 2 header bytes.
            snd_packet.WriteData(CMD_GETRESTCARGO);
            snd_packet.WriteData(0);
            iResult = transceive(CMD_GETRESTCARGO, snd_packet, recv_packet, 2000);
            if (iResult != 0) {
                m_syncLock.unlock();
                return iResult;
            }

            if (recv_packet.readable_length() < 2) {
                m_syncLock.unlock();
                return -12;
            }

            recv_packet.ReadData(mcount);
            recv_packet.ReadData(uidLen);

            nUidLen = (uidLen.getValue() & 0xff) - 1;
            nCount = mcount.getValue() & 0xff;
            if (nUidLen < 0 || recv_packet.readable_length() < nCount * (nUidLen + 1)) {
                m_syncLock.unlock();
                return -12;
            }
            // Reallocates the scratch buffer only if the reader changes the record length between
            // packets.
            if (uid.length != nUidLen) {
                uid = new byte[nUidLen];
            }

            for(int i=0; i<nCount;i++){
                FridgeTag label = FridgeTag.create(nUidLen);
                if (label  == null){
                    continue;
                }
                UINT8 ant = new UINT8((byte)0);
                recv_packet.ReadData(ant);
                recv_packet.ReadData(uid,uid.length);

                System.arraycopy(uid, 0, label.uid, 0, label.uid.length);
                label.sta = (byte)(ant.getValue() >> 6);
                label.m_Identifier = GFunction.encodeHexStr( uid);
                label.m_AntID  =  (byte)(ant.getValue() & 0x3f);
                OnInventoryPICCFound(label);
            }

            totalcount+= nCount;
        }

        // Checks the count that GetTagReportCount returns against the announced total; a mismatch
        // gives -27 even though every exchange succeeded.
        if (GetTagReportCount()!= mMultiCount.getValue()) {
            m_syncLock.unlock();
            return -27;
        }

        m_syncLock.unlock();
        return 0;
    }

    @Override
    public int FridgeDownloadTag(byte bAnts,List<FridgeTag> ar){

        UINT16 OffSet = new UINT16((char) 0);
        UINT8 SubPackCount = new UINT8((byte)0);
        UINT16 fridgetotal = new UINT16((char)ar.size());
        m_syncLock.lock();

        while (OffSet.getValue() < fridgetotal.getValue())
        {
            snd_packet.flush();
            recv_packet.flush();
            if ( ((fridgetotal.getValue() - OffSet.getValue())<0?(fridgetotal.getValue() - OffSet.getValue()+256):(fridgetotal.getValue() - OffSet.getValue())) > 15)
                SubPackCount.setValue((byte) 15);
            else
                SubPackCount.setValue((byte)(fridgetotal.getValue() - OffSet.getValue()));

            snd_packet.WriteData(CMD_DOWNLOADCARGODATA);
            // The low nibble of the mode byte marks the packet as the first chunk (1) or a later
            // one (2); the antenna bits go in the high nibble.
            if (OffSet.getValue() == 0)
                snd_packet.WriteData((byte)(bAnts << 4 | (byte)0x01));
            else
                snd_packet.WriteData((byte)(bAnts << 4 | (byte)0x02));

            snd_packet.WriteData(SubPackCount.getValue());

            // Record length is the first tag's UID length plus one antenna byte, so every tag in
            // the list is sent with that length; an empty list falls back to 9.
            if (ar.size() > 0)
            snd_packet.WriteData((byte)(ar.get(0).uid.length+1));
            else
                snd_packet.WriteData((byte)9);

            for (int i = OffSet.getValue(); i < (SubPackCount.getValue() + OffSet.getValue()); i++)
            {
                snd_packet.WriteData((byte)ar.get(i).m_AntID);
                snd_packet.WriteData(ar.get(i).uid, 0, ar.get(i).uid.length);
            }

            // Each chunk waits up to 2000 ms, and any failure stops the upload without sending the
            // trailer.
            int iResult = transceive(CMD_DOWNLOADCARGODATA, snd_packet, recv_packet, 10*200);
            if (iResult != 0) {
                m_syncLock.unlock();
                return iResult;
            }

            // The offset advances by the chunk just sent, which moves the loop on to the next
            // slice of the list.
            OffSet.setValue((char)(OffSet.getValue() + SubPackCount.getValue()));
        }

        // The trailer (flag 3, count 0) is sent only if at least one chunk was sent, and tells the
        // reader the upload is complete.
        if (OffSet.getValue() > 0)
        {
            snd_packet.flush();
            recv_packet.flush();
            //Trailer Packet
            snd_packet.WriteData(CMD_DOWNLOADCARGODATA);
            snd_packet.WriteData((byte)(bAnts << 4 | (byte)0x03));
            snd_packet.WriteData((byte)0);
            if (ar.size() > 0)
                snd_packet.WriteData((byte)(ar.get(0).uid.length+1));
            else
                snd_packet.WriteData((byte)9);
            int iResult = transceive(CMD_DOWNLOADCARGODATA, snd_packet, recv_packet, 10*200);
            if (iResult != 0) {
                m_syncLock.unlock();
                return iResult;
            }
        }

        m_syncLock.unlock();
        return 0;
    }

    @Override
    public int GetReaderInfor(StringBuffer info) {

        UINT16 result = new UINT16((char)0);
        byte []  pSoftVersion = new byte[2];
        byte []  pHardVersion = new byte[3];
        byte []  pSerialNumber = new byte[5];
        byte []  pOleevel = new byte[2];

        m_syncLock.lock();
        snd_packet.flush();
        recv_packet.flush();
        snd_packet.WriteData(CMD_GETSYSINFO);
        snd_packet.WriteData((char)0x01);

        int iResult = transceive(CMD_GETSYSINFO,snd_packet,recv_packet,1000);
        if(iResult != 0) {
            m_syncLock.unlock();
            return iResult;
        }

        // 14 bytes are needed: a 2-byte result, then 3 hardware, 2 software, 2 further and 5
        // serial bytes, read in that order.
        if (recv_packet.readable_length() < 14) {
            m_syncLock.unlock();
            return -12;
         }

        recv_packet.ReadData(result);
        // A result word other than 0x01 counts as a failed query and returns -27.
        if(result.getValue() != 0x01){
            m_syncLock.unlock();
            return -27;
        }

        recv_packet.ReadData(pHardVersion,3);
        recv_packet.ReadData(pSoftVersion,2);
        recv_packet.ReadData(pOleevel,2);
        recv_packet.ReadData(pSerialNumber,5);
        info.append(String.format("%s:%s:%s",
                String.format("%02x.%02x",
                        pSoftVersion[0],
                        pSoftVersion[1]),
                String.format("%02X%02X%02X",
                        pHardVersion[0],
                        pHardVersion[1],
                        pHardVersion[2]),
                String.format("%02X%02X%02X%02X%02X",
                        pSerialNumber[0],
                        pSerialNumber[1],
                        pSerialNumber[2],
                        pSerialNumber[3],
                        pSerialNumber[4])
        ));
        m_syncLock.unlock();
        return 0;
    }



    //,--------------------------------------------------------------------------
    //| 保护性特殊函数
    //'--------------------------------------------------------------------------

    private RD5100F_COMM RD5100F_CommOpen(){
        // Separate 256-byte array that backs the receive circular buffer cbParser, apart from
        // rcvBuf, which holds one extracted frame.
        byte [] recvbuf = new byte[256];
        RD5100F_COMM hCom = new RD5100F_COMM();
        hCom.sndBuf = new byte[256];
        hCom.rcvBuf = new byte[256];
        hCom.NR.setValue((byte)0);
        hCom.NS.setValue((byte)0);
        // Address byte put at offset 2 of every outgoing frame.
        hCom.DAD.setValue((byte)0xff);
        cirbuf_init(hCom.cbParser,256,recvbuf);
        return  hCom;
    }

    /**
     * Resets everything before a new exchange: the send length, the parser buffer (back to
     * position 0) and the transport's pending input. Without this, stale bytes from an earlier
     * reply could be parsed as the new reply.
     */
    private void INIT_SEND(){
        hCom.sndLen.setValue((char)0);
        cirbuf_flush(hCom.cbParser);
        hCom.rcvLen.setValue((char)0);
        m_if.ResetInputStream();
    }

    /**
     * Leaves room for the 4-byte frame header, which CommTransceive fills in later, so the payload
     * starts at offset 4.
     */
    private void OFFSET_HEADER(){
        hCom.sndLen.setValue((char)SIZEOF_FRAMEHEADER());
    }
    /**
     * Appends one byte at sndLen and advances it; it is also used to append the two CRC bytes.
     */
    private void PUSH_SEND_BYTE(byte pchar){
        hCom.sndBuf[hCom.sndLen.getValue()] = pchar;
        hCom.sndLen.setValue( (char)(hCom.sndLen.getValue()+1) );

    }
    private void PUSH_SEND_PTR(byte[] pchar,int nlen){
        System.arraycopy(pchar, 0, hCom.sndBuf, hCom.sndLen.getValue(), nlen);
        hCom.sndLen.setValue( (char)(hCom.sndLen.getValue()+nlen) );
    }

    /**
     * Connecting means running the S-block resync, which also resets NS and NR to 0.
     */
    private int RD5100F_Connect() {
       return SBlock_Resync(hCom);
    }

    // CRC-16, reflected polynomial 0x8408, initial value 0xFFFF
    private static char cal_crc16_ext(byte[] buf, int offset, int len) {
        // Returns 0 for an empty range instead of the 0xFFFF start value. Bits are processed low
        // bit first, with no final XOR.
        if (len == 0) {
            return 0;
        }
        int crc = 0xffff;
        for (int i = 0; i < len; i++) {
            crc ^= buf[offset + i] & 0xff;
            for (int j = 0; j < 8; j++) {
                if ((crc & 1) != 0) {
                    crc = (crc >> 1) ^ 0x8408;
                } else {
                    crc >>= 1;
                }
            }
        }
        return (char) crc;
    }

    //,--------------------------------------------------------------------------
    //| 主要交互函数
    //'--------------------------------------------------------------------------
    private int CommTransceive(byte cmd, long timeout){
        char tl = 0;
        byte[] buf = new byte[256];
        // Timeouts below 1000 ms are raised to 1000, so the 500 ms used by SBlock_Resync actually
        // waits one second.
        if (timeout < 1000) {
            timeout = 1000;
        }

        hCom.sndBuf[0] =  (byte)0xfa;
        hCom.sndBuf[1] = (byte)((hCom.sndLen.getValue() - 1 + 2));
        hCom.sndBuf[2] = hCom.DAD.getValue();
        hCom.sndBuf[3] = cmd;
        // The CRC covers the length, address, PCB and payload but not the 0xFA start byte, and is
        // appended low byte first.
        char crc = cal_crc16_ext(hCom.sndBuf, 1, (hCom.sndLen.getValue() - 1));
        PUSH_SEND_BYTE( (byte)(crc & 0xff));
        PUSH_SEND_BYTE( (byte)((crc >> 8) & 0xff));

        tl = hCom.sndLen.getValue();
        m_syncLock.lock();
        if ((m_if.Send(hCom.sndBuf, 0, tl)) != 0) {
            m_syncLock.unlock();
            return -2;
        }

        long startTime = System.currentTimeMillis();
        while (true){
            long tmpTime = System.currentTimeMillis();
            if (tmpTime - startTime > timeout) {
                m_syncLock.unlock();
                return -5;
            }
            // Polls the transport and appends each chunk to the circular buffer, then rescans it,
            // so a reply split over several Receive calls is found once its last byte arrives.
            tl = (char) m_if.Receive(buf, 256);
            if (tl > 0) {
                cirbuf_push(hCom.cbParser, buf, tl);
                if (ParseIncomeData(hCom)) {
                     m_syncLock.unlock();
                    return 0;
                }
            }
        }
    }

    /**
     * Scans the received bytes for a complete frame whose CRC checks. On success it copies the
     * frame into rcvBuf and sets rcvLen to the frame length without the CRC. It scans a local copy
     * of the buffer positions, so the shared positions move only when the scan finishes.
     */
    private boolean ParseIncomeData(RD5100F_COMM hComm) {
        CIR_BUFFER cbs = new CIR_BUFFER();
        long tmp = 0;
        tmp = hComm.cbParser.readPos;
        cbs.readPos = tmp;
        tmp = hComm.cbParser.writePos;
        cbs.writePos =  tmp;
        cbs.Buffer = hComm.cbParser.Buffer;
        cbs.size  = hComm.cbParser.size;

        if (cbs.readPos == cbs.writePos) {
            return false;
        }
        cbs.cursor = cbs.readPos;

        while (true){
            if (cbs.cursor == cbs.writePos){
                break;
            }

            int nmaxlen = 0;
            int len = 0;
            long nStart = cbs.cursor;

            if ( cbs.Buffer[(int)cbs.cursor]== (byte)0xfa) {
                CBCS_MOVE_NEXT(cbs);

                if (CBCS_IS_END(cbs)) {
                    break;
                }
                // The length byte is made unsigned (0..255). Values under 5 can't hold address,
                // PCB and CRC, so scanning resumes from this byte.
                len = cbs.Buffer[(int)cbs.cursor];
                len = (byte)(len & 0xff);
                if (len < 0) {
                    len += 256;
                }
                if (len < 5){
                    continue;
                }

                // Number of bytes buffered from the length byte to writePos; if the frame claims
                // more than that, it is still incomplete and scanning continues.
                nmaxlen = CBCS_GET_LEN(cbs);
               
                if (nmaxlen < 0) {
                    nmaxlen += 256;
                }

                int tlen = len;
                if( tlen > nmaxlen){
                    continue;
                }

                hComm.rcvBuf[0] = (byte)0xfa;
                // Copies len bytes starting at the length byte into rcvBuf[1..]. For len=7, the
                // CRC covers rcvBuf[1..5], is compared with rcvBuf[6] (low) and rcvBuf[7] (high),
                // and rcvLen becomes 6.
                CBCS_READ(cbs, hComm.rcvBuf, 1,len);
                char rcvcrc = cal_crc16_ext(hComm.rcvBuf, 1, (len - 2));

                char bufcrc =(char) (((((char)hComm.rcvBuf[1 + len - 2 + 1]) << 8)&0xff00) | ((char)hComm.rcvBuf[1 + len - 2]  & 0xff));
                if (rcvcrc == bufcrc) {
                    hComm.rcvLen.setValue( (char)(1 + len - 2));
                    long nCurrent = cbs.cursor + len;
                    if (nCurrent >= cbs.size) {
                        hComm.cbParser.readPos =  nCurrent - cbs.size ;
                    }
                    else {
                        hComm.cbParser.readPos = hComm.cbParser.writePos;
                    }
                    return true;
                }
            }else {
                // Not a start byte, so step one byte forward and try again.
                cbs.cursor = nStart;
                CBCS_MOVE_NEXT(cbs);
            }

        }
        // No frame found yet. Resetting readPos to 0 makes the next call rescan from the start of
        // the buffer, which INIT_SEND flushed before this exchange.
        hComm.cbParser.readPos = 0;
        return false;
    }
    /**
     * Sends the prepared payload as an I-block and checks the reply. It returns -1 on a sequence
     * mismatch, -3 on a wrong block type or command echo, -12 on a short frame, -39 for status
     * 0x30, and -17 for any other nonzero status (stored with SetLastReaderErrCode). On success,
     * the pop index points at the reply's payload.
     */
    private int IBlock_Transceive(byte cmd, long timeout)
    {
        char sta = 0;
        frameHeader txh = new frameHeader();
        IBlockRespHeader tmp = new IBlockRespHeader();

        // The send sequence bit NS goes in bit 6 of the PCB: 0x00 or 0x40.
        byte pcb = T1_I_SET_NS(T1_I_BLOCK, hCom.NS.getValue());
        hCom.rcvLen.setValue((char)0);
        int iResult  = CommTransceive(pcb, timeout);
        if (iResult != 0) {
            if (iResult == -35) {
                T1_I_INC_SN(hCom.NS);
            }
            return iResult;
        }
         // NS toggles after each exchange that gets a reply, so the next I-block carries the other
         // sequence bit.
         T1_I_INC_SN(hCom.NS);

        INIT_RCV_POP(hCom);
        if (hCom.rcvPopLeft.getValue() < SIZEOF_FRAMEHEADER()) {
            return -12;
        }
        byte[] tmpArr = GET_POP_CUR(hCom,SIZEOF_FRAMEHEADER());
        txh.sof = tmpArr[0];
        txh.len = tmpArr[1];
        txh.rid = tmpArr[2];
        txh.pcb = tmpArr[3];
        // An I-block reply must carry NR in bit 6; on a match, NR toggles so that the next reply
        // is expected to carry the other bit.
        if (T1_IS_I_BLOCK(txh.pcb)) {
            if (hCom.NR.getValue() != T1_I_GET_NS(txh.pcb)) {
                return -1;
            }
            hCom.NR.setValue((byte)(hCom.NR.getValue() ^1));
        }else if (T1_IS_S_BLOCK(txh.pcb)) {
            return -3;
        }else if (T1_IS_R_BLOCK(txh.pcb)) {
            // An R-block with bit 1 set means the reader has lost sequence sync. The link is
            // resynced, lastpacket is rebuilt into the send buffer, and the same command is
            // retried.
            if (T1_IS_R_BLOCK_NOT_SYNC(txh.pcb)) {
                iResult = RD5100F_Connect();
                if (iResult == 0)
                {
                	INIT_SEND();
                	OFFSET_HEADER();
                    {
                        PUSH_SEND_PTR(lastpacket, lastpacket.length);
                    }
                    return IBlock_Transceive(cmd, timeout);
                }
                return iResult;
            }
            return -3;
        }else  {
            return -3;
        }


        popRcv(hCom,null,(char)SIZEOF_FRAMEHEADER());
        if (hCom.rcvPopLeft.getValue() < SIZEOF_IBLOCKRESPHEADER()) {
            return -12;
        }

        tmpArr = GET_POP_CUR(hCom,SIZEOF_IBLOCKRESPHEADER());
        tmp.cmd = tmpArr[0];
        // The status is little-endian: low byte at offset 1, high byte at offset 2.
        sta = (char)((tmpArr[2] << 8) | (tmpArr[1] & 0xff));
        tmp.sta = sta;
        if ( tmp.cmd != cmd) {
            return -3;
        }
        else if (tmp.sta != 0) {
            if ( tmp.sta == 0x30) {
                return -39;
            }
            else {

                SetLastReaderErrCode(tmp.sta);
                return -17;
            }
        }

        // Drops the 3-byte response header, so that transceive copies only the payload that
        // follows it.
        popRcvBytes(null,SIZEOF_IBLOCKRESPHEADER());
        return 0;

    }
    /**
     * Sends inpack as one command and appends the reply payload to outpack. cmdno is used only to
     * check the echoed command; the command byte actually sent is whatever the caller wrote first
     * into inpack. outpack is left untouched on any error.
     */
    public int transceive(byte cmdno, BufferPack inpack, BufferPack outpack, long nMaxMilTimeOut){
        INIT_SEND();
        OFFSET_HEADER();
        if (inpack.getBufferLen() > 0 )
        {
        	 lastpacket = new byte[inpack.getBufferLen()];
            System.arraycopy(inpack.GetBuffer(), 0, lastpacket, 0, inpack.getBufferLen());

        }
        PUSH_SEND_PTR(inpack.GetBuffer(), inpack.getBufferLen());
        int iError = IBlock_Transceive(cmdno, nMaxMilTimeOut);
        if (iError != 0){
            return iError;
        }
        char tmpLen = hCom.rcvPopLeft.getValue();
        if (tmpLen > 0){
            byte[] tmpArr = GET_POP_CUR(hCom,tmpLen);
            outpack.WriteData(tmpArr, 0, tmpArr.length);
        }

        return iError;
    }

        /**
         * Per-link framing state: the send and receive frame buffers and their lengths, a pop
         * cursor into rcvBuf, the circular parser buffer, the NS/NR sequence bits and the address
         * byte.
         */
        class  RD5100F_COMM {
        public byte[] sndBuf = null;
        public byte[] rcvBuf = null;
        public  UINT16 sndLen = new UINT16((char)0);
        public UINT16 rcvLen = new UINT16((char)0);
        public UINT16 rcvPopLeft = new UINT16((char)0);
        public UINT16 rcvPopIdx = new UINT16((char)0);
        public CIR_BUFFER cbParser = new CIR_BUFFER();
        public UINT8 NS = new UINT8( (byte)0);
        public UINT8 NR = new UINT8((byte)0);
        public UINT8 DAD = new UINT8((byte)0);
        public UINT8 hTag = new UINT8((byte)0);
    }

    /**
     * Circular byte buffer: writePos is where received bytes are appended, readPos is where
     * parsing starts, and cursor is the scan position used while parsing; all wrap at size.
     */
    class CIR_BUFFER {
        public long size = 0;
        public long readPos = 0;
        public long writePos = 0;
        public long overflow = 0;
        public long cursor = 0;
        public byte[] Buffer = null;
    }

// ,--------------------------------------------------------------------------
// | ParseIncomeData() 使用
// '--------------------------------------------------------------------------

    private static boolean CBCS_IS_END(CIR_BUFFER hct) {

        if (hct.cursor == hct.writePos) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Advances the scan cursor, wrapping to 0 at the end of the buffer.
     */
    private static void CBCS_MOVE_NEXT(CIR_BUFFER hct) {
        hct.cursor++;
        if (hct.cursor >= hct.size) {
            hct.cursor = 0;
        }
    }

    /**
     * Copies up to len bytes from the cursor, stopping at writePos, then restores the cursor, so
     * this reads ahead without consuming. It returns how many bytes were copied.
     */
    private static int CBCS_READ(CIR_BUFFER hct, byte[] dest, int destoffset, int len) {
        long savedCursor = 0;
        int result = 0;

        savedCursor = hct.cursor;
        result = 0;
        while (len > 0 && hct.cursor != hct.writePos)
        {
            dest[destoffset+result] = hct.Buffer[ (int)hct.cursor ];
            ++result;
            len--;
           CBCS_MOVE_NEXT(hct);
        }

        hct.cursor = savedCursor;
        return result;
         
    }
     
    /**
     * Bytes from the cursor to writePos, counting across the wrap. For example, size 256, cursor
     * 250 and writePos 4 give 10.
     */
    private static int CBCS_GET_LEN(CIR_BUFFER hct) {
    	int nresult = 0;
        if (hct.cursor <= hct.writePos) {
            nresult = (int)(hct.writePos - hct.cursor);
        }
        else {
            nresult = (int)(hct.size - hct.cursor + hct.writePos);
        }
        return nresult;
    }

    /**
     * Sends an S-block resync (PCB 0xC0, no payload) and requires a reply with the response bit
     * (0x20) set and type 0. Only then are NS and NR both reset to 0, which is the state the first
     * I-block expects.
     */
    private int SBlock_Resync(RD5100F_COMM hCom) {
        byte pcb = 0;
        frameHeader txh = new frameHeader();
        INIT_SEND();
        OFFSET_HEADER();

        pcb = T1_S_SET_CMD(T1_S_BLOCK, T1_S_RESYNC);
        hCom.rcvLen.setValue((char)0);
        int iResult = CommTransceive(pcb, (long)500);
        if (iResult != 0) {
            Log.d("RL8000","CommTransceive fail 1\n");
            return iResult;
        }

        INIT_RCV_POP(hCom);
        if (hCom.rcvPopLeft.getValue() < SIZEOF_FRAMEHEADER()) {
            Log.d("RL8000","CommTransceive fail  2 \n");
            return -12;
        }

        byte[] tmpArr = GET_POP_CUR(hCom,SIZEOF_FRAMEHEADER());
        txh.sof = tmpArr[0];
        txh.len = tmpArr[1];
        txh.rid = tmpArr[2];
        txh.pcb = tmpArr[3];
        if (!T1_S_IS_RESPONSE(txh.pcb)) {
            Log.d("RL8000","CommTransceive fail  3 \n");
            return -3;
        }

        if (T1_S_TYPE(txh.pcb) != T1_S_RESYNC) {
            Log.d("RL8000","CommTransceive fail  4 \n");
            return -3;
        }

        hCom.NR.setValue((byte)0);
        hCom.NS.setValue((byte)0);
        Log.d("RL8000","CommTransceive ok \n");
        return 0;
    }
// ,--------------------------------------------------------------------------
// | IBlock_Transceive() 使用
// '--------------------------------------------------------------------------

    private int popRcv(RD5100F_COMM hComm, byte[] dest, char len){
        // Clamps len to what is left, so popping past the end just empties the frame. A null dest
        // skips bytes without copying them.
        if (len > hComm.rcvPopLeft.getValue()) {
            len = hComm.rcvPopLeft.getValue();
        }

        if (dest != null) {

            System.arraycopy( hComm.rcvBuf , (int)hComm.rcvPopIdx.getValue(), dest, 0, len);

        }
        hComm.rcvPopIdx.setValue((char) (hComm.rcvPopIdx.getValue() + len));
        hComm.rcvPopLeft.setValue((char) (hComm.rcvPopLeft.getValue() - len));
        return len;
    }

//,--------------------------------------------------------------------------
//| 其他使用
//'--------------------------------------------------------------------------

    private static int SIZEOF_FRAMEHEADER() {
        return  4;
    }

    private static int SIZEOF_IBLOCKRESPHEADER() {
        return 3;
    }

    private boolean T1_IS_I_BLOCK(byte y) {
        return  (y & 0x80) == 0;
    }

    /**
     * PCB layout: bit 7 clear means an I-block, with the sequence bit in bit 6. 0xC0 in the top
     * two bits means an S-block, with the response flag in bit 5 and the type in the low bits.
     * Otherwise, bit 7 set means an R-block.
     */
    private static final byte T1_I_NS = (byte)(0x01 << 6);
    private static final byte T1_I_BLOCK = (byte)(0x00  << 6);
    private static final byte T1_S_RESPONSE = (byte)(0x01 << 5);
    private static final byte T1_S_BLOCK = (byte)(0x03 << 6);
    private static final byte T1_S_RESYNC = 0x00;
    private static final byte T1_MINI_FRAME_SIZE = 6;
    private static final byte T1_SOF = (byte)0xFA;
    private void T1_I_INC_SN(UINT8 h) {h.setValue( (byte)(h.getValue() ^  1)); }
    private byte T1_I_GET_NS(byte y) { return (byte)((y & T1_I_NS) >> 6);}
    private byte T1_S_TYPE(byte y) {return (byte)(y & 0x0F);}
    private static boolean T1_IS_R_BLOCK(byte y) {return (y & 0x80) == 0x80;}
    private boolean T1_IS_S_BLOCK(byte y) {return (y & 0xC0) == 0xC0;}
    private static boolean T1_IS_R_BLOCK_NOT_SYNC(byte y) {return (y & 0x02) == 0x02;}
    private boolean T1_S_IS_RESPONSE(byte y) {return (y & T1_S_RESPONSE) != 0;}
    private static byte T1_S_SET_CMD(byte pcb, byte cmd) {return (byte)(pcb | (cmd & 0x3F));};
    /**
     * Returns the PCB with bit 6 set when ns is nonzero; with ns 0 the PCB is returned unchanged.
     * For example, I-block with ns=1 gives 0x40.
     */
    private static byte T1_I_SET_NS(byte pcb, byte ns) {
        if (ns == 0) {
            return (byte)(pcb & ~((ns << 6) & T1_I_NS));
        }
        else {
            return (byte)(pcb | ((ns << 6) & T1_I_NS));
        }
    }

    /**
     * Starts popping the received frame from index 0, with the whole frame length (header
     * included) left to pop.
     */
    private void INIT_RCV_POP(RD5100F_COMM hComm){
    hComm.rcvPopLeft  = hComm.rcvLen;
    hComm.rcvPopIdx.setValue((char)0);
    }

    /**
     * Returns a copy of the next nbytes (fewer if not enough are left) without advancing the pop
     * index.
     */
    private byte[] GET_POP_CUR(RD5100F_COMM hComm, int nbytes)
    {
       if(hComm.rcvPopLeft.getValue() < nbytes)
           nbytes = hComm.rcvPopLeft.getValue();

        byte[] b = new byte[nbytes];
        char offset =  hComm.rcvPopIdx.getValue();
       for (int i=0; i<nbytes; i++)
       {
         b [i] = hComm.rcvBuf[offset+i];
       }
       return b;
    }

    /**
     * Same clamp-and-advance as popRcv, but it always works on hCom.
     */
    private int popRcvBytes(byte[] dest, int len) {
        if (len > hCom.rcvPopLeft.getValue()) {
            len = hCom.rcvPopLeft.getValue();
        }

        if (dest != null) {
            System.arraycopy( hCom.rcvBuf , (int)hCom.rcvPopIdx.getValue(), dest, 0, len);
        }
        hCom.rcvPopIdx.setValue((char) (hCom.rcvPopIdx.getValue() + len));
        hCom.rcvPopLeft.setValue((char) (hCom.rcvPopLeft.getValue() - len));
        return len;
    }

    /**
     * Attaches a backing array and empties the buffer; it returns -1 for a null buffer, a null
     * array or a zero size.
     */
    private int cirbuf_init(CIR_BUFFER buf, long size, byte[] pbuf) {
        if (buf == null || pbuf == null  || size == 0) {
            return -1;
        }
        buf.Buffer = pbuf;
        buf.size = size;
        buf.readPos = 0;
        buf.writePos = 0;
        buf.overflow = 0;
        return 0;
    }

    private static int cirbuf_flush(CIR_BUFFER buf) {
        int result = 0;
        if (buf != null) {
            buf.writePos = 0;
            buf.readPos = 0;
            buf.overflow = 0;
            result = 0;
        }
        else {
            result = -1;
        }
        return result;

    }
    /**
     * Appends nbytes at writePos, splitting the copy across the end of the array. For example,
     * with size 256, writePos 250 and 10 bytes, 6 go at the end, 4 go at the start, and writePos
     * becomes 4.
     */
    private static int cirbuf_push(CIR_BUFFER hCirBuf, byte[] psource, int nbytes) {
        if (hCirBuf == null) {
            return 0;
        }
        long writelen = 0;
        int temp=0;

        writelen = (int)(hCirBuf.writePos + nbytes);

        if (writelen <= hCirBuf.size)
        {
            System.arraycopy(psource, 0, hCirBuf.Buffer, (int)hCirBuf.writePos, nbytes);
        }
        else
        {
            temp  = (int)(hCirBuf.size - hCirBuf.writePos);
            System.arraycopy(psource, 0, hCirBuf.Buffer, (int)hCirBuf.writePos,temp);
            System.arraycopy(psource, temp, hCirBuf.Buffer, 0, (int)(writelen - hCirBuf.size));
        }

        if (writelen >= hCirBuf.size)
        {
            hCirBuf.writePos = writelen - hCirBuf.size;
        }
        else
        {
            hCirBuf.writePos = writelen;
        }
        return nbytes;
    }
}
