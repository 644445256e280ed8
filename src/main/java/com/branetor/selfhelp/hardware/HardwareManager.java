/*
 * Turns raw hardware input into typed events and starts the devices. init starts face support and
 * the scanner callback, then builds the face dialog and opens the serial port. sendData labels a
 * string by its source and, for scanner input, by its length and prefix, then posts it as a
 * HardwareDataBean on the default EventBus. The print methods hand off to printfManager.
 */
package com.branetor.selfhelp.hardware;

import android.app.Activity;
import android.util.Log;

import com.branetor.selfhelp.hardware.code.CodeManager;
import com.branetor.selfhelp.hardware.face.FaceManager;
import com.branetor.selfhelp.hardware.face.view.FaceDialog;
import com.branetor.selfhelp.hardware.model.HardwareDataBean;
import com.branetor.selfhelp.hardware.model.PrintfDataBean;
import com.branetor.selfhelp.hardware.printf.PrintfManager;
import com.branetor.selfhelp.hardware.setia.SerialPortUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 硬件管理
 */
public class HardwareManager {
    public static final String TAG = "HardwareManager";
    /**
     * 数据类型
     */
    public static final String USB_DATA = "usb_data";
    public static final String SERIAL_DATA = "serial_data";
    public static final String CAMERA_DATA = "camera_data";

    /**
     * init never assigns this, so it must be set with setPrintfManager before either print method
     * runs.
     */
    public PrintfManager printfManager;
    public FaceDialog faceDialog;

    public FaceDialog getFaceDialog() {
        return faceDialog;
    }
    public void setFaceDialog(FaceDialog faceDialog) {
        this.faceDialog = faceDialog;
    }

    public PrintfManager getPrintfManager() {
        return printfManager;
    }

    public void setPrintfManager(PrintfManager printfManager) {
        this.printfManager = printfManager;
    }

    /**
     * 初始化
     */
    public void init(Activity activity) {

        FaceManager.init();
        // The scanner callback registers on MainActivity.getInstance(), so that instance must
        // already exist when init runs.
        CodeManager.startReadScanCard();

        faceDialog = new FaceDialog(activity);
        SerialPortUtil.initSerialPort();
    }

    /**
     * For USB input, data must not be null, because its length is read first.
     */
    public static void sendData(String type, String data) {

        HardwareDataBean hardwareDataBean = new HardwareDataBean();

        if (USB_DATA.equals(type)) {//usb数据
            // A 10-character code is labelled as a card.
            if(data.length() == 10) {
                hardwareDataBean.setDataType("card");
            } else if(data.length() == 18) {
                // This default is set first, so an 18-character code whose first two characters
                // are neither "13" nor "28" stays unknown_type.
                hardwareDataBean.setDataType("unknown_type");
                if("13".equals(data.substring(0, 2))) {
                    hardwareDataBean.setDataType("wechat");
                } else if("28".equals(data.substring(0, 2))) {
                    hardwareDataBean.setDataType("alipay");
                }
            } else if(data.length() == 17 && "18".equals(data.substring(0, 2))) {
                hardwareDataBean.setDataType("mamber_code");
            } else if(data.length() > 22 && "http://wx.url.cn".equals(data.substring(0, 16))) {
                hardwareDataBean.setDataType("wk_code");
            } else {
                hardwareDataBean.setDataType("unknown_type");
            }
        } else if(SERIAL_DATA.equals(type)) {//串口数据
            // This branch only logs, so the posted bean carries no data type.
            Log.d(TAG, "sendData:串口 ");

        } else if(CAMERA_DATA.equals(type)) {//摄像头数据

            hardwareDataBean.setDataType("face");

        } else {
            hardwareDataBean.setDataType("unknown_type");
        }

        hardwareDataBean.setData(data);

        EventBus.getDefault().post(hardwareDataBean);
    }

    /**
     * 本地打印机
     */
    public void printfDataAsLocalPrinter(final PrintfDataBean printfDataBean) {
        //打印
        printfManager.localPrintfStart(printfDataBean);
    }

    /**
     * 网络打印机
     */
    public void printfDataAsNetworkPrinter(final PrintfDataBean printfDataBean) {
        //打印
        printfManager.netPrintfStart(printfDataBean.getOrderReceiptBean());
    }
}
