// Stand-in for com.csnprintersdk.csnio.CSNUSBPrinting of the CSN USB receipt printer SDK, which no registry serves.
// Opening needs a device the app holds USB permission for; tickets then go to <files dir>/printer/usb-*.bin and .txt.
package com.csnprintersdk.csnio;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.csnprintersdk.csnio.csnbase.CSNIOCallBack;

import java.io.File;

public class CSNUSBPrinting extends CSNIO {

    private CSNIOCallBack callBack;
    private volatile boolean opened;

    public void SetCallBack(CSNIOCallBack callBack) {
        this.callBack = callBack;
    }

    public boolean Open(UsbManager usbManager, UsbDevice usbDevice, Context context) {
        if (usbManager == null || usbDevice == null || context == null || !usbManager.hasPermission(usbDevice)) {
            opened = false;
            if (callBack != null) {
                callBack.OnOpenFailed();
            }
            return false;
        }
        dir = new File(context.getFilesDir(), "printer");
        dir.mkdirs();
        opened = true;
        if (callBack != null) {
            callBack.OnOpen();
        }
        return true;
    }

    @Override
    public boolean IsOpened() {
        return opened;
    }
}
