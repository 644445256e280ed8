/*
 * Static helpers that keep no state between calls. They give the device's wlan0 hardware address
 * as colon-separated hex, a millisecond timestamp as date-time text, and the two-decimal sum of a
 * member's account balances. They also save a face photo as a JPEG under external storage and
 * return only the new file's name.
 */
package com.branetor.selfhelp.app.utils;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import com.branetor.selfhelp.storage.model.TfMemberAccountRecordInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 通用工具
 */
public class CommUtils {
    private static final String TAG = "CommUtils";

    /**
     * 本机wlan0的MAC地址，如"AA:BB:CC:DD:EE:FF"；取不到时为"02:00:00:00:00:00"
     */
    public static String getMac() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only wlan0 is read and every other interface is skipped. If there is no wlan0,
                // the loop ends and the fallback address below is returned.
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] address = networkInterface.getHardwareAddress();
                // A wlan0 without a hardware address stops the search instead of trying further
                // interfaces, so it also ends in the fallback.
                if (address == null || address.length == 0) {
                    break;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : address) {
                    if (sb.length() > 0) {
                        sb.append(":");
                    }
                    // %02X prints a byte's unsigned value as two upper-case hex digits, so 0x0A
                    // gives "0A" and -1 gives "FF".
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            // Any failure while listing interfaces is only logged and falls through to the
            // fallback, so the caller always gets an address.
            Log.e(TAG, "getMac: " + e.getMessage());
        }
        return "02:00:00:00:00:00";
    }

    /**
     * 毫秒时间戳转为"yyyy-MM-dd HH:mm:ss"
     */
    public static String timeStampToDate(long timeStamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(timeStamp));
    }

    /**
     * 账户余额合计，保留两位小数，如"13.75"
     */
    public static String getBalance(List<TfMemberAccountRecordInfo> memberAccountRecordInfos) {
        double money = 0.0;
        // An empty list sums to 0 and gives "0.00". A null balance or one that is not a number
        // throws from parseDouble, and the whole sum fails.
        for (TfMemberAccountRecordInfo info : memberAccountRecordInfos) {
            money += Double.parseDouble(info.getBALANCE());
        }
        // Example: balances "10.5" and "3.25" add to 13.75 and format as "13.75", and a single "7"
        // formats as "7.00".
        return new DecimalFormat("0.00").format(money);
    }

    /**
     * 把照片保存到外部存储的facePhoto目录
     *
     * @return 照片的文件名，保存失败时为""
     */
    public static String saveImageToGallery(Bitmap bitmap) {
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "facePhoto");
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        // The name is the current millisecond count plus ".jpg". The caller gets back that name,
        // not the full path.
        String photoID = System.currentTimeMillis() + ".jpg";
        try (FileOutputStream out = new FileOutputStream(new File(dir, photoID))) {
            // Quality 100 is the highest JPEG setting. If compress returns false, the empty name
            // is returned, the same as for the other failures.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return "";
            }
        } catch (IOException e) {
            Log.e(TAG, "saveImageToGallery: " + e.getMessage());
            return "";
        }
        return photoID;
    }
}
