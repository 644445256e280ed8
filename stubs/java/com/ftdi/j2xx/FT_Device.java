// Stand-in for com.ftdi.j2xx.FT_Device, an open device of FTDI's D2XX library for Android, which no registry
// serves. No FTDI device is attached here, so D2xxManager never hands one out; every call fails.
package com.ftdi.j2xx;

public class FT_Device {

    FT_Device() {
    }

    public boolean isOpen() {
        return false;
    }

    public boolean setBitMode(byte mask, byte mode) {
        return false;
    }

    public boolean setBaudRate(int baudRate) {
        return false;
    }

    public boolean setDataCharacteristics(byte dataBits, byte stopBits, byte parity) {
        return false;
    }

    public boolean setFlowControl(short flowControl, byte xon, byte xoff) {
        return false;
    }

    public int write(byte[] data, int length) {
        return -1;
    }

    public int getQueueStatus() {
        return -1;
    }

    public int read(byte[] data, int length) {
        return -1;
    }

    public void close() {
    }
}
