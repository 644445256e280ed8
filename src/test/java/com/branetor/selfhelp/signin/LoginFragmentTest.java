/*
 * Exercises each way a member logs in on the login page: phone and password, SMS code, scanned
 * card or member code, and face recognition. It also checks how the page's panels follow the
 * config switches. Each test starts a shop server seeded with three members (1003 not active), two
 * cards and a store record, routes the app's HTTP through it and names a temp file for SMS
 * messages through a system property. It turns all four login switches on and saves the config,
 * and most tests then start the app and wait for the sync before acting. Outcomes are read from
 * MainActivity's static page index and account, and from the tips shown.
 */
package com.branetor.selfhelp.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.branetor.selfhelp.AppRule;
import com.branetor.selfhelp.R;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.app.MainFragment;
import com.branetor.selfhelp.app.MyApplication;
import com.branetor.selfhelp.authorize.model.ConfigParameter;
import com.branetor.selfhelp.hardware.face.FaceManager;
import com.branetor.selfhelp.hardware.model.HardwareDataBean;
import com.branetor.selfhelp.storage.SharedUtil;
import com.sun.net.httpserver.HttpServer;

import mcv.facepass.FacePassHandler;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.ShopServer;

/** The login page with members synced from the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    @Rule
    public final AppRule app = new AppRule();
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    /**
     * All three members share one stored password, and 1003 has MI_STATUS 1. Card 0012345678
     * belongs to 1001 and card 18000000000000002 to 1002.
     */
    private static final String SEED = "{"
            + "\"tf_memberinfo\":["
            + "{\"MI_ID\":\"1001\",\"MI_NAME\":\"Zhang San\",\"MI_PHONE\":\"13800000001\",\"MI_PASSWORD\":\"EFG@AB\",\"MI_STATUS\":\"0\",\"STORE_CODE\":\"S001\",\"CLIENT_CODE\":\"C001\",\"UPDATETIME\":1704067200000},"
            + "{\"MI_ID\":\"1002\",\"MI_NAME\":\"Li Si\",\"MI_PHONE\":\"13800000002\",\"MI_PASSWORD\":\"EFG@AB\",\"MI_STATUS\":\"0\",\"STORE_CODE\":\"S001\",\"CLIENT_CODE\":\"C001\",\"UPDATETIME\":1704067200000},"
            + "{\"MI_ID\":\"1003\",\"MI_NAME\":\"Wang Wu\",\"MI_PHONE\":\"13800000003\",\"MI_PASSWORD\":\"EFG@AB\",\"MI_STATUS\":\"1\",\"STORE_CODE\":\"S001\",\"CLIENT_CODE\":\"C001\",\"UPDATETIME\":1704067200000}],"
            + "\"tf_cardinfo\":["
            + "{\"IC_ID\":\"0012345678\",\"MI_ID\":\"1001\",\"IC_STATUS\":\"0\",\"STORE_CODE\":\"S001\",\"CLIENT_CODE\":\"C001\",\"UPDATETIME\":1704067200000},"
            + "{\"IC_ID\":\"18000000000000002\",\"MI_ID\":\"1002\",\"IC_STATUS\":\"0\",\"STORE_CODE\":\"S001\",\"CLIENT_CODE\":\"C001\",\"UPDATETIME\":1704067200000}],"
            + "\"tf_store_record\":["
            + "{\"STORE_ID\":\"ST1\",\"STORE_CODE\":\"S001\",\"CLIENT_CODE\":\"C001\",\"SMS\":\"000000\",\"UPDATETIME\":1704067200000}]"
            + "}";

    private HttpServer server;
    /**
     * sendCode reads the sent message from this file, whose path reaches the app through the
     * selfhelp.sms.file property.
     */
    private File smsFile;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        File seed = tmp.newFile("seed.json");
        Files.write(seed.toPath(), SEED.getBytes(StandardCharsets.UTF_8));
        server = ShopServer.start(seed, 0, "127.0.0.1");
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        smsFile = new File(tmp.getRoot(), "sms.txt");
        System.setProperty("selfhelp.sms.file", smsFile.getPath());
        // Turns on all four login ways; saveConfigParameter stores them before any test starts the
        // app.
        ConfigParameter config = SharedUtil.getConfigParameter();
        config.setServerIp("http://127.0.0.1:" + port);
        config.setClientCode("C001");
        config.setStoreCode("S001");
        config.setMachineNo("M001");
        config.setVerifyCanLogin(true);
        config.setCardCanLogin(true);
        config.setCodeCanLogin(true);
        config.setFaceCanLogin(true);
        SharedUtil.saveConfigParameter();
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Cleared so the proxy and the SMS file do not reach later test classes.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("selfhelp.sms.file");
        // These statics outlive a test, so the logged-in account and the face license are reset.
        MainActivity.myAccountInfo = null;
        FacePassHandler.setLicensedForTest(false);
    }

    private void startSynced() {
        activity = app.start();
        // Waits up to 15 seconds until the inactive member, member 1002's code and the store
        // record are all in the local database.
        assertTrue(AppRule.await(() -> AppRule.db().tfMemberDao().queryByPhone("13800000003") != null
                && AppRule.db().tfCardDao().queryMIIDByICId("18000000000000002") != null
                && AppRule.db().tfStroeRecordDao().getStoreInfo() != null, 15000));
    }

    private View view(int id) {
        // Looks the view up inside the login fragment's own view, and requireView throws if the
        // fragment has none.
        return LoginFragment.getInstance().requireView().findViewById(id);
    }

    /** Types phone and password/code and presses login, marking the tips before the press. */
    private void login(String phone, String code) {
        ((EditText) view(R.id.ed_login_phone)).setText(phone);
        ((EditText) view(R.id.ed_login_code)).setText(code);
        app.mark();
        view(R.id.tv_login).performClick();
    }

    /** Types the code as the USB scanner does: one key a character, then Enter; marks the tips before it. */
    private void scan(String code) {
        app.mark();
        for (char c : code.toCharArray()) {
            // KEYCODE_0 plus the digit gives that digit's key, so codes must be digits only; each
            // digit gets a down event and an up event.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (c - '0')));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0 + (c - '0')));
        }
        // Enter is sent as a down event only.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private void assertLoggedIn(String name) {
        // Page 0 is the main page, and the login page is -1.
        assertEquals(0, MainActivity.nowFragment);
        assertEquals(name, MainActivity.myAccountInfo.getName());
        app.assertShown("欢迎您，" + name);
        assertTrue(MainFragment.getInstance().isVisible());
    }

    @Test
    public void accountAndPasswordLogsInOnlyAnActiveMemberWithTheRightPassword() {
        startSynced();
        // Selects the account-and-password tab.
        view(R.id.ly_login_account).performClick();

        login("", "123456");
        app.assertShown("请输入");
        // A wrong password, inactive member 1003 and an unknown phone must each leave the page at
        // -1 with no account, as checked after the third try.
        login("13800000001", "654321");
        app.assertShown("");
        login("13800000003", "123456");
        app.assertShown("");
        login("13900000000", "123456");
        app.assertShown("");
        assertEquals(-1, MainActivity.nowFragment);
        assertNull(MainActivity.myAccountInfo);

        // The right password for an active member logs in.
        login("13800000001", "123456");
        assertLoggedIn("Zhang San");
    }

    /** Presses "send code" for the phone and gives the code of the message sent to it once the page counts down. */
    private String sendCode(String phone) throws Exception {
        ((EditText) view(R.id.ed_login_phone)).setText(phone);
        view(R.id.tv_login_sms).performClick();
        // Waits up to 5 seconds for both the message file and the send button's countdown text.
        assertTrue(AppRule.await(() -> smsFile.exists()
                && ((TextView) view(R.id.tv_login_sms)).getText().toString().endsWith("秒后重发"), 5000));
        String message = new String(Files.readAllBytes(smsFile.toPath()), StandardCharsets.UTF_8);
        assertTrue(message.contains("to " + phone));
        // The code is the six digits in the message's "code" field.
        Matcher matcher = Pattern.compile("\"code\":\"(\\d{6})\"").matcher(message);
        assertTrue(matcher.find());
        return matcher.group(1);
    }

    @Test
    public void smsCodeReadFromTheMessageLogsInOnceForItsPhoneAndAMistypedOneDoesNot() throws Exception {
        startSynced();
        view(R.id.ly_login_phone).performClick();
        app.mark();
        String code = sendCode("13800000001");
        app.assertShown("请留意所填手机号接收的验证码");
        // The send button stays disabled while it counts down.
        assertFalse(view(R.id.tv_login_sms).isEnabled());

        // Picks a six-digit code that is sure to differ from the real one.
        String wrong = code.equals("111111") ? "222222" : "111111";
        login("13800000001", wrong);
        app.assertShown("验证码不正确");
        assertEquals(-1, MainActivity.nowFragment);
        // The code is for the phone it was sent to.
        login("13800000002", code);
        app.assertShown("验证码不正确");
        assertEquals(-1, MainActivity.nowFragment);

        login("13800000001", code);
        assertLoggedIn("Zhang San");
        // Once used, it logs in no more.
        MainActivity.myAccountInfo = null;
        // Returns to the login page with no account, then tries the same code again.
        activity.showFragment(-1);
        AppRule.idle();
        login("13800000001", code);
        assertNull(MainActivity.myAccountInfo);
    }

    @Test
    public void smsCodeDoesNotLogInAMemberWhoIsNotActive() throws Exception {
        startSynced();
        view(R.id.ly_login_phone).performClick();
        // Member 1003 has MI_STATUS 1, so even a code sent to that phone must not log it in.
        login("13800000003", sendCode("13800000003"));
        assertNull(MainActivity.myAccountInfo);
    }

    @Test
    public void cardLogsInItsMemberOnlyWhenCardLoginIsOn() {
        startSynced();
        // The switch is changed after start, so the scan itself must read it.
        SharedUtil.getConfigParameter().setCardCanLogin(false);
        scan("0012345678");
        app.assertShown("刷卡登录功能未开启，请选择其它登录方式");
        SharedUtil.getConfigParameter().setCardCanLogin(true);
        // A card number that is not in the card table is refused, and the page stays at -1.
        scan("0099999999");
        app.assertShown("无该会员信息,请检查是否拿错会员卡，或联系管理员处理");
        assertEquals(-1, MainActivity.nowFragment);

        scan("0012345678");
        assertLoggedIn("Zhang San");
    }

    @Test
    public void memberCodeLogsInItsMember() {
        startSynced();
        // This number is member 1002's entry in the card table, and it goes through the same
        // key-event path as a card.
        scan("18000000000000002");
        assertLoggedIn("Li Si");
    }

    @Test
    public void faceButtonOpensTheFaceDialogAndItsFaceEventLogsIn() {
        // The storage permission, a licensed face library and the face activation switch are all
        // set before start; the test then waits up to 5 seconds for face init.
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FacePassHandler.setLicensedForTest(true);
        SharedUtil.getConfigParameter().setFaceCanLoginActivation(true);
        startSynced();
        assertTrue(AppRule.await(() -> FaceManager.isFinshInit, 5000));

        app.mark();
        view(R.id.tv_face_login).performClick();
        app.assertShown("请对准摄像头进行人脸识别登录");
        assertTrue(activity.getHardwareManager().faceDialog.isShowing());

        // What the dialog's confirm button posts for the recognised member.
        HardwareDataBean bean = new HardwareDataBean();
        // A "face" bean whose data is member id 1002.
        bean.setDataType("face");
        bean.setData("1002");
        app.mark();
        // Posted on the default EventBus; the member it names must end up logged in.
        EventBus.getDefault().post(bean);
        assertLoggedIn("Li Si");
    }

    @Test
    public void panelsFollowTheLoginSwitchesAndTheTabs() {
        ConfigParameter config = SharedUtil.getConfigParameter();
        // Card and face are off before start, so their buttons are hidden from the first showing.
        config.setCardCanLogin(false);
        config.setFaceCanLogin(false);
        // No sync wait is needed, since only the panels are checked.
        activity = app.start();
        assertEquals(View.VISIBLE, view(R.id.ll_account_phone_login).getVisibility());
        assertEquals(View.GONE, view(R.id.tv_card_login).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.tv_code_login).getVisibility());
        assertEquals(View.GONE, view(R.id.tv_face_login).getVisibility());

        view(R.id.ly_login_phone).performClick();
        // The phone tab shows the SMS button and moves the underline to the phone tab.
        assertEquals(View.VISIBLE, view(R.id.tv_login_sms).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.iv_line_phone).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.iv_line_account).getVisibility());
        view(R.id.ly_login_account).performClick();
        assertEquals(View.GONE, view(R.id.tv_login_sms).getVisibility());
        // The account tab hides the SMS button and masks the second field as a password.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                ((EditText) view(R.id.ed_login_code)).getInputType());

        // The switches are read again each time the page is shown.
        config.setVerifyCanLogin(false);
        config.setCardCanLogin(true);
        // Leaving for page 0 and returning to -1 shows the login page anew.
        activity.showFragment(0);
        activity.showFragment(-1);
        AppRule.idle();
        assertEquals(View.GONE, view(R.id.ll_account_phone_login).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.tv_card_login).getVisibility());
    }
}
