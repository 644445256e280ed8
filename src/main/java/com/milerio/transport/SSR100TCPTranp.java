package com.milerio.transport;

import android.util.Log;

/**
 * TCP transport without the 0x05 framing: the driver's messages carry their own header and length,
 * so bytes go out as given and come back as they arrive.
 */
public class SSR100TCPTranp extends CommTransport {

	/**
	 * Returns 0, or -2 when the transport send fails.
	 */
	@Override
	protected int ll_send(byte[] data, int pos, int len) {
		int nRet = m_if.Send(data, pos, len);
		if(nRet != 0) {
			return -2;
		}
		return 0;
	}

	/**
	 * Appends whatever has arrived, up to INPU_RAW_BUF_SIZE bytes, and returns the count; 0 when
	 * nothing is pending and -2 on a receive error.
	 */
	@Override
	protected int ll_recv(BufferPack bufPack) {
		int nRecved = m_if.Receive(m_bufferForRead, INPU_RAW_BUF_SIZE);
		if(nRecved < 0) {
			Log.i("RecvError", "" + nRecved);
			return -2;
		}
		if(nRecved > 0) {
			bufPack.WriteData(m_bufferForRead, 0, nRecved);
		}
		return nRecved;
	}
}
