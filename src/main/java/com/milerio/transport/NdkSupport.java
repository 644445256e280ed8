/*
 * Declares native entry points from the NdkSupport library, which the static initializer loads
 * when the class is first initialized. The groups cover serial, TCP client and UDP links, a CRC
 * helper, setters that store a value into a boxed argument, and power and init calls. Each open
 * call takes a boxed Long, while the close, send, flush and receive calls of the same link take a
 * primitive long.
 */
package com.milerio.transport;

public class NdkSupport {

	public static native int LoadLid(String liddata);
	
	public static native int UnLoadLid(String liddata);
	
	public static native int COMOpen(String portNm, int baudrate, String oddStr,Long pCOM);
	
	public static native int COMClose(long pCOM);
	
	public static native int COMSendBuffer(long pCOM,  byte[] pWriteData,int offset, int dwBytesToWrite);
	
	public static native int COMIoflush(long pCOM);
	
	public static native int  COMRecvBuffer(long pCOM, byte[] pData, int dwBytesToRead);
	
	
	public static native int TCPClientOpen(String szRemoteIp, int nPort, Long pTCP);
	
	public static native int TCPClientClose(long pTCP);
	
	public static native int TCPClientSendBuffer(long pTCP, byte[] pWriteData, int offset, int nSize);
	
	public static native int TCPClientIoflush(long pTCP);
	
	public static native int TCPClientRecvBuffer(long pTCP, byte[] pData, int dwBytesToRead);
	
	public static native int UDPOpen(String szRemoteIp, int nPort, Long pUDP);
	
	
	public static native int UDPClose(long pUDP);
	
	public static native int UDPSendBuffer(long pUDP, byte[] pWriteData, int offset, int nSize);
	
	public static native int UDPIoflush(long pUDP);
	
	public static native int UDPRecvBuffer(long pUDP, byte[] pData, int dwBytesToRead);
	
	public static native int CalCRC16(byte[] pBuffer, int nPos, int nSize);
	
	
	/**
	 * CommTransport.recv and RingBuffer.PopData use this to report a count through an Integer
	 * argument; Java code alone cannot change an Integer's value.
	 */
	public static native void SetIntegerValue(Integer nRet, int nValue);
	
	public static native void SetByteValue(Byte nRet, byte btValue);
	
	public static native void SetLongValue(Long nRet, long ldValue);

	public static native int AH22xxInit(int nType);
	public static native int AH22xxUnInit();

	public static native int AH2208Init();
	public static native int AH2208UnInit();

	public static native int AH2209Boostup();
	public static native int AH2209Boostdown();
	public static native int AH2209Multiup();
	public static native int AH2209Multidown();
	public static native int AH2209Apintup();
	public static native int AH2209Apintdown();

	public static native int AH2206Powon();

	public static native int AH2206Powoff();

	public static native int rfidPowerOn();

	public static native int rfidPowerOff();

	public static native int ex3v3PowerOn();

	public static native int ex3v3PowerOff();

	
	static{
        // On Android this loads libNdkSupport.so and throws UnsatisfiedLinkError if it cannot be
        // found, so the failure shows up on first use of the class.
        System.loadLibrary("NdkSupport");
    } 
}
