/*
 * Request model holding two strings, machineNo and mac, each set and read through its own getter
 * and setter with no checks.
 */
package com.branetor.selfhelp.net.model;

public class ConfigRequestBean {

    private String machineNo;
    private String mac;

    public String getMachineNo() {
        return machineNo;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
