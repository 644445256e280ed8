/*
 * Checks the bind-plate page, page 7, against a local ShopServer seeded with member M1, its card
 * and two accounts. openFromHome starts the shell, points the in-memory config and the HTTP proxy
 * at that server, logs M1 in, stores its card locally and opens the page from the home tile.
 * Reader events are posted on EventBus from a separate thread, and card swipes go through
 * HardwareManager.sendData. frames() advances the main looper's clock so posted work and
 * data-binding updates land before each assertion. Bindings are read back from the server's store
 * by chip id.
 */
package com.branetor.selfhelp.bindingdisc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.branetor.selfhelp.AppRule;
import com.branetor.selfhelp.R;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.app.MainFragment;
import com.branetor.selfhelp.hardware.HardwareManager;
import com.branetor.selfhelp.hardware.face.FaceManager;
import com.branetor.selfhelp.hardware.face.cameraview.CameraManager;
import com.branetor.selfhelp.hardware.model.HardwareDataBean;
import com.branetor.selfhelp.storage.SharedUtil;
import com.branetor.selfhelp.storage.model.FaceTokenInfo;
import com.branetor.selfhelp.storage.model.TfCardinfo;
import com.branetor.selfhelp.storage.model.TfFaceDatabaseInfo;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import mcv.facepass.FacePassHandler;
import standin.ShopServer;

/** The bind-plate page (7): a plate's chip from the reader bound to a member by card, through the shop server. */
@RunWith(RobolectricTestRunner.class)
public class BindingDiscFragmentTest {
    @Rule
    public final AppRule app = new AppRule();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private static final String CHIP = "E0040150A1B2C3D4";
    private static final String CARD = "1234567890";
    private HttpServer server;
    private MainActivity activity;

    @Before
    public void startServer() throws Exception {
        File seed = folder.newFile("seed.json");
        // The two accounts add up to 12.50 + 7.50 = 20.00, the wallet the page shows after
        // binding.
        Files.write(seed.toPath(), ("{\"tf_memberinfo\":[{\"MI_ID\":\"M1\",\"MI_NAME\":\"Li Lei\",\"MI_PHONE\":\"13800000001\",\"MI_STATUS\":\"0\"}],"
                + "\"tf_cardinfo\":[{\"IC_ID\":\"" + CARD + "\",\"MI_ID\":\"M1\"}],"
                + "\"tf_member_account_record\":[{\"ACCOUNT_ID\":\"A1\",\"MI_ID\":\"M1\",\"BALANCE\":\"12.50\"},"
                + "{\"ACCOUNT_ID\":\"A2\",\"MI_ID\":\"M1\",\"BALANCE\":\"7.50\"}]}").getBytes(StandardCharsets.UTF_8));
        // Port 0 picks a free port; the proxy and server address are set later in openFromHome.
        server = ShopServer.start(seed, 0, "127.0.0.1");
    }

    @After
    public void stopServer() {
        server.stop(0);
        // The face license flag is static, so it is reset for the next test.
        FacePassHandler.setLicensedForTest(false);
    }

    /** Starts the shell, logs a member in and opens the page from its home tile. */
    private void openFromHome() {
        activity = app.start();
        String port = String.valueOf(server.getAddress().getPort());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        // These values are set on the in-memory config after the shell started, without saving
        // them.
        SharedUtil.getConfigParameter().setServerIp("http://127.0.0.1:" + port);
        SharedUtil.getConfigParameter().setClientCode("C001");
        SharedUtil.getConfigParameter().setStoreCode("S001");
        SharedUtil.getConfigParameter().setMachineNo("M001");
        activity.loginSuccess(AppRule.member("M1", "13800000001", "Li Lei"));
        // The card is also stored locally for M1; a card missing from the local database is
        // refused, as the no-account test shows.
        card("M1", CARD);
        AppRule.idle();
        MainFragment.getInstance().mainBinding.llBind.performClick();
        frames();
        assertEquals(7, MainActivity.nowFragment);
        assertTrue(BindingDiscFragment.getInstance().isVisible());
    }

    private static void card(String miId, String icId) {
        TfCardinfo card = new TfCardinfo();
        card.setIC_ID(icId);
        card.setMI_ID(miId);
        AppRule.db().tfCardDao().insertdatas(Collections.singletonList(card));
    }

    /** The RFID reader's thread posts the plate's chip (null when the plate is taken away). */
    private static void reader(String chipId) throws InterruptedException {
        Thread thread = new Thread(() -> {
            HardwareDataBean bean = new HardwareDataBean();
            bean.setDataType("chip_id");
            bean.setData(chipId);
            // Joining and then running frames lets the main-looper work that follows the post
            // finish before the caller asserts.
            EventBus.getDefault().post(bean);
        });
        thread.start();
        thread.join();
        frames();
    }

    /** Runs the main looper with the clock moved on, so data-binding frames are drawn. */
    private static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(int id) {
        return ((TextView) BindingDiscFragment.getInstance().getView().findViewById(id)).getText().toString();
    }

    private static int visibility(int id) {
        return BindingDiscFragment.getInstance().getView().findViewById(id).getVisibility();
    }

    private static JsonObject bound(String chipId) {
        // Returns the first bindings row for the chip, or null when there is none.
        return ShopServer.lastStore().first("plate_bindings", row -> chipId.equals(row.get("CHIP_ID").getAsString()));
    }

    @Test
    public void aPlateOnTheReaderIsShownAndTakingItAwayClearsIt() throws Exception {
        openFromHome();
        // With no plate the hint text shows and the plate image is hidden; a chip swaps the two.
        reader(null);
        assertEquals(View.VISIBLE, visibility(R.id.tv_tis));
        assertEquals(View.GONE, visibility(R.id.iv_tis));

        reader(CHIP);
        assertEquals(View.GONE, visibility(R.id.tv_tis));
        assertEquals(View.VISIBLE, visibility(R.id.iv_tis));

        reader(null);
        assertEquals(View.VISIBLE, visibility(R.id.tv_tis));
        assertEquals(View.GONE, visibility(R.id.iv_tis));
    }

    @Test
    public void withAPlateAMembersCardBindsItAndThePageShowsAndSpeaksTheMemberABadReadIsNoPlate() throws Exception {
        openFromHome();
        reader(CHIP);
        // A bad read is refused and leaves the plate as it was.
        app.mark();
        // This read is refused with the retry tip and CHIP stays on the reader, so the card below
        // still binds it.
        reader("0000000000");
        app.assertShown("未检测到托盘信息，请重试或更换托盘！");
        app.mark();
        HardwareManager.sendData(HardwareManager.USB_DATA, CARD);
        // Binding goes through the server, so the name is awaited for up to 10000 ms.
        assertTrue(AppRule.await(() -> text(R.id.ppt_face_business_bind_success_name).equals("姓名：Li Lei"), 10000));
        frames();

        JsonObject bound = bound(CHIP);
        assertEquals("M1", bound.get("MI_ID").getAsString());
        assertEquals(CARD, bound.get("IC_ID").getAsString());
        assertEquals("M001", bound.get("MACHINE_NO").getAsString());
        // The phone 13800000001 is shown masked as 1380***0001, keeping its first four and last
        // four digits.
        assertEquals("电话：1380***0001", text(R.id.ppt_face_business_bind_success_num));
        assertEquals("钱包：20.00", text(R.id.ppt_face_business_bind_success_balance));
        app.assertShown("托盘绑定成功");
        app.assertSpoken("托盘绑定成功");

        // The bound plate takes no second bind until the next plate comes.
        app.mark();
        // A second swipe with the same plate is refused with the already-bound tip.
        HardwareManager.sendData(HardwareManager.USB_DATA, CARD);
        frames();
        app.assertShown("该托盘已完成绑定！");
    }

    @Test
    public void aCardWithNoPlateOrOfNoMemberBindsNothing() throws Exception {
        openFromHome();
        reader(null);
        app.mark();
        // With no plate on the reader the swipe is refused and asks for a plate first.
        HardwareManager.sendData(HardwareManager.USB_DATA, CARD);
        frames();
        app.assertShown("请先放置托盘到识别区域，再进行绑盘操作！");

        reader(CHIP);
        app.mark();
        // This card is not stored locally, so it is refused as having no account.
        HardwareManager.sendData(HardwareManager.USB_DATA, "9999999999");
        frames();
        app.assertShown("该卡无账户信息导致无法进行绑盘，请联系管理员处理！");

        // A card known here but to no member on the server: the server's refusal is shown, nothing filled in.
        card("M9", "5555555555");
        app.mark();
        HardwareManager.sendData(HardwareManager.USB_DATA, "5555555555");
        // The refusal is spoken; afterwards the name field stays empty and the server holds no
        // binding row at all.
        app.assertSpoken(tip -> tip.startsWith("无该卡的会员信息，无法绑盘"));
        frames();
        assertEquals("姓名：", text(R.id.ppt_face_business_bind_success_name));
        assertNull(ShopServer.lastStore().first("plate_bindings", row -> true));
    }

    @Test
    public void aRecognisedFaceWhoseMemberIsNotStoredIsStillOfferedForConfirmation() throws Exception {
        // The activation flag, the license, the storage permission and a camera are all set up
        // before the page opens and starts face init.
        SharedUtil.getConfigParameter().setFaceCanLoginActivation(true);
        FacePassHandler.setLicensedForTest(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        openFromHome();
        // Waits up to 5000 ms for face init to finish.
        assertTrue(AppRule.await(() -> FaceManager.isFinshInit, 5000));
        // The page's camera manager and its camera are private fields, so they are read by
        // reflection.
        CameraManager manager = ReflectionHelpers.getField(BindingDiscFragment.getInstance(), "manager");
        Camera camera = ReflectionHelpers.getField(manager, "camera");
        // The face is registered for M7, which is neither stored locally nor in the seed.
        FaceManager.faceRegister.addBitmapFace(AppRule.photo(AppRule.person(7), 240), "M7", "", 1L);
        byte[] frame = AppRule.frame(AppRule.person(7), manager.getPreviewWidth(), manager.getPreviewHeight());

        reader(CHIP);
        // Each poll feeds the same preview frame again until the confirmation panel shows or 5000
        // ms pass.
        assertTrue(AppRule.await(() -> {
            shadowOf(camera).invokePreviewCallback(frame);
            return visibility(R.id.ll_identification_confirmation) == View.VISIBLE;
        }, 5000));
    }

    @Test
    public void theCountersShowMembersFacesGoodTokensAndFailedPhotosAndRefreshOnReturn() throws Exception {
        // The expected counters are 2 members (M1, M2), 2 face rows, 1 good face whose token tok1
        // has a matching token row, and 1 failed face, the FailPic_M2 row.
        AppRule.member("M2", "13800000002", "Han Meimei");
        TfFaceDatabaseInfo good = new TfFaceDatabaseInfo();
        good.setSEQNO("F1");
        good.setMI_ID("M1");
        good.setFaceToken("tok1");
        TfFaceDatabaseInfo failed = new TfFaceDatabaseInfo();
        failed.setSEQNO("F2");
        failed.setMI_ID("M2");
        failed.setFaceToken("FailPic_M2");
        AppRule.db().tfFaceDatabaseDao().insertdatas(Arrays.asList(good, failed));
        FaceTokenInfo token = new FaceTokenInfo();
        token.setMI_ID("M1");
        token.setFaceToken("tok1");
        token.setUPDATETIME("1");
        AppRule.db().faceTokenDao().insertdatas(Collections.singletonList(token));

        openFromHome();
        assertEquals("会员：2", text(R.id.tv_user_count));
        assertEquals("人脸：2", text(R.id.tv_face_count));
        assertEquals("合格：1", text(R.id.tv_db_sucFace));
        assertEquals("异常:1", text(R.id.tv_db_failFace));

        // A third member is added, then the page is left for home and opened again, which recounts
        // the members to 3.
        AppRule.member("M3", "13800000003", "Wang");
        activity.showFragment(0);
        MainFragment.getInstance().mainBinding.llBind.performClick();
        frames();
        assertEquals("会员：3", text(R.id.tv_user_count));
    }
}
