/*
 * Registers face photos with the FacePassHandler engine in the local group FACE_GROUP and mirrors
 * each outcome in the app database. The constructor stores the handler and creates the group.
 * addBitmapFace first removes any earlier engine face for the member, using the token stored in
 * faceTokenDao. It then adds the bitmap and binds the returned token to the group. On success it
 * saves the token in faceTokenDao and the face-object table; otherwise it writes a failure marker
 * or deletes the unbound face. Each call that does not throw FacePassException appends an
 * ErrorFace to FaceManager.errorFaces and updates the status-bar sync icon.
 */
package com.branetor.selfhelp.hardware.face;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.app.MyApplication;
import com.branetor.selfhelp.auxiliary.LocalLogUtils;
import com.branetor.selfhelp.hardware.model.ErrorFace;
import com.branetor.selfhelp.storage.model.FaceTokenInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mcv.facepass.FacePassException;
import mcv.facepass.FacePassHandler;
import mcv.facepass.types.FacePassAddFaceResult;

/**
 * 添加人脸（图片）
 * Import the face (photo) / 导入人脸（图片）, one face at a time.
 */
public class FaceRegister {

    private static final String TAG = "FaceRegister";

    /**
     * 本地人脸库名称
     */
    public static final String FACE_GROUP = "kbsface";

    /**
     * bindFaceGroup, createGroup and deleteFace check this for null and return early;
     * addBitmapFace calls it directly.
     */
    private FacePassHandler mFacePassHandler = null;

    /**
     * The group is created as soon as the handler is set, so later adds have a group to bind to.
     */
    public FaceRegister(FacePassHandler mFacePassHandler) {
        Log.d(TAG, "start to FaceRegister");
        this.mFacePassHandler = mFacePassHandler;
        createGroup();
    }

    /**
     * 添加人脸
     * Add a face
     *
     * @param bitmap 人脸图片，处理后会被回收
     *               The face image, recycled after processing
     */
    public void addBitmapFace(Bitmap bitmap, String MI_ID, String url, long updatetime) {
        try {
            Log.d("SYNC_TAG_FACE", "addBitmapFace start");
            // 同步中
            MainActivity.getInstance().statusBarIconSettings("ic_syncing");
            // The name is used only in log messages.
            String name = MyApplication.getInstance().getStorageManage().getAppDB()
                    .tfMemberDao().queryNameByMIId(MI_ID);

            // Clears the member's previous engine face before adding the new one, so a re-sync
            // replaces the entry instead of adding a second one; nothing happens if no token is
            // stored.
            deleteFace(MI_ID);
            FacePassAddFaceResult result = mFacePassHandler.addFace(bitmap);
            // The bitmap is recycled straight after addFace, before any branch runs, so nothing
            // below may read it.
            bitmap.recycle();
            ErrorFace errorFace = new ErrorFace();
            errorFace.setUserNo(MI_ID);
            // The status stays "2" unless the engine returns 0 and the face is bound to the group,
            // including when it returns null.
            errorFace.setSyncStatus("2"); // 默认失败

            if (result != null) {
                // Engine codes: 0 means added, 1 no face, 2 low quality, anything else a quality
                // problem. Binding is attempted only when the code is 0, because &&
                // short-circuits.
                if (result.result == 0 && bindFaceGroup(result.faceToken)) {  // 绑定人脸组
                    errorFace.setSyncStatus("1");
                    List<FaceTokenInfo> list = new ArrayList<>();
                    FaceTokenInfo faceTokenInfo = new FaceTokenInfo();
                    faceTokenInfo.setMI_ID(MI_ID);
                    // The token bytes become a String with the platform default charset;
                    // deleteFace turns the String back into bytes with getBytes, so the round trip
                    // relies on the same charset.
                    faceTokenInfo.setFaceToken(new String(result.faceToken));
                    faceTokenInfo.setUPDATETIME(String.valueOf(updatetime));
                    list.add(faceTokenInfo);

                    // 本地保存token
                    MyApplication.getInstance().getStorageManage().getAppDB()
                            .faceTokenDao().insertdatas(list);
                    // 对象库处理
                    MyApplication.getInstance().getStorageManage().getAppDB()
                            .tfFaceDatabaseDao().updateFaceToken(MI_ID, new String(result.faceToken));

                    Log.d(TAG, "add face successfully！ token: " + Arrays.toString(result.faceToken) + "  MI_ID: " + MI_ID + "  MI_NAME: " + name);
                } else if (result.result == 0) {
                    Log.d(TAG, "bind face group failed！ ");
                    // The face was added but not bound, so it is removed from the engine again and
                    // no token is saved.
                    mFacePassHandler.deleteFace(result.faceToken);
                    LocalLogUtils.getFaceFailLog(name, MI_ID, "bind group failed", url);
                } else if (result.result == 1) {
                    Log.d(TAG, "no face ！ ");
                    MyApplication.getInstance().getStorageManage().getAppDB()
                            .tfFaceDatabaseDao().updateFaceToken(MI_ID, "FailPic  pic_no_face");
                    LocalLogUtils.getFaceFailLog(name, MI_ID, "no face", url);
                } else if (result.result == 2) {
                    Log.d(TAG, "has face ！ but face pic low quality");
                    MyApplication.getInstance().getStorageManage().getAppDB()
                            .tfFaceDatabaseDao().updateFaceToken(MI_ID, "FailPic  pic_low_quality");
                    LocalLogUtils.getFaceFailLog(name, MI_ID, "low quality", url);
                } else {
                    Log.d(TAG, "quality problem！ ");
                    MyApplication.getInstance().getStorageManage().getAppDB()
                            .tfFaceDatabaseDao().updateFaceToken(MI_ID, "FailPic  quality_problem");
                    LocalLogUtils.getFaceFailLog(name, MI_ID, "quality problem", url);
                }
                // 同步完成
                MainActivity.getInstance().statusBarIconSettings("ic_synced");
            } else {
                // A null result shows sync failure and leaves the status at "2".
                Log.d(TAG, "算法处理特征值失败！ ");
                MainActivity.getInstance().statusBarIconSettings("ic_sync_fail");
            }
            // Reached for both outcomes, so the list receives one entry per completed call, with
            // status "1" or "2".
            FaceManager.errorFaces.add(errorFace);
        } catch (FacePassException e) {
            e.printStackTrace();
            Log.e(TAG, "addBitmapFace Fail " + e.getMessage());
            LocalLogUtils.getFailLog("FACE addBitmapFace FacePassException ",e.getMessage() + "\n MI_ID: " + MI_ID);
            MainActivity.getInstance().statusBarIconSettings("ic_sync_fail");
            MainActivity.getInstance().textAndVoiceTisStar(MI_ID + "    ERROR:" + e.getMessage(), 0);
        }
    }

    /**
     * 通过人脸token获取人脸库中的图片
     * Get the images in the face database from Token/token via the face.
     *
     * @param faceToken faceToken
     */
    public void getBitmapByToken(byte[] faceToken) {
        try {
            // The returned image is not kept; this call only logs a failure.
            mFacePassHandler.getFaceImage(faceToken);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * 为分组绑定指定人脸
     * Bind the specified face to the group.
     * @param faceToken 人脸token  Face token
     */
    private boolean bindFaceGroup(byte[] faceToken) {
        if (mFacePassHandler == null) {
            Log.e(TAG, "FacePassHandle is null ! ");
            return false;
        }
        boolean result = false;
        // The token must be non-empty. FACE_GROUP is a non-empty constant, so its check always
        // passes.
        if (faceToken != null && faceToken.length != 0 && !TextUtils.isEmpty(FACE_GROUP)) {
            try {
                result = mFacePassHandler.bindGroup(FACE_GROUP, faceToken);
                Log.d(TAG, "bindFaceGroup bind  " + (result ? "success " : "failed"));
            } catch (Exception e) {
                e.printStackTrace();
                String eMsg = e.getMessage();
                Log.e(TAG, eMsg);
                LocalLogUtils.getFailLog("FACE bind faceToken to group",e.getMessage() + "\nfaceToken: " + new String(faceToken));
            }
        } else {
            Log.e(TAG, "params error！");
        }
        return result;
    }

    /**
     * 创建本地人脸库
     * Create a local face database.
     */
    public void createGroup() {
        if (mFacePassHandler == null) {
            Log.e(TAG, "FacePassHandle is null ! ");
            return;
        }
        if (TextUtils.isEmpty(FACE_GROUP)) {
            Log.e(TAG, "please input group name ！");
            return;
        }
        boolean result = false;
        try {
            // An exception leaves result false; the outcome is then only logged.
            result = mFacePassHandler.createLocalGroup(FACE_GROUP);
        } catch (FacePassException e) {
            e.printStackTrace();
            Log.e(TAG, "create group " + e.getMessage());
            LocalLogUtils.getFailLog("FACE create face group",e.getMessage() + "\nGroupName: " + FACE_GROUP);
        }
        Log.e(TAG, "create group " + result);
    }

    /**
     * 删除人脸及对应的facetoken
     * Delete the face and the corresponding facetoken
     */
    private void deleteFace(String MI_ID) {
        // The token is looked up by member ID; null means the member has no registered face.
        String faceToken = MyApplication.getInstance().getStorageManage().getAppDB().
                faceTokenDao().queryFaceTokenByMIID(MI_ID);
        if (faceToken == null) return;

        if (mFacePassHandler == null) {
            Log.e(TAG, "FacePassHandle is null ! ");
            return;
        }
        boolean result = false;
        try {
            // Reverses the new String(faceToken) conversion made in addBitmapFace when the token
            // was stored.
            byte[] faceTokenByte = faceToken.getBytes();
            result = mFacePassHandler.deleteFace(faceTokenByte);
        } catch (FacePassException e) {
            e.printStackTrace();
            Log.e(TAG, "FacePassHandle error  " + e.getMessage());
            LocalLogUtils.getFailLog("FACE delete local faceToken ",e.getMessage() + "\nfaceToken: " + faceToken + "\nMI_ID: " + MI_ID);
        }
        Log.d(TAG, "delete face: " + (result ? "success " : "failed") + "  faceToken: " + faceToken);
    }
}
