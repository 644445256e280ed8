/*
 * Drives the tray-binding screen. It links the tray id reported by hardware events to a member
 * account found by card, member code, work code or camera face recognition, and submits the pair
 * to the server. Hardware readings arrive through EventBus in hardwareManager, which records the
 * plate id and routes account ids into setAccount and bindDish. Camera frames flow from
 * onPictureTaken into a one-slot queue read by FeedFrameThread, which runs face detection, draws
 * face boxes and queues detection messages for RecognizeThread. A recognized member is shown for
 * confirmation, and the confirm button posts a face event back into hardwareManager, so
 * recognition re-enters the same binding path. The isStarFace flag gates frame intake and
 * isNoCanBind blocks a second bind on the same tray.
 */
package com.branetor.selfhelp.bindingdisc;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.branetor.selfhelp.R;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.app.MyApplication;
import com.branetor.selfhelp.auxiliary.LocalLogUtils;
import com.branetor.selfhelp.bindingdisc.model.BindDiscVM;
import com.branetor.selfhelp.bindingdisc.model.BindDishBean;
import com.branetor.selfhelp.databinding.FragmentBindingplateBinding;
import com.branetor.selfhelp.hardware.face.FaceManager;
import com.branetor.selfhelp.hardware.face.cameraview.CameraManager;
import com.branetor.selfhelp.hardware.face.cameraview.CameraPreview;
import com.branetor.selfhelp.hardware.face.cameraview.CameraPreviewData;
import com.branetor.selfhelp.hardware.face.cameraview.FaceView;
import com.branetor.selfhelp.hardware.face.utils.NV21ToBitmapUtils;
import com.branetor.selfhelp.hardware.face.utils.showFacePass;
import com.branetor.selfhelp.hardware.model.HardwareDataBean;
import com.branetor.selfhelp.net.InitRetrofit;
import com.branetor.selfhelp.net.model.BinderPlateReturnBean;
import com.branetor.selfhelp.storage.SharedUtil;
import com.branetor.selfhelp.storage.model.TfMemberInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;

import mcv.facepass.FacePassException;
import mcv.facepass.types.FacePassDetectionResult;
import mcv.facepass.types.FacePassFace;
import mcv.facepass.types.FacePassImage;
import mcv.facepass.types.FacePassRecognitionDetail;
import mcv.facepass.types.FacePassRecognitionResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Receives camera preview frames as the CameraManager listener. The same object owns the worker
 * threads, the camera and the binding UI, and init opens the camera only after the frame queues
 * exist.
 */
public class BindingDiscFragment extends Fragment implements CameraManager.CameraListener {
    public static final String TAG = "BindingDiscFragment";

    /**
     * Preview size requested from CameraManager.open in StartFace.
     */
    public static final int cameraWidth = 1024;
    public static final int cameraHeight = 768;


    /**
     * Name of the local face group that checkGroup looks for and that recognize searches.
     * Recognition runs only after a group with exactly this name is found.
     */
    private static final String group_name = "kbsface";
    private FragmentBindingplateBinding binding;
    private BindDiscVM bindDiscVM;//通过vm控制UI变化
    private String plateId;//托盘编号

    /**
     * 是否完成绑定，读卡器有数据或者人脸识别,主要为了防止卡和人脸同时读取出数据，导致绑定时候报错某某不存在
     */
    private boolean isNoCanBind;

    private static BindingDiscFragment instance;

    /**
     * Creates the instance on the first call and returns the same object afterwards. The method is
     * synchronized so two callers cannot each create one; the public constructor still allows
     * other instances.
     */
    public static synchronized BindingDiscFragment getInstance() {
        if (null == instance) {
            instance = new BindingDiscFragment();
        }
        return instance;
    }

    public BindingDiscFragment() {

    }


    private static final String PAY_FACE = "PAY_FACE";

    //人脸识别设置
    private CameraPreview cameraView;
    private FaceView faceView;
    private ImageView iv_face_suc;


    /**
     * Two worker threads joined by queues. Camera frames go into mFeedFrameQueue for
     * FeedFrameThread, and its detection messages go into mDetectResultQueue for RecognizeThread.
     */
    RecognizeThread mRecognizeThread;
    ArrayBlockingQueue<byte[]> mDetectResultQueue;
    ArrayBlockingQueue<CameraPreviewData> mFeedFrameQueue;
    FeedFrameThread mFeedFrameThread;



    /**
     * Set by checkGroup when the named group is found. While it is false, RecognizeThread calls
     * checkGroup instead of recognizing, so the detection message it has just taken is dropped.
     */
    public boolean isLocalGroupExist = false;
    private CameraManager manager;
    private static int cameraRotation;
    /**
     * True after the latest recognition result passed. setWaitHintHasFace shows the scanning hints
     * only while this is false.
     */
    private boolean isHasPassFace = false;
    /**
     * Gate for onPictureTaken: frames are queued only while this is true. faceBtnManager clears it
     * when a member is matched, and bind results, refused accounts and the re-identify button set
     * it again.
     */
    private boolean isStarFace = true;
    /**
     * Counts failed recognitions. setWaitHintHasFace compares it with maxScanCount and resets it
     * to zero when no face is visible or a face has passed.
     */
    private int scanCount = 0;//扫描次数
    long dTime = 0;//最后一次成功识别时间，防止短时间内重复识别同一会员


    String d_miid = "";//识别成功后的会员ID

    /**
     * Track id of the last accepted recognition, where zero means none. resetFace resets the
     * detector only when this is nonzero.
     */
    private long mTrackId = 0;//每次人脸专属id

    private int maxScanCount = 10;//识别失败次数达到这个值时提示无匹配人脸
    /**
     * Name of the matched member, appended to the welcome text. It is cleared when the tray is
     * removed or the confirmation panel closes.
     */
    private String name = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated before init because StartFace reads the preview and face views
        // from the binding. Registration here is paired with the unregister in onDestroy.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bindingplate, container, false);
        EventBus.getDefault().register(this);
        init();
        return binding.getRoot();
    }

    /**
     * 初始化设置
     */
    private void init() {
        bindDiscVM = new BindDiscVM();
        bindDiscVM.setHavePlate(false);//进来先待机
        binding.setBindDiscVM(bindDiscVM);
        // The threads start before the camera opens, so both queues exist before the first
        // onPictureTaken call.
        CreateFace();
        StartFace();
    }

    @Override
    public void onStart() {
        super.onStart();
        setDbData();//数据库操作
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the worker threads and releases the camera before unregistering from EventBus.
        DestroyFace();
        EventBus.getDefault().unregister(this);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)//订阅硬件数据，拿取托盘编号
    public void hardwareManager(HardwareDataBean hardwareDataBean) {
        if (MainActivity.nowFragment != 7) {//仅在绑盘页面时处理
            return;
        }
        //根据传递过来的放置托盘的线程给回来的状态值来做UI变化
        if (hardwareDataBean.getDataType().equals("chip_id")) {
            // This reading returns before plateId and isNoCanBind are updated, so the previous
            // tray state stays in effect.
            if ("0000000000".equals(hardwareDataBean.getData())) {//考虑天线兼容
                MainActivity.getInstance().textAndVoiceTisStar("未检测到托盘信息，请重试或更换托盘！", 0);
                return;
            } else if (hardwareDataBean.getData() == null) {//没放托盘
                bindDiscVM.setHavePlate(false);
                binding.llIdentificationConfirmation.setVisibility(View.GONE);
                bindDiscVM.setDisPlayFacePhoto(false);
                bindDiscVM.setName("");
                bindDiscVM.setTel("");
                bindDiscVM.setBalance("");
                d_miid = "";
                name = "";
            } else {//放置了托盘
                // A new tray resets the detector for the last tracked face and reopens frame
                // intake.
                bindDiscVM.setHavePlate(true);
                resetFace();
                isStarFace = true;
            }
            // Every chip_id event that reaches this line clears isNoCanBind, so each newly placed
            // tray can be bound once.
            plateId = hardwareDataBean.getData();
            isNoCanBind = false;
        } else if (hardwareDataBean.getDataType().equals("card")) {//读卡器操作
            // Card and member-code readings are first checked with the card-id lookup. The raw
            // reading itself is then passed on as the account id.
            if (MyApplication.getInstance().getStorageManage().getAppDB().tfCardDao().queryMIIDByICId(hardwareDataBean.getData()) != null) {
                setAccount(hardwareDataBean.getData());
            } else {
                MainActivity.getInstance().textAndVoiceTisStar("该卡无账户信息导致无法进行绑盘，请联系管理员处理！", 0);
            }
        } else if (hardwareDataBean.getDataType().equals("mamber_code")) {//二维码
            if (MyApplication.getInstance().getStorageManage().getAppDB().tfCardDao().queryMIIDByICId(hardwareDataBean.getData()) != null) {
                setAccount(hardwareDataBean.getData());
            } else {
                MainActivity.getInstance().textAndVoiceTisStar("该会员码无账户信息导致无法进行绑盘，请检查二维码或联系管理员处理！", 0);
            }
        } else if (hardwareDataBean.getDataType().equals("face")) {//人脸
            // Face events carry a member id from the confirm button in faceBtnManager. The id is
            // mapped to a card id before binding, and a miss reopens frame intake so the member
            // can retry.
            String mark_id = MyApplication.getInstance().getStorageManage().getAppDB().tfCardDao().queryICIdByMiId(hardwareDataBean.getData());
            if (mark_id != null) {
                setAccount(mark_id);
            } else {
                MainActivity.getInstance().textAndVoiceTisStar("该会员无卡账户导致无法进行绑盘，请联系管理员处理！", 0);
                isStarFace = true;
            }
        } else if (hardwareDataBean.getDataType().equals("wk_code")) {//wk_code数据直接绑定
            // This type skips the local lookup and passes the reading to setAccount unchanged.
            setAccount(hardwareDataBean.getData());
        } else {
            MainActivity.getInstance().textAndVoiceTisStar("未知数据！", 0);
        }
    }

    /**
     * Common gate for all account sources: it binds only when a tray is present and not yet bound.
     * Each refusal sets isStarFace again so camera recognition resumes.
     */
    private void setAccount(String icid) {
        if (isNoCanBind) {
            MainActivity.getInstance().textAndVoiceTisStar("该托盘已完成绑定！", 0);
            isStarFace = true;
            return;
        }

        if (plateId == null) {
            MainActivity.getInstance().textAndVoiceTisStar("请先放置托盘到识别区域，再进行绑盘操作！", 0);
            isStarFace = true;
        } else {
            bindDish(icid, plateId);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the fragment is shown or hidden, so the counters are refreshed on each switch.
        setDbData();
    }

    /**
     * 更新本地数据库数据
     */
    private void setDbData() {
        // Counts of members, face records, successful face tokens and failed face records from the
        // local database, shown through the view model.
        bindDiscVM.setMemberNum(MyApplication.getInstance().getStorageManage().getAppDB().tfMemberDao().getInfoCount());
        bindDiscVM.setFaceNum(MyApplication.getInstance().getStorageManage().getAppDB().tfFaceDatabaseDao().getInfoCount());
        bindDiscVM.setQualifiedNum(MyApplication.getInstance().getStorageManage().getAppDB().faceTokenDao().getSucInfoCount());
        bindDiscVM.setAbnormalNum(MyApplication.getInstance().getStorageManage().getAppDB().tfFaceDatabaseDao().getFailInfoCount());

    }

    /**
     * 绑盘操作
     *
     * @param ic_id
     * @param chip_id
     */
    private void bindDish(String ic_id, String chip_id) {
        // Shows the loading popup and posts the account and tray ids together with the configured
        // client, store and machine codes. The answer is handled on the main thread.
        MainActivity.getInstance().showPopupLoadingAndTis(true, "托盘绑定中。。。");

        BindDishBean bindDishBean = new BindDishBean();
        bindDishBean.setIC_ID(ic_id);
        bindDishBean.setCHIP_ID(chip_id);
        bindDishBean.setIS_MEMBER("1");
        bindDishBean.setCLIENT_CODE(SharedUtil.getConfigParameter().getClientCode());
        bindDishBean.setSTORE_CODE(SharedUtil.getConfigParameter().getStoreCode());
        bindDishBean.setMACHINE_NO(SharedUtil.getConfigParameter().getMachineNo());
        Map<String, String> params = new HashMap<>();
        // The whole bean is serialized by Gson into one form field keyed by the RequestData string
        // resource.
        params.put(MyApplication.getInstance().getString(R.string.RequestData), new Gson().toJson(bindDishBean));

        // The request runs on an IO thread, and the callbacks run on the main thread, where the
        // view model and popups are touched.
        InitRetrofit.getInitRetrofit().bindingPlate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BinderPlateReturnBean>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.d("绑定托盘接口异常", "onError：" + e.getMessage());
                        // On a network or parse error the popup closes and both ids go to the
                        // local log. isNoCanBind is left unchanged, so the same tray can be tried
                        // again.
                        MainActivity.getInstance().textAndVoiceTisStar("绑定托盘接口异常,请检查网络", 0).showPopupLoadingAndTis(false, "");
                        LocalLogUtils.getFailLog(BindingDiscFragment.TAG, "错误日志：" + e.getMessage());
                        LocalLogUtils.getFailLog(BindingDiscFragment.TAG, "账户信息：" + ic_id);
                        LocalLogUtils.getFailLog(BindingDiscFragment.TAG, "托盘编号：" + chip_id);
                        isStarFace = true;
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BinderPlateReturnBean binderPlateReturnBean) {
                        MainActivity.getInstance().textAndVoiceTisStar(binderPlateReturnBean.getMsg(), 0).showPopupLoadingAndTis(false, "");
                        // Only a code equal to the success string marks the tray bound and fills
                        // in the name, phone and balance. The server message is spoken in either
                        // case.
                        if (binderPlateReturnBean.getCode().equals(MyApplication.getInstance().getString(R.string.success))) {
                            isNoCanBind = true;
                            bindDiscVM.setName(binderPlateReturnBean.getData().getMI_NAME());
                            bindDiscVM.setTel(binderPlateReturnBean.getData().getMI_PHONE());
                            bindDiscVM.setBalance(binderPlateReturnBean.getData().getTOTAL_BALANCE());
                        }
                        LocalLogUtils.getFailLog(BindingDiscFragment.TAG, "账户信息：" + ic_id);
                        LocalLogUtils.getFailLog(BindingDiscFragment.TAG, "托盘编号：" + chip_id);
                        // Frame intake resumes after every answer, so the camera is live again for
                        // the next member or tray.
                        isStarFace = true;
                    }
                });
    }

    /**
     * 开启线程准备人脸识别
     */
    private void CreateFace() {
        // Capacity five: offer drops new detection messages once RecognizeThread is five behind.
        mDetectResultQueue = new ArrayBlockingQueue<>(5);
        // Capacity one: while FeedFrameThread has not yet taken the previous frame, offer in
        // onPictureTaken fails and the newer frame is discarded.
        mFeedFrameQueue = new ArrayBlockingQueue<>(1);

        mRecognizeThread = new RecognizeThread();
        mRecognizeThread.start();

        mFeedFrameThread = new FeedFrameThread();
        mFeedFrameThread.start();
    }

    /**
     * 人脸识别
     */
    public void StartFace() {
        faceView = binding.pttFaceView;
        manager = new CameraManager();
        cameraView = binding.pttCameraPreview;
        manager.setPreviewDisplay(cameraView);
        manager.setListener(this);
        // The configuration chooses the front or back camera, and each preview frame is delivered
        // to this fragment through onPictureTaken.
        manager.open(MainActivity.getInstance().getWindowManager(),
                SharedUtil.getConfigParameter().isUseFrontCamera(),
                cameraWidth, cameraHeight);
        faceView.clear();
        faceView.invalidate();
    }

    public void DestroyFace() {
        // Setting the flags first means each loop ends at its next condition check once its
        // blocking take is interrupted.
        mRecognizeThread.isInterrupt = true;
        mFeedFrameThread.isInterrupt = true;
        mRecognizeThread.interrupt();
        mFeedFrameThread.interrupt();
        if (manager != null)
            manager.release();
        MainActivity.getInstance().statusBarIconSettings("ic_face_success");
    }

    /**
     * 检查底库是否存在
     */
    private void checkGroup() {
        // Without a handler no group can be read. isLocalGroupExist stays false, so the check is
        // repeated on the next detection message.
        if (FaceManager.mFacePassHandler == null) {
            Log.d(PAY_FACE, "checkGroup mFacePassHandler null");
            return;
        }
        try {
            String[] myLocalGroups = FaceManager.mFacePassHandler.getLocalGroups();

            isLocalGroupExist = false;
            if (myLocalGroups == null || myLocalGroups.length == 0) {
                // When no group exists, one is created and the list is read again. If it is still
                // empty, the failure icon and the log entry are posted to the UI thread and
                // recognition stays off.
                FaceManager.faceRegister.createGroup();
            }
            String[] localGroups = FaceManager.mFacePassHandler.getLocalGroups();
            if (localGroups == null || localGroups.length == 0) {
                faceView.post(() -> {
                    MainActivity.getInstance().statusBarIconSettings("ic_face_fail");
                    Log.d(PAY_FACE, "run1 : 底库不存在");
                    LocalLogUtils.getFailLog("face init group ", group_name + "底库不存在");
                });
                return;
            }
            // Only an exact name match enables recognition; other groups are logged and ignored.
            for (String localGroup : localGroups) {
                Log.d("checkGroup", "checkGroup  localGroup Name： " + localGroup);
                if (group_name.equals(localGroup)) {
                    isLocalGroupExist = true;
                    MainActivity.getInstance().statusBarIconSettings("ic_face_success");
                    Log.d(PAY_FACE, "checkGroup isLocalGroupExist true");
                }
            }

            if (!isLocalGroupExist) {
                faceView.post(() -> {
                    MainActivity.getInstance().statusBarIconSettings("ic_face_fail");
                    Log.d(PAY_FACE, "run: 底库不存在");
                    LocalLogUtils.getFailLog(" face init group ", group_name + "底库不存在");
                });
            }
        } catch (Exception e) {
            // Any handler error leaves isLocalGroupExist false, so the next detection message
            // triggers another check.
            e.printStackTrace();
            MainActivity.getInstance().statusBarIconSettings("ic_face_fail");
            LocalLogUtils.getFailLog(" face init group ", e.getMessage());
        }
    }

    @Override
    public void onPictureTaken(CameraPreviewData cameraPreviewData) {
        if (MainActivity.nowFragment != 7) {//仅在绑盘页面时处理
            return;
        }
        // Frames are dropped while a match waits for confirmation and while its bind request is
        // running.
        if (isStarFace) {
            mFeedFrameQueue.offer(cameraPreviewData);
        }
    }

    /**
     * 重置人脸检测,使摄像头继续检测新的人
     */
    public void resetFace() {
        if (FaceManager.mFacePassHandler != null && mTrackId != 0)
            FaceManager.mFacePassHandler.reset();
    }

    /**
     * Takes frames one at a time, converts them to face images and runs detection. It then updates
     * the overlay on the UI thread and passes nonempty detection messages to RecognizeThread.
     */
    private class FeedFrameThread extends Thread {
        boolean isInterrupt;

        @Override
        public void run() {
            for (; !isInterrupt; ) {
                CameraPreviewData cameraPreviewData;
                try {
                    // Blocks until onPictureTaken offers a frame. An interrupt returns to the loop
                    // condition, which ends the loop once isInterrupt is set.
                    cameraPreviewData = mFeedFrameQueue.take();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    continue;
                }
                if (FaceManager.mFacePassHandler == null)
                    continue;
                // With no tray there is nothing to bind, so detection is skipped and the overlay
                // shows only the welcome text.
                if (plateId == null) {
                    MainActivity.getInstance().runOnUiThread(() -> {
                        faceView.clear();
                        faceView.invalidate();
                        binding.tvFaceTis.setText("欢迎您！");
                    });
                    continue;
                }
                FacePassImage mFacePassImage;
                FacePassDetectionResult mFacePassDetectionResult = null;
                //将预览数据转成人脸图像
                try {
                    mFacePassImage = new FacePassImage(cameraPreviewData.nv21Data, cameraPreviewData.width,
                            cameraPreviewData.height, cameraRotation, 0);
                } catch (FacePassException e) {
                    e.printStackTrace();
                    Log.e(PAY_FACE, "init RGB and IR camera " + e.getMessage());
                    LocalLogUtils.getFailLog("init RGB and IR camera", e.getMessage());
                    continue;
                }
                //送入人脸检测
                try {
                    // A detection error leaves the result null, which the branch below treats as
                    // no face.
                    mFacePassDetectionResult = FaceManager.mFacePassHandler.feedFrame(mFacePassImage);
                } catch (FacePassException e) {
                    e.printStackTrace();
                    Log.e(PAY_FACE, "FacePassHandler init camera " + e.getMessage());
                    LocalLogUtils.getFailLog("FacePassHandler init camera", e.getMessage());
                }
                //视图展示
                if (mFacePassDetectionResult == null || mFacePassDetectionResult.faceList.length == 0) {
                    // UI work is posted to the main thread because this code runs on the worker
                    // thread. Faces are drawn over the preview using the camera manager and the
                    // rotation.
                    MainActivity.getInstance().runOnUiThread(() -> {
                        setWaitHintHasFace(false);
                        faceView.clear();
                        faceView.invalidate();
                    });
                } else {
                    final FacePassFace[] faces = mFacePassDetectionResult.faceList;
                    MainActivity.getInstance().runOnUiThread(() -> {
                        setWaitHintHasFace(true);
                        showFacePass.showFacePassFace(faces, faceView, cameraView, manager, cameraRotation);
                    });
                }

                //人脸截图
                NV21ToBitmapUtils.NV21ToBitmap(cameraPreviewData.nv21Data, cameraPreviewData.width, cameraPreviewData.height);

                //检测结果送入识别队列
                if (mFacePassDetectionResult != null && mFacePassDetectionResult.message.length != 0) {
                    // Only a nonempty detection message is queued, and offer drops it when the
                    // recognition queue already holds five.
                    mDetectResultQueue.offer(mFacePassDetectionResult.message);
                }
            }
        }

        @Override
        public void interrupt() {
            // Sets the flag before the base interrupt, so interrupting the thread directly also
            // ends the loop.
            isInterrupt = true;
            Log.e(TAG,"isInterrupt");
            LocalLogUtils.getFailLog("FacePassHandler init camera", "线程中断");
            super.interrupt();
        }
    }

    /**
     * 识别检测
     */
    private class RecognizeThread extends Thread {
        boolean isInterrupt;
        int line = 0;

        @Override
        public void run() {
            // Loops until interrupted. Each pass takes one detection message from FeedFrameThread
            // and matches it against the local group.
            for (; !isInterrupt; ) {
                try {
                    byte[] data = mDetectResultQueue.take();
                    if (isLocalGroupExist) {
                        FacePassRecognitionResult[] recogResult = FaceManager.mFacePassHandler.recognize(group_name, data);
                        if (recogResult != null && recogResult.length > 0) {
                            for (FacePassRecognitionResult facePassRecognitionResult :
                                    recogResult) {
                                String faceToken = new String(facePassRecognitionResult.faceToken);
                                //识别通过
                                if (facePassRecognitionResult.recognitionState == 0) {
                                    // For a passing result, the face token bytes are turned into a
                                    // string and looked up in the local token table to find the
                                    // member id.
                                    isHasPassFace = true;
                                    String miid = MyApplication.getInstance().getStorageManage().getAppDB().faceTokenDao().queryByFaceToken(new String(facePassRecognitionResult.faceToken));
                                    if (miid != null && !miid.equals("")) {
                                        // The same member as the last accepted one is accepted
                                        // again only after 15000 ms. For example, accepted at t =
                                        // 0 s, a repeat at t = 10 s is refused with a spoken
                                        // warning, and one at t = 16 s is accepted and restarts
                                        // the window. A different member is accepted at once.
                                        if (d_miid.equals(miid)) {//识别的是否是同一个人
                                            if (System.currentTimeMillis() - dTime > 15000) {
                                                d_miid = miid;
                                                //记录最后一次成功识别时间，15s后同一会员才可以再次识别
                                                dTime = System.currentTimeMillis();
                                                //记录这次识别的trackId
                                                mTrackId = facePassRecognitionResult.trackId;
                                                //显示匹配的头像，等待点击按钮确认
                                                Bitmap f_bmp = FaceManager.mFacePassHandler.getFaceImage(facePassRecognitionResult.faceToken);
                                                faceBtnManager(miid, f_bmp);
                                            } else {
                                                MainActivity.getInstance().textAndVoiceTisStar("短时间内重复识别，触发账户保护风控，请稍后重试！", 0);
                                            }
                                        } else {
                                            d_miid = miid;
                                            //记录最后一次成功识别时间
                                            dTime = System.currentTimeMillis();
                                            //记录这次识别的trackId
                                            mTrackId = facePassRecognitionResult.trackId;
                                            //显示匹配的头像，等待点击按钮确认
                                            Bitmap f_bmp = FaceManager.mFacePassHandler.getFaceImage(facePassRecognitionResult.faceToken);
                                            faceBtnManager(miid, f_bmp);
                                        }
                                        Log.e(PAY_FACE, "RECOGNITION_PASS " + "  id: " + facePassRecognitionResult.trackId + "   faceToken: " + faceToken + "   MI_ID " + miid);

                                    } else {
                                        // A token with no member row is reset in the detector and
                                        // deleted from the group, so the same face is not matched
                                        // to it again.
                                        FaceManager.mFacePassHandler.reset();
                                        FaceManager.mFacePassHandler.deleteFace(facePassRecognitionResult.faceToken);
                                        Log.e(PAY_FACE, "RECOGNITION_PASS But MI_ID is null retry" + " id: " + facePassRecognitionResult.trackId + "   faceToken: " + faceToken);
                                        LocalLogUtils.getFailLog("人脸识别", "RECOGNITION_PASS But MI_ID is null retry id. \n" +
                                                "人脸识别成功，但是无法根据此faceToken得到数据库中MI_ID。有可能为图片更新了，但是本地人脸group信息没有删除，导致无法找到对应的会员\ntrackID: " + facePassRecognitionResult.trackId);
                                        mTrackId = 0;
                                    }
                                } else {
                                    // A failing result counts toward maxScanCount and clears the
                                    // track id.
                                    isHasPassFace = false;
                                    Log.d(PAY_FACE, "no pass face " + scanCount);
                                    mTrackId = 0;
                                    scanCount++;
                                }
                                // Liveness and search scores, with their thresholds, are logged
                                // for every result, whether it passed or not.
                                FacePassRecognitionDetail details = facePassRecognitionResult.detail;
                                Log.d(PAY_FACE, "  livenessScore: " + details.livenessScore + "  livenessThreshold" + details
                                        .livenessThreshold + "  searchScore: " + details.searchScore + "  searchThreshold" + details.searchThreshold);
                            }
                        }
                    } else {
                        checkGroup();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // An interrupt during take after DestroyFace ends the loop quietly. Any other
                    // interrupt sets the failure icon and is logged.
                    if (isInterrupt) continue;
                    MainActivity.getInstance().statusBarIconSettings("ic_face_fail");
                    LocalLogUtils.getFailLog("FacePass 人脸识别1", "第" + line + "行：" + e);
                } catch (FacePassException e) {
                    e.printStackTrace();
                    // Handler errors mark the face icon failed, but the loop keeps running.
                    MainActivity.getInstance().statusBarIconSettings("ic_face_fail");
                    LocalLogUtils.getFailLog("FacePass 人脸识别2", e.getMessage());
                }
            }
        }

        @Override
        public void interrupt() {
            isInterrupt = true;
            super.interrupt();
        }
    }

    /**
     * 人脸TIS语音界面UI变化
     *
     * @param hasFace
     */
    private void setWaitHintHasFace(boolean hasFace) {
        // Runs on the UI thread, called from FeedFrameThread. With a face present and no pass, the
        // hint depends on scanCount: below 10 it shows the recognizing text. At exactly 10 it
        // speaks the no-match prompt once and bumps the count to 11, so later frames only show the
        // text.
        if (hasFace && !isHasPassFace) {
            if (scanCount < maxScanCount) {
                binding.tvFaceTis.setText("正在识别...");

            } else if (scanCount == maxScanCount) {
                MainActivity.getInstance().textAndVoiceTisStar("无匹配人脸！请遮挡摄像头重试，或检查录入的人脸照片是否合格！", 0);
                scanCount++;
                binding.tvFaceTis.setText("无匹配人脸！");
            } else {
                binding.tvFaceTis.setText("无匹配人脸！");
            }
        } else {
            // No face, or a passed face, resets the failure count and shows the welcome text
            // followed by the matched name, which is empty when nobody is matched.
            scanCount = 0;
            binding.tvFaceTis.setText(String.format("%s%s", MainActivity.getInstance().getString(R.string.welcome_message), name));
        }
    }

    public void setTis(String s) {
        // Posts the text to the UI thread so that callers on any thread can set the hint.
        getActivity().runOnUiThread(() -> binding.tvFaceTis.setText(s));
    }

    /**
     * 人脸匹配后头像显示
     *
     * @param personID id
     * @param myBitmap 头像
     */
    private void faceBtnManager(String personID, Bitmap myBitmap) {
        //文字语音提示
        MainActivity.getInstance().textAndVoiceTisStar("人脸识别成功，请点击按钮确认！", 0);
        // Looks up the member name for the welcome text; a missing member gives an empty name.
        TfMemberInfo member = MyApplication.getInstance().getStorageManage().getAppDB().tfMemberDao().queryByMIId(personID);
        name = member != null ? member.getMI_NAME() : "";
        // Stops frame intake from the worker thread before the panel is shown, so no new match can
        // replace the one waiting for confirmation.
        isStarFace = false;
        MainActivity.getInstance().runOnUiThread(() -> {
            // Glide loads the face bitmap into the avatar. Both button listeners are replaced on
            // every match, so each one refers to the latest member id.
            Glide.with(BindingDiscFragment.this)
                    .load(myBitmap)
                    .centerCrop()
                    .into(binding.ivFace);
            //显示头像和确认按钮
            bindDiscVM.setDisPlayFacePhoto(true);
            binding.llIdentificationConfirmation.setVisibility(View.VISIBLE);
            //重新识别
            binding.tvReIdentification.setOnClickListener(v -> {
                // Re-identify clears the last matched member, so the 15 s repeat rule no longer
                // applies. It then hides the panel, reopens frame intake and resets the detector.
                d_miid = "";
                binding.llIdentificationConfirmation.setVisibility(View.GONE);
                bindDiscVM.setDisPlayFacePhoto(false);
                isStarFace = true;
                resetFace();
                name = "";
            });
            //本人确认
            binding.tvConfirmIdentification.setOnClickListener(v -> {
                //人脸数据的回传，以及处理
                HardwareDataBean hardwareDataBean = new HardwareDataBean();
                // Confirm posts a face event with the member id. hardwareManager receives it on
                // the main thread, maps it to a card id and binds, and isStarFace stays false
                // until the bind result or a refusal sets it again.
                hardwareDataBean.setData(personID);
                hardwareDataBean.setDataType("face");
                EventBus.getDefault().post(hardwareDataBean);
                name = "";
                binding.llIdentificationConfirmation.setVisibility(View.GONE);
                bindDiscVM.setDisPlayFacePhoto(false);
            });
        });
    }
}
