/*
 * Event posted on EventBus by NetWorkManager. Both flags start true, ping events set
 * isConnectServer false, and ftp holds the whole-millisecond ping average or is empty.
 */
package com.branetor.selfhelp.net;

public class NetworkStatusBean {
    private boolean isConnect = true;
    private boolean isConnectServer = true;
    private String ftp;

    public boolean isConnect() {
        return isConnect;
    }

    public void setConnect(boolean connect) {
        isConnect = connect;
    }

    public boolean isConnectServer() {
        return isConnectServer;
    }

    public void setConnectServer(boolean connectServer) {
        isConnectServer = connectServer;
    }

    public String getFtp() {
        return ftp;
    }

    public void setFtp(String ftp) {
        this.ftp = ftp;
    }
}
