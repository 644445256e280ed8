/*
 * Wraps a serial port run by native NdkSupport calls. Connect checks that the device file can be
 * read and written, then opens it into hCom. Send, Receive, ResetInputStream and DisConnect pass
 * that same handle to the native layer and return its results unchanged. Open and close are logged
 * with this process's open file-descriptor count.
 */
package com.milerio.transport;

import android.util.Log;

import java.io.File;

public class Transport_SerialPort implements IComm{

	private Long hCom;

	public Transport_SerialPort() {
		hCom = new Long(0);
	}

	/**
	 * Counts the entries under /proc/<pid>/fd, which are this process's open file descriptors;
	 * returns 0 if the directory cannot be listed.
	 */
	public static int getFdCount() {
		String str = "/proc/" + android.os.Process.myPid() + "/fd";
		File f = new File(str);
		File[] lst = f.listFiles();
		if (lst == null)
			return 0;
		return lst.length;
	}
	public int Connect(String serialportFileName, int nBaud, String strDatabit) {
		File f = new File(serialportFileName);
		// Returns -2 without calling the native layer when the file is not both readable and
		// writable.
		if ((!f.canRead()) || (!f.canWrite())) {
			return -2;
		}
		Log.d("Test", "Before Open:" + getFdCount());
		int nRet = NdkSupport.COMOpen(serialportFileName, nBaud, strDatabit,
				hCom);
		Log.d("Test", "Opened:" + getFdCount());
		return nRet;
	}
    @Override
	public int Send(byte[] Buffer, int Offset, int nCount) {
		return NdkSupport.COMSendBuffer(hCom, Buffer, Offset, nCount);
	}
    @Override
	public int Receive(byte[] Buffer, int nDataSize) {
		return NdkSupport.COMRecvBuffer(hCom, Buffer, nDataSize);
	}
    @Override
	public int DisConnect() {
		Log.d("Test", "Before close:" + getFdCount());
		int nRet = NdkSupport.COMClose(hCom);
		Log.d("Test", "closed:" + getFdCount());
		return nRet;
	}
    @Override
	public void ResetInputStream() {
		NdkSupport.COMIoflush(hCom);
	}
}
