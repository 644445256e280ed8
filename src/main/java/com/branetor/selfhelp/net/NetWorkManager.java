/*
 * Runs repeating network checks on a shared five-thread scheduler once init is called. Every
 * second it pings the configured server host and posts a NetworkStatusBean that carries the
 * average round trip on EventBus. Every 30 seconds, after a 10-second delay, it calls the
 * heartbeat and heartbeat-data endpoints through InitRetrofit. Heartbeat results are also posted
 * as NetworkStatusBean events, and the data response updates the expiration date on MainActivity
 * and the static qrUrl. Each call to init adds two more repeating tasks.
 */
package com.branetor.selfhelp.net;

import android.util.Log;

import com.google.gson.Gson;
import com.branetor.selfhelp.R;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.app.MyApplication;
import com.branetor.selfhelp.app.utils.DateTimeUtil;
import com.branetor.selfhelp.net.model.BaseRequestBean;
import com.branetor.selfhelp.net.model.BaseReturnBean;
import com.branetor.selfhelp.net.model.ReturnHeartDataBean;
import com.branetor.selfhelp.storage.SharedUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetWorkManager {
    private static final String TAG_VIEW = "NetWorkManager";
    public static ScheduledThreadPoolExecutor mExecutor = new ScheduledThreadPoolExecutor(5);

    public static void init() {
        SyncTable.init();

        // The try/catch inside run matters: scheduleAtFixedRate cancels all later runs of a task
        // once it throws. The TimerTask is used here only as a Runnable.
        mExecutor.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                try {
                    sendFps();
                }catch (Exception e){
                    Log.e(TAG_VIEW,"sendFps error");
                }
            }
        }, 1, 1, TimeUnit.SECONDS);
        // Both calls share one try block, so if heartbeat throws (for example because
        // getInitRetrofit returned null), heartSyncData is skipped for that round.
        mExecutor.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                try {
                    heartbeat();
                    heartSyncData();
                }catch (Exception e){
                    Log.e(TAG_VIEW,"heartbeat error" + e.getMessage());
                }

            }
        }, 10, 30, TimeUnit.SECONDS);
    }

    //  获取服务器延时时间
    private static void sendFps() {
        String ping_fps = new String();
        Process process = null;
        try {
            String url = SharedUtil.getConfigParameter().getServerIp();
            String ping_url = new String();
            if (url.contains("/")) {
                ping_url = url.substring(url.indexOf("/") + 2, url.length());
            } else {
                ping_url = url;
            }

            if (ping_url.contains(":")) {
                ping_url = ping_url.substring(0, ping_url.indexOf(":"));
            }

            // Sends a single packet with a 20-second deadline. waitFor blocks this executor thread
            // until ping exits, and exit code 0 means a reply arrived.
            process = Runtime.getRuntime().exec("/system/bin/ping -c 1 -w 20 " + ping_url);
            int mExitValue = process.waitFor();
            NetworkStatusBean networkStatusBean = new NetworkStatusBean();
            networkStatusBean.setConnectServer(false);
            if (mExitValue == 0) {
                BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String inputLine = new String();
                while ((inputLine = in.readLine()) != null) {
                    if (inputLine.contains("avg")) {
                        // For a summary line such as "rtt min/avg/max/mdev =
                        // 1.234/5.678/9.012/0.345 ms", the first "/" at or after index 20 is at
                        // index 28. The text from there up to the next "." is "5", the whole
                        // milliseconds of the average.
                        String fps = inputLine.substring(inputLine.indexOf("/", 20) + 1, inputLine.indexOf(".", inputLine.indexOf("/", 20)));
                        ping_fps = fps;
                    }
                }
            } else {
                networkStatusBean.setConnect(false);
            }

            // ftp stays empty when the ping failed or printed no avg line. The bean is still
            // posted, with connectServer false to mark it as a ping event.
            networkStatusBean.setFtp(ping_fps);
            EventBus.getDefault().post(networkStatusBean);
        } catch (IOException e) {
            Log.e("ping_fps:", e.getMessage());
        } catch (InterruptedException e) {
            Log.e("ping_fps:", e.getMessage());
            e.printStackTrace();
        } finally {
            // destroy also closes the process's three streams.
            if (process != null) {
                process.destroy();
            }
        }
    }


    //    网络心跳接口
    private static void heartbeat() {
        InitRetrofit.getInitRetrofit().heartbeat()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseReturnBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Heartbeat events carry connectServer true, while ping events carry
                        // false. A failed call also clears connect.
                        NetworkStatusBean networkStatusBean = new NetworkStatusBean();
                        networkStatusBean.setConnectServer(true);
                        networkStatusBean.setConnect(false);
                        EventBus.getDefault().post(networkStatusBean);
                    }

                    @Override
                    public void onNext(BaseReturnBean returnDataBean) {
                        NetworkStatusBean networkStatusBean = new NetworkStatusBean();
                        EventBus.getDefault().post(networkStatusBean);
                    }
                });
    }

    //    发起下次数据请求和充值二维码获取
    public static String qrUrl = "https://img2.baidu.com/it/u=3579222288,3479960485&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=888";

    private static void heartSyncData() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setClientCode(SharedUtil.getConfigParameter().getClientCode());
        baseRequestBean.setStoreCode(SharedUtil.getConfigParameter().getStoreCode());
        baseRequestBean.setMachineNo(SharedUtil.getConfigParameter().getMachineNo());
        Map<String, String> map = new HashMap<>();
        map.put(MyApplication.getInstance().getString(R.string.RequestData), new Gson().toJson(baseRequestBean));
        InitRetrofit.getInitRetrofit().heartbeatSyncData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReturnHeartDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        MainActivity.getInstance().mainBinding.tvExpirationDate.setText(DateTimeUtil.getCurrentDate());
                    }

                    @Override
                    public void onNext(ReturnHeartDataBean returnDataBean) {
                        // observeOn(mainThread) makes these view updates run on the UI thread.
                        // qrUrl is replaced with the server's recharge QR address.
                        MainActivity.getInstance().mainBinding.tvExpirationDate.setText(returnDataBean.getData().getExpirationDate());
                        qrUrl = returnDataBean.getData().getRechargeQR();
                    }
                });
    }

}
