/*
 * A plain TextureView usable in layouts; CameraManager registers itself as its surface texture
 * listener and draws the camera preview into it.
 */
package com.branetor.selfhelp.hardware.face.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * 相机预览控件，CameraManager 把预览画面输出到这里
 */
public class CameraPreview extends TextureView {

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
