package com.milerio.transport;

/**
 * CommTransport whose network link is UDP instead of TCP. Frames are the same 0x05 frames, so a
 * driver sends the same payloads over a serial port or over this transport.
 */
public class LS405UdpTransport extends CommTransport {

	@Override
	public int connectNetClent(String szRemoteIp, int nPort) {

		int nRet =  2;

		m_if = new Transport_UdpClient();
		Transport_UdpClient iClient = (Transport_UdpClient)m_if;
		nRet = iClient.Connect(szRemoteIp, nPort);
		if(nRet == 0) {

			m_remoteAddr.setNad((byte)-1);
			m_recvedBuffer = new RingBuffer(INPU_RAW_BUF_SIZE);
			m_bufferForRead = new byte[INPU_RAW_BUF_SIZE];

		}

		return nRet;
	}

	/**
	 * A UDP link counts as a network link, COMMTYPE_TCP, as DriverLS405 reports it.
	 */
	@Override
	public int getCommType() {
		if(m_if instanceof Transport_UdpClient) {
			return COMMTYPE_TCP;
		}
		return super.getCommType();
	}
}
