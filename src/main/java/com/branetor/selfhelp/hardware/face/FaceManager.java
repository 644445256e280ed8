/*
 * Activates the FacePass face engine, builds it on a retrying timer, and then keeps a second timer
 * that syncs face records and uploads quality reports. init checks the stored config flag and
 * storage permission before calling AuthFacePassApi. AuthFacePassApi authorizes the SDK from
 * certificate files and schedules initFaceHandler, which loads models from assets, sets
 * thresholds, creates FaceRegister and runs checkGroup to confirm the "kbsface" group. startTime's
 * periodic task then calls extractFace and uploadErrorFace. All state is static and shared across
 * the UI thread, both timer threads and the Rx callbacks, and nothing runs until mFacePassHandler
 * and faceRegister exist.
 */
package com.branetor.selfhelp.hardware.face;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.branetor.selfhelp.R;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.app.MyApplication;
import com.branetor.selfhelp.auxiliary.LocalLogUtils;
import com.branetor.selfhelp.hardware.model.ErrorFace;
import com.branetor.selfhelp.net.InitRetrofit;
import com.branetor.selfhelp.net.model.BaseReturnBean;
import com.branetor.selfhelp.storage.Constants;
import com.branetor.selfhelp.storage.MyFileUtils;
import com.branetor.selfhelp.storage.SharedUtil;
import com.branetor.selfhelp.storage.model.TfFaceDatabaseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import mcv.facepass.FacePassException;
import mcv.facepass.FacePassHandler;
import mcv.facepass.types.FacePassAddFaceResult;
import mcv.facepass.types.FacePassConfig;
import mcv.facepass.types.FacePassModel;
import mcv.facepass.types.FacePassPose;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every member is static, so the engine handle, init flags, sync bookkeeping and pending error
 * list are process-wide. Any thread can read and change them.
 */
public class FaceManager {

    private enum FacePassAuthMode { FACEPASS_AUTH_CHIP, FACEPASS_AUTH_MCVSAFE, FACEPASS_AUTH_FACEPPLUS, FACEPASS_AUTH_ALGOMALL }
    private enum FacePassCameraType { FACEPASS_SINGLECAM, FACEPASS_DUALCAM }

    /**
     * Chooses which liveness models are loaded and which liveness flags are set in
     * initFaceHandler. This class never reassigns it, so the single-camera branch is the one
     * taken.
     */
    private static FacePassCameraType CamType = FacePassCameraType.FACEPASS_SINGLECAM; // 如果是双目摄像头，定义为 FacePassCameraType.FACEPASS_DUALCAM

    // 核心类，用于人脸识别处理相关
    public static FacePassHandler mFacePassHandler;
    /**
     * Assigned only after initHandle returns 0. The sync task requires both this and
     * mFacePassHandler to be non-null before it does any work.
     */
    public static FaceRegister faceRegister;

    private static Timer getFaceTokenTimer;
    private static String TAG = "FaceManager";// 日志需要

    /**
     * Passed to requestPermissions, so the grant result arrives in the activity's permission
     * callback with this code.
     */
    private static final int FILE_PERMISSION_REQUEST_CODE = 101; // 运行时权限请求码

    // 云鉴激活参数
    public static final String apiKey = "YOUR_API_KEY";
    public static final String apiSecret = "YOUR_API_SECRET";
    /**
     * Only the FACEPPLUS branch of auth uses this value, together with apiKey and apiSecret.
     */
    private static final String authIP = "https://api-cn.faceplusplus.com";

    // 授权所需文件
    public static final String FACE_CERT_PATH = "/kbs.cert";
    /**
     * These paths are read through MyFileUtils.readExternal2. FACE_CERT_PATH feeds both the
     * mcvsafe authorization and the algomall conversion, and the active file is used only for
     * double-certificate mcvsafe authorization.
     */
    public static final String FACE_ACTIVE_PATH = "/afk365.txt";
    public static final String FACE_ALGOMALL_CERT_PATH = "/k.cert";

    public static final String CERT_PATH = "kbs.cert";
    public static final String ACTIVE_PATH = "AFK365.txt";

    /**
     * Once this is true, checkGroup returns at once, so the group lookup runs only until "kbsface"
     * has been seen one time.
     */
    private static boolean isLocalGroupExist = false;//库是否存在判断
    /**
     * Set to true after a successful build or a duplicate-initialization exception. While it is
     * true, the init timer's ticks skip all work.
     */
    public static boolean isFinshInit = false;
    /**
     * Records whether the engine config carried an age/gender model when the handler was built.
     */
    private static boolean ageGenderEnabledGlobal = false;

    /**
     * Re-entry guard for the sync timer. The task sets it to true before calling extractFace, and
     * extractFace clears it only on its early-return paths.
     */
    public static boolean isGetFaceTokening = false;

    /**
     * Pending face-quality reports. This class only serializes them for upload and clears the list
     * after the server returns the success code.
     */
    public static List<ErrorFace> errorFaces = new ArrayList<>();

    public static void init()
    {
        // Everything depends on this config flag. When it is off, no activation, group check or
        // sync timer is started.
        if(SharedUtil.getConfigParameter().isFaceCanLoginActivation()) {

            // Storage permission is checked first because every activation mode except chip reads
            // certificate files from external storage.
            if (ContextCompat.checkSelfPermission(MainActivity.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The request completes asynchronously, so activation is not attempted in this
                // call.
                ActivityCompat.requestPermissions(MainActivity.getInstance(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, FILE_PERMISSION_REQUEST_CODE);
            } else {
                AuthFacePassApi(); //人脸识别激活方式
            }
            // This returns early while mFacePassHandler is still null. Because the handler is
            // built on a timer thread at least 200 ms later, initFaceHandler calls checkGroup
            // again after a successful build.
            checkGroup();
            // Started whatever the activation outcome. Its task stays idle until the handler and
            // FaceRegister have both been created.
            startTime();
        }
    }


    public static String SYNC_TAG_FACE_THREAD = "SYNC_TAG_FACE_THREAD";
    // 库的检测
    private static void checkGroup() {
        // Skips when there is no engine yet, or when the group has already been confirmed on an
        // earlier call.
        if (mFacePassHandler == null || isLocalGroupExist) {
            Log.d(TAG, "checkGroup mFacePassHandler null");
            return;
        }

        try {
            String[] localGroups = mFacePassHandler.getLocalGroups();
            // Reset before the scan so the result reflects only the current list of groups.
            isLocalGroupExist = false;
            if (localGroups == null || localGroups.length == 0) {
                // If there are no local groups, a group is created through FaceRegister and the
                // list is then read again to confirm the creation worked.
                faceRegister.createGroup();
            }

            localGroups = mFacePassHandler.getLocalGroups();
            if (localGroups == null || localGroups.length == 0) {
                // Still no groups after the create attempt, so the status icon is set to failure.
                MainActivity.getInstance().statusBarIconSettings("ic_face_fail");
                return;
            }

            for (String localGroup : localGroups) {
                Log.d("checkGroup", "checkGroup  localGroup Name： " + localGroup);
                // Only a group named exactly "kbsface" counts. Any other group leaves the flag
                // false and the failure icon in place.
                if ("kbsface".equals(localGroup)) {
                    isLocalGroupExist = true;

                    MainActivity.getInstance().statusBarIconSettings("ic_face_success");
                    Log.d(TAG, "checkGroup isLocalGroupExist true");

                }
            }
            if (!isLocalGroupExist){
                MainActivity.getInstance().statusBarIconSettings("ic_face_fail");
            }

        } catch (Exception e) {
            // Any exception from the group calls marks face status as failed and writes a failure
            // log. The flag stays false, so the next call retries.
            e.printStackTrace();
            MainActivity.getInstance().statusBarIconSettings("ic_face_fail");
            LocalLogUtils.getFailLog(" face init group ",e.getMessage());
        }
    }

    // 算法激活
    public static boolean AuthFacePassApi() {

        // The application context is passed so the SDK does not hold the activity.
        Context context = MainActivity.getInstance().getApplicationContext();
        // The SDK must be initialized before any authorization call and before isAvailable can
        // report success.
        FacePassHandler.initSDK(context,"");
        Log.d(TAG,FacePassHandler.getVersion()); // 获取SDK的版本号

        // Only algomall mode is requested here, and that branch falls back to mcvsafe when k.cert
        // is empty. auth's boolean is discarded, and success is judged by isAvailable instead.
        auth(context, FacePassAuthMode.FACEPASS_AUTH_ALGOMALL); // 算法商城激活

        if (FacePassHandler.isAvailable()) {
            // initFaceHandler only schedules the build, so true here means the SDK is authorized,
            // not that mFacePassHandler exists yet.
            initFaceHandler();
            return true;
        }
        else {
            Log.d(TAG, "Face auth result : failed.");
            MainActivity.getInstance().statusBarIconSettings("ic_face_fail");
            return false;
        }
    }

    // 各种激活方式
    private static boolean auth(Context context, FacePassAuthMode authMode) {
        // Chip mode needs no files or network and reports success at once.
        if(authMode == FacePassAuthMode.FACEPASS_AUTH_CHIP) {
            Log.d(TAG, "face chip success.");
            return true;
        }
        else if(authMode == FacePassAuthMode.FACEPASS_AUTH_FACEPPLUS) {
            // prepare must return 0 before the network authorization is attempted. When
            // checkAuth_facepplus already passes, the existing authorization is reused without
            // calling auth_facepplus.
            int error = FacePassHandler.prepare_facepplus(context, "");
            if (error != 0) {
                return false;
            }
            if (!FacePassHandler.checkAuth_facepplus()) {
                error = FacePassHandler.auth_facepplus(authIP, apiKey, apiSecret, true);
                if (error != 0) {
                    return false;
                }
            }
            Log.d(TAG, "face mcvface success.");
            return true;
        }
        else if(authMode == FacePassAuthMode.FACEPASS_AUTH_MCVSAFE) {
            // 只使用一张证书的话，第一个参数是证书内容，第二个是空字符串
            String content = MyFileUtils.readExternal2(FACE_CERT_PATH).trim();
            if (TextUtils.isEmpty(content)) {
                Log.d(TAG, "face mcvsafe single certification is null");
                return false;
            }
            // Authorization is attempted only when the SDK is not already authorized. If the
            // single-certificate call succeeds, the double-certificate call below is skipped.
            if (!FacePassHandler.checkAuth_mcvsafe()) {
                int error = FacePassHandler.auth_mcvsafe(content, "");
                if (error != 0) {
                    Log.e(TAG, "face mcvsafe single certification failed, error: " + error);
                }
            }
            Log.d(TAG, "face mcvsafe single certification success.");

            // 双重证书授权：第一个参数是证书内容，第二个是激活文件内容
            String content1 = MyFileUtils.readExternal2(FACE_CERT_PATH).trim();
            String content2 = MyFileUtils.readExternal2(FACE_ACTIVE_PATH).trim();
            // Both the certificate and the activation file must be non-empty; otherwise this mode
            // returns false before calling the SDK.
            if (TextUtils.isEmpty(content1) || TextUtils.isEmpty(content2)) {
                Log.d(TAG, "face double cert or active is null");
                return false;
            }
            if (!FacePassHandler.checkAuth_mcvsafe()) {
                int error = FacePassHandler.auth_mcvsafe(content1, content2);
                if (error != 0) {
                    Log.e(TAG, "face mcvsafe double certification failed, error: " + error);
                }
            }
            Log.d(TAG, "face mcvsafe double certification success.");
            return true;
        }
        else if (authMode == FacePassAuthMode.FACEPASS_AUTH_ALGOMALL) {
            // 读取外部存储中的算法商城证书 k.cert
            String cert = MyFileUtils.readExternal2(FACE_ALGOMALL_CERT_PATH).trim();
            // Both auth_algomall and auth_mcvsafe2algomall must return 0 for this mode to return
            // true. For example, if auth_algomall returns 0 but kbs.cert is empty, the result is
            // false.
            if (cert != null && !TextUtils.isEmpty(cert)) {
                int error = FacePassHandler.auth_algomall(cert);
                if (error != 0) {
                    return false;
                } else {
                    Log.d(TAG, "face algo mall success.");
                    String content = MyFileUtils.readExternal2(FACE_CERT_PATH).trim();
                    if (TextUtils.isEmpty(content)) {
                        Log.d(TAG, "face mcvsafe cert is null");
                        return false;
                    }
                    String cert1 = MyFileUtils.readExternal2(FACE_ALGOMALL_CERT_PATH).trim();
                    if (TextUtils.isEmpty(cert1)) {
                        Log.d(TAG, "face algo mall cert is null");
                        return false;
                    }
                    // Converts the mcvsafe certificate content into an algomall authorization,
                    // using the same k.cert content read again.
                    int ret = FacePassHandler.auth_mcvsafe2algomall(content, cert1);
                    if (ret == 0) {
                        Log.d(TAG, "face mcvsafe convert algo mall auth success.");
                        return true;
                    } else {
                        return false;
                    }
                }
            } else {
                // When k.cert is empty, mcvsafe authorization is tried instead, but this branch
                // still returns false. The caller decides success through isAvailable.
                auth(context, FacePassAuthMode.FACEPASS_AUTH_MCVSAFE);
                Log.d(TAG, "face algo mall cert is null");
                return false;
            }
        }
        return false;
    }

    // 初始化FacePassHandler
    private static void initFaceHandler() {

        // The first run comes after 200 ms, then repeats every Constants.DELAY_INIT_FACE_TIME ms
        // until cancelled. A tick does work only when the SDK is available and init has not
        // finished; otherwise it waits for the next tick.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                if(FacePassHandler.isAvailable() && !isFinshInit) {

                    Log.d(TAG, "start to build FacePassHandler");

                    // A handler already exists, so there is nothing to build and retries stop.
                    if(mFacePassHandler != null ) {
                        // 已初始化过，停止重试
                        timer.cancel();
                        return;
                    }

                    FacePassConfig config = null;

                    try {
                        config = new FacePassConfig();
                        // Each model is loaded by file name from the APK assets, so any file named
                        // here must ship in assets.
                        config.poseBlurModel = FacePassModel.initModel(MainActivity.getInstance().getApplicationContext().getAssets(), "attr.pose_blur.arm.190630.bin");
                        config.livenessModel = FacePassModel.initModel(MainActivity.getInstance().getApplicationContext().getAssets(), "liveness.CPU.rgb.G.bin");
                        if (CamType == FacePassCameraType.FACEPASS_DUALCAM){
                            // 双目摄像头需要使用rgb-ir模型
                            config.rgbIrLivenessModel = FacePassModel.initModel(MainActivity.getInstance().getApplicationContext().getAssets(), "liveness.CPU.rgbir.I.bin");
                            config.rgbIrGaLivenessModel = FacePassModel.initModel(MainActivity.getInstance().getApplicationContext().getAssets(), "liveness.CPU.rgbir.ga_case.A.bin");
                            config.livenessGPUCache = FacePassModel.initModel(MainActivity.getInstance().getApplicationContext().getAssets(),"liveness.GPU.rgbir.I.cache");
                            config.rgbIrLivenessGpuModel = FacePassModel.initModel(MainActivity.getInstance().getApplicationContext().getAssets(), "liveness.GPU.rgbir.I.bin");
                            config.rgbIrGaLivenessGpuModel = FacePassModel.initModel(MainActivity.getInstance().getApplicationContext().getAssets(), "liveness.GPU.rgbir.ga_case.A.bin");
                        }
                        // 人脸识别模型
                        config.searchModel = FacePassModel.initModel(MainActivity.getInstance().getApplicationContext().getAssets(), "feat2.arm.K.v1.0_1core.bin");
                        config.detectModel = FacePassModel.initModel(MainActivity.getInstance().getApplicationContext().getAssets(), "detector.arm.G.bin");
                        config.detectRectModel = FacePassModel.initModel(MainActivity.getInstance().getApplicationContext().getAssets(), "detector_rect.arm.G.bin");
                        config.landmarkModel = FacePassModel.initModel(MainActivity.getInstance().getApplicationContext().getAssets(), "pf.lmk.arm.E.bin");
                        // RC、遮挡、口罩识别模型
                        config.rcAttributeModel = FacePassModel.initModel(MainActivity.getInstance().getApplicationContext().getAssets(), "attr.RC.arm.G.bin");
                        config.occlusionFilterModel = FacePassModel.initModel(MainActivity.getInstance().getApplicationContext().getAssets(), "attr.occlusion.arm.20201209.bin");
                        config.rcAttributeAndOcclusionMode = 1;

                        config.livenessGaThreshold = 85.0f;

                        // 双目摄像头启用rgb-ir活体检测
                        if (CamType == FacePassCameraType.FACEPASS_DUALCAM){
                            config.livenessEnabled = false;
                            config.rgbIrLivenessEnabled = true;
                            config.rgbIrLivenessGpuEnabled = true;
                            config.rgbIrGaLivenessEnabled = true;
                            config.rgbIrGaLivenessGpuEnabled = true;
                        }else {
                            config.livenessEnabled = true;
                            config.rgbIrLivenessEnabled = false;
                        }
                        ageGenderEnabledGlobal = config.ageGenderModel != null;
                        Log.d(TAG, "Build FacePassHandler success.");


                        config.rcAttributeAndOcclusionMode = 3;
                        // The recognition similarity threshold and the minimum face size come from
                        // stored config, so changing them needs a rebuilt handler to take effect.
                        config.searchThreshold = SharedUtil.getConfigParameter().getFaceSimilar();// 识别相似度阈值
                        // 活体检测阈值
                        config.livenessThreshold = 10.0f;
                        config.livenessEnabled = true;
                        config.rgbIrLivenessEnabled = false;
                        // 姿态阈值，可根据精度要求进行调整
                        config.poseThreshold = new FacePassPose(35,35,35);
                        // 模糊度阈值，可根据精度要求进行调整
                        config.blurThreshold = 0.8f;

                        // 光照阈值
                        config.lowBrightnessThreshold = 30.0f;

                        config.highBrightnessThreshold = 210.0f;
                        config.brightnessSTDThreshold = 80.0f;
                        // 最小人脸检测尺寸，根据实际应用场景的人脸大小设置
                        config.faceMinThreshold = SharedUtil.getConfigParameter().getFaceDistance();
                        config.smileEnabled = false;
                        config.maxFaceEnabled = true;
                        config.retryCount = 10;
                        config.fileRootPath = MyApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                        mFacePassHandler = new FacePassHandler();
                        int result = 0;
                        // initHandle returns 0 on success; any other value is treated as a build
                        // error.
                        result = mFacePassHandler.initHandle(config);

                        if (result != 0) {
                            Log.d(TAG, "Build FacePassHandler failed, error: " + result);
                            // The handle is cleared and the timer is left running, so the next
                            // tick rebuilds from scratch.
                            mFacePassHandler = null;
                            return;
                        }else {
                            // IR相机参数
                            mFacePassHandler.setIRConfig(1,0,1,0,0.3);
                            // 获取当前的入库配置参数
                            FacePassConfig addFaceConfig = mFacePassHandler.getAddFaceConfig();
                            // 入库姿态阈值
                            addFaceConfig.poseThreshold.pitch = 35;
                            addFaceConfig.poseThreshold.roll = 35;
                            addFaceConfig.poseThreshold.yaw = 35;
                            // 入库模糊度阈值
                            addFaceConfig.blurThreshold = 0.7f;
                            // 入库光照阈值
                            addFaceConfig.brightnessSTDThresholdLow = 14.14f;
                            addFaceConfig.brightnessSTDThreshold = 63.25f;
                            addFaceConfig.lowBrightnessThreshold = 70.0f;
                            addFaceConfig.highBrightnessThreshold = 220.0f;
                            // 入库人脸框大小阈值
                            addFaceConfig.faceMinThreshold = 100;
                            // 入库RC、遮挡检测模式
                            addFaceConfig.rcAttributeAndOcclusionMode = 2;
                            // 设置修改后的配置参数
                            mFacePassHandler.setAddFaceConfig(addFaceConfig);


                            //增加其他业务类的初始化
                            faceRegister = new FaceRegister(mFacePassHandler);

                            MainActivity.getInstance().statusBarIconSettings("ic_face_success");
                            // The flag is set before checkGroup so later ticks stop, and
                            // checkGroup now sees a non-null handler.
                            isFinshInit = true;
                            checkGroup();
                        }
                    } catch (FacePassException e) {
                        e.printStackTrace();
                        // A duplicate-initialization message is treated as an engine that is
                        // already running: the success icon is shown, the flag is set and retries
                        // stop.
                        if (e.getMessage() != null && e.getMessage().contains("FacePassHandler dulplicated initialization")) {
                            MainActivity.getInstance().statusBarIconSettings("ic_face_success");
                            isFinshInit = true;
                            Log.d(TAG, "already have FacePassHandler");
                            timer.cancel();
                            return;
                        }
                        MainActivity.getInstance().statusBarIconSettings("ic_face_fail");
                        Log.e(TAG, "FacePassHandler is null " + e.getMessage());
                        LocalLogUtils.getFailLog("FacePassHandler 初始化", e.getMessage());
                        isFinshInit = false;
                        // Any other FacePassException stops retries for good. A new build happens
                        // only if AuthFacePassApi is called again.
                        timer.cancel();
                        return;
                    }

                    // Reached only after a successful build, which ends the retry timer.
                    timer.cancel();
                }

            }
        }, 200 , Constants.DELAY_INIT_FACE_TIME);
    }

    public static void startTime()
    {
        // The previous timer is cancelled first, so repeated calls never leave two sync timers
        // running.
        stopTime();

        getFaceTokenTimer = new Timer();

        TimerTask task = new TimerTask() {
            @Override
            public void run() {

                if (mFacePassHandler != null && faceRegister != null && !isGetFaceTokening) {
                    // The flag is set before the work starts, so ticks that arrive while a sync is
                    // in progress skip it.
                    isGetFaceTokening = true;
                    extractFace();
                    // Both calls run one after the other on the timer thread. The upload runs on
                    // every tick that passes the guard, even when extractFace found nothing new.
                    uploadErrorFace();
                }
            }
        };

        // The first sync runs after 1000 ms, then repeats every Constants.DELAY_SYNC_FACE_TIME ms.
        getFaceTokenTimer.schedule(task,1000, Constants.DELAY_SYNC_FACE_TIME);
    }

    public static void stopTime()
    {
        if(getFaceTokenTimer != null)
        {
            // A cancelled Timer cannot be reused, which is why startTime always creates a new one.
            getFaceTokenTimer.cancel();
        }
    }

    // 变量，用来记录人脸token同步的库中最后更新的时间
    private static long maxTime = 0;

    // 更新人脸特征
    public static void extractFace() {

        long newTime = MyApplication.getInstance().getStorageManage().getAppDB().tfFaceDatabaseDao().getMaxTime();
        // An unchanged newest timestamp means there is nothing new to extract. For example, if
        // maxTime is 500 and the table's max is still 500, the guard is released and the method
        // returns.
        if (maxTime == newTime) {

            isGetFaceTokening = false;

            return;
        }

        // The timestamp is recorded before the list is read, so the same max time does not trigger
        // another pass.
        maxTime = newTime;

        final List<TfFaceDatabaseInfo> fMemberAccountRecordInfoList = MyApplication.getInstance().getStorageManage().getAppDB().tfFaceDatabaseDao().getAllTfFaceDatabaseBeanByFaceToken();

        // An empty or null query result ends the pass and releases the guard.
        if (fMemberAccountRecordInfoList == null || fMemberAccountRecordInfoList.size() == 0) {
            Log.d(SYNC_TAG_FACE_THREAD, "SaveErrorFace  fMemberAccountRecordInfoList == null ");
            isGetFaceTokening = false;
            return;
        }

        long startTimeFace = System.currentTimeMillis();

        ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
        int threadNum = SharedUtil.getConfigParameter().getFaceThreadNum();
        // A stored thread count of 0 falls back to 5 workers.
        if (threadNum == 0) {
            threadNum = 5;
        }

        // The same list and counter are handed to every PicListWorker, so the workers share one
        // position over the records.
        final AtomicInteger counter = new AtomicInteger();
        counter.set(0);

        for (int i = 0; i < threadNum; i++) {
            Thread thread = new PicListWorker(fMemberAccountRecordInfoList, counter);
            thread.setName("线程" + i);
            cachedThreadPool.execute(thread);
        }

        // shutdown does not wait for the workers. This method returns while they may still run,
        // and on this path it leaves isGetFaceTokening set.
        cachedThreadPool.shutdown();

        long endTimeFace = System.currentTimeMillis();
    }

    /**
     * Returns "0" when the face is enrolled and "-1" when addFace returns null. Otherwise it
     * returns a message describing the failure, and the caller must compare against these strings.
     */
    public static String dealFace(Bitmap bitmap)
    {
        String result = "人脸引擎错误  初始化失败";

        if(FaceManager.mFacePassHandler == null)
        {
            Log.d("SYNC_TAG_FACE", "人脸引擎错误  初始化失败");
            return result;
        }
        else
        {
            result = "-1";
        }

        try {
            // addFace applies the enrollment config set in initFaceHandler, so the stricter pose,
            // blur, brightness and size thresholds apply here.
            FacePassAddFaceResult dealFaceResult = FaceManager.mFacePassHandler.addFace(bitmap);
            if (dealFaceResult != null) {
                // Result codes map to messages: 0 is success, 1 is no face detected, 2 is face
                // quality too low, and any other code is reported as an unqualified photo.
                if (dealFaceResult.result == 0) {
                    result = "0";
                    Log.d("SYNC_TAG_FACE", "add face successfully！ token: ");
                }
                else if (dealFaceResult.result == 1) {
                    result = "没有检测到人脸";
                }
                else if (dealFaceResult.result == 2) {
                    result = "检测到的人脸质量过低";
                }
                else {
                    result = "人脸照片不合格";
                }
            }
        } catch (FacePassException e) {
            e.printStackTrace();
            // The engine's exception message is appended to the returned text.
            result = "人脸算法检测异常 " + e.getMessage();
            Log.e("SYNC_TAG_FACE", "addBitmapFace Fail " + e.getMessage());
        }

        return result;
    }

    public static void uploadErrorFace()
    {
        // With no pending reports, no request is made.
        if(errorFaces.size() < 1)
        {
            return;
        }

        Map<String, String> map= new HashMap<>();
        // The whole list is sent as one JSON array in a single form field, whose key comes from
        // the RequestData string resource.
        map.put(MyApplication.getInstance().getString(R.string.RequestData), new Gson().toJson(errorFaces));
        InitRetrofit.getInitRetrofit()
                .uploadFaceQuality(map)
                .subscribeOn(Schedulers.io())//在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())//回到主线程 处理请求结果
                .subscribe(
                        new Observer<BaseReturnBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // On a network or parse error, the list is kept, so the reports
                                // are sent again on a later sync tick.
                                Log.d("异常人脸上传接口异常", "onError：" + e.getMessage());
                            }

                            @Override
                            public void onNext(BaseReturnBean returnDataBean) {

                                Log.d(TAG, "人脸特征值数据上传请求参数" + new Gson().toJson(errorFaces));

                                if(returnDataBean.getCode().equals(MyApplication.getInstance().getString(R.string.success))) {

                                    // The list is cleared only when the response code equals the
                                    // success string resource; any other code keeps it for retry.
                                    errorFaces.clear();
                                    Log.d(TAG, "人脸特征值数据上传成功" + new Gson().toJson(returnDataBean));
                                }
                                LocalLogUtils.appendFile("特征值状态上传情况：" + new Gson().toJson(returnDataBean));
                            }
                        });
    }
}
