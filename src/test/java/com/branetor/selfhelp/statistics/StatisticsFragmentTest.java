package com.branetor.selfhelp.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branetor.selfhelp.AppRule;
import com.branetor.selfhelp.R;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.authorize.model.ConfigParameter;
import com.branetor.selfhelp.databinding.FragmentStatisticsBinding;
import com.branetor.selfhelp.statistics.adapter.RechargeBillAdapter;
import com.branetor.selfhelp.storage.SharedUtil;
import com.branetor.selfhelp.storage.model.TfUserInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import standin.ShopServer;

/** The statistics page (page 5): the bills of the member or of the machine, from the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class StatisticsFragmentTest {
    @Rule
    public final AppRule app = new AppRule();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /**
     * Stays null until ShopServer.start succeeds inside open(), which is why tearDown checks it.
     */
    private HttpServer server;
    private MainActivity activity;
    private FragmentStatisticsBinding binding;

    @After
    public void tearDown() {
        // If open() throws before the server starts, for example while creating the seed file,
        // there is nothing to stop, and this guard keeps teardown from throwing a second error.
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Every order carries machine M001, so each seeded order also counts toward the machine-wide
     * bills that a super user sees.
     */
    private static JsonObject order(String corId, long time, String money, String miId, JsonArray goods) {
        JsonObject order = new JsonObject();
        order.addProperty("COR_ID", corId);
        order.addProperty("CREATETIME", time);
        order.addProperty("CCR_MONEY", money);
        order.addProperty("MI_ID", miId);
        order.addProperty("MACHINE_NO", "M001");
        order.add("commodityDetials", goods);
        return order;
    }

    private static JsonObject recharge(String id, long time, String money, String miId) {
        JsonObject recharge = new JsonObject();
        recharge.addProperty("RECHARGE_ID", id);
        recharge.addProperty("CREATETIME", time);
        recharge.addProperty("RECHARGE_MONEY", money);
        recharge.addProperty("RECHARGE_TYPE", "微信");
        recharge.addProperty("MI_ID", miId);
        recharge.addProperty("MACHINE_NO", "M001");
        return recharge;
    }

    private static JsonObject line(String ciId, String name, String number, String unitPrice, String price) {
        JsonObject line = new JsonObject();
        line.addProperty("ciId", ciId);
        line.addProperty("ciName", name);
        line.addProperty("ciNumber", number);
        line.addProperty("ciUnitPrice", unitPrice);
        line.addProperty("ciPrice", price);
        return line;
    }

    /**
     * The stand-in holds `count` orders of 1.50 of member 1001 (the newest has two goods), one order of
     * 4.00 of member 1002, two recharges of 1001 and one of 1002, all made at machine M001; then member
     * 1001 logs in (as a super user if asked) and opens the page.
     */
    private void open(int count, boolean superUser) throws Exception {
        JsonArray orders = new JsonArray();
        // Base time in epoch milliseconds. Order i is created i minutes after it, so the order
        // with the highest number is the newest, and X1 sits at the base time itself.
        long time = 1704067200000L;
        for (int i = 1; i <= count; i++) {
            JsonArray goods = new JsonArray();
            // Only the newest order gets goods lines, and their prices 0.50 + 1.00 add up to that
            // order's CCR_MONEY of 1.50.
            if (i == count) {
                goods.add(line("G1", "Rice", "1", "0.50", "0.50"));
                goods.add(line("G2", "Soup", "2", "0.50", "1.00"));
            }
            // With count = 2, O1 is created at base + 60000 and O2 at base + 120000, both for
            // member 1001.
            orders.add(order("O" + i, time + i * 60000L, "1.50", "1001", goods));
        }
        // X1 belongs to member 1002, so it shows up only in the machine view. With count = 2 that
        // view has 3 bills, and 2 × 1.50 + 4.00 gives the 7.00 the super-user test expects.
        orders.add(order("X1", time, "4.00", "1002", new JsonArray()));
        JsonArray recharges = new JsonArray();
        recharges.add(recharge("R1", time + 1000, "50.00", "1001"));
        recharges.add(recharge("R2", time + 2000, "20.00", "1001"));
        // R9 belongs to member 1002, so member 1001's recharge bill is R1 + R2 = 50.00 + 20.00 =
        // 70.00 over 2 rows.
        recharges.add(recharge("R9", time + 3000, "100.00", "1002"));
        JsonObject seed = new JsonObject();
        seed.add("consume_orders", orders);
        seed.add("recharges", recharges);
        File file = folder.newFile("seed.json");
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port, which is read back below to build the server
        // address.
        server = ShopServer.start(file, 0, "127.0.0.1");
        // A new process: no stored settings, so the shell starts without the first-use sync.
        SharedUtil.configParameter = null;
        activity = app.start();
        ConfigParameter config = SharedUtil.getConfigParameter();
        config.setServerIp("http://127.0.0.1:" + server.getAddress().getPort());
        config.setMachineNo("M001");
        // The stored user's login number matches the member's phone 13800000001 and has UTYPE "1".
        // The super-user test expects exactly this pair to bring the machine view and the
        // bill-type switch.
        if (superUser) {
            TfUserInfo user = new TfUserInfo();
            user.setU_ID("U1");
            user.setULOGINNO("13800000001");
            user.setUTYPE("1");
            AppRule.db().tfUserDao().insertdatas(Collections.singletonList(user));
        }
        activity.loginSuccess(AppRule.member("1001", "13800000001", "Zhang San"));
        AppRule.idle();
        activity.showFragment(5);
        AppRule.idle();
        // binding is private in StatisticsFragment, so it is read by reflection from the
        // singleton. This only works after showFragment(5) has created the page's view.
        Field field = StatisticsFragment.class.getDeclaredField("binding");
        field.setAccessible(true);
        binding = (FragmentStatisticsBinding) field.get(StatisticsFragment.getInstance());
    }

    /**
     * Counts rows in whichever adapter the order list holds at the moment, which is consumption
     * bills or recharge bills after a switch.
     */
    private int rows() {
        return binding.rvOrderList.getAdapter().getItemCount();
    }

    private String count() {
        return binding.tvTotalNum.getText().toString();
    }

    private String total() {
        return binding.tvTotalMoney.getText().toString();
    }

    /** A tap on the page bar's arrow, after the page's 500 ms guard against double taps; marks the tips before it. */
    private void tap(View arrow) {
        // Waiting 550 ms clears the 500 ms guard left by the previous tap. mark() comes before the
        // click so that assertShown only looks at tips raised by this tap.
        AppRule.idleFor(550);
        app.mark();
        arrow.performClick();
        AppRule.idleFor(100);
    }

    @Test
    public void memberSeesOwnOrdersPagedByFifteenWithCountAndTotal() throws Exception {
        // 20 orders of 1.50 give 30.00. At 15 rows a page that makes 15 rows, then 5, shown as 2
        // page buttons.
        open(20, false);
        assertTrue(AppRule.await(() -> "共 20 笔".equals(count()), 5000));
        assertEquals("总计 30.00 元", total());
        // For an ordinary member the switch between own and machine bills stays hidden.
        assertEquals(View.GONE, binding.llSwitchBillType.getVisibility());
        assertEquals(15, rows());
        assertEquals(2, binding.rvStaPageList.getAdapter().getItemCount());

        // The second page holds the remaining 5 orders. Another forward tap only shows the
        // last-page tip and leaves the rows unchanged.
        tap(binding.tvPageAdd);
        assertEquals(5, rows());
        tap(binding.tvPageAdd);
        app.assertShown("已经是消费账单的最后一页啦，不用再点啦");
        assertEquals(5, rows());
        // Tapping page button 0 jumps back to page 1 with its 15 rows, and a backward tap there
        // only shows the first-page tip.
        tap(binding.rvStaPageList.findViewHolderForAdapterPosition(0).itemView);
        app.assertShown("第1页");
        assertEquals(15, rows());
        tap(binding.tvPageBack);
        app.assertShown("已经到第一页啦，不用再点啦");
    }

    @Test
    public void switchingToRechargeBillsShowsTheMembersRecharges() throws Exception {
        // 3 orders of 1.50 make 4.50, the total checked after switching back from recharges.
        open(3, false);
        assertTrue(AppRule.await(() -> "共 3 笔".equals(count()), 5000));
        AppRule.idleFor(200);
        ((View) AppRule.withText(binding.getRoot(), activity.getString(R.string.recharge_bill)).getParent()).performClick();
        AppRule.idle();
        assertTrue(binding.rvOrderList.getAdapter() instanceof RechargeBillAdapter);
        assertEquals(2, rows());
        assertEquals("共 2 笔", count());
        assertEquals("总计 70.00 元", total());
        // Recharge bills have no status, so the list header hides its status column.
        assertEquals(View.GONE, binding.ilTitle.llItemStatus.getVisibility());

        ((View) AppRule.withText(binding.getRoot(), activity.getString(R.string.consumption_bill)).getParent()).performClick();
        AppRule.idle();
        // Switching back to consumption bills restores 3 rows and 3 × 1.50 = 4.50.
        assertEquals(3, rows());
        assertEquals("总计 4.50 元", total());
    }

    @Test
    public void superUserSeesTheMachinesBillsAndCanSwitchToOwn() throws Exception {
        // With count = 2 the machine view holds O1, O2 and X1: 3 bills totalling 7.00.
        open(2, true);
        assertTrue(AppRule.await(() -> "共 3 笔".equals(count()), 5000));
        assertEquals("总计 7.00 元", total());
        assertEquals(View.VISIBLE, binding.llSwitchBillType.getVisibility());
        assertEquals(activity.getString(R.string.people_bill), ((TextView) binding.llSwitchBillType.getChildAt(0)).getText().toString());

        // One tap narrows the list to the member's own 2 orders, 2 × 1.50 = 3.00, and changes the
        // switch label from people_bill to local_bill.
        binding.llSwitchBillType.performClick();
        assertTrue(AppRule.await(() -> "共 2 笔".equals(count()), 5000));
        assertEquals("总计 3.00 元", total());
        AppRule.idle();
        assertEquals(activity.getString(R.string.local_bill), ((TextView) binding.llSwitchBillType.getChildAt(0)).getText().toString());
    }

    @Test
    public void anOrdersDetailDialogListsItsGoods() throws Exception {
        open(2, false);
        assertTrue(AppRule.await(() -> rows() == 2, 5000));
        AppRule.idleFor(100);
        // Position 0 holds O2, the later of the two orders, so the list shows the newest order
        // first.
        RecyclerView.ViewHolder newest = binding.rvOrderList.findViewHolderForAdapterPosition(0);
        assertEquals("O2", ((TextView) newest.itemView.findViewById(R.id.tv_item_order_Id)).getText().toString());
        newest.itemView.performClick();
        AppRule.idleFor(100);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's total is the order's CCR_MONEY of 1.50, which equals the sum of its goods
        // lines.
        assertEquals("合计：1.50 元", ((TextView) dialog.findViewById(R.id.tv_order_price)).getText().toString());
        RecyclerView goods = dialog.findViewById(R.id.rv_order_detail);
        assertEquals(2, goods.getAdapter().getItemCount());
        // The second goods line is Soup: quantity 2, unit price 0.50, line price 1.00.
        View soup = goods.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Soup", ((TextView) soup.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2", ((TextView) soup.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("1.00", ((TextView) soup.findViewById(R.id.tv_total_money)).getText().toString());

        dialog.findViewById(R.id.iv_close).performClick();
        assertTrue(!dialog.isShowing());
    }
}
