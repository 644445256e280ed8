package com.milerio.transport;

/**
 * Address of the remote device: the one-byte node address written into every frame. -1 (0xFF)
 * addresses any device.
 */
public class SockaddrAnSer {

	private byte m_nad = (byte) -1;

	public void setNad(byte nad) {
		m_nad = nad;
	}

	public byte getNad() {
		return m_nad;
	}
}
