/*
 * Downloads face photos from a shared list and registers each one through
 * FaceManager.faceRegister. Several workers can share one list and one AtomicInteger cursor. Each
 * worker claims the next index, loads the photo synchronously with Glide at 1280x720 with caching
 * off, and passes it to addBitmapFace. When the cursor passes the end of the list the worker
 * exits, and the last active worker clears FaceManager.isGetFaceTokening.
 */
package com.branetor.selfhelp.hardware.face;

import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.app.MyApplication;
import com.branetor.selfhelp.auxiliary.LocalLogUtils;
import com.branetor.selfhelp.storage.model.TfFaceDatabaseInfo;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 任务处理类
 * 循环取出任务并执行，直到任务列表处理完毕
 */
public class PicListWorker extends Thread {

    private final String TAG = "PicListWorker";

    /**
     * Shared by all workers and used as their lock; this class only reads it.
     */
    private final List<TfFaceDatabaseInfo> workList;
    /**
     * Counts the items this thread claimed, failed ones included; it is used only in the exit log.
     */
    private int executeNum = 0;
    private int localIndex;
    /**
     * Shared cursor: each increment claims one list position.
     */
    private AtomicInteger index;
    /**
     * Number of workers currently running; the last one to finish clears the in-progress flag.
     */
    private static final AtomicInteger activeWorkers = new AtomicInteger();

    public PicListWorker(List<TfFaceDatabaseInfo> workList,
                         AtomicInteger index) {
        this.workList = workList;
        this.index = index;
    }

    @Override
    public void run() {
        // Counted when the thread starts and uncounted once on exit; that balance decides which
        // worker clears the flag.
        activeWorkers.incrementAndGet();
        while (true) {
            // 任务取出操作采用的是同步，达到同一时刻只有一个线程操作的目的
            synchronized (workList) {
                // Reading and incrementing under the lock means no two workers claim the same
                // index; for example, with the cursor at 3, one worker takes 3 and leaves it at 4.
                localIndex = index.intValue();
                index.incrementAndGet();
            }
            // The cursor only grows, so once a worker claims past the end, every later claim also
            // falls outside the list.
            if (localIndex >= workList.size()) {
                Log.d(TAG," ----任务处理完成----" + Thread.currentThread().getName() + " ---结束运行---本次处理任务量:" + executeNum);
                // Only the last running worker clears the flag, once no other worker is still
                // processing an item.
                if (activeWorkers.decrementAndGet() == 0) {
                    FaceManager.isGetFaceTokening = false;
                }
                return;
            }
            // downloadPic catches its own exceptions, so one bad photo does not stop the loop.
            downloadPic(workList.get(localIndex));

            // 任务量计数，对应线程执行了几个任务
            executeNum++;
        }
    }

    /**
     * 下载人脸图片
     *
     * @param tfFaceDatabaseBean 人脸对象
     */
    private void downloadPic(TfFaceDatabaseInfo tfFaceDatabaseBean) {
        if (tfFaceDatabaseBean == null) {
            return;
        }
        try {
            // get() blocks this thread until the load finishes. With disk and memory caches off,
            // each photo is fetched again every time.
            Bitmap bitmap = Glide.with(MyApplication.getInstance())
                    .asBitmap()
                    .load(tfFaceDatabaseBean.getMI_PHOTO_URL())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .submit(1280, 720).get();
            // addBitmapFace recycles the bitmap itself, so the recycle below runs on a bitmap that
            // is already recycled.
            saveFaceTokenToDB(bitmap, tfFaceDatabaseBean);
            bitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("SYNC_TAG_FACE_THREAD","downloadPic  ERROR: " + e.getMessage());
            LocalLogUtils.getFailLog("人脸下载错误","处理图片特征失败 --> 进程异常  " + e.getMessage() + "    url: " + tfFaceDatabaseBean.getMI_PHOTO_URL() + "    MI_ID: " + tfFaceDatabaseBean.getMI_ID());
        }
    }

    /**
     * 保存人脸到数据库和人脸库
     *
     * @param cropImage 下载的人脸图片
     */
    private void saveFaceTokenToDB(Bitmap cropImage, TfFaceDatabaseInfo tfFaceDatabaseBean) {
        // Without an engine the item is skipped; it gets a fail-log entry and a message, and the
        // loop moves on.
        if (FaceManager.faceRegister == null || FaceManager.mFacePassHandler == null) {
            LocalLogUtils.getFaceFailLog("人脸引擎错误",tfFaceDatabaseBean.getMI_ID(),"人脸引擎为空，初始化失败",tfFaceDatabaseBean.getMI_PHOTO_URL());
            MainActivity.getInstance().textAndVoiceTisStar("人脸引擎错误 人脸引擎为空",0);
            Log.d(TAG,"人脸引擎错误  初始化失败");
            return;
        }
        // 将人脸具体的token保存到数据库中
        FaceManager.faceRegister.addBitmapFace(cropImage, tfFaceDatabaseBean.getMI_ID(), tfFaceDatabaseBean.getMI_PHOTO_URL(), tfFaceDatabaseBean.getUPDATETIME());
    }

}
