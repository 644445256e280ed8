/*
 * Pairs two hardware scans, a chip id and a tray code, delivered as EventBus events, into rows of
 * an editable list, then moves committed rows into a pending map keyed by chip id. A Timer
 * periodically hands that map to uploadTray, which posts it as JSON only while auto upload is
 * switched on. Entries whose tray code the server lists as succeeded are removed. The pending map
 * and the visible rows are written to SharedUtil in onSaveInstanceState and read back in initView,
 * so they outlast the fragment.
 */
package com.branetor.selfhelp.tray;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.branetor.selfhelp.R;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.app.MyApplication;
import com.branetor.selfhelp.databinding.FragmentRecordingtrayBinding;
import com.branetor.selfhelp.hardware.model.HardwareDataBean;
import com.branetor.selfhelp.net.InitRetrofit;
import com.branetor.selfhelp.storage.Constants;
import com.branetor.selfhelp.storage.SharedUtil;
import com.branetor.selfhelp.tray.adapter.TraysAdapter;
import com.branetor.selfhelp.tray.model.Tray;
import com.branetor.selfhelp.tray.model.TrayUploadBean;
import com.branetor.selfhelp.tray.model.TrayUploadReturn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecordingTrayFragment extends Fragment {

    /**
     * Single shared page created lazily by getInstance().
     */
    private static RecordingTrayFragment instance;
    private FragmentRecordingtrayBinding binding;
    private TraysAdapter traysAdapter;
    private boolean isAutoUpload;
    /**
     * Pending uploads, chip id to tray code; a concurrent map because the timer thread and the
     * removal thread touch it while the UI thread adds and clears entries.
     */
    private Map<String, String> map = new ConcurrentHashMap<>();
    public static final String TAG = "RecordingTrayFragment";
    private Timer syncTimer;
    private List<Tray> trays = new ArrayList<>();

    /**
     * Public for the fragment manager only; every caller goes through getInstance() and shares the
     * same page and pending map.
     */
    public RecordingTrayFragment() {
    }

    /**
     * Synchronized so two first calls cannot create two fragments.
     */
    public static synchronized RecordingTrayFragment getInstance() {
        if (instance == null) {
            instance = new RecordingTrayFragment();
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recordingtray, container, false);
        EventBus.getDefault().register(this);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        stopTimeSyn();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are restored at the end of initView; without this, pending trays would be
        // lost with the process.
        SharedUtil.putString("tray", new Gson().toJson(map));
        SharedUtil.putString("trayView", new Gson().toJson(traysAdapter.getTrays()));
    }

    /**
     * 初始化控件
     */
    private void initView() {
        binding.tvTrayBack.setOnClickListener(v -> MainActivity.getInstance().showFragment(0));
        // Discards a half-finished pair so the next two scans start a fresh row.
        binding.tvDelete.setOnClickListener(v -> {
            binding.tvTrayNo.setText("");
            binding.tvTrayCode.setText("");
        });
        //自动上传
        binding.tvAutoUpload.setOnClickListener(v -> {
            // Only flips the flag; the timer keeps ticking, and uploadTray returns early while the
            // flag is off.
            isAutoUpload = !isAutoUpload;
            binding.tvAutoUpload.setText(isAutoUpload ? "关闭上传" : "开启上传");
        });
        //恢复
        binding.tvBack.setOnClickListener(v -> {
            // Moves every pending entry back into the editable list and empties the pending map,
            // so the timer stops uploading them. They come out in the map's hash order.
            binding.rvTrays.setAdapter(traysAdapter);
            for (String chipId : map.keySet()) {
                Tray tray = new Tray();
                tray.setChipId(chipId);
                tray.setTrayNo(map.get(chipId));
                binding.rvTrays.setAdapter(traysAdapter);
                traysAdapter.addTrays(tray);
            }
            // Cleared after the loop so the iteration sees every entry; the pending count then
            // shows zero.
            map.clear();
            binding.tvTrayNum.setText("待上传托盘数：" + map.size());
            binding.tvNowCount.setText("本次录入数量：" + traysAdapter.getTrays().size());
        });
        //清空本次
        binding.tvClean.setOnClickListener(v -> {
            // The rows and the adapter's map are cleared together so the count below reads zero.
            traysAdapter.setTrays(new ArrayList<>());
            traysAdapter.getMap().clear();
            binding.tvNowCount.setText("本次录入数量：" + traysAdapter.getMap().size());
        });
        //提交列表
        binding.tvCommit.setOnClickListener(v -> {
            // A null key or value in the adapter's map blocks the whole commit, so a row with only
            // one half never reaches the pending map.
            if (traysAdapter.getMap().containsKey(null) || traysAdapter.getMap().containsValue(null)) {
                MainActivity.getInstance().textAndVoiceTisStar("托盘数据未录入完整导致无法提交，请检查！", 0);
                return;
            }
            //所有数据存入缓存列表
            map.putAll(traysAdapter.getMap());
            //刷新总托盘
            binding.tvTrayNum.setText("待上传托盘数：" + map.size());
            //清空当前列表
            traysAdapter.getMap().clear();
            binding.tvNowCount.setText("本次录入数量：" + traysAdapter.getMap().size());
            traysAdapter.setTrays(new ArrayList<>());
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        manager.setStackFromEnd(true); //列表再底部开始展示，反转后由上面开始展示
        manager.setReverseLayout(true); //列表翻转

        binding.rvTrays.setLayoutManager(manager);
        // The adapter is created before the restore below, which fills it through setTrays.
        traysAdapter = new TraysAdapter(this);
        binding.rvTrays.setAdapter(traysAdapter);


        // A null stored string leaves the empty defaults in place.
        String s = SharedUtil.getString("tray");
        String string = SharedUtil.getString("trayView");
        if (s != null) {
            Map<String, String> myMap = new Gson().fromJson(s, new TypeToken<Map<String, String>>() {
            }.getType());
            // Copied into a ConcurrentHashMap because Gson builds its own map type.
            map = new ConcurrentHashMap<>(myMap);
        }
        if (string != null) {
            List<Tray> list = new Gson().fromJson(string, new TypeToken<ArrayList<Tray>>() {
            }.getType());
            trays = list;
        }
        traysAdapter.setTrays(trays);
        binding.tvTrayNum.setText("待上传托盘数：" + map.size());
    }

    /**
     * 接收回显数据
     *
     * @param hardwareDataBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hardwareManager(HardwareDataBean hardwareDataBean) {
        // Scans arriving while any page other than number 8 is shown are ignored.
        if (MainActivity.nowFragment != 8) {
            return;
        }
        // Card and chip_id scans fill the chip id field (tvTrayNo); unknown_type scans fill the
        // tray code field (tvTrayCode).
        if (hardwareDataBean.getDataType().equals("card") || hardwareDataBean.getDataType().equals("chip_id")) {
            if ("".equals(hardwareDataBean.getData()) || hardwareDataBean.getData() == null) {
                return;
            }
            //是否扫描过
            if (map.containsKey(hardwareDataBean.getData())) {
                MainActivity.getInstance().textAndVoiceTisStar("该托盘已经录入成功！请勿重复录入！", 0);
                return;
            }
            //是否重复录入
            if (traysAdapter.getMap().containsKey(hardwareDataBean.getData())) {
                MainActivity.getInstance().textAndVoiceTisStar("该托盘已经录入托盘号！请勿重复录入！", 0);
                return;
            }
            binding.tvTrayNo.setText(hardwareDataBean.getData());
        } else if (hardwareDataBean.getDataType().equals("unknown_type")) {
            // The same duplicate checks for tray codes, matched against map values.
            if (map.containsValue(hardwareDataBean.getData())) {
                MainActivity.getInstance().textAndVoiceTisStar("该托盘已经录入成功！请勿重复录入！", 0);
                return;
            }
            //是否重复录入
            if (traysAdapter.getMap().containsValue(hardwareDataBean.getData())) {
                MainActivity.getInstance().textAndVoiceTisStar("该托盘已经录入托盘码！请勿重复录入！", 0);
                return;
            }
            binding.tvTrayCode.setText(hardwareDataBean.getData().trim());
        } else {
            // After this prompt the code still falls through to the pairing check below.
            MainActivity.getInstance().textAndVoiceTisStar("录入信息错误，请检查！", 0);
        }
        // Scan order does not matter. For example, code "T9" then chip "C01" leaves both fields
        // longer than one character, producing a row C01/T9 and clearing both fields for the next
        // pair.
        if (binding.tvTrayCode.getText().length() > 1 && binding.tvTrayNo.getText().length() > 1) {
            Tray tray = new Tray();
            tray.setChipId(binding.tvTrayNo.getText().toString());
            tray.setTrayNo(binding.tvTrayCode.getText().toString());
            binding.rvTrays.setAdapter(traysAdapter);
            traysAdapter.addTrays(tray);
            binding.tvTrayNo.setText("");
            binding.tvTrayCode.setText("");
        }
        // Counts adapter rows, which may include restored rows not yet committed.
        binding.tvNowCount.setText("本次录入数量：" + traysAdapter.getItemCount());
    }

    /**
     * 上传托盘号
     */
    private void uploadTray(Map<String, String> map) {
        // Reached from the timer thread on every tick.
        if (!isAutoUpload) {
            return;
        }
        MainActivity.getInstance().showPopupLoadingAndTis(true, "托盘上传中。。。");
        List<TrayUploadBean> list = new ArrayList<>();
        // This iterates the live pending map, so entries committed during the loop may or may not
        // join this batch.
        for (String s : map.keySet()) {
            try {
                TrayUploadBean bean = new TrayUploadBean();
                // Trims and strips NUL characters; an entry that throws is left out of this batch
                // but stays pending for the next tick.
                bean.setTrayUrl(map.get(s).trim().replaceAll("\0", "").replaceAll("/u0000", ""));
                bean.setChipId(s);
                list.add(bean);
            } catch (Exception e) {
            }
        }
        Map<String, String> postMap = new HashMap<>();
        // The whole batch travels as one JSON array under a single form key taken from a string
        // resource.
        postMap.put(MyApplication.getInstance().getString(R.string.RequestData), new Gson().toJson(list));
        // The request runs on the IO scheduler and its callbacks run on the main thread.
        InitRetrofit.getInitRetrofit().uploadTray(postMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TrayUploadReturn>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("托盘录入接口异常", "onError：" + e.getMessage());
                        // Hides the loading popup; nothing is removed, so the next tick retries
                        // the same entries.
                        MainActivity.getInstance().textAndVoiceTisStar("托盘录入接口异常,请检查网络", 0).showPopupLoadingAndTis(false, "");
                    }

                    @Override
                    public void onNext(TrayUploadReturn returnDataBean) {
                        MainActivity.getInstance().showPopupLoadingAndTis(false, "");
                        // Success is decided by comparing the response code with the success
                        // string resource.
                        if (returnDataBean.getCode().equals(MyApplication.getInstance().getString(R.string.success))) {
                            MainActivity.getInstance().textAndVoiceTisStar("上传成功托盘" + returnDataBean.getSuccess().size() + "个,失败" + returnDataBean.getError().size() + "个", 0);
                            // Removal runs off the main thread, and the concurrent map allows
                            // iterator.remove while other threads add entries.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    for (Iterator<Map.Entry<String, String>> iterator = RecordingTrayFragment.this.map.entrySet().iterator(); iterator.hasNext(); ) {
                                        Map.Entry<String, String> entry = iterator.next();
                                        // Matched by tray code (the value), not by chip id.
                                        // Pending entries missing from the success list stay for a
                                        // later tick.
                                        if (returnDataBean.getSuccess().contains(entry.getValue())) {
                                            iterator.remove();
                                        }
                                    }
                                    // The count label is only updated back on the UI thread.
                                    MainActivity.getInstance().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            binding.tvTrayNum.setText("待上传托盘数：" + RecordingTrayFragment.this.map.size());
                                        }
                                    });
                                }
                            }).start();
                        } else {
                            // A non-success code keeps every entry pending.
                            MainActivity.getInstance().textAndVoiceTisStar("托盘上传失败", 0);
                        }
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        startTimeSyn();
    }

    /**
     * 定时上传
     */
    public void startTimeSyn() {
        // Cancelling first prevents a second onStart from stacking two timers on the same map.
        stopTimeSyn();
        syncTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Empty ticks skip uploadTray, so no loading popup appears.
                if (map.size() > 0) {
                    uploadTray(map);
                }
            }
        };
        // The first tick comes after 10 seconds, then one every Constants.DELAY_SYNC_TIME
        // milliseconds.
        syncTimer.schedule(timerTask, 10000, Constants.DELAY_SYNC_TIME);
    }

    /**
     * 退出时时间轴停止上传
     */
    public void stopTimeSyn() {
        // A cancelled Timer cannot be reused, which is why startTimeSyn always creates a new one.
        if (syncTimer != null)
            syncTimer.cancel();
    }
}
