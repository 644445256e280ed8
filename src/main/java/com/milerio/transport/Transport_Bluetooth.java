/*
 * Implements IComm over an RFCOMM socket to a remote Bluetooth device. Connect must succeed before
 * Send or Receive, since both use the streams it opens. Receive returns 0 at once when no bytes
 * are waiting, so CommTransport can poll it without blocking.
 */
package com.milerio.transport;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class Transport_Bluetooth implements IComm {
	

	/**
	 * The adapter is null on a device without Bluetooth, which Connect checks before anything
	 * else.
	 */
	private BluetoothAdapter _bluetooth     = BluetoothAdapter.getDefaultAdapter();
	private BluetoothSocket _socket    = null;
	private BluetoothDevice _device     = null;
	
    private OutputStream os = null;
    private InputStream is = null;
    private static final String MY_UUID = "00001101-0000-1000-8000-00805F9B34FB";

	

	

	public int Connect(final String address) {
		
		
		if(_bluetooth == null) {
			return -2;
		}
		// enable() returns true when Bluetooth is already on or turning on has started.
		if(_bluetooth.enable() == false) {
			return -2;
		}
		
		// Closes any earlier socket so that a reconnect does not leave one open.
		DisConnect();
		_device = _bluetooth.getRemoteDevice(address);

		try {
			_socket = _device.createRfcommSocketToServiceRecord(UUID.fromString(MY_UUID));
			if(_socket == null) return 2;
			
			try {
				// connect() blocks until the link is up or fails; on failure the socket is closed
				// and -2 returned.
				_socket.connect();
			}catch(IOException  e) {
		        try {
		            _socket.close();
		        } catch (IOException ex) {
		        }
		        return -2;
		      }
		    
			
		} catch (IOException e) {
			return -2;
		}
		
		try {
			os = _socket.getOutputStream();
	        is = _socket.getInputStream();
		} catch (Exception e) {
	          if (os != null)
	          try {
	            os.close();
	          } catch (IOException localIOException) {
	          }
	          if (is != null)
	          try {
	            is.close();
	          } catch (IOException e1) {
	            e1.printStackTrace();
	          }
		}
		
		return 0;
	}

	
	public int Send(byte[] pData,  int offset,  int nSize) {
		
		try {
			os.write(pData, offset, nSize);
		} catch (Exception e1) {
			return -2;
		}
		return 0;
	}

	
	/**
	 * Copies the bytes read into the start of pData. A -1 from read at end of stream is passed on,
	 * and CommTransport turns it into -2.
	 */
	public  int Receive(byte[] pData,  int dwBytesToRead) {
		
		int nRead = 0;
		byte[] buf = new byte[dwBytesToRead];
		
		try {
	        if (is.available()== 0) return 0;
	        nRead = is.read(buf);
	        
	        if( nRead > 0) {
	        	System.arraycopy(buf, 0, pData, 0, nRead);
	        }
		} catch (IOException e) {
			return -2;
		}
		
		return nRead;
	}

	
	/**
	 * Returns 0 when nothing is open. If closing the socket throws, -2 is returned and the fields
	 * are kept.
	 */
	public	int DisConnect() {
		
		if(_socket == null) return 0;
		
		try {
			_socket.close();
		} catch (Exception e) {
			return -2;
		}
		
		try {
			this.os.close();
		} catch(Exception e) {
			
		}
		this.os = null;
		_socket = null;
		return 0;
	}

	/**
	 * Any IOException from reset is ignored, then the waiting bytes are drained by repeated
	 * Receive calls until one returns 0 or less.
	 */
	public  void ResetInputStream() {
		if(is == null) return;
		byte[] btTmp = new byte[255];
		try {
			is.reset();
		} catch (IOException e1) {

		}
		while(Receive(btTmp, 255) > 0);
	}
}
