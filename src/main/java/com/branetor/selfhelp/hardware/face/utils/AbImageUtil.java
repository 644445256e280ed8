/*
 * Downscales large bitmaps by box averaging. Each source pixel's four channels are added into the
 * target cell it maps to, and each sum is then divided by that cell's pixel count.
 */
package com.branetor.selfhelp.hardware.face.utils;

import android.graphics.Bitmap;

/**
 * 图片处理
 */
public class AbImageUtil {

    /**
     * 长边最大像素
     */
    private static final int MAX_SIDE = 720;

    /**
     * 按比例缩小到长边不超过 720 像素（按面积取平均），小图原样返回
     */
    public static Bitmap convertBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longSide = Math.max(width, height);
        if (longSide <= MAX_SIDE) {
            return bitmap;
        }
        // Aspect ratio is kept by integer division; for example, 1920x1080 becomes 720x405, since
        // 1080*720/1920 = 405.
        int newWidth = Math.max(1, width * MAX_SIDE / longSide);
        int newHeight = Math.max(1, height * MAX_SIDE / longSide);
        int[] colors = new int[width * height];
        bitmap.getPixels(colors, 0, width, 0, 0, width, height);
        long[] a = new long[newWidth * newHeight];
        long[] r = new long[newWidth * newHeight];
        long[] g = new long[newWidth * newHeight];
        long[] b = new long[newWidth * newHeight];
        int[] counts = new int[newWidth * newHeight];
        for (int y = 0; y < height; y++) {
            // Source row y maps to target row y*newHeight/height. With height 1080 and newHeight
            // 405, source rows 0 to 2 land in target row 0 and row 3 starts target row 1.
            int row = y * newHeight / height * newWidth;
            for (int x = 0; x < width; x++) {
                int c = colors[y * width + x];
                int i = row + x * newWidth / width;
                a[i] += (c >>> 24) & 0xFF;
                r[i] += (c >> 16) & 0xFF;
                g[i] += (c >> 8) & 0xFF;
                b[i] += c & 0xFF;
                counts[i]++;
            }
        }
        int[] scaled = new int[newWidth * newHeight];
        for (int i = 0; i < scaled.length; i++) {
            // The max guards against division by zero for a cell that received no pixels.
            int n = Math.max(1, counts[i]);
            scaled[i] = (int) (a[i] / n) << 24 | (int) (r[i] / n) << 16 | (int) (g[i] / n) << 8 | (int) (b[i] / n);
        }
        return Bitmap.createBitmap(scaled, newWidth, newHeight, Bitmap.Config.ARGB_8888);
    }
}
