/*
 * Serial link through an FTDI D2XX USB device. ListUsbDevice must run first: it stores the
 * manager, device count and Context in static fields shared by all instances. Connect then opens a
 * device by 1-based index and sets baud rate, framing and no flow control. Send writes a copied
 * slice. Receive reads only what the device queue already holds, on a helper thread that the
 * caller waits for.
 */
package com.milerio.transport;

import android.content.Context;

import com.ftdi.j2xx.D2xxManager;
import com.ftdi.j2xx.FT_Device;

public class Transport_Ztek implements IComm{


	private static D2xxManager ftdid2xx;
	private static int DevCount = 0;
	private static Context DeviceUARTContext = null;
	private FT_Device ftDev = null;

	/**
	 * Returns 0 when the manager is unavailable, no device is found or setVIDPID is rejected. The
	 * static fields change only on success, so values from an earlier listing remain after a
	 * failure.
	 */
	public static int ListUsbDevice(Context context,int vid, int pid) {
		try {
			ftdid2xx = D2xxManager.getInstance(context);
		} catch (D2xxManager.D2xxException ex) {
			return 0;
		}
		int devCount = ftdid2xx.createDeviceInfoList(context);
		if (devCount <= 0) {
			return 0;
		}
		if (!ftdid2xx.setVIDPID(vid, pid)) {
			return 0;
		}

		DevCount = devCount;
		DeviceUARTContext = context;
		return DevCount;
	}

	/**
	 * opens a serial port
	 *
	 * @param nOpenedIndex(index
	 *            start from 1)
	 * @param nBaud
	 *            baud rate
	 * @param strDataBit
	 *            (example "8N1","8O1","8E1")
	 * @return 0 = success；-2 = can't open；-3 = wrong format or index
	 *         overflow
	 */
	public int Connect(int nOpenedIndex, int nBaud, String strDataBit) {
		int wordlen;
		int parity;
		int stopbits;
		// The framing string is read one character at a time; "8E1" gives 8 data bits, even parity
		// and 1 stop bit. Any other character returns -3 before a device is opened.
		if (strDataBit.length() != 3)
			return -3;
		switch (strDataBit.charAt(0)) {
			case '7':
				wordlen = D2xxManager.FT_DATA_BITS_7;
				break;
			case '8':
				wordlen = D2xxManager.FT_DATA_BITS_8;
				break;
			default:
				return -3;

		}
		switch (strDataBit.charAt(1)) {
			case 'N':
				parity = D2xxManager.FT_PARITY_NONE;
				break;
			case 'O':
				parity = D2xxManager.FT_PARITY_ODD;
				break;
			case 'E':
				parity = D2xxManager.FT_PARITY_EVEN;
				break;
			default:
				return -3;
		}
		switch (strDataBit.charAt(2)) {
			case '1':
				stopbits = D2xxManager.FT_STOP_BITS_1;
				break;
			case '2':
				stopbits = D2xxManager.FT_STOP_BITS_2;
				break;
			default:
				return -3;
		}

		if (DevCount < nOpenedIndex)
			return -3;

		// The 1-based index is turned into the 0-based one that openByIndex expects.
		ftDev = ftdid2xx.openByIndex(DeviceUARTContext, nOpenedIndex - 1);

		if (ftDev == null || !ftDev.isOpen())
			return -2;

		// Bit mode is reset before baud rate and framing are set.
		ftDev.setBitMode((byte) 0, D2xxManager.FT_BITMODE_RESET);
		ftDev.setBaudRate(nBaud);
		ftDev.setDataCharacteristics((byte) wordlen, (byte) stopbits,
				(byte) parity);
		ftDev.setFlowControl(D2xxManager.FT_FLOW_NONE, (byte) 0x0b, (byte) 0x0d);
		return 0;
	}
    @Override
	public int Send(byte[] Buffer, int Offset, int nCount) {
		// The slice is copied because write takes data from the start of the array. Returns 0 only
		// when all nCount bytes were accepted.
		byte[] sendbuffer = new byte[nCount];
		System.arraycopy(Buffer, Offset, sendbuffer, 0, nCount);
		if (ftDev.write(sendbuffer, nCount) != nCount)
			return -2;
		return 0;
	}
    @Override
	public int Receive(byte[] Buffer, int nDataSize) {
		// With 10 bytes queued and nDataSize 4, 4 bytes are read. When nothing is queued, 0 is
		// returned without starting a thread.
		int recvNums = ftDev.getQueueStatus();
		if (recvNums < 0)
			return -2;
		if (recvNums > nDataSize)
			recvNums = nDataSize;
		if (recvNums <= 0)
			return 0;
        final byte[] bufferRecv = new byte[recvNums];  
        final int bufferLen = recvNums;
		// the read is done on a separate thread and awaited
		class ReadDataThrd extends Thread {
            /**
             * Stays -1 if the read ends without assigning a value, and -1 is then returned to the
             * caller.
             */
            public int mRecvLen = -1;

            @Override
            public void run() {
                mRecvLen = ftDev.read(bufferRecv, bufferLen);
            }
        }

		// join blocks the caller until the read finishes. An interrupt during the wait is kept
		// and set again once the read has completed.
		ReadDataThrd thrd = new ReadDataThrd();
		thrd.start();
		boolean interrupted = false;
		while (true) {
			try {
				thrd.join();
				break;
			} catch (InterruptedException e) {
				interrupted = true;
			}
		}
		if (interrupted)
			Thread.currentThread().interrupt();
		recvNums = thrd.mRecvLen;

		if (recvNums > 0) {
			System.arraycopy(bufferRecv, 0, Buffer, 0, recvNums);
		}
		return recvNums;
	}
    @Override
	public int DisConnect() {
		// Closes the device if it is still open and drops the reference; the next use needs
		// Connect again.
		if (ftDev.isOpen())
			ftDev.close();
		ftDev = null;
		return 0;
	}
    @Override
	public void ResetInputStream() {
		byte[] dummy = new byte[256];
		while (Receive(dummy, 256) > 0) {
		}
	}
}
