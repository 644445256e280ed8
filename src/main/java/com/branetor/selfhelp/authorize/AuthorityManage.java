/*
 * Periodically pulls configuration data from a remote service and caches it. init starts a static
 * java.util.Timer, and its task calls getConfig once Constants.isFirstUse is false. getConfig
 * posts the device MAC as JSON and handles the reply on the Android main thread. It checks the
 * returned expiry time against the clock and, unless that time has passed, stores the data in
 * SharedUtil.configParameter and persists it. stopTimeSyn cancels the timer.
 */
package com.branetor.selfhelp.authorize;

import android.util.Log;

import com.google.gson.Gson;
import com.branetor.selfhelp.R;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.app.MyApplication;
import com.branetor.selfhelp.app.utils.CommUtils;
import com.branetor.selfhelp.app.utils.DateTimeUtil;
import com.branetor.selfhelp.net.InitRetrofit;
import com.branetor.selfhelp.net.model.ConfigRequestBean;
import com.branetor.selfhelp.net.model.ReturnConfigDataBean;
import com.branetor.selfhelp.storage.Constants;
import com.branetor.selfhelp.storage.SharedUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthorityManage {
    private static Timer syncTimer;

    /**
     * 初始化
     */
    public static void init(){
        startTimeSyn();
    }

    /**
     * 初始化定时器
     */
    public static void startTimeSyn() {
        syncTimer = new Timer();
        TimerTask ntpTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Checked on every tick, so fetching starts on the first tick after the flag turns
                // false, without restarting the timer.
                if (!Constants.isFirstUse) {
                    getConfig();
                }
            }
        };
        // First run after 1000 ms, then repeated with a gap of Constants.DELAY_SYNC_TIME ms, on
        // the Timer's own background thread.
        syncTimer.schedule(ntpTimerTask, 1000, Constants.DELAY_SYNC_TIME);
    }

    /**
     * 停止定时
     */
    public static void stopTimeSyn(){
        // syncTimer stays null until startTimeSyn runs; once cancelled, a Timer cannot be
        // rescheduled.
        if(syncTimer!=null){
            syncTimer.cancel();
        }
    }

    private static void getConfig(){
        ConfigRequestBean configRequestBean=new ConfigRequestBean();
        configRequestBean.setMac(CommUtils.getMac());
        Map<String, String> map = new HashMap<>();
        map.put(MyApplication.getInstance().getString(R.string.RequestData), new Gson().toJson(configRequestBean));
        // The request runs on the IO scheduler and results are delivered on the main thread, where
        // onNext can reach MainActivity.
        InitRetrofit.getInitRetrofitForGetConfigData().getConfigData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReturnConfigDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("获取云端配置接口异常","onError："+e.getMessage());
                    }

                    @Override
                    public void onNext(ReturnConfigDataBean returnDataBean) {
                        if(returnDataBean.getCode().equals(MyApplication.getInstance().getString(R.string.success))){
                            try {
                                long time = DateTimeUtil.StringToLong(returnDataBean.getData().getMachineValidData(),"yyyy-MM-dd HH:mm:ss");
                                // Negative once the expiry moment has passed: an expiry one minute
                                // ago gives about -60000, so the message is shown and return skips
                                // saving the new data.
                                long time2 = time - System.currentTimeMillis();
                                if(time2<0){
                                    MainActivity.getInstance().textAndVoiceTisStar("智慧自助系统使用期限已满，请联系示例科技提供续期处理。",0);
                                    return;
                                }
                            }catch (Exception e){
                                MainActivity.getInstance().textAndVoiceTisStar("机器有效期解析异常。",0);
                            }
                            Log.d("授权配置参数返回成功","data:"+(new Gson().toJson(returnDataBean.getData())));
                            SharedUtil.configParameter=returnDataBean.getData();
                            SharedUtil.saveConfigParameter();
                        }else{
                            // A non-success code leaves the previously cached config as it was.
                            Log.d("授权配置参数返回","失败");
                        }
                    }
                });
    }
}
