/*
 * UDP client over NdkSupport: Connect opens ipAddress:nPort into handle, and the send, receive,
 * flush and close methods pass that same handle to native calls.
 */
package com.milerio.transport;

public class Transport_UdpClient implements IComm{

	/**
	 * Created as 0 and shared by every native call; Connect must run first.
	 */
	private Long handle;

	public Transport_UdpClient() {
		handle = new Long(0);
	}


	public int Connect(String ipAddress, int nPort) {
		int nRet = NdkSupport.UDPOpen(ipAddress,nPort, handle);
		return nRet;
	}
	@Override
	public int Send(byte[] Buffer, int Offset, int nCount) {
		return NdkSupport.UDPSendBuffer(handle, Buffer, Offset, nCount);
	}
	@Override
	public int Receive(byte[] Buffer, int nDataSize) {
		return NdkSupport.UDPRecvBuffer(handle, Buffer, nDataSize);
	}
	@Override
	public int DisConnect() {
		int nRet = NdkSupport.UDPClose(handle);
		return nRet;
	}
	@Override
	public void ResetInputStream() {
		NdkSupport.UDPIoflush(handle);
	}


}
