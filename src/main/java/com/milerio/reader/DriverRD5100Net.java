/*
 * Drives a networked reader over a TCP transport by framing every request with an 8-byte
 * little-endian header (id, type, status, length) followed by a payload, then waiting in
 * Transceive for the reply whose id and type match. Most command methods reset the shared
 * pbSend/pbRecv buffers under m_syncLock, call Transceive, then parse the reply body. The
 * transparent and tag-access paths build frames in the separate pbTranSend buffer. Inventory
 * starts a reader operation, then polls for status and tag reports, turning each 10-byte record
 * into a report pushed through OnInventoryPICCFound. Noise detection collects multi-frame byte
 * data, converts it to scaled 16-bit samples and then to min, average and max values.
 */
package com.milerio.reader;

import android.util.Log;

import com.milerio.api.GFunction;
import com.milerio.basetype.UINT16;
import com.milerio.l0.L0_APL;
import com.milerio.l0.L0_IdentifyDataIso15693;
import com.milerio.spec.ISO15693TagDataReport;
import com.milerio.spec.SpecAIPInvenParamISO15693;
import com.milerio.spec.SpecAirProtocInvenParam;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.rd5100net.AN_5100NET_PICC_ST25DV04K_JF;
import com.milerio.spec.rd5100net.RD5100NET_APL_ISO15693;
import com.milerio.spec.rd5100net.RD5100NET_PICC_ICODESLI;
import com.milerio.spec.rd5100net.RD5100NET_PICC_ICODESLIX;
import com.milerio.spec.rd5100net.RD5100NET_PICC_ICODESLIX2;
import com.milerio.transport.BufferPack;
import com.milerio.transport.SSR100TCPTranp;

import java.util.Arrays;

/**
 * Uses m_syncLock, m_transport, m_L0RFID and the inventory callbacks without declaring them here,
 * so they come from DriverRD5100 or above.
 */
public class DriverRD5100Net extends DriverRD5100{
    /**
     * Message type codes written into the header type field; Transceive accepts a reply only if it
     * echoes the same type and id as the request.
     */
    public static final char MSGTY_TRANSPARENT_WRITE = 0x0082;  //透传写入
    public static final char MSGTY_TRANSPARENT_READ = 0x0083;   //透传读取
    char MSGTY_STARTRO = 0x0061;
    char MSGTY_SETCONFIG = 0x0062;
    char MSGTY_GETCONFIG = 0x0063;
    char MSGTY_GETCAPABILITY = 0x0064;
    char MSGTY_GETREPORTANDSTA = 0x0065;
    char MSGTY_GETREPORTCOUNT = 0x0066;
    char MSGTY_LOADFACTORYDEFAULT = 0x0067;
    char MSGTY_GETSTATUS = 0x0068;
    char MSGTY_OPENRFTRANSMITTER = 0x0069;
    char MSGTY_CLOSERFTRANSMITTER = 0x006a;
    char MSGTY_SETOUTPUT = 0x006b;
    char MSGTY_RESET = 0x006c;
    char MSGTY_TAGACCESS = 0x006d;
    char MSGTY_NOISEDETECTION = 0x006e;
    char MSGTY_STOPRO = 0x006f;
    char MSGTY_SAVECONFIG = 0x0070;
    char MSGTY_GETBUFFER = 0x0071;


    /**
     * Next message id to hand out, shared by every request this driver sends; it starts at 1.
     */
    private char m_msgIdFeed = 0x1;
    /**
     * Returns the current id and then advances it, wrapping past 0xFFFF to 1 so that 0 is never
     * issued: at 0xFFFF it returns 0xFFFF, the sum 0x10000 masks to 0, and the counter is reset to
     * 1.
     */
    public char GetMsgIdFeed()
    {
        char cusId = m_msgIdFeed;
        m_msgIdFeed = (char) ((m_msgIdFeed + 1) & 0xFFFF);
        if(m_msgIdFeed == 0)
            m_msgIdFeed = 1;
        return cusId;
    }

    /**
     * Antenna number sent as the first payload byte of each noise detection request.
     */
    private byte m_accessAntenna = 1;
    /**
     * Request and reply buffers shared by the locked commands; each command flushes them first, so
     * only one command may use them at a time.
     */
    public BufferPack pbSend = new BufferPack(512);
    public BufferPack pbRecv = new BufferPack(51200);
    public DriverRD5100Net()
    {
        super();
        // Every frame this driver sends and receives goes through this transport in Transceive.
        m_transport = new SSR100TCPTranp();
    }
    @Override
    public int SetAcessAntenna(int antn)
    {
        // Only the low byte is kept, so 258 is stored as 2; the method always returns 0.
        m_accessAntenna = (byte)antn;
        return 0;
    }
    public byte GetCurrentAccessAntenna()
    {
        return this.m_accessAntenna;
    }
    /**
     * Produces "hi.lo:serial:mac": productVer {0x05,0x01} gives "01.05", serial bytes 11 22 33 44
     * give "332211" (only the first three, reversed), and mac bytes 1 to 5 are printed in order
     * while mac byte 0 is not printed.
     */
    @Override
    public int GetReaderInfor(StringBuffer readerInfor)
    {
        int opRet = -1;
        byte productVer[] = new byte[2];     //第一个为低字节，第二个为高字节
        byte deviceMac[] = new byte[6];
        byte deviceSerial[] = new byte[4];
        opRet = CmdGetDeviceInfor(productVer, deviceSerial, deviceMac);
        if(opRet != 0)
            return opRet;
        readerInfor.append(String.format("%s:%s:%s", String.format("%02x.%02x", productVer[1], productVer[0]),
                String.format("%02X%02X%02X", deviceSerial[2], deviceSerial[1], deviceSerial[0]),
                String.format("%02X%02X%02X%02X%02X", deviceMac[1], deviceMac[2], deviceMac[3], deviceMac[4], deviceMac[5])));
        return opRet;
    }
    /**
     * Sends a capability request with no payload and parses the reply as 2 version bytes, 2
     * skipped bytes, 4 bytes into the second array and 6 into the third, 14 bytes in all; a
     * shorter reply gives -12, and the lock is released on every exit.
     */
    private int CmdGetDeviceInfor(byte productVer[], byte productType[], byte deviceMac[])
    {
       int opRet = -1;
        m_syncLock.lock();
        pbSend.flush();
        pbRecv.flush();
        msg_hdr hdrSend = new msg_hdr();
        hdrSend.id = GetMsgIdFeed();  //流水号
        hdrSend.type = MSGTY_GETCAPABILITY;
        // The header length stays at its default 0, matching the empty payload.
        pbSend.WriteData(hdrSend.GetFrame(), 0, 8);
        opRet = Transceive(hdrSend, pbSend, pbRecv, 1000);
        if (opRet != 0) {
            m_syncLock.unlock();
            return opRet;
        }
        if (pbRecv.readable_length() < 14) {
            m_syncLock.unlock();
            return -12;
        }
        pbRecv.ReadData(productVer, 2);
        // Reading into null just advances past these two reply bytes.
        pbRecv.ReadData(null, 2);              //跳过2字节
        pbRecv.ReadData(productType, 4);
        pbRecv.ReadData(deviceMac, 6);
        m_syncLock.unlock();
        return 0;
    }
    /**
     * Sends the one-byte level as the payload; no reply data is read, so the result is only
     * Transceive's code.
     */
    @Override
    public int OpenRFTransmitter(byte level)
    {
        int opRet = -1;
        m_syncLock.lock();
        pbSend.flush();
        pbRecv.flush();
        msg_hdr hdrSend = new msg_hdr();
        hdrSend.id = GetMsgIdFeed();  //流水号
        hdrSend.length = 1;
        hdrSend.type = MSGTY_OPENRFTRANSMITTER;
        pbSend.WriteData(hdrSend.GetFrame(), 0, 8);
        pbSend.WriteData(level);
        opRet = Transceive(hdrSend, pbSend, pbRecv, 1000);
        if (opRet != 0) {
            m_syncLock.unlock();
            return opRet;
        }
        m_syncLock.unlock();
        return opRet;
    }
    /**
     * Sends an empty payload; the result is only the Transceive code.
     */
    @Override
    public int CloseRFTransmitter()
    {
        int opRet = -1;
        m_syncLock.lock();
        pbSend.flush();
        pbRecv.flush();
        msg_hdr hdrSend = new msg_hdr();
        hdrSend.id = GetMsgIdFeed();  //流水号
        hdrSend.length = 0;
        hdrSend.type = MSGTY_CLOSERFTRANSMITTER;
        pbSend.WriteData(hdrSend.GetFrame(), 0, 8);
        opRet = Transceive(hdrSend, pbSend, pbRecv, 1000);
        if (opRet != 0) {
            m_syncLock.unlock();
            return opRet;
        }
        m_syncLock.unlock();
        return opRet;
    }
    private int CmdGetConfigBlock(byte block, byte data[])
    {
        int opRet = -1;
        m_syncLock.lock();
        pbSend.flush();
        pbRecv.flush();
        msg_hdr hdrSend = new msg_hdr();
        hdrSend.id = GetMsgIdFeed();  //流水号
        hdrSend.length = 0;
        hdrSend.type = MSGTY_CLOSERFTRANSMITTER;

        // Only the values set just before GetFrame reach the frame: a GETCONFIG request with a
        // fresh id and a one-byte block number as its payload.
        hdrSend.id = GetMsgIdFeed();  //流水号
        hdrSend.type = MSGTY_GETCONFIG;
        hdrSend.status = 0;
        hdrSend.length = 1;
        pbSend.WriteData(hdrSend.GetFrame(), 0, 8);
        pbSend.WriteData((byte) block);
        opRet = Transceive(hdrSend, pbSend, pbRecv, 1000);
        if (opRet != 0) {
            m_syncLock.unlock();
            return opRet;
        }
        // A reply shorter than 16 bytes returns positive 12; otherwise up to 16 bytes are copied,
        // limited by data.length.
        if (pbRecv.readable_length() < 16) {
            m_syncLock.unlock();
            return 12;
        }
        pbRecv.ReadData(data, (data.length< 16 ?data.length:16));
        m_syncLock.unlock();
        return 0;
    }
    /**
     * Payload is 19 bytes: block number, 2-byte password, then exactly 16 bytes of blockData, so
     * blockData must hold at least 16 bytes.
     */
    private int CmdSetConfigBlock(byte block, char pw, byte blockData[])
    {
        int opRet = -1;
        m_syncLock.lock();
        pbSend.flush();
        pbRecv.flush();
        msg_hdr hdrSend = new msg_hdr();
        hdrSend.id = GetMsgIdFeed();  //流水号
        hdrSend.type = MSGTY_SETCONFIG;
        hdrSend.status = 0;
        hdrSend.length = 16 + 3;         //块号1字节 + 密码2字节 + 数据16字节
        pbSend.WriteData(hdrSend.GetFrame(), 0, 8);
        pbSend.WriteData((byte) block);
        pbSend.WriteData(pw);
        pbSend.WriteData(blockData, 0, 16);

        opRet = Transceive(hdrSend, pbSend, pbRecv, 1000);
        if (opRet != 0) {
            m_syncLock.unlock();
            return opRet;
        }
        m_syncLock.unlock();
        return 0;
    }
    /**
     * Copies at most 16 bytes into a zeroed block, so len 5 leaves bytes 5 to 15 as zero; the
     * password keeps only its low 16 bits when cast to char.
     */
    @Override
    public int WriteConfigBlock(int block, byte data[], int len, int pw) {
        int opRet = -1;
        byte configData[] = new byte[16];

        int readLen = (16 <= len ? 16 : len);
        for (int i = 0; i < readLen; i++)
            configData[i] = data[i];
        opRet = CmdSetConfigBlock((byte) block, (char) pw, configData);
        return opRet;
    }
    /**
     * Sends the block number as a one-byte payload; success means only that the matching reply
     * carried status 0.
     */
    @Override
    public int SaveConfigBlock(int block)
    {
        int opRet = -1;
        msg_hdr hdrSend = new msg_hdr();
        m_syncLock.lock();
        pbSend.flush();
        pbRecv.flush();
        hdrSend.id = GetMsgIdFeed();  //流水号
        hdrSend.type = MSGTY_SAVECONFIG;
        hdrSend.status = 0;
        hdrSend.length = 1;
        pbSend.WriteData(hdrSend.GetFrame(), 0, 8);
        pbSend.WriteData((byte) block);
        opRet = Transceive(hdrSend, pbSend, pbRecv, 1000);
        if (opRet != 0) {
            m_syncLock.unlock();
            return opRet;
        }
        m_syncLock.unlock();
        return 0;
    }
    /**
     * Reads the 16-byte block into a scratch array first, then copies min(16, data.length) bytes,
     * so a short destination array is filled without overflow.
     */
    @Override
    public int ReadCfgBlock(int block,byte[] data)
    {
        int opRet = -1;
        byte configData[] = new byte[16];

        opRet = CmdGetConfigBlock((byte) block, configData);
        if (opRet != 0)
            return opRet;
        int readLen = (16 <= data.length ? 16 : data.length);
        for (int i = 0; i < readLen; i++)
            data[i] = configData[i];
        return 0;
    }
    /**
     * Refreshes m_firmVer and m_productType from the capability reply; the third argument only
     * receives bytes here and is not used afterward.
     */
    @Override
    public int OnlineCheck()
    {
       int opRet = -1;
        byte productVer[] = new byte[2];     //第一个为低字节，第二个为高字节
        byte productType[] = new byte[4];    //低位在前，高位在后
        byte deviceSerial[] = new byte[6];
        opRet = CmdGetDeviceInfor(productVer, productType, deviceSerial);
        if(opRet != 0)
            return opRet;
        int lowBuf, highBuf, v0, v1, v2, v3, v;
        lowBuf = (int) productVer[0];
        highBuf = (int) productVer[1];
        // Java bytes are signed, so adding 256 maps each byte to 0..255 before it is combined.
        if (lowBuf < 0)
            lowBuf = lowBuf + 256;
        if (highBuf < 0)
            highBuf = highBuf + 256;
        // Low byte first: 0x05 and 0x01 give 5 + 1 * 256 = 261.
        v = lowBuf + highBuf * 256;
        m_firmVer = v;

        v0 = (int)productType[0];
        v1 = (int)productType[1];
        v2 = (int)productType[2];
        v3 = (int)productType[3];
        if (v0 < 0)
            v0 = v0 + 256;
        if (v1 < 0)
            v1 = v1 + 256;
        if (v2 < 0)
            v2 = v2 + 256;
        if (v3 < 0)
            v3 = v3 + 256;
        // Little-endian 32-bit value: bytes 0x01, 0x02, 0x00, 0x00 give 0x0201 = 513.
        v = v0 + (v1 << 8) + (v2 << 16) + (v3 << 24);
        m_productType = v;
        return opRet;
    }
   /**
    * Payload is options, the data length as one byte, the data, then the antenna as one byte, so
    * the header length is 3 plus the data length. It takes no lock itself and returns only the
    * Transceive code, leaving the reply in pbReply for the caller to check.
    */
   public int TransparentRead(byte options, BufferPack pbData, BufferPack pbReply, char ant)
    {
        int opRet = -1;
        pbTranSend.flush();
        pbReply.flush();
        msg_hdr hdr = new msg_hdr();
        hdr.id = GetMsgIdFeed();  //流水号
        hdr.type = MSGTY_TRANSPARENT_READ;
        // For 5 data bytes the header length is 3 + 5 = 8.
        hdr.length =(char)( 3 + pbData.readable_length());
        pbTranSend.WriteData(hdr.GetFrame(), 0, hdr.GetFrame().length);
        pbTranSend.WriteData( options);
        pbTranSend.WriteData((byte)pbData.readable_length());
        pbTranSend.WriteData(pbData.GetReadtableBuffer(), 0, pbData.readable_length());
        pbTranSend.WriteData((byte)ant);
        opRet = Transceive(hdr, pbTranSend, pbReply, 1000);
        return opRet;
    }
    /**
     * Same frame layout as TransparentRead, but the last byte is wt truncated to a byte and the
     * timeout is 500 ms. The reply lands in the shared pbRecv without taking m_syncLock and is
     * checked with expectedLength 0.
     */
    public int TransparentWrite(byte options, BufferPack pbData, long wt)
    {
        int opRet = -1;
        pbTranSend.flush();
        pbRecv.flush();
        msg_hdr hdr = new msg_hdr();
        hdr.id = GetMsgIdFeed();  //流水号
        hdr.type = MSGTY_TRANSPARENT_WRITE;
        hdr.length =(char)(3 + pbData.readable_length());
        pbTranSend.WriteData(hdr.GetFrame(), 0, hdr.GetFrame().length);
        pbTranSend.WriteData(options);
        pbTranSend.WriteData((byte)pbData.readable_length());
        pbTranSend.WriteData(pbData.GetReadtableBuffer(), 0, pbData.readable_length());
        pbTranSend.WriteData((byte)wt);
        opRet = Transceive(hdr, pbTranSend, pbRecv, 500);
        if (opRet != 0)
            return opRet;
        return CheckTransparentReadResult(pbRecv, 0);
    }

    /**
     * The first reply byte is a flag. If bit 0 is set, exactly one more byte must follow, and it
     * is returned as a signed status code. Otherwise the remaining length must equal
     * expectedLength, and 0 means any length is accepted. An empty reply or a length mismatch
     * gives -27.
     */
    public int CheckTransparentReadResult(BufferPack pbReply, long expectedLength)
    {
        if (pbReply.readable_length() > 0) {
            byte nextDataFrame = (byte)pbReply.ReadData();
            // Flag 0x03 with one byte 0x05 following returns 5; flag 0x03 with two bytes following
            // returns -27.
            if ((nextDataFrame & 0x01) > 0) {
                if (pbReply.readable_length() == 1)
                    return (byte)pbReply.ReadData();
                else
                    return -27;
            } else {
                if (expectedLength == 0)
                    return 0;
                if (pbReply.readable_length() == expectedLength)
                    return 0;
                else
                    return -27;
            }
        } else
            return -27;
    }
    /**
     * Logs the first len bytes as space-separated two-digit hex under the tag s.
     */
    void Log(String s,byte[] data,int len)
    {
        StringBuffer sb = new StringBuffer();
        for(int i=0; i<len;i++){
            sb.append(String.format("%02x ",data[i]));
        }
        Log.i(s,sb.toString());
    }
    /**
     * Message header. GetFrame serialises each 16-bit field low byte first, and Transceive decodes
     * replies the same way.
     */
    public class msg_hdr
    {
        public char id = 0;
        public char type = 0;
        public char status = 0;
        public char length = 0;
        /**
         * For id 0x0102 and type 0x0065, the first four bytes are 02 01 65 00.
         */
        public byte[] GetFrame() {
            byte[] bFrame = new byte[8];
            bFrame[0] = (byte) (id & 0x00FF);
            bFrame[1] = (byte) ((id >> 8) & 0x00FF);
            bFrame[2] = (byte) (type & 0x00FF);
            bFrame[3] = (byte) ((type >> 8) & 0x00FF);
            bFrame[4] = (byte) (status & 0x00FF);
            bFrame[5] = (byte) ((status >> 8) & 0x00FF);
            bFrame[6] = (byte) (length & 0x00FF);
            bFrame[7] = (byte) ((length >> 8) & 0x00FF);
            return bFrame;
        }
    }
    /**
     * Holds reply bytes across reads until a whole frame is present; a frame whose header and body
     * exceed 51200 bytes cannot be received.
     */
    private byte[] mRecvDataBuf = new byte[1024*50];   //缓冲区最大为50K

    /**
     * One read's worth of bytes from the transport; its 256-byte size is the chunk that is copied
     * when recv reports -12.
     */
    private byte[] mTranBufferOnce = new byte[256];
    private BufferPack pbTranSend = new BufferPack();
    /**
     * Sends the frame already in pbSend, then reads into mRecvDataBuf until a frame with the
     * expected id and type is complete. Frames for other ids or types are dropped. It returns 0
     * with the body in pbReply, -17 on a nonzero reader status, -5 on timeout, -12 on overflow, a
     * negative transport code, or -35 on quick exit.
     */
    public int Transceive(msg_hdr expectedHdr, BufferPack pbSend, BufferPack pbReply, long dwTimeOutMs)
    {
        msg_hdr hdrReply = new msg_hdr();
        // Cleared on every call, so m_LastReaderErrCode describes only the latest exchange.
        m_LastReaderErrCode = 0;  //阅读器返回错误码

        m_transport.ioctrol(1);
        Log("Send", pbSend.GetReadtableBuffer(), pbSend.readable_length());
        // A nonzero send result is returned unchanged, and nothing is read.
        int sendRet = m_transport.send(pbSend.GetBuffer(),pbSend.getBufferLen(),0);
        if(sendRet != 0)
            return sendRet;
        pbReply.flush();
        long dwStart = System.currentTimeMillis();
        int nPos = 0;
        // The accumulator is zeroed and nPos restarts at 0, so bytes left from an earlier exchange
        // are never parsed again.
        Arrays.fill(mRecvDataBuf,(byte)0);
        while (!m_trancQuickExit) {
            // The timeout is tested only when the inner loop breaks out to wait for more data;
            // while recv keeps returning bytes, it is not checked.
            if ((System.currentTimeMillis() - dwStart) > dwTimeOutMs)
                return -5;

            while(true) {
                Arrays.fill(mTranBufferOnce,(byte)0);
                int recvLen = m_transport.recv(mTranBufferOnce, mTranBufferOnce.length, 0);
                // The whole 256-byte chunk is appended before reading again, unless that would
                // pass the end of mRecvDataBuf.
                if (recvLen == -12) {  //数据太长，不是完整一帧，需要继续接收
                    if (nPos + mTranBufferOnce.length > mRecvDataBuf.length)
                        return -12;
                    System.arraycopy(mTranBufferOnce, 0, mRecvDataBuf, nPos, mTranBufferOnce.length);
                    nPos += mTranBufferOnce.length;
                    continue;
                }
                if (recvLen > 0) {
                    if (nPos + recvLen > mRecvDataBuf.length)
                        return -12;
                    System.arraycopy(mTranBufferOnce, 0, mRecvDataBuf, nPos, recvLen);
                    nPos += recvLen;
                    continue;
                }
                // A negative code other than -12 aborts the exchange; a 0 means no new bytes, and
                // the buffered data is then examined.
                if (recvLen < 0)
                    return recvLen;
                //暂无新数据，检查已收到的数据
                if (nPos < 8)
                    break;
                // Decodes the little-endian header from the first 8 buffered bytes, each mapped to
                // 0..255: bytes 0x34, 0x12 give id 0x1234.
                hdrReply.id = (char) (((mRecvDataBuf[0]<0?mRecvDataBuf[0]+256:mRecvDataBuf[0])) + ((mRecvDataBuf[1]<0?mRecvDataBuf[1]+256:mRecvDataBuf[1])) * 256);
                hdrReply.type = (char) (((mRecvDataBuf[2]<0?mRecvDataBuf[2]+256:mRecvDataBuf[2])) + ((mRecvDataBuf[3]<0?mRecvDataBuf[3]+256:mRecvDataBuf[3])) * 256);
                hdrReply.status = (char) (((mRecvDataBuf[4]<0?mRecvDataBuf[4]+256:mRecvDataBuf[4])) + ((mRecvDataBuf[5]<0?mRecvDataBuf[5]+256:mRecvDataBuf[5])) * 256);
                hdrReply.length = (char) (((mRecvDataBuf[6]<0?mRecvDataBuf[6]+256:mRecvDataBuf[6])) + ((mRecvDataBuf[7]<0?mRecvDataBuf[7]+256:mRecvDataBuf[7])) * 256);
                if (hdrReply.id == expectedHdr.id && hdrReply.type == expectedHdr.type)  //判定数据有效
                {
                    // A header declaring 20 body bytes with nPos 20 has only 12 body bytes so far,
                    // so the loop waits for more.
                    if (hdrReply.length > nPos - 8) //没有收全，则继续收取
                        break;
                    Log("Recv", mRecvDataBuf, nPos);
                    // The reader's status is kept in m_LastReaderErrCode, and the body is not
                    // copied.
                    if (hdrReply.status != 0)  //若是有错误码，则认为是失败
                    {
                        m_LastReaderErrCode = hdrReply.status;
                        return -17;
                    }
                    // Copies everything after the 8-byte header, including any bytes past the
                    // declared length.
                    pbReply.WriteData(mRecvDataBuf, 8, nPos - 8);
                    return 0;
                }
                // Once such a reply is complete it is dropped, and the bytes after it are examined.
                if (hdrReply.length <= nPos - 8) {
                    // With a foreign frame declaring 4 body bytes and nPos 30, frameLen is 12 and
                    // the 18 bytes after it move to the front, leaving nPos 18.
                    int frameLen = 8 + hdrReply.length;
                    System.arraycopy(mRecvDataBuf, frameLen, mRecvDataBuf, 0, nPos - frameLen);
                    nPos -= frameLen;
                    continue;
                }
                // An incomplete frame for another id or type is kept, and the loop waits for the
                // rest of it.
                break;
            }
        }

        //取消最后的指令操作
        m_trancQuickExit = false;
        // Reached only when m_trancQuickExit is set; the flag is cleared first, so the next call
        // is not cut short.
        return -35;
    }
    /**
     * Sends an empty-payload request and returns only the Transceive code.
     */
    @Override
    public int LoadFactoryDefault()
    {
       int opRet = -1;
        m_syncLock.lock();
        pbSend.flush();
        pbRecv.flush();
        msg_hdr hdrSend = new msg_hdr();
        hdrSend.id = GetMsgIdFeed();  //流水号
        hdrSend.type = MSGTY_LOADFACTORYDEFAULT;
        pbSend.WriteData(hdrSend.GetFrame(), 0, 8);
        opRet = Transceive(hdrSend, pbSend, pbRecv, 1000);
        if (opRet != 0) {
            m_syncLock.unlock();
            return opRet;
        }
        m_syncLock.unlock();
        return opRet;
    }

    /**
     * dataLen[0] gives the byte capacity of noiseData on entry and the byte count written on exit.
     * Frames are requested until the reader stops flagging more data or the capacity is used up.
     * Any failure sets dataLen[0] to 0 and releases the lock.
     */
    @Override
    public int CmdNoiseDetection(byte noiseData[], int dataLen[])
    {
        int opRet = -1;
        int dwMax = dataLen[0];
        byte options = 0;               //继续标识
        int bTotalRspLen = 0;           //本帧的数据长度
        int dwCurrOffset = 0;       //当前的偏移字节
        int dwCurrLen = 0;          //当前的字节长度
        byte[] bOnceRead = null;

        m_syncLock.lock();
        do {
            pbSend.flush();
            pbRecv.flush();
            msg_hdr hdrSend = new msg_hdr();
            hdrSend.id = GetMsgIdFeed();  //流水号
            hdrSend.length = 0x02;
            hdrSend.type = MSGTY_NOISEDETECTION;
            pbSend.WriteData(hdrSend.GetFrame(), 0, 8);
            // The first request sends options 0; each later request sends back the flag from the
            // previous reply.
            pbSend.WriteData(m_accessAntenna);   //天线号
            pbSend.WriteData(options);

            opRet = Transceive(hdrSend, pbSend, pbRecv, 1000);
            if (opRet != 0) {
                dataLen[0] = 0;
                m_syncLock.unlock();
                return opRet;
            }
            if (pbRecv.readable_length() < 2) {
                m_syncLock.unlock();
                dataLen[0] = 0;
                return -12;
            }
            // Reply layout: a continuation flag byte, a one-byte data length, then that many data
            // bytes.
            options = (byte) pbRecv.ReadData();
            bTotalRspLen = pbRecv.ReadData();
            if (bTotalRspLen < 0)
                bTotalRspLen = bTotalRspLen + 256;
            if (pbRecv.readable_length() < (bTotalRspLen)) {
                m_syncLock.unlock();
                dataLen[0] = 0;
                return -12;
            }

            if( bTotalRspLen>0 ) {
                bOnceRead = new byte[bTotalRspLen];
                pbRecv.ReadData(bOnceRead, bTotalRspLen);
                // The copy is cut to the remaining capacity. With 100 bytes left and a 120-byte
                // frame, only 100 are copied and the loop ends.
                if (bTotalRspLen > dwMax)
                    bTotalRspLen = dwMax;
                System.arraycopy(bOnceRead, 0, noiseData, dwCurrOffset, bTotalRspLen);
                dwCurrLen = bTotalRspLen;
            }
            else{ //防止设备返回0错误
                dwCurrLen = 0;
            }
            dwMax = dwMax - dwCurrLen;
            dwCurrOffset = dwCurrOffset + dwCurrLen;
            // Once capacity reaches 0, no more frames are requested even if the reader flagged
            // more.
            if (dwMax<=0 ) {        //残数据没有地方去了，我们直接丢弃
                dataLen[0] = dwCurrOffset;
                break;
            }

            // A flag of exactly 1 means another frame follows; any other value ends the transfer.
            if (options != 1)    //后续帧
            {
                dataLen[0] = dwCurrOffset;
                break;
            }
        } while (true);
        m_syncLock.unlock();
        return opRet;
    }

    //每两个字节为一个噪声采样值，低字节在前
    @Override
    public int DetectNoise(int[] dataBuf, int[] dataLen)
    {
        // Requests twice dataLen[0] bytes, since each sample is two bytes with the low byte first,
        // and then writes the decoded samples to dataBuf. An odd byte count gives -27.
        int opRet = -1;
        int[] dataTemp = new int[1];
        dataTemp[0] = dataLen[0] * 2;
        byte[] dataRet = new byte[dataTemp[0]];
        opRet = CmdNoiseDetection(dataRet, dataTemp);
        if (opRet != 0)
            return opRet;
        if ((dataTemp[0] % 2) != 0)
            return -27;
        dataLen[0] = dataTemp[0] / 2;
        for (int i = 0; i < dataLen[0]; i++) {
            int nLow = (int)dataRet[2 * i];
            int nHigh = (int)dataRet[2 * i + 1];
            if (nLow < 0)
                nLow += 256;
            if (nHigh < 0)
                nHigh += 256;
            dataBuf[i] = nLow + nHigh * 256;
            // Each raw value is multiplied by 3.22265625 and truncated toward zero: raw 0x0100 =
            // 256 becomes 825.
            dataBuf[i] = (int)(dataBuf[i] * 3.22265625);  //数据放大处理
        }
        return opRet;
    }
    /**
     * Requests up to 2048 samples and reduces them to min, integer average and max. With no
     * samples, all three are 0.
     */
    @Override
    public int GetNoiseLevel(byte AntennaNo, int[] min, int[] avg, int[] max)
    {
        int opRet = -1;
        int[] noise = new int[2048];
        int[] count = new int[1];
        count[0] = 2048;
        //设置天线模组，如果是一体机则不需要
        if (GetAntennaInterfaceCount() > 0) {
            // The antenna is selected only when GetAntennaInterfaceCount reports at least one
            // antenna interface.
            opRet = SetAcessAntenna(AntennaNo);
            if (opRet != 0)
                return opRet;
        }
        opRet = DetectNoise(noise, count);
        if (opRet != 0)
            return opRet;

        int tempVal = 0;
        min[0] = 0;
        max[0] = 0;
        for (int i = 0; i < count[0]; i++) {
            tempVal += noise[i];
            // i == 0 seeds min from the first sample; max starts at 0, which the samples can only
            // raise.
            if (i == 0 || min[0] > noise[i])
                min[0] = noise[i];
            if (max[0] < noise[i])
                max[0] = noise[i];
        }

        // Integer division truncates: samples 3, 4, 4 give an average of 11 / 3 = 3.
        avg[0] = count[0] > 0 ? tempVal / count[0] : 0;

        return opRet;
    }

    /**
     * Builds a tag report for an 8-byte UID and passes it to OnInventoryPICCFound; uid must hold
     * at least 8 bytes.
     */
    private void AddNewTag(byte antNo, byte dsfid, byte uid[])
    {
        L0_IdentifyDataIso15693 pIdentifyData = new L0_IdentifyDataIso15693();
        System.arraycopy(uid,0,pIdentifyData.m_uid,0,8);
        long lPicc = 0;
        // Tag type identification needs the protocol layer with id 1; if it is not registered,
        // m_PICCType stays 0.
        L0_APL apl = m_L0RFID.GetAPL(1L);
        if(apl != null) {
            lPicc = apl.IdentifyTag(pIdentifyData);
        }
        // The identifier is the UID in uppercase hex, in the order given, after the byte reversal
        // done by the caller.
        String strUID = String.format("%02X%02X%02X%02X%02X%02X%02X%02X", uid[0], uid[1], uid[2], uid[3], uid[4], uid[5], uid[6], uid[7]);
        ISO15693TagDataReport pReport = ISO15693TagDataReport.create_2();
        if (pReport != null) {
            pReport.m_AIPType = 1L;
            pReport.m_PICCType = lPicc;
            pReport.m_AntID = antNo;
            pReport.m_Identifier = strUID;
            pReport.m_dsfid = dsfid;
            System.arraycopy(uid,0,pReport.m_uid,0,8);
            OnInventoryPICCFound(pReport);
        }
    }
    /**
     * Under m_syncLock, clears earlier results, starts a reader operation with the AFI mask and
     * value, then polls status and reports until an error or an end indication. OnInventoryFinish
     * runs on every path except a failed start.
     */
    @Override
    public int PICC_Inventory(byte antennaSel, byte[] afiList, int dwTimeOutMs, SpecInvenParamSet pIP)
    {
        int opRet = 0;
        m_syncLock.lock();
        // A zero or negative timeout falls back to defaultInventoryTimeout, which then applies to
        // each poll.
        if (dwTimeOutMs <= 0)
            dwTimeOutMs = defaultInventoryTimeout;
        int i,q;
        char currReportCount = 0;		//当前的已经拿到的标签数目
        char reportCount;
        byte cmdStatus;
        long remainReport;
        ClearTDRManager();  //清空以前获取的标签
        if (pIP == null)
            pIP = m_DefInvenParams;
        long afiLargeValue = 0;
        if (afiList != null)
        {
            q = afiList.length;
            for( i=0;i<q;i++ )
            {
                // Each AFI from 1 to 32 sets bit AFI-1, so the list {1, 3} gives mask 0x5; values
                // outside that range are ignored.
                if (afiList[i] >= 1 && afiList[i] <= 32)  //我们支持的AFI检测数目是1~32
                    afiLargeValue |= (1 << (afiList[i] - 1));
            }
        }
        SpecAirProtocInvenParam pAIPInvParam = pIP.GetAirProtocolInvnParam(1L);
        if (pAIPInvParam != null)
        {
            SpecAIPInvenParamISO15693 pEPC1InvParam = (SpecAIPInvenParamISO15693)pAIPInvParam;
            // The AFI value is sent only when m_enableAFI is set, otherwise 0; the cast assumes
            // the protocol parameters are the ISO 15693 kind.
            opRet = CmdStartReaderOperation((int)afiLargeValue, (byte)(pEPC1InvParam.m_enableAFI ? pEPC1InvParam.m_AFI : 0));
            if (opRet != 0) {
                m_syncLock.unlock();
                return opRet;
            }
            do {
                //获取状态和对应的数据
                byte rReportCount[] = new byte[1];
                reportCount = 0;
                long reportResidence[] = new long[1];
                reportResidence[0] = 0;
                long reportCountTmp[] = new long[1];
                reportCountTmp[0] = 0;
                // currReportCount tells the reader how many reports were already collected, so
                // each poll returns only the ones that follow.
                opRet = CmdGetStatusAndReports(dwTimeOutMs, currReportCount, rReportCount, reportCountTmp, reportResidence);
                reportCount = (char) reportCountTmp[0];
                cmdStatus = rReportCount[0];
                remainReport = reportResidence[0];
                if (opRet != 0) //这里遇到错误直接退出
                    break;
                // With a zero status byte, either no new reports or no remaining ones ends
                // polling; a nonzero status keeps polling.
                if (cmdStatus == 0 && reportCount == 0)  //读卡器返回查看卡结束指示
                    break;
                if (cmdStatus == 0 && remainReport == 0)   //读卡器返回读卡结束指示
                    break;
                // The running count is a char, so it wraps after 65535 reports.
                currReportCount += reportCount;
            } while (true);
        }
        OnInventoryFinish();
        m_syncLock.unlock();
        return opRet;
    }
    /**
     * Payload is a 4-byte zero, the 4-byte AFI mask and the AFI byte, 9 bytes as declared. The
     * 10-second timeout covers only the start acknowledgement, and the caller must hold
     * m_syncLock.
     */
    private int CmdStartReaderOperation(int mask, byte afi)
    {
        int opRet = -1;
        pbSend.flush();
        pbRecv.flush();
        msg_hdr hdrSend = new msg_hdr();
        hdrSend.id = GetMsgIdFeed();  //流水号
        hdrSend.type = MSGTY_STARTRO;
        hdrSend.length = 4 + 4 + 1;
        pbSend.WriteData(hdrSend.GetFrame(), 0, 8);
        pbSend.WriteData(0);
        pbSend.WriteData(mask);
        pbSend.WriteData(afi);     //AFI字段
        opRet = Transceive(hdrSend, pbSend, pbRecv, 10000);
        return opRet;
    }
    /**
     * The reply starts with a status byte, report count, remaining count and CRC, 16 bits each,
     * then 10-byte tag records. Fewer than 7 bytes gives -11 and a CRC mismatch gives -18. The
     * counts are written back only when tag data follows.
     */
    private int CmdGetStatusAndReports(int dwTimeOutMs, char seqNo, byte[] rReportCount, long[] currReportCount, long[] remainReport)
    {
        int opRet = -1;
        pbSend.flush();
        pbRecv.flush();
        msg_hdr hdrSend = new msg_hdr();
        hdrSend.id = GetMsgIdFeed();  //流水号
        hdrSend.type = MSGTY_GETREPORTANDSTA;
        hdrSend.length = 2;
        pbSend.WriteData(hdrSend.GetFrame(), 0, 8);
        // seqNo is a char, and the header declares a 2-byte payload for it.
        pbSend.WriteData(seqNo);         //当前已经拿到的标签数目
        opRet = Transceive(hdrSend, pbSend, pbRecv, dwTimeOutMs);
        if (opRet != 0)
            return opRet;
        if (pbRecv.readable_length() < 7)
            return -11;

        UINT16 reportCount = new UINT16((char) 0);
        UINT16 resued = new UINT16((char) 0);
        UINT16 crc16 = new UINT16((char) 0);
        rReportCount[0] = (byte)pbRecv.ReadData();
        pbRecv.ReadData(reportCount);
        pbRecv.ReadData(resued);
        pbRecv.ReadData(crc16);
        // With no record bytes, both counts stay at the caller's zeros, so a status of 0 ends the
        // inventory loop.
        if (pbRecv.readable_length() <= 0)
            return 0;
        //校验
        char cmdCrc16 = cal_crc16_ext(pbRecv.GetReadtableBuffer(),  0, pbRecv.GetReadtableBuffer().length);
        if (cmdCrc16 != crc16.getValue())
            return -18;

        currReportCount[0] = reportCount.getValue();
        remainReport[0] = resued.getValue();
        //标签答复列表：天线号1字节 + DSFID 1字节 + UID 8字节
        byte AntNo, dsfid;
        // Each record is antenna, DSFID and 8 UID bytes; a trailing group of fewer than 10 bytes
        // is ignored.
        while (pbRecv.readable_length() >= 10) {
            byte[] uid = new byte[8];
            AntNo = (byte)pbRecv.ReadData();
            dsfid = (byte)pbRecv.ReadData();
            pbRecv.ReadData(uid,8);
            // The UID is reversed so that the last byte received comes first in the report and
            // identifier.
            GFunction.BytesReverse(uid,8);
            AddNewTag(AntNo, dsfid, uid);
        }
        return 0;
    }
    /**
     * Bitwise 16-bit CRC that starts at 0xFFFF, shifts right and XORs with 0x8408 whenever the bit
     * shifted out is 1, with no final XOR. A zero length returns 0 without processing.
     */
    private static char cal_crc16_ext(byte [] dataptr,  int offset , int len)
    {
        if(0 == len)
            return 0x0;
        int crc = 0xFFFF;
        int uplow, chCrcValue;
        int i, j;

        for(i=0; i<len; i++)
        {
            chCrcValue = dataptr[i+offset] & 0xFF;
            crc = crc ^ chCrcValue;

            for(j=0; j<8; j++)
            {
                uplow = (crc & 0x00000001) !=0 ? 1 : 0;
                crc = crc >> 1;
                if(uplow != 0)
                    crc = crc ^ 0x8408;
            }
        }
        return (char)crc;
    }
    /**
     * Registers one ISO 15693 protocol layer with four tag-type handlers, each linked back to this
     * reader and that layer, before running the parent's initialisation. If the layer cannot be
     * created, nothing is registered here.
     */
    @Override
    int AirProtocolLayerInit() {
        RD5100NET_APL_ISO15693 pISO15693L0Rfid = RD5100NET_APL_ISO15693.create();
        if (pISO15693L0Rfid != null) {
            pISO15693L0Rfid.m_reader = this;
            RD5100NET_PICC_ICODESLI pPICC = RD5100NET_PICC_ICODESLI.create();
            if(pPICC != null)
            {
                pPICC.m_apl = pISO15693L0Rfid;
                pPICC.m_reader = this;
                pISO15693L0Rfid.RegisterPicc(pPICC);
            }
            RD5100NET_PICC_ICODESLIX pPICCX = RD5100NET_PICC_ICODESLIX.create();
            if(pPICCX != null)
            {
                pPICCX.m_apl = pISO15693L0Rfid;
                pPICCX.m_reader = this;
                pISO15693L0Rfid.RegisterPicc(pPICCX);
            }
            RD5100NET_PICC_ICODESLIX2 pPICCX2 =  RD5100NET_PICC_ICODESLIX2.create();
            if(pPICCX2 != null)
            {
                pPICCX2.m_apl = pISO15693L0Rfid;
                pPICCX2.m_reader = this;
                pISO15693L0Rfid.RegisterPicc(pPICCX2);
            }
            AN_5100NET_PICC_ST25DV04K_JF pJFPICCX = AN_5100NET_PICC_ST25DV04K_JF.create();
            if(pJFPICCX != null)
            {
                pJFPICCX.m_apl = pISO15693L0Rfid;
                pJFPICCX.m_reader = this;
                pISO15693L0Rfid.RegisterPicc(pJFPICCX);
            }
            m_L0RFID.RegisterAPL(pISO15693L0Rfid);
        }
        return super.AirProtocolLayerInit();
    }

   /**
    * Wraps pbSendData in a TAGACCESS frame whose header length is pbSendData's buffer length, with
    * a 1500 ms timeout. It uses pbTranSend, takes no lock itself and returns the Transceive code
    * with the reply body in pbRecvRes.
    */
   public int TagAccessTransceive(BufferPack pbSendData, BufferPack pbRecvRes)
    {
        int opRet = -1;
        pbTranSend.flush();
        msg_hdr hdrSend = new msg_hdr();
        hdrSend.id = GetMsgIdFeed();  //流水号
        hdrSend.type = MSGTY_TAGACCESS;
        hdrSend.length = (char)pbSendData.getBufferLen();
        pbTranSend.WriteData(hdrSend.GetFrame(), 0, 8);
        pbTranSend.WriteData(pbSendData);
        opRet = Transceive(hdrSend, pbTranSend, pbRecvRes, (long) 1500);
        return opRet;
    }
    @Override
    public boolean IsSupportNoiseDetect()
    {
        return true;
    }
}
