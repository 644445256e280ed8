/*
 * Static helpers keep text logs in the kbslog folder. Five private appenders each pick a file by
 * category and day (no prefix, Suc, Error, Sync_ or FaceImageError) and add one line per call,
 * opening and closing the file each time. The public get... methods build multi-line entries by
 * calling an appender once per line. Listing helpers return the folder's top-level entries oldest
 * first, and the delete helpers remove entries by name, by an age of fifteen days or more, or the
 * whole folder. The folder path is the only shared state, and nothing is written while external
 * storage is not mounted.
 */
package com.branetor.selfhelp.auxiliary;

import android.os.Environment;
import android.util.Log;

import com.branetor.selfhelp.app.MyApplication;
import com.branetor.selfhelp.storage.MyFileUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class LocalLogUtils {
    /**
     * Computed once when the class is first used; CrashHandler builds the same folder path for its
     * crash reports.
     */
    private static final String savedPath = MyFileUtils.getSDPath(MyApplication.getInstance()) + "/kbslog/";
    private static final String TAG = "localLog";

    /**
     * 根据时间删除文件
     */
    public static void removeFileByTime() {
        File saveDir = new File(savedPath);
        List<File> fileList = getDirAllFile(saveDir);
        // Both the current time and each file time go through format and then parse with this
        // minute pattern, which drops seconds and milliseconds before the difference is taken.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        Date nowDate;
        try {
            nowDate = df.parse(df.format(new Date(System.currentTimeMillis())));
        } catch (Exception e) {
            getFailLog("LocalLog get system time", e.getMessage());
            // If the current time cannot be parsed, the failure goes to the Error log and nothing
            // is deleted.
            return;
        }
        // Only top-level entries are checked, but an old subfolder is deleted with everything in
        // it.
        for (File file : fileList) {
            try {
                Date currentFileDate = df.parse(df.format(new Date(file.lastModified())));
                // Integer division floors to whole days: a file modified 15 days and 10 minutes
                // ago gives 15 and is deleted, while one modified 14 days and 23 hours ago gives
                // 14 and is kept.
                long days = (nowDate.getTime() - currentFileDate.getTime()) / (1000 * 60 * 60 * 24);
                if (15L <= days) {
                    deleteFile(file);
                }
            } catch (Exception e) {
                Log.d(TAG, "removeFileByTime" + e);
            }
        }
    }

    /**
     * An exact name match in the folder is returned; otherwise the result is a File for the bare
     * name alone, not under savedPath.
     */
    public static File getFileUrl(String fileName) {
        File saveDir = new File(savedPath);
        List<File> fileList = getDirAllFile(saveDir);
        List<File> newFileList = new ArrayList<>();
        for (File file : fileList) {
            if (fileName.equals(file.getName())) {
                return file;
            }
        }
        return new File(fileName);
    }

    /**
     * Names come back oldest first, following the order from getDirAllFile; a missing folder gives
     * an empty list.
     */
    public static List<String> getAllFileName() {
        File saveDir = new File(savedPath);
        List<File> fileList = getDirAllFile(saveDir);
        List<String> fileNameList = new ArrayList<>();
        for (File file : fileList) {
            fileNameList.add(file.getName());
        }
        return fileNameList;
    }

    /**
     * Removes the folder itself as well; the next append recreates it through mkdirs.
     */
    public static void deleteAllFile() {
        File saveDir = new File(savedPath);
        deleteFile(saveDir);
    }

    /**
     * Only exact names of top-level entries match, and names not present are ignored; a failure on
     * one file is logged without stopping the rest.
     */
    public static void deleteFile(List<String> fileDeletList) {
        File saveDir = new File(savedPath);
        List<File> fileList = getDirAllFile(saveDir);
        for (File file : fileList) {
            try {
                if (fileDeletList.contains(file.getName())) {
                    deleteFile(file);
                }
            } catch (Exception e) {
                Log.d(TAG, "removeFileByTime" + e);
            }
        }
    }

    /**
     * Children are deleted first because File.delete does not remove a non-empty directory; a path
     * that does not exist is left alone.
     */
    private static void deleteFile(File dir) {
        boolean isDelete = false;
        if (dir.isDirectory()) {
            for (File child : Objects.requireNonNull(dir.listFiles())) {
                deleteFile(child);
            }
            isDelete = dir.delete();
        } else {
            if (dir.exists()) {
                isDelete = dir.delete();
            }
        }
        if (isDelete) {
            Log.d(TAG, "appendFile: 删除文件成功");
        }
    }

    /**
     * listFiles returns null when the folder is missing or cannot be read; that becomes an empty
     * list, so callers loop zero times.
     */
    private static List<File> getDirAllFile(File saveDir) {
        List<File> allFiles = new ArrayList<>();
        File[] files = saveDir.listFiles();
        if (files == null) {
            return allFiles;
        }
        Collections.addAll(allFiles, files);
        fileSortByTime(allFiles);
        return allFiles;
    }

    /**
     * The comparator returns only the sign of the difference instead of casting the long
     * difference to int, which could flip sign for large gaps; older files sort first.
     */
    private static void fileSortByTime(List<File> allFiles) {
        Collections.sort(allFiles, (file, t1) -> {
            long diff = file.lastModified() - t1.lastModified();
            if (diff > 0) {
                return 1;
            } else if (diff == 0) {
                return 0;//如果 文件修改时间相同，返回0
            } else {
                return -1;//如果 文件修改时间前者小于后者，返回-1
            }
        });
    }

    //追加文件：使用FileOutputStream，在构造FileOutputStream时，把第二个参数设置为true   
    public static void appendFile( String fileContent) {
        // This file is named by day with hyphens, while the other appenders put underscores after
        // a prefix; the true flag on FileOutputStream appends, so every call on one day adds to
        // the same file.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String fileName = simpleDateFormat.format(new Date()) + ".txt";
        String state = Environment.getExternalStorageState();
        boolean isCreate = false;
        // With storage not mounted the content is dropped without notice; write errors are logged
        // and never thrown to the caller.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File dir = new File(savedPath);
            if (!dir.exists()) {
                isCreate = dir.mkdirs();
            }
            try (BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(savedPath + fileName, true)))) {
                out.write(fileContent + "\n");
            } catch (FileNotFoundException e) {
                Log.e(TAG, "FileNotFoundException" + e.getMessage());
                e.printStackTrace();
            } catch (IOException e) {
                Log.e(TAG, "IOException" + e.getMessage());
                e.printStackTrace();
            }
        }
        if (isCreate) {
            Log.d(TAG, "appendFile: 删除文件成功");
        }
    }

    public static void SucAppendFile(String fileContent) {
        // Success entries go to a daily file named Suc followed by year_month_day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd", Locale.getDefault());
        String fileName = "Suc" + simpleDateFormat.format(new Date()) + ".txt";
        String state = Environment.getExternalStorageState();
        boolean isCreate = false;
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File dir = new File(savedPath);
            if (!dir.exists()) {
                isCreate = dir.mkdirs();
            }
            try (BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(savedPath + fileName, true)))) {
                out.write(fileContent + "\n");
            } catch (FileNotFoundException e) {
                Log.e(TAG, "FileNotFoundException" + e.getMessage());
                e.printStackTrace();
            } catch (IOException e) {
                Log.e(TAG, "IOException" + e.getMessage());
                e.printStackTrace();
            }
        }
        if (isCreate) {
            Log.d(TAG, "appendFile: 删除文件成功");
        }
    }

    private static void ErrorAppendFile(String fileContent) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd", Locale.getDefault());
        // Error entries from every getFailLog overload go here, as does the clock failure in
        // removeFileByTime.
        String fileName = "Error" + simpleDateFormat.format(new Date()) + ".txt";
        String state = Environment.getExternalStorageState();
        boolean isCreate = false;
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File dir = new File(savedPath);
            if (!dir.exists()) {
                isCreate = dir.mkdirs();
            }
            try (BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(savedPath + fileName, true)))) {
                out.write(fileContent + "\n");
            } catch (FileNotFoundException e) {
                Log.e(TAG, "FileNotFoundException" + e.getMessage());
                e.printStackTrace();
            } catch (IOException e) {
                Log.e(TAG, "IOException" + e.getMessage());
                e.printStackTrace();
            }
        }
        if (isCreate) {
            Log.d(TAG, "appendFile: 删除文件成功");
        }
    }

    private static void SyncAppendFile(String fileContent) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd", Locale.getDefault());
        // Only getSync writes to this Sync_ file.
        String fileName = "Sync_" + simpleDateFormat.format(new Date()) + ".txt";
        String state = Environment.getExternalStorageState();
        boolean isCreate = false;
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File dir = new File(savedPath);
            if (!dir.exists()) {
                isCreate = dir.mkdirs();
            }
            try (BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(savedPath + fileName, true)))) {
                out.write(fileContent + "\n");
            } catch (FileNotFoundException e) {
                Log.e(TAG, "FileNotFoundException" + e.getMessage());
                e.printStackTrace();
            } catch (IOException e) {
                Log.e(TAG, "IOException" + e.getMessage());
                e.printStackTrace();
            }
        }
        if (isCreate) {
            Log.d(TAG, "appendFile: 删除文件成功");
        }
    }

    private static void FaceImageAppendFile(String fileContent) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd", Locale.getDefault());
        // Only getFaceFailLog writes to this file.
        String fileName = "FaceImageError" + simpleDateFormat.format(new Date()) + ".txt";
        String state = Environment.getExternalStorageState();
        boolean isCreate = false;

        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File dir = new File(savedPath);
            if (!dir.exists()) {
                isCreate = dir.mkdirs();
            }
            try (BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(savedPath + fileName, true)))) {
                out.write(fileContent + "\n");
            } catch (FileNotFoundException e) {
                Log.e(TAG, "FileNotFoundException" + e.getMessage());
                e.printStackTrace();
            } catch (IOException e) {
                Log.e(TAG, "IOException" + e.getMessage());
                e.printStackTrace();
            }
        }
        if (isCreate) {
            Log.d(TAG, "appendFile: 删除文件成功");
        }
    }

    public static void getFaceFailLog(String MI_NAME, String MI_ID, String detail, String url) {
        // All four values go on one line separated by spaces, unlike the block entries below.
        FaceImageAppendFile("problem face MI_NAME: " + MI_NAME +
                "   MI_ID: " + MI_ID +
                "   Msg:" + detail +
                "   URL: " + url);
    }

    private static String getSystemTime() {
        // Gives second precision for the time line of each entry.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return df.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Writes a block of three appends: a banner preceded by two blank lines, the time, and the
     * message; only this overload also sends the message to Logcat.
     */
    public static void getFailLog(String type, String msg) {
        Log.d(TAG, "getFailLog: " + msg);
        ErrorAppendFile("\n\n==========================================   " +
                type + "  Fail" +
                "  ==========================================");
        ErrorAppendFile("time: " + getSystemTime());
        ErrorAppendFile("errorMsg: " + msg);
    }

    /**
     * Same block with the request placed before the message, each part opened and appended
     * separately.
     */
    public static void getFailLog(String type, String request, String msg) {
        ErrorAppendFile("\n\n==========================================   " +
                type + "  Fail" +
                "  ==========================================");
        ErrorAppendFile("time: " + getSystemTime());
        ErrorAppendFile("request: \n  " + request);
        ErrorAppendFile("errorMsg: " + msg);
    }

    /**
     * Adds both request and response lines before errorMsg.
     */
    public static void getFailLog(String type, String request, String response, String msg) {
        ErrorAppendFile("\n\n==========================================   " +
                type + "  Fail" +
                "  ==========================================");
        ErrorAppendFile("time: " + getSystemTime());
        ErrorAppendFile("request: \n  " + request);
        ErrorAppendFile("response: \n  " + response);
        ErrorAppendFile("errorMsg: " + msg);
    }

    /**
     * Success block in the Suc file: banner, time and SucMsg.
     */
    public static void getSuccess(String type, String msg) {
        SucAppendFile("\n\n******************************************  " +
                type + "  Success" +
                "  ******************************************");
        SucAppendFile("time: " + getSystemTime());
        SucAppendFile("SucMsg: " + msg);
    }

    /**
     * Same layout and Success banner as getSuccess, but written to the Sync_ file.
     */
    public static void getSync(String type, String msg) {
        SyncAppendFile("\n\n******************************************  " +
                type + "  Success" +
                "  ******************************************");
        SyncAppendFile("time: " + getSystemTime());
        SyncAppendFile("SucMsg: " + msg);
    }

    /**
     * Records request and response with no message line.
     */
    public static void getSuccess(String type, String request, String response) {
        SucAppendFile("\n\n******************************************  " +
                type + "  Success" +
                "  ******************************************");
        SucAppendFile("time: " + getSystemTime());
        SucAppendFile("request: \n  " + request);
        SucAppendFile("response: \n  " + response);
    }

    /**
     * 作用描述：DB操作成功日志记录方式
     *
     * @param type      DB操作方式
     * @param tableName 数据表名
     * @param dataInfor 数据库操作数据详情
     */
    public static void getSuccessDB(String type, String tableName, String dataInfor) {
        // Banner and time, then the table name, then the data on the line after its label.
        SucAppendFile("\n\n******************************************  " +
                type + "  Success" +
                "  ******************************************");
        SucAppendFile("time: " + getSystemTime());
        SucAppendFile("DateBase tableName: " + tableName);
        SucAppendFile("DateBase tableData: \n  " + dataInfor);
    }
}
