/*
 * Settings screen for the self-service terminal. It loads the stored ConfigParameter from
 * SharedUtil into checkboxes, text fields and two spinners, and writes each user change back.
 * Every change takes the same path: update the shared ConfigParameter, persist it with
 * saveConfigParameter, announce it through MainActivity.textAndVoiceTisStar, and send the key and
 * value to the server with setConfig, which posts asynchronously and shows a toast with the
 * result. Text fields save only while they hold focus. Spinners ignore their first automatic
 * selection and the placeholder row 0. reFreshView reloads the widgets from the stored config when
 * the view is created and whenever the fragment is shown again.
 */
package com.branetor.selfhelp.authorize;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.branetor.selfhelp.R;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.app.MyApplication;
import com.branetor.selfhelp.authorize.model.ConfigParameter;
import com.branetor.selfhelp.databinding.FragmentSettingBinding;
import com.branetor.selfhelp.hardware.face.FaceManager;
import com.branetor.selfhelp.hardware.setia.SerialPortUtil;
import com.branetor.selfhelp.net.InitRetrofit;
import com.branetor.selfhelp.net.model.ReturnSetConfigDataBean;
import com.branetor.selfhelp.net.model.SetConfigRequestBean;
import com.branetor.selfhelp.storage.SharedUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 应用设置界面
 */
public class SettingFragment extends Fragment implements View.OnClickListener {
    /**
     * Shared instance returned by getInstance. setConfig's static callbacks reach the hosting
     * activity for their toasts through it.
     */
    private static SettingFragment instance;
    private FragmentSettingBinding binding;
    private static String TAG = "SettingFragment";
    /**
     * Each focus flag is set only by its field's focus listener. The matching text watcher saves
     * and uploads only while the flag is true, so a setText made from code (such as the logout
     * time restore in reFreshView) is not treated as a user edit.
     */
    boolean isSingOutTimeGetFocus = false;
    boolean isVolumeGetFocus = false;
    boolean isFaceDistanceGetFocus = false;
    boolean isFaceSimilarityGetFocus = false;
    boolean isHostIpGetFocus = false;
    /**
     * Spinner rows for the antenna type. Index 0 is a placeholder and the four types follow. The
     * list index equals the spinner position that onItemSelected receives.
     */
    private List<String> antenna;
    /**
     * Serial port names shown in the port spinner, with a placeholder at index 0 and the port
     * names from SerialPortUtil after it.
     */
    private List<String> serialLis = new ArrayList<>();
    /**
     * The spinner reports its initial selection through onItemSelected once the adapter and
     * listener are set. These flags swallow that first callback, so opening the screen does not
     * rewrite the antenna config or send server requests.
     */
    private boolean isFirstLoadAntennaList = true;//是否第一次加载天线列表
    private boolean isFirstLoadAntennaPort = true;//是否第一次加载天线端口

    /**
     * The constructor is public for the fragment manager only; callers get the fragment through
     * getInstance.
     */
    public SettingFragment() {
    }

    /**
     * Creates the fragment lazily on first call and returns the same object afterwards. The method
     * is synchronized, so concurrent first calls cannot create two instances.
     */
    public static synchronized SettingFragment getInstance() {
        if (instance == null) {
            instance = new SettingFragment();
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
        // initView runs before autoSaveEditTextData on purpose. The setText calls made inside
        // reFreshView happen before any text watcher is registered, so the initial values are not
        // saved back or uploaded.
        initView();
        autoSaveEditTextData();
        return binding.getRoot();
    }

    /**
     * Showing or hiding the fragment does not recreate its view, so the widgets are reloaded from
     * the stored config each time it becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            reFreshView();
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Every checkbox and the back label share this fragment as their click listener. onClick
        // tells them apart by view id.
        binding.tvSettingBack.setOnClickListener(this);
        binding.cbCardLogin.setOnClickListener(this);
        binding.cbCodeLogin.setOnClickListener(this);
        binding.cbFaceLogin.setOnClickListener(this);
        binding.cbVerifyLogin.setOnClickListener(this);
        binding.cbCardPay.setOnClickListener(this);
        binding.cbCodePay.setOnClickListener(this);
        binding.cbFacePay.setOnClickListener(this);
        binding.cbCollection.setOnClickListener(this);
        binding.cbComment.setOnClickListener(this);
        binding.cbOrder.setOnClickListener(this);
        binding.cbRecharge.setOnClickListener(this);
        binding.cbStatistics.setOnClickListener(this);
        binding.cbPrintfTicket.setOnClickListener(this);
        binding.cbRechargeAutoPrintVoucher.setOnClickListener(this);
        binding.cbRechargeManualPrintVoucher.setOnClickListener(this);
        binding.cbInitSoft.setOnClickListener(this);
        binding.cbVoicePlay.setOnClickListener(this);
        binding.cbDebugModel.setOnClickListener(this);
        binding.cbLogRecord.setOnClickListener(this);
        binding.cbCustomizedRechargeAmount.setOnClickListener(this);
        // Rebuilt on every view creation, so the spinner always holds the placeholder plus exactly
        // the four antenna types.
        antenna = new ArrayList<>();
        antenna.add("配置天线");
        antenna.add("AD");
        antenna.add("YD");
        antenna.add("MK");
        antenna.add("WB");
        // Cleared first because the field outlives the view. Without this, a recreated view would
        // list the ports twice.
        serialLis.clear();
        serialLis.add("配置串口");
        // After this line, spinner position i maps to serialLis.get(i). For example, with ports A
        // and B, position 1 is A and position 2 is B.
        serialLis.addAll(SerialPortUtil.getSerial_Ports_name());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.sp_item, serialLis);
        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(getActivity(), R.layout.sp_item, antenna);
        binding.spOpenAntenna.setAdapter(adapter1);
        binding.spAntennaPort.setAdapter(adapter);
        // Sets the checkbox and label states from the config after the adapters are attached.
        reFreshView();
    }

    /**
     * 设置部分文本框变化的自动保存功能
     */
    private void autoSaveEditTextData() {
        binding.etSingOutTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field's current text after trimming it. An empty field, such as one
                // the user has just cleared, saves nothing.
                String singOutTime = binding.etSingOutTime.getText().toString().trim();
                if (singOutTime.length() > 0) {
                    // The field saves on every keystroke while it has focus. Typing "15" stores
                    // and uploads 1, then 15, so two setConfig requests are sent.
                    if (isSingOutTimeGetFocus) {
                        MainActivity.getInstance().textAndVoiceTisStar("自动退出账户时间设置为" + singOutTime + "分钟", 0);
                        // parseInt needs the trimmed text to be a decimal integer. Any other text
                        // throws NumberFormatException here.
                        SharedUtil.getConfigParameter().setLogoutTime(Integer.parseInt(singOutTime));
                        SharedUtil.saveConfigParameter();
                        // The server receives the text as typed, while the local config stores the
                        // parsed integer.
                        setConfig("logoutTime", singOutTime);
                    }
                }
            }
        });
        // Keeps isSingOutTimeGetFocus in step with the field, which is what gates the watcher
        // above.
        binding.etSingOutTime.setOnFocusChangeListener((v, hasFocus) -> {
            isSingOutTimeGetFocus = hasFocus;
        });

        binding.etVolume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String Volume = binding.etVolume.getText().toString().trim();
                if (Volume.length() > 0) {
                    if (isVolumeGetFocus) {
                        MainActivity.getInstance().textAndVoiceTisStar("语音播报音量设置为" + Volume, 0);
                        // The volume is stored and uploaded as the raw string, with no numeric
                        // parse or range check.
                        SharedUtil.getConfigParameter().setVolume(Volume);
                        SharedUtil.saveConfigParameter();
                        setConfig("volume", Volume);
                    }
                }
            }
        });
        binding.etVolume.setOnFocusChangeListener((v, hasFocus) -> {
            isVolumeGetFocus = hasFocus;
        });

        binding.etFaceDistance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String FaceDistance = binding.etFaceDistance.getText().toString().trim();
                if (FaceDistance.length() > 0) {
                    if (isFaceDistanceGetFocus) {
                        MainActivity.getInstance().textAndVoiceTisStar("人脸识别距离设置为" + FaceDistance, 0);
                        // The distance is parsed as an int, with the same NumberFormatException
                        // risk on non-numeric text as the logout time.
                        SharedUtil.getConfigParameter().setFaceDistance(Integer.parseInt(FaceDistance));
                        SharedUtil.saveConfigParameter();
                        setConfig("faceDistance", FaceDistance);
                    }
                }
            }
        });
        binding.etFaceDistance.setOnFocusChangeListener((v, hasFocus) -> {
            isFaceDistanceGetFocus = hasFocus;
        });

        binding.etFaceSimilarity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String FaceSimilarity = binding.etFaceSimilarity.getText().toString().trim();
                if (FaceSimilarity.length() > 0) {
                    if (isFaceSimilarityGetFocus) {
                        MainActivity.getInstance().textAndVoiceTisStar("人脸识别相似度设置为百分之" + FaceSimilarity, 0);
                        // The similarity is parsed as a float. For example, "80" is stored as 80.0
                        // and announced as eighty percent.
                        SharedUtil.getConfigParameter().setFaceSimilar(Float.parseFloat(FaceSimilarity));
                        SharedUtil.saveConfigParameter();
                        setConfig("faceSimilar", FaceSimilarity);
                        // The face module is initialized again after each saved similarity change,
                        // so it runs on every keystroke while the field is focused.
                        FaceManager.init();
                    }
                }
            }
        });
        binding.etFaceSimilarity.setOnFocusChangeListener((v, hasFocus) -> {
            isFaceSimilarityGetFocus = hasFocus;
        });

        binding.etHostIp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String HostIp = binding.etHostIp.getText().toString().trim();
                if (HostIp.length() > 0) {
                    if (isHostIpGetFocus) {
                        MainActivity.getInstance().textAndVoiceTisStar("接单主机IP设置为" + HostIp, 0);
                        // The host IP is stored and uploaded as typed. No address format is
                        // checked.
                        SharedUtil.getConfigParameter().setHostIp(HostIp);
                        SharedUtil.saveConfigParameter();
                        setConfig("hostIp", HostIp);
                    }
                }
            }
        });
        binding.etHostIp.setOnFocusChangeListener((v, hasFocus) -> {
            isHostIpGetFocus = hasFocus;
        });
        binding.spOpenAntenna.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Drops the spinner's initial automatic selection, which happens once per listener
                // registration.
                if (isFirstLoadAntennaList) {
                    isFirstLoadAntennaList = false;
                    return;
                }
                // Row 0 is the placeholder, so choosing it changes nothing and produces no
                // announcement.
                if (position == 0) {
                    return;
                }
                String antennaStr=antenna.get(position);
                // The type is lowercased so the cases match. For example, the row "YD" becomes
                // "yd".
                switch (antennaStr.toLowerCase()) {//修改天线类型 保存配置参数
                    case "yd":
                        binding.tvAntennaType.setText("启用天线（yd）");
                        // The port label shows the port already stored for the chosen type.
                        // Choosing a port in the other spinner updates it.
                        binding.tvAntennaPort.setText("天线端口（" + SharedUtil.getConfigParameter().getPortYdReadCardSerial() + "）");
                        // Each flag goes to the server as its own request, so one selection sends
                        // three requests and shows three toasts.
                        setConfig("isOpenMkSerial","false");
                        setConfig("isOpenYdSerial","true");
                        setConfig("isOpenWbReadCodeSerial","false");
                        // These lines write SharedUtil.configParameter directly, while other code
                        // reads it through getConfigParameter. saveConfigParameter then persists
                        // it.
                        SharedUtil.configParameter.setOpenYdSerial(true);
                        SharedUtil.configParameter.setOpenMkSerial(false);
                        SharedUtil.configParameter.setOpenWbReadCodeSerial(false);
                        SharedUtil.saveConfigParameter();
                        break;
                    case "mk":
                        binding.tvAntennaType.setText("启用天线（mk）");
                        binding.tvAntennaPort.setText("天线端口（" + SharedUtil.getConfigParameter().getPortMkSerial() + "）");
                        setConfig("isOpenMkSerial","true");
                        setConfig("isOpenYdSerial","false");
                        setConfig("isOpenWbReadCodeSerial","false");
                        SharedUtil.configParameter.setOpenYdSerial(false);
                        SharedUtil.configParameter.setOpenMkSerial(true);
                        SharedUtil.configParameter.setOpenWbReadCodeSerial(false);
                        SharedUtil.saveConfigParameter();
                        break;
                    case "wb":
                        binding.tvAntennaType.setText("启用天线（wb）");
                        binding.tvAntennaPort.setText("天线端口（" + SharedUtil.getConfigParameter().getPortWbReadCodeSerial() + "）");
                        setConfig("isOpenMkSerial","false");
                        setConfig("isOpenYdSerial","false");
                        setConfig("isOpenWbReadCodeSerial","true");
                        SharedUtil.configParameter.setOpenYdSerial(false);
                        SharedUtil.configParameter.setOpenMkSerial(false);
                        SharedUtil.configParameter.setOpenWbReadCodeSerial(true);
                        SharedUtil.saveConfigParameter();
                        break;
                    // AD is represented by all three flags being false. reFreshView and the port
                    // listener both treat that state as AD and use the MK port setting for it.
                    case "ad":
                        binding.tvAntennaType.setText("启用天线（ad）");
                        // AD shares the MK port value, so its label reads getPortMkSerial.
                        binding.tvAntennaPort.setText("天线端口（" + SharedUtil.getConfigParameter().getPortMkSerial() + "）");
                        setConfig("isOpenMkSerial","false");
                        setConfig("isOpenYdSerial","false");
                        setConfig("isOpenWbReadCodeSerial","false");
                        SharedUtil.configParameter.setOpenYdSerial(false);
                        SharedUtil.configParameter.setOpenMkSerial(false);
                        SharedUtil.configParameter.setOpenWbReadCodeSerial(false);
                        SharedUtil.saveConfigParameter();
                        break;
                    default:
                        break;
                }
                // Announced after any non-placeholder selection, including one that matched no
                // case.
                MainActivity.getInstance().textAndVoiceTisStar("天线类型配置成功，请重启软件！", 0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.spAntennaPort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Drops the first automatic selection, the same way as the antenna spinner.
                if (isFirstLoadAntennaPort) {
                    isFirstLoadAntennaPort = false;
                    return;
                }
                if (position == 0) {
                    return;
                }
                // Maps the selected position back to the port name. This relies on serialLis still
                // matching the adapter's contents.
                String serialStr=serialLis.get(position);
                binding.tvAntennaPort.setText("天线端口（" + serialStr + "）");
                // The port is saved under the key of whichever type flag is set, checked in the
                // order MK, YD, WB. If no flag is set, the type is AD, which uses the MK port key.
                // For example, if the YD flag is true and the user picks position 2,
                // portYdReadCardSerial becomes serialLis.get(2).
                if (SharedUtil.configParameter.isOpenMkSerial()) {
                    setConfig("portMkSerial",serialStr);
                    SharedUtil.getConfigParameter().setPortMkSerial(serialStr);
                    SharedUtil.saveConfigParameter();
                } else if (SharedUtil.configParameter.isOpenYdSerial()) {
                    setConfig("portYdReadCardSerial",serialStr);
                    SharedUtil.getConfigParameter().setPortYdReadCardSerial(serialStr);
                    SharedUtil.saveConfigParameter();
                } else if (SharedUtil.configParameter.isOpenWbReadCodeSerial()) {
                    setConfig("portWbReadCodeSerial",serialStr);
                    SharedUtil.getConfigParameter().setPortWbReadCodeSerial(serialStr);
                    SharedUtil.saveConfigParameter();
                } else {//默认为AD天线
                    setConfig("portMkSerial",serialStr);
                    SharedUtil.getConfigParameter().setPortMkSerial(serialStr);
                    SharedUtil.saveConfigParameter();
                }
                MainActivity.getInstance().textAndVoiceTisStar("天线端口配置成功，请重启软件！", 0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 刷新数据
     */
    private void reFreshView() {
        // Fetched again on each refresh, so values saved by the listeners since the last refresh
        // are shown.
        ConfigParameter configParameter = SharedUtil.getConfigParameter();
        binding.cbCardLogin.setChecked(configParameter.isCardCanLogin());
        binding.cbCodeLogin.setChecked(configParameter.isCodeCanLogin());
        binding.cbFaceLogin.setChecked(configParameter.isFaceCanLogin());
        binding.cbVerifyLogin.setChecked(configParameter.isVerifyCanLogin());
        binding.cbCardPay.setChecked(configParameter.isCardCanPay());
        binding.cbCodePay.setChecked(configParameter.isCodeCanPay());
        binding.cbFacePay.setChecked(configParameter.isFaceCanPay());
        binding.cbCollection.setChecked(configParameter.isCanUseCollection());
        binding.cbComment.setChecked(configParameter.isCanUseComment());
        binding.cbOrder.setChecked(configParameter.isCanUseOrder());
        binding.cbRecharge.setChecked(configParameter.isCanUseRecharge());
        binding.cbStatistics.setChecked(configParameter.isCanUseStatistics());
        binding.cbPrintfTicket.setChecked(configParameter.isOpenPrintf());
        binding.cbRechargeAutoPrintVoucher.setChecked(configParameter.isOpenRechargeAutoPrintf());
        binding.cbRechargeManualPrintVoucher.setChecked(configParameter.isOpenRechargeManualPrintf());
        binding.cbVoicePlay.setChecked(configParameter.isOpenVoice());
        binding.cbLogRecord.setChecked(configParameter.isOpentLogRecord());
        binding.cbCustomizedRechargeAmount.setChecked(configParameter.isOpenCustomizedRechargeAmount());
        // This setText fires the logout-time watcher once that watcher exists, but the watcher
        // saves only if the field holds focus at that moment.
        binding.etSingOutTime.setText(String.valueOf(configParameter.getLogoutTime()));
        try {
            // Reads the installed package's version. getActivity() must be attached, which holds
            // here because this method runs from onCreateView and onHiddenChanged.
            PackageInfo pi = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // PackageInfoCompat returns the long version code on both old and new platform
                // versions.
                binding.tvVersionCode.setText("versionCode:" + PackageInfoCompat.getLongVersionCode(pi));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the error is only logged and the version label keeps
            // its previous text.
            Log.e(TAG, "an error occured when collect package info", e);
        }
        binding.tvMachineNo.setText("机器号：" + configParameter.getMachineNo());
        binding.tvServer.setText("服务器地址：" + configParameter.getServerIp());
        binding.tvCrm.setText("授权地址：" + "http://license.example");
        // Shows the whole config serialized as JSON, so every stored value can be inspected on the
        // screen.
        binding.tvParameter.setText(new Gson().toJson(configParameter));
        // Uses the same MK, YD, WB, then AD order as the port listener, so the label always names
        // the type whose port would be written.
        if(configParameter.isOpenMkSerial()){
            binding.tvAntennaType.setText("启用天线（MK）");
            binding.tvAntennaPort.setText("天线端口（" + SharedUtil.getConfigParameter().getPortMkSerial() + "）");
        }else if(configParameter.isOpenYdSerial()){
            binding.tvAntennaType.setText("启用天线（YD）");
            binding.tvAntennaPort.setText("天线端口（" + SharedUtil.getConfigParameter().getPortYdReadCardSerial() + "）");
        }else if(configParameter.isOpenWbReadCodeSerial()){
            binding.tvAntennaType.setText("启用天线（WB）");
            binding.tvAntennaPort.setText("天线端口（" + SharedUtil.getConfigParameter().getPortWbReadCodeSerial() + "）");
        }else {//默认AD
            binding.tvAntennaType.setText("启用天线（AD）");
            binding.tvAntennaPort.setText("天线端口（" + SharedUtil.getConfigParameter().getPortMkSerial() + "）");
        }
    }

    @Override
    public void onClick(View v) {
        // The config is fetched once, edited by the matching branch, then stored and saved at the
        // end of the method.
        ConfigParameter configParameter = SharedUtil.getConfigParameter();
        int id = v.getId();
        // The back label switches MainActivity to fragment 0. It still falls through to the save
        // at the end.
        if (id == R.id.tv_setting_back) {
            MainActivity.getInstance().showFragment(0);
        } else if (id == R.id.cb_card_login) {
            // A click has already toggled the checkbox, so isChecked is the new state. Each gated
            // feature applies the change only if its activation flag is set. Otherwise the box is
            // forced back to unchecked and nothing is uploaded.
            if (configParameter.isCardCanLoginActivation()) {
                configParameter.setCardCanLogin(binding.cbCardLogin.isChecked());
                setConfig("isCardCanLogin",String.valueOf(binding.cbCardLogin.isChecked()));
                MainActivity.getInstance().textAndVoiceTisStar("刷卡登录功能已" + (binding.cbCardLogin.isChecked() ? "开启" : "关闭"), 0);
            } else {
                MainActivity.getInstance().textAndVoiceTisStar("刷卡登录功能未激活", 0);
                binding.cbCardLogin.setChecked(false);
            }
        } else if (id == R.id.cb_code_login) {
            if (configParameter.isCodeCanLoginActivation()) {
                configParameter.setCodeCanLogin(binding.cbCodeLogin.isChecked());
                setConfig("isCodeCanLogin",String.valueOf(binding.cbCodeLogin.isChecked()));
                MainActivity.getInstance().textAndVoiceTisStar("扫码登录功能已" + (binding.cbCodeLogin.isChecked() ? "开启" : "关闭"), 0);
            } else {
                MainActivity.getInstance().textAndVoiceTisStar("扫码登录功能未激活", 0);
                binding.cbCodeLogin.setChecked(false);
            }
        } else if (id == R.id.cb_face_login) {
            if (configParameter.isFaceCanLoginActivation()) {
                configParameter.setFaceCanLogin(binding.cbFaceLogin.isChecked());
                setConfig("isFaceCanLogin",String.valueOf(binding.cbFaceLogin.isChecked()));
                MainActivity.getInstance().textAndVoiceTisStar("人脸识别登录功能已" + (binding.cbFaceLogin.isChecked() ? "开启" : "关闭"), 0);
                // The face module is initialized again so the changed login setting takes effect.
                FaceManager.init();
            } else {
                MainActivity.getInstance().textAndVoiceTisStar("人脸识别登录功能未激活", 0);
                binding.cbFaceLogin.setChecked(false);
            }
        } else if (id == R.id.cb_verify_login) {
            if (configParameter.isVerifyCanLoginActivation()) {
                configParameter.setVerifyCanLogin(binding.cbVerifyLogin.isChecked());
                setConfig("isVerifyCanLogin",String.valueOf(binding.cbVerifyLogin.isChecked()));
                MainActivity.getInstance().textAndVoiceTisStar("手机验证码登录功能已" + (binding.cbVerifyLogin.isChecked() ? "开启" : "关闭"), 0);
            } else {
                MainActivity.getInstance().textAndVoiceTisStar("验证码登录功能未激活", 0);
                binding.cbVerifyLogin.setChecked(false);
            }
        } else if (id == R.id.cb_card_pay) {
            // Card payment is gated by the same card activation flag as card login.
            if (configParameter.isCardCanLoginActivation()) {
                configParameter.setCardCanPay(binding.cbCardPay.isChecked());
                setConfig("isCardCanPay",String.valueOf(binding.cbCardPay.isChecked()));
                MainActivity.getInstance().textAndVoiceTisStar("刷卡支付功能已" + (binding.cbCardPay.isChecked() ? "开启" : "关闭"), 0);
            } else {
                MainActivity.getInstance().textAndVoiceTisStar("刷卡支付功能未激活", 0);
                binding.cbCardPay.setChecked(false);
            }
        } else if (id == R.id.cb_code_pay) {
            // Code payment is gated by the code login activation flag.
            if (configParameter.isCodeCanLoginActivation()) {
                configParameter.setCodeCanPay(binding.cbCodePay.isChecked());
                setConfig("isCodeCanPay",String.valueOf(binding.cbCodePay.isChecked()));
                MainActivity.getInstance().textAndVoiceTisStar("扫码支付功能已" + (binding.cbCodePay.isChecked() ? "开启" : "关闭"), 0);
            } else {
                MainActivity.getInstance().textAndVoiceTisStar("扫码支付功能未激活", 0);
                binding.cbCodePay.setChecked(false);
            }
        } else if (id == R.id.cb_face_pay) {
            // Face payment is gated by the face login activation flag, and the face module is
            // initialized again afterwards.
            if (configParameter.isFaceCanLoginActivation()) {
                configParameter.setFaceCanPay(binding.cbFacePay.isChecked());
                setConfig("isFaceCanPay",String.valueOf(binding.cbFacePay.isChecked()));
                MainActivity.getInstance().textAndVoiceTisStar("人脸支付功能已" + (binding.cbFacePay.isChecked() ? "开启" : "关闭"), 0);
                FaceManager.init();
            } else {
                MainActivity.getInstance().textAndVoiceTisStar("人脸支付功能未激活", 0);
                binding.cbFacePay.setChecked(false);
            }
        } else if (id == R.id.cb_printf_ticket) {
            if (configParameter.isCanUsePrintfActivation()) {
                configParameter.setOpenPrintf(binding.cbPrintfTicket.isChecked());
                setConfig("isOpenPrintf",String.valueOf(binding.cbPrintfTicket.isChecked()));
                MainActivity.getInstance().textAndVoiceTisStar("打印功能已" + (binding.cbPrintfTicket.isChecked() ? "开启" : "关闭"), 0);
            } else {
                MainActivity.getInstance().textAndVoiceTisStar("打印功能未激活", 0);
                binding.cbPrintfTicket.setChecked(false);
            }
        } else if (id == R.id.cb_recharge_auto_print_voucher) {
            if (configParameter.isCanUsePrintfActivation()) {
                configParameter.setOpenRechargeAutoPrintf(binding.cbRechargeAutoPrintVoucher.isChecked());
                setConfig("isOpenRechargeAutoPrintf",String.valueOf(binding.cbRechargeAutoPrintVoucher.isChecked()));
                // Auto and manual voucher printing cannot both be on. Turning auto on forces
                // manual off in the config, on the checkbox and on the server. Turning auto off
                // leaves manual unchanged.
                if (binding.cbRechargeAutoPrintVoucher.isChecked()) {
                    //自动与手动只能开启一样
                    configParameter.setOpenRechargeManualPrintf(!binding.cbRechargeAutoPrintVoucher.isChecked());
                    // setChecked from code does not fire onClick, so this does not reach the
                    // manual branch below.
                    binding.cbRechargeManualPrintVoucher.setChecked(!binding.cbRechargeAutoPrintVoucher.isChecked());
                    setConfig("isOpenRechargeManualPrintf",String.valueOf(!binding.cbRechargeAutoPrintVoucher.isChecked()));
                }
                MainActivity.getInstance().textAndVoiceTisStar("充值小票自动打印功能已" + (binding.cbRechargeAutoPrintVoucher.isChecked() ? "开启" : "关闭"), 0);
            } else {
                MainActivity.getInstance().textAndVoiceTisStar("打印功能未激活", 0);
                binding.cbRechargeAutoPrintVoucher.setChecked(false);
            }
        } else if (id == R.id.cb_recharge_manual_print_voucher) {
            if (configParameter.isCanUsePrintfActivation()) {
                configParameter.setOpenRechargeManualPrintf(binding.cbRechargeManualPrintVoucher.isChecked());
                setConfig("isOpenRechargeManualPrintf",String.valueOf(binding.cbRechargeManualPrintVoucher.isChecked()));
                // Mirror of the auto branch: turning manual on forces auto off, and turning manual
                // off leaves auto as it was.
                if (binding.cbRechargeManualPrintVoucher.isChecked()) {
                    configParameter.setOpenRechargeAutoPrintf(!binding.cbRechargeManualPrintVoucher.isChecked());
                    binding.cbRechargeAutoPrintVoucher.setChecked(!binding.cbRechargeManualPrintVoucher.isChecked());
                    setConfig("isOpenRechargeAutoPrintf",String.valueOf(!binding.cbRechargeManualPrintVoucher.isChecked()));
                }
                MainActivity.getInstance().textAndVoiceTisStar("充值小票手动打印功能已" + (binding.cbRechargeManualPrintVoucher.isChecked() ? "开启" : "关闭"), 0);
            } else {
                MainActivity.getInstance().textAndVoiceTisStar("打印功能未激活", 0);
                binding.cbRechargeManualPrintVoucher.setChecked(false);
            }
        } else if (id == R.id.cb_order) {
            if (configParameter.isCanUseOrderActivation()) {
                configParameter.setCanUseOrder(binding.cbOrder.isChecked());
                setConfig("isCanUseOrder",String.valueOf(binding.cbOrder.isChecked()));
                MainActivity.getInstance().textAndVoiceTisStar("点单功能已" + (binding.cbOrder.isChecked() ? "开启" : "关闭"), 0);
            } else {
                MainActivity.getInstance().textAndVoiceTisStar("点单功能未激活", 0);
                binding.cbOrder.setChecked(false);
            }
        } else if (id == R.id.cb_recharge) {
            if (configParameter.isCanUseRechargeActivation()) {
                configParameter.setCanUseRecharge(binding.cbRecharge.isChecked());
                setConfig("isCanUseRecharge",String.valueOf(binding.cbRecharge.isChecked()));
                MainActivity.getInstance().textAndVoiceTisStar("会员充值功能已" + (binding.cbRecharge.isChecked() ? "开启" : "关闭"), 0);
            } else {
                MainActivity.getInstance().textAndVoiceTisStar("会员充值功能未激活", 0);
                binding.cbRecharge.setChecked(false);
            }
        } else if (id == R.id.cb_collection) {
            if (configParameter.isCanUseCollectionActivation()) {
                configParameter.setCanUseCollection(binding.cbCollection.isChecked());
                setConfig("isCanUseCollection",String.valueOf(binding.cbCollection.isChecked()));
                MainActivity.getInstance().textAndVoiceTisStar("人脸采集功能已" + (binding.cbCollection.isChecked() ? "开启" : "关闭"), 0);
            } else {
                MainActivity.getInstance().textAndVoiceTisStar("人脸采集功能未激活", 0);
                binding.cbCollection.setChecked(false);
            }
        } else if (id == R.id.cb_comment) {
            if (configParameter.isCanUseCommentActivation()) {
                configParameter.setCanUseComment(binding.cbComment.isChecked());
                setConfig("isCanUseComment",String.valueOf(binding.cbComment.isChecked()));
                MainActivity.getInstance().textAndVoiceTisStar("点评功能已" + (binding.cbComment.isChecked() ? "开启" : "关闭"), 0);
            } else {
                MainActivity.getInstance().textAndVoiceTisStar("点评功能未激活", 0);
                binding.cbComment.setChecked(false);
            }
        } else if (id == R.id.cb_statistics) {
            if (configParameter.isCanUseStatisticsActivation()) {
                configParameter.setCanUseStatistics(binding.cbStatistics.isChecked());
                setConfig("isCanUseStatistics",String.valueOf(binding.cbStatistics.isChecked()));
                MainActivity.getInstance().textAndVoiceTisStar("账单统计功能已" + (binding.cbStatistics.isChecked() ? "开启" : "关闭"), 0);
            } else {
                MainActivity.getInstance().textAndVoiceTisStar("账单统计功能未激活", 0);
                binding.cbStatistics.setChecked(false);
            }
        } else if (id == R.id.cb_customized_recharge_amount) {
            // Custom recharge amounts have no activation gate and apply directly.
            configParameter.setOpenCustomizedRechargeAmount(binding.cbCustomizedRechargeAmount.isChecked());
            setConfig("isOpenCustomizedRechargeAmount",String.valueOf(binding.cbCustomizedRechargeAmount.isChecked()));
            if(binding.cbCustomizedRechargeAmount.isChecked()){
                MainActivity.getInstance().textAndVoiceTisStar("自定义充值金额功能已开启", 0);
            }else {
                MainActivity.getInstance().textAndVoiceTisStar("自定义充值金额功能已关闭", 0);
            }
        } else if (id == R.id.cb_voice_play) {
            configParameter.setOpenVoice(binding.cbVoicePlay.isChecked());
            setConfig("isOpenVoice",String.valueOf(binding.cbVoicePlay.isChecked()));
            // When voice is turned on, the config is stored and saved before the announcement, so
            // the enabled flag is already persisted when textAndVoiceTisStar runs. The early
            // return skips the save at the end, which this branch has already done.
            if (binding.cbVoicePlay.isChecked()) {
                SharedUtil.configParameter = configParameter;
                SharedUtil.saveConfigParameter();
                MainActivity.getInstance().textAndVoiceTisStar("语音播报功能已开启", 0);
                return;
            } else {
                MainActivity.getInstance().textAndVoiceTisStar("语音播报功能已关闭", 0);
            }
        } else if (id == R.id.cb_log_record) {
            // Unlike the other branches, this one announces before it updates the config.
            if (binding.cbLogRecord.isChecked()) {
                MainActivity.getInstance().textAndVoiceTisStar("日志功能已开启", 0);
            } else {
                MainActivity.getInstance().textAndVoiceTisStar("日志功能已关闭", 0);
            }
            configParameter.setOpentLogRecord(binding.cbLogRecord.isChecked());
            setConfig("isOpentLogRecord",String.valueOf(binding.cbLogRecord.isChecked()));
        } else if (id == R.id.cb_debug_model) {
            // Debug mode and software initialization have no effect. Their checkboxes are reset to
            // unchecked, and only the unchanged config is saved again.
            MainActivity.getInstance().textAndVoiceTisStar("调试模式功能暂未开发，请后续关注", 0);
            binding.cbDebugModel.setChecked(false);
        } else if (id == R.id.cb_init_soft) {
            MainActivity.getInstance().textAndVoiceTisStar("软件初始化功能暂未开发，请后续关注", 0);
            binding.cbInitSoft.setChecked(false);
        } else {
            // Any other clicked view id throws here. A view that gets this listener in initView
            // without a branch in this method would crash when clicked.
            throw new IllegalStateException("Unexpected value: " + v.getId());
        }
        // Stores the edited config and persists it for every branch except voice-on, which saved
        // and returned earlier.
        SharedUtil.configParameter = configParameter;
        SharedUtil.saveConfigParameter();
    }

    /**
     * 设置参数请求接口
     *
     * @param configKey   参数名
     * @param ConfigValue 参数值
     */
    private static void setConfig(String configKey,String ConfigValue) {
        // Builds a request that holds the machine number and a one-item content list with a single
        // key and value.
        SetConfigRequestBean setConfigRequestBean = new SetConfigRequestBean();
        setConfigRequestBean.setMachineNo(SharedUtil.getConfigParameter().getMachineNo());
        SetConfigRequestBean.Content content = new SetConfigRequestBean.Content(configKey, ConfigValue);
        ArrayList<SetConfigRequestBean.Content> list = new ArrayList<>();
        list.add(content);
        setConfigRequestBean.setContent(list);
        Map<String, String> map = new HashMap<>();
        // The request JSON is sent as the value of a form map, under the key read from the
        // RequestData string resource.
        map.put(MyApplication.getInstance().getString(R.string.RequestData), new Gson().toJson(setConfigRequestBean));
        // The request runs on an io thread and its result is handled on the main thread. Callers
        // do not wait for it, so the local save happens whatever the server replies. Several calls
        // made in a row run independently and may finish in any order.
        InitRetrofit.getInitRetrofitForGetConfigData().setConfigData(map).subscribeOn(Schedulers.io()).//请求在后台线程
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ReturnSetConfigDataBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Network or parse failures are only logged and shown as a toast. The local config
                // change made by the caller is not undone.
                Log.d("参数配置接口异常", "onError：" + e.getMessage());
                // The toast context comes from the singleton's current activity, not from the
                // fragment that made the request.
                Toast.makeText(SettingFragment.getInstance().getActivity(), "参数配置接口异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(ReturnSetConfigDataBean returnDataBean) {
                // Success means the returned code equals the success string resource. getCode must
                // be non-null for this comparison.
                if (returnDataBean.getCode().equals(MyApplication.getInstance().getString(R.string.success))) {
                    Log.d("设置配置参数返回成功", "data:" + new Gson().toJson(returnDataBean.getMsg()));
                    Toast.makeText(SettingFragment.getInstance().getActivity(), "配置设置成功", Toast.LENGTH_SHORT).show();
                } else {
                    Log.d("参数配置参数返回", "失败");
                    // On a failure code, the server's message is shown in the toast, and the local
                    // change still stays.
                    Toast.makeText(SettingFragment.getInstance().getActivity(), "配置设置失败:"+returnDataBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
