/*
 * Checks whether the installed app matches the latest version reported by the server for the
 * configured product id, and if not starts an APK download. The request runs on the io scheduler
 * and its result is handled on the main thread. A success code leads to a string comparison of
 * version names. Errors and non-success codes are shown as toasts, and errors are also appended to
 * the local log file. Every toast goes through MainActivity.getInstance(), so that activity must
 * already exist.
 */
package com.branetor.selfhelp.auxiliary.version;

import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import com.branetor.selfhelp.R;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.app.MyApplication;
import com.branetor.selfhelp.auxiliary.LocalLogUtils;
import com.branetor.selfhelp.net.InitRetrofit;
import com.branetor.selfhelp.net.RetrofitApi;
import com.branetor.selfhelp.storage.SharedUtil;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VersionCheck {
    private static final String TAG = "VersionCheck";
    public static void CheckAPPVersion(final MainActivity mainActivity){
        // The shared Retrofit instance is cast to the RetrofitApi interface before the update
        // endpoint is called.
        RetrofitApi retrofitApi = (RetrofitApi) InitRetrofit.getInitRetrofit();
        String productId = SharedUtil.getConfigParameter().getProductId();
        retrofitApi.upDateApp(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VersionControlReturn>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, e.getMessage(), e);
                        showMessage("获取版本失败！");
                        LocalLogUtils.appendFile("获取版本失败："+e.getMessage());
                    }

                    @Override
                    public void onNext(final VersionControlReturn returnDataBean) {
                        // A response counts as successful only when its code equals the text of
                        // the R.string.success resource; otherwise the server message is appended
                        // to the failure toast.
                        if (returnDataBean.getCode().equals(MyApplication.getInstance().getString(R.string.success))) {
                            // Only the first entry of the returned data list is used.
                            String currentVersion = returnDataBean.getData().get(0).getVERSION_NO();
                            String localVersion = packageName();
                            // The comparison is exact string equality with no ordering, so "1.2"
                            // against "1.2.0" counts as different and starts a download, as does a
                            // server version older than the local one.
                            if (currentVersion.equals(localVersion)){
                                showMessage("已经是最新版本");
                            }else {
                                showMessage("准备更新");
                                // Dots become underscores for the file name, e.g. "1.2.3" gives
                                // "1_2_3", appended to the English app name.
                                String app_version = returnDataBean.getData().get(0).getVERSION_NO().replace(".","_");
                                final String url = returnDataBean.getData().get(0).getDOWNLOAD_URL();
                                DownloadAPK.downloadBySelf(mainActivity,MyApplication.getInstance().getApplicationContext(),url,
                                        mainActivity.getResources().getString(R.string.app_name_EN)+app_version);
                            }

                        } else {
                            showMessage("获取版本失败！" + returnDataBean.getMsg());
                        }
                    }
                });
    }
    /**
     * 查找APP的版本号
     * */
    private static String packageName() {
        PackageManager manager = MyApplication.getInstance().getPackageManager();
        // Stays empty if the package lookup fails, which makes any server version look different
        // and triggers an update.
        String code = "";

        try {
            // String.valueOf turns a null versionName into the text "null".
            code = String.valueOf(manager.getPackageInfo(MyApplication.getInstance().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return code;
    }
    /**
     * 显示Toast
     */
    public static void showMessage(final String msg) {
        // Posting to the UI thread lets this be called from any thread; the application context is
        // used for the toast.
        MainActivity.getInstance().runOnUiThread(() -> Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_LONG).show());
    }
}
