/*
 * Finds USB devices that match one fixed vendor and product id, handles Android USB permission for
 * a chosen one, then opens it, claims its first interface and exchanges data over two of its
 * endpoints. ListUsbDevice must run first, because it fills the static device list and stores the
 * UsbManager and Context that the permission and Connect methods use. Index strings pick an entry
 * of that list, and an empty string picks the first. Outgoing data is cut into reports whose first
 * byte holds the payload length. Each incoming report is parsed as length-prefixed packets that
 * are joined into the caller's buffer.
 */
package com.milerio.transport;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class Transport_Hid implements IComm{
	/******
	 * if VID & PID is not the default vid & pid( vid = "0xFFFE", pid = "0x0091")
	 * please modify the VID & PID
	 * ****/
	private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";

	final static String HIDTAG = "HIDTAG";


	/**
	 * Set by ListUsbDevice; requestUsbPermission, hasUsbPermission and Connect rely on it having
	 * already run.
	 */
	private static UsbManager manager;
	private static Context mContext;
	/**
	 * Shared by all instances; an index passed to the other methods refers to this list, so
	 * listing again can change which device an index names.
	 */
	private static Vector<UsbDevice> theUsbList = new Vector<UsbDevice>();

	private UsbDeviceConnection mDeviceConnection = null;
	private UsbEndpoint epOut = null;
	private UsbEndpoint epIn = null;
	/**
	 * Default sizes, kept until getEndpoint replaces them with the endpoints' max packet sizes;
	 * they bound each report in Send and each read in ReadRaw.
	 */
	private int mMaxInSize = 64;
	private int mMaxOutSize = 64;
	private UsbInterface mInterface = null;

	/**
	 * The list is cleared on every call and refilled only with devices whose ids match. Returns
	 * the number kept, or 0 when the USB service is unavailable.
	 */
	public static int ListUsbDevice(Context mContext) {
		theUsbList.clear();
		Transport_Hid.mContext = mContext;
		manager = (UsbManager) mContext
				.getSystemService(Context.USB_SERVICE);
		if (manager == null)
			return 0;

		HashMap<String, UsbDevice> deviceList = manager.getDeviceList();
		Iterator<UsbDevice> iterator = deviceList.values().iterator();
		UsbDevice device;
		ArrayList<String> arraylist = new ArrayList<String>();
		while (iterator.hasNext()) {
			device = iterator.next();
			arraylist.add(String.valueOf(device.getVendorId()));
			arraylist.add(String.valueOf(device.getProductId()));

			/******
			 * if VID & PID is not the default vid & pid( vid = "0xFFFE", pid =
			 * "0x0091") please modify here the VID & PID
			 * ****/
			if (device.getVendorId() == Integer.parseUnsignedInt("FFFE", 16)
					&& device.getProductId() == Integer.parseUnsignedInt("91",
							16))
							theUsbList.add(device);
		}

		return theUsbList.size();
	}


	/**
	 * Returns an empty string for an out-of-range index instead of throwing.
	 */
	public static String GetUsbDescription(int nUsbIndex) {
		if (nUsbIndex < 0)
			return "";
		if (nUsbIndex >= theUsbList.size())
			return "";
		return theUsbList.get(nUsbIndex).toString();
	}

	/**
	 * A non-empty index is parsed as decimal, so non-numeric text throws NumberFormatException.
	 * True means only that the request was sent; the user's answer arrives later as a broadcast
	 * with ACTION_USB_PERMISSION.
	 */
	public static boolean requestUsbPermission(String strUsbIndex) {
		if (theUsbList.size() <= 0)
			return false;
		UsbDevice device = null;
		if (strUsbIndex.equals("")) {
			device = theUsbList.get(0);
		} else {
			int nUsbIndex = Integer.parseInt(strUsbIndex);
			if (nUsbIndex < 0 || nUsbIndex >= theUsbList.size())
				return false;
			device = (UsbDevice)theUsbList.get(nUsbIndex);
		}
		if (device == null) {
			return false;
		}
		Intent intent = new Intent(ACTION_USB_PERMISSION);// 获取请求“确认消息”
		PendingIntent permissionIntent = PendingIntent.getBroadcast(mContext,
				0, intent, 0);
		// 得到权限的确认操作！
		manager.requestPermission(device, permissionIntent);// 发送一条请求“确认”的信息到系统，由系统确定结果并通知！
		return true;
	}

	/**
	 * Endpoints are chosen by position rather than by direction: endpoint 1 is used for output and
	 * endpoint 0 for input.
	 */
	private void getEndpoint(UsbDeviceConnection mConnection,
			UsbInterface intf) { // 两个端点

		if (intf.getEndpoint(1) != null) {
			epOut = intf.getEndpoint(1);
			mMaxOutSize = epOut.getMaxPacketSize();
		}
		if (intf.getEndpoint(0) != null) {
			epIn = intf.getEndpoint(0);
			mMaxInSize = epIn.getMaxPacketSize();
		}
	}


	public static boolean hasUsbPermission(String strUsbIndex) {
		if (theUsbList.size() <= 0)
			return false;
		UsbDevice device = null;
		if (strUsbIndex.equals("")) {
			device = theUsbList.get(0);
		} else {
			int nUsbIndex = Integer.parseInt(strUsbIndex);
			if (nUsbIndex < 0 || nUsbIndex >= theUsbList.size())
				return false;
			device = (UsbDevice)theUsbList.get(nUsbIndex);
		}
		if (device == null) {
			return false;
		}
		return manager.hasPermission(device);

	}

	/**
	 * Returns -3 for an empty list or a bad index, and -2 when the device has no interface, lacks
	 * permission, or cannot be opened or claimed. Returns 0 once the interface is claimed and the
	 * endpoints are set.
	 */
	public int Connect(String strUsbIndex) {
		if (theUsbList.size() <= 0)
			return -3;
		UsbDevice device = null;
		if (strUsbIndex.equals("")) {
			device = theUsbList.get(0);
		} else {
			int nUsbIndex = Integer.parseInt(strUsbIndex);
			if (nUsbIndex < 0 || nUsbIndex >= theUsbList.size())
				return -3;
			device = (UsbDevice)theUsbList.get(nUsbIndex);
		}
		if (device == null) {
			return -3;
		}

		UsbInterface intf = null;
		if (device.getInterfaceCount() <= 0)
			return -2;
		intf = device.getInterface(0);

		// Permission must already be granted through requestUsbPermission; this method never asks
		// for it.
		if (manager.hasPermission(device)) {
			UsbDeviceConnection conn = null;
			conn = manager.openDevice(device);
			if (null == conn)
				return -2;
			if (conn.claimInterface(intf, true)) {
				mDeviceConnection = conn;// 到此你的android 设备已经连上HID设备
				mInterface = intf;

				getEndpoint(mDeviceConnection, intf);
				return 0;
			} else {
				// The opened connection is closed when the claim fails, so no handle is left open.
				conn.close();
				mDeviceConnection = null;
				mInterface = null;
				return -2;
			}

		} else {
			mDeviceConnection = null;
			return -2;
		}

	}
    @Override
	public int DisConnect() {
		if (mDeviceConnection != null) {
			mDeviceConnection.releaseInterface(mInterface);
			mDeviceConnection.close();
			mDeviceConnection = null;
		}
		return 0;
	}

	/**
	 * Repeats bulk transfers until length bytes have gone out. Each zero or negative result uses
	 * up one of three retries after a 5 ms pause, and the third failure returns -1. On success
	 * returns the byte count sent.
	 */
	private int SendRaw(byte[] bytes, int length, int timeout) {
		int len = 0;
		int lenSend = 0;
		int onceLen = 0;
		int retryCount = 3;
		while (lenSend < length) {
			onceLen = mDeviceConnection.bulkTransfer(epOut, bytes,
					len, length - lenSend, timeout);

			if (onceLen <= 0) {
				retryCount--;

				try {
					Thread.sleep(5);
				} catch (InterruptedException e) {

				}
				if (retryCount <= 0)
					return -1;
			} else {
				lenSend += onceLen;
				len += onceLen;

			}
		}
		return len;

	}

	/**
	 * Makes one bulk read of at most mMaxInSize bytes. Returns a copy trimmed to the bytes
	 * actually received, or null on timeout or error.
	 */
	private byte[] ReadRaw(int timeout) {
		byte[] recvbuffer = null;
		byte[] buffer_rnd = new byte[mMaxInSize];
		int len = 0; 
		len = mDeviceConnection.bulkTransfer(epIn, buffer_rnd,
				buffer_rnd.length, timeout);

		if (len <= 0) {
			return null;
		}
		logOut("recv", buffer_rnd);
		Log.d("recvLen", "" + len);
		recvbuffer = Arrays.copyOf(buffer_rnd, len);
		return recvbuffer;
	}

    @Override
	public int Send(byte[] buffer, int offset, int nCount) {
		int len = 0;
		
		if (offset + nCount > buffer.length)
			return -3;
		if (mDeviceConnection == null) {
			return -2;
		}
		int sum = 0;
		int totaltosend=nCount;
		int thisWillSend = 0;
		while (sum < totaltosend) {
			byte[] buffer_tosend = null;
			if (totaltosend -sum > mMaxOutSize-1) {
				thisWillSend = mMaxOutSize-1;
			} else {
				thisWillSend = totaltosend-sum;
			}
			// first byte of each report carries the payload length
			buffer_tosend = new byte[mMaxOutSize];
			buffer_tosend[0] = (byte) (thisWillSend);
			System.arraycopy(buffer, offset + sum, buffer_tosend, 1, thisWillSend);

			len = this.SendRaw(buffer_tosend, thisWillSend + 1, 500);

			if (len <= 0)
				return -2;

			// The length byte is not counted as payload.
			sum += len - 1;
			logOut("SendToBoard", buffer);
		}

		return 0;

	}

    @Override
	public int Receive(byte[] buffer, int count) {
		if (buffer.length < count)
			return -2;
		if (mDeviceConnection == null) {
			return -2;
		}

		byte[] recvbufferRaw = null;
		int recvLen = 0;

		recvbufferRaw = ReadRaw(4000);
		int nextIndex = 0;
		// the report holds length-prefixed packets
		while (true) {
			if (recvbufferRaw  == null)
				break;
			if (recvbufferRaw.length -nextIndex < 2)
				break;
			int packetLen = recvbufferRaw[nextIndex] & 0xFF;
			nextIndex++;
			if (packetLen + nextIndex > recvbufferRaw.length)
				break;
			if (packetLen > count - recvLen) {
				packetLen = Math.max(count - recvLen, 0);
			}
			System.arraycopy(recvbufferRaw, nextIndex, buffer, recvLen,
					packetLen);
			recvLen += packetLen;
			nextIndex += packetLen;
		}

		return recvLen;

	}

    @Override
	public void ResetInputStream() {
		while (ReadRaw(2) != null) {
		}
	}


	/**
	 * Logs each byte as two uppercase hex digits; a null buffer logs nothing.
	 */
	void logOut(String tag, byte[] buffer) {
		StringBuffer sb = new StringBuffer();
		if (buffer != null) {
			for (int i = 0; i < buffer.length; i++) {
				sb.append(String.format("%02X ", buffer[i]));
			}
			Log.d(tag, sb.toString());
		}
	}


}
