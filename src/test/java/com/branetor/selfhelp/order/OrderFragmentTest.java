/*
 * Exercises the order page of a logged-in member on a 1080 by 1920 dp screen against a ShopServer
 * on a local port, seeded with members, accounts, a member type with rate 90, a discount record
 * and goods with specs. setUp starts the server, sends the app's HTTP through it, sets the order
 * and remote-operation flags, empties the page's single instance, attaches a USB printer and
 * starts the app, whose first-use sync brings members and accounts. The goods tables then arrive
 * one by one as remote update instructions. Each test logs a member in, opens page 1 and drives
 * its lists by taps, checking prices, totals, the server's orders and balances and the printed
 * receipts.
 */
package com.branetor.selfhelp.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

import androidx.recyclerview.widget.RecyclerView;

import com.branetor.selfhelp.AppRule;
import com.branetor.selfhelp.R;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.app.MainFragment;
import com.branetor.selfhelp.app.MyApplication;
import com.branetor.selfhelp.authorize.model.ConfigParameter;
import com.branetor.selfhelp.databinding.FragmentOrderBinding;
import com.branetor.selfhelp.hardware.HardwareManager;
import com.branetor.selfhelp.order.view.MyOrderDialog;
import com.branetor.selfhelp.order.view.OrderFragment;
import com.branetor.selfhelp.order.view.SpecsDialog;
import com.branetor.selfhelp.storage.SharedUtil;
import com.google.gson.JsonElement;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.ShopServer;

/** The order page (page 1) of a logged-in member on the terminal's screen, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp")
public class OrderFragmentTest {
    /**
     * Member 1002 holds 8.00, less than the 9.00 order of the refusal test; type T01 gives 90, and
     * discount D1 of type 1 applies it. Rice has member price 0, noodles 8.00, milk tea none and
     * two specs, the large one adding 3.
     */
    private static final String SEED = "{"
            + "\"tf_memberinfo\":["
            + "{\"MI_ID\":\"1001\",\"MI_NAME\":\"Zhang San\",\"MI_PHONE\":\"13800000001\",\"MI_STATUS\":\"0\",\"MI_TYPE\":\"T01\",\"UPDATETIME\":1704067200000},"
            + "{\"MI_ID\":\"1002\",\"MI_NAME\":\"Li Si\",\"MI_PHONE\":\"13800000002\",\"MI_STATUS\":\"0\",\"MI_TYPE\":\"T01\",\"UPDATETIME\":1704067200000}],"
            + "\"tf_member_account_record\":["
            + "{\"ACCOUNT_ID\":\"AC1001\",\"BALANCE\":\"100.00\",\"MI_ID\":\"1001\",\"ACCOUNT_TYPE\":\"0\",\"UPDATETIME\":1704067200000},"
            + "{\"ACCOUNT_ID\":\"AC1002\",\"BALANCE\":\"8.00\",\"MI_ID\":\"1002\",\"ACCOUNT_TYPE\":\"0\",\"UPDATETIME\":1704067200000}],"
            + "\"member_type_record\":[{\"SEQNO\":\"T01\",\"TYPE_NAME\":\"Staff\",\"DISCOUNT_RATE\":\"90\",\"UPDATETIME\":1704067200000}],"
            + "\"tf_discount_record\":[{\"SEQNO\":\"D1\",\"DISCOUNT_TYPE\":\"1\",\"DISCOUNT_STATUS\":\"1\",\"DISCOUNT_RATE_C1\":\"80\"}],"
            + "\"commodity_type_record\":["
            + "{\"SEQNO\":\"T0\",\"TYPE_NAME\":\"全部\",\"P_ID\":\"0\",\"STATUS\":\"0\"},"
            + "{\"SEQNO\":\"T1\",\"TYPE_NAME\":\"主食\",\"P_ID\":\"T0\",\"STATUS\":\"0\"},"
            + "{\"SEQNO\":\"T2\",\"TYPE_NAME\":\"饮品\",\"P_ID\":\"T0\",\"STATUS\":\"0\"}],"
            + "\"commodity_record\":["
            + "{\"CI_ID\":1,\"CI_NAME\":\"米饭\",\"CI_PRICE\":\"2.00\",\"CI_MEMBERPRICE\":\"0\",\"CT_ID\":\"T1\",\"USE_STATUS\":\"0\"},"
            + "{\"CI_ID\":2,\"CI_NAME\":\"面条\",\"CI_PRICE\":\"10.00\",\"CI_MEMBERPRICE\":\"8.00\",\"CT_ID\":\"T1\",\"USE_STATUS\":\"0\"},"
            + "{\"CI_ID\":3,\"CI_NAME\":\"奶茶\",\"CI_PRICE\":\"12.00\",\"CT_ID\":\"T2\",\"USE_STATUS\":\"0\"}],"
            + "\"commodity_edition_type\":[{\"SEQNO\":\"E1\",\"TYPE_NAME\":\"杯型\",\"CI_ID\":3}],"
            + "\"commodity_edition\":["
            + "{\"SEQNO\":\"S1\",\"CI_ID\":3,\"TYPE_ID\":\"E1\",\"NAME\":\"中杯\",\"SPEC_PRICE\":\"0\"},"
            + "{\"SEQNO\":\"S2\",\"CI_ID\":3,\"TYPE_ID\":\"E1\",\"NAME\":\"大杯\",\"SPEC_PRICE\":\"3\"}]"
            + "}";
    /**
     * Delivered in array order by receiveTable after the first-use sync.
     */
    private static final String[] GOODS_TABLES = {"commodity_type_record", "commodity_record", "commodity_edition_type",
            "commodity_edition", "tf_discount_record"};

    @Rule
    public final AppRule app = new AppRule();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private MainActivity activity;
    private FragmentOrderBinding binding;

    @Before
    public void setUp() throws Exception {
        File seed = folder.newFile("seed.json");
        Files.write(seed.toPath(), SEED.getBytes(StandardCharsets.UTF_8));
        server = ShopServer.start(seed, 0, "127.0.0.1");
        int port = server.getAddress().getPort();
        // The app's plain HTTP reaches this server through the JVM proxy settings, whatever host
        // it names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        SharedUtil.configParameter = null;
        ConfigParameter config = SharedUtil.getConfigParameter();
        config.setServerIp("http://127.0.0.1:" + port);
        config.setClientCode("C001");
        config.setStoreCode("S001");
        config.setMachineNo("M001");
        // The kitchen printer's address on this machine, never the code's default one.
        config.setPrintfIp("127.0.0.1");
        // openOperationDb switches on the remote operation poll that receiveTable relies on; the
        // two order flags enable page 1.
        config.setOpenOperationDb(true);
        config.setCanUseOrderActivation(true);
        config.setCanUseOrder(true);
        // The page is one instance for the process; a new process has no orders and an empty cart.
        OrderFragment.getInstance().myOrderBeans.clear();
        OrderFragment.getInstance().goodsItemInfoHashMap.clear();
        attachPrinter();
        // First use: the shell's full sync brings the members and their accounts.
        activity = app.start();
        // An account row for member 1002 marks the end of the first-use sync.
        assertTrue(AppRule.await(() -> AppRule.db().tfMemberAccountRecordDao().queryByMI_ID("1002").size() == 1, 10000));
        // Each table waits for its own instruction to be taken before the next is queued.
        for (String table : GOODS_TABLES) {
            receiveTable(table);
        }
    }

    @After
    public void tearDown() {
        MyApplication.getInstance().getAuxiliaryManage().stopTimeSyn();
        SharedUtil.configParameter = null;
        server.stop(0);
    }

    /** The terminal's USB receipt printer, which the shell opens at its start. */
    private static void attachPrinter() {
        // A single configuration whose single interface has the USB printer class.
        UsbConfiguration configuration = new UsbConfiguration(1, null, 0, 0);
        configuration.setInterfaces(new UsbInterface[]{new UsbInterface(0, 0, null, UsbConstants.USB_CLASS_PRINTER, 0, 0)});
        UsbDevice printer = new UsbDevice.Builder("/dev/bus/usb/001/003", 0x1234, 0x5678, 0, 0, 0, null, null, "1.0",
                new UsbConfiguration[]{configuration}, null, false, false, false, false, false).build(new IUsbSerialReader.Default());
        UsbManager usb = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        // The device is registered with the shadow UsbManager with permission already granted.
        shadowOf(usb).addOrUpdateUsbDevice(printer, true);
    }

    /**
     * The shop's remote maintenance sends a table: an update instruction ("4") queued on the stand-in, taken by the
     * app's poll of /k-crm/database/operation. The app polls every 10 s; restarting its poll brings the next one
     * after 1 s.
     */
    private static void receiveTable(String table) {
        JsonObject instruction = new JsonObject();
        instruction.addProperty("machineNo", "M001");
        instruction.addProperty("operationType", "4");
        instruction.addProperty("table", table);
        // Each call queues one instruction; the queue is empty again once the app has taken it.
        ShopServer.lastStore().put("pending_db_instructions", instruction);
        MyApplication.getInstance().getAuxiliaryManage().stopTimeSyn();
        MyApplication.getInstance().getAuxiliaryManage().openRemoteOperationDatabase();
        // A poll still running when the poll restarts makes the next one skip; the one after comes 10 s later.
        assertTrue(table, AppRule.await(() -> ShopServer.lastStore().rows("pending_db_instructions").isEmpty(), 12000));
        // A short idle lets the app finish with the table before the next instruction is queued.
        AppRule.idleFor(200);
    }

    private void openOrderPage(String miId) throws Exception {
        // loginSuccess takes the member row from the local database, so the first-use sync must
        // already have brought it.
        activity.loginSuccess(AppRule.db().tfMemberDao().queryByMIId(miId));
        AppRule.idle();
        // The main page's order button opens the page, and nowFragment 1 confirms it.
        MainFragment.getInstance().onClick(MainFragment.getInstance().mainBinding.llOrder);
        AppRule.idle();
        assertEquals(1, MainActivity.nowFragment);
        // The page's binding is a private field, read by reflection so tests reach its views.
        Field field = OrderFragment.class.getDeclaredField("binding");
        field.setAccessible(true);
        binding = (FragmentOrderBinding) field.get(OrderFragment.getInstance());
    }

    /** The texts of a list's shown rows at a view id, in order. */
    private static List<String> column(RecyclerView list, int id) {
        // Idles 100 ms so the list lays out its rows; only attached children are read, so rows off
        // the screen are absent.
        AppRule.idleFor(100);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(AppRule.text(list.getChildAt(i).findViewById(id)));
        }
        return texts;
    }

    /** A tap on a goods type; the type list takes one tap per 300 ms. */
    private void type(String name) {
        // Waits 350 ms first, past the 300 ms the type list needs between taps.
        AppRule.idleFor(350);
        // The row holding the name is looked up for up to 3 s, and the tap goes to the view inside
        // it that shows the name.
        AppRule.tap(AppRule.withText(AppRule.row(binding.rvGoodsType, name, 3000), name));
    }

    private void goods(String name) {
        AppRule.tap(AppRule.row(binding.rvGoods, name, 3000));
    }

    /** A goods with specs: the specs dialog opens, the spec is picked and confirmed. */
    private String goodsWithSpec(String name, String spec) {
        goods(name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SpecsDialog && dialog.isShowing());
        // The price is read after the spec is picked, so it includes that spec's surcharge.
        AppRule.tap(AppRule.row(dialog.findViewById(R.id.rv_goods_specs), spec, 3000));
        String price = AppRule.text(dialog.findViewById(R.id.tv_goods_price));
        AppRule.tap(dialog.findViewById(R.id.tv_confirm));
        assertFalse(dialog.isShowing());
        return price;
    }

    private static String balanceOnServer(String accountId) {
        return ShopServer.lastStore().first("tf_member_account_record", row -> accountId.equals(row.get("ACCOUNT_ID").getAsString()))
                .get("BALANCE").getAsString();
    }

    /** The text of every receipt the USB printer has printed. */
    private String receipts() throws Exception {
        // All .txt files under files/printer are joined in the order listFiles returns them.
        File printer = new File(activity.getFilesDir(), "printer");
        StringBuilder text = new StringBuilder();
        for (File file : printer.listFiles((dir, name) -> name.endsWith(".txt"))) {
            text.append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
        return text.toString();
    }

    @Test
    public void memberBrowsesTheTypesAndTheGoodsAtTheMembersPrice() throws Exception {
        openOrderPage("1001");
        // Recent and all come first, then the types whose parent is T0 in the seed.
        assertEquals(Arrays.asList("最近", "全部", "主食", "饮品"), column(binding.rvGoodsType, R.id.bt_goods_type));

        type("主食");
        assertEquals(Arrays.asList("米饭", "面条"), column(binding.rvGoods, R.id.goods_name));
        // The listed price is CI_PRICE; the VIP line below works out as 2.00 × 0.9 = 1.8 for rice,
        // whose member price is 0, and 8.00 × 0.9 = 7.2 for noodles.
        assertEquals(Arrays.asList("¥2.00", "¥10.00"), column(binding.rvGoods, R.id.goods_price));
        // The member type's 90 % of the member price, or of the price when there is none.
        assertEquals(Arrays.asList("VIP:¥1.8", "VIP:¥7.2"), column(binding.rvGoods, R.id.goods_price_vip));

        type("全部");
        assertEquals(Arrays.asList("米饭", "面条", "奶茶"), column(binding.rvGoods, R.id.goods_name));
        // After noodles then rice are added, the recent list shows rice before noodles.
        goods("面条");
        goods("米饭");
        type("最近");
        assertEquals(Arrays.asList("米饭", "面条"), column(binding.rvGoods, R.id.goods_name));
        // Recent goods carry the same member prices as under their type.
        assertEquals(Arrays.asList("VIP:¥1.8", "VIP:¥7.2"), column(binding.rvGoods, R.id.goods_price_vip));

        // A type removed since is gone when the page opens again.
        AppRule.db().commodityTypeRecordDao().deleteFormName("T2");
        openOrderPage("1001");
        assertEquals(Arrays.asList("最近", "全部", "主食"), column(binding.rvGoodsType, R.id.bt_goods_type));
    }

    @Test
    public void cartTakesAddsRemovesDeletesAndClearsGoodsAndSpecs() throws Exception {
        openOrderPage("1001");
        type("主食");
        goods("米饭");
        goods("米饭");
        goods("面条");
        // Two taps on the same goods show a count of 2 on its row.
        assertEquals("2", AppRule.text(AppRule.row(binding.rvGoods, "米饭", 3000).findViewById(R.id.goods_num)));
        type("饮品");
        // Medium is 12.00 × 0.9 = 10.8, and large adds its 3 undiscounted, 13.8.
        assertEquals("¥13.8", goodsWithSpec("奶茶", "大杯"));
        assertEquals("¥10.8", goodsWithSpec("奶茶", "中杯"));
        // 1.8 × 2 + 7.2 + 13.8 + 10.8 = 35.40 over 5 items.
        assertEquals("合计：¥35.40", AppRule.text(binding.tvTotalMoney));
        assertEquals("5", AppRule.text(binding.tvGoodsNum));

        AppRule.tap(binding.rlShoppingCar);
        assertEquals(View.VISIBLE, binding.llShoppingCartSettlement.getVisibility());
        View rice = AppRule.row(binding.rvShoppingCarGoods, "米饭", 3000);
        // The rice line's subtotal is 1.8 × 2 = 3.60.
        assertEquals("3.60", AppRule.text(rice.findViewById(R.id.tv_subtotal)));
        assertEquals("13.8", AppRule.text(AppRule.row(binding.rvShoppingCarGoods, "大杯", 3000).findViewById(R.id.itm_fmt_brusiness_price)));
        // Reducing rice by one: 35.40 - 1.8 = 33.60.
        AppRule.tap(rice.findViewById(R.id.itm_fmt_brusiness_dell));
        assertEquals("合计：¥33.60", AppRule.text(binding.tvTotalMoney));
        // Deleting the noodles line removes 7.2, giving 26.40 and 3 items.
        AppRule.tap(AppRule.row(binding.rvShoppingCarGoods, "面条", 3000).findViewById(R.id.iv_del));
        assertEquals("合计：¥26.40", AppRule.text(binding.tvTotalMoney));
        assertEquals("3", AppRule.text(binding.tvGoodsNum));
        // Adding rice back: 26.40 + 1.8 = 28.20.
        AppRule.tap(AppRule.row(binding.rvShoppingCarGoods, "米饭", 3000).findViewById(R.id.itm_fmt_brusiness_add));
        assertEquals("合计：¥28.20", AppRule.text(binding.tvTotalMoney));

        // Clearing empties the total, the count and the cart list.
        AppRule.tap(binding.tvCleanGoods);
        assertEquals("合计：¥0.00", AppRule.text(binding.tvTotalMoney));
        assertEquals("0", AppRule.text(binding.tvGoodsNum));
        AppRule.idleFor(100);
        assertEquals(0, binding.rvShoppingCarGoods.getChildCount());
    }

    @Test
    public void payingFromTheAccountTakesTheTotalRecordsTheOrderAndPrintsTheReceipt() throws Exception {
        openOrderPage("1001");
        type("主食");
        goods("米饭");
        goods("米饭");
        goods("面条");
        type("饮品");
        goodsWithSpec("奶茶", "大杯");
        // 1.8 × 2 + 7.2 + 13.8 = 24.60.
        assertEquals("合计：¥24.60", AppRule.text(binding.tvTotalMoney));
        AppRule.tap(binding.rlShoppingCar);

        app.mark();
        // 100.00 - 24.60 = 75.40 must then match on the server, in the local account table, in the
        // static account info and on the page.
        AppRule.tap(binding.tvAccountPay);
        app.assertShown("快速支付成功");
        assertEquals("75.40", balanceOnServer("AC1001"));
        assertEquals("75.40", AppRule.db().tfMemberAccountRecordDao().queryByMI_ID("1001").get(0).getBALANCE());
        assertEquals("75.40", MainActivity.myAccountInfo.getBalance());
        assertEquals("余额：75.40", AppRule.text(binding.tvMemberBalance));
        assertEquals("合计：¥0.00", AppRule.text(binding.tvTotalMoney));
        assertEquals(View.VISIBLE, binding.llCommodity.getVisibility());

        // My orders lists this order under quick payment with 24.60 and 4 items, and its order
        // number must match a consume_orders row on the server.
        AppRule.tap(binding.tvMyOrder);
        Dialog orders = ShadowDialog.getLatestDialog();
        assertTrue(orders instanceof MyOrderDialog && orders.isShowing());
        assertEquals("共 1 单", AppRule.text(orders.findViewById(R.id.tv_order_num)));
        View order = AppRule.row(orders.findViewById(R.id.rv_my_order), "快速支付", 3000);
        assertEquals("24.60", AppRule.text(order.findViewById(R.id.tv_order_money)));
        assertEquals("4", AppRule.text(order.findViewById(R.id.tv_goods_num)));
        String corId = AppRule.text(order.findViewById(R.id.tv_order_no));
        assertNotNull(ShopServer.lastStore().first("consume_orders", row -> corId.equals(row.get("COR_ID").getAsString())));

        // The receipt may be written after the payment returns, so the cut line is awaited for up
        // to 5 s.
        assertTrue(AppRule.await(() -> {
            try {
                return receipts().contains("================== cut");
            } catch (Exception e) {
                return false;
            }
        }, 5000));
        String receipt = receipts();
        assertTrue(receipt, receipt.contains("订单编号：" + corId));
        // Each goods line has name, unit price, count and subtotal separated by spaces, and the
        // spec follows its goods in parentheses.
        assertTrue(receipt, receipt.matches("(?s).*米饭 +1\\.8 +2 +3\\.60.*"));
        assertTrue(receipt, receipt.matches("(?s).*面条 +7\\.2 +1 +7\\.20.*"));
        assertTrue(receipt, receipt.matches("(?s).*奶茶 +13\\.8 +1 +13\\.80\\s+\\(大杯\\).*"));
        assertTrue(receipt, receipt.contains("总金额：24.60元"));
    }

    @Test
    public void payingForOneGoodsInTwoSpecsSendsEachLineWithItsOwnSpec() throws Exception {
        openOrderPage("1001");
        type("饮品");
        goodsWithSpec("奶茶", "大杯");
        goodsWithSpec("奶茶", "中杯");
        app.mark();
        AppRule.tap(binding.tvAccountPay);
        app.assertShown("快速支付成功");

        // The body the server received is kept under received; each spec record is joined to its
        // detail line by CDR_ID to find that line's unit price.
        JsonObject sent = ShopServer.lastStore().rows("consume_orders").get(0).getAsJsonObject("received");
        Map<String, String> priceOfLine = new HashMap<>();
        for (JsonElement line : sent.getAsJsonArray("tf_consume_details_record")) {
            priceOfLine.put(line.getAsJsonObject().get("CDR_ID").getAsString(), line.getAsJsonObject().get("CDR_UNIT_PRICE").getAsString());
        }
        List<String> specs = new ArrayList<>();
        for (JsonElement spec : sent.getAsJsonArray("commodityEditionDetailInfos")) {
            specs.add(priceOfLine.get(spec.getAsJsonObject().get("CDR_ID").getAsString()) + " " + spec.getAsJsonObject().get("CE_NAME").getAsString());
        }
        // Sorted so the check does not depend on the order the lines were sent in.
        Collections.sort(specs);
        assertEquals(Arrays.asList("10.8 中杯", "13.8 大杯"), specs);
    }

    @Test
    public void moreThanTheBalanceIsRefusedWithTheServersMessageAndAnEmptyCartCostsNothing() throws Exception {
        openOrderPage("1002");
        type("主食");
        goods("米饭");
        goods("面条");
        // 1.8 + 7.2 = 9.00, more than member 1002's 8.00.
        assertEquals("合计：¥9.00", AppRule.text(binding.tvTotalMoney));
        app.mark();
        AppRule.tap(binding.tvAccountPay);
        // The refusal shows the server's insufficient balance message and changes nothing: balance
        // and total stay.
        app.assertShown("余额不足");
        assertEquals("8.00", balanceOnServer("AC1002"));
        assertEquals("余额：8.00", AppRule.text(binding.tvMemberBalance));
        assertEquals("合计：¥9.00", AppRule.text(binding.tvTotalMoney));
        app.mark();
        AppRule.tap(binding.tvMyOrder);
        // With no order yet, My orders shows a tip starting with the no-order text.
        app.assertShown(tip -> tip.startsWith("小科看到您今天还没有下单呢"));

        AppRule.tap(binding.tvCleanGoods);
        app.mark();
        AppRule.tap(binding.rlShoppingCar);
        // An empty cart leaves the settlement panel hidden and shows a tip instead.
        app.assertShown(tip -> tip.startsWith("小科看到您的购物车还是空空的呢"));
        assertEquals(View.GONE, binding.llShoppingCartSettlement.getVisibility());
        // The code sends the empty cart as an order of 0.00, which takes nothing from the account.
        app.mark();
        AppRule.tap(binding.tvAccountPay);
        app.assertShown("快速支付成功");
        assertEquals("0.00", ShopServer.lastStore().rows("consume_orders").get(0).get("CCR_MONEY").getAsString());
        assertEquals("8.00", balanceOnServer("AC1002"));
        assertEquals("余额：8.00", AppRule.text(binding.tvMemberBalance));
    }

    @Test
    public void payingByWechatCodeRecordsThePaymentAtThePriceWithoutMemberDiscount() throws Exception {
        openOrderPage("1001");
        type("主食");
        goods("米饭");
        type("饮品");
        goodsWithSpec("奶茶", "大杯");
        assertEquals("合计：¥15.60", AppRule.text(binding.tvTotalMoney));

        app.mark();
        // A scanned 18-digit code sent as USB data is taken as a WeChat payment code.
        HardwareManager.sendData(HardwareManager.USB_DATA, "134567890123456789");
        app.assertShown("微信支付成功");
        JsonObject payment = ShopServer.lastStore().first("scan_payments", row -> "134567890123456789".equals(row.get("AUTH_CODE").getAsString()));
        assertEquals("微信", payment.get("PAY_TYPE").getAsString());
        // The payment is at list price without the member discount: 2.00 + 12.00 + 3 = 17.00, not
        // the 15.60 shown, and the account stays at 100.00.
        assertEquals("17.00", payment.get("MONEY").getAsString());
        assertEquals("100.00", balanceOnServer("AC1001"));
        assertEquals("合计：¥0.00", AppRule.text(binding.tvTotalMoney));
        AppRule.tap(binding.tvMyOrder);
        View order = AppRule.row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_my_order), "微信支付", 3000);
        // The WeChat order appears in My orders with the payment's COR_ID and 17.00.
        assertEquals(payment.get("COR_ID").getAsString(), AppRule.text(order.findViewById(R.id.tv_order_no)));
        assertEquals("17.00", AppRule.text(order.findViewById(R.id.tv_order_money)));
    }
}
