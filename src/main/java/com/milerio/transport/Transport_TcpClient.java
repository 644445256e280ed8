/*
 * TCP client over NdkSupport: Connect opens ipAddress:nPort into handle, and every other method
 * passes that same handle to a native call and returns its result unchanged.
 */
package com.milerio.transport;

public class Transport_TcpClient implements IComm{

	/**
	 * Created as 0 and passed to each native call; Connect must run first.
	 */
	private Long handle;

	public Transport_TcpClient() {
		handle = new Long(0);
	}


	public int Connect(String ipAddress, int nPort) {
		int nRet = NdkSupport.TCPClientOpen(ipAddress,nPort, handle);
		return nRet;
	}
    @Override
	public int Send(byte[] Buffer, int Offset, int nCount) {
		return NdkSupport.TCPClientSendBuffer(handle, Buffer, Offset, nCount);
	}
    @Override
	public int Receive(byte[] Buffer, int nDataSize) {
		return NdkSupport.TCPClientRecvBuffer(handle, Buffer, nDataSize);
	}
    @Override
	public int DisConnect() {
		int nRet = NdkSupport.TCPClientClose(handle);
		return nRet;
	}
    @Override
	public void ResetInputStream() {
		NdkSupport.TCPClientIoflush(handle);
	}


}
