/*
 * Checks the settings page, page 6, against a local ShopServer seeded from JSON. setUp starts the
 * server on a free port, routes HTTP through it by proxy properties and stores a config for
 * machine M001. It then waits until the app's sync has stored the admin's member and user rows.
 * Each test logs a member in from the local database, presses the home settings tile and drives
 * the page's switches, fields and spinners, checking the saved config, the tips and, for switches,
 * the server's machine row. Reloading with SharedUtil.init after clearing the static copy shows a
 * change was persisted, not just held in memory.
 */
package com.branetor.selfhelp.authorize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.branetor.selfhelp.AppRule;
import com.branetor.selfhelp.R;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.app.MainFragment;
import com.branetor.selfhelp.app.MyApplication;
import com.branetor.selfhelp.authorize.model.ConfigParameter;
import com.branetor.selfhelp.hardware.printf.PrintfManager;
import com.branetor.selfhelp.hardware.setia.SerialPortUtil;
import com.branetor.selfhelp.storage.SharedUtil;
import com.sun.net.httpserver.HttpServer;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.TaskCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.ShopServer;

/** The settings page (6), opened by a super user, with changes pushed to the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    @Rule
    public final AppRule app = new AppRule();
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Member 1009 is the only one with a user row of UTYPE 1 under the same phone, so it is the
     * super user and 1001 is not; the machine row starts with card login off and voice on, which
     * the switches show.
     */
    private static final String SEED = "{"
            + "\"tf_memberinfo\":["
            + "{\"MI_ID\":\"1001\",\"MI_NAME\":\"Zhang San\",\"MI_PHONE\":\"13800000001\",\"MI_STATUS\":\"0\",\"STORE_CODE\":\"S001\",\"CLIENT_CODE\":\"C001\",\"UPDATETIME\":1704067200000},"
            + "{\"MI_ID\":\"1009\",\"MI_NAME\":\"Admin\",\"MI_PHONE\":\"13800000009\",\"MI_STATUS\":\"0\",\"STORE_CODE\":\"S001\",\"CLIENT_CODE\":\"C001\",\"UPDATETIME\":1704067200000}],"
            + "\"tf_userinfo\":["
            + "{\"U_ID\":\"U1\",\"UNAME\":\"Admin\",\"ULOGINNO\":\"13800000009\",\"USTATUS\":\"0\",\"UTYPE\":\"1\",\"STORE_CODE\":\"S001\",\"CLIENT_CODE\":\"C001\",\"UPDATETIME\":1704067200000}],"
            + "\"machines\":["
            + "{\"machineNo\":\"M001\",\"mac\":\"00:00:00:00:00:01\",\"clientCode\":\"C001\",\"storeCode\":\"S001\",\"isCardCanLogin\":false,\"isOpenVoice\":true}]"
            + "}";

    private HttpServer server;
    private int port;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        File seed = tmp.newFile("seed.json");
        Files.write(seed.toPath(), SEED.getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port, read back on the next line.
        server = ShopServer.start(seed, 0, "127.0.0.1");
        port = server.getAddress().getPort();
        // The proxy properties send the app's plain HTTP requests to the local server whatever
        // host they name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        ConfigParameter config = SharedUtil.getConfigParameter();
        config.setServerIp("http://127.0.0.1:" + port);
        config.setClientCode("C001");
        config.setStoreCode("S001");
        config.setMachineNo("M001");
        // Card login is activated and code login is not, which the two switch tests rely on.
        config.setCardCanLoginActivation(true);
        config.setCodeCanLoginActivation(false);
        config.setOpenVoice(true);
        SharedUtil.saveConfigParameter();
        activity = app.start();
        // Logging in needs these rows, so setUp waits up to 15000 ms for the first sync to store
        // them.
        assertTrue(AppRule.await(() -> AppRule.db().tfMemberDao().queryByPhone("13800000009") != null
                && AppRule.db().tfUserDao().querySuById("13800000009") != null, 15000));
    }

    @After
    public void tearDown() {
        // Stopping with delay 0 closes the server at once; the proxy properties and static fields
        // are reset so later tests do not inherit them.
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        MainActivity.myAccountInfo = null;
        PrintfManager.myBinder = null;
    }

    /** Logs the member in and presses the home page's settings tile. */
    private void openSettingsAs(String phone) {
        activity.loginSuccess(AppRule.db().tfMemberDao().queryByPhone(phone));
        MainFragment.getInstance().onClick(MainFragment.getInstance().mainBinding.llSetting);
    }

    private <T> T view(int id) {
        // The target type is inferred from the assignment, so a mismatched id and type fails there
        // with ClassCastException.
        return (T) SettingFragment.getInstance().requireView().findViewById(id);
    }

    /** Focuses the field and types the text, as the keyboard does. */
    private static void type(EditText field, String text) {
        // Focus comes first because the fields save only while focused, as the field test shows
        // for an unfocused setText.
        field.requestFocus();
        field.setText(text);
    }

    @Test
    public void onlyASuperUserOpensThePageWhichShowsTheMachinesFacts() {
        app.mark();
        openSettingsAs("13800000001");
        assertEquals(0, MainActivity.nowFragment);
        app.assertShown("非管理员账户无法使用配置功能，请以管理员账户登录");

        app.mark();
        openSettingsAs("13800000009");
        assertEquals(6, MainActivity.nowFragment);
        assertTrue(SettingFragment.getInstance().isVisible());
        app.assertShown("欢迎来到系统配置页面");
        assertTrue(((TextView) view(R.id.tv_version_code)).getText().toString().startsWith("versionCode:"));
        assertEquals("机器号：M001", ((TextView) view(R.id.tv_machine_no)).getText().toString());
        assertEquals("服务器地址：http://127.0.0.1:" + port, ((TextView) view(R.id.tv_server)).getText().toString());
        String json = ((TextView) view(R.id.tv_parameter)).getText().toString();
        // The parameter view holds the whole config as JSON, including the activation flags.
        assertTrue(json.contains("\"machineNo\":\"M001\"") && json.contains("\"isCardCanLoginActivation\":true"));
    }

    @Test
    public void anActivatedSwitchChangesIsSavedAndPushedToTheServer() {
        openSettingsAs("13800000009");
        CheckBox cardLogin = view(R.id.cb_card_login);
        assertFalse(cardLogin.isChecked());
        app.mark();
        cardLogin.performClick();
        app.assertShown("刷卡登录功能已开启");
        // The change reaches the server in the background; the test waits up to 5000 ms for the
        // success toast, then reads the machine row the server stored.
        assertTrue(AppRule.await(() -> "配置设置成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(ShopServer.lastStore().rows("machines").get(0).get("isCardCanLogin").getAsBoolean());

        // Dropping the static copy and calling init reloads the config from storage, showing the
        // change was saved.
        SharedUtil.configParameter = null;
        SharedUtil.init(MyApplication.getInstance());
        assertTrue(SharedUtil.getConfigParameter().isCardCanLogin());
    }

    @Test
    public void aSwitchWhoseFeatureIsNotActivatedStaysOffAndSaysWhy() {
        openSettingsAs("13800000009");
        CheckBox codeLogin = view(R.id.cb_code_login);
        app.mark();
        // Code login is not activated, so the click is undone and the config keeps false.
        codeLogin.performClick();
        assertFalse(codeLogin.isChecked());
        assertFalse(SharedUtil.getConfigParameter().isCodeCanLogin());
        app.assertShown("扫码登录功能未激活");
    }

    @Test
    public void voiceSwitchedOffIsSavedAndTheNextTipIsNotSpoken() {
        openSettingsAs("13800000009");
        CheckBox voice = view(R.id.cb_voice_play);
        assertTrue(voice.isChecked());
        app.mark();
        voice.performClick();
        app.assertShown("语音播报功能已关闭");
        // Neither the switch's own tip nor the next tip is spoken once voice is off.
        activity.textAndVoiceTisStar("请刷卡", 0);
        app.assertShown("请刷卡");
        List<String> spoken = app.spokenSince();
        assertFalse(spoken.toString(), spoken.contains("语音播报功能已关闭") || spoken.contains("请刷卡"));

        SharedUtil.configParameter = null;
        SharedUtil.init(MyApplication.getInstance());
        assertFalse(SharedUtil.getConfigParameter().isOpenVoice());
    }

    @Test
    public void textFieldsSaveWhatIsTypedOnlyWhileFocused() {
        openSettingsAs("13800000009");
        ConfigParameter config = SharedUtil.getConfigParameter();
        EditText logout = view(R.id.et_sing_out_time);
        EditText volume = view(R.id.et_volume);

        app.mark();
        type(logout, "5");
        assertEquals(5, config.getLogoutTime());
        app.assertShown("自动退出账户时间设置为5分钟");
        // The field still has focus, but empty text leaves the stored 5 as it was; the volume
        // field below is not focused, so setting 9 saves nothing.
        logout.setText("");
        assertEquals(5, config.getLogoutTime());
        volume.setText("9");
        assertNull(config.getVolume());

        type(volume, "8");
        assertEquals("8", config.getVolume());
        type(view(R.id.et_face_distance), "80");
        assertEquals(80, config.getFaceDistance());
        app.mark();
        // Similarity is stored as a float, 85 becoming 85f.
        type(view(R.id.et_face_similarity), "85");
        assertEquals(85f, config.getFaceSimilar(), 0f);
        app.assertShown("人脸识别相似度设置为百分之85");
        app.mark();
        type(view(R.id.et_host_ip), "192.168.1.90");
        app.assertShown("接单主机IP设置为192.168.1.90");

        SharedUtil.configParameter = null;
        SharedUtil.init(MyApplication.getInstance());
        assertEquals(5, SharedUtil.getConfigParameter().getLogoutTime());
        assertEquals("192.168.1.90", SharedUtil.getConfigParameter().getHostIp());
    }

    @Test
    public void theNetworkPrinterConnectsToTheOrderHostIpTypedOnThePage() {
        openSettingsAs("13800000009");
        type(view(R.id.et_host_ip), "192.168.1.90");
        List<String> connected = new ArrayList<>();
        // The binder only records each connect as ip:port. ISCONNECT is set false before
        // netPrintfStart, which is then expected to connect once to the typed host IP on port
        // 9100.
        PrintfManager.myBinder = new IMyBinder() {
            @Override
            public void ConnectNetPort(String ip, int port, TaskCallback callback) {
                connected.add(ip + ":" + port);
            }

            @Override
            public void DisconnectCurrentPort(TaskCallback callback) {
            }

            @Override
            public void WriteSendData(TaskCallback callback, ProcessData processData) {
            }
        };
        PrintfManager.ISCONNECT = false;
        activity.getHardwareManager().getPrintfManager().netPrintfStart(null);
        assertEquals("[192.168.1.90:9100]", connected.toString());
    }

    @Test
    public void antennaTypeAndPortSpinnersSaveTheChoiceAndAskForARestart() {
        // The port spinner holds one extra entry ahead of the serial ports, hence 1 + size.
        List<String> ports = SerialPortUtil.getSerial_Ports_name();
        openSettingsAs("13800000009");
        Spinner antenna = view(R.id.sp_open_antenna);
        Spinner port = view(R.id.sp_antenna_port);
        assertEquals(1 + ports.size(), port.getCount());

        app.mark();
        // Index 3 selects the Mk serial antenna and turns the other two types off; idling lets the
        // selection listener run.
        antenna.setSelection(3);
        AppRule.idle();
        ConfigParameter config = SharedUtil.getConfigParameter();
        assertTrue(config.isOpenMkSerial());
        assertFalse(config.isOpenYdSerial() || config.isOpenWbReadCodeSerial());
        app.assertShown("天线类型配置成功，请重启软件！");

        app.mark();
        // Index 1 is the first real port, ports.get(0), because index 0 is the extra entry.
        port.setSelection(1);
        AppRule.idle();
        assertEquals(ports.get(0), config.getPortMkSerial());
        app.assertShown("天线端口配置成功，请重启软件！");
        assertEquals("天线端口（" + ports.get(0) + "）", ((TextView) view(R.id.tv_antenna_port)).getText().toString());
    }
}
