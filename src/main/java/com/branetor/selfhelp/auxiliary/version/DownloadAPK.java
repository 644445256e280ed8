/*
 * Fetches an update package with a blocking OkHttp call on its own thread and writes it under the
 * app's files/apk folder. Only after the body is fully written does it hand the package to the
 * system installer through a FileProvider content URI. A failed or non-2xx download is logged
 * locally, reported through VersionCheck.showMessage, and ends the thread without installing.
 */
package com.branetor.selfhelp.auxiliary.version;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.branetor.selfhelp.auxiliary.LocalLogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载新版本安装包并交给系统安装器
 */
public class DownloadAPK {
    private static final String TAG = "DownloadAPK";

    /**
     * Downloads url on a new thread into files/apk/name.apk of the app's storage, then opens the
     * package installer on it from the main thread.
     */
    public static void downloadBySelf(final Activity activity, final Context context, final String url, final String name) {
        new Thread(() -> {
            // The result of mkdirs is ignored. A folder that already exists is fine, and one that
            // cannot be made surfaces as an IOException when the file is opened.
            File dir = new File(context.getFilesDir(), "apk");
            dir.mkdirs();
            File apk = new File(dir, name + ".apk");
            Request request = new Request.Builder().url(url).build();
            // execute blocks until the response arrives, which is why this runs on a new thread.
            // try-with-resources closes the response on every path.
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    // A non-2xx status such as 404 becomes an IOException, so it takes the same
                    // failure path as a network error.
                    throw new IOException("HTTP " + response.code());
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        // Copies in 8 KB chunks until read returns -1 at the end of the body. A
                        // file with the same name is overwritten.
                        out.write(buffer, 0, len);
                    }
                }
            } catch (IOException e) {
                Log.e(TAG, "下载失败：" + e.getMessage());
                LocalLogUtils.appendFile("更新包下载失败：" + e.getMessage());
                VersionCheck.showMessage("更新包下载失败！");
                return;
            }
            // Runs only after both try blocks have closed their streams, so the installer opens a
            // complete file, and it is started from the main thread.
            activity.runOnUiThread(() -> installApk(activity, apk));
        }).start();
    }

    private static void installApk(Activity activity, File apk) {
        // The authority is the package name plus ".fileprovider" and must match the provider
        // declared for the app, or getUriForFile throws. A content URI lets the installer read a
        // file in the app's private storage.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI. NEW_TASK starts it in a task of
        // its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
