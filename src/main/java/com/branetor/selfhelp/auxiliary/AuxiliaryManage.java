/*
 * Runs the kiosk's auxiliary services. On construction it installs a crash handler, starts the
 * speech engine and schedules a timer that polls a server for remote instructions. On each tick,
 * and only if the matching config switch is on, it asks for database instructions and for log-file
 * instructions. Responses arrive on the main thread and are dispatched by operation code: to
 * query, delete or insert rows of a local table, or to upload or delete local log files. Query
 * results are kept in shared fields and sent with the next database poll, so a query's answer
 * takes two round trips. Two busy flags make a tick skip a poll whose previous request of that
 * kind is still pending, and separate methods wipe local data and then restart or exit the
 * process.
 */
package com.branetor.selfhelp.auxiliary;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iflytek.cloud.SpeechUtility;
import com.branetor.selfhelp.R;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.app.MyApplication;
import com.branetor.selfhelp.app.utils.DateTimeUtil;
import com.branetor.selfhelp.authorize.model.ConfigParameter;
import com.branetor.selfhelp.authorize.model.GetUploadLogFileBean;
import com.branetor.selfhelp.authorize.model.UpLoadLogBean;
import com.branetor.selfhelp.net.InitRetrofit;
import com.branetor.selfhelp.net.model.BaseReturnBean;
import com.branetor.selfhelp.net.model.InstructionModel;
import com.branetor.selfhelp.net.model.OperationDbRequestBean;
import com.branetor.selfhelp.net.model.OperationInstructionResponse;
import com.branetor.selfhelp.net.model.ReturnSetConfigDataBean;
import com.branetor.selfhelp.net.model.TableBean;
import com.branetor.selfhelp.storage.AppDatabase;
import com.branetor.selfhelp.storage.Constants;
import com.branetor.selfhelp.storage.SharedUtil;
import com.branetor.selfhelp.storage.model.CommodityEditionInfo;
import com.branetor.selfhelp.storage.model.CommodityEditionTypeInfo;
import com.branetor.selfhelp.storage.model.CommodityRecordInfo;
import com.branetor.selfhelp.storage.model.CommodityTypeRecordInfo;
import com.branetor.selfhelp.storage.model.FaceTokenInfo;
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

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * TODO 辅助功能管理：
 */


public class AuxiliaryManage {
    /**
     * Rows collected by the last query instruction, stored as one list element per query. They are
     * attached to the next database poll and cleared when that poll gets a response. An error
     * response leaves them in place, so they are attached again on the following poll.
     */
    private List<Object> tableDatas = new ArrayList<>();
    /**
     * Set when a database poll is sent and cleared in that poll's success or error callback. While
     * it is true, timer ticks skip the database poll.
     */
    private boolean isExecuting = false;
    /**
     * Same kind of guard for the log-file cycle, but it spans the whole cycle: it stays set
     * through the instruction fetch and any file upload that follows. Each branch that ends the
     * cycle clears it.
     */
    private boolean isExecutingLog = false;
    /**
     * Text of the last executed database instruction, used together with dTime to drop a repeat of
     * the same instruction. It is null until the first instruction arrives, and equals(null) is
     * false, so the first instruction always takes the run-at-once branch.
     */
    private String instructions;
    /**
     * Time in milliseconds when the last instruction was executed. It is read only when the
     * incoming text equals instructions, and that can only happen after a branch has set both
     * fields, so it holds a value whenever it is read.
     */
    private Long dTime;
    /**
     * Table named by the last query instruction. It is sent as the name of the rows in tableDatas.
     */
    private String tableName;
    /**
     * Total number of rows in the queried time range for the last query. It is sent as a string
     * next to tableDatas.
     */
    private int mCount;
    /**
     * Operation codes compared against the instruction's operation type. In the log-file handler
     * the same codes mean upload one file, delete listed files and delete all files.
     */
    private final String QUERY = "1";//查询
    private final String DELETE = "2";//删除
    private final String DELETE_ALL = "3";//全部删除
    private final String UPDATA = "4";//更新
    /**
     * Runs the polling task. Each call to openRemoteOperationDatabase replaces it, and stopTimeSyn
     * cancels it.
     */
    private Timer syncTimer;

    /**
     * Each construction installs a crash handler, creates the speech utility and starts a new
     * polling timer whose first tick comes one second later. A second instance would therefore
     * start a second timer.
     */
    public AuxiliaryManage(Application application) {
        new CrashHandler().init(application);
        initTTS(application);
        openRemoteOperationDatabase();
    }

    /**
     * TODO 初始化语音
     */
    private void initTTS(Application application) {
        // The speech utility is created with the app id from string resources before the synthesis
        // manager is constructed. The engine_mode part of the parameter string is passed through
        // to the speech library unchanged.
        SpeechUtility.createUtility(application, "appid=" +
                application.getString(R.string.app_id) + ",engine_mode=msc");
        //启动讯飞语音合成
        new TTSIFlayTeKManger(application);
    }

    /**
     * TODO 整理本地数据系统重新开机
     */
    public void cleanSystemData() {
        // Wipes the tables, then the preferences, then restarts. The restart comes last because it
        // ends the current process, so any step placed after it would not run.
        cleanDb();
        cleanSp();
        reStarSys();
    }

    /**
     * TODO 清除本地数据库数据
     */
    public void cleanDb() {
        // Empties each local table through its DAO on the calling thread. This list also clears
        // commodityEditionDetailDao, which addTable and the remote-instruction switches do not
        // cover.
        MyApplication.getInstance().getStorageManage().getAppDB().commodityRecordDao().deleteAll();
        MyApplication.getInstance().getStorageManage().getAppDB().commodityEditionDao().deleteAll();
        MyApplication.getInstance().getStorageManage().getAppDB().commodityEditionTypeDao().deleteAll();
        MyApplication.getInstance().getStorageManage().getAppDB().commodityEditionDetailDao().deleteAll();
        MyApplication.getInstance().getStorageManage().getAppDB().commodityTypeRecordDao().deleteAll();
        MyApplication.getInstance().getStorageManage().getAppDB().memberTypeRecordDao().deleteAll();
        MyApplication.getInstance().getStorageManage().getAppDB().tfCardDao().deleteAll();
        MyApplication.getInstance().getStorageManage().getAppDB().tfDiscountRecordDao().deleteAll();
        MyApplication.getInstance().getStorageManage().getAppDB().tfMealtimesDao().deleteAll();
        MyApplication.getInstance().getStorageManage().getAppDB().tfMemberAccountRecordDao().deleteAll();
        MyApplication.getInstance().getStorageManage().getAppDB().tfMemberDao().deleteAll();
        MyApplication.getInstance().getStorageManage().getAppDB().tfUserDao().deleteAll();
        MyApplication.getInstance().getStorageManage().getAppDB().tfFaceDatabaseDao().deleteAll();
        MyApplication.getInstance().getStorageManage().getAppDB().storeConfigDao().deleteAll();
        MyApplication.getInstance().getStorageManage().getAppDB().tfStroeRecordDao().deleteAll();
        MyApplication.getInstance().getStorageManage().getAppDB().faceTokenDao().deleteAll();
    }

    /**
     * TODO 清除本地数据
     */
    public void cleanSp() {
        // Replaces the in-memory config with a fresh default object and persists it. Machine,
        // client and store codes and both polling switches go back to whatever ConfigParameter
        // defaults to. The first-login marker is then written through the encrypted string helper.
        SharedUtil.configParameter = new ConfigParameter();
        SharedUtil.saveConfigParameter();
        SharedUtil.putEncryptionString("is_first_login", "is_first_login_true");
    }

    /**
     * TODO 重新开启系统
     */
    public void reStarSys() {
        //重新启动
        Intent intent = MyApplication.getInstance().getPackageManager().
                getLaunchIntentForPackage(MyApplication.getInstance().getPackageName());
        // CLEAR_TASK together with NEW_TASK starts the launch activity in a fresh task and drops
        // the current activity stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        MainActivity.getInstance().startActivity(intent);
        //退出进程
        ActivityManager mActivityManager = (ActivityManager) MyApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        // After the launch intent is sent, background processes of this package are asked to end
        // and the current process is killed outright. The app then comes back through the launch
        // intent without any in-memory state.
        mActivityManager.killBackgroundProcesses(MyApplication.getInstance().getPackageName());
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        MainActivity.getInstance().finish();
    }

    /**
     * Ends the app without relaunching. It runs the same shutdown steps as reStarSys, minus the
     * launch intent.
     */
    public void exitSys() {
        //退出进程
        ActivityManager mActivityManager = (ActivityManager) MyApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        mActivityManager.killBackgroundProcesses(MyApplication.getInstance().getPackageName());
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        MainActivity.getInstance().finish();
    }

    /**
     * TODO 上传日志
     *
     * @param ex
     * @param infos
     */
    public void upLoadLog(Throwable ex, Map<String, String> infos) {
        // Shows a loading popup, builds a plain-text crash report and posts it. Each callback
        // closes the popup again and shows and speaks a result message, so MainActivity's instance
        // must exist when this is called and when the response arrives.
        MainActivity.getInstance().showPopupLoadingAndTis(true, "日志上传中。。。");
        //TODO 1.构建从崩溃界面上传日志到服务器
        StringBuffer sb = new StringBuffer();
        // Each info entry becomes one line. For example, key a with value b gives "a=b" followed
        // by a newline. The lines come out in the map's own iteration order.
        for (Map.Entry<String, String> entry : infos.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key);
            sb.append("=");
            sb.append(value);
            sb.append("\n");
        }

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        // After ex's own trace, the chain is walked through getCause until it reaches null, and
        // each cause's trace is printed in turn. The report therefore holds ex first and then
        // every cause in chain order.
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        // The stack-trace text follows the info lines in the same buffer, and the whole buffer
        // becomes the log content.
        sb.append(result);
        Log.d("TAG", "exitSys: 上传日志成功" + sb);
        // Identifies the device by the configured machine, client and store codes and stamps the
        // report with the current date-time.
        UpLoadLogBean upLoadLogBean = new UpLoadLogBean();
        upLoadLogBean.setMachineNo(SharedUtil.getConfigParameter().getMachineNo());
        upLoadLogBean.setClientCode(SharedUtil.getConfigParameter().getClientCode());
        upLoadLogBean.setStoreCode(SharedUtil.getConfigParameter().getStoreCode());
        upLoadLogBean.setTime(DateTimeUtil.getCurrentDateTime());
        upLoadLogBean.setLogContent(sb.toString());
        Map<String, String> map = new HashMap<>();
        // The bean is sent as JSON under a single form key whose name comes from a string
        // resource. Both polling requests wrap their beans the same way.
        map.put(MyApplication.getInstance().getString(R.string.RequestData), new Gson().toJson(upLoadLogBean));
        // subscribeOn(io) moves the network call off the calling thread. observeOn(mainThread)
        // lets the callbacks touch MainActivity's UI.
        InitRetrofit.getInitRetrofitForGetConfigData().upLoadLog(map).subscribeOn(Schedulers.io())//指定io线程请求数据，安卓中必须开启子线程才能请求网络
                .observeOn(AndroidSchedulers.mainThread())//指定主（UI）线程
                .subscribe(new Observer<ReturnSetConfigDataBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("日志上传接口异常", "onError：" + e.getMessage());
                        // A network or parse error shows a failure message and closes the loading
                        // popup, so the popup does not stay on screen after a failed request.
                        MainActivity.getInstance().textAndVoiceTisStar("日志上传接口异常请检查网络或致电服务人员", 0).showPopupLoadingAndTis(false, "");
                    }

                    @Override
                    public void onNext(ReturnSetConfigDataBean returnDataBean) {
                        // Success is decided by comparing the response code with the success
                        // string resource. Any other code counts as failure and gets its own
                        // message.
                        if (returnDataBean.getCode().equals(MyApplication.getInstance().getString(R.string.success))) {
                            Log.d("日志上传返回成功", "data:" + new Gson().toJson(returnDataBean.getMsg()));
                            MainActivity.getInstance().textAndVoiceTisStar("日志上传成功", 0).showPopupLoadingAndTis(false, "");
                        } else {
                            Log.d("参数配置参数返回", "失败");
                            MainActivity.getInstance().textAndVoiceTisStar("日志上传失败，请致电服务人员", 0).showPopupLoadingAndTis(false, "");
                        }
                    }
                });
    }

    /**
     * TODO 开启远程操作数据库方法(轮询方式)
     */
    public void openRemoteOperationDatabase() {
        // A new Timer runs its tasks on its own background thread, so the polls below start there,
        // not on the main thread.
        syncTimer = new Timer();
        TimerTask syncTask = new TimerTask() {
            @Override
            public void run() {
                //是否开启操作数据库，不开启，不会发起轮询和操作
                if (SharedUtil.getConfigParameter().isOpenOperationDb()) {
                    getOperationDbInstructions();
                }
                if (SharedUtil.getConfigParameter().isOpenGetLog()) {
                    getUploadLogInstructions();
                }
            }
        };
        // The first tick comes after 1000 ms, then the task repeats every
        // Constants.DELAY_OPERATION_DB_TIME ms. Timer.schedule with a period is fixed-delay, so
        // each run is timed from the actual start of the previous one.
        syncTimer.schedule(syncTask, 1000L, Constants.DELAY_OPERATION_DB_TIME);
    }

    /**
     * TODO 停止数据轮新
     */
    public void stopTimeSyn() {
        // The null check covers calls made before the timer exists. A cancelled Timer cannot be
        // rescheduled, so restarting polling means calling openRemoteOperationDatabase again,
        // which builds a new one.
        if (syncTimer != null) {
            syncTimer.cancel();
        }
    }

    /**
     * TODO 新增时需要修改参数
     *
     * @return
     */
    public List<TableBean> addTable() {
        // Builds the table inventory sent with every database poll: for each table its name,
        // current row count, a flag and a key column name. A table's name must also appear as a
        // case label in query, delete and updata before remote instructions for it have any
        // effect. The counts are read on the timer thread at poll time.
        List<TableBean> tableBean = new ArrayList<>();
        tableBean.add(new TableBean("tf_memberinfo", getAppDB().tfMemberDao().getInfoCount(), true, "MI_ID"));//会员信息表
        tableBean.add(new TableBean("tf_cardinfo", getAppDB().tfCardDao().getInfoCount(), true, "IC_ID"));//卡信息表
        tableBean.add(new TableBean("member_type_record", getAppDB().memberTypeRecordDao().getInfoCount(), true, "SEQNO"));//会员类型表
        tableBean.add(new TableBean("commodity_type_record", getAppDB().commodityTypeRecordDao().getInfoCount(), true, "SEQNO"));//商品类型表
        tableBean.add(new TableBean("commodity_record", getAppDB().commodityRecordDao().getInfoCount(), true, "CI_ID"));//商品信息表
        tableBean.add(new TableBean("tf_member_account_record", getAppDB().tfMemberAccountRecordDao().getInfoCount(), true, "ACCOUNT_ID"));//会员相关信息表
        tableBean.add(new TableBean("tf_mealtimes", getAppDB().tfMealtimesDao().getInfoCount(), true, "MT_ID"));//套餐明细表
        tableBean.add(new TableBean("tf_face_database", getAppDB().tfFaceDatabaseDao().getInfoCount(), true, "SEQNO"));//人脸图像库表
        tableBean.add(new TableBean("tf_face_token", getAppDB().faceTokenDao().getInfoCount(), true, "MI_ID"));//人脸数据表
        tableBean.add(new TableBean("store_config", getAppDB().storeConfigDao().getInfoCount(), true, "SEQNO"));//门店配置信息表
        tableBean.add(new TableBean("tf_store_record", getAppDB().tfStroeRecordDao().getInfoCount(), true, "STORE_ID"));//门店信息表
        tableBean.add(new TableBean("tf_userinfo", getAppDB().tfUserDao().getInfoCount(), true, "U_ID"));//用户信息表
        tableBean.add(new TableBean("commodity_edition", getAppDB().commodityEditionDao().getInfoCount(), true, "SEQNO"));//商品版本记录表
        tableBean.add(new TableBean("commodity_edition_type", getAppDB().commodityEditionTypeDao().getInfoCount(), true, "SEQNO"));//商品版本类型表
        tableBean.add(new TableBean("tf_discount_record", getAppDB().tfDiscountRecordDao().getInfoCount(), true, "SEQNO"));//折扣记录表
        return tableBean;
    }

    /**
     * TODO 获取日志文件名列表
     *
     * @return
     */
    public List<String> getFileNames() {
        // Returns the names of the local log files. They are sent in each log poll and used to
        // check that an upload target exists.
        return LocalLogUtils.getAllFileName();
    }

    /**
     * TODO 获取上传操作日志文件指令
     */
    private void getUploadLogInstructions() {
        // Skips this tick while a previous log cycle is still open.
        if (isExecutingLog) {
            return;
        }
        // The flag is set before the request is built, so any tick that arrives during the cycle
        // returns early above.
        isExecutingLog = true;
        GetUploadLogFileBean getUploadLogFileBean = new GetUploadLogFileBean();
        getUploadLogFileBean.setClientCode(SharedUtil.getConfigParameter().getClientCode());
        getUploadLogFileBean.setStoreCode(SharedUtil.getConfigParameter().getStoreCode());
        getUploadLogFileBean.setMachineNo(SharedUtil.getConfigParameter().getMachineNo());
        // The current file-name list goes into the request so the server can choose among files
        // the device actually has.
        getUploadLogFileBean.setFileName(getFileNames());
        Map<String, String> map = new HashMap<>();
        map.put(MyApplication.getInstance().getString(R.string.RequestData), new Gson().toJson(getUploadLogFileBean));
        InitRetrofit.getInitRetrofitForGetConfigData().getUploadLogFileInstruction(map).subscribeOn(Schedulers.io())//指定io线程请求数据，安卓中必须开启子线程才能请求网络
                .observeOn(AndroidSchedulers.mainThread())//指定主（UI）线程
                .subscribe(new Observer<OperationInstructionResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("操作日志文件接口异常", "onError：" + e.getMessage());
                        // An error ends the cycle here. On success, dealLogFileInstruction becomes
                        // responsible for clearing the flag.
                        isExecutingLog = false;
                    }

                    @Override
                    public void onNext(OperationInstructionResponse returnDataBean) {
                        if (returnDataBean.getCode().equals(MyApplication.getInstance().getString(R.string.success))) {
                            Log.d("轮询操作日志文件接口返回", "成功");
                            // From here the flag stays set until dealLogFileInstruction, or the
                            // upload it starts, clears it.
                            dealLogFileInstruction(returnDataBean.getData());
                        } else {
                            Log.d("轮询操作指令返回", "失败");
                            isExecutingLog = false;
                        }
                    }
                });
    }

    /**
     * TODO 上传日志文件
     */
    private void uploadLogFile(File saveFile) {
        // Builds a multipart/form-data body. The file itself goes in as an octet-stream part named
        // fileContent, and the device codes and file name go in as plain form fields.
        MultipartBody.Builder uploadfile = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)//multipart/form-data
                .addFormDataPart("fileContent", saveFile.getName(),//fileContent要和服务器同名
                        RequestBody.create(saveFile, MediaType.parse("application/octet-stream")));
        // The device codes are read from the current config at call time.
        uploadfile.addFormDataPart("clientCode", SharedUtil.getConfigParameter().getClientCode())
                .addFormDataPart("storeCode", SharedUtil.getConfigParameter().getStoreCode())
                .addFormDataPart("machineNo", SharedUtil.getConfigParameter().getMachineNo())
                .addFormDataPart("fileContentName", saveFile.getName());
        MultipartBody requestBody = uploadfile.build();
        // The upload runs on the io scheduler. Either callback ends the log cycle by clearing
        // isExecutingLog.
        InitRetrofit.getInitRetrofitForGetConfigData().uploadLogFile(requestBody).subscribeOn(Schedulers.io())//指定io线程请求数据，安卓中必须开启子线程才能请求网络
                .observeOn(AndroidSchedulers.mainThread())//指定主（UI）线程
                .subscribe(new Observer<BaseReturnBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("日志文件上传接口异常", "onError：" + e.getMessage());
                        isExecutingLog = false;
                    }

                    @Override
                    public void onNext(BaseReturnBean returnDataBean) {
                        if (returnDataBean.getCode().equals(MyApplication.getInstance().getString(R.string.success))) {
                            Log.d("日志文件上传接口返回", "成功");
                        } else {
                            Log.d("日志文件上传接口返回", "失败");
                        }
                        // The flag is cleared whether the server reported success or failure, so
                        // the next tick can start a new log cycle.
                        isExecutingLog = false;
                    }
                });
    }

    /**
     * TODO 获取操作数据库指令
     */
    private void getOperationDbInstructions() {
        // Skips the tick while the previous database poll has no response yet.
        if (isExecuting) {
            return;
        }
        isExecuting = true;
        OperationDbRequestBean operationDbRequestBean = new OperationDbRequestBean();
        operationDbRequestBean.setMachineNo(SharedUtil.getConfigParameter().getMachineNo());
        operationDbRequestBean.setClientCode(SharedUtil.getConfigParameter().getClientCode());
        operationDbRequestBean.setStoreCode(SharedUtil.getConfigParameter().getStoreCode());
        // Pending query results are attached only if the last query produced any. tableName and
        // mCount then describe those results.
        if (tableDatas.size() > 0) {
            operationDbRequestBean.setTableDatas(tableDatas);
            operationDbRequestBean.setTableDatasName(tableName);
            operationDbRequestBean.setTableDatasCount(String.valueOf(mCount));
        }
        // The table inventory is rebuilt on every poll, so the counts reflect the current local
        // state.
        operationDbRequestBean.setTable(addTable());
        Map<String, String> map = new HashMap<>();
        map.put(MyApplication.getInstance().getString(R.string.RequestData), new Gson().toJson(operationDbRequestBean));
        InitRetrofit.getInitRetrofitForGetConfigData().operationDb(map).subscribeOn(Schedulers.io())//指定io线程请求数据，安卓中必须开启子线程才能请求网络
                .observeOn(AndroidSchedulers.mainThread())//指定主（UI）线程
                .subscribe(new Observer<OperationInstructionResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("操作数据库接口异常", "onError：" + e.getMessage());
                        // On error tableDatas is not cleared, so pending query results are sent
                        // again on the next poll.
                        isExecuting = false;
                    }

                    @Override
                    public void onNext(OperationInstructionResponse returnDataBean) {
                        // The list is cleared before dispatching because a query instruction
                        // handled below adds its fresh results to tableDatas for the next poll.
                        // Clearing afterwards would drop them unsent.
                        tableDatas.clear();
                        if (returnDataBean.getCode().equals(MyApplication.getInstance().getString(R.string.success))) {
                            // Duplicate guard: instruction text identical to the last executed one
                            // is skipped if it arrives within 5000 ms. Example: executed at t=0,
                            // the same text at t=3000 gives 3000 > 5000 false and is skipped; at
                            // t=6000 it gives 6000 > 5000, so it runs again and dTime becomes
                            // 6000. Texts come from InstructionModel.toString, so two instructions
                            // count as the same only when those strings match.
                            if (returnDataBean.getData().toString().equals(instructions)) {
                                if ((System.currentTimeMillis() - dTime) > 5000L) {
                                    instructions = returnDataBean.getData().toString();
                                    dTime = System.currentTimeMillis();//记录接单时间
                                    dealInstruction(returnDataBean.getData());
                                    Log.d("轮询操作指令返回", "成功");
                                } else {
                                    Log.d("轮询操作指令返回", "重复");
                                }
                            } else {
                                instructions = returnDataBean.getData().toString();
                                dTime = System.currentTimeMillis();//记录接单时间
                                dealInstruction(returnDataBean.getData());
                                Log.d("轮询操作指令返回", "成功");
                            }
                        } else {
                            // Any non-success code is treated as no instruction, and nothing runs.
                            Log.d("轮询操作指令返回", "无指令");
                        }
                        // Cleared only after dispatch returns. The database work runs
                        // synchronously in this main-thread callback, so the next poll cannot
                        // start until it has finished.
                        isExecuting = false;
                    }
                });
    }

    /**
     * TODO 处理指令内容
     *
     * @param data
     */
    private void dealInstruction(InstructionModel data) {
        // Dispatches by operation code: 1 queries a page, 2 deletes listed rows, 3 deletes all
        // rows, 4 inserts the supplied rows. Any other code is ignored.
        String operationType = data.getOperationType();
        switch (operationType) {
            //查询
            case QUERY:
                query(data);
                break;
            // 删除
            case DELETE:
                delete(data, false);
                break;
            // 全部删除
            case DELETE_ALL:
                delete(data, true);
                break;
            // 更新
            case UPDATA:
                // The rows and the table name come straight from the instruction, and nothing
                // about the result is reported back to the server.
                updata(data.getTableData(), data.getTable());
                break;
            default:
                break;
        }
    }

    /**
     * TODO 1.查询
     *
     * @param data
     */
    private void query(InstructionModel data) {
        // Both the local and the field tableName are set; the field labels the results in the next
        // poll. A name with no matching case adds nothing, so tableDatas stays empty and the next
        // poll sends no result block.
        String tableName = data.getTable();
        this.tableName = tableName;
        switch (tableName) {
            case "tf_memberinfo":
                // Each case reads one page using pageNo and pageSize from the instruction, then
                // separately counts rows between the start and end times. The count call takes
                // only the time range, so with 250 matching rows mCount is 250 whichever page is
                // read. The page is added to tableDatas as a single list element.
                List<TfMemberInfo> tfMemberInfos = getAppDB().tfMemberDao().queryByTime(data.getStartTime(), data.getEndTime(), data.getPageNo(), data.getPageSize());
                mCount = getAppDB().tfMemberDao().queryCountByTime(data.getStartTime(), data.getEndTime());
                tableDatas.add(tfMemberInfos);
                break;
            case "tf_cardinfo":
                List<TfCardinfo> tfCardinfos = getAppDB().tfCardDao().queryByTime(data.getStartTime(), data.getEndTime(), data.getPageNo(), data.getPageSize());
                mCount = getAppDB().tfCardDao().queryCountByTime(data.getStartTime(), data.getEndTime());
                tableDatas.add(tfCardinfos);
                break;
            case "member_type_record":
                List<MemberTypeRecordInfo> memberTypeRecordInfos = getAppDB().memberTypeRecordDao().queryByTime(data.getStartTime(), data.getEndTime(), data.getPageNo(), data.getPageSize());
                mCount = getAppDB().memberTypeRecordDao().queryCountByTime(data.getStartTime(), data.getEndTime());
                tableDatas.add(memberTypeRecordInfos);
                break;
            case "commodity_type_record":
                List<CommodityTypeRecordInfo> commodityTypeRecordInfos = getAppDB().commodityTypeRecordDao().queryByTime(data.getStartTime(), data.getEndTime(), data.getPageNo(), data.getPageSize());
                mCount = getAppDB().commodityTypeRecordDao().queryCountByTime(data.getStartTime(), data.getEndTime());
                tableDatas.add(commodityTypeRecordInfos);
                break;
            case "commodity_record":
                List<CommodityRecordInfo> commodityRecordInfos = getAppDB().commodityRecordDao().queryByTime(data.getStartTime(), data.getEndTime(), data.getPageNo(), data.getPageSize());
                mCount = getAppDB().commodityRecordDao().queryCountByTime(data.getStartTime(), data.getEndTime());
                tableDatas.add(commodityRecordInfos);
                break;
            case "tf_member_account_record":
                List<TfMemberAccountRecordInfo> tfMemberAccountRecordInfos = getAppDB().tfMemberAccountRecordDao().queryByTime(data.getStartTime(), data.getEndTime(), data.getPageNo(), data.getPageSize());
                mCount = getAppDB().tfMemberAccountRecordDao().queryCountByTime(data.getStartTime(), data.getEndTime());
                tableDatas.add(tfMemberAccountRecordInfos);
                break;
            case "tf_mealtimes":
                List<TfMealtimesInfo> tfMealtimesInfos = getAppDB().tfMealtimesDao().queryByTime(data.getStartTime(), data.getEndTime(), data.getPageNo(), data.getPageSize());
                mCount = getAppDB().tfMealtimesDao().queryCountByTime(data.getStartTime(), data.getEndTime());
                tableDatas.add(tfMealtimesInfos);
                break;
            case "tf_face_database":
                List<TfFaceDatabaseInfo> tfFaceDatabaseInfos = getAppDB().tfFaceDatabaseDao().queryByTime(data.getStartTime(), data.getEndTime(), data.getPageNo(), data.getPageSize());
                mCount = getAppDB().tfFaceDatabaseDao().queryCountByTime(data.getStartTime(), data.getEndTime());
                tableDatas.add(tfFaceDatabaseInfos);
                break;
            case "tf_face_token":
                List<FaceTokenInfo> faceTokenInfos = getAppDB().faceTokenDao().queryByTime(data.getStartTime(), data.getEndTime(), data.getPageNo(), data.getPageSize());
                mCount = getAppDB().faceTokenDao().queryCountByTime(data.getStartTime(), data.getEndTime());
                tableDatas.add(faceTokenInfos);
                break;
            case "store_config":
                List<StoreConfigInfo> storeConfigInfos = getAppDB().storeConfigDao().queryByTime(data.getStartTime(), data.getEndTime(), data.getPageNo(), data.getPageSize());
                mCount = getAppDB().storeConfigDao().queryCountByTime(data.getStartTime(), data.getEndTime());
                tableDatas.add(storeConfigInfos);
                break;
            case "tf_store_record":
                List<TfStoreRecordInfo> tfStoreRecordInfos = getAppDB().tfStroeRecordDao().queryByTime(data.getStartTime(), data.getEndTime(), data.getPageNo(), data.getPageSize());
                mCount = getAppDB().tfStroeRecordDao().queryCountByTime(data.getStartTime(), data.getEndTime());
                tableDatas.add(tfStoreRecordInfos);
                break;
            case "tf_userinfo":
                List<TfUserInfo> tfUserInfos = getAppDB().tfUserDao().queryByTime(data.getStartTime(), data.getEndTime(), data.getPageNo(), data.getPageSize());
                mCount = getAppDB().tfUserDao().queryCountByTime(data.getStartTime(), data.getEndTime());
                tableDatas.add(tfUserInfos);
                break;
            case "commodity_edition":
                List<CommodityEditionInfo> commodityEditionInfos = getAppDB().commodityEditionDao().queryByTime(data.getStartTime(), data.getEndTime(), data.getPageNo(), data.getPageSize());
                mCount = getAppDB().commodityEditionDao().queryCountByTime(data.getStartTime(), data.getEndTime());
                tableDatas.add(commodityEditionInfos);
                break;
            case "commodity_edition_type":
                List<CommodityEditionTypeInfo> commodityEditionTypeInfos = getAppDB().commodityEditionTypeDao().queryByTime(data.getStartTime(), data.getEndTime(), data.getPageNo(), data.getPageSize());
                mCount = getAppDB().commodityEditionTypeDao().queryCountByTime(data.getStartTime(), data.getEndTime());
                tableDatas.add(commodityEditionTypeInfos);
                break;
            case "tf_discount_record":
                List<TfDiscountRecordInfo> tfDiscountRecordInfos = getAppDB().tfDiscountRecordDao().queryByTime(data.getStartTime(), data.getEndTime(), data.getPageNo(), data.getPageSize());
                mCount = getAppDB().tfDiscountRecordDao().queryCountByTime(data.getStartTime(), data.getEndTime());
                tableDatas.add(tfDiscountRecordInfos);
                break;
        }
    }

    /**
     * TODO 2.删除  isAllData是否直接全部删除
     *
     * @param data
     * @param isAllData
     */
    private void delete(InstructionModel data, boolean isAllData) {
        // If isAllData is true, the table's deleteAll runs. Otherwise each string in the
        // instruction's delete list is passed to the table's deleteFormName, so an empty list
        // deletes nothing. Unknown table names fall through with no effect.
        String tableName = data.getTable();
        switch (tableName) {
            case "tf_memberinfo":
                if (isAllData) {
                    getAppDB().tfMemberDao().deleteAll();
                } else {
                    for (String deleteContent : data.getDeleteContent()) {
                        getAppDB().tfMemberDao().deleteFormName(deleteContent);
                    }
                }
                break;
            case "tf_cardinfo":
                if (isAllData) {
                    getAppDB().tfCardDao().deleteAll();
                } else {
                    for (String deleteContent : data.getDeleteContent()) {
                        getAppDB().tfCardDao().deleteFormName(deleteContent);
                    }
                }
                break;
            case "member_type_record":
                if (isAllData) {
                    getAppDB().memberTypeRecordDao().deleteAll();
                } else {
                    for (String deleteContent : data.getDeleteContent()) {
                        getAppDB().memberTypeRecordDao().deleteFormName(deleteContent);
                    }
                }
                break;
            case "commodity_type_record":
                if (isAllData) {
                    getAppDB().commodityTypeRecordDao().deleteAll();
                } else {
                    for (String deleteContent : data.getDeleteContent()) {
                        getAppDB().commodityTypeRecordDao().deleteFormName(deleteContent);
                    }
                }
                break;
            case "commodity_record":
                if (isAllData) {
                    getAppDB().commodityRecordDao().deleteAll();
                } else {
                    for (String deleteContent : data.getDeleteContent()) {
                        getAppDB().commodityRecordDao().deleteFormName(deleteContent);
                    }
                }
                break;
            case "tf_member_account_record":
                if (isAllData) {
                    getAppDB().tfMemberAccountRecordDao().deleteAll();
                } else {
                    for (String deleteContent : data.getDeleteContent()) {
                        getAppDB().tfMemberAccountRecordDao().deleteFormName(deleteContent);
                    }
                }
                break;
            case "tf_mealtimes":
                if (isAllData) {
                    getAppDB().tfMealtimesDao().deleteAll();
                } else {
                    for (String deleteContent : data.getDeleteContent()) {
                        getAppDB().tfMealtimesDao().deleteFormName(deleteContent);
                    }
                }
                break;
            case "tf_face_database":
                if (isAllData) {
                    getAppDB().tfFaceDatabaseDao().deleteAll();
                } else {
                    for (String deleteContent : data.getDeleteContent()) {
                        getAppDB().tfFaceDatabaseDao().deleteFormName(deleteContent);
                    }
                }
                break;
            case "tf_face_token":
                if (isAllData) {
                    getAppDB().faceTokenDao().deleteAll();
                } else {
                    for (String deleteContent : data.getDeleteContent()) {
                        getAppDB().faceTokenDao().deleteFormName(deleteContent);
                    }
                }
                break;
            case "store_config":
                if (isAllData) {
                    getAppDB().storeConfigDao().deleteAll();
                } else {
                    for (String deleteContent : data.getDeleteContent()) {
                        getAppDB().storeConfigDao().deleteFormName(deleteContent);
                    }
                }
                break;
            case "tf_store_record":
                if (isAllData) {
                    getAppDB().tfStroeRecordDao().deleteAll();
                } else {
                    for (String deleteContent : data.getDeleteContent()) {
                        getAppDB().tfStroeRecordDao().deleteFormName(deleteContent);
                    }
                }
                break;
            case "tf_userinfo":
                if (isAllData) {
                    getAppDB().tfUserDao().deleteAll();
                } else {
                    for (String deleteContent : data.getDeleteContent()) {
                        getAppDB().tfUserDao().deleteFormName(deleteContent);
                    }
                }
                break;
            case "commodity_edition":
                if (isAllData) {
                    getAppDB().commodityEditionDao().deleteAll();
                } else {
                    for (String deleteContent : data.getDeleteContent()) {
                        getAppDB().commodityEditionDao().deleteFormName(deleteContent);
                    }
                }
                break;
            case "commodity_edition_type":
                if (isAllData) {
                    getAppDB().commodityEditionTypeDao().deleteAll();
                } else {
                    for (String deleteContent : data.getDeleteContent()) {
                        getAppDB().commodityEditionTypeDao().deleteFormName(deleteContent);
                    }
                }
                break;
            case "tf_discount_record":
                if (isAllData) {
                    getAppDB().tfDiscountRecordDao().deleteAll();
                } else {
                    for (String deleteContent : data.getDeleteContent()) {
                        getAppDB().tfDiscountRecordDao().deleteFormName(deleteContent);
                    }
                }
                break;
        }
    }

    /**
     * TODO 3.更新
     *
     * @param response
     */
    public void updata(List<Object> response, String tableName) {
        // Unlike query and delete, an unknown table name here throws IllegalStateException. The
        // exception propagates out through dealInstruction into the poll's onNext.
        switch (tableName) {
            case "tf_memberinfo":
                // The untyped list is serialised back to JSON and parsed with a TypeToken, turning
                // each element into the table's entity class before insertdatas writes the list.
                // Every case repeats this round trip with its own entity type.
                List<TfMemberInfo> tfMemberInfos = new Gson().fromJson(new Gson().toJson(response), new TypeToken<List<TfMemberInfo>>() {
                }.getType());
                getAppDB().tfMemberDao().insertdatas(tfMemberInfos);
                break;
            case "tf_cardinfo":
                List<TfCardinfo> tfCardinfos = new Gson().fromJson(new Gson().toJson(response), new TypeToken<List<TfCardinfo>>() {
                }.getType());
                getAppDB().tfCardDao().insertdatas(tfCardinfos);
                break;
            case "member_type_record":
                List<MemberTypeRecordInfo> memberTypeRecordInfos = new Gson().fromJson(new Gson().toJson(response), new TypeToken<List<MemberTypeRecordInfo>>() {
                }.getType());
                getAppDB().memberTypeRecordDao().insertdatas(memberTypeRecordInfos);
                break;
            case "commodity_type_record":
                List<CommodityTypeRecordInfo> commodityTypeRecordInfos = new Gson().fromJson(new Gson().toJson(response), new TypeToken<List<CommodityTypeRecordInfo>>() {
                }.getType());
                getAppDB().commodityTypeRecordDao().insertdatas(commodityTypeRecordInfos);
                break;
            case "commodity_record":
                List<CommodityRecordInfo> commodityRecordInfos = new Gson().fromJson(new Gson().toJson(response), new TypeToken<List<CommodityRecordInfo>>() {
                }.getType());
                getAppDB().commodityRecordDao().insertdatas(commodityRecordInfos);
                break;
            case "tf_member_account_record":
                List<TfMemberAccountRecordInfo> tfMemberAccountRecordInfos = new Gson().fromJson(new Gson().toJson(response), new TypeToken<List<TfMemberAccountRecordInfo>>() {
                }.getType());
                getAppDB().tfMemberAccountRecordDao().insertdatas(tfMemberAccountRecordInfos);
                break;
            case "tf_mealtimes":
                List<TfMealtimesInfo> tfMealtimesInfos = new Gson().fromJson(new Gson().toJson(response), new TypeToken<List<TfMealtimesInfo>>() {
                }.getType());
                getAppDB().tfMealtimesDao().insertdatas(tfMealtimesInfos);
                break;
            case "tf_face_database":
                List<TfFaceDatabaseInfo> tfFaceDatabaseInfos = new Gson().fromJson(new Gson().toJson(response), new TypeToken<List<TfFaceDatabaseInfo>>() {
                }.getType());
                getAppDB().tfFaceDatabaseDao().insertdatas(tfFaceDatabaseInfos);
                break;
            case "tf_face_token":
                List<FaceTokenInfo> faceTokenInfos = new Gson().fromJson(new Gson().toJson(response), new TypeToken<List<FaceTokenInfo>>() {
                }.getType());
                getAppDB().faceTokenDao().insertdatas(faceTokenInfos);
                break;
            case "store_config":
                List<StoreConfigInfo> storeConfigInfos = new Gson().fromJson(new Gson().toJson(response), new TypeToken<List<StoreConfigInfo>>() {
                }.getType());
                getAppDB().storeConfigDao().insertdatas(storeConfigInfos);
                break;
            case "tf_store_record":
                List<TfStoreRecordInfo> tfStoreRecordInfos = new Gson().fromJson(new Gson().toJson(response), new TypeToken<List<TfStoreRecordInfo>>() {
                }.getType());
                getAppDB().tfStroeRecordDao().insertdatas(tfStoreRecordInfos);
                break;
            case "tf_userinfo":
                List<TfUserInfo> tfUserInfos = new Gson().fromJson(new Gson().toJson(response), new TypeToken<List<TfUserInfo>>() {
                }.getType());
                getAppDB().tfUserDao().insertdatas(tfUserInfos);
                break;
            case "commodity_edition":
                List<CommodityEditionInfo> commodityEditionInfos = new Gson().fromJson(new Gson().toJson(response), new TypeToken<List<CommodityEditionInfo>>() {
                }.getType());
                getAppDB().commodityEditionDao().insertdatas(commodityEditionInfos);
                break;
            case "commodity_edition_type":
                List<CommodityEditionTypeInfo> commodityEditionTypeInfos = new Gson().fromJson(new Gson().toJson(response), new TypeToken<List<CommodityEditionTypeInfo>>() {
                }.getType());
                getAppDB().commodityEditionTypeDao().insertdatas(commodityEditionTypeInfos);
                break;
            case "tf_discount_record":
                List<TfDiscountRecordInfo> tfDiscountRecordInfos = new Gson().fromJson(new Gson().toJson(response), new TypeToken<List<TfDiscountRecordInfo>>() {
                }.getType());
                getAppDB().tfDiscountRecordDao().insertdatas(tfDiscountRecordInfos);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + tableName);
        }

    }

    /**
     * 得到数据库
     */
    private AppDatabase getAppDB() {
        // Resolves the database through the application singleton on each call, returning whatever
        // the storage manager currently holds.
        return MyApplication.getInstance().getStorageManage().getAppDB();
    }

    /**
     * TODO 处理日志指令内容
     *
     * @param data
     */
    private void dealLogFileInstruction(InstructionModel data) {
        // Log-file dispatcher. Each path either starts an upload, whose callbacks clear
        // isExecutingLog, or clears the flag directly.
        String operationType = data.getOperationType();
        switch (operationType) {
            //上传
            case QUERY:
                // Code 1 uploads one file, but only if its name is non-null and appears in the
                // current local file list. Otherwise the cycle ends without a request.
                if (data.getFileName() == null || !getFileNames().contains(data.getFileName())) {
                    Log.d("日志文件上传", "文件不存在");
                    isExecutingLog = false;
                    break;
                }
                File fileUrl = LocalLogUtils.getFileUrl(data.getFileName());
                uploadLogFile(fileUrl);
                break;
            // 删除
            case DELETE:
                // Code 2 deletes the files named in the instruction's list, and code 3 deletes all
                // local log files. Neither makes a further request, so the flag is cleared at
                // once.
                LocalLogUtils.deleteFile(data.getFileNames());
                isExecutingLog = false;
                break;
            // 全部删除
            case DELETE_ALL:
                LocalLogUtils.deleteAllFile();
                isExecutingLog = false;
                break;
            default:
                // Unknown codes end the cycle without doing anything.
                isExecutingLog = false;
                break;
        }
    }
}
