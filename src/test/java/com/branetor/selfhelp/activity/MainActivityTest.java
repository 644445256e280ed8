/*
 * Checks the app's start and MainActivity's shell under Robolectric: the load screen handing over
 * to MainActivity, the login page shown first, login building the account and opening the home
 * page, tips shown and spoken, scanner keys, status icons, idle logout and the recharge QR dialog.
 * Most tests start the shell through AppRule, write rows into the app database directly, then call
 * loginSuccess and idle the main looper so posted page switches happen before asserting. The
 * current page is read from the static MainActivity.nowFragment, where -1 is login and 0 is home,
 * and the account from the static myAccountInfo.
 */
package com.branetor.selfhelp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.branetor.selfhelp.AppRule;
import com.branetor.selfhelp.R;
import com.branetor.selfhelp.app.MainFragment;
import com.branetor.selfhelp.activity.view.QrDialog;
import com.branetor.selfhelp.app.MyApplication;
import com.branetor.selfhelp.net.NetWorkManager;
import com.branetor.selfhelp.auxiliary.TTSIFlayTeKManger;
import com.branetor.selfhelp.signin.LoginFragment;
import com.branetor.selfhelp.storage.AppDatabase;
import com.branetor.selfhelp.storage.SharedUtil;
import com.branetor.selfhelp.storage.model.MemberTypeRecordInfo;
import com.branetor.selfhelp.storage.model.TfMemberAccountRecordInfo;
import com.branetor.selfhelp.storage.model.TfMemberInfo;
import com.branetor.selfhelp.storage.model.TfUserInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The app's start and its shell, as the manifest's application and activities run them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final AppRule app = new AppRule();

    /**
     * Gives every member built here type T1, so a MemberTypeRecordInfo with SEQNO T1 supplies its
     * discount; with no such row the discount comes out as "100".
     */
    private static TfMemberInfo member(AppDatabase db, String id, String phone, String name) {
        TfMemberInfo member = AppRule.member(id, phone, name);
        member.setMI_TYPE("T1");
        db.tfMemberDao().insertdatas(Collections.singletonList(member));
        return member;
    }

    @Test
    public void loadScreenCountsDownThenOpensMainActivity() throws Exception {
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
        ProgressBar progressBar = load.findViewById(R.id.pb_syn);
        TextView status = load.findViewById(R.id.tv_pop_connect_status);
        // After 1500 ms the countdown is still running: the status text is the loading one and the
        // bar is below its final 90.
        AppRule.idleFor(1500);
        assertTrue(status.getText().toString().startsWith("系统加载中"));
        assertTrue(progressBar.getProgress() < 90);
        // Waits up to 7000 ms for LoadActivity to finish, pumping the looper every 100 ms.
        long end = System.currentTimeMillis() + 7000;
        while (!load.isFinishing() && System.currentTimeMillis() < end) {
            AppRule.idleFor(100);
        }
        assertTrue(load.isFinishing());
        assertEquals(90, progressBar.getProgress());
        Intent next = shadowOf(load).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void appStartsStorageThenSpeechAndTheShellShowsLoginFirst() {
        // The application is created before the test body runs, so its storage, auxiliary and
        // speech managers exist without any activity.
        assertNotNull(MyApplication.getInstance().getStorageManage().getAppDB());
        assertNotNull(MyApplication.getInstance().getAuxiliaryManage());
        assertNotNull(TTSIFlayTeKManger.getInstance());

        MainActivity activity = app.start();
        assertEquals(activity, MainActivity.getInstance());
        assertEquals(-1, MainActivity.nowFragment);
        assertTrue(LoginFragment.getInstance().isVisible());
        assertNotNull(activity.getHardwareManager().getFaceDialog());
        assertNotNull(activity.getHardwareManager().getPrintfManager());
    }

    @Test
    public void loginBuildsTheAccountAndOpensTheHomePageWithItsTiles() {
        MainActivity activity = app.start();
        AppDatabase db = MyApplication.getInstance().getStorageManage().getAppDB();
        // The rows share their keys: account A1 and type T1 point at member M1, and the user's
        // login number equals the member's phone; together they give balance 12.5, discount "90"
        // and a super user.
        TfMemberInfo member = member(db, "M1", "13800000001", "Li Lei");
        TfMemberAccountRecordInfo account = new TfMemberAccountRecordInfo();
        account.setACCOUNT_ID("A1");
        account.setMI_ID("M1");
        account.setBALANCE("12.5");
        db.tfMemberAccountRecordDao().insertdatas(Collections.singletonList(account));
        MemberTypeRecordInfo type = new MemberTypeRecordInfo();
        type.setSEQNO("T1");
        type.setDISCOUNT_RATE("90");
        db.memberTypeRecordDao().insertdatas(Collections.singletonList(type));
        TfUserInfo admin = new TfUserInfo();
        admin.setU_ID("U1");
        admin.setULOGINNO("13800000001");
        admin.setUTYPE("1");
        db.tfUserDao().insertdatas(Collections.singletonList(admin));

        // mark comes right before each action whose tips are checked afterwards.
        app.mark();
        activity.loginSuccess(member);
        // Idling runs what loginSuccess posted to the main looper before the page and account are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, MainActivity.nowFragment);
        assertEquals("Li Lei", MainActivity.myAccountInfo.getName());
        assertEquals(12.5f, Float.parseFloat(MainActivity.myAccountInfo.getBalance()), 0.001);
        assertEquals("90", MainActivity.myAccountInfo.getMemberDiscount());
        assertTrue(MainActivity.myAccountInfo.isSu());
        app.assertShown(tip -> tip.endsWith("Li Lei"));
        MainFragment home = MainFragment.getInstance();
        assertTrue(home.isVisible());
        assertEquals(View.VISIBLE, home.mainBinding.llBind.getVisibility());
        assertEquals(View.VISIBLE, home.mainBinding.llTray.getVisibility());
        assertEquals(View.VISIBLE, home.mainBinding.llSetting.getVisibility());
        // The order tile is the hidden one; clicking it directly below still reaches the click
        // handler, which refuses it.
        assertEquals(View.GONE, home.mainBinding.llOrder.getVisibility());

        // A tile whose feature is not activated stays on the home page and says why.
        app.mark();
        home.onClick(home.mainBinding.llOrder);
        assertEquals(0, MainActivity.nowFragment);
        app.assertShown(tip -> tip.startsWith("自助点单功能未激活"));
    }

    @Test
    public void aMemberWhoIsNoUserIsNoSuperUserAndCannotOpenSettings() {
        MainActivity activity = app.start();
        AppDatabase db = MyApplication.getInstance().getStorageManage().getAppDB();
        // This member has no type row and no user row, so the discount falls back to "100" and the
        // settings tile is refused.
        activity.loginSuccess(member(db, "M2", "13800000002", "Han Meimei"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("100", MainActivity.myAccountInfo.getMemberDiscount());
        app.mark();
        MainFragment.getInstance().onClick(MainFragment.getInstance().mainBinding.llSetting);
        assertEquals(0, MainActivity.nowFragment);
        app.assertShown("非管理员账户无法使用配置功能，请以管理员账户登录");
        // A null member leaves the current account as it was.
        activity.loginSuccess(null);
        assertEquals("Han Meimei", MainActivity.myAccountInfo.getName());
    }

    @Test
    public void aRecreatedShellRebuildsItsPagesAndShowsLoginAgain() {
        MainActivity activity = app.start();
        AppDatabase db = MyApplication.getInstance().getStorageManage().getAppDB();
        activity.loginSuccess(member(db, "M4", "13800000004", "Zhao Lei"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MainFragment.getInstance().isVisible());

        // After recreate, the static instance refers to the new activity and the login page is
        // attached to it rather than to the old one.
        activity.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        MainActivity recreated = MainActivity.getInstance();
        assertNotNull(recreated);
        assertNotSame(activity, recreated);
        assertEquals(recreated, LoginFragment.getInstance().getActivity());
        assertTrue(LoginFragment.getInstance().isVisible());
    }

    @Test
    public void tipIsShownAndSpokenOnlyWhenVoiceIsOn() throws Exception {
        MainActivity activity = app.start();
        app.mark();
        // The tip is raised from a background thread; join and then idle let the main looper show
        // it.
        Thread other = new Thread(() -> activity.textAndVoiceTisStar("请刷卡", 0));
        other.start();
        other.join();
        shadowOf(Looper.getMainLooper()).idle();
        app.assertShown("请刷卡");
        app.assertSpoken("请刷卡");

        app.mark();
        // With voice off in the config the tip is still shown but not spoken.
        SharedUtil.getConfigParameter().setOpenVoice(false);
        activity.textAndVoiceTisStar("不要说", 0);
        shadowOf(Looper.getMainLooper()).idle();
        app.assertShown("不要说");
        assertFalse(app.spokenSince().toString(), app.spokenSince().contains("不要说"));
    }

    @Test
    public void eachScannerKeyIsForwardedOnce() {
        MainActivity activity = app.start();
        List<Integer> keys = new ArrayList<>();
        activity.setBarcodeScannerCallback(keyEvent -> keys.add(keyEvent.getKeyCode()));
        // Each key arrives as a down and an up event, so four events for two keys must reach the
        // callback twice, once per key.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_1));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_1));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(2, keys.size());
    }

    @Test
    public void statusIconsAreSetByDrawableName() {
        MainActivity activity = app.start();
        activity.statusBarIconSettings("ic_sync_fail");
        shadowOf(Looper.getMainLooper()).idle();
        // The drawable name is resolved to its resource id, checked through the id the background
        // was created from.
        assertEquals(R.drawable.ic_sync_fail, shadowOf(activity.mainBinding.imgLogoSync.getBackground()).getCreatedFromResId());
        activity.statusBarIconSettings("ic_face_success");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_face_success, shadowOf(activity.mainBinding.imgLogoFace.getBackground()).getCreatedFromResId());
    }

    @Test
    public void idleMemberIsLoggedOutAfterTheConfiguredMinutes() throws Exception {
        MainActivity activity = app.start();
        AppDatabase db = MyApplication.getInstance().getStorageManage().getAppDB();
        activity.loginSuccess(member(db, "M3", "13800000003", "Wang"));
        shadowOf(Looper.getMainLooper()).idle();
        // With a logout time of 1 minute, the private lastActionTime is set by reflection to 61000
        // ms back, just past 60000. Idling 1500 ms lets the app's idle check run, after which the
        // account is cleared and login (-1) shows again.
        SharedUtil.getConfigParameter().setLogoutTime(1);
        java.lang.reflect.Field last = MainActivity.class.getDeclaredField("lastActionTime");
        last.setAccessible(true);
        last.setLong(activity, System.currentTimeMillis() - 61000);
        AppRule.idleFor(1500);
        assertNull(MainActivity.myAccountInfo);
        assertEquals(-1, MainActivity.nowFragment);
    }

    @Test
    public void tappingTheExpiryDateShowsTheRechargeQrCodeUntilClosed() {
        MainActivity activity = app.start();
        // The QR address points at a bundled asset, so the dialog needs no network.
        NetWorkManager.qrUrl = "file:///android_asset/far/face.html";
        activity.mainBinding.tvExpirationDate.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof QrDialog && dialog.isShowing());
        ((QrDialog) dialog).getIv_close().performClick();
        assertTrue(!dialog.isShowing());
    }
}
