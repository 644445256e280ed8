/*
 * Checks the remote maintenance jobs of AuxiliaryManage and its crash report upload against a
 * ShopServer started on a local port from a seed JSON file. startServer writes one machine and the
 * queued database and log instructions into that seed, starts the server, sends the app's HTTP
 * through it as the JVM proxy and saves the machine's codes in the config; each test then sets its
 * job flag before app.start(). Results are read back from the server's Store tables such as
 * query_results, log_files and crash_logs. Teardown stops the app's timers, replaces the static
 * config and stops the server.
 */
package com.branetor.selfhelp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.widget.PopupWindow;

import com.branetor.selfhelp.AppRule;
import com.branetor.selfhelp.app.MyApplication;
import com.branetor.selfhelp.auxiliary.LocalLogUtils;
import com.branetor.selfhelp.authorize.model.ConfigParameter;
import com.branetor.selfhelp.storage.SharedUtil;
import com.branetor.selfhelp.storage.model.FaceTokenInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.ShopServer;
import standin.Store;

/**
 * The jobs AuxiliaryManage runs against the CRM host of the shop server stand-in: remote
 * maintenance of the local tables and log files, polled from the app's start, and the crash
 * report upload.
 */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceJobsTest {
    @Rule
    public final AppRule app = new AppRule();
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;
    /**
     * Taken from ShopServer.lastStore() right after the start, so tests read what the app sent to
     * this server.
     */
    private Store store;

    /** Starts the stand-in with these queued instructions and points the app's codes and the CRM host at it. */
    private void startServer(String pendingDbInstructions, String pendingLogInstructions) throws Exception {
        // The seed has a single machine, M001 of C001 and S001, matching the codes saved below;
        // both queues are spliced in as raw JSON, so each argument must be zero or more
        // comma-separated JSON objects.
        File seed = tmp.newFile("seed.json");
        Files.write(seed.toPath(), ("{\"machines\": [{\"machineNo\": \"M001\", \"clientCode\": \"C001\", \"storeCode\": \"S001\"}],"
                + " \"pending_db_instructions\": [" + pendingDbInstructions + "],"
                + " \"pending_log_instructions\": [" + pendingLogInstructions + "]}").getBytes(StandardCharsets.UTF_8));
        // The real port is read back from getAddress() for the proxy settings below.
        server = ShopServer.start(seed, 0, "127.0.0.1");
        store = ShopServer.lastStore();
        // Stays set after the test, so a late request of an app timer goes to a closed local port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        // With the JVM's http proxy properties set, the app's plain HTTP requests reach this
        // server whatever host they name, the CRM host included.
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        // The static config is dropped before getConfigParameter() so the codes below are set on
        // the object that saveConfigParameter then stores.
        SharedUtil.configParameter = null;
        ConfigParameter config = SharedUtil.getConfigParameter();
        config.setClientCode("C001");
        config.setStoreCode("S001");
        config.setMachineNo("M001");
        SharedUtil.saveConfigParameter();
    }

    @After
    public void tearDown() {
        // The app's timers are stopped before the server so none is left polling after the test.
        MyApplication.getInstance().getAuxiliaryManage().stopTimeSyn();
        // An empty config, not null, is left in the static field for code still running after the
        // test.
        SharedUtil.configParameter = new ConfigParameter();
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * The face token is derived from the member id, for example token-1001, and the update time is
     * stored as millisecond text.
     */
    private static FaceTokenInfo faceToken(String miId, long updateTime) {
        FaceTokenInfo token = new FaceTokenInfo();
        token.setMI_ID(miId);
        token.setFaceToken("token-" + miId);
        token.setUPDATETIME(String.valueOf(updateTime));
        return token;
    }

    @Test
    public void queuedDeleteRemovesTheRowAndAQuerysResultsComeBackWithTheNextPoll() throws Exception {
        AppRule.member("1001", "13800000001", "Zhang San");
        AppRule.member("1002", "13800000002", "Li Si");
        List<FaceTokenInfo> tokens = new ArrayList<>();
        tokens.add(faceToken("1001", 1704067200000L));
        tokens.add(faceToken("1002", 1704067201000L));
        // Both tokens are in the local table before the server starts, so the queued query finds
        // them.
        AppRule.db().faceTokenDao().insertdatas(tokens);
        // Two instructions are queued: type 1, a query of tf_face_token over every time from 0,
        // first page of 10, and type 2, a delete of member 1002 from tf_memberinfo.
        startServer("{\"machineNo\": \"M001\", \"operationType\": \"1\", \"table\": \"tf_face_token\", \"startTime\": 0, \"endTime\": 9999999999999, \"pageNo\": 1, \"pageSize\": 10},"
                + " {\"machineNo\": \"M001\", \"operationType\": \"2\", \"table\": \"tf_memberinfo\", \"deleteContent\": [\"1002\"]}", "");
        SharedUtil.getConfigParameter().setOpenOperationDb(true);
        app.start();

        // Up to 30 s is allowed because the delete arrives by the app's poll; member 1001 must
        // survive it.
        assertTrue(AppRule.await(() -> AppRule.db().tfMemberDao().queryByMIId("1002") == null, 30000));
        assertNotNull(AppRule.db().tfMemberDao().queryByMIId("1001"));
        // The query's answer is the first query_results row: count is the total, 2, and rows holds
        // pages, the first page having both tokens with 1002, the later update time, first.
        JsonObject result = store.first("query_results", row -> true);
        assertEquals("tf_face_token", result.get("tableName").getAsString());
        assertEquals("2", result.get("count").getAsString());
        JsonArray page = result.getAsJsonArray("rows").get(0).getAsJsonArray();
        assertEquals(2, page.size());
        assertEquals("1002", page.get(0).getAsJsonObject().get("MI_ID").getAsString());
    }

    @Test
    public void aQueuedLogInstructionBringsTheNamedLogFileFromTheDeviceToTheServer() throws Exception {
        // External storage is marked mounted before the log helpers write their files.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LocalLogUtils.appendFile("version check failed");
        LocalLogUtils.getFailLog("sync", "timeout");
        // Two files result, one from appendFile and one whose name starts with Error from
        // getFailLog; the Error one is the file requested below.
        List<String> names = LocalLogUtils.getAllFileName();
        String errorLog = names.stream().filter(name -> name.startsWith("Error")).findFirst().orElse(null);
        assertEquals(2, names.size());
        assertNotNull(errorLog);
        // The log instruction names only the Error file, so the other file's text must not reach
        // the server.
        startServer("", "{\"machineNo\": \"M001\", \"operationType\": \"1\", \"fileName\": \"" + errorLog + "\"}");
        SharedUtil.getConfigParameter().setOpenGetLog(true);
        app.start();

        // log_files gains a row only once the app answers the instruction; log_file_lists must
        // also name the Error file.
        assertTrue(AppRule.await(() -> store.first("log_files", row -> true) != null, 30000));
        assertTrue(store.first("log_file_lists", row -> true).getAsJsonArray("fileName").toString().contains(errorLog));
        JsonObject file = store.first("log_files", row -> true);
        assertEquals(errorLog, file.get("fileName").getAsString());
        assertEquals("M001", file.get("machineNo").getAsString());
        assertEquals("C001", file.get("clientCode").getAsString());
        // The uploaded content carries the failure as errorMsg: timeout and none of the appendFile
        // text.
        assertTrue(file.get("content").getAsString().contains("errorMsg: timeout"));
        assertFalse(file.get("content").getAsString().contains("version check failed"));
    }

    @Test
    public void crashReportIsStoredByTheServerAndAFailedUploadIsSaid() throws Exception {
        startServer("", "");
        app.start();
        Throwable crash = new IllegalStateException("forced crash", new ArithmeticException("divide by zero"));
        Map<String, String> infos = new HashMap<>();
        infos.put("versionCode", "1");
        // CrashHandler uploads from its own thread.
        Thread handler = new Thread(() -> MyApplication.getInstance().getAuxiliaryManage().upLoadLog(crash, infos));
        // The mark comes before the upload thread starts, so the phrase checked below is one
        // spoken after this point.
        app.mark();
        handler.start();
        // join waits for the upload to end, so the report is in the Store before it is read.
        handler.join();
        app.assertSpoken("日志上传成功");
        JsonObject report = store.first("crash_logs", row -> true);
        assertEquals("M001", report.get("machineNo").getAsString());
        assertEquals("C001", report.get("clientCode").getAsString());
        assertEquals("S001", report.get("storeCode").getAsString());
        String log = report.get("logContent").getAsString();
        // The log text begins with the infos entries, one key=value per line, followed by the
        // stack trace including its cause.
        assertTrue(log.startsWith("versionCode=1\n"));
        assertTrue(log.contains("java.lang.IllegalStateException: forced crash"));
        assertTrue(log.contains("java.lang.ArithmeticException: divide by zero"));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The latest popup window must not be showing once the upload returns.
        assertFalse(popup.isShowing());

        // With the server stopped the same upload fails, the network error phrase is spoken
        // instead, and the popup again ends closed.
        server.stop(0);
        Thread again = new Thread(() -> MyApplication.getInstance().getAuxiliaryManage().upLoadLog(crash, infos));
        app.mark();
        again.start();
        again.join();
        app.assertSpoken("日志上传接口异常请检查网络或致电服务人员");
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
