/*
 * Maps face boxes from the rotated frame the detector saw back onto the camera preview and draws
 * them on the overlay. showFacePassFace clears the overlay, then handles each face in four steps.
 * It undoes the detection rotation with rotate, mirrors the box for a front camera, applies the
 * display rotation with rotate, and scales the box to the view size. The overlay is invalidated on
 * every path, so a null face array leaves it cleared.
 */
package com.branetor.selfhelp.hardware.face.utils;

import android.graphics.RectF;

import com.branetor.selfhelp.hardware.face.cameraview.CameraManager;
import com.branetor.selfhelp.hardware.face.cameraview.CameraPreview;
import com.branetor.selfhelp.hardware.face.cameraview.FaceView;

import mcv.facepass.types.FacePassFace;

/**
 * 把算法返回的人脸框换算到预览控件上并画出
 */
public class showFacePass {

    /**
     * @param faces    算法检测到的人脸，坐标在按 rotation 转正后的帧中
     * @param rotation 送入算法时帧的旋转角度
     */
    public static void showFacePassFace(FacePassFace[] faces, FaceView faceView, CameraPreview cameraView,
                                        CameraManager manager, int rotation) {
        // Old boxes are dropped first, so a frame with no faces erases those of the previous
        // frame.
        faceView.clear();
        int frameWidth = manager.getPreviewWidth();
        int frameHeight = manager.getPreviewHeight();
        // With no faces or an unknown preview size, the overlay still redraws, which shows it
        // empty.
        if (faces == null || frameWidth <= 0 || frameHeight <= 0) {
            faceView.invalidate();
            return;
        }
        // For 90 or 270 the detector saw width and height swapped, e.g. a 640x480 frame became
        // 480x640.
        boolean turned = rotation == 90 || rotation == 270;
        int rotatedWidth = turned ? frameHeight : frameWidth;
        int rotatedHeight = turned ? frameWidth : frameHeight;
        int displayOrientation = manager.getDisplayOrientation();
        boolean displayTurned = displayOrientation == 90 || displayOrientation == 270;
        // Scale from the displayed frame to the view: with display orientation 90 and a 640x480
        // frame, a view 1080 wide gives scaleX = 1080 / 480 = 2.25.
        float scaleX = (float) cameraView.getWidth() / (displayTurned ? frameHeight : frameWidth);
        float scaleY = (float) cameraView.getHeight() / (displayTurned ? frameWidth : frameHeight);

        for (FacePassFace face : faces) {
            if (face == null || face.rect == null) {
                continue;
            }
            // The undoing angle below, (360 - rotation) % 360, keeps 0 as 0 and turns 90 into 270,
            // using the rotated size as the image size.
            float[] rect = {face.rect.left, face.rect.top, face.rect.right, face.rect.bottom};
            // 回到摄像头原始帧坐标
            rect = rotate(rect, rotatedWidth, rotatedHeight, (360 - rotation) % 360);
            // 前置摄像头的预览先左右镜像
            if (manager.isFront()) {
                // Mirroring swaps the left and right edges: with width 640, a box from 100 to 200
                // becomes 440 to 540.
                rect = new float[]{frameWidth - rect[2], rect[1], frameWidth - rect[0], rect[3]};
            }
            // 再按预览方向旋转
            rect = rotate(rect, frameWidth, frameHeight, displayOrientation);
            faceView.addRect(new RectF(rect[0] * scaleX, rect[1] * scaleY, rect[2] * scaleX, rect[3] * scaleY));
        }
        faceView.invalidate();
    }

    /**
     * 顺时针旋转 width x height 图中的矩形 {left, top, right, bottom}
     */
    private static float[] rotate(float[] r, int width, int height, int degrees) {
        // Any angle other than 90, 180 or 270, including 0, returns the same array unchanged.
        switch (degrees) {
            case 90:
                // After 90 degrees the image is height wide and a point (x, y) goes to (height -
                // y, x), so the old bottom edge gives the new left.
                return new float[]{height - r[3], r[0], height - r[1], r[2]};
            case 180:
                return new float[]{width - r[2], height - r[3], width - r[0], height - r[1]};
            case 270:
                // After 270 degrees a point (x, y) goes to (y, width - x), so the old right edge
                // gives the new top.
                return new float[]{r[1], width - r[2], r[3], width - r[0]};
            default:
                return r;
        }
    }
}
