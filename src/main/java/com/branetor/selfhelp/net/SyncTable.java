/*
 * Keeps the local database in step with the server by pulling, table by table, only the rows
 * changed since the newest update time already stored locally. `init` fills the static `tables`
 * list and starts a `Timer`. Each tick may begin a round through `allTableSyncTable`, which
 * requests page 0 for every table. Each response page is converted to typed rows and inserted
 * through the matching DAO; a full page of 1000 rows triggers a request for the next page.
 * `finishSize` counts the tables still outstanding in a round, and `removeSynTableTask` decrements
 * it when a table finishes or fails, reporting progress during a first sync.
 */
package com.branetor.selfhelp.net;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.branetor.selfhelp.R;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.app.MyApplication;
import com.branetor.selfhelp.app.utils.CommUtils;
import com.branetor.selfhelp.recharge.model.ReturnDataBean;
import com.branetor.selfhelp.storage.Constants;
import com.branetor.selfhelp.storage.SharedUtil;
import com.branetor.selfhelp.storage.model.CommodityEditionInfo;
import com.branetor.selfhelp.storage.model.CommodityEditionTypeInfo;
import com.branetor.selfhelp.storage.model.CommodityRecordInfo;
import com.branetor.selfhelp.storage.model.CommodityTypeRecordInfo;
import com.branetor.selfhelp.storage.model.MemberTypeRecordInfo;
import com.branetor.selfhelp.storage.model.StoreConfigInfo;
import com.branetor.selfhelp.storage.model.TfCardinfo;
import com.branetor.selfhelp.storage.model.TfDiscountRecordInfo;
import com.branetor.selfhelp.storage.model.TfFaceDatabaseInfo;
import com.branetor.selfhelp.storage.model.TfMealtimesInfo;
import com.branetor.selfhelp.storage.model.TfMemberAccountRecordInfo;
import com.branetor.selfhelp.storage.model.TfMemberInfo;
import com.branetor.selfhelp.storage.model.TfStoreRecordInfo;
import com.branetor.selfhelp.storage.model.TfUserInfo;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description: 表数据的更新
 */
public class SyncTable {
    private static final String TAG = "SyncTable";
    /**
     * Created anew by each `startTimeSyn` call, because a `java.util.Timer` that has been
     * cancelled cannot schedule tasks again.
     */
    private static Timer syncTimer;
    //需要同步的表
    public static List<String> tables = new LinkedList<>();
    //尚未完成同步的表的数量
    public static int finishSize;
    /**
     * True only from `allTableSyncTable(true)` until the call to `removeSynTableTask` that brings
     * `finishSize` to 0; while it is true, each finished table updates the loading popup.
     */
    private static boolean mIsFistSyn = false;

    /**
     * 初始化同步
     * 然后开始同步表的数据
     */
    public static void init() {
        // `tables` must be filled before the timer starts, since a tick copies `tables.size()`
        // into `finishSize` and iterates the list.
        addTable();
        startTimeSyn();
    }

    //添加同步表
    public static void addTable() {
        // Appends without checking for duplicates, so a second call would list each table twice;
        // every round would then request it twice, and `finishSize` would count it twice. List
        // order is the order in which page-0 requests are sent.
        tables.add("tf_memberinfo");
        tables.add("tf_cardinfo");
        tables.add("member_type_record");
        tables.add("tf_member_account_record");
        tables.add("tf_mealtimes");
        tables.add("tf_face_database");
        tables.add("store_config");
        tables.add("tf_store_record");
        tables.add("tf_userinfo");
    }

    /**
     * 移除同步表的任务
     */
    public static void removeSynTableTask() {
        // The guard keeps the counter from going below zero if more completions arrive than tables
        // were counted.
        if (finishSize > 0) {
            finishSize = finishSize - 1;
        }
        if (mIsFistSyn) {
            if (finishSize > 0) {
                // Integer percentage of finished tables, e.g. 9 tables with 6 left gives (100*3)/9
                // = 33. The surrounding branch runs only while `finishSize` > 0, so there is no
                // division by zero here unless `tables` is empty.
                int integer = (100 * (tables.size() - finishSize)) / tables.size();
                Log.d(TAG, "removeSynTableTask: " + integer);
                MainActivity.getInstance().popupWindowMainUtils.setLoadingValue(integer);
            } else {
                // Clearing the flag first means later periodic rounds no longer touch the popup.
                mIsFistSyn = false;
                Log.d(TAG, "removeTask:完成首次同步任务");
                MainActivity.getInstance().textAndVoiceTisStar("首次数据同步完成，请登陆进入主页面", 0).popupWindowMainUtils.mDismissPp();
            }
        }
    }

    //定时开启同步
    public static void startTimeSyn() {
        // Each call replaces the reference, so `stopTimeSyn` only cancels the timer created most
        // recently.
        syncTimer = new Timer();
        TimerTask syncTask = new TimerTask() {
            @Override
            public void run() {
                // A periodic round starts only when the first-use flag is off and the previous
                // round has counted every table down to 0. This stops a slow round from
                // overlapping the next tick.
                if (!Constants.isFirstUse && finishSize == 0) {
                    // The counter is set here because `allTableSyncTable(false)` leaves
                    // `finishSize` untouched.
                    finishSize = tables.size();
                    allTableSyncTable(false);
                }
            }
        };
        // First run after 1000 ms, then repeating every `Constants.DELAY_SYNC_TIME` ms on the
        // timer's own thread.
        syncTimer.schedule(syncTask, 1000, Constants.DELAY_SYNC_TIME);
    }

    public static void stopTimeSyn() {
        // Cancelling discards the remaining scheduled runs; requests already sent still complete
        // and still call `removeSynTableTask`.
        if (syncTimer != null) {
            syncTimer.cancel();
        }
    }

    /**
     * 同步表格
     * 依次同步表中的数据
     *
     * @param isFirstSyn 是否首次同步
     */
    public static void allTableSyncTable(boolean isFirstSyn) {
        // Only a first sync sets the counter and enables progress reporting here; periodic rounds
        // arrive with `finishSize` already set by the timer task.
        if (isFirstSyn) {
            mIsFistSyn = isFirstSyn;
            finishSize = tables.size();
        }
        // Requests for all tables are sent one after another without waiting, and their responses
        // arrive independently. Completion is therefore tracked only through the shared
        // `finishSize` counter, not by order.
        for (String tableName : tables) {
            String maxTime = getMaxTime(tableName);
            getServerTableInfo(tableName, maxTime, 0);
        }
    }

    /**
     * 从本地数据库中获取表的最新更新时间
     *
     * @param tableName 表名
     * @return 格式化后的最新更新时间
     */
    private static String getMaxTime(String tableName) {
        // Names missing from the switch keep 0 and so fall back to the default start time.
        long maxTime = 0;
        switch (tableName) {
            case "tf_cardinfo":
                maxTime = MyApplication.getInstance().getStorageManage().getAppDB().tfCardDao().getMaxTime();
                break;
            case "tf_memberinfo":
                maxTime = MyApplication.getInstance().getStorageManage().getAppDB().tfMemberDao().getMaxTime();
                break;
            case "tf_member_account_record":
                maxTime = MyApplication.getInstance().getStorageManage().getAppDB().tfMemberAccountRecordDao().getMaxTime();
                break;
            case "member_type_record":
                maxTime = MyApplication.getInstance().getStorageManage().getAppDB().memberTypeRecordDao().getMaxTime();
                break;
            case "store_config":
                maxTime = MyApplication.getInstance().getStorageManage().getAppDB().storeConfigDao().getMaxTime();
                break;
            case "tf_face_database":
                maxTime = MyApplication.getInstance().getStorageManage().getAppDB().tfFaceDatabaseDao().getMaxTime();
                break;
            case "tf_mealtimes":
                maxTime = MyApplication.getInstance().getStorageManage().getAppDB().tfMealtimesDao().getMaxTime();
                break;
            case "tf_store_record":
                maxTime = MyApplication.getInstance().getStorageManage().getAppDB().tfStroeRecordDao().getMaxTime();
                break;
            case "commodity_edition":
                maxTime = MyApplication.getInstance().getStorageManage().getAppDB().commodityEditionDao().getMaxTime();
                break;
            case "commodity_edition_type":
                maxTime = MyApplication.getInstance().getStorageManage().getAppDB().commodityEditionTypeDao().getMaxTime();
                break;
            case "commodity_record":
                maxTime = MyApplication.getInstance().getStorageManage().getAppDB().commodityRecordDao().getMaxTime();
                break;
            case "commodity_type_record":
                maxTime = MyApplication.getInstance().getStorageManage().getAppDB().commodityTypeRecordDao().getMaxTime();
                break;
            case "tf_userinfo":
                maxTime = MyApplication.getInstance().getStorageManage().getAppDB().tfUserDao().getMaxTime();
                break;
            case "tf_discount_record":
                maxTime = MyApplication.getInstance().getStorageManage().getAppDB().tfDiscountRecordDao().getMaxTime();
                break;
        }
        // Reduces the DAO's numeric maximum to the date string that the server request expects.
        return getTableMaxTime(maxTime);
    }

    /**
     * 把数据表中的更新时间转换成日期字符串
     *
     * @param tempTime 数据表中的更新时间
     * @return 格式化后的更新时间，为0时返回默认的起始时间
     */
    private static String getTableMaxTime(long tempTime) {
        // An empty table has a maximum of 0, so it gets this early default date, and the server is
        // asked for every row.
        String maxTime = "1000-10-10 00:00:00";
        if (tempTime != 0) {
            maxTime = CommUtils.timeStampToDate(tempTime);
        }
        return maxTime;
    }

    /**
     * 从服务器中获取表的数据
     *
     * @param tableName  表名
     * @param updatetime 表格的最后更新时间
     * @param pageNo     分页的页码
     */
    public static void getServerTableInfo(final String tableName, final String updatetime, final int pageNo) {
        // Every request parameter key is read from string resources; only the values are built
        // here. The interface number is fixed at "1", and the timestamp is the current time in
        // milliseconds.
        Map<String, String> map = new HashMap<>();
        //时间戳
        map.put(MyApplication.getInstance().getString(R.string.时间戳), String.valueOf(System.currentTimeMillis()));
        map.put(MyApplication.getInstance().getString(R.string.客户代码), SharedUtil.getConfigParameter().getClientCode());
        map.put(MyApplication.getInstance().getString(R.string.店铺代码), SharedUtil.getConfigParameter().getStoreCode());
        map.put(MyApplication.getInstance().getString(R.string.接口编号), "1");
        map.put(MyApplication.getInstance().getString(R.string.同步表表名), tableName);
        map.put(MyApplication.getInstance().getString(R.string.表更新时间), updatetime);
        map.put(MyApplication.getInstance().getString(R.string.数据分页页码), String.valueOf(pageNo));
        RetrofitApi api = InitRetrofit.getInitRetrofit();//实例化RetrofitApi
        // The network call runs on the IO scheduler, while the callbacks, including the database
        // inserts in `dealTableData`, run on the Android main thread.
        api.syncTable(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ReturnDataBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed request is not retried within the round.
                Log.d("同步返回", "onError：" + e.getMessage());
                MainActivity.getInstance().statusBarIconSettings("ic_sync_fail");
                // A failed table still counts as finished, so the round counter can reach 0 and
                // the next timer tick can start a new round.
                removeSynTableTask();
            }

            @Override
            public void onNext(ReturnDataBean returnDataBean) {
                // Any code other than the success string is treated like an error and ends this
                // table's sync, but without changing the status icon.
                if (returnDataBean.getCode().equals(MyApplication.getInstance().getString(R.string.success))) {
                    // The unchecked cast assumes the `data` field was parsed as a JSON array.
                    List<Object> response = (List<Object>) returnDataBean.getData();
                    if (response != null && response.size() > 0) {
                        Log.d("同步", "tableName:" + tableName + "  ------ updatetime: " + updatetime + "   --------pageNo:" + pageNo +
                                "   更新同步数据的大小 = " + response.size());
                        dealTableData(response, tableName, updatetime, pageNo);
                    } else {
                        // An empty page means there are no more changes. This is also how a table
                        // ends when its last full page held exactly 1000 rows.
                        removeSynTableTask();
                        Log.d("同步表" + tableName, "完成");
                    }
                } else {
                    Log.d("同步返回", "失败");
                    removeSynTableTask();
                }
            }
        });
    }

    /**
     * 后台同步返回的数据
     *
     * @param response 服务器返回的表数据
     */
    public static void dealTableData(List<Object> response, String tableName, String updatetime, int pageNo) {
        // Gson serialises the generic response back to JSON and parses it again into the table's
        // model class. This turns the untyped parsed objects into typed rows before `insertdatas`
        // stores them.
        switch (tableName) {
            case "tf_cardinfo":
                List<TfCardinfo> tfCardinfos = new Gson().fromJson(new Gson().toJson(response), new TypeToken<List<TfCardinfo>>() {
                }.getType());
                MyApplication.getInstance().getStorageManage().getAppDB().tfCardDao().insertdatas(tfCardinfos);
                break;
            case "tf_memberinfo":
                List<TfMemberInfo> tfMemberInfos = new Gson().fromJson(new Gson().toJson(response), new TypeToken<List<TfMemberInfo>>() {
                }.getType());
                MyApplication.getInstance().getStorageManage().getAppDB().tfMemberDao().insertdatas(tfMemberInfos);
                break;
            case "tf_member_account_record":
                List<TfMemberAccountRecordInfo> tfMemberAccountRecordInfos = new Gson().fromJson(new Gson().toJson(response), new TypeToken<List<TfMemberAccountRecordInfo>>() {
                }.getType());
                MyApplication.getInstance().getStorageManage().getAppDB().tfMemberAccountRecordDao().insertdatas(tfMemberAccountRecordInfos);
                break;
            case "member_type_record":
                List<MemberTypeRecordInfo> memberTypeRecordInfos = new Gson().fromJson(new Gson().toJson(response), new TypeToken<List<MemberTypeRecordInfo>>() {
                }.getType());
                MyApplication.getInstance().getStorageManage().getAppDB().memberTypeRecordDao().insertdatas(memberTypeRecordInfos);
                break;
            case "store_config":
                List<StoreConfigInfo> storeConfigInfos = new Gson().fromJson(new Gson().toJson(response), new TypeToken<List<StoreConfigInfo>>() {
                }.getType());
                MyApplication.getInstance().getStorageManage().getAppDB().storeConfigDao().insertdatas(storeConfigInfos);
                break;
            case "tf_face_database":
                List<TfFaceDatabaseInfo> tfFaceDatabaseInfos = new Gson().fromJson(new Gson().toJson(response), new TypeToken<List<TfFaceDatabaseInfo>>() {
                }.getType());
                MyApplication.getInstance().getStorageManage().getAppDB().tfFaceDatabaseDao().insertdatas(tfFaceDatabaseInfos);
                break;
            case "tf_store_record":
                List<TfStoreRecordInfo> tfStoreRecordInfos = new Gson().fromJson(new Gson().toJson(response), new TypeToken<List<TfStoreRecordInfo>>() {
                }.getType());
                MyApplication.getInstance().getStorageManage().getAppDB().tfStroeRecordDao().insertdatas(tfStoreRecordInfos);
                break;
            case "tf_mealtimes":
                List<TfMealtimesInfo> tfMealtimesInfos = new Gson().fromJson(new Gson().toJson(response), new TypeToken<List<TfMealtimesInfo>>() {
                }.getType());
                MyApplication.getInstance().getStorageManage().getAppDB().tfMealtimesDao().insertdatas(tfMealtimesInfos);
                break;
            case "commodity_edition":
                List<CommodityEditionInfo> commodityEditionInfos = new Gson().fromJson(new Gson().toJson(response), new TypeToken<List<CommodityEditionInfo>>() {
                }.getType());
                MyApplication.getInstance().getStorageManage().getAppDB().commodityEditionDao().insertdatas(commodityEditionInfos);
                break;
            case "commodity_edition_type":
                List<CommodityEditionTypeInfo> commodityEditionTypeInfos = new Gson().fromJson(new Gson().toJson(response), new TypeToken<List<CommodityEditionTypeInfo>>() {
                }.getType());
                MyApplication.getInstance().getStorageManage().getAppDB().commodityEditionTypeDao().insertdatas(commodityEditionTypeInfos);
                break;
            case "commodity_record":
                List<CommodityRecordInfo> commodityRecordInfos = new Gson().fromJson(new Gson().toJson(response), new TypeToken<List<CommodityRecordInfo>>() {
                }.getType());
                MyApplication.getInstance().getStorageManage().getAppDB().commodityRecordDao().insertdatas(commodityRecordInfos);
                break;
            case "commodity_type_record":
                List<CommodityTypeRecordInfo> commodityTypeRecordInfos = new Gson().fromJson(new Gson().toJson(response), new TypeToken<List<CommodityTypeRecordInfo>>() {
                }.getType());
                MyApplication.getInstance().getStorageManage().getAppDB().commodityTypeRecordDao().insertdatas(commodityTypeRecordInfos);
                break;
            case "tf_userinfo":
                List<TfUserInfo> tfUserInfos = new Gson().fromJson(new Gson().toJson(response), new TypeToken<List<TfUserInfo>>() {
                }.getType());
                MyApplication.getInstance().getStorageManage().getAppDB().tfUserDao().insertdatas(tfUserInfos);
                break;
            case "tf_discount_record":
                List<TfDiscountRecordInfo> tfDiscountRecordInfos = new Gson().fromJson(new Gson().toJson(response), new TypeToken<List<TfDiscountRecordInfo>>() {
                }.getType());
                MyApplication.getInstance().getStorageManage().getAppDB().tfDiscountRecordDao().insertdatas(tfDiscountRecordInfos);
                break;
            default:
                // A table name with no case here ends processing before the page-size check, so
                // `removeSynTableTask` is not called for this page.
                throw new IllegalStateException("Unexpected value: " + tableName);
        }
        // 不足一页时表示该表同步完成，否则继续请求下一页
        if (response.size() < 1000) {
            removeSynTableTask();
            Log.d("同步表" + tableName, "完成");
        } else {
            // The next page uses the same `updatetime` as page 0, not the local maximum after the
            // insert, so page numbers count against one fixed cutoff for the whole table.
            getServerTableInfo(tableName, updatetime, pageNo + 1);
        }
    }
}
