// Stand-in for com.ftdi.j2xx.D2xxManager, FTDI's D2XX library for Android (Transport_Ztek's USB serial path),
// which no registry serves. It answers as a machine with no FTDI device attached: the device list is empty.
package com.ftdi.j2xx;

import android.content.Context;

public class D2xxManager {

    public static final byte FT_DATA_BITS_7 = 7;
    public static final byte FT_DATA_BITS_8 = 8;
    public static final byte FT_STOP_BITS_1 = 0;
    public static final byte FT_STOP_BITS_2 = 2;
    public static final byte FT_PARITY_NONE = 0;
    public static final byte FT_PARITY_ODD = 1;
    public static final byte FT_PARITY_EVEN = 2;
    public static final byte FT_BITMODE_RESET = 0;
    public static final short FT_FLOW_NONE = 0;

    public static class D2xxException extends Exception {
        public D2xxException(String message) {
            super(message);
        }
    }

    private static D2xxManager instance;

    private D2xxManager() {
    }

    public static synchronized D2xxManager getInstance(Context context) throws D2xxException {
        if (instance == null) {
            instance = new D2xxManager();
        }
        return instance;
    }

    public int createDeviceInfoList(Context context) {
        return 0;
    }

    public boolean setVIDPID(int vendorId, int productId) {
        return true;
    }

    public FT_Device openByIndex(Context context, int index) {
        return null;
    }
}
