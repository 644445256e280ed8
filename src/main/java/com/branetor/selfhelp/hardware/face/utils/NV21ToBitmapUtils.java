/*
 * Keeps the latest NV21 preview frame in static fields and converts it to an ARGB bitmap on
 * request. NV21ToBitmap records only the array reference and size under the lock. While
 * isStarGetPhoto is true, new frames are dropped. getBitmapImage takes the stored frame and clears
 * the flag under the lock, then converts outside it. rotateBitmap turns a bitmap by quarter turns.
 */
package com.branetor.selfhelp.hardware.face.utils;

import android.graphics.Bitmap;

/**
 * 保存最近一帧 NV21 画面，需要时转成 Bitmap（全量程 YUV 转 RGB）
 */
public class NV21ToBitmapUtils {

    /**
     * 为 true 时锁定当前帧，不再被新帧覆盖；getBitmapImage 取出后解锁
     */
    public static boolean isStarGetPhoto = false;

    private static final Object lock = new Object();
    private static byte[] lastFrame;
    private static int lastWidth;
    private static int lastHeight;

    /**
     * 每一帧调用，记录最近一帧
     */
    public static void NV21ToBitmap(byte[] nv21, int width, int height) {
        // Arrays shorter than a full Y plane plus the half-size chroma plane are ignored; for
        // example, 640x480 needs 460800 bytes.
        if (nv21 == null || width <= 0 || height <= 0 || nv21.length < width * height * 3 / 2) {
            return;
        }
        synchronized (lock) {
            if (isStarGetPhoto) {
                return;
            }
            lastFrame = nv21;
            lastWidth = width;
            lastHeight = height;
        }
    }

    /**
     * 最近一帧的图片，没有帧时为 null
     */
    public static Bitmap getBitmapImage() {
        byte[] nv21;
        int width;
        int height;
        synchronized (lock) {
            nv21 = lastFrame;
            width = lastWidth;
            height = lastHeight;
            isStarGetPhoto = false;
        }
        if (nv21 == null) {
            return null;
        }
        // Y fills the first width*height bytes, followed by interleaved V,U pairs with one pair
        // per 2x2 block. So row y uses chroma row y/2, and columns x and x+1 share one pair.
        int frameSize = width * height;
        int[] colors = new int[frameSize];
        for (int y = 0; y < height; y++) {
            int uvRow = frameSize + (y >> 1) * width;
            for (int x = 0; x < width; x++) {
                int lum = nv21[y * width + x] & 0xFF;
                int uv = uvRow + (x & ~1);
                int v = (nv21[uv] & 0xFF) - 128;
                int u = (nv21[uv + 1] & 0xFF) - 128;
                // For example, lum 100 with v 20 and u 0 gives r = 100+28 = 128, g = 100-14 = 86
                // and b = 100.
                int r = clamp(lum + Math.round(1.402f * v));
                int g = clamp(lum - Math.round(0.344136f * u + 0.714136f * v));
                int b = clamp(lum + Math.round(1.772f * u));
                colors[y * width + x] = 0xFF000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * 顺时针旋转 0/90/180/270 度，其他角度原样返回
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (bitmap == null || (degrees != 90 && degrees != 180 && degrees != 270)) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] colors = new int[width * height];
        bitmap.getPixels(colors, 0, width, 0, 0, width, height);
        // A 90 or 270 degree turn swaps width and height.
        int newWidth = degrees == 180 ? width : height;
        int newHeight = degrees == 180 ? height : width;
        int[] rotated = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int nx;
                int ny;
                if (degrees == 90) {
                    // A clockwise 90 moves source (x, y) to column height-1-y, row x. In a 4x2
                    // image, the top-left pixel ends at column 1, row 0, which is the top-right of
                    // the 2x4 result.
                    nx = height - 1 - y;
                    ny = x;
                } else if (degrees == 180) {
                    nx = width - 1 - x;
                    ny = height - 1 - y;
                } else {
                    // 270 is the reverse of 90: (x, y) goes to column y, row width-1-x.
                    nx = y;
                    ny = width - 1 - x;
                }
                rotated[ny * newWidth + nx] = colors[y * width + x];
            }
        }
        return Bitmap.createBitmap(rotated, newWidth, newHeight, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}
