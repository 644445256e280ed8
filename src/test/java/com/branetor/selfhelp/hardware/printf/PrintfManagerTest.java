package com.branetor.selfhelp.hardware.printf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.branetor.selfhelp.AppRule;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.hardware.model.PrintfDataBean;
import com.branetor.selfhelp.order.model.GoodsItemInfo;
import com.branetor.selfhelp.storage.SharedUtil;
import com.csnprintersdk.csnio.CSNPOS;

import net.posprinter.service.PosprinterService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/** The order receipt on the USB printer, the kitchen slip on the network printer, and the printer faults spoken. */
@RunWith(RobolectricTestRunner.class)
public class PrintfManagerTest {
    @Rule
    public final AppRule app = new AppRule();

    @Before
    public void setUp() {
        SharedUtil.configParameter = null;
        // The network printer's binding and connection are kept in statics, which a process starts without.
        PrintfManager.myBinder = null;
        PrintfManager.ISCONNECT = false;
        // The terminal's USB devices: the code scanner (a keyboard) and the receipt printer, which the app may use.
        UsbManager usbManager = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        // The last argument grants the app USB permission: the scanner is left without it and only
        // the printer has it.
        shadowOf(usbManager).addOrUpdateUsbDevice(usbDevice("/dev/bus/usb/001/002", UsbConstants.USB_CLASS_HID), false);
        shadowOf(usbManager).addOrUpdateUsbDevice(usbDevice("/dev/bus/usb/001/003", UsbConstants.USB_CLASS_PRINTER), true);
    }

    @After
    public void tearDown() {
        CSNPOS.setPaperOut(false);
        CSNPOS.setCoverOpen(false);
        CSNPOS.setCutterError(false);
        CSNPOS.setOverheat(false);
    }

    private static UsbDevice usbDevice(String name, int interfaceClass) {
        // One configuration with a single interface; the interface class is what tells the scanner
        // from the printer.
        UsbConfiguration configuration = new UsbConfiguration(1, null, 0, 0);
        configuration.setInterfaces(new UsbInterface[]{new UsbInterface(0, 0, null, interfaceClass, 0, 0)});
        return new UsbDevice.Builder(name, 0x1234, 0x5678, 0, 0, 0, null, null, "1.0",
                new UsbConfiguration[]{configuration}, null, false, false, false, false, false).build(new IUsbSerialReader.Stub() {
            @Override
            public String getSerial(String packageName) {
                return "";
            }
        });
    }

    private static GoodsItemInfo goods(String name, String price, int num) {
        GoodsItemInfo info = new GoodsItemInfo();
        info.setName(name);
        info.setPrice(price);
        info.setNum(num);
        return info;
    }

    /** The receipt that OrderFragment.printfTicket builds for a member's order. */
    private static PrintfDataBean order() {
        PrintfDataBean.OrderReceiptBean receipt = new PrintfDataBean.OrderReceiptBean();
        // Line totals are 2 × 12.50 = 25.00 and 1 × 3.00, so 28.00 in all over 3 items, matching
        // CCR_MONEY and CCR_NUMBER.
        receipt.setCOR_ID("O20240501001");
        receipt.setCREATETIME("2024-05-01 12:00:00");
        receipt.setCommodity_details(Arrays.asList(goods("牛肉面", "12.50", 2), goods("Tea", "3.00", 1)));
        receipt.setCCR_NUMBER("3");
        receipt.setCCR_MONEY("28.00");
        PrintfDataBean printfDataBean = new PrintfDataBean();
        printfDataBean.setOrderReceiptBean(receipt);
        return printfDataBean;
    }

    private static File[] receipts(MainActivity activity) {
        // listFiles returns null while the folder does not exist yet, and that becomes an empty
        // array so callers can check length.
        File[] files = new File(activity.getFilesDir(), "printer").listFiles((dir, name) -> name.startsWith("usb-") && name.endsWith(".txt"));
        return files == null ? new File[0] : files;
    }

    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static MainActivity startWithUsbPrinterOpen(AppRule app) {
        MainActivity activity = app.start();
        PrintfManager printfManager = activity.getHardwareManager().getPrintfManager();
        // Printing is only attempted once the USB port has opened, waiting up to 5 s.
        assertTrue(AppRule.await(() -> printfManager.mUsb.IsOpened(), 5000));
        return activity;
    }

    @Test
    public void orderPrintsTheReceiptOnTheUsbPrinterAndTheKitchenSlipOnTheNetworkPrinter() throws Exception {
        try (ServerSocket kitchen = new ServerSocket()) {
            // Reuse must be set before bind, so a socket still in TIME_WAIT from an earlier run
            // does not block port 9100.
            kitchen.setReuseAddress(true);
            kitchen.bind(new InetSocketAddress("127.0.0.1", 9100));
            // accept gives up after 10 s instead of blocking the listener for good.
            kitchen.setSoTimeout(10000);
            AtomicReference<String> slip = new AtomicReference<>();
            Thread listener = new Thread(() -> {
                try (Socket socket = kitchen.accept()) {
                    socket.setSoTimeout(10000);
                    InputStream in = socket.getInputStream();
                    ByteArrayOutputStream data = new ByteArrayOutputStream();
                    byte[] cut = {0x1D, 0x56, 0x00};
                    byte[] buf = new byte[1024];
                    int n;
                    // The slip ends with the cut command.
                    while (!endsWith(data.toByteArray(), cut) && (n = in.read(buf)) > 0) {
                        data.write(buf, 0, n);
                    }
                    // The slip's text is GBK-encoded, so it is decoded that way before the Chinese
                    // is searched.
                    slip.set(new String(data.toByteArray(), Charset.forName("GBK")));
                } catch (Exception e) {
                    // An error is stored as text, so the await ends and the assertions below print
                    // it.
                    slip.set("failed: " + e);
                }
            });
            listener.start();
            SharedUtil.getConfigParameter().setPrintfIp("127.0.0.1");
            Application application = RuntimeEnvironment.getApplication();
            PosprinterService service = Robolectric.setupService(PosprinterService.class);
            // bindService for this component receives the service's binder, so the manager
            // connects without a real service start.
            shadowOf(application).setComponentNameAndServiceForBindService(
                    new ComponentName(application, PosprinterService.class), service.onBind(null));
            MainActivity activity = startWithUsbPrinterOpen(app);

            PrintfDataBean printfDataBean = order();
            // The same bean goes to both paths; only the local print gets the ORDER_RECEIPT type,
            // set after the network call.
            activity.getHardwareManager().printfDataAsNetworkPrinter(printfDataBean);
            printfDataBean.setType(PrintfDataBean.ORDER_RECEIPT);
            activity.getHardwareManager().printfDataAsLocalPrinter(printfDataBean);

            assertTrue(AppRule.await(() -> slip.get() != null, 10000));
            assertTrue(slip.get(), slip.get().contains("厨房制作单"));
            assertTrue(slip.get(), slip.get().contains("牛肉面"));
            assertTrue(slip.get(), slip.get().contains("总份数：3"));

            // A receipt counts as complete only once its "== cut ==" marker is in the single file.
            assertTrue(AppRule.await(() -> receipts(activity).length == 1 && read(receipts(activity)[0]).contains("== cut =="), 10000));
            String receipt = read(receipts(activity)[0]);
            assertTrue(receipt, receipt.contains("牛肉面"));
            // 25.00 is the first line's total, 2 × 12.50.
            assertTrue(receipt, receipt.contains("25.00"));
            assertTrue(receipt, receipt.contains("Tea"));
            assertTrue(receipt, receipt.contains("总金额：28.00元"));
            // Gives the listener up to 2 s to finish before the socket closes.
            listener.join(2000);
        }
    }

    private static boolean endsWith(byte[] data, byte[] tail) {
        // Data shorter than the tail cannot end with it; otherwise the last tail.length bytes are
        // compared.
        return data.length >= tail.length && Arrays.equals(Arrays.copyOfRange(data, data.length - tail.length, data.length), tail);
    }

    @Test
    public void eachPrinterFaultIsSpokenAndNoReceiptIsPrinted() {
        MainActivity activity = startWithUsbPrinterOpen(app);
        String[][] faults = {{"paper", "打印机缺纸"}, {"cover", "上盖打开"}, {"cutter", "切刀异常，请手动排除"},
                {"overheat", "打印头过热，请等待打印机冷却"}};
        for (String[] fault : faults) {
            // Each round sets exactly one fault and clears the one left from the previous round.
            CSNPOS.setPaperOut("paper".equals(fault[0]));
            CSNPOS.setCoverOpen("cover".equals(fault[0]));
            CSNPOS.setCutterError("cutter".equals(fault[0]));
            CSNPOS.setOverheat("overheat".equals(fault[0]));
            PrintfDataBean printfDataBean = order();
            printfDataBean.setType(PrintfDataBean.ORDER_RECEIPT);
            app.mark();
            activity.getHardwareManager().printfDataAsLocalPrinter(printfDataBean);
            app.assertSpoken(fault[1]);
            app.assertShown(fault[1]);
        }
        // None of the four faulted prints wrote a receipt file.
        assertEquals(0, receipts(activity).length);
    }
}
