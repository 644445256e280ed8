/*
 * Drives two receipt printers: a USB printer through the CSN SDK and a network printer through a
 * bound PosprinterService. On the USB path, initLocalPrintf links CSNPOS to the USB IO, picks a
 * device and queues TaskOpen. localPrintfStart then queues TaskPrint on the same pool, which hands
 * the PrintfDataBean to Prints.PrintTicket. On the network path, netPrintfStart saves the order
 * bean and, when not connected, goes through connectNet, which may first bind the service; the
 * connect-success callback then prints the saved bean through rePrintf. printfKitchen builds the
 * kitchen ticket as a list of printer command bytes. myBinder and ISCONNECT are static, so every
 * instance shares one binder and one connection flag.
 */
package com.branetor.selfhelp.hardware.printf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.csnprintersdk.csnio.CSNPOS;
import com.csnprintersdk.csnio.CSNUSBPrinting;
import com.csnprintersdk.csnio.csnbase.CSNIOCallBack;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.app.MyApplication;
import com.branetor.selfhelp.hardware.model.PrintfDataBean;
import com.branetor.selfhelp.order.model.GoodsItemInfo;
import com.branetor.selfhelp.storage.SharedUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.TaskCallback;
import net.posprinter.service.PosprinterService;
import net.posprinter.utils.DataForSendToPrinterPos80;
import net.posprinter.utils.StringUtils;

//打印机管理 实现 两种打印机的执行
public class PrintfManager
{

    /**
     * mPos sends its output through mUsb once initLocalPrintf calls Set. Both objects are used by
     * TaskOpen and TaskPrint on the pool thread.
     */
    public CSNPOS mPos = new CSNPOS();
    public CSNUSBPrinting mUsb = new CSNUSBPrinting();
    public int nPrintWidth = 384;
    /**
     * TaskPrint.run reads bCutter, bDrawer, bBeeper, nPrintCount and nCompressMethod when it runs,
     * not when it is queued. A change made after localPrintfStart but before the task starts still
     * applies to that ticket.
     */
    public boolean bCutter = true;
    public boolean bDrawer = true;
    public boolean bBeeper = true;
    public int nPrintCount = 1;         // 打印次数，默认为 1 次
    public int nCompressMethod = 0;
    public boolean bAutoPrint = false;
    public int nPrintContent = 1;
    /**
     * The Activity is held as a Context for the USB service lookup, for binding the service and
     * for the toasts.
     */
    private final Context activity;
    private final String TAG = "PrintfManager";
    /**
     * The last bean passed to netPrintfStart. rePrintf prints this field, so a print after a
     * reconnect reproduces the most recent order only.
     */
    PrintfDataBean.OrderReceiptBean orderReceiptBean;
    /**
     * One shared pool runs both the USB open task and the print tasks, which keeps blocking I/O
     * off the calling thread. The pool has one thread, so an open submitted before a print
     * finishes before the print runs.
     */
    public ExecutorService es = Executors.newSingleThreadExecutor();
    private TaskPrint taskPrint;
    TaskOpen taskOpen;


    /**
     * Opens and binds nothing; initLocalPrintf and initXprinter or netPrintfStart do that later.
     */
    public PrintfManager(Activity activity)
    {
        this.activity=activity;
    }
    //初始化打印
    public  void initLocalPrintf(){
        // Must run before the open and print tasks so that mPos writes to this USB IO.
        mPos.Set(mUsb);
        // These callbacks only log. A failed open is not shown to the user and does not stop print
        // tasks queued later.
        mUsb.SetCallBack(new CSNIOCallBack() {
            @Override
            public void OnOpen() {
                Log.d(TAG, "OnOpen: ");
            }

            @Override
            public void OnOpenFailed() {
                Log.d(TAG, "OnOpenFailed: ");
            }

            @Override
            public void OnClose() {
                Log.d(TAG, "OnClose: ");
            }
        });
        UsbManager usbmanager = (UsbManager)activity.getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = usbmanager.getDeviceList();
        List<UsbDevice> deviceArrayList = new ArrayList<>(deviceList.values());
        // When no USB device is attached, no open task is queued at all.
        if (deviceList.size() > 0) {
            // The USB printer-class device, else the first attached device.
            UsbDevice printer = deviceArrayList.get(0);
            // The loop never breaks, so when several devices have a printer-class interface, the
            // last one in the map's iteration order is used. For example, with devices A (none), B
            // (printer) and C (printer), C is opened.
            for (UsbDevice device : deviceArrayList) {
                for (int i = 0; i < device.getInterfaceCount(); i++) {
                    if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                        printer = device;
                    }
                }
            }
            // Opening runs on the pool thread, ahead of any print task queued after it.
            taskOpen=new TaskOpen(mUsb,usbmanager,printer,activity);
            es.submit(taskOpen);
        }
    }
    /**
     * Queues the ticket behind any pending open. It does not check that initLocalPrintf ran or
     * that the open succeeded.
     */
    public void localPrintfStart(PrintfDataBean printfDataBean){
        taskPrint=new TaskPrint(mPos,printfDataBean);
        es.submit(taskPrint);
    }
    /**
     * Only binds the service. rePrintfOnBind is not set here, so this bind alone neither connects
     * the port nor prints.
     */
    public void initXprinter(){
        Intent mserverservice = new Intent(this.activity, PosprinterService.class);
        activity.bindService(mserverservice, mSerconnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Static, so these are shared by all PrintfManager instances and outlive this one. A new
     * instance sees a connection an earlier one already made.
     */
    public static IMyBinder myBinder;
    public static boolean ISCONNECT = false;
    /**
     * Set when connectNet has to wait for the binding. onServiceConnected clears it before
     * reconnecting, so each pending request is followed up once.
     */
    private boolean rePrintfOnBind = false;

    /**
     * If the service is not bound yet, this only starts binding and returns. myBinder is filled in
     * later by onServiceConnected, which then connects and reprints when isRePrintf is true.
     */
    private void connectNet(boolean isRePrintf) {
        if (myBinder==null){
            rePrintfOnBind = isRePrintf;
            Intent mserverservice = new Intent(activity, PosprinterService.class);
            activity.bindService(mserverservice, mSerconnection, Context.BIND_AUTO_CREATE);
            return;
        }
        // A missing or empty configured address falls back to a fixed default address.
        String ip = SharedUtil.getConfigParameter().getPrintfIp();
        if (ip==null||ip.isEmpty()){
            ip="192.168.1.80";
        }


        // When already connected, nothing happens here; netPrintfStart prints directly in that
        // case.
        if (!ISCONNECT) {
            String printfIp=ip;
            myBinder.ConnectNetPort(ip,9100, new TaskCallback() {
                public void OnSucceed() {
                    ISCONNECT = true;
                    Log.d("网络打印机连接成功",printfIp);
                    Toast.makeText(PrintfManager.this.activity, "网络打印机连接成功："+printfIp, Toast.LENGTH_SHORT).show();
                    // On success, isRePrintf triggers rePrintf, which prints the bean stored by
                    // netPrintfStart.
                    if (isRePrintf){
                        rePrintf();
                    }
                }

                // No retry is made here; the pending ticket is not printed until netPrintfStart or
                // printfKitchen's failure path calls again.
                public void OnFailed() {
                    ISCONNECT = false;
                    Log.e("网络打印机连接失败",printfIp);
                    Toast.makeText(PrintfManager.this.activity, "网络打印机连接失败："+printfIp, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Acts only while ISCONNECT is true. OnFailed puts the flag back to true, so a later call
     * tries to disconnect again.
     */
    private void disConnect() {
        if (ISCONNECT) {
            myBinder.DisconnectCurrentPort(new TaskCallback() {
                public void OnSucceed() {
                    ISCONNECT = false;
                    Toast.makeText(PrintfManager.this.activity.getApplicationContext(), "disconnect ok", Toast.LENGTH_SHORT).show();
                }

                public void OnFailed() {
                    ISCONNECT = true;
                    Toast.makeText(PrintfManager.this.activity.getApplicationContext(), "disconnect failed", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
    void rePrintf(){
        printfKitchen(orderReceiptBean);
    }
    /**
     * 小票打印
     * orderReceiptBean 小票数据类
     */
    public void netPrintfStart(PrintfDataBean.OrderReceiptBean orderReceiptBean){
        // Stored before connecting, because when a connection is needed the print happens later in
        // the connect callback through rePrintf.
        this.orderReceiptBean=orderReceiptBean;
        if (!ISCONNECT){
            //连接打印机 再打印
            connectNet(true);
            return;
        }
        printfKitchen(orderReceiptBean);
    }

    ServiceConnection mSerconnection = new ServiceConnection() {
        // Sets the shared binder. If connectNet was waiting on this bind, it clears the flag and
        // calls connectNet again, which now has a binder and goes on to open the port.
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintfManager.myBinder = (IMyBinder)service;
            Log.i("网络打印服务绑定", "成功");
            if (rePrintfOnBind && myBinder != null) {
                rePrintfOnBind = false;
                connectNet(true);
            }
        }
        // Only logs; myBinder and ISCONNECT are left as they were.
        public void onServiceDisconnected(ComponentName name) {
            Log.i("网络打印服务绑定", "失败");
        }
    };

        /**
         * The character-size argument used for the title, the column header and every item row, so
         * changing it resizes all of them together.
         */
        int textSize=9;
    private void printfKitchen(PrintfDataBean.OrderReceiptBean onlineOrderDataBean) {
        // The first argument reports the send result; the lambda builds the full command list from
        // the parameter.
        myBinder.WriteSendData(new TaskCallback()
                {
                    // Marks the port as disconnected and reconnects with reprint on. After a
                    // reconnect, the bean stored in the field by netPrintfStart is printed again.
                    public void OnFailed() {
                        Toast.makeText(MyApplication.getInstance(), "不好啦，打印机连接失败！不过，小科已经尝试重连。请再试试！", Toast.LENGTH_SHORT).show();
                        ISCONNECT = false;
                        //未连接重连一次
                        connectNet(true);
                    }

                    public void OnSucceed() {

                    }
                }, () -> {
                    List<byte[]> list = new ArrayList<byte[]>();
                    // The printer is reset at the start of each section, so each block sets its
                    // alignment and character size again rather than inheriting them.
                    list.add(DataForSendToPrinterPos80.initializePrinter());
                    list.add(DataForSendToPrinterPos80.selectAlignment(1));
                    list.add(DataForSendToPrinterPos80.selectCharacterSize(textSize));
                    list.add(StringUtils.strTobytes("厨房制作单"));
                    list.add(DataForSendToPrinterPos80.printAndFeedLine());
                    list.add(DataForSendToPrinterPos80.printAndFeedLine());
                    list.add(DataForSendToPrinterPos80.printAndFeedLine());

                    list.add(DataForSendToPrinterPos80.initializePrinter());
                    list.add(DataForSendToPrinterPos80.selectAlignment(0));
                    list.add(StringUtils.strTobytes("订单编号：" + onlineOrderDataBean.getCOR_ID() + "\n"));
                    list.add(StringUtils.strTobytes("下单时间：" + onlineOrderDataBean.getCREATETIME() + "\n"));

                    list.add(DataForSendToPrinterPos80.initializePrinter());
                    list.add(DataForSendToPrinterPos80.selectCharacterSize(textSize));
                    list.add(DataForSendToPrinterPos80.selectAlignment(0));
                    list.add(StringUtils.strTobytes("---------------------------------------------\n"));
                    list.add(StringUtils.strTobytes("品名"));
                    // Moves to a fixed absolute position on the same line, so the header's
                    // quantity label lines up with each item's quantity.
                    list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(120, 1));
                    list.add(StringUtils.strTobytes("数量\n"));
                    list.add(StringUtils.strTobytes("---------------------------------------------\n"));
                    // Items and the total come from the parameter, as the header does.
                    for (GoodsItemInfo onlinePrintfGoodsItem : onlineOrderDataBean.getCommodity_details()) {
                        list.add(DataForSendToPrinterPos80.initializePrinter());
                        list.add(DataForSendToPrinterPos80.selectCharacterSize(textSize));
                        String name = onlinePrintfGoodsItem.getName();
                        // Names longer than 8 characters keep only their first 8. For example, a
                        // 10-character name loses its last two characters, which keeps the name
                        // clear of the quantity column.
                        if (name.length() > 8) {
                            name=name.substring(0,8);
                        }
                        list.add(StringUtils.strTobytes(name));
                        list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(120, 1));
                        list.add(StringUtils.strTobytes(onlinePrintfGoodsItem.getNum()+ "\n"));

                        // Specs print on their own left-aligned line inside parentheses; specs
                        // "large" prints as "(large)".
                        if (onlinePrintfGoodsItem.isHaveSpecs()){
                            list.add(DataForSendToPrinterPos80.initializePrinter());
                            list.add(DataForSendToPrinterPos80.selectAlignment(0));
                            list.add(StringUtils.strTobytes("("+onlinePrintfGoodsItem.getSpecs()+")\n"));
                        }

                    }

                    list.add(StringUtils.strTobytes("---------------------------------------------\n"));
                    list.add(DataForSendToPrinterPos80.selectAlignment(2));
                    // The total is printed from CCR_NUMBER, not added up from each item's getNum.
                    list.add(StringUtils.strTobytes("总份数：" + onlineOrderDataBean.getCCR_NUMBER() + "\n"));
                    // Six line feeds and a reset come before the cut command that ends the ticket.
                    list.add(DataForSendToPrinterPos80.printAndFeedLine());
                    list.add(DataForSendToPrinterPos80.printAndFeedLine());
                    list.add(DataForSendToPrinterPos80.printAndFeedLine());
                    list.add(DataForSendToPrinterPos80.printAndFeedLine());
                    list.add(DataForSendToPrinterPos80.printAndFeedLine());
                    list.add(DataForSendToPrinterPos80.printAndFeedLine());
                    list.add(DataForSendToPrinterPos80.initializePrinter());
                    list.add(DataForSendToPrinterPos80.selectCutPagerModerAndCutPager(0));
                    return list;
                }
        );
    }

    /**
     * Holds the CSNPOS and the data bean; the print flags are read from the enclosing manager when
     * the task runs.
     */
    public class TaskPrint implements Runnable
    {
        CSNPOS pos;
        PrintfDataBean printfDataBean;
        public TaskPrint(CSNPOS pos,PrintfDataBean printfDataBean)
        {
            this.pos = pos;
            this.printfDataBean=printfDataBean;
        }
        public void run()
        {
            int result = Prints.PrintTicket(pos, printfDataBean, bCutter, bDrawer, bBeeper, nPrintCount,nCompressMethod);
            // A printer fault (paper out, cover open, cutter, overheat, no status) is spoken.
            if (result != 0) {
                // A nonzero result code is turned into text and passed to MainActivity for text
                // and voice output; a zero result produces no message.
                MainActivity.getInstance().textAndVoiceTisStar(Prints.ResultCodeToString(result), 0);
            }
            pos.GetIO().IsOpened();
        }
    }

    /**
     * Runs on the pool thread. The open result is reported only through the CSNIOCallBack set in
     * initLocalPrintf.
     */
    public class TaskOpen implements Runnable {
        CSNUSBPrinting usb;
        UsbManager usbManager;
        UsbDevice usbDevice;
        Context context;

        public TaskOpen(CSNUSBPrinting usb, UsbManager usbManager, UsbDevice usbDevice, Context context) {
            this.usb = usb;
            this.usbManager = usbManager;
            this.usbDevice = usbDevice;
            this.context = context;
        }

        @Override
        public void run() {
                usb.Open(usbManager, usbDevice, context);


        }
    }
    /**
     * Closes the network port and shuts down the task pool. The USB connection and the service
     * binding are left as they are.
     */
    public void distory()
    {
        // The network port is disconnected first, then the pool is shut down. Tasks already queued
        // still run, but any localPrintfStart or initLocalPrintf call after this has its submit
        // rejected with RejectedExecutionException.
        disConnect();
        es.shutdown();
    }
}
