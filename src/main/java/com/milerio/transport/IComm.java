package com.milerio.transport;

/**
 * Byte channel under a reader driver: serial port, TCP, UDP, Bluetooth, USB HID or FTDI.
 */
public interface IComm {

	/**
	 * Sends nCount bytes from Buffer[Offset]; 0 means all were sent.
	 */
	int Send(byte[] Buffer, int Offset, int nCount);

	/**
	 * Copies what has arrived, at most nDataSize bytes, without waiting; returns the count, 0 when
	 * nothing is pending, or a negative error.
	 */
	int Receive(byte[] Buffer, int nDataSize);

	int DisConnect();

	/**
	 * Drops input that has arrived but not been read.
	 */
	void ResetInputStream();
}
