/*
 * Shows a camera preview in a half-screen dialog, detects and recognizes faces against the local
 * group "kbsface", and asks the user to confirm a recognized member before posting that member's
 * id over EventBus. Camera frames come in through onPictureTaken and go into a one-slot queue.
 * FeedFrameThread turns each frame into a FacePassImage, feeds it to the shared handler, redraws
 * the face overlay on the UI thread, and queues the detection message. RecognizeThread takes those
 * messages, runs recognition, maps the face token to a member id through the database, and opens
 * the confirmation panel. Frame intake is gated by isStarFace: show sets it, while dismiss and a
 * match clear it. DestroyFace stops both threads and releases the camera.
 */
package com.branetor.selfhelp.hardware.face.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.branetor.selfhelp.R;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.app.MyApplication;
import com.branetor.selfhelp.auxiliary.LocalLogUtils;
import com.branetor.selfhelp.databinding.DialogFaceBindingImpl;
import com.branetor.selfhelp.hardware.face.FaceManager;
import com.branetor.selfhelp.hardware.face.cameraview.CameraManager;
import com.branetor.selfhelp.hardware.face.cameraview.CameraPreview;
import com.branetor.selfhelp.hardware.face.cameraview.CameraPreviewData;
import com.branetor.selfhelp.hardware.face.cameraview.FaceView;
import com.branetor.selfhelp.hardware.face.utils.NV21ToBitmapUtils;
import com.branetor.selfhelp.hardware.face.utils.showFacePass;
import com.branetor.selfhelp.hardware.model.HardwareDataBean;

import java.util.concurrent.ArrayBlockingQueue;

import mcv.facepass.FacePassException;
import mcv.facepass.types.FacePassDetectionResult;
import mcv.facepass.types.FacePassFace;
import mcv.facepass.types.FacePassImage;
import mcv.facepass.types.FacePassRecognitionDetail;
import mcv.facepass.types.FacePassRecognitionResult;

import org.greenrobot.eventbus.EventBus;

public class FaceDialog extends Dialog implements CameraManager.CameraListener {
    /**
     * Requested preview size, passed to CameraManager.open in StartFace.
     */
    public final static int cameraWidth = 1280;
    public final static int cameraHeight = 1280;
    /**
     * Used here only for the face-count query in StartFace; recognition and the group check use
     * group_name instead.
     */
    public static final String FACE_GROUP = "cashRegister";
    private static final String PAY_FACE = "PAY_FACE";

    private static final String group_name = "kbsface";
    Activity context;
    private CameraPreview cameraView;
    private FaceView faceView;

    private ImageView iv_face_suc;

    private CameraManager manager;
    /**
     * Static, so it applies to every instance: while true, the on-screen hint is not updated and
     * no detection messages are queued for recognition.
     */
    public static Boolean isCollection = false;
    /**
     * Passed both as the FacePassImage rotation and to the overlay drawing, so the detected boxes
     * line up with the image that was fed.
     */
    private static int cameraRotation;

    /**
     * Set by checkGroup. While false, RecognizeThread still takes queued messages but throws them
     * away without recognizing them.
     */
    public boolean isLocalGroupExist = false;
    public static boolean isStarFace = false;
    /**
     * Written by the recognition thread and read by the UI hint, so the hint reflects the last
     * recognition result.
     */
    private boolean isHasPassFace = false;
    /**
     * Incremented for each result that does not pass and reset to 0 whenever no face is shown;
     * once it reaches 15 the hint reports that no matching face was found.
     */
    private int scanCount = 0;
    /**
     * dTime and d_miid are static, so the repeat-recognition throttle holds across dialog
     * instances: the last confirmed member and when it was recognized.
     */
    private static long dTime = 0;
    private static String d_miid = "";
    /**
     * Nonzero only after a passing result that led to the confirmation panel; resetFace resets the
     * handler only in that case.
     */
    private long mTrackId = 0;
    private View.OnClickListener mClickListener;
    /**
     * Capacity 1 for frames and 5 for detection messages, created in CreateFace. Both producers
     * use offer, so items arriving while a queue is full are dropped instead of blocking the
     * camera or detection thread.
     */
    ArrayBlockingQueue<CameraPreviewData> mFeedFrameQueue;
    ArrayBlockingQueue<byte[]> mDetectResultQueue;
    DialogFaceBindingImpl mainBinding;
    ;

    public FaceDialog(Activity context) {
        super(context);
        this.context = context;
    }

    public FaceDialog(Activity context, View.OnClickListener listener) {
        super(context);
        this.context = context;
        this.mClickListener = listener;
    }

    RecognizeThread mRecognizeThread;
    FeedFrameThread mFeedFrameThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent. The content view must be set before StartFace, because
        // StartFace looks up the camera and overlay views by id.
        mainBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_face, null, false);
        setContentView(mainBinding.getRoot());
        CreateFace();
        StartFace();
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Half the physical screen height, for example 1920 pixels tall gives a 960 pixel dialog;
        // the width fills the screen.
        wl.height = (int) (Resources.getSystem().getDisplayMetrics().heightPixels * 0.5);
        wl.width = Resources.getSystem().getDisplayMetrics().widthPixels;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);

        this.setCancelable(true);

    }

    private void CreateFace() {
        mDetectResultQueue = new ArrayBlockingQueue<byte[]>(5);
        mFeedFrameQueue = new ArrayBlockingQueue<CameraPreviewData>(1);
        // Both worker threads start before the camera opens, so they are already blocked on their
        // queues when the first frame arrives.
        mRecognizeThread = new RecognizeThread();
        mRecognizeThread.start();
        mFeedFrameThread = new FeedFrameThread();
        mFeedFrameThread.start();
        checkGroup();
    }

    public void StartFace() {
        faceView = (FaceView) findViewById(R.id.ptt_faceView);
        manager = new CameraManager();
        cameraView = (CameraPreview) findViewById(R.id.ptt_cameraPreview);
        manager.setPreviewDisplay(cameraView);
        manager.setListener(this);
        // Camera frames are delivered back through onPictureTaken, because this dialog was
        // registered as the listener.
        manager.open(MainActivity.getInstance().getWindowManager(), false, cameraWidth, cameraHeight);
        faceView.clear();
        faceView.invalidate();
        if (FaceManager.mFacePassHandler != null) {
            try {
                // The returned count is not used; only a FacePassException is caught and printed.
                FaceManager.mFacePassHandler.getLocalGroupFaceNum(FACE_GROUP);
            } catch (FacePassException e) {
                e.printStackTrace();
            }
        }
    }


    public void DestroyFace() {
        // The flags are set before interrupting so that, when take() throws, each loop sees the
        // flag and exits instead of waiting again.
        mRecognizeThread.isInterrupt = true;
        mFeedFrameThread.isInterrupt = true;
        mRecognizeThread.interrupt();
        mFeedFrameThread.interrupt();
        if (manager != null)
            manager.release();
        // Sets the success icon on every teardown, whatever the group check reported.
        MainActivity.getInstance().statusBarIconSettings("ic_face_success");
    }

    /**
     * Called from CreateFace and again on every show. It creates a group when none exists, reads
     * the list again, and sets isLocalGroupExist only if "kbsface" is among the groups. Failures
     * are reported through the status icon and the fail log, not thrown.
     */
    private void checkGroup() {
        if (FaceManager.mFacePassHandler == null) {
            Log.d(PAY_FACE, "checkGroup mFacePassHandler null");
            return;
        }
        try {
            String[] localGroups = FaceManager.mFacePassHandler.getLocalGroups();
            isLocalGroupExist = false;
            if (localGroups == null || localGroups.length == 0) {
                FaceManager.faceRegister.createGroup();
            }
            // Read again because createGroup may have added a group; a list that is still empty
            // ends the check with the fail icon.
            localGroups = FaceManager.mFacePassHandler.getLocalGroups();
            if (localGroups == null || localGroups.length == 0) {
                faceView.post(() -> {
                    MainActivity.getInstance().statusBarIconSettings("ic_face_fail");
                    Log.d(PAY_FACE, "run1 : 底库不存在");
                    LocalLogUtils.getFailLog("face init group ", "kbsface底库不存在");
                });

                return;
            }
            // The loop goes on after a match, so a repeated name only sets the same flag and icon
            // again.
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
                    LocalLogUtils.getFailLog(" face init group ", "kbsface底库不存在");
                });
            }
        } catch (Exception e) {

            e.printStackTrace();
            MainActivity.getInstance().statusBarIconSettings("ic_face_fail");
            LocalLogUtils.getFailLog(" face init group ", e.getMessage());
        }
    }

    @Override
    public void show() {
        super.show();
        // Frame intake starts only once the dialog is visible, and the group is checked again so
        // that a group created since onCreate is picked up.
        isStarFace = true;
        checkGroup();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        isStarFace = false;
    }


    @Override
    public void onPictureTaken(CameraPreviewData cameraPreviewData) {
        // Frames are ignored while intake is off. When the single slot is full, offer returns
        // false and the frame is dropped.
        if (isStarFace) {
            mFeedFrameQueue.offer(cameraPreviewData);
        }
    }

    /**
     * Producer half of the pipeline: one frame in, face overlay out, and the detection message
     * passed on to RecognizeThread.
     */
    private class FeedFrameThread extends Thread {
        boolean isInterrupt;

        @Override
        public void interrupt() {
            isInterrupt = true;
            super.interrupt();
        }

        @Override
        public void run() {
            while (!isInterrupt) {
                CameraPreviewData cameraPreviewData;
                try {
                    // Blocks until a frame arrives. An interrupt leads to continue, and the loop
                    // condition then ends the thread.
                    cameraPreviewData = mFeedFrameQueue.take();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    continue;
                }

                if (FaceManager.mFacePassHandler == null) {
                    continue;
                }
                FacePassImage image;
                FacePassDetectionResult detectionResult = null;
                try {
                    image = new FacePassImage(cameraPreviewData.nv21Data, cameraPreviewData.width, cameraPreviewData.height,
                            cameraRotation, 0);
                } catch (FacePassException e) {
                    e.printStackTrace();
                    Log.e(PAY_FACE, "init RGB and IR camera " + e.getMessage());
                    LocalLogUtils.getFailLog("init RGB and IR camera", e.getMessage());
                    continue;
                }
                // If feedFrame fails, detectionResult stays null, and the frame is treated as
                // having no face.
                try {
                    detectionResult = FaceManager.mFacePassHandler.feedFrame(image);
                } catch (FacePassException e) {
                    e.printStackTrace();
                    Log.e(PAY_FACE, "FacePassHandler init camera " + e.getMessage());
                    LocalLogUtils.getFailLog("FacePassHandler init camera", e.getMessage());
                }


                if (detectionResult == null || detectionResult.faceList.length == 0) {

                    // Detection runs on this worker thread, but views may only be changed on the
                    // UI thread, so both branches post their updates there.
                    MainActivity.getInstance().runOnUiThread(() -> {
                        setWaitHintHasFace(false);
                        faceView.clear();
                        faceView.invalidate();
                    });
                } else {
                    //有脸的回调
                    FacePassFace[] facePassFaces = detectionResult.faceList;

                    MainActivity.getInstance().runOnUiThread(() -> {
                        setWaitHintHasFace(true);
                        showFacePass.showFacePassFace(facePassFaces, faceView, cameraView, manager, cameraRotation);
                    });
                }


                // The returned bitmap is not kept.
                NV21ToBitmapUtils.NV21ToBitmap(cameraPreviewData.nv21Data, cameraPreviewData.width, cameraPreviewData.height);
                // Only non-empty messages are queued. With five already pending, offer drops this
                // one, so recognition can fall behind without stalling detection.
                if (detectionResult != null && detectionResult.message.length != 0 && !isCollection) {
                    mDetectResultQueue.offer(detectionResult.message);
                }
            }
        }
    }

    /**
     * Member name from the last match, appended to the welcome hint; cleared on retry or confirm.
     */
    String name = "";

    /**
     * Runs on the UI thread. With a face present and no pass, the text is "正在识别...", replaced by
     * "无匹配人脸！" once scanCount reaches 15. With no face, or after a pass, scanCount goes back to 0
     * and the welcome text plus name is shown.
     */
    private void setWaitHintHasFace(boolean hasFace) {
        if (isCollection) return;
        if (hasFace && !isHasPassFace) {
            //如果有脸，但是没有识别到
            mainBinding.tvFaceTis.setText("正在识别...");
            if (scanCount >= 15) {
                mainBinding.tvFaceTis.setText("无匹配人脸！");
            }
        } else {
            scanCount = 0;
            mainBinding.tvFaceTis.setText(String.format("%s%s", context.getString(R.string.welcome_message), name));
        }
    }

    public void setTis(String message) {
        context.runOnUiThread(() -> mainBinding.tvFaceTis.setText(message));
    }

    /**
     * Called from RecognizeThread after a pass for a member whose row exists, so the name lookup
     * runs on that thread. Stopping intake before the panel appears keeps new frames from
     * triggering further matches while the user decides.
     */
    private void faceBtnManager(String mi_id) {
        MainActivity.getInstance().textAndVoiceTisStar("人脸识别成功，请点击按钮确认！", 0);
        name = MyApplication.getInstance().getStorageManage().getAppDB().tfMemberDao().queryByMIId(mi_id).getMI_NAME();
        isStarFace = false;
        MainActivity.getInstance().runOnUiThread(() -> {
            mainBinding.llIdentificationConfirmation.setVisibility(View.VISIBLE);
            // Retry clears d_miid, so the same member can be recognized again at once without the
            // 15-second throttle, turns intake back on, and resets the tracked face.
            mainBinding.tvReIdentification.setOnClickListener(view -> {
                name = "";
                d_miid = "";
                mainBinding.llIdentificationConfirmation.setVisibility(View.GONE);
                isStarFace = true;
                resetFace();
            });
            // Confirm sends the member id as a HardwareDataBean of type "face", then dismisses,
            // which also stops frame intake.
            mainBinding.tvConfirmIdentification.setOnClickListener(view -> {
                HardwareDataBean bean = new HardwareDataBean();
                bean.setData(mi_id);
                bean.setDataType("face");
                EventBus.getDefault().post(bean);
                name = "";
                dismiss();
                mainBinding.llIdentificationConfirmation.setVisibility(View.GONE);
            });

        });
    }

    /**
     * Consumer half: each detection message is recognized against "kbsface", and each passing
     * result is resolved to a member through the face-token and member tables.
     */
    private class RecognizeThread extends Thread {
        boolean isInterrupt;
        /**
         * Appears only in the interrupt log text and stays 0.
         */
        int line = 0;

        @Override
        public void interrupt() {
            isInterrupt = true;
            super.interrupt();
        }

        @Override
        public void run() {
            FacePassRecognitionResult[] recognize_result;
            while (!isInterrupt) {
                try {

                    byte[] data = mDetectResultQueue.take();
                    if (isLocalGroupExist) {
                        recognize_result = FaceManager.mFacePassHandler.recognize(group_name, data);
                        if (recognize_result == null || recognize_result.length <= 0) {
                            continue;
                        }
                        for (FacePassRecognitionResult result : recognize_result) {
                            String faceToken = new String(result.faceToken);
                            // 0: recognition passed
                            if (result.recognitionState == 0) {
                                isHasPassFace = true;
                                String mi_id = MyApplication.getInstance().getStorageManage().getAppDB().faceTokenDao().queryByFaceToken(new String(result.faceToken));
                                // A passing token with no stored member id resets the handler so
                                // the face is tracked again, and clears mTrackId.
                                if (mi_id == null || mi_id.equals("")) {
                                    FaceManager.mFacePassHandler.reset();
                                    Log.e(PAY_FACE, "RECOGNITION_PASS But MI_ID is null retry" + " id: " + result.trackId
                                            + "   faceToken: " + faceToken);
                                    LocalLogUtils.getFailLog("人脸识别", "RECOGNITION_PASS But MI_ID is null retry" + " id. " +
                                            "\n人脸识别成功，但是无法根据此faceToken得到数据库中MI_ID。有可能为图片更新了，但是本地人脸group信息没有删除，导致无法找到对应的会员\n" +
                                            "trackID: " + result.trackId);
                                    mTrackId = 0;
                                } else {
                                    // The token maps to a member id with no member row: the stale
                                    // token mapping is deleted and the handler is reset.
                                    if (MyApplication.getInstance().getStorageManage().getAppDB().tfMemberDao().queryByMIId(mi_id) == null) {
                                        MyApplication.getInstance().getStorageManage().getAppDB().faceTokenDao().deleteFormName(mi_id);
                                        FaceManager.mFacePassHandler.reset();
                                    } else {
                                        // Throttle for the same member. For example, with dTime at
                                        // 0 a second match at 10000 ms gives 10000, which is not
                                        // above 15000, so only the voice warning plays; at 16000
                                        // ms it passes and opens confirmation again. A different
                                        // member passes at once.
                                        if (d_miid.equals(mi_id)) {
                                            if (System.currentTimeMillis() - dTime > 15000) {
                                                d_miid = mi_id;
                                                dTime = System.currentTimeMillis();
                                                mTrackId = result.trackId;
                                                faceBtnManager(mi_id);
                                            } else {
                                                MainActivity.getInstance().textAndVoiceTisStar("短时间内重复识别，触发账户保护风控，请稍后重试！", 0);
                                            }

                                        } else {
                                            d_miid = mi_id;
                                            dTime = System.currentTimeMillis();
                                            mTrackId = result.trackId;
                                            faceBtnManager(mi_id);
                                        }

                                        Log.e(PAY_FACE, "RECOGNITION_PASS   " + "id: " + result.trackId
                                                + "   faceToken: " + faceToken + "   MI_ID " + mi_id);
                                    }
                                }
                            } else {
                                isHasPassFace = false;
                                Log.d(PAY_FACE, "no pass face " + scanCount);
                                mTrackId = 0;
                                scanCount++;
                            }
                            FacePassRecognitionDetail detail = result.detail;
                            Log.d(PAY_FACE, "  livenessScore: " + detail.livenessScore + "  livenessThreshold"
                                    + detail.livenessThreshold + "  searchScore: " + detail.searchScore + "  searchThreshold"
                                    + detail.searchThreshold);

                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // An interrupt during shutdown just lets the loop condition end the thread;
                    // any other interrupt is reported as a failure before waiting again.
                    if (isInterrupt) continue;
                    MainActivity.getInstance().statusBarIconSettings("ic_face_fail");
                    LocalLogUtils.getFailLog("FacePass 人脸识别1", "第" + line + "行：" + e);
                    continue;
                } catch (FacePassException e) {
                    e.printStackTrace();
                    MainActivity.getInstance().statusBarIconSettings("ic_face_fail");
                    LocalLogUtils.getFailLog("FacePass 人脸识别2", e.getMessage());
                }
            }

        }


    }

    /**
     * Resets the handler only when a confirmed track was recorded, so a plain retry with no prior
     * match leaves tracking alone.
     */
    public void resetFace() {
        if (FaceManager.mFacePassHandler != null && mTrackId != 0) {
            FaceManager.mFacePassHandler.reset();
        }
    }
}
