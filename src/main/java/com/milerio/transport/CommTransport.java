/*
 * Wraps payloads in checked frames for a device link and recovers them from the incoming byte
 * stream. One of the connect methods picks the link by creating an IComm implementation and
 * setting the node address, and on success it allocates a 1024-byte RingBuffer and read buffer.
 * send, recv and ioctrol use m_if and those buffers, so a connect call must succeed first. send
 * builds a frame of 0x05, length, address, payload and a 16-bit CRC. recv reads raw bytes into the
 * ring, ParseFrame finds and checks a frame there, and the payload is kept in m_lastdata, which
 * recv drains before reading the link again.
 */
package com.milerio.transport;

import android.util.Log;

import java.util.Arrays;

public class CommTransport  {
	
	public static final int COMMTYPE_TCP  = 1; 
	public static final int COMMTYPE_COM  = 2;
	public static final int COMMTYPE_BLUETOOTH = 3;
	public static final int COMMTYPE_HID = 4;



	public static final int IOCTRL_PURGECOMM  = 1;
	public static final int IOCTRL_TERMINATE_WAIT = 2;
	public static final int IOCTRL_RESET_WAIT = 3;

	public static final int MINI_FRAME_SIZE = 8;



	/**
	 * Holds the payload of the last accepted frame; recv only reads the link again once
	 * readable_length reports nothing left.
	 */
	private BufferPack m_lastdata = new BufferPack(INPU_RAW_BUF_SIZE);
	
	/**
	 * Both stay null until a connect call succeeds, and each successful connect replaces them with
	 * empty ones.
	 */
	protected RingBuffer m_recvedBuffer = null;
	protected byte[] m_bufferForRead = null;
	protected  final static  int INPU_RAW_BUF_SIZE = 1024;
	
	protected IComm m_if = null;
	/**
	 * Its Nad byte is written into every sent frame and compared with each received frame's
	 * address; -1 accepts frames of any address.
	 */
	protected SockaddrAnSer m_remoteAddr = new SockaddrAnSer();
	
	private BufferPack llSendframe = new BufferPack();
	private BufferPack pllRecvFrame = new BufferPack();
	

	
	/**
	 * Bluetooth uses the wildcard address -1; the result is Transport_Bluetooth.Connect's code,
	 * where 0 means connected.
	 */
	public int connectBluetoolth(String btDevAddr) {

		int nRet = 2;
		m_if = new Transport_Bluetooth();
		Transport_Bluetooth btIf = (Transport_Bluetooth)m_if;
		m_remoteAddr.setNad((byte)-1);
		nRet = btIf.Connect(btDevAddr);
		if(nRet == 0) {
			m_recvedBuffer = new RingBuffer(INPU_RAW_BUF_SIZE);
			m_bufferForRead = new byte[INPU_RAW_BUF_SIZE];
					
		}
		return nRet;
	}

	
	public int connectCom(String portNm, int baudrate, String oddStr, byte nAdr) {
		Transport_SerialPort pCom = null;
		int nReturn = 2;

		m_if = new Transport_SerialPort();
		pCom = (Transport_SerialPort) m_if;

		m_remoteAddr.setNad(nAdr);
		nReturn = pCom.Connect(portNm, baudrate, oddStr);
		if(nReturn == 0 )
		{
			this.m_recvedBuffer = new RingBuffer(INPU_RAW_BUF_SIZE);
			this.m_bufferForRead = new byte[INPU_RAW_BUF_SIZE];
		}
		return nReturn;
	}

	public int connectZTEK(int dev,int baudrate, String oddStr, byte nAdr) {
		Transport_Ztek pCom = null;
		int nReturn = 2;

		m_if = new Transport_Ztek();
		pCom = (Transport_Ztek) m_if;

		m_remoteAddr.setNad(nAdr);
		nReturn = pCom.Connect(dev, baudrate, oddStr);
		if(nReturn == 0 )
		{
			this.m_recvedBuffer = new RingBuffer(INPU_RAW_BUF_SIZE);
			this.m_bufferForRead = new byte[INPU_RAW_BUF_SIZE];
		}
		return nReturn;
	}

	/**
	 * The wildcard address is set only after a successful connect, unlike the Bluetooth and serial
	 * paths.
	 */
	public int connectNetClent(String szRemoteIp, int nPort) {

		int nRet =  2;
		
		
		m_if = new Transport_TcpClient();
		Transport_TcpClient iClient = (Transport_TcpClient)m_if;
		nRet = iClient.Connect(szRemoteIp, nPort);
		if(nRet == 0) {
			
			m_remoteAddr.setNad((byte)-1);
			m_recvedBuffer = new RingBuffer(INPU_RAW_BUF_SIZE);
			m_bufferForRead = new byte[INPU_RAW_BUF_SIZE];	
			
		}
		
		return nRet;
	}

	/**
	 * The node address is left as an earlier connect set it.
	 */
	public int connectUsb(String szPath) {

		int nRet =  2;
		
		
		m_if = new Transport_Hid();
		Transport_Hid iHid = (Transport_Hid)m_if;
		nRet = iHid.Connect(szPath);
		if(nRet == 0) {
			
			m_recvedBuffer = new RingBuffer(INPU_RAW_BUF_SIZE);
			m_bufferForRead = new byte[INPU_RAW_BUF_SIZE];	
			
		}
		
		return nRet;
	}


	/**
	 * Returns 0 when there is no link or when the link is none of the four classes checked.
	 */
	public int getCommType() {
		if(m_if == null) return 0;
		
		if(m_if instanceof Transport_Bluetooth) {
			return COMMTYPE_BLUETOOTH;
		}
		else if(m_if instanceof Transport_TcpClient) {
			return COMMTYPE_TCP;
		}
		else if(m_if instanceof Transport_SerialPort) {
			return COMMTYPE_COM;
		}
		else if(m_if instanceof Transport_Hid) {
			return COMMTYPE_HID;
		}
		return 0;
	}
	
	/**
	 * Returns 2 when there is no link; m_if is kept when DisConnect fails, so the call can be
	 * repeated.
	 */
	public int disConnect()
	{	
		if(m_if == null) return 2;
		int nRet = m_if.DisConnect();
		if(nRet == 0) m_if = null;
		return nRet;
	}
	
	/**
	 * Copies at most maxlen payload bytes into rcvbuf and writes the count copied back into
	 * maxlen. It returns that count when the whole pending payload fitted, -12 when it was cut to
	 * maxlen, 0 when no frame was available and -2 on a read error.
	 */
	public int recv(byte [] rcvbuf, Integer maxlen,int nTimeout) {

		int nCopylen = 0;
		int nReturn = -12;
		if(m_lastdata.readable_length() > 0)
		{
			// caller's buffer too small: copy what fits and report -12
			if(maxlen < m_lastdata.readable_length()) {
				nCopylen = maxlen;
			}
			else
			{
				nCopylen = m_lastdata.readable_length();
				nReturn = nCopylen;
			}
			
			m_lastdata.ReadData(rcvbuf, nCopylen);
		}
		else 
		{
			// Cleared first so that m_lastdata holds only the payload ll_recv adds.
			m_lastdata.flush();

			nReturn = ll_recv(m_lastdata);
			if(nReturn > 0)
			{
				// ll_recv returns the whole frame length, which is the payload plus 5, so the fit
				// check uses m_lastdata's own length instead.
				if(maxlen < m_lastdata.getBufferLen())
				{
					nCopylen = maxlen;
					nReturn = -12;
				}
				else
				{
					nCopylen = m_lastdata.getBufferLen();
					nReturn = nCopylen;
				}
				m_lastdata.ReadData(rcvbuf, nCopylen);
			}
		}
		// Integer cannot be changed from Java, so the native setter stores the copied count in the
		// caller's object.
		NdkSupport.SetIntegerValue(maxlen, nCopylen);
		return nReturn;
	}
	
	public  int send(byte[] pData,  int nSize, int nTimeout) {
		
		return ll_send(pData , 0, nSize);
	}

	/**
	 * Example: a 3-byte payload becomes 05 07 nad d0 d1 d2 followed by two CRC bytes, 8 bytes in
	 * all. The LEN byte 7 is the payload plus 4, which is the frame size minus 1, as ParseFrame
	 * expects. Returns 0 on success and -2 if the link's Send fails.
	 */
	protected int ll_send(byte[] data, int pos, int len) {
		int nRet = 2;

		llSendframe.flush();
		llSendframe.WriteData((byte)0x05);
		llSendframe.WriteData((byte)(len+4));
		llSendframe.WriteData(m_remoteAddr.getNad());
		llSendframe.WriteData(data, pos, len);
		
		// The CRC covers LEN, the address and the payload, but not the leading 0x05, matching the
		// check in ParseFrame.
		char nCrc = cal_crc16( llSendframe.GetBuffer(),1, llSendframe.getBufferLen() - 1);
		llSendframe.WriteData(nCrc);
		nRet = m_if.Send(llSendframe.GetBuffer(), 0, llSendframe.getBufferLen());
	
		if(nRet != 0) {
			return -2;
		}
		return 0;
	}
	
	/**
	 * Reads at most min(free space, 1024) bytes, so the push into the ring always fits. Returns -2
	 * on a negative Receive, and 0 when the ring is full, empty or holds no complete valid frame.
	 * Otherwise it returns the length of the frame that was found.
	 */
	protected int ll_recv(BufferPack bufPack) {		
		
		pllRecvFrame.flush();
		
		int nFreeSize = m_recvedBuffer.GetFreeSize();
		if(nFreeSize <= 0) return 0;
		
		int nRecved = m_if.Receive(m_bufferForRead, nFreeSize > (INPU_RAW_BUF_SIZE) ? (INPU_RAW_BUF_SIZE) : nFreeSize);
		if( nRecved > 0) {
			m_recvedBuffer.PushData(m_bufferForRead, nRecved);
			byte[] bChk = new byte[m_recvedBuffer.GetLength(-1, -1)];  
			m_recvedBuffer.GetBufData(0, m_recvedBuffer.GetLength(-1, -1), bChk);
					
		}
		else if(nRecved < 0) {
			String s = new String("RecvError");
			Log.i(s, "" + nRecved);
			return -2;
		}
		
		if(m_recvedBuffer.GetLength(-1, -1) <= 0) return 0; 
		
		
		if(ParseFrame(pllRecvFrame)) {
			if(pllRecvFrame.GetBuffer() != null ) {
				// Byte 2 is the frame's address. When it does not match, the payload is dropped,
				// but the frame length is still returned.
				if((m_remoteAddr.getNad() == pllRecvFrame.GetBuffer()[2]) || (m_remoteAddr.getNad() == (byte)-1))
				bufPack.WriteData(pllRecvFrame.GetBuffer(), 3, pllRecvFrame.getBufferLen() - 5);
				return pllRecvFrame.getBufferLen();
			}
		}
			
		return 0;
	}

	/**
	 * Reflected CRC-16 with polynomial 0x8408 (0x1021 bit-reversed), starting at 0xFFFF with no
	 * final XOR, taking each byte low bit first. A zero length returns 0, not 0xFFFF.
	 */
	private char cal_crc16(byte[] btData, int pos, int len) {

		int i = 0;
		int crcValue = 0;
	
		if(len == 0)  return 0;
	
		crcValue = 0xffff;
		for(i = 0;i < len;i++) 
		{
			 crcValue ^= btData[i + pos] & 0xff;
			
	
			for(int x = 0;x < 8;x++) 
			{
				 if ((crcValue & 0x01)!= 0)
				 {
					 crcValue = (crcValue >> 1) ^ 0x8408;
	
				 }
				 else
				 {
					 crcValue >>= 1;
				 }		 
			}
		}
		return (char)crcValue;
	 
	}

	
	/**
	 * Only IOCTRL_PURGECOMM acts: it discards the link's pending input, empties the ring and
	 * zeroes the read buffer. Other codes do nothing.
	 */
	public void ioctrol(int dewCtrlCode) {
						
		switch(dewCtrlCode) {
		case IOCTRL_PURGECOMM:
			m_if.ResetInputStream();
			m_recvedBuffer.Init();
			Arrays.fill(m_bufferForRead, (byte)0);
			break;
		default:
			;
		}
	}
	
	/**
	 * Scans the ring for the first frame whose CRC matches and copies the whole frame, header and
	 * CRC included, into bufPack. Afterwards it pops the bytes that can no longer start a frame,
	 * keeping the earliest incomplete candidate or the bytes after the accepted frame.
	 */
	private boolean ParseFrame(BufferPack bufPack) {
		
		int iPos = -1;
		int nSearchPos = -1;
		int nRetPos = -1;
		char wCrc;
		boolean fRet = false;
		int nLen = 0;
		
		Frame_hdr frame = new Frame_hdr();
		
		// Every 0x05 is only a candidate start, since the same value can occur inside a payload or
		// CRC.
		while((iPos = m_recvedBuffer.SearchByte(nSearchPos, (byte) 0x05)) != -1) {
			
			int uCountLen = m_recvedBuffer.GetLength(iPos, -1);
			// Fewer than 8 bytes cannot hold even the smallest frame, so the scan keeps them and
			// waits for more data.
			if(uCountLen < MINI_FRAME_SIZE) {
				if(nRetPos == -1) nRetPos = iPos;
				break;
			}
			
			byte[] btContent = new byte[6];   	
			m_recvedBuffer.GetBufData(iPos, 6, btContent);
			frame.setSOF(btContent[0]);
			frame.setLen(btContent[1]);
			frame.setAddr(btContent[2]);
			frame.setCommand((char)(btContent[4] << 8 | btContent[3]));
			
			// frame not complete yet: keep it for the next round
			if(uCountLen < frame.getLen() + 1) {
				if(nRetPos == -1) { nRetPos = iPos; }
				nSearchPos = m_recvedBuffer.GetNewPos(iPos,  1);
				continue;
			}
			
			// A LEN below 7 means a payload of fewer than 3 bytes, which is skipped as noise.
			if(frame.getLen() < MINI_FRAME_SIZE - 1) 
			{
				nSearchPos = m_recvedBuffer.GetNewPos(iPos,  1);
				continue;
			}
			
			// LEN counts every byte after the 0x05, so the frame spans LEN+1 bytes; for example,
			// LEN 7 gives 8 bytes.
			nLen = frame.getLen() + 1;   
			byte[] btrecvBuf = new byte[nLen];
			m_recvedBuffer.GetBufData(iPos,  frame.getLen() + 1, btrecvBuf);
			
			wCrc = cal_crc16(btrecvBuf, 1, frame.getLen() - 2);
			// The stored CRC is in the last two bytes, low byte first. It is compared with the CRC
			// over the LEN-2 bytes starting at index 1.
			if(wCrc == (char)((btrecvBuf[frame.getLen() + 1 - 2] & 0xff) | (btrecvBuf[frame.getLen() + 1 - 1] << 8 & 0xff00)))
			{
				bufPack.WriteData(btrecvBuf, 0, nLen);
				// When the frame ends exactly at the write end, GetNewPos gives -1, and the drop
				// below then empties the ring, which is the same result.
				nRetPos = m_recvedBuffer.GetNewPos(iPos,  frame.getLen() + 1);
				fRet = true;
				break;
			}
			nSearchPos = m_recvedBuffer.GetNewPos(iPos,  1);
		}
		
		// drop everything before the kept position
		int nLenn = nRetPos == -1 ? m_recvedBuffer.GetLength(-1, -1) : m_recvedBuffer.GetLength(-1, nRetPos);
		m_recvedBuffer.PopData(null, nLenn, null);
	
		return fRet;	
	}
	
		void logOut(String szContent, byte[] btLog) {
			
		}
		
}
