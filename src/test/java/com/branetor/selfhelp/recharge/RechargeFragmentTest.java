/*
 * Drives the member recharge page end to end against a local shop server. Each test seeds the
 * server from a JSON document and routes the app's HTTP to it. It then attaches a USB printer
 * through Robolectric's USB shadow, starts the app and waits for the first sync, logs member 1001
 * in and opens page 2. Payment codes enter through HardwareManager.sendData as if scanned. Results
 * are checked in three places: the tips shown or spoken, the account rows the server then holds,
 * and the voucher text files left under the app's printer folder. Config flags set before
 * openRechargePage choose automatic or manual printing and the custom amount keypad.
 */
package com.branetor.selfhelp.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.view.View;


import com.branetor.selfhelp.AppRule;
import com.branetor.selfhelp.R;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.app.MainFragment;
import com.branetor.selfhelp.authorize.model.ConfigParameter;
import com.branetor.selfhelp.databinding.FragmentRechargeBinding;
import com.branetor.selfhelp.hardware.HardwareManager;
import com.branetor.selfhelp.recharge.view.SelectDialog;
import com.branetor.selfhelp.storage.SharedUtil;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.ShopServer;

/** The recharge page (page 2) of a logged-in member on the terminal's screen, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp")
public class RechargeFragmentTest {
    /**
     * Two active members with balances 20.00 and 8.00, and two presets: 50 with a bonus of 5, and
     * 100 with a bonus of 15. One recharge is already recorded under payment code
     * 134444444444444444, which the last test scans to reach the server's refusal of a used code.
     */
    private static final String SEED = "{"
            + "\"tf_memberinfo\":["
            + "{\"MI_ID\":\"1001\",\"MI_NAME\":\"Zhang San\",\"MI_PHONE\":\"13800000001\",\"MI_STATUS\":\"0\",\"UPDATETIME\":1704067200000},"
            + "{\"MI_ID\":\"1002\",\"MI_NAME\":\"Li Si\",\"MI_PHONE\":\"13800000002\",\"MI_STATUS\":\"0\",\"UPDATETIME\":1704067200000}],"
            + "\"tf_member_account_record\":["
            + "{\"ACCOUNT_ID\":\"AC1001\",\"BALANCE\":\"20.00\",\"TOTAL_RECHARGE_MONEY\":\"20.00\",\"MI_ID\":\"1001\",\"ACCOUNT_TYPE\":\"0\",\"UPDATETIME\":1704067200000},"
            + "{\"ACCOUNT_ID\":\"AC1002\",\"BALANCE\":\"8.00\",\"TOTAL_RECHARGE_MONEY\":\"8.00\",\"MI_ID\":\"1002\",\"ACCOUNT_TYPE\":\"0\",\"UPDATETIME\":1704067200000}],"
            + "\"recharge_table\":["
            + "{\"ID\":\"R1\",\"RECHARGE_AMOUNT\":\"50\",\"ADD_ON_MONERY\":\"5\",\"REMARKS\":\"充50送5\"},"
            + "{\"ID\":\"R2\",\"RECHARGE_AMOUNT\":\"100\",\"ADD_ON_MONERY\":\"15\",\"REMARKS\":\"充100送15\"}],"
            + "\"recharges\":[{\"RECHARGE_ID\":\"RC0\",\"AUTH_CODE\":\"134444444444444444\",\"RECHARGE_MONEY\":\"10.00\"}]"
            + "}";

    @Rule
    public final AppRule app = new AppRule();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /**
     * Started anew for each test and stopped in tearDown.
     */
    private HttpServer server;
    private MainActivity activity;
    /**
     * Read by reflection in openRechargePage and null before it.
     */
    private FragmentRechargeBinding binding;

    @Before
    public void setUp() throws Exception {
        File seed = folder.newFile("seed.json");
        Files.write(seed.toPath(), SEED.getBytes(StandardCharsets.UTF_8));
        // Port 0 asks for any free port, and the port actually bound is read back on the next
        // line.
        server = ShopServer.start(seed, 0, "127.0.0.1");
        int port = server.getAddress().getPort();
        // With the proxy set to the server, plain HTTP requests from the app reach it whatever
        // host they name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        // Clearing the cached config makes getConfigParameter build a new one, so flags set by an
        // earlier test do not carry over.
        SharedUtil.configParameter = null;
        ConfigParameter config = SharedUtil.getConfigParameter();
        config.setServerIp("http://127.0.0.1:" + port);
        config.setClientCode("C001");
        config.setStoreCode("S001");
        config.setMachineNo("M001");
        // The kitchen printer's address on this machine, never the code's default one.
        config.setPrintfIp("127.0.0.1");
        // Recharge and its activation are on, and vouchers print automatically unless a test turns
        // that off before opening the page.
        config.setCanUseRechargeActivation(true);
        config.setCanUseRecharge(true);
        config.setOpenRechargeAutoPrintf(true);
        attachPrinter();
        // First use: the shell's full sync brings the members and their accounts.
        activity = app.start();
        // Member 1002's account row in the local database shows that the sync reached the accounts
        // table; setUp fails if it is not there within 10 seconds.
        assertTrue(AppRule.await(() -> AppRule.db().tfMemberAccountRecordDao().queryByMI_ID("1002").size() == 1, 10000));
    }

    @After
    public void tearDown() {
        // Reset again so the next test, in this class or another, reads a fresh config.
        SharedUtil.configParameter = null;
        // A delay of 0 stops the server at once.
        server.stop(0);
    }

    /** The terminal's USB receipt printer, which the shell opens at its start. */
    private static void attachPrinter() {
        // One configuration whose single interface has the class USB_CLASS_PRINTER.
        UsbConfiguration configuration = new UsbConfiguration(1, null, 0, 0);
        configuration.setInterfaces(new UsbInterface[]{new UsbInterface(0, 0, null, UsbConstants.USB_CLASS_PRINTER, 0, 0)});
        UsbDevice printer = new UsbDevice.Builder("/dev/bus/usb/001/003", 0x1234, 0x5678, 0, 0, 0, null, null, "1.0",
                new UsbConfiguration[]{configuration}, null, false, false, false, false, false).build(new IUsbSerialReader.Default());
        UsbManager usb = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        // The second argument marks permission as granted for this device.
        shadowOf(usb).addOrUpdateUsbDevice(printer, true);
    }

    private void openRechargePage() throws Exception {
        // Logs member 1001 in directly, without going through the login page.
        activity.loginSuccess(AppRule.db().tfMemberDao().queryByMIId("1001"));
        AppRule.idle();
        // Taps the recharge tile on the main page; page index 2 is the recharge fragment.
        MainFragment.getInstance().onClick(MainFragment.getInstance().mainBinding.llRecharge);
        AppRule.idle();
        assertEquals(2, MainActivity.nowFragment);
        // The fragment keeps its binding private, so reflection reads it from the singleton
        // instance.
        Field field = RechargeFragment.class.getDeclaredField("binding");
        field.setAccessible(true);
        binding = (FragmentRechargeBinding) field.get(RechargeFragment.getInstance());
        // 20.00 is member 1001's seeded balance.
        assertEquals("余额：20.00", AppRule.text(binding.tvBalance));
    }

    /** The preset row of that amount, with its bonus. */
    private void preset(String amount, String bonus) {
        // Waits up to 5 seconds for the preset list row that shows this amount.
        View row = AppRule.row(binding.rvGive, amount, 5000);
        assertEquals("赠送金额：" + bonus, AppRule.text(row.findViewById(R.id.tv_remark)));
        AppRule.tap(row);
        assertEquals(amount, AppRule.text(binding.tvMoney));
    }

    private void keys(String keys) {
        // Index i holds the id of digit key i, so key - '0' picks the button; only the digits 0 to
        // 9 map to a key.
        int[] ids = {R.id.bt_key_0, R.id.bt_key_1, R.id.bt_key_2, R.id.bt_key_3, R.id.bt_key_4, R.id.bt_key_5, R.id.bt_key_6,
                R.id.bt_key_7, R.id.bt_key_8, R.id.bt_key_9};
        for (char key : keys.toCharArray()) {
            AppRule.tap(binding.icKey.getRoot().findViewById(ids[key - '0']));
        }
    }

    private static JsonObject accountOnServer(String accountId) {
        return ShopServer.lastStore().first("tf_member_account_record", row -> accountId.equals(row.get("ACCOUNT_ID").getAsString()));
    }

    /** The text of every voucher the USB printer has printed, once the last one is cut. */
    private String vouchers(int count) throws Exception {
        // Polls for up to 5 seconds and joins the text of every .txt file under files/printer on
        // each pass.
        File printer = new File(activity.getFilesDir(), "printer");
        // A one-element array lets the lambda hand the last text it read back to the method.
        String[] text = new String[1];
        assertTrue(AppRule.await(() -> {
            StringBuilder all = new StringBuilder();
            File[] files = printer.listFiles((dir, name) -> name.endsWith(".txt"));
            // listFiles returns null while the folder does not exist yet, which counts as no text.
            for (File file : files == null ? new File[0] : files) {
                try {
                    all.append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                } catch (Exception e) {
                    // A file that is still being written or is being removed fails the read;
                    // returning false just retries on the next poll.
                    return false;
                }
            }
            text[0] = all.toString();
            // Splitting with limit -1 keeps trailing empty pieces, so the number of pieces minus
            // one is the number of cut markers: text ending in two markers splits into 3 pieces,
            // which gives 2.
            return text[0].split("================== cut", -1).length - 1 == count;
        }, 5000));
        return text[0];
    }

    @Test
    public void memberRechargesAPresetAmountWithItsBonusByPaymentCode() throws Exception {
        openRechargePage();
        preset("50", "5");
        // mark comes just before the scan, so the assertion that follows concerns the tip this
        // scan produces.
        app.mark();
        // An 18-digit code starting with 13; the voucher below names WeChat as the payment method.
        HardwareManager.sendData(HardwareManager.USB_DATA, "134567890123456789");
        app.assertShown("充值成功50元。");

        JsonObject account = accountOnServer("AC1001");
        // The balance is 20 + 50 + 5 bonus = 75, while the total recharged counts only the paid
        // part, 20 + 50 = 70.
        assertEquals("75.00", account.get("BALANCE").getAsString());
        assertEquals("70.00", account.get("TOTAL_RECHARGE_MONEY").getAsString());
        assertEquals("余额：75.00", AppRule.text(binding.tvBalance));
        assertEquals("75.00", MainActivity.myAccountInfo.getBalance());
        // The amount field is cleared after success.
        assertEquals("", AppRule.text(binding.tvMoney));

        // Automatic printing is on, so exactly one cut voucher must appear without any tap.
        String voucher = vouchers(1);
        assertTrue(voucher, voucher.contains("充值票据"));
        assertTrue(voucher, voucher.contains("支付方式：微信"));
        assertTrue(voucher, voucher.contains("会员账户：1001"));
        assertTrue(voucher, voucher.contains("充前余额：20.00元"));
        assertTrue(voucher, voucher.contains("充值金额：50元"));
        assertTrue(voucher, voucher.contains("赠送金额：5元"));
        assertTrue(voucher, voucher.contains("当前余额：75.00元"));
    }

    @Test
    public void friendFoundByPhoneIsRechargedAndTheVoucherPrintedWhenChosen() throws Exception {
        // Printing becomes manual here: success opens a dialog, and the voucher prints only when
        // that dialog is confirmed.
        SharedUtil.getConfigParameter().setOpenRechargeAutoPrintf(false);
        SharedUtil.getConfigParameter().setOpenRechargeManualPrintf(true);
        openRechargePage();
        // Switching account shows the keypad panel for the friend's phone number.
        AppRule.tap(binding.tvSwitchAccount);
        assertEquals(View.VISIBLE, binding.llSetAccount.getVisibility());
        keys("13800000002");
        assertEquals("13800000002", AppRule.text(binding.tvFriendPhone));
        // Looks the friend up by phone; the friend's name and seeded balance of 8.00 must show.
        AppRule.tap(binding.btEnter);
        assertEquals(View.VISIBLE, binding.rlRechargeFriendInfo.getVisibility());
        assertEquals("Li Si", AppRule.text(binding.tvFriendName));
        assertEquals("余额：8.00", AppRule.text(binding.tvFriendBalance));

        preset("50", "5");
        app.mark();
        // A code starting with 28; the voucher below names Alipay for it.
        HardwareManager.sendData(HardwareManager.USB_DATA, "281234567890123456");
        app.assertSpoken(tip -> tip.startsWith("帮朋友Li Si充值50元成功。"));
        // Only the friend's account grows, 8 + 50 + 5 = 63, while the logged-in member's 20.00
        // stays unchanged.
        assertEquals("63.00", accountOnServer("AC1002").get("BALANCE").getAsString());
        assertEquals("20.00", accountOnServer("AC1001").get("BALANCE").getAsString());
        assertEquals("余额：63.00", AppRule.text(binding.tvFriendBalance));
        assertEquals("余额：20.00", AppRule.text(binding.tvBalance));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SelectDialog && dialog.isShowing());
        // Confirming the dialog prints the voucher for the friend's recharge.
        AppRule.tap(dialog.findViewById(R.id.tv_determine));
        String voucher = vouchers(1);
        assertTrue(voucher, voucher.contains("支付方式：支付宝"));
        assertTrue(voucher, voucher.contains("会员账户：1002"));
        assertTrue(voucher, voucher.contains("充前余额：8.00元"));
        assertTrue(voucher, voucher.contains("当前余额：63.00元"));
    }

    @Test
    public void theVoucherOfAFriendRechargeNamesTheFriendAfterSwitchingBackToTheOwnAccount() throws Exception {
        SharedUtil.getConfigParameter().setOpenRechargeAutoPrintf(false);
        SharedUtil.getConfigParameter().setOpenRechargeManualPrintf(true);
        openRechargePage();
        AppRule.tap(binding.tvSwitchAccount);
        keys("13800000002");
        AppRule.tap(binding.btEnter);
        assertEquals("Li Si", AppRule.text(binding.tvFriendName));
        preset("50", "5");
        app.mark();
        HardwareManager.sendData(HardwareManager.USB_DATA, "281234567890123456");
        app.assertSpoken(tip -> tip.startsWith("帮朋友Li Si充值50元成功。"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SelectDialog && dialog.isShowing());
        // Switching back to the member's own account while the dialog is open must not change
        // whose recharge is printed.
        AppRule.tap(binding.rlMyAccount);
        AppRule.tap(dialog.findViewById(R.id.tv_determine));
        String voucher = vouchers(1);
        assertTrue(voucher, voucher.contains("会员账户：1002"));
        assertTrue(voucher, voucher.contains("充前余额：8.00元"));
        assertTrue(voucher, voucher.contains("当前余额：63.00元"));
    }

    @Test
    public void anEmptyAmountAndAPaymentCodeUsedBeforeAreRefused() throws Exception {
        // Custom amounts add a keypad for typed amounts, which Enter confirms; the presets stay
        // usable.
        SharedUtil.getConfigParameter().setOpenCustomizedRechargeAmount(true);
        openRechargePage();
        assertEquals(View.VISIBLE, binding.llKey.getVisibility());
        app.mark();
        // Enter with nothing typed is refused.
        AppRule.tap(binding.icKey.btKeyEnter);
        app.assertShown("请输入正确的充值金额");
        app.mark();
        // A code scanned before any amount is confirmed is refused, and that same code still pays
        // the 30 below.
        HardwareManager.sendData(HardwareManager.USB_DATA, "134567890123456780");
        AppRule.idle();
        app.assertShown("请先按回车键确认待支付的充值金额");

        // The same code again on this terminal is refused here; one used elsewhere is refused by the server.
        keys("30");
        AppRule.tap(binding.icKey.btKeyEnter);
        app.mark();
        HardwareManager.sendData(HardwareManager.USB_DATA, "134567890123456780");
        // A typed amount carries no bonus: 20 + 30 = 50.00, which is the balance checked at the
        // end.
        app.assertShown("充值成功30元。");
        preset("50", "5");
        app.mark();
        // Scans again the code that just paid the 30 on this terminal.
        HardwareManager.sendData(HardwareManager.USB_DATA, "134567890123456780");
        AppRule.idle();
        app.assertShown("无需重复扫码，请耐心等待充值结果！");
        app.mark();
        // This is the code seeded as used under recharge RC0.
        HardwareManager.sendData(HardwareManager.USB_DATA, "134444444444444444");
        app.assertShown("付款码已使用充值失败");

        assertEquals("50.00", accountOnServer("AC1001").get("BALANCE").getAsString());
        assertEquals("余额：50.00", AppRule.text(binding.tvBalance));
        // Neither refused attempt to pay 50 left a recharge row on the server.
        assertNull(ShopServer.lastStore().first("recharges", row -> "50.00".equals(row.get("RECHARGE_MONEY").getAsString())));
    }
}
