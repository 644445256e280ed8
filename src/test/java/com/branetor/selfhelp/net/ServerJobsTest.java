/*
 * Runs the jobs MainActivity starts at launch against a ShopServer on a local port: the table
 * sync, heart data, the licence and config poll and the version check. startServer writes a seed
 * with members, a card, an account and one machine entry keyed by this device's MAC, starts the
 * server and points both the configured server address and the JVM HTTP proxy at it. Each test
 * then sets first-use or feature flags before app.start() and waits on the local database, views,
 * spoken phrases or started activities. SyncTable's static table list and round counter are reset
 * per test because they outlive a single test.
 */
package com.branetor.selfhelp.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.branetor.selfhelp.AppRule;
import com.branetor.selfhelp.R;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.app.MyApplication;
import com.branetor.selfhelp.app.utils.CommUtils;
import com.branetor.selfhelp.authorize.model.ConfigParameter;
import com.branetor.selfhelp.storage.Constants;
import com.branetor.selfhelp.storage.SharedUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.ShopServer;

/**
 * The jobs MainActivity starts against the shop server stand-in: table sync, heart data, the
 * config poll and the version check.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
    /**
     * The phrase the app speaks when the licence is refused, as checked in
     * refusedLicenceIsSpokenAndTheStoredConfigStays.
     */
    private static final String EXPIRY = "智慧自助系统使用期限已满，请联系示例科技提供续期处理。";
    /**
     * A JSON fragment of three tables in which %s is member 1002's name, so writeSeed can change
     * only that row; it ends in a comma because more tables and the machines follow it.
     */
    private static final String MEMBERS = """
            "tf_memberinfo": [
              {"MI_ID": "1001", "MI_NAME": "Zhang San", "MI_PHONE": "13800000001", "MI_STATUS": "0", "CREATETIME": 1704067200000, "UPDATETIME": 1704067200000, "STORE_CODE": "S001", "CLIENT_CODE": "C001"},
              {"MI_ID": "1002", "MI_NAME": "%s", "MI_PHONE": "13800000002", "MI_STATUS": "0", "CREATETIME": 1704067200000, "UPDATETIME": 1704067201000, "STORE_CODE": "S001", "CLIENT_CODE": "C001"}
            ],
            "tf_cardinfo": [
              {"IC_ID": "A1B2C3D4", "MI_ID": "1001", "IC_STATUS": "0", "CREATETIME": 1704067200000, "UPDATETIME": 1704067200000, "STORE_CODE": "S001", "CLIENT_CODE": "C001"}
            ],
            "tf_member_account_record": [
              {"ACCOUNT_ID": "AC1001", "MI_ID": "1001", "BALANCE": "120.50", "ACCOUNT_TYPE": "0", "CREATETIME": 1704067200000, "UPDATETIME": 1704067200000, "STORE_CODE": "S001", "CLIENT_CODE": "C001"}
            ],
            """;

    @Rule
    public final AppRule app = new AppRule();
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;
    private File seed;
    private String serverIp;

    /** Starts the stand-in on a seed of these members (and more tables) and points the app at it. */
    private void startServer(String more) throws Exception {
        // Kept in a field so writeSeed can rewrite the same file later in a test.
        seed = tmp.newFile("seed.json");
        writeSeed("Li Si", more);
        server = ShopServer.start(seed, 0, "127.0.0.1");
        serverIp = "http://127.0.0.1:" + server.getAddress().getPort();
        // The CRM host is reached through the JVM proxy; it stays set after the test, so a late
        // request of an app timer goes to a closed local port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        // As in a fresh process: no table list yet and no round open (a round of an earlier test
        // may have been cut off with its server).
        SyncTable.tables.clear();
        SyncTable.finishSize = 0;
        SharedUtil.configParameter = null;
        ConfigParameter config = SharedUtil.getConfigParameter();
        // The config's server address and the proxy both point at the same port.
        config.setServerIp(serverIp);
        config.setClientCode("C001");
        config.setStoreCode("S001");
        config.setMachineNo("M001");
        SharedUtil.saveConfigParameter();
    }

    @After
    public void tearDown() {
        // Stops the app's timers before the server, so none keeps polling after the test.
        MyApplication.getInstance().getAuxiliaryManage().stopTimeSyn();
        SharedUtil.configParameter = new ConfigParameter();
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * The machine entry is keyed by CommUtils.getMac(); its serverIp points at port 1 and its
     * logoutTime is 60, values the licence test uses to show the server's config was not taken.
     */
    private void writeSeed(String memberName, String more) throws Exception {
        String text = "{\n" + String.format(MEMBERS, memberName) + more + """
                "machines": [
                  {"machineNo": "M001", "mac": "%s", "clientCode": "C001", "storeCode": "S001", "serverIp": "http://127.0.0.1:1", "logoutTime": 60, "machineValidData": "2024-12-31 23:59:59"}
                ]
                }
                """.formatted(CommUtils.getMac());
        Files.write(seed.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void firstUseSyncFillsTheTablesWithProgressAndTheNextRoundBringsAChangedMember() throws Exception {
        startServer("");
        app.start();
        // The start time lets the wait below reach 1.2 s after the start, past the timer's first
        // round at 1 s.
        long started = System.currentTimeMillis();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The progress bar inside the sync popup, read after the popup closes.
        ProgressBar progress = popup.getContentView().findViewById(R.id.pb_syn);
        // The first-use full sync shows the popup and closes it when the tables are filled.
        assertTrue(AppRule.await(() -> !popup.isShowing(), 10000));
        assertEquals(2, AppRule.db().tfMemberDao().getInfoCount());
        assertEquals("Li Si", AppRule.db().tfMemberDao().queryByMIId("1002").getMI_NAME());
        assertEquals("1001", AppRule.db().tfCardDao().queryMIIDByICId("A1B2C3D4"));
        assertEquals("120.50", AppRule.db().tfMemberAccountRecordDao().queryByMI_ID("1001").get(0).getBALANCE());
        int tables = SyncTable.tables.size();
        // The bar stops one table short of full: with n tables it shows 100 * (n - 1) / n in
        // integer division, so 10 tables give 90.
        assertEquals(100 * (tables - 1) / tables, progress.getProgress());
        app.assertSpoken("首次数据同步完成，请登陆进入主页面");
        // Finishing marks first use as done, both in Constants and in the encrypted preference.
        assertFalse(Constants.isFirstUse);
        assertEquals("is_first_login_false", SharedUtil.getEncryptionString("is_first_login"));

        // The timer's first round (1 s after the start) ends; then the store changes and the next
        // round is started as the timer starts it.
        AppRule.idleFor(Math.max(0, started + 1200 - System.currentTimeMillis()));
        assertTrue(AppRule.await(() -> SyncTable.finishSize == 0, 5000));
        writeSeed("Li Si Renamed", "");
        // The round starts with finishSize at the table count, and the waits on 0 before and after
        // mark a round's end.
        SyncTable.finishSize = SyncTable.tables.size();
        SyncTable.allTableSyncTable(false);
        assertTrue(AppRule.await(() -> "Li Si Renamed".equals(AppRule.db().tfMemberDao().queryByMIId("1002").getMI_NAME()), 5000));
        assertTrue(AppRule.await(() -> SyncTable.finishSize == 0, 5000));
    }

    @Test
    public void afterFirstUseNoFullSyncRunsAndTheTimerSyncs() throws Exception {
        startServer("");
        // With first login already marked done, no full sync or popup runs, and the members arrive
        // only through the timer within 6 s.
        SharedUtil.putEncryptionString("is_first_login", "is_first_login_false");
        app.start();
        assertFalse(Constants.isFirstUse);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup == null || !popup.isShowing());
        assertTrue(AppRule.await(() -> AppRule.db().tfMemberDao().getInfoCount() == 2, 6000));
        assertFalse(app.spokenSince().contains("首次数据同步完成，请登陆进入主页面"));
    }

    @Test
    public void failedRoundMarksTheSyncIconAndLeavesTheNextRoundFree() throws Exception {
        startServer("");
        // Stopping the server before the start makes the first sync round fail.
        server.stop(0);
        SharedUtil.putEncryptionString("is_first_login", "is_first_login_false");
        MainActivity activity = app.start();
        // The sync icon's background must be built from ic_sync_fail, and finishSize must return
        // to 0 so the next round can run.
        assertTrue(AppRule.await(() -> activity.mainBinding.imgLogoSync.getBackground() != null
                && shadowOf(activity.mainBinding.imgLogoSync.getBackground()).getCreatedFromResId() == R.drawable.ic_sync_fail, 6000));
        assertTrue(AppRule.await(() -> SyncTable.finishSize == 0, 5000));
    }

    @Test
    public void heartDataShowsTheMachineExpiryAndTheConnection() throws Exception {
        startServer("");
        MainActivity activity = app.start();
        // The machine's validity from the seed must appear in tvExpirationDate, and the wifi icon
        // must then show the connected drawable.
        assertTrue(AppRule.await(() -> "2024-12-31 23:59:59".equals(activity.mainBinding.tvExpirationDate.getText().toString()), 15000));
        assertEquals(R.drawable.bg_wifi_succeed, shadowOf(activity.mainBinding.actMainWifi.getBackground()).getCreatedFromResId());
    }

    @Test
    public void refusedLicenceIsSpokenAndTheStoredConfigStays() throws Exception {
        startServer("");
        SharedUtil.putEncryptionString("is_first_login", "is_first_login_false");
        app.start();
        // The refusal leaves the config alone: the address stays the test's own and logoutTime
        // stays 0 rather than the seed's 60, both in memory and after nulling the static field to
        // reload it.
        app.assertSpoken(EXPIRY);
        assertEquals(serverIp, SharedUtil.getConfigParameter().getServerIp());
        assertEquals(0, SharedUtil.getConfigParameter().getLogoutTime());
        SharedUtil.configParameter = null;
        assertEquals(serverIp, SharedUtil.getConfigParameter().getServerIp());
        assertEquals("M001", SharedUtil.getConfigParameter().getMachineNo());
        assertEquals(0, SharedUtil.getConfigParameter().getLogoutTime());
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // A file of known bytes that the versions entry names as selfhelp2.apk; the saved copy
        // must match it byte for byte.
        File files = tmp.newFolder("files");
        byte[] apk = "served apk 2".getBytes(StandardCharsets.UTF_8);
        Files.write(new File(files, "selfhelp2.apk").toPath(), apk);
        startServer("""
                "versions": [
                  {"PRODUCT_ID": "selfhelp", "VERSION_NO": "2", "FILE": "selfhelp2.apk"}
                ],
                """);
        // Update checking is switched on and productId set to the versions entry's PRODUCT_ID
        // before the start.
        SharedUtil.getConfigParameter().setOpenUpdateApp(true);
        SharedUtil.getConfigParameter().setProductId("selfhelp");
        MainActivity activity = app.start();
        // The download ends in an install intent started from the activity.
        assertTrue(AppRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data URI uses the app's FileProvider authority and carries read permission, so the
        // installer can open the file.
        assertEquals("com.branetor.selfhelp.fileprovider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The saved name is built from product id and version, selfhelp_2.apk, under apk in the
        // app's files dir.
        File saved = new File(activity.getFilesDir(), "apk/selfhelp_2.apk");
        assertTrue(install.getData().getPath().endsWith("selfhelp_2.apk"));
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
    }
}
