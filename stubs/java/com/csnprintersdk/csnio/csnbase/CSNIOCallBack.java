// Stand-in for com.csnprintersdk.csnio.csnbase.CSNIOCallBack of the CSN USB receipt printer SDK, which no registry serves.
package com.csnprintersdk.csnio.csnbase;

public interface CSNIOCallBack {
    void OnOpen();

    void OnOpenFailed();

    void OnClose();
}
