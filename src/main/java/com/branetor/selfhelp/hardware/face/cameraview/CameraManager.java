/*
 * Runs an android.hardware.Camera for face capture. open releases any earlier camera, picks one by
 * facing, sets an NV21 preview size near the request, matches the display orientation to the
 * screen, and registers itself for preview frames. Preview starts once the CameraPreview's surface
 * texture exists, either at once in open or later from onSurfaceTextureAvailable. Each frame is
 * wrapped with the size the camera actually accepted and passed to the listener. setPreviewDisplay
 * must be called before open for the preview to be attached, and release undoes both hooks and
 * frees the camera.
 */
package com.branetor.selfhelp.hardware.face.cameraview;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.WindowManager;

import java.io.IOException;
import java.util.List;

/**
 * 相机管理：打开摄像头，把预览画面输出到 CameraPreview，并把每一帧 NV21 数据交给 CameraListener
 */
public class CameraManager implements Camera.PreviewCallback, TextureView.SurfaceTextureListener {

    private static final String TAG = "CameraManager";

    public interface CameraListener {
        void onPictureTaken(CameraPreviewData cameraPreviewData);
    }

    /**
     * camera is null when closed or when opening failed; release, startPreview and
     * onSurfaceTextureDestroyed test it first.
     */
    private Camera camera;
    private CameraPreview cameraPreview;
    private CameraListener listener;
    /**
     * front is true only when the opened camera faces front, which can differ from the request
     * when findCamera falls back to camera 0.
     */
    private boolean front;
    /**
     * These start as the requested size and are replaced by the size the camera reports after
     * setParameters. Every frame is labeled with them.
     */
    private int previewWidth;
    private int previewHeight;
    private int displayOrientation;

    public void setPreviewDisplay(CameraPreview cameraPreview) {
        this.cameraPreview = cameraPreview;
    }

    public void setListener(CameraListener listener) {
        this.listener = listener;
    }

    /**
     * 打开摄像头
     *
     * @param windowManager 用于计算预览方向
     * @param front         是否使用前置摄像头（没有时用第一个摄像头）
     * @param width         期望的预览宽度
     * @param height        期望的预览高度
     */
    public void open(WindowManager windowManager, boolean front, int width, int height) {
        // Releasing first means a second open does not leave the previous camera held.
        release();
        int cameraId = findCamera(front);
        if (cameraId < 0) {
            Log.e(TAG, "no camera");
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            Camera.getCameraInfo(cameraId, info);
            // Camera.open and getCameraInfo throw RuntimeException when the camera cannot be used.
            // camera is set back to null so later calls skip it.
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            Log.e(TAG, "open camera " + cameraId + " failed: " + e.getMessage());
            camera = null;
            return;
        }
        this.front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;

        previewWidth = width;
        previewHeight = height;
        try {
            Camera.Parameters parameters = camera.getParameters();
            // Chooses the supported size nearest the request. If the list is null, the requested
            // size is tried as is, and any rejection by setParameters is caught and logged below.
            Camera.Size size = nearestSize(parameters.getSupportedPreviewSizes(), width, height);
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            } else {
                parameters.setPreviewSize(width, height);
            }
            parameters.setPreviewFormat(ImageFormat.NV21);
            camera.setParameters(parameters);
            // The size is read back so previewWidth and previewHeight describe the frames the
            // camera actually delivers.
            Camera.Size actual = camera.getParameters().getPreviewSize();
            if (actual != null) {
                previewWidth = actual.width;
                previewHeight = actual.height;
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "set camera parameters failed: " + e.getMessage());
        }

        // Because this runs after the parameter block, a parameter failure still leaves
        // orientation and the frame callback set.
        displayOrientation = displayOrientation(windowManager, info);
        camera.setDisplayOrientation(displayOrientation);
        camera.setPreviewCallback(this);

        if (cameraPreview != null) {
            // Registering the listener first covers a surface that becomes ready later. If the
            // surface already exists, preview starts now.
            cameraPreview.setSurfaceTextureListener(this);
            if (cameraPreview.isAvailable()) {
                startPreview(cameraPreview.getSurfaceTexture());
            }
        }
    }

    public void release() {
        if (cameraPreview != null) {
            cameraPreview.setSurfaceTextureListener(null);
        }
        if (camera != null) {
            // The frame callback is removed before stopping, so onPreviewFrame gets no more calls
            // from this camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public int getDisplayOrientation() {
        return displayOrientation;
    }

    public boolean isFront() {
        return front;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (listener != null && data != null) {
            // The frame is labeled with the stored preview size, not read from the camera on each
            // call.
            listener.onPictureTaken(new CameraPreviewData(data, previewWidth, previewHeight));
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        startPreview(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Preview stops but the camera stays open. Returning true tells the TextureView it may
        // release the surface texture.
        if (camera != null) {
            camera.stopPreview();
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    private void startPreview(SurfaceTexture surface) {
        if (camera == null || surface == null) {
            return;
        }
        try {
            // The texture must be set before startPreview, or there is no output surface.
            camera.setPreviewTexture(surface);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "start preview failed: " + e.getMessage());
        }
    }

    /**
     * Returns the first camera with the wanted facing, or otherwise camera 0 if any camera exists,
     * or -1 if none do. For example, asking for front on a device with only a back camera returns
     * 0.
     */
    private static int findCamera(boolean front) {
        int count = Camera.getNumberOfCameras();
        int facing = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return count > 0 ? 0 : -1;
    }

    /**
     * Each size is scored as the area difference plus the width and height differences, using long
     * to avoid int overflow. For a 640x480 request, 800x600 scores 172800+160+120 = 173080 and
     * 320x240 scores 230400+320+240 = 230960, so 800x600 wins. Ties keep the earlier size, and an
     * empty list gives null.
     */
    private static Camera.Size nearestSize(List<Camera.Size> sizes, int width, int height) {
        if (sizes == null) {
            return null;
        }
        Camera.Size nearest = null;
        long nearestDiff = Long.MAX_VALUE;
        for (Camera.Size size : sizes) {
            long diff = Math.abs((long) size.width * size.height - (long) width * height)
                    + Math.abs(size.width - width) + Math.abs(size.height - height);
            if (diff < nearestDiff) {
                nearestDiff = diff;
                nearest = size;
            }
        }
        return nearest;
    }

    /**
     * Turns the screen rotation into degrees and combines it with the sensor orientation, using
     * the inverted formula for front cameras. For example, a front camera with orientation 270 at
     * rotation 0 gives (360 - 270) % 360 = 90, and a back camera with orientation 90 at rotation
     * 90 gives 0.
     */
    private static int displayOrientation(WindowManager windowManager, Camera.CameraInfo info) {
        int degrees = 0;
        if (windowManager != null) {
            switch (windowManager.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    break;
            }
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }
}
