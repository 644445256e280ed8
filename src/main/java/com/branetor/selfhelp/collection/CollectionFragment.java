/*
 * Collects a face photo for either the logged-in member or another member chosen by card or member
 * code, then uploads it to the server. Card and code reads arrive as EventBus events on the main
 * thread; hardwareManager looks the member up in the local database, and setAccount fills
 * otherAccountInfo and selects that account, while onHiddenChanged falls back to the own account.
 * The start button needs the commitment checkbox ticked and runs a one-second countdown whose
 * final tick calls dealFaceImage. dealFaceImage checks the frame with FaceManager, saves it, and
 * passes it to uploadPic. The nowIsMyAccount flag decides whose member ID goes with the photo.
 */
package com.branetor.selfhelp.collection;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.branetor.selfhelp.R;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.activity.model.AccountInfo;
import com.branetor.selfhelp.app.MyApplication;
import com.branetor.selfhelp.app.utils.CommUtils;
import com.branetor.selfhelp.databinding.FragmentCollectionBinding;
import com.branetor.selfhelp.hardware.face.FaceManager;
import com.branetor.selfhelp.hardware.face.utils.AbImageUtil;
import com.branetor.selfhelp.hardware.face.utils.NV21ToBitmapUtils;
import com.branetor.selfhelp.hardware.face.view.FaceDialog;
import com.branetor.selfhelp.hardware.model.HardwareDataBean;
import com.branetor.selfhelp.net.InitRetrofit;
import com.branetor.selfhelp.net.RetrofitApi;
import com.branetor.selfhelp.recharge.model.RechargeReturnBean;
import com.branetor.selfhelp.storage.SharedUtil;
import com.branetor.selfhelp.storage.model.TfMemberAccountRecordInfo;
import com.branetor.selfhelp.storage.model.TfMemberInfo;

import java.io.File;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *    采集功能
 */
public class CollectionFragment extends Fragment {

    /**
     * Log tag used when the uploaded local photo file is deleted.
     */
    public static final String TAG = "CollectionFragment";

    //单例模式
    private static CollectionFragment instance = null;

    public CollectionFragment() {
    }

    /**
     * Lazily creates one shared fragment on the first call and returns that same object on every
     * later call; synchronized so two threads cannot both create it.
     */
    public static synchronized CollectionFragment getInstance() {
        if (instance == null) instance = new CollectionFragment();
        return instance;
    }

    /**
     * Assigned in onCreateView; every other method reads binding, so none of them may run before
     * the view is created.
     */
    private FragmentCollectionBinding binding;
    /**
     * Stays null until a card or member code has been accepted by setAccount; dealFaceImage reads
     * its member ID when the other account is selected.
     */
    private AccountInfo otherAccountInfo;
    //区分现在使用的账户
    private boolean nowIsMyAccount = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_collection, container, false);
        // Registered here and unregistered in onDestroy, so hardware events reach hardwareManager
        // only between those two points.
        EventBus.getDefault().register(this);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 硬件管理数据返回处理
     *
     * @param hardwareDataBean 数据对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hardwareManager(HardwareDataBean hardwareDataBean) {
        // Events are handled only while MainActivity.nowFragment is 3; at any other value a card
        // or code read is ignored here.
        if (MainActivity.nowFragment != 3) return;
        // The card and member-code branches resolve the member the same way, through
        // queryMIIDByICId and then queryByMIId, and differ only in the spoken error. The type
        // strings must match exactly, including "mamber_code".
        if (hardwareDataBean.getDataType().equals("card")) {
            //刷卡返回
            String MI_ID = MyApplication.getInstance().getStorageManage().getAppDB().tfCardDao()
                    .queryMIIDByICId(hardwareDataBean.getData());
            TfMemberInfo tfMemberInfo = MyApplication.getInstance().getStorageManage().getAppDB().tfMemberDao()
                    .queryByMIId(MI_ID);
            // A member is accepted only when found and MI_STATUS equals "0"; a missing member or
            // any other status only plays the error prompt and leaves the current account
            // unchanged.
            if (tfMemberInfo != null && tfMemberInfo.getMI_STATUS().equals("0")) {
                //查询到了账户
                setAccount(tfMemberInfo);
            } else {
                //未查询到当前账户信息
                MainActivity.getInstance().textAndVoiceTisStar("无该会员信息,请检查是否拿错会员卡，或联系管理员处理", 0);
            }
        } else if (hardwareDataBean.getDataType().equals("mamber_code")) {
            //会员码返回信息
            String MI_ID = MyApplication.getInstance().getStorageManage().getAppDB()
                    .tfCardDao().queryMIIDByICId(hardwareDataBean.getData());
            TfMemberInfo tfMemberInfo = MyApplication.getInstance().getStorageManage().getAppDB()
                    .tfMemberDao().queryByMIId(MI_ID);
            if (tfMemberInfo != null && tfMemberInfo.getMI_STATUS().equals("0")) {
                //查询到了账户
                setAccount(tfMemberInfo);
            } else {
                MainActivity.getInstance().textAndVoiceTisStar("无该会员信息,请检查会员二维码是否正确，或联系管理员处理", 0);
            }
        } else {
            //其他异常出现
            MainActivity.getInstance().textAndVoiceTisStar("录入会员信息错误，请检查", 0);
        }
    }

    /**
     * 读取到相应的数据保存
     *
     * @param tfMemberInfo 查询到的用户对象
     */
    public void setAccount(TfMemberInfo tfMemberInfo) {
        // A fresh AccountInfo replaces any previously chosen other account.
        otherAccountInfo = new AccountInfo();
        otherAccountInfo.setName(tfMemberInfo.getMI_NAME());
        otherAccountInfo.setMiId(tfMemberInfo.getMI_ID());
        otherAccountInfo.setPhone(tfMemberInfo.getMI_PHONE());
        //计算账户金额
        List<TfMemberAccountRecordInfo> list =
                MyApplication.getInstance().getStorageManage().getAppDB().tfMemberAccountRecordDao()
                        .queryByMI_ID(tfMemberInfo.getMI_ID());
        // The balance is recomputed from all of the member's account records on each read, not
        // cached.
        otherAccountInfo.setBalance(CommUtils.getBalance(list));

        //相应数据显示
        binding.rlCollectionOtherInfo.setVisibility(View.VISIBLE);
        // Masks the phone number as its first 3 and last 4 of 11 characters, e.g. "13812345678"
        // becomes "138****5678". A phone shorter than 11 characters is shown as stored.
        String otherPhone = otherAccountInfo.getPhone();
        // A phone longer than 11 characters keeps only characters 0–2 and 7–10, so "138123456789"
        // shows as "138****5678".
        binding.tvCollectionOtherAccount.setText(otherPhone != null && otherPhone.length() >= 11
                ? String.format("%s****%s", otherPhone.substring(0, 3), otherPhone.substring(7, 11))
                : otherPhone);
        binding.tvFriendName.setText(otherAccountInfo.getName());
        binding.tvFriendBalance.setText(String.format("%s%s", getString(R.string.balance_title), otherAccountInfo.getBalance()));

        //切换账户，用户需要勾选采集规范
        MainActivity.getInstance().textAndVoiceTisStar("切换采集账户信息成功,请阅读采集规范并勾选承诺", 0);
        // The commitment must be ticked again for the newly chosen account before the start button
        // will begin a capture.
        binding.cbRead.setChecked(false);
        //切换到其它账户的选中状态
        setNowAccount(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment is shown again while resumed. It restores the own account,
        // selects it, and hides the other-account panel; INVISIBLE keeps its layout space, and
        // otherAccountInfo itself is left as it was.
        if (!hidden && isResumed()) {
            //恢复用户账户信息
            setMyAccount();
            //账户切换重置
            setNowAccount(true);
            //对方账户信息隐藏
            binding.rlCollectionOtherInfo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 显示自己的账户信息
     */
    public void setMyAccount() {
        // With no logged-in account the labels keep whatever they showed before.
        if (MainActivity.myAccountInfo == null) {
            return;
        }
        //赋值显示
        String myPhone = MainActivity.myAccountInfo.getPhone();
        // Same 3-and-4 masking as for the other account in setAccount.
        binding.tvCollectionAccount.setText(myPhone != null && myPhone.length() >= 11
                ? String.format("%s****%s", myPhone.substring(0, 3), myPhone.substring(7, 11))
                : myPhone);
        binding.tvName.setText(MainActivity.myAccountInfo.getName());
        binding.tvBalance.setText(String.format("%s%s", getString(R.string.balance_title), MainActivity.myAccountInfo.getBalance()));
        //初始为未选中
        binding.cbRead.setChecked(false);
    }

    /**
     * 切换点击显示给用户
     *
     * @param nowIsMyAccount true为我的账户
     */
    private void setNowAccount(boolean nowIsMyAccount) {
        // Stored first, because dealFaceImage later reads this flag to choose which member ID the
        // upload uses.
        this.nowIsMyAccount = nowIsMyAccount;
        if (nowIsMyAccount) {
            // The selected panel gets the highlight shape and the other gets nullColor, so exactly
            // one panel looks selected.
            binding.rlMyAccount.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_recharge_switch_account, null));
            binding.rlCollectionOtherInfo.setBackgroundColor(
                    ResourcesCompat.getColor(getResources(), R.color.nullColor, null));
        } else {
            binding.rlMyAccount.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.nullColor, null));
            binding.rlCollectionOtherInfo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_recharge_switch_account, null));
        }
    }

    /**
     * 界面初始化加载
     */
    private void initView() {
        //点击返回主界面
        binding.tvCollectionBack.setOnClickListener(v -> MainActivity.getInstance().showFragment(0));
        //显示人脸识别
        binding.wvCollection.loadUrl("file:android_asset/far/face.html");
        //提示更换账户方法
        binding.tvSwitchAccount.setOnClickListener(v ->
                MainActivity.getInstance().textAndVoiceTisStar("请在下方刷会员卡或扫会员码切换采集账户，并勾选采集承诺", 0));
        //采集开始按钮
        binding.tvCollectionStar.setOnClickListener(v -> {
            // Each accepted press starts a new countdown timer and shows the face dialog; without
            // the tick only the prompt is played.
            if (binding.cbRead.isChecked()) {
                MainActivity.getInstance().textAndVoiceTisStar("采集开始，请正对摄像头", 0);
                //定时器，10秒后锁定拍照
                startTimer();
                //显示人脸框
                FaceDialog.isCollection = true;
                MainActivity.getInstance().getHardwareManager().faceDialog.show();
            } else {
                MainActivity.getInstance().textAndVoiceTisStar("为保证采集的准确性，请先阅读上方的采集规范要求，并勾选承诺", 0);
            }
        });
        //切换我的账户
        binding.rlMyAccount.setOnClickListener(v -> {
            setNowAccount(true);
            MainActivity.getInstance().textAndVoiceTisStar("给登录账户采集人脸", 0);
        });
        //切换其它客户账户
        binding.rlCollectionOtherInfo.setOnClickListener(v -> {
            setNowAccount(false);
            MainActivity.getInstance().textAndVoiceTisStar("给其它账户采集人脸", 0);
        });
        //选中采集规范
        binding.cbRead.setOnClickListener(v -> {
            // The click listener runs after the box has toggled, so isChecked is the new state and
            // the prompt plays only when ticking.
            if (binding.cbRead.isChecked()) {
                MainActivity.getInstance().textAndVoiceTisStar("您已承诺知悉采集规范，并按照规范进行采集", 0);
            }
        });
    }

    //定时任务 /////////////////////////////////////////////////////////////////////////////////////////
    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * 开始定时器计时
     */
    private void startTimer() {
        // The start time is captured once; each tick derives the remaining seconds from it instead
        // of counting ticks.
        long mLastActionTime = System.currentTimeMillis();
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so view, dialog and voice work is
                // posted to the UI thread; requireActivity throws if the fragment is detached by
                // then.
                requireActivity().runOnUiThread(() -> {
                    // Seconds left, truncated toward zero. At 0 ms elapsed this is 10; at 5200 ms
                    // it is 4800/1000 = 4, which is spoken; at 10400 ms it is -400/1000 = 0, so
                    // any elapsed time from 9001 to 10999 ms counts as zero.
                    long timer = (mLastActionTime - System.currentTimeMillis() + 10 * 1000) / 1000;
                    //当剩余秒数小于6时，进行语音提醒
                    if (timer < 6) {
                        MainActivity.getInstance().textAndVoiceTisStar(String.valueOf(timer), 0);
                        //修改人脸框提示文字
                        MainActivity.getInstance().getHardwareManager().faceDialog.setTis("倒计时" + timer + "秒后锁定拍照");
                    }
                    //当时间到时，进行照片采集
                    if (0 == timer) {
                        // Cancelled first so no further tick can start a second capture.
                        stopTimer();
                        dealFaceImage();
                        MainActivity.getInstance().getHardwareManager().faceDialog.setTis("欢迎您");
                    }
                });
            }
        };
        //立即开始，每秒执行一次任务
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    /**
     * 定时器停止
     */
    public void stopTimer() {
        // Requires startTimer to have run, since mTimer is only assigned there; cancel drops all
        // pending ticks.
        mTimer.cancel();
    }

    /**
     * 处理照片采集
     */
    public void dealFaceImage() {
        MainActivity.getInstance().textAndVoiceTisStar("锁定", 0);
        // The flag is set before the current frame is fetched.
        NV21ToBitmapUtils.isStarGetPhoto = true;
        // The same processed bitmap is used for the face check, the preview, the saved file and
        // the upload.
        Bitmap compressedBitmap =
                AbImageUtil.convertBitmap(NV21ToBitmapUtils.rotateBitmap(NV21ToBitmapUtils.getBitmapImage(), 0));
        // Called from the timer's UI-thread block, so this runnable executes at once rather than
        // being queued.
        requireActivity().runOnUiThread(() -> {
            MainActivity.getInstance().getHardwareManager().faceDialog.dismiss();
            //开始采集
            String tis = FaceManager.dealFace(compressedBitmap);
            // "0" means the face passed. A result containing "人脸算法检测异常" is spoken as-is and leaves
            // the checkbox ticked for an immediate retry; any other text is spoken as the failure
            // reason and clears the checkbox.
            if ("0".equals(tis)) {
                //照片采集成功
                binding.ivPhoto.setImageBitmap(compressedBitmap);
                binding.ivPhoto.setVisibility(View.VISIBLE);
                // The loading popup opened here is closed on save failure or in the upload's
                // onError or onNext.
                MainActivity.getInstance()
                        .textAndVoiceTisStar("照片采集合格，正上传至云端", 0)
                        .popupWindowMainUtils
                        .showPopupLoading(false, "照片上传中。。。");
                //保存图片
                String photoID = CommUtils.saveImageToGallery(compressedBitmap);
                // An empty ID means the photo could not be saved, so nothing is uploaded.
                if ("".equals(photoID)) {
                    MainActivity.getInstance().textAndVoiceTisStar("人脸照片保存失败,请重试，或联系管理员处理", 0)
                            .popupWindowMainUtils
                            .mDismissPp();
                    binding.ivPhoto.setVisibility(View.GONE);
                } else {
                    //上传照片
                    if (nowIsMyAccount) {
                        uploadPic(photoID, MainActivity.myAccountInfo.getMiId());
                    } else {
                        uploadPic(photoID, otherAccountInfo.getMiId());
                    }
                }
            } else if (tis.contains("人脸算法检测异常")) {
                //人脸算法检测异常
                MainActivity.getInstance().textAndVoiceTisStar(tis, 0);
                binding.ivPhoto.setVisibility(View.GONE);
            } else {
                //采集未通过
                MainActivity.getInstance()
                        .textAndVoiceTisStar("由于" + tis + "导致采集失败，请重新阅读采集规范后重试", 0);
                //初始为未选中
                binding.cbRead.setChecked(false);
                binding.ivPhoto.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 提交服务器数据等待反馈
     *
     * @param photoID 图片ID
     * @param miId      用户ID
     */
    public void uploadPic(String photoID, String miId) {
        // The file is read from external storage under facePhoto/<photoID>, so this path must
        // match where CommUtils.saveImageToGallery writes.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                "facePhoto" + File.separator + photoID;
        // The form sends the photo as an octet-stream "file" part plus the member ID, an empty
        // url, uploadWay "0", the configured client and store codes, and asynchronous "1".
        File file = new File(path);
        //构建body
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(file, MediaType.parse("application/octet-stream")))
                .addFormDataPart("miId", miId)
                .addFormDataPart("url", "")
                .addFormDataPart("uploadWay", "0")
                .addFormDataPart("clientCode", SharedUtil.getConfigParameter().getClientCode())
                .addFormDataPart("storeCode", SharedUtil.getConfigParameter().getStoreCode())
                .addFormDataPart("asynchronous", "1")
                .build();
        //请求服务器
        RetrofitApi retrofitApi = Objects.requireNonNull(InitRetrofit.getInitRetrofit());
        // The request runs on the IO scheduler and its callbacks run on the main thread, so they
        // can touch the views.
        retrofitApi.uploadPhoto(multipartBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RechargeReturnBean>() {
                    // Left empty because onNext and onError already do all of the cleanup.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On any failure the preview is hidden, the checkbox is cleared, the popup
                        // is closed, and the local photo is deleted.
                        Log.d("人脸采集接口", "onError：" + e.getMessage());
                        //无论任何问题，均结束
                        binding.ivPhoto.setVisibility(View.GONE);
                        binding.cbRead.setChecked(false);
                        MainActivity.getInstance().textAndVoiceTisStar("网络异常导致人脸照片上传超时，上传失败，请联系管理员检查网络连接", 0)
                                .popupWindowMainUtils
                                .mDismissPp();
                        if (file.delete()) {
                            Log.d(TAG, "onError: 删除本地照片成功");
                        }
                    }

                    @Override
                    public void onNext(RechargeReturnBean returnDataBean) {
                        // The reply counts as success only when its code equals the
                        // R.string.success text; otherwise the server's msg is spoken. Either way
                        // the preview, checkbox and local file are cleared just as in onError.
                        binding.ivPhoto.setVisibility(View.GONE);
                        binding.cbRead.setChecked(false);
                        //提示上传结果
                        MainActivity.getInstance().textAndVoiceTisStar(returnDataBean.getCode().equals(MyApplication.getInstance().getString(R.string.success)) ?
                                        "照片成功上传至云端，采集完毕" : returnDataBean.getMsg() + "照片采集成功失败", 0)
                                .popupWindowMainUtils
                                .mDismissPp();
                        if (file.delete()) {
                            Log.d(TAG, "onError: 删除本地照片成功");
                        }
                    }
                });
    }
}
