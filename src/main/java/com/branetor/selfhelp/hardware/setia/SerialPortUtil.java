/*
 * Opens the serial-connected tray antennas, card readers and code scanners chosen by the stored
 * configuration, and turns their raw frames into card numbers or scanned text. initSerialPort is
 * the entry point; each init method opens one port, keeps its stream in static fields and starts a
 * thread that reads fixed-size buffers and hands each one to a matching decode method. The RFID
 * antenna instead runs a polling task on a thread pool through ADReaderInterface. Tray readings go
 * out as "chip_id" HardwareDataBean events on EventBus, card readers post "card" events, and QR
 * scanners go through HardwareManager.sendData. The static readString, the last tray value
 * reported, is shared by the RFID loop and the Mk, Wb code and Yd decoders, so a change is only
 * posted when it differs from whatever any of them reported last.
 */
package com.branetor.selfhelp.hardware.setia;

import android.util.Log;

import android_serialport_api.ByteTrans;
import android_serialport_api.Hex;
import android_serialport_api.SerialPort;

import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.auxiliary.LocalLogUtils;
import com.branetor.selfhelp.hardware.HardwareManager;
import com.branetor.selfhelp.hardware.model.HardwareDataBean;
import com.branetor.selfhelp.storage.SharedUtil;
import com.milerio.api.ADReaderInterface;
import com.milerio.api.GFunction;
import com.milerio.api.ISO14443AInterface;
import com.milerio.api.ISO14443ATag;
import com.milerio.api.ISO15693Interface;
import com.milerio.api.ISO15693Tag;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明：串口使用工具类
 */
public class SerialPortUtil {
    private static final String TAG = "SerialPortUtil";
    /**
     * Each group of four fields belongs to one device and is filled together by its init method; a
     * non-null port field is what makes a second init call skip reopening that device.
     */
    public static SerialPort serialPortMk;
    public static OutputStream outputStreamMk;
    public static InputStream inputStreamMk;
    public static ReadThreadMk readThreadMk;

    public static SerialPort serialPortReadCode;
    public static OutputStream outputStreamReadCode;
    public static InputStream inputStreamReadCode;
    public static ReadThreadReadCode readThreadReadCode;

    public static SerialPort serialPortReadCard;
    public static OutputStream outputStreamReadCard;
    public static InputStream inputStreamReadCard;
    public static ReadThreadReadCard readThreadReadCard;

    public static SerialPort serialPortReadQr;
    public static OutputStream outputStreamReadQr;
    public static InputStream inputStreamReadQr;
    public static ReadThreadReadQr readThreadReadQr;

    public static SerialPort serialPortYdReadCard;
    public static OutputStream outputStreamYdReadCard;
    public static InputStream inputStreamYdReadCard;
    public static ReadThreadYdReadCard readThreadYdReadCard;

    public static SerialPort serialPortYKTReadCard;
    public static OutputStream outputStreamYKTReadCard;
    public static InputStream inputStreamYKTReadCard;
    public static ReadThreadYKTReadCard readThreadYKTReadCard;

    public static SerialPort serialPortYKTReadCode;
    public static OutputStream outputStreamYKTReadCode;
    public static InputStream inputStreamYKTReadCode;
    public static ReadThreadYKTReadCode readThreadYKTReadCode;
    /**
     * 判断是否已经开始读卡
     */
    public static boolean isStartRfid = false;
    /**
     * Hex text that YdReadCardDecode searches for in a frame's hex dump to recognise a
     * card-present frame; at 16 hex characters it covers the first 8 bytes of such a frame.
     */
    private static final String STAR_NO = "2000000804000000";
    /**
     * Checked with contains alongside STAR_NO, so it only needs to appear somewhere in the hex
     * dump.
     */
    private static final String END_NO = "03";
    /**
     * Time in milliseconds of the last Yd card-present frame; removal frames arriving within 1000
     * ms of it are ignored.
     */
    private static long delay;
    //绑盘天线读卡线程池
    private static ExecutorService rfidReadThreadPool;
    /**
     * Opened in initRFIDPort and afterwards used only by the polling task submitted in
     * initRfidListener.
     */
    private static ADReaderInterface m_reader;
    //绑盘天线上一次读到的值
    private static String readString;

    /**
     * Returns the full /dev paths of entries whose names contain "tty", in the order listFiles
     * returns them; subdirectories are not searched.
     */
    public static List<String> getSerial_Ports_name() {
        List<String> serial_ports_list = new ArrayList<>();
        File names = new File("/dev/");
        // 目录下所有的文件的数组
        for (File tmp : names.listFiles()) {
            // A substring match, so names such as ttyS1 and ttyUSB0 both qualify.
            if (tmp.getName().contains("tty")) {
                serial_ports_list.add("/dev/" + tmp.getName());
            }
        }
        return serial_ports_list;
    }

    /**
     * 根据配置初始化对应的串口设备
     */
    public static void initSerialPort() {
        // The order of checks sets the priority: Yd beats Wb, Wb beats Mk, and the RFID antenna is
        // used only when none of the three is enabled.
        if (SharedUtil.getConfigParameter().isOpenYdSerial()) {
            initYdReadCard();
            // Returning here means the YKT readers are never opened in Yd mode.
            return;
        } else if (SharedUtil.getConfigParameter().isOpenWbReadCodeSerial()) {
            initReadCode();//伟邦扫码
            initReadCard();//伟邦读卡
            initReadQr();//伟邦扫二维码
        } else if (SharedUtil.getConfigParameter().isOpenMkSerial()) {
            initMk();//美控NFC
        } else {
            initRFIDPort();
        }
        // Reached after the Wb, Mk or RFID branch, so the YKT scanner and card reader can run
        // alongside any of them.
        if (SharedUtil.getConfigParameter().isOpenYKTSerial()) {
            initYKTReadCode();//优卡特扫码
            initYKTReadCard();//优卡特读卡
        }
    }

    /**
     * 绑盘天线读卡初始化
     */
    private static void initRFIDPort() {
        // Only the single task from initRfidListener is submitted per initialisation.
        rfidReadThreadPool = Executors.newCachedThreadPool();
        m_reader = new ADReaderInterface();
        // The path comes from the Mk port setting. For a stored path of /dev/ttyS3 the result is
        // "RDType=RL8000;CommType=COM;ComPath=/dev/ttyS3;Baund=38400;Frame=8E1;Addr=255".
        String strOption = String.format("RDType=%s;CommType=COM;ComPath=%s;Baund=%s;Frame=%s;Addr=%d", "RL8000",
                SharedUtil.getConfigParameter().getPortMkSerial(),
                "38400", "8E1", 255);
        // Any return other than 0 leaves isStartRfid false and starts no listener; only a spoken
        // and displayed error is given.
        int iRet = m_reader.RDR_Open(strOption);
        if (0 == iRet) {
            // Must be set before the task starts, because the polling loop runs only while this
            // flag is true and exits once it is cleared.
            isStartRfid = true;
            initRfidListener();
        } else {
            MainActivity.getInstance().textAndVoiceTisStar("绑盘天线初始化失败，请检查天线和电源的接线是否松动！", 0);
        }
    }

    /**
     * Submits a task that polls the antenna inventory in a loop and reports tag changes as
     * "chip_id" events.
     */
    private static void initRfidListener() {
        Runnable rfidListener = new Runnable() {
            Object hInvenParamSpecList = null;
            // Passed to every inventory call; it is set to 1 again after each successful
            // inventory, so it stays 1 throughout.
            byte newAI = 0x01;//new AI=1
            byte[] useAnt = null; // use all ants
            long readTime = 0;
            int iret = 0;  // iret=0 means reading successfully
            // A single bean is reused, so every event from this loop posts the same object with
            // its data overwritten.
            HardwareDataBean hardwareDataBean = new HardwareDataBean();

            @Override
            public void run() {
                while (isStartRfid) {
                    try {
                        // When the result is anything but 0 or -21, the loop polls again at once
                        // without posting anything.
                        iret = m_reader.RDR_TagInventory(newAI, useAnt, 0, hInvenParamSpecList);
                        readTime = System.currentTimeMillis();
                        if (iret == 0 || iret == -21) {
                            Vector<ISO14443ATag> uidList14443 = new Vector<ISO14443ATag>();
                            Vector<ISO15693Tag> uidList15693 = new Vector<ISO15693Tag>();
                            newAI = 1;
                            // The first report is requested with 1 and each following one with 2;
                            // the list ends when the reader returns null.
                            Object reportBuf = m_reader.RDR_GetTagDataReport((byte) 1);
                            while (reportBuf != null) {
                                ISO15693Tag tmpISO15693Tag = new ISO15693Tag();
                                // Each report is first parsed as an ISO15693 tag, and only if that
                                // fails is it tried as ISO14443A, so no report lands in both
                                // lists.
                                if ((iret = ISO15693Interface.ISO15693_ParseTagDataReport(reportBuf, tmpISO15693Tag)) == 0) {
                                    uidList15693.add(tmpISO15693Tag);
                                    reportBuf = m_reader.RDR_GetTagDataReport((byte) 2);
                                    continue;
                                }
                                ISO14443ATag tmpISO14443ATag = new ISO14443ATag();
                                if ((iret = ISO14443AInterface.ISO14443A_ParseTagDataReport(reportBuf, tmpISO14443ATag)) == 0) {
                                    uidList14443.add(tmpISO14443ATag);
                                }
                                reportBuf = m_reader.RDR_GetTagDataReport((byte) 2);
                            }
                            String cardStr = null;
                            // An empty inventory clears readString and posts a null chip_id on
                            // every such poll, so listeners see null repeatedly while no tag is
                            // present.
                            if (uidList14443.isEmpty() && uidList15693.isEmpty()) {
                                readString = null;
                                hardwareDataBean.setData(null);
                                hardwareDataBean.setDataType("chip_id");
                                EventBus.getDefault().post(hardwareDataBean);
                                continue;
                            }
                            // The same buffer collects 14443A UIDs first and 15693 UIDs after
                            // them, so when both kinds are present cardStr ends up as the raw
                            // concatenated hex, not the decimal form.
                            StringBuilder strBuffer = new StringBuilder();
                            if (!uidList14443.isEmpty()) {
                                for (int i = 0; i < uidList14443.size(); i++) {
                                    // Several 14443A UIDs are joined into one hex string before
                                    // the reversal and base-16-to-base-10 conversion, so they are
                                    // converted as one number.
                                    strBuffer.append(GFunction.encodeHexStr(((ISO14443ATag) uidList14443.get(i)).uid));
                                }
                                Log.i(TAG, "run: " + strBuffer.toString());
                                Log.i(TAG, "run: " + Hex.reverseHex(strBuffer.toString()));
                                Log.i(TAG, "run: " + ByteTrans.transRadix(Hex.reverseHex(strBuffer.toString()), 16, 10));
                                Log.i(TAG, "run: " + Hex.fixCardNumber(ByteTrans.transRadix(Hex.reverseHex(strBuffer.toString()), 16, 10)));
                                // Hex.reverseHex, then ByteTrans.transRadix from base 16 to base
                                // 10, then Hex.fixCardNumber; the log lines above print each
                                // stage.
                                cardStr = Hex.fixCardNumber(ByteTrans.transRadix(Hex.reverseHex(strBuffer.toString()), 16, 10));
                            }
                            if (!uidList15693.isEmpty()) {
                                for (int i = 0; i < uidList15693.size(); i++) {
                                    strBuffer.append(GFunction.encodeHexStr(((ISO15693Tag) uidList15693.get(i)).uid));
                                }
                                cardStr = strBuffer.toString();
                            }
                            // An all-zero number is dropped, and while readString is set every new
                            // read is ignored; a tag is therefore reported once per placement and
                            // a swap is only seen after an empty poll has cleared readString.
                            if ((cardStr != null && "0000000000".equals(cardStr)) || readString != null) {
                                continue;
                            }
                            if (cardStr == null) {
                                continue;
                            }
                            readString = cardStr;
                            hardwareDataBean.setData(readString);
                            hardwareDataBean.setDataType("chip_id");
                            EventBus.getDefault().post(hardwareDataBean);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        };
        // The task ends when isStartRfid becomes false; exceptions inside one iteration are
        // swallowed and the loop carries on.
        rfidReadThreadPool.submit(rfidListener);
    }

    /**
     * 初始化美控天线接口
     */
    public static void initMk() {
        // If the SerialPort constructor throws, serialPortMk stays null and a later call tries
        // again.
        if (serialPortMk == null) {
            try {
                String path = SharedUtil.getConfigParameter().getPortMkSerial();
                String baudrateMk = SharedUtil.getConfigParameter().getBaudrateMkSerial();
                // Missing settings end the method with only a logcat line; no thread is started.
                if (path == null || baudrateMk == null) {
                    Log.e(TAG, "initMk:path==null||baudrateMkSerial==null");
                    return;
                }
                // A non-numeric baud rate throws NumberFormatException, which the catch below
                // logs.
                serialPortMk = new SerialPort(new File(path), Integer.parseInt(baudrateMk), 0);
                inputStreamMk = serialPortMk.getInputStream();
                outputStreamMk = serialPortMk.getOutputStream();
                // The thread starts only after both streams are assigned, since its loop stops at
                // once if inputStreamMk is null.
                readThreadMk = new ReadThreadMk();
                readThreadMk.start();
            } catch (Exception e) {
                e.printStackTrace();
                LocalLogUtils.getFailLog("美控托盘天线串口初始化失败", "openSerialPort: 打开串口异常：" + e.toString());
            }
        }
    }

    /**
     * 美控天线字符串返回处理
     */
    private static class ReadThreadMk extends Thread {
        @Override
        public void run() {
            super.run();
            // The interrupt flag is only checked between reads, so a thread blocked in read keeps
            // waiting; an IOException ends the thread for good.
            while (!isInterrupted()) {
                try {
                    if (inputStreamMk == null) {
                        MainActivity.getInstance().textAndVoiceTisStar("mk读卡初始化失败", 0);
                        return;
                    }
                    byte[] buffer = new byte[32];
                    // The byte count from read is not used, so MkDecode always gets all 32 bytes,
                    // with zeros after whatever arrived because the buffer is new on each pass.
                    inputStreamMk.read(buffer);
                    MkDecode(buffer);
                } catch (IOException e) {
                    e.printStackTrace();
                    LocalLogUtils.getFailLog("NFC read init", e.getMessage());
                    return;
                }
            }
        }
    }

    /**
     * 处理读卡数据
     */
    private static void MkDecode(byte[] inBytArr) {
        // Hex dump of the whole 32-byte buffer; both letter cases are tested because the case
        // produced by byte2hexString is not assumed.
        String str = ByteTrans.byte2hexString(inBytArr);
        String cardStr = null;
        if (str.contains("AA09E1") || str.contains("aa09e1")) {
            // Keeps the text after the first AA09E1 marker, which must hold at least 10 hex
            // characters; characters 2 to 9, the four bytes after the first byte following the
            // marker, form the card number.
            String aa09e1 = str.toUpperCase().split("AA09E1")[1];
            if (aa09e1.length() < 10) {
                return;
            }
            cardStr = Hex.fixCardNumber(ByteTrans.transRadix(ByteTrans.bytesTranst(aa09e1.substring(2, 10)), 16, 10));
        }
        // A frame without the marker gives cardStr null. Example: readString null and a frame
        // gives 1234567890 → placed, posted; the same frame again → no post; a frame without the
        // marker → removal, null posted. The third branch is reached only when both values are
        // non-null, so equals is called on a real string.
        if (cardStr == null && readString != null) {//移除卡
            readString = null;
        } else if (cardStr != null && readString == null) {//放入卡
            readString = cardStr;
        } else if (!(cardStr == null && readString == null) && !cardStr.equals(readString)) {//更换卡
            readString = cardStr;
        } else {
            return;
        }
        // A new bean per event here, unlike the RFID loop.
        HardwareDataBean bean = new HardwareDataBean();
        bean.setDataType("chip_id");
        bean.setData(readString);
        EventBus.getDefault().post(bean);
    }

    /**
     * 伟邦扫托盘码
     */
    public static void initReadCode() {
        // Same open pattern as initMk, using the Wb code scanner's own path and baud-rate
        // settings.
        if (serialPortReadCode == null) {
            try {
                String path = SharedUtil.getConfigParameter().getPortWbReadCodeSerial();
                String baudrate = SharedUtil.getConfigParameter().getBaudrateWbReadCodeSerial();
                if (path == null || baudrate == null) {
                    Log.e(TAG, "initReadCode:path==null||baudrate==null");
                    return;
                }
                serialPortReadCode = new SerialPort(new File(path), Integer.parseInt(baudrate), 0);
                inputStreamReadCode = serialPortReadCode.getInputStream();
                outputStreamReadCode = serialPortReadCode.getOutputStream();
                readThreadReadCode = new ReadThreadReadCode();
                readThreadReadCode.start();
            } catch (Exception e) {
                e.printStackTrace();
                LocalLogUtils.getFailLog("伟邦扫托盘码串口初始化失败", "openSerialPort: 打开串口异常：" + e.toString());
            }
        }
    }

    /**
     * 读取伟邦扫托盘码返回
     */
    private static class ReadThreadReadCode extends Thread {
        @Override
        public void run() {
            super.run();
            while (!isInterrupted()) {
                try {
                    if (inputStreamReadCode == null) {
                        MainActivity.getInstance().textAndVoiceTisStar("条码读盘初始化失败", 0);
                        return;
                    }
                    byte[] buffer = new byte[32];
                    // As in the Mk thread, the byte count is ignored and the whole 32-byte buffer
                    // is decoded.
                    inputStreamReadCode.read(buffer);
                    WbReadCodeDecode(buffer);
                } catch (IOException e) {
                    e.printStackTrace();
                    LocalLogUtils.getFailLog("NFC read init", e.getMessage());
                    return;
                }
            }
        }
    }

    /**
     * 处理扫码数据
     */
    private static void WbReadCodeDecode(byte[] inBytArr) {
        // Keeps the first CRLF-separated line of the trimmed ASCII text. Example: a reply of
        // "ABC123\r\n" becomes "ABC123".
        String asciiString = ByteTrans.asciiToString(inBytArr).trim();
        String cardStr = asciiString.split("\r\n")[0];
        // Any reply containing "left" is treated as no code, which counts as removal below.
        if (cardStr.contains("left")) {//无码
            cardStr = null;
        }
        // Same placed, removed and changed logic as MkDecode, and it shares readString with the
        // other tray readers.
        if (cardStr == null && readString != null) {//移除卡
            readString = null;
        } else if (cardStr != null && readString == null) {//放入卡
            readString = cardStr;
        } else if (!(cardStr == null && readString == null) && !cardStr.equals(readString)) {//更换卡
            readString = cardStr;
        } else {
            return;
        }
        HardwareDataBean bean = new HardwareDataBean();
        bean.setDataType("chip_id");
        bean.setData(readString);
        EventBus.getDefault().post(bean);
    }

    /**
     * 初始化伟邦读卡接口
     */
    public static void initReadCard() {
        // Same open pattern, using the Wb card reader's settings.
        if (serialPortReadCard == null) {
            try {
                String path = SharedUtil.getConfigParameter().getPortWbReadCardSerial();
                String baudrateMk = SharedUtil.getConfigParameter().getBaudrateWbReadCardSerial();
                if (path == null || baudrateMk == null) {
                    Log.e(TAG, "initReadCard:path==null||baudrateMkSerial==null");
                    return;
                }
                serialPortReadCard = new SerialPort(new File(path), Integer.parseInt(baudrateMk), 0);
                inputStreamReadCard = serialPortReadCard.getInputStream();
                outputStreamReadCard = serialPortReadCard.getOutputStream();
                readThreadReadCard = new ReadThreadReadCard();
                readThreadReadCard.start();
            } catch (Exception e) {
                e.printStackTrace();
                LocalLogUtils.getFailLog("伟邦扫托盘码串口初始化失败", "openSerialPort: 打开串口异常：" + e.toString());
            }
        }
    }

    /**
     * 读伟邦读卡返回的卡号
     */
    private static class ReadThreadReadCard extends Thread {
        @Override
        public void run() {
            super.run();
            while (!isInterrupted()) {
                try {
                    if (inputStreamReadCard == null) {
                        MainActivity.getInstance().textAndVoiceTisStar("条码读盘初始化失败", 0);
                        return;
                    }
                    byte[] buffer = new byte[32];
                    // The whole 32-byte buffer is decoded regardless of how many bytes arrived.
                    inputStreamReadCard.read(buffer);
                    WbReadCardDecode(buffer);
                } catch (IOException e) {
                    e.printStackTrace();
                    LocalLogUtils.getFailLog("NFC read init", e.getMessage());
                    return;
                }
            }
        }
    }

    /**
     * Card-reader frames are not compared with readString; every frame that is not skipped posts a
     * "card" event, so the same card can be posted several times.
     */
    private static void WbReadCardDecode(byte[] inBytArr) {
        byte[] buf = new byte[4];
        // A frame whose second byte is 0x06 is dropped without posting.
        if ((inBytArr[1] & 0xFF) == 0x06) {//返回6时不处理
            return;
        }
        // The card number is bytes 5 to 8; the caller always passes 32 bytes, so these indexes are
        // in range.
        System.arraycopy(inBytArr, 5, buf, 0, 4);
        // The 4 bytes go through bytesTranst, then to hex, then from base 16 to base 10, then
        // Hex.fixCardNumber.
        String cardStr = Hex.fixCardNumber(ByteTrans.transRadix(ByteTrans.byte2hexString(ByteTrans.bytesTranst(buf)), 16, 10));
        HardwareDataBean bean = new HardwareDataBean();
        bean.setDataType("card");
        bean.setData(cardStr);
        EventBus.getDefault().post(bean);
    }

    /**
     * 初始化伟邦扫码模块
     */
    public static void initReadQr() {
        // Same open pattern, using the Wb QR scanner's settings.
        if (serialPortReadQr == null) {
            try {
                String path = SharedUtil.getConfigParameter().getPortWbReadQrSerial();
                String baudrate = SharedUtil.getConfigParameter().getBaudrateWbReadQrSerial();
                if (path == null || baudrate == null) {
                    Log.e(TAG, "initReadQr:path==null||baudrate==null");
                    return;
                }
                serialPortReadQr = new SerialPort(new File(path), Integer.parseInt(baudrate), 0);
                inputStreamReadQr = serialPortReadQr.getInputStream();
                outputStreamReadQr = serialPortReadQr.getOutputStream();
                readThreadReadQr = new ReadThreadReadQr();
                readThreadReadQr.start();
            } catch (Exception e) {
                e.printStackTrace();
                LocalLogUtils.getFailLog("伟邦扫二维码码串口初始化失败", "openSerialPort: 打开串口异常：" + e.toString());
            }
        }
    }

    /**
     * 读取二维码扫码返回
     */
    private static class ReadThreadReadQr extends Thread {
        @Override
        public void run() {
            super.run();
            while (!isInterrupted()) {
                try {
                    if (inputStreamReadQr == null) {
                        MainActivity.getInstance().textAndVoiceTisStar("条码读盘初始化失败", 0);
                        return;
                    }
                    byte[] buffer = new byte[32];
                    inputStreamReadQr.read(buffer);
                    WbReadQrDecode(buffer);
                } catch (IOException e) {
                    e.printStackTrace();
                    LocalLogUtils.getFailLog("NFC read init", e.getMessage());
                    return;
                }
            }
        }
    }

    /**
     * 处理二维码扫码数据
     */
    private static void WbReadQrDecode(byte[] inBytArr) {
        // Takes the first CRLF line, trims it and removes line feeds, then passes it on as
        // "usb_data" with no repeat filtering.
        HardwareManager.sendData("usb_data", ByteTrans.asciiToString(inBytArr).trim().split("\r\n")[0].trim().replaceAll("\\n", ""));
    }

    /**
     * 初始化云度读卡接口
     */
    public static void initYdReadCard() {
        // Same open pattern, using the Yd card reader's settings.
        if (serialPortYdReadCard == null) {
            try {
                String path = SharedUtil.getConfigParameter().getPortYdReadCardSerial();
                String baudrateMk = SharedUtil.getConfigParameter().getBaudrateYdReadCardSerial();
                if (path == null || baudrateMk == null) {
                    Log.e(TAG, "initReadCard:path==null||baudrateMkSerial==null");
                    return;
                }
                serialPortYdReadCard = new SerialPort(new File(path), Integer.parseInt(baudrateMk), 0);
                inputStreamYdReadCard = serialPortYdReadCard.getInputStream();
                outputStreamYdReadCard = serialPortYdReadCard.getOutputStream();
                readThreadYdReadCard = new ReadThreadYdReadCard();
                readThreadYdReadCard.start();
            } catch (Exception e) {
                e.printStackTrace();
                LocalLogUtils.getFailLog("云度读卡串口初始化失败", "openSerialPort: 打开串口异常：" + e.toString());
            }
        }
    }

    /**
     * 读云度返回的卡号
     */
    private static class ReadThreadYdReadCard extends Thread {
        @Override
        public void run() {
            super.run();
            while (!isInterrupted()) {
                try {
                    if (inputStreamYdReadCard == null) {
                        MainActivity.getInstance().textAndVoiceTisStar("读盘初始化失败", 0);
                        return;
                    }
                    byte[] buffer = new byte[32];
                    // The byte count is ignored and all 32 bytes are decoded.
                    inputStreamYdReadCard.read(buffer);
                    YdReadCardDecode(buffer);
                } catch (IOException e) {
                    e.printStackTrace();
                    LocalLogUtils.getFailLog("NFC read init", e.getMessage());
                    return;
                }
            }
        }
    }

    private static void YdReadCardDecode(byte[] inBytArr) {
        String str = ByteTrans.byte2hexString(inBytArr);
        String cardStr = null;
        if (str.contains(STAR_NO) && str.contains(END_NO)) {//放上卡
            delay = System.currentTimeMillis();
            // Hex characters 16 to 23 are bytes 8 to 11 of the buffer, the four bytes right after
            // an 8-byte STAR_NO prefix when the frame starts at offset 0.
            cardStr = Hex.fixCardNumber(ByteTrans.transRadix(ByteTrans.bytesTranst(str.substring(16, 24)), 16, 10));
            // delay is already updated at this point, so even a rejected all-zero read starts a
            // new 1000 ms window.
            if ("0000000000".equals(cardStr)) {
                Log.e(TAG, "YdReadCardDecode（解析异常）: " + cardStr);
                return;
            }
        } else if (str.contains("2000000104FA03")) {//移除卡
            // Example: card-present frame at t=5000, removal frame at t=5600 → 600 ms, ignored; at
            // t=6200 → 1200 ms, treated as removal.
            if (System.currentTimeMillis() - delay > 1000) {
                cardStr = null;
            } else {
                return;
            }
        }
        // Every frame other than a valid card-present frame leaves cardStr null, so it counts as
        // removal, except a removal frame within one second of a card-present frame.
        if (cardStr == null && readString != null) {//移除卡
            readString = null;
        } else if (cardStr != null && readString == null) {//放入卡
            readString = cardStr;
        } else if (!(cardStr == null && readString == null) && !cardStr.equals(readString)) {//更换卡
            readString = cardStr;
        } else {
            return;
        }
        HardwareDataBean bean = new HardwareDataBean();
        bean.setDataType("chip_id");
        bean.setData(readString);
        EventBus.getDefault().post(bean);
    }


    /**
     * 初始化优卡特读卡接口
     */
    public static void initYKTReadCard() {
        // Unlike the other init methods, missing settings fall back to /dev/ttyS1 at 9600 baud
        // instead of returning.
        if (serialPortYKTReadCard == null) {
            try {
                String path = SharedUtil.getConfigParameter().getPortYKTReadCardSerial();
                String baudrate = SharedUtil.getConfigParameter().getBaudrateYKTReadCardSerial();
                if (path == null || baudrate == null) {
                    path = "/dev/ttyS1";
                    baudrate = "9600";
                    Log.e(TAG, "initReadCard:path==null||baudrateMkSerial==null");
                }
                serialPortYKTReadCard = new SerialPort(new File(path), Integer.parseInt(baudrate), 0);
                inputStreamYKTReadCard = serialPortYKTReadCard.getInputStream();
                outputStreamYKTReadCard = serialPortYKTReadCard.getOutputStream();
                readThreadYKTReadCard = new ReadThreadYKTReadCard();
                readThreadYKTReadCard.start();
            } catch (Exception e) {
                e.printStackTrace();
                LocalLogUtils.getFailLog("优卡特读卡串口初始化失败", "openSerialPort: 打开串口异常：" + e.toString());
            }
        }
    }

    /**
     * 读优卡特读卡返回的卡号
     */
    private static class ReadThreadYKTReadCard extends Thread {
        @Override
        public void run() {
            super.run();
            while (!isInterrupted()) {
                try {
                    if (inputStreamYKTReadCard == null) {
                        MainActivity.getInstance().textAndVoiceTisStar("读盘初始化失败", 0);
                        return;
                    }
                    byte[] buffer = new byte[32];
                    inputStreamYKTReadCard.read(buffer);
                    YKTReadCardDecode(buffer);
                } catch (IOException e) {
                    e.printStackTrace();
                    LocalLogUtils.getFailLog("NFC read init", e.getMessage());
                    return;
                }
            }
        }
    }

    /**
     * Like WbReadCardDecode but the number is taken from bytes 4 to 7, and every frame not skipped
     * is posted as a "card" event without comparing it to earlier ones.
     */
    private static void YKTReadCardDecode(byte[] inBytArr) {
        byte[] buf = new byte[4];
        // A frame whose second byte is 0x06 is dropped without posting.
        if ((inBytArr[1] & 0xFF) == 0x06) {//返回6时不处理
            return;
        }
        System.arraycopy(inBytArr, 4, buf, 0, 4);
        Log.d("CARD_TAG", "parase_cmd: " + ByteTrans.byte2hexString(buf));
        String cardStr = "" + ByteTrans.transRadix(ByteTrans.byte2hexString(ByteTrans.bytesTranst(buf)), 16, 10);//原卡号
        Log.d("CARD_TAG", "parase_cmd: " + cardStr);
        HardwareDataBean bean = new HardwareDataBean();
        bean.setDataType("card");
        // Hex.fixCardNumber is applied here, after the decimal value has been logged.
        bean.setData(Hex.fixCardNumber(cardStr));
        EventBus.getDefault().post(bean);
    }


    /**
     * 初始化优卡特扫码接口
     */
    public static void initYKTReadCode() {
        // Missing settings fall back to /dev/ttyS4 at 9600 baud rather than aborting.
        if (serialPortYKTReadCode == null) {
            try {
                String path = SharedUtil.getConfigParameter().getPortYKTReadCodeSerial();
                String baudrate = SharedUtil.getConfigParameter().getBaudrateYKTReadCodeSerial();
                if (path == null || baudrate == null) {
                    path = "/dev/ttyS4";
                    baudrate = "9600";
                    Log.e(TAG, "initReadCard:path==null||baudrateMkSerial==null");
                }
                serialPortYKTReadCode = new SerialPort(new File(path), Integer.parseInt(baudrate), 0);
                inputStreamYKTReadCode = serialPortYKTReadCode.getInputStream();
                outputStreamYKTReadCode = serialPortYKTReadCode.getOutputStream();
                readThreadYKTReadCode = new ReadThreadYKTReadCode();
                readThreadYKTReadCode.start();
            } catch (Exception e) {
                e.printStackTrace();
                LocalLogUtils.getFailLog("优卡特读卡串口初始化失败", "openSerialPort: 打开串口异常：" + e.toString());
            }
        }
    }

    /**
     * 读优卡特扫码返回的数据
     */
    private static class ReadThreadYKTReadCode extends Thread {
        @Override
        public void run() {
            super.run();
            while (!isInterrupted()) {
                try {
                    if (inputStreamYKTReadCode == null) {
                        MainActivity.getInstance().textAndVoiceTisStar("读码初始化失败", 0);
                        return;
                    }
                    // A larger 256-byte buffer is used here; YKTReadCodeDecode works out the
                    // length itself from the first zero byte.
                    byte[] buffer = new byte[256];
                    inputStreamYKTReadCode.read(buffer);
                    Log.e(TAG, "run: dev");
                    YKTReadCodeDecode(buffer);
                } catch (IOException e) {
                    e.printStackTrace();
                    LocalLogUtils.getFailLog("NFC read init", e.getMessage());
                    return;
                }
            }
        }
    }

    /**
     * The text runs up to the first zero byte, and its last two bytes are dropped. Example:
     * "ABC\r\n" followed by zeros gives len 5, trimmed to 3, sent as "ABC".
     */
    private static void YKTReadCodeDecode(byte[] inBytArr) {
        int len = 0;
        // Each byte is logged up to the first zero; if no byte is zero, len stays 0 and an empty
        // string is sent.
        for (int i = 0; i < inBytArr.length; i++) {
            Log.e("二维码数据", "parase_cmd: " + inBytArr[i]);
            if (inBytArr[i] == 0) {
                len = i;
                break;
            }
        }
        Log.e("二维码数据", "parase_cmd0: " + len);
        // Lengths of 1 or 2 are kept as they are; only longer data loses its final two bytes.
        if (len > 2) {//去掉末尾两个字节
            len = len - 2;
        }
        byte[] buf2 = new byte[len];
        System.arraycopy(inBytArr, 0, buf2, 0, len);
        String aa = ByteTrans.bytes2HexString(buf2, len);
        Log.e("二维码数据", "parase_cmd2: " + aa);
        String bb = "";
        // 36 hex characters means 18 bytes remained after trimming, and that length is decoded
        // with ByteTrans.getStr; every other length uses convertHexToString.
        if (aa.length() == 36) {
            bb = ByteTrans.getStr(aa);
        } else {
            bb = ByteTrans.convertHexToString(aa);
        }
        Log.e("二维码数据", "parase_cmd3: " + bb);
        // Sent as "usb_data" after trimming and removing line feeds, the same channel the Wb QR
        // scanner uses.
        HardwareManager.sendData("usb_data", bb.trim().replaceAll("\\n", ""));
    }

}
