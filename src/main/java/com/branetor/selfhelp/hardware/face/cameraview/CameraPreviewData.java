/*
 * Pairs one NV21 preview frame's bytes with the width and height the frame has.
 */
package com.branetor.selfhelp.hardware.face.cameraview;

/**
 * 相机预览帧（NV21）
 */
public class CameraPreviewData {
    public byte[] nv21Data;
    public int width;
    public int height;

    public CameraPreviewData(byte[] nv21Data, int width, int height) {
        this.nv21Data = nv21Data;
        this.width = width;
        this.height = height;
    }
}
