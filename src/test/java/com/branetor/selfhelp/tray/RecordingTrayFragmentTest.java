package com.branetor.selfhelp.tray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branetor.selfhelp.AppRule;
import com.branetor.selfhelp.R;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.app.MainFragment;
import com.branetor.selfhelp.hardware.HardwareManager;
import com.branetor.selfhelp.hardware.model.HardwareDataBean;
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

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import standin.ShopServer;

/** The tray-record page (8): a tray's chip paired with its scanned code, and the pairs uploaded on the page's timer. */
@RunWith(RobolectricTestRunner.class)
public class RecordingTrayFragmentTest {
    @Rule
    public final AppRule app = new AppRule();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private MainActivity activity;

    @Before
    public void startServer() throws Exception {
        File seed = folder.newFile("seed.json");
        // An empty JSON object starts the server with no data, so any trays it holds later came
        // from the page's uploads.
        Files.write(seed.toPath(), "{}".getBytes(StandardCharsets.UTF_8));
        server = ShopServer.start(seed, 0, "127.0.0.1");
        // The page as a fresh process has it: the singleton of an earlier test keeps its rows.
        Field instance = RecordingTrayFragment.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Starts the shell, logs a member in and opens the page from its home tile. */
    private void openFromHome() {
        activity = app.start();
        String port = String.valueOf(server.getAddress().getPort());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        SharedUtil.getConfigParameter().setServerIp("http://127.0.0.1:" + port);
        activity.loginSuccess(AppRule.member("M1", "13800000001", "Li Lei"));
        AppRule.idle();
        // The tile's click should land on page 8, and the checks below confirm the page is the
        // current and visible fragment.
        MainFragment.getInstance().mainBinding.llTray.performClick();
        frames();
        assertEquals(8, MainActivity.nowFragment);
        assertTrue(RecordingTrayFragment.getInstance().isVisible());
    }

    /** The RFID reader's thread posts the tray's chip. */
    private static void chip(String chipId) throws InterruptedException {
        // The post is made off the main thread, as a reader thread would make it. join() waits
        // until the post has happened, and frames() then runs whatever the post queued on the main
        // looper.
        Thread thread = new Thread(() -> {
            HardwareDataBean bean = new HardwareDataBean();
            bean.setDataType("chip_id");
            bean.setData(chipId);
            EventBus.getDefault().post(bean);
        });
        thread.start();
        thread.join();
        frames();
    }

    /** The USB scanner reads the tray's code. */
    private static void code(String trayCode) {
        HardwareManager.sendData(HardwareManager.USB_DATA, trayCode);
        frames();
    }

    private static void frames() {
        // Advances Robolectric's paused main looper clock by 100 ms, running every task due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void click(int id) {
        RecordingTrayFragment.getInstance().getView().findViewById(id).performClick();
        frames();
    }

    private static String text(int id) {
        return ((TextView) RecordingTrayFragment.getInstance().getView().findViewById(id)).getText().toString();
    }

    private static int rows() {
        RecyclerView list = RecordingTrayFragment.getInstance().getView().findViewById(R.id.rv_trays);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void pairsMadeFromChipAndCodeAreCommittedAndUploadedOnTheTimer() throws Exception {
        openFromHome();
        // Each chip followed by a code makes one pair, so two pairs give 2 rows and a current
        // count of 2.
        chip("E0040150000000A1");
        code("TRAY0001");
        chip("E0040150000000A2");
        code("TRAY0002");
        assertEquals(2, rows());
        assertEquals("本次录入数量：2", text(R.id.tv_now_count));
        // A code with no chip waiting makes no pair, so the row count stays at 2.
        code("TRAY0003");
        assertEquals(2, rows());

        // Commit moves the listed pairs into the upload queue: 2 are waiting and the list is
        // empty.
        click(R.id.tv_commit);
        assertEquals("待上传托盘数：2", text(R.id.tv_tray_num));
        assertEquals(0, rows());

        app.mark();
        // Turning auto upload on changes the button to its off label. The wait allows up to 20 s
        // for the timer to store both trays on the server and bring the waiting count to 0.
        click(R.id.tv_auto_upload);
        assertEquals("关闭上传", text(R.id.tv_auto_upload));
        assertTrue(AppRule.await(() -> ShopServer.lastStore().rows("trays").size() == 2
                && text(R.id.tv_tray_num).equals("待上传托盘数：0"), 20000));
        List<JsonObject> stored = ShopServer.lastStore().rows("trays");
        // Each stored tray keeps its chip in chipId and the scanned code in trayUrl.
        assertEquals("TRAY0001", ShopServer.lastStore().first("trays", r -> r.get("chipId").getAsString().equals("E0040150000000A1")).get("trayUrl").getAsString());
        assertEquals("TRAY0002", ShopServer.lastStore().first("trays", r -> r.get("chipId").getAsString().equals("E0040150000000A2")).get("trayUrl").getAsString());
        assertEquals(2, stored.size());
        app.assertShown("上传成功托盘2个,失败0个");
    }

    @Test
    public void deleteCleanBackAndRepeatsDoWhatTheCodeSays() throws Exception {
        openFromHome();
        // Delete drops a half-scanned pair, so the next code pairs with nothing.
        chip("C100000001A");
        click(R.id.tv_delete);
        assertEquals("", text(R.id.tv_tray_no));
        code("TRAY1001");
        click(R.id.tv_delete);
        assertEquals(0, rows());

        chip("C100000001A");
        code("TRAY1001");
        chip("C100000001B");
        code("TRAY1002");
        click(R.id.tv_commit);
        assertEquals("待上传托盘数：2", text(R.id.tv_tray_num));

        // A chip or code already waiting for upload is refused.
        app.mark();
        // C100000001A and TRAY1002 are already waiting for upload, so each is refused with the
        // same tip and neither input field is filled.
        chip("C100000001A");
        app.assertShown("该托盘已经录入成功！请勿重复录入！");
        app.mark();
        code("TRAY1002");
        app.assertShown("该托盘已经录入成功！请勿重复录入！");
        assertEquals("", text(R.id.tv_tray_no) + text(R.id.tv_tray_code));

        // Back puts the waiting pairs into the list again, clean drops the list.
        click(R.id.tv_back);
        assertEquals(2, rows());
        assertEquals("待上传托盘数：0", text(R.id.tv_tray_num));
        assertEquals("本次录入数量：2", text(R.id.tv_now_count));
        click(R.id.tv_clean);
        assertEquals(0, rows());
        assertEquals("本次录入数量：0", text(R.id.tv_now_count));
        assertEquals("待上传托盘数：0", text(R.id.tv_tray_num));

        // The page's own back button returns to page 0.
        click(R.id.tv_tray_back);
        assertEquals(0, MainActivity.nowFragment);
    }
}
