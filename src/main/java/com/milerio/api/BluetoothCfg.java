package com.milerio.api;

/**
 * Name and address of a bonded Bluetooth device.
 */
public class BluetoothCfg {

    private String m_name = "";

    private String m_addr = "";

    public String GetName() {
        return m_name;
    }

    public void SetName(String name) {
        m_name = name;
    }

    public String GetAddr() {
        return m_addr;
    }

    public void SetAddr(String addr) {
        m_addr = addr;
    }
}
