package com.branetor.selfhelp.activity;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.branetor.selfhelp.R;
import com.branetor.selfhelp.activity.model.AccountInfo;
import com.branetor.selfhelp.activity.view.QrDialog;
import com.branetor.selfhelp.app.MainFragment;
import com.branetor.selfhelp.app.MyApplication;
import com.branetor.selfhelp.app.utils.CommUtils;
import com.branetor.selfhelp.authorize.AuthorityManage;
import com.branetor.selfhelp.authorize.SettingFragment;
import com.branetor.selfhelp.auxiliary.LocalLogUtils;
import com.branetor.selfhelp.auxiliary.PopupWindowMainUtils;
import com.branetor.selfhelp.auxiliary.TTSIFlayTeKManger;
import com.branetor.selfhelp.auxiliary.version.VersionCheck;
import com.branetor.selfhelp.bindingdisc.BindingDiscFragment;
import com.branetor.selfhelp.collection.CollectionFragment;
import com.branetor.selfhelp.comment.CommentFragment;
import com.branetor.selfhelp.databinding.ActivityMainBinding;
import com.branetor.selfhelp.hardware.HardwareManager;
import com.branetor.selfhelp.hardware.face.FaceManager;
import com.branetor.selfhelp.hardware.printf.PrintfManager;
import com.branetor.selfhelp.net.NetWorkManager;
import com.branetor.selfhelp.net.NetworkStatusBean;
import com.branetor.selfhelp.net.SyncTable;
import com.branetor.selfhelp.order.view.OrderFragment;
import com.branetor.selfhelp.recharge.RechargeFragment;
import com.branetor.selfhelp.signin.LoginFragment;
import com.branetor.selfhelp.statistics.StatisticsFragment;
import com.branetor.selfhelp.storage.AppDatabase;
import com.branetor.selfhelp.storage.Constants;
import com.branetor.selfhelp.storage.SharedUtil;
import com.branetor.selfhelp.storage.model.MemberTypeRecordInfo;
import com.branetor.selfhelp.storage.model.TfMemberInfo;
import com.branetor.selfhelp.tray.RecordingTrayFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The app's shell: the top status bar, the tip line, the page container and the parts of the app
 * that only the shell starts and stops.
 */
public class MainActivity extends AppCompatActivity {
    private static MainActivity instance;
    /** Page on screen: -1 login, 0 home, 1 order, 2 recharge, 3 collection, 4 comment, 5 statistics, 6 setting, 7 bind, 8 tray. */
    public static int nowFragment = -1;
    public static AccountInfo myAccountInfo;

    public ActivityMainBinding mainBinding;
    public PopupWindowMainUtils popupWindowMainUtils;

    private HardwareManager hardwareManager;
    private PrintfManager printfManager;
    private BarcodeScannerCallback barcodeScannerCallback;
    private Fragment currentFragment;
    private long lastActionTime = System.currentTimeMillis();
    private Timer logoutTimer;

    /** Receives every key the terminal's USB scanner (a keyboard device) types. */
    public interface BarcodeScannerCallback {
        void onKey(KeyEvent keyEvent);
    }

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        popupWindowMainUtils = new PopupWindowMainUtils(this, this, mainBinding.llTopBar);
        // The heart data brings the expiry date shown here and the recharge QR code shown on a tap.
        mainBinding.tvExpirationDate.setOnClickListener(v -> {
            QrDialog qrDialog = new QrDialog(this);
            qrDialog.getIv_close().setOnClickListener(close -> qrDialog.dismiss());
            qrDialog.show();
        });
        EventBus.getDefault().register(this);
        printfManager = new PrintfManager(this);
        printfManager.initLocalPrintf();
        printfManager.initXprinter();
        hardwareManager = new HardwareManager();
        hardwareManager.setPrintfManager(printfManager);
        hardwareManager.init(this);
        NetWorkManager.init();
        AuthorityManage.init();
        LocalLogUtils.removeFileByTime();
        if (SharedUtil.getConfigParameter().isOpenUpdateApp()) {
            VersionCheck.CheckAPPVersion(this);
        }
        showFragment(-1);
        startLogoutTimer();
        // First use (no marker yet, or the one AuxiliaryManage.cleanSp leaves): once a server
        // address is set, the full sync runs once, with its progress in the loading popup, before
        // the timers take over.
        String firstLogin = SharedUtil.getEncryptionString("is_first_login");
        String serverIp = SharedUtil.getConfigParameter().getServerIp();
        Constants.isFirstUse = firstLogin == null || "is_first_login_true".equals(firstLogin);
        if (Constants.isFirstUse && serverIp != null && !serverIp.isEmpty()) {
            mainBinding.getRoot().post(() -> {
                popupWindowMainUtils.showPopupLoading(true, "首次数据同步中，请稍候");
                SyncTable.allTableSyncTable(true);
                SharedUtil.putEncryptionString("is_first_login", "is_first_login_false");
                Constants.isFirstUse = false;
            });
        }
    }

    public HardwareManager getHardwareManager() {
        return hardwareManager;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AuthorityManage.stopTimeSyn();
        SyncTable.stopTimeSyn();
        FaceManager.stopTime();
        printfManager.distory();
        if (logoutTimer != null) {
            logoutTimer.cancel();
        }
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Shows the tip in the shell and speaks it when voice is on; callable from any thread.
     */
    public MainActivity textAndVoiceTisStar(String tip, int type) {
        runOnUiThread(() -> mainBinding.tvTis.setText(tip));
        if (SharedUtil.getConfigParameter().isOpenVoice() && tip != null && !tip.isEmpty()
                && TTSIFlayTeKManger.getInstance() != null) {
            TTSIFlayTeKManger.getInstance().playText(tip);
        }
        return this;
    }

    /**
     * Shows the loading popup with the tip, or closes it; a popup already shown is replaced.
     */
    public MainActivity showPopupLoadingAndTis(boolean show, String tip) {
        runOnUiThread(() -> {
            popupWindowMainUtils.mDismissPp();
            if (show) {
                popupWindowMainUtils.showPopupLoading(false, tip);
            }
        });
        return this;
    }

    /**
     * Shows the page of that index; each page is added once, then hidden and shown again, so that
     * its onHiddenChanged refreshes it.
     */
    public void showFragment(int index) {
        Fragment fragment = getPage(index);
        if (fragment == null) {
            return;
        }
        runOnUiThread(() -> {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (currentFragment != null && currentFragment != fragment) {
                transaction.hide(currentFragment);
            }
            boolean refresh = !fragment.isAdded() && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else if (refresh) {
                // Added hidden, then shown, so that the page's onHiddenChanged refresh runs the
                // first time too.
                transaction.add(R.id.fl_main, fragment).hide(fragment);
            } else {
                transaction.add(R.id.fl_main, fragment);
            }
            transaction.commitNowAllowingStateLoss();
            if (refresh) {
                getSupportFragmentManager().beginTransaction().show(fragment).commitNowAllowingStateLoss();
            }
            currentFragment = fragment;
            nowFragment = index;
        });
    }

    private Fragment getPage(int index) {
        switch (index) {
            case -1:
                return LoginFragment.getInstance();
            case 0:
                return MainFragment.getInstance();
            case 1:
                return OrderFragment.getInstance();
            case 2:
                return RechargeFragment.getInstance();
            case 3:
                return CollectionFragment.getInstance();
            case 4:
                return CommentFragment.getInstance();
            case 5:
                return StatisticsFragment.getInstance();
            case 6:
                return SettingFragment.getInstance();
            case 7:
                return BindingDiscFragment.getInstance();
            case 8:
                return RecordingTrayFragment.getInstance();
            default:
                return null;
        }
    }

    /**
     * Sets the drawable of that name on the status icon of its kind (ic_face_*, ic_sync*,
     * ic_upload*, ic_card_*).
     */
    public void statusBarIconSettings(String drawableName) {
        int id = getResources().getIdentifier(drawableName, "drawable", getPackageName());
        if (id == 0) {
            return;
        }
        runOnUiThread(() -> {
            View icon = null;
            if (drawableName.startsWith("ic_face")) {
                icon = mainBinding.imgLogoFace;
            } else if (drawableName.startsWith("ic_sync")) {
                icon = mainBinding.imgLogoSync;
            } else if (drawableName.startsWith("ic_upload")) {
                icon = mainBinding.imgLogoUpload;
            } else if (drawableName.startsWith("ic_card")) {
                icon = mainBinding.imgLogoCard;
            }
            if (icon != null) {
                icon.setBackgroundResource(id);
            }
        });
    }

    /**
     * Applies the configured speech volume to the music stream; no value, or one that is no
     * number, leaves the volume as it is.
     */
    public void setVolume() {
        String volume = SharedUtil.getConfigParameter().getVolume();
        if (volume == null) {
            return;
        }
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.min(max, Integer.parseInt(volume.trim())), 0);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the member the logged-in account, with the balance of its accounts, its member type's
     * discount and whether it is a super user, then opens the home page.
     */
    public void loginSuccess(TfMemberInfo memberInfo) {
        if (memberInfo == null) {
            return;
        }
        AppDatabase db = MyApplication.getInstance().getStorageManage().getAppDB();
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.setName(memberInfo.getMI_NAME());
        accountInfo.setMiId(memberInfo.getMI_ID());
        accountInfo.setPhone(memberInfo.getMI_PHONE());
        accountInfo.setBalance(CommUtils.getBalance(db.tfMemberAccountRecordDao().queryByMI_ID(memberInfo.getMI_ID())));
        MemberTypeRecordInfo memberType = db.memberTypeRecordDao().queryById(memberInfo.getMI_TYPE());
        String discount = memberType == null ? null : memberType.getDISCOUNT_RATE();
        accountInfo.setMemberDiscount(discount == null || discount.trim().isEmpty() ? "100" : discount);
        accountInfo.setSu(db.tfUserDao().querySuById(memberInfo.getMI_PHONE()) != null);
        myAccountInfo = accountInfo;
        lastActionTime = System.currentTimeMillis();
        textAndVoiceTisStar(getString(R.string.welcome_message) + accountInfo.getName(), 0);
        showFragment(0);
    }

    public void setBarcodeScannerCallback(BarcodeScannerCallback barcodeScannerCallback) {
        this.barcodeScannerCallback = barcodeScannerCallback;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        lastActionTime = System.currentTimeMillis();
        if (barcodeScannerCallback != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            barcodeScannerCallback.onKey(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        lastActionTime = System.currentTimeMillis();
        return super.dispatchTouchEvent(ev);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStatus(NetworkStatusBean networkStatusBean) {
        mainBinding.actMainWifi.setBackgroundResource(networkStatusBean.isConnect() ? R.drawable.bg_wifi_succeed : R.drawable.bg_wifi_fail);
        if (networkStatusBean.getFtp() != null) {
            mainBinding.tvFps.setText(networkStatusBean.getFtp() + "ms");
        }
    }

    /** The face engine's start waits for the storage permission it asks for. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FaceManager.init();
    }

    /**
     * Logs the member out after ConfigParameter.logoutTime idle minutes (none when 0), showing
     * the seconds left in the top bar.
     */
    private void startLogoutTimer() {
        logoutTimer = new Timer();
        logoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                int logoutTime = SharedUtil.getConfigParameter().getLogoutTime();
                if (myAccountInfo == null || logoutTime <= 0) {
                    runOnUiThread(() -> mainBinding.tvBackTis.setText(""));
                    return;
                }
                long left = (lastActionTime + logoutTime * 60000L - System.currentTimeMillis()) / 1000;
                if (left > 0) {
                    runOnUiThread(() -> mainBinding.tvBackTis.setText(left + "s"));
                } else {
                    myAccountInfo = null;
                    runOnUiThread(() -> mainBinding.tvBackTis.setText(""));
                    showFragment(-1);
                }
            }
        }, 1000, 1000);
    }
}
