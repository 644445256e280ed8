/*
 * Installs itself as the handler for uncaught exceptions in the whole process, keeping the handler
 * that was set before. On a crash it fills infos with the app version and the Build fields, and
 * starts a thread with its own Looper that shows a toast and a recovery dialog. That dialog can
 * restart, exit, reset local data or upload the log. It also writes a report with the same infos
 * and the stack traces into the kbslog folder. init must run first, because it supplies the
 * context and the earlier handler.
 */
package com.branetor.selfhelp.auxiliary;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.pm.PackageInfoCompat;

import com.branetor.selfhelp.R;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.app.MyApplication;
import com.branetor.selfhelp.recharge.view.SelectDialog;
import com.branetor.selfhelp.storage.MyFileUtils;
import com.branetor.selfhelp.storage.SharedUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/****
 * @Description: 本地异常捕捉处理程序
 **/
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashHandler";

    /**
     * Evaluated once per instance; it is the same kbslog folder that LocalLogUtils writes to and
     * prunes, so crash reports are listed and deleted together with the daily logs.
     */
    private String PATH = MyFileUtils.getSDPath(MyApplication.getInstance()) + "/kbslog/";

    private String nameString;
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;
    private Map<String, String> infos = new HashMap<>();
    /**
     * Colons are avoided so the formatted time can sit in a file name; 09:05:03 becomes 09-05-03
     * after the date part.
     */
    private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault());


    /**
     * The context is kept for collectDeviceInfo and the toast, and the previous default handler is
     * saved before being replaced.
     */
    public void init(Context context) {
        mContext = context;
        // 获取系统默认的UncaughtException处理器
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // 设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException returns false only for a null exception, and then the saved handler
        // takes over; any other exception, or a missing saved handler, leads to the else branch.
        if (!handleException(ex) && mDefaultHandler != null) {
            // 如果用户没有处理则让系统默认的异常处理器来处理
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            // Sleeping 5 * 60 * 1000 = 300000 ms keeps the process alive so the dialog thread can
            // still be used; if no dialog choice ends the process first, exit(0) does.
            try {
                //程序异常 5分钟自动退出
                Thread.sleep(5 * 60 * 1000);
            } catch (InterruptedException e) {
                Log.e(TAG, "error : ", e);
            }
            // 退出程序
            System.exit(0);
        }
    }

    /**
     * 自定义错误处理,收集错误信息 发送错误报告等操作均在此完成.
     *
     * @return true:如果处理了该异常信息;否则返回false.
     */
    private boolean handleException(final Throwable ex) {
        Log.e(TAG, "handleException: " + ex);
        // 没有异常信息
        if (ex == null) {
            return false;
        }

        // Filled before the dialog thread starts, so upLoadLog and saveCrashInfo2File both see the
        // version and device entries.
        collectDeviceInfo(mContext);
        // 使用Toast来显示异常信息
        new Thread() {
            @Override
            public void run() {
                // Toast and the dialog need a Looper on their thread; the crashed thread is about
                // to block in sleep, so this new thread prepares one and runs it with Looper.loop
                // at the end.
                Looper.prepare();
                Toast.makeText(mContext, "错误：" + ex.getMessage(), Toast.LENGTH_LONG).show();
                SelectDialog dialog = new SelectDialog(MainActivity.getInstance(), "重启软件", "重置软件", "很抱歉,程序出现异常。您可以选择以下操作方式尝试恢复，若选择重置软件将会清除所有本地软件数据。如勾选上传日志，小科将针对本次异常情况向工程技术人员进行汇报。如下列操作无法恢复，请致电：" + SharedUtil.getConfigParameter().getServiceTelephone(),true);
                dialog.setCanceledOnTouchOutside(false);
                // Choices are told apart by view id; the checkbox uploads only when it is ticked
                // after the click, otherwise it only announces the cancel.
                dialog.setmClickListener(v -> {
                    if (R.id.tv_determine == v.getId()) {
                        MyApplication.getInstance().getAuxiliaryManage().reStarSys();
                    } else if (R.id.tv_exit == v.getId()) {
                        MyApplication.getInstance().getAuxiliaryManage().exitSys();
                    } else if (R.id.cb_upload_log == v.getId()) {
                        if (dialog.getCb_upload_log().isChecked()) {
                            MainActivity.getInstance().textAndVoiceTisStar("勾选日志上传",0);
                            MyApplication.getInstance().getAuxiliaryManage().upLoadLog(ex, infos);
                        } else {
                            MainActivity.getInstance().textAndVoiceTisStar("取消日志上传",0);
                        }
                    } else if (R.id.tv_cancel == v.getId()) {
                        MyApplication.getInstance().getAuxiliaryManage().cleanSystemData();
                    }
                });
                dialog.show();
                //统一处理，及时上传日志
                if (SharedUtil.getConfigParameter().isOpenGetLog()) {
                    // With log collection switched on in the config, the upload starts at once and
                    // the checkbox is shown ticked, so the user does not have to choose it.
                    dialog.getCb_upload_log().setChecked(true);
                    MyApplication.getInstance().getAuxiliaryManage().upLoadLog(ex, infos);
                    MainActivity.getInstance().textAndVoiceTisStar("很抱歉,程序出现异常。小科已将本次异常情况上报给工程技术人员进行跟进解决。如下列操作无法恢复，请致电"+ SharedUtil.getConfigParameter().getServiceTelephone(),0);
                } else {
                    MainActivity.getInstance().textAndVoiceTisStar("很抱歉,程序出现异常。您可以选择重启软件或者选择恢复软件初始设置进行处理。如勾选上传日志，小科将针对本次异常情况向工程技术人员进行汇报。如下列操作无法恢复，请致电"+ SharedUtil.getConfigParameter().getServiceTelephone(),0);
                }
                Looper.loop();
            }
        }.start();
        // 保存日志文件
        saveCrashInfo2File(ex);

        return true;
    }

    /**
     * 收集设备参数信息
     *
     * @param ctx
     */
    public void collectDeviceInfo(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        try {
            //使用 PackageManager 获取应用程序的版本号和版本名称，以及设备的参数信息，并将它们存储到 infos map 中。可以通过调用 getPackageInfo() 和 getDeclaredFields() 方法来获取应用程序和设备的信息，然后使用 get() 方法获取每个字段的值并将其添加到 map 中。
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A missing versionName is stored as the text "null"; the version code is read
                // through PackageInfoCompat as a long.
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = PackageInfoCompat.getLongVersionCode(pi) + "";
                infos.put("versionName", versionName);
                infos.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "an error occured when collect package info", e);
        }
        // Reads every static field of Build by reflection; a null value makes requireNonNull
        // throw, and that field is logged and skipped, as is any field that cannot be read.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                Object value = Objects.requireNonNull(field.get(null));
                // Array fields are stored as their element list, such as "[a, b]", others by
                // toString.
                infos.put(field.getName(), value instanceof Object[] ? Arrays.toString((Object[]) value) : value.toString());
                Log.d(TAG, field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                Log.e(TAG, "an error occured when collect crash info", e);
            }
        }
    }

    /**
     * 保存错误信息到文件中
     *
     * @param ex
     * @return
     */
    private String saveCrashInfo2File(Throwable ex) {

        StringBuilder sb = new StringBuilder();
        // The report starts with one key=value line per infos entry, in HashMap order, followed by
        // the stack traces.
        for (Map.Entry<String, String> entry : infos.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key).append("=").append(value).append("\n");
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();

        // printStackTrace already includes the Caused by chain; this loop appends the full trace
        // of each cause again after it.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }

        printWriter.close();
        String result = writer.toString();
        sb.append(result);

        boolean isExists = false;
        try {
            long timestamp = System.currentTimeMillis();
            String time = formatter.format(new Date());
            // The millisecond timestamp keeps names apart when two crashes fall in the same
            // second.
            String fileName = "SYSTEM_CRASH_" + nameString + "_" + time + "_" + timestamp + ".txt";
            // With storage not mounted nothing is written, yet the name is still returned.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File dir = new File(PATH);
                if (!dir.exists()) {
                    isExists = dir.mkdirs();
                }
                try (FileOutputStream fos = new FileOutputStream(PATH + fileName)) {
                    fos.write(sb.toString().getBytes());
                }
            }
            return fileName;
        } catch (Exception e) {
            Log.e(TAG, "an error occured while writing file...", e);
            if (isExists) {
                Log.d(TAG, "saveCrashInfo2File: 删除成功");
            }
        }
        return null;
    }
}
