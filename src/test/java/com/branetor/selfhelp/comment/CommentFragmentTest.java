/*
 * Tests the comment page (fragment index 4) for logged-in member 1001 against a ShopServer seeded
 * from SEED. setUp starts the server, sends the app's HTTP traffic to it through proxy properties
 * and fills the config. It then logs in, shows the page, and takes the fragment's private binding
 * by reflection. Each test clicks tabs, list rows and commit buttons through that binding, then
 * waits on ShopServer.lastStore() for rows in the evaluate tables. Some tests also check what the
 * lists show after they reload. The binding is read only once, so the tests expect the fragment to
 * keep it across tab and page switches.
 */
package com.branetor.selfhelp.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branetor.selfhelp.AppRule;
import com.branetor.selfhelp.R;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.app.view.StarBar;
import com.branetor.selfhelp.authorize.model.ConfigParameter;
import com.branetor.selfhelp.comment.adapter.EvaluationAdapter;
import com.branetor.selfhelp.databinding.FragmentCommentBinding;
import com.branetor.selfhelp.storage.SharedUtil;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import standin.ShopServer;

/** The comment page (page 4) of a logged-in member, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class CommentFragmentTest {
    /**
     * P3 has PERSON_STATUS "1", and the person list shows only two rows. O9 belongs to member
     * 1002, and the order tab lists one order. O1 has two goods, and its spinner holds three
     * entries, with entry 2 mapping to G2.
     */
    private static final String SEED = "{"
            + "\"tf_memberinfo\":[{\"MI_ID\":\"1001\",\"MI_NAME\":\"Zhang San\",\"MI_PHONE\":\"13800000001\",\"MI_STATUS\":\"0\"}],"
            + "\"canteen_persons\":["
            + "{\"SEQNO\":\"P1\",\"PERSON_NAME\":\"Chef Wu\",\"POSITION_NAME\":\"Cook\",\"PERSON_SCORE\":\"9.0\",\"PERSON_STATUS\":\"0\","
            + "\"PERSON_INTRODUCTION\":\"Noodles\",\"CLIENT_CODE\":\"C001\",\"STORE_CODE\":\"S001\"},"
            + "{\"SEQNO\":\"P2\",\"PERSON_NAME\":\"Ms Lin\",\"POSITION_NAME\":\"Cashier\",\"PERSON_STATUS\":\"0\",\"CLIENT_CODE\":\"C001\",\"STORE_CODE\":\"S001\"},"
            + "{\"SEQNO\":\"P3\",\"PERSON_NAME\":\"Gone\",\"PERSON_STATUS\":\"1\",\"CLIENT_CODE\":\"C001\",\"STORE_CODE\":\"S001\"}],"
            + "\"store_details\":[{\"STORE_NAME\":\"Sample Canteen\",\"STORE_INTRODUCTION\":\"Open daily\",\"EVALUATE_SCORE\":\"8.0\","
            + "\"CLIENT_CODE\":\"C001\",\"STORE_CODE\":\"S001\"}],"
            + "\"machine_details\":[{\"machineNo\":\"M001\",\"MACHINE_NAME\":\"Self-help terminal\",\"MACHINE_SCORE\":\"7.5\",\"MACHINE_INTRODUCTION\":\"Front door\"}],"
            + "\"commodity_record\":[{\"CI_ID\":\"G1\",\"CI_NAME\":\"Rice\"},{\"CI_ID\":\"G2\",\"CI_NAME\":\"Soup\"}],"
            + "\"consume_orders\":["
            + "{\"COR_ID\":\"O1\",\"CREATETIME\":1704067200000,\"CCR_MONEY\":\"12.00\",\"MI_ID\":\"1001\",\"MACHINE_NO\":\"M001\",\"commodityDetials\":["
            + "{\"ciId\":\"G1\",\"ciName\":\"Rice\",\"ciNumber\":\"1\",\"ciUnitPrice\":\"2.00\",\"ciPrice\":\"2.00\"},"
            + "{\"ciId\":\"G2\",\"ciName\":\"Soup\",\"ciNumber\":\"2\",\"ciUnitPrice\":\"5.00\",\"ciPrice\":\"10.00\"}]},"
            + "{\"COR_ID\":\"O9\",\"CREATETIME\":1704067300000,\"CCR_MONEY\":\"3.00\",\"MI_ID\":\"1002\",\"MACHINE_NO\":\"M001\",\"commodityDetials\":[]}]"
            + "}";

    @Rule
    public final AppRule app = new AppRule();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private MainActivity activity;
    /**
     * The binding is a private field of CommentFragment, copied in setUp.
     */
    private FragmentCommentBinding binding;

    @Before
    public void setUp() throws Exception {
        File seed = folder.newFile("seed.json");
        Files.write(seed.toPath(), SEED.getBytes(StandardCharsets.UTF_8));
        server = ShopServer.start(seed, 0, "127.0.0.1");
        int port = server.getAddress().getPort();
        // The standard http.proxyHost and http.proxyPort properties send plain-HTTP requests
        // through the local server whatever host they name. This is how the software tab's machine
        // details reach ShopServer too. tearDown clears both properties.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        // A new process: no stored settings, so the shell starts without the first-use sync.
        SharedUtil.configParameter = null;
        // The app starts before the server address and the client, store and machine codes are
        // set, so these values only take effect for requests made after this point.
        activity = app.start();
        ConfigParameter config = SharedUtil.getConfigParameter();
        config.setServerIp("http://127.0.0.1:" + port);
        config.setClientCode("C001");
        config.setStoreCode("S001");
        config.setMachineNo("M001");
        activity.loginSuccess(AppRule.member("1001", "13800000001", "Zhang San"));
        AppRule.idle();
        // Opens page 4 directly. The flings test relies on showing page 4 again resetting the tab.
        activity.showFragment(4);
        AppRule.idle();
        Field field = CommentFragment.class.getDeclaredField("binding");
        field.setAccessible(true);
        binding = (FragmentCommentBinding) field.get(CommentFragment.getInstance());
    }

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    private static List<JsonObject> stored(String table, int count) {
        // Waits up to 5 s for exactly count rows, with the table name as the failure message. If
        // an extra row arrives, the wait times out instead of passing.
        assertTrue(table, AppRule.await(() -> ShopServer.lastStore().rows(table).size() == count, 5000));
        return ShopServer.lastStore().rows(table);
    }

    /** The view of a list row, laid out as on screen. */
    private static View row(RecyclerView list, int position) {
        // Waits until the adapter holds the row, then idles 100 ms so layout runs. Without that,
        // findViewHolderForAdapterPosition can return null.
        assertTrue(AppRule.await(() -> list.getAdapter().getItemCount() > position, 5000));
        AppRule.idleFor(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }

    private void tab(String name) {
        // AppRule.withText finds the view whose text is the tab name, and the page's click handler
        // does the switch.
        AppRule.withText(binding.getRoot(), name).performClick();
        AppRule.idle();
    }

    /** A tap on the star bar at three quarters of its width: 4 of 5 stars. */
    private void fourStars() {
        StarBar bar = binding.starBar;
        // Example: on a bar 400 px wide, x = 300, which the assertion requires to read as 4 stars.
        // y = 5 keeps the touch inside the bar's top edge.
        float x = bar.getWidth() * 0.75f;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
        assertEquals(4f, bar.getStarMark(), 0.001);
    }

    private List<?> comments() {
        // These are the beans behind rvEvaluate, the list of existing comments for the selected
        // item.
        return ((EvaluationAdapter) binding.rvEvaluate.getAdapter()).getEvaluationBeans();
    }

    @Test
    public void memberRatesAPersonByNameAndAnonymouslyAndTheNextListShowsBoth() {
        View first = row(binding.rvComment, 0);
        // The list shows two rows because P3, with status "1", is left out.
        assertEquals(2, binding.rvComment.getAdapter().getItemCount());
        first.performClick();
        AppRule.idle();
        assertEquals("Chef Wu", binding.tvDetailName.getText().toString());
        assertEquals("Noodles", binding.tvIntroducerDetail.getText().toString());
        assertEquals(View.GONE, binding.rvComment.getVisibility());

        fourStars();
        assertEquals("很满意", binding.tvSatisfaction.getText().toString());
        // The text has spaces on both sides, and the stored CONTENT arrives trimmed.
        binding.etEvaluationContent.setText(" 服务很好 ");
        app.mark();
        binding.tvRealNameCommit.performClick();
        // The stored score is twice the stars: 4 stars become "8.0".
        JsonObject named = stored("evaluate_person", 1).get(0);
        assertEquals("P1", named.get("evaluatePersonSeqno").getAsString());
        assertEquals("8.0", named.get("SCORE").getAsString());
        assertEquals("服务很好", named.get("CONTENT").getAsString());
        assertEquals("Zhang San", named.get("MI_NAME").getAsString());
        app.assertSpoken(tip -> tip.startsWith("评价成功"));

        binding.etEvaluationContent.setText("一般");
        binding.tvAnonymityCommit.performClick();
        // An anonymous commit stores MI_NAME as JSON null rather than leaving the field out.
        assertTrue(stored("evaluate_person", 2).get(1).get("MI_NAME").isJsonNull());
        AppRule.idleFor(300);

        // Going back to the list and reopening P1 reloads its comments from the server.
        binding.ivDisplayHome.performClick();
        AppRule.idle();
        row(binding.rvComment, 0).performClick();
        assertTrue(AppRule.await(() -> comments().size() == 2, 5000));
        TextView newest = row(binding.rvEvaluate, 0).findViewById(R.id.tv_name);
        TextView older = row(binding.rvEvaluate, 1).findViewById(R.id.tv_name);
        // Newest comment first: the anonymous one shows an empty name, and the named one below it
        // keeps its 4 stars.
        assertEquals("", newest.getText().toString());
        assertEquals("Zhang San", older.getText().toString());
        assertEquals(4f, ((StarBar) row(binding.rvEvaluate, 1).findViewById(R.id.starBar)).getStarMark(), 0.001);
        assertEquals("共 2 条评论", binding.getComment().getEvaluationCount());
    }

    @Test
    public void storeTabShowsItsDetailsAndTakesAnAnonymousCommentAndOneWithEmptyText() {
        tab("店铺评价");
        assertTrue(AppRule.await(() -> "Sample Canteen".equals(binding.tvDetailName.getText().toString()), 5000));
        assertEquals("Open daily", binding.tvIntroducerDetail.getText().toString());
        // EVALUATE_SCORE "8.0" out of 10 shows as 80.0%. After the two full-mark comments below,
        // it reads 100.0%.
        assertEquals("(好评度80.0%)", binding.getComment().getEvaluationPercentage());

        binding.etEvaluationContent.setText("干净");
        app.mark();
        binding.tvAnonymityCommit.performClick();
        JsonObject comment = stored("evaluate_store", 1).get(0);
        // The stars were never touched, so the default full bar is stored as "10.0".
        assertEquals("10.0", comment.get("SCORE").getAsString());
        assertEquals("干净", comment.get("CONTENT").getAsString());
        assertTrue(comment.get("MI_NAME").isJsonNull());
        app.assertSpoken(tip -> tip.startsWith("评价成功"));

        // The page sends an empty text as it is; the server keeps the stars alone.
        binding.etEvaluationContent.setText("   ");
        binding.tvRealNameCommit.performClick();
        JsonObject empty = stored("evaluate_store", 2).get(1);
        // Text made only of spaces reaches the server as an empty CONTENT, and the stored name
        // shows the real-name button was used.
        assertEquals("", empty.get("CONTENT").getAsString());
        assertEquals("Zhang San", empty.get("MI_NAME").getAsString());

        // Clicking the tab again reloads the store details and its comments.
        tab("店铺评价");
        assertTrue(AppRule.await(() -> comments().size() == 2
                && "(好评度100.0%)".equals(binding.getComment().getEvaluationPercentage()), 5000));
    }

    @Test
    public void memberCommentsOnOneOfOwnOrdersAndOnAGoodOfItPickedInTheSpinner() {
        tab("订单评价");
        View order = row(binding.rvComment, 0);
        // Only O1 is listed, because O9 belongs to member 1002.
        assertEquals(1, binding.rvComment.getAdapter().getItemCount());
        order.performClick();
        AppRule.idleFor(100);
        assertEquals("订单号：O1", binding.tvOrderNo.getText().toString());
        assertEquals("订单金额：12.00", binding.tvOrderMoney.getText().toString());
        assertEquals(View.VISIBLE, binding.llOrderEvaluationObject.getVisibility());
        // Three entries for an order with two goods. With the default entry, the commit below goes
        // to evaluate_order.
        assertEquals(3, binding.spOrderDetail.getCount());

        binding.etEvaluationContent.setText("准时");
        app.mark();
        binding.tvRealNameCommit.performClick();
        JsonObject orderComment = stored("evaluate_order", 1).get(0);
        assertEquals("O1", orderComment.get("orderId").getAsString());
        assertEquals("Zhang San", orderComment.get("MI_NAME").getAsString());
        app.assertSpoken(tip -> tip.startsWith("评价成功"));

        // Entry 2 maps to G2, and the hint changes to the one for goods.
        binding.spOrderDetail.setSelection(2);
        AppRule.idleFor(100);
        assertEquals("亲，可以从该商品的价格，美味程度等角度进行评价噢~", binding.etEvaluationContent.getHint().toString());
        fourStars();
        binding.etEvaluationContent.setText("汤咸");
        binding.tvRealNameCommit.performClick();
        JsonObject goodComment = stored("evaluate_commodity", 1).get(0);
        assertEquals("G2", goodComment.get("ciId").getAsString());
        assertEquals("O1", goodComment.get("orderId").getAsString());
        assertEquals("8.0", goodComment.get("SCORE").getAsString());
        assertEquals("汤咸", goodComment.get("CONTENT").getAsString());
        // A comment on a good is stored only in evaluate_commodity, so evaluate_order still holds
        // the single earlier row.
        assertEquals(1, ShopServer.lastStore().rows("evaluate_order").size());
    }

    @Test
    public void softwareTabShowsTheMachineFromTheCrmHostAndTakesACommentWithTheMembersNameAndPhone() {
        tab("意见建议");
        // The machine is looked up by the configured machine number M001, and its details come
        // back through the proxied request.
        assertTrue(AppRule.await(() -> "Self-help terminal".equals(binding.tvDetailName.getText().toString()), 5000));
        assertEquals("Front door", binding.tvIntroducerDetail.getText().toString());
        // This tab hides the home button.
        assertEquals(View.GONE, binding.ivDisplayHome.getVisibility());

        binding.etEvaluationContent.setText("字太小");
        binding.tvRealNameCommit.performClick();
        // A machine comment carries the member's name and phone in personName and personPhone
        // instead of MI_NAME.
        JsonObject comment = stored("machine_evaluate", 1).get(0);
        assertEquals("M001", comment.get("machineNo").getAsString());
        assertEquals("Zhang San", comment.get("personName").getAsString());
        assertEquals("13800000001", comment.get("personPhone").getAsString());
        assertEquals("字太小", comment.get("CONTENT").getAsString());
    }

    @Test
    public void flingsAndTabsSwitchTheTabsOnlyWhileThePageIsShown() {
        assertTrue(binding.getComment().isSelectPersonnelEvaluation());
        // Posting 1 moves one tab forward and 0 moves one tab back, in the order store, personnel,
        // opinions, order.
        EventBus.getDefault().post(1);
        assertTrue(binding.getComment().isSelectValuableOpinions());
        EventBus.getDefault().post(1);
        assertTrue(binding.getComment().isSelectOrderEvaluation());
        EventBus.getDefault().post(0);
        assertTrue(binding.getComment().isSelectValuableOpinions());
        EventBus.getDefault().post(0);
        assertTrue(binding.getComment().isSelectPersonnelEvaluation());
        EventBus.getDefault().post(0);
        assertTrue(binding.getComment().isSelectStoreEvaluation());
        AppRule.idle();
        // Title colours follow the selection: the selected tab gets title_select_true and the
        // others title_select_false.
        assertEquals(activity.getColor(R.color.title_select_true), AppRule.withText(binding.getRoot(), "店铺评价").getCurrentTextColor());
        assertEquals(activity.getColor(R.color.title_select_false), AppRule.withText(binding.getRoot(), "服务人员评价").getCurrentTextColor());

        tab("订单评价");
        assertTrue(binding.getComment().isSelectOrderEvaluation());
        activity.showFragment(0);
        AppRule.idle();
        // With page 0 showing, the post is ignored and the order tab stays selected.
        EventBus.getDefault().post(1);
        assertTrue(binding.getComment().isSelectOrderEvaluation());
        activity.showFragment(4);
        AppRule.idle();
        // Showing page 4 again resets the page to the personnel tab.
        assertTrue(binding.getComment().isSelectPersonnelEvaluation());
    }
}
