/*
 * Keeps a list of face rectangles and strokes each one in green, 4 pixels wide, on every draw.
 * addRect and clear only change the list and do not call invalidate, so callers must request a
 * redraw to see the change.
 */
package com.branetor.selfhelp.hardware.face.cameraview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 人脸框控件，盖在预览画面上画出检测到的人脸
 */
public class FaceView extends View {

    /**
     * Rectangles are drawn exactly as given, in this view's coordinates, with no scaling from the
     * frame size.
     */
    private final List<RectF> faceRects = new ArrayList<>();
    private final Paint paint = new Paint();

    public FaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setAntiAlias(true);
    }

    public void addRect(RectF rect) {
        faceRects.add(rect);
    }

    public void clear() {
        faceRects.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (RectF rect : faceRects) {
            canvas.drawRect(rect, paint);
        }
    }
}
