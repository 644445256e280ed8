package com.branetor.selfhelp.hardware.code;

import android.util.Log;
import android.view.KeyEvent;

import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.hardware.HardwareManager;

/**
 * 扫码器管理
 */
public class CodeManager {

    private static String mReadCode = "";

    public static void startReadScanCard(){
        //条形码扫描的回调接口
        MainActivity.getInstance().setBarcodeScannerCallback(keyEvent -> {
            mReadCode += (char) keyEvent.getUnicodeChar();

            if(keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER){
                Log.d("usbdata", "onKey: " + mReadCode.trim().replaceAll("\\n", "").replaceAll("\u0000", ""));
                HardwareManager.sendData(HardwareManager.USB_DATA, mReadCode.trim().replaceAll("\\n", "").replaceAll("\u0000", ""));
                mReadCode = "";
            }

          });
        mReadCode = "";
    }
}
