package com.branetor.selfhelp.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class MyFileUtils {

    /**
     * The external storage root, or the app's files directory when no external storage is
     * mounted.
     */
    public static String getSDPath(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * Reads a file by its name in the external storage root, e.g. "c.txt". A missing or
     * unreadable file gives "".
     */
    public static String readExternal(String fileName) {
        return readFile(new File(Environment.getExternalStorageDirectory(), fileName));
    }

    /**
     * Reads a file by a path under the external storage root that starts with "/", e.g.
     * "/kbs.cert". A missing or unreadable file gives "".
     */
    public static String readExternal2(String path) {
        return readFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + path));
    }

    private static String readFile(File file) {
        if (!file.isFile()) {
            return "";
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
