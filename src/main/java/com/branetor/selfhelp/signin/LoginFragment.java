/*
 * Presents the member sign-in screen and turns each sign-in route (account and password, SMS code,
 * member code scan, card swipe and face) into a lookup in the local member table. A member found
 * with status "0" goes to MainActivity.loginSuccess; any other result is announced through
 * textAndVoiceTisStar. The stored ConfigParameter flags decide which buttons are visible. SMS
 * sending runs on a HandlerThread made in onStart, and its result comes back as an EVSMSBean event
 * on the main thread. That event records the code and send time that CheckSMSCode compares later.
 * Hardware reads arrive as HardwareDataBean events, and the fragment is registered with EventBus
 * from onCreateView until onDestroy.
 */
package com.branetor.selfhelp.signin;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.branetor.selfhelp.R;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.app.MyApplication;
import com.branetor.selfhelp.authorize.model.ConfigParameter;
import com.branetor.selfhelp.databinding.FragmentLoginBinding;
import com.branetor.selfhelp.hardware.face.FaceManager;
import com.branetor.selfhelp.hardware.face.view.FaceDialog;
import com.branetor.selfhelp.hardware.model.HardwareDataBean;
import com.branetor.selfhelp.signin.sms.EVSMSBean;
import com.branetor.selfhelp.signin.sms.GetSMS;
import com.branetor.selfhelp.storage.SharedUtil;
import com.branetor.selfhelp.storage.model.TfMemberInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "LoginFragment";
    public static final String SMS_THREAD = "SMSHandlerThread";
    /**
     * Lazily created shared instance returned by getInstance; the public constructor can still
     * create other instances.
     */
    private static LoginFragment instance;
    private FragmentLoginBinding binding;
    /**
     * True while the account/password tab is active; false for the SMS tab. It decides which
     * branch the login button runs, and SMS events are ignored while it is true.
     */
    private boolean isAccountLogin = true;
    /**
     * Runs sms_runable on the background looper so the SMS request stays off the main thread; it
     * is assigned in onStart, so SendSMS must not run before onStart.
     */
    private Handler handler;
    /**
     * Kept so onStop can cancel a running resend countdown.
     */
    private CountDownTimer CountDownTimer_SMS;

    public LoginFragment() {
    }

    public synchronized static LoginFragment getInstance() {
        if (instance == null) {
            instance = new LoginFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        EventBus.getDefault().register(this);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        initThread();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reapplies the config-driven button visibility each time the fragment is shown, then clears
     * both inputs whether it is being shown or hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initView();
        }
        cleanInfo();

    }

    public void cleanInfo() {
        binding.edLoginPhone.setText("");
        binding.edLoginCode.setText("");
    }

    /**
     * Sets visibility from the current ConfigParameter, so a config change shows up the next time
     * this runs. Re-registering the listeners on every call is harmless.
     */
    private void initView() {
        ConfigParameter configParameter = SharedUtil.getConfigParameter();
        binding.tvFaceLogin.setOnClickListener(this);//人脸登录按钮
        binding.tvFaceLogin.setVisibility(configParameter.isFaceCanLogin() ? View.VISIBLE : View.GONE);
        binding.tvCardLogin.setOnClickListener(this);//刷卡登录按钮
        binding.tvCardLogin.setVisibility(configParameter.isCardCanLogin() ? View.VISIBLE : View.GONE);
        binding.tvCodeLogin.setOnClickListener(this);//会员码登录按钮
        binding.tvCodeLogin.setVisibility(configParameter.isCodeCanLogin() ? View.VISIBLE : View.GONE);
        binding.llAccountPhoneLogin.setVisibility(configParameter.isVerifyCanLogin() ? View.VISIBLE : View.GONE);
        binding.lyLoginAccount.setOnClickListener(this);
        binding.lyLoginPhone.setOnClickListener(this);
        binding.tvLoginSms.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_face_login://人脸登录  -------------------------------------------------------打开摄像头
                if (FaceManager.isFinshInit) {//检测是否加载完成人脸Group
                    MainActivity.getInstance().textAndVoiceTisStar("\u8bf7\u5bf9\u51c6\u6444\u50cf\u5934\u8fdb\u884c\u4eba\u8138\u8bc6\u522b\u767b\u5f55", 0);
                    // The static dialog flag is cleared before the dialog is shown.
                    FaceDialog.isCollection = false;
                    MainActivity.getInstance().getHardwareManager().faceDialog.show();
                } else {
                    MainActivity.getInstance().textAndVoiceTisStar("", 0);
                }
                break;
            case R.id.tv_card_login://刷卡登录
                MainActivity.getInstance().textAndVoiceTisStar("", 0);
                break;
            case R.id.tv_code_login://会员码登录
                MainActivity.getInstance().textAndVoiceTisStar("\u8bf7\u5728\u626b\u7801\u533a\u4f7f\u7528\u4f1a\u5458\u7801\u767b\u5f55", 0);
                break;
            case R.id.ly_login_account://账号密码登录
                MainActivity.getInstance().textAndVoiceTisStar("", 0);
                // Switching tabs clears the inputs so a typed password is never checked as an SMS
                // code, or the reverse.
                cleanInfo();
                isAccountLogin = true;
                binding.edLoginPhone.setHint("");
                binding.edLoginCode.setHint("");
                // The password variation masks the text in account mode. The SMS tab below uses
                // the visible-password variation so the code can be read.
                binding.edLoginCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.tvLoginSms.setVisibility(View.GONE);
                binding.tvAccountLogin.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue));
                binding.tvPhoneLogin.setTextColor(ContextCompat.getColor(requireContext(), R.color.main_text));
                binding.ivLineAccount.setVisibility(View.VISIBLE);
                binding.ivLinePhone.setVisibility(View.INVISIBLE);
                break;
            case R.id.ly_login_phone://短信验证登录
                MainActivity.getInstance().textAndVoiceTisStar("", 0);
                cleanInfo();
                isAccountLogin = false;
                binding.edLoginCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                binding.tvLoginSms.setVisibility(View.VISIBLE);
                binding.tvAccountLogin.setTextColor(ContextCompat.getColor(requireContext(), R.color.main_text));
                binding.tvPhoneLogin.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue));
                binding.ivLinePhone.setVisibility(View.VISIBLE);
                binding.ivLineAccount.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_login_sms://发送短信
                SendSMS();
                break;
            case R.id.tv_login://登录按钮
                String phone = binding.edLoginPhone.getText().toString().trim();
                String code = binding.edLoginCode.getText().toString().trim();
                if (isAccountLogin) {
                    // A true result from the input check stops the login; any prompt for the user
                    // is left to InputUtils.
                    if (InputUtils.checkInputSTR(phone, "")) {
                        return;
                    }
                    if (InputUtils.checkInputSTR(code, "")) {
                        return;
                    }
                    TfMemberInfo memberInfo = MyApplication.getInstance().getStorageManage().getAppDB().tfMemberDao().queryByPhone(phone);
                    // Only a member whose MI_STATUS is "0" may log in; a missing member and any
                    // other status get the same prompt.
                    if (memberInfo != null && "0".equals(memberInfo.getMI_STATUS())) {
                        // The typed password goes through MD5.KL before the comparison, so
                        // MI_PASSWORD must be stored in that form.
                        if (MD5.KL(code).equals(memberInfo.getMI_PASSWORD())) {
                            MainActivity.getInstance().loginSuccess(memberInfo);
                        } else {
                            MainActivity.getInstance().textAndVoiceTisStar("", 0);
                        }
                    } else {
                        MainActivity.getInstance().textAndVoiceTisStar("", 0);
                    }
                } else {
                    if (InputUtils.checkInputSTR(phone, "")) {
                        return;
                    }
                    // Both the format check and the stored-code check must pass, and && skips
                    // CheckSMSCode when the format fails.
                    if (InputUtils.CheckInputCode(code) && CheckSMSCode(phone, code)) {
                        // Resetting to "0" makes the next CheckSMSCode call reject at once, so
                        // each received code logs in at most once.
                        sms_code = "0";//验证码只能使用一次
                        TfMemberInfo memberInfo = MyApplication.getInstance().getStorageManage().getAppDB().tfMemberDao().queryByPhone(phone);
                        if (memberInfo != null && "0".equals(memberInfo.getMI_STATUS())) {
                            MainActivity.getInstance().loginSuccess(memberInfo);
                        } else {
                            MainActivity.getInstance().textAndVoiceTisStar("", 0);
                        }
                    }
                }

                break;
            default:
                // Only the seven views wired in initView reach this switch, so this branch is hit
                // only if a new listener is added without a matching case.
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    //    ----------------------------------短信发送线程-----------------------------------------------
    private void initThread() {
        HandlerThread handlerThread = new HandlerThread(SMS_THREAD);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * The button is disabled first so repeated taps cannot queue several sends. Every failure path
     * here re-enables it; on success it stays disabled until the countdown's onFinish.
     */
    private void SendSMS() {
        binding.tvLoginSms.setEnabled(false);
        String phone = binding.edLoginPhone.getText().toString().trim();
        if (InputUtils.CheckInputNUM(phone, "")) {
            TfMemberInfo memberInfo = MyApplication.getInstance().getStorageManage().getAppDB().tfMemberDao().queryByPhone(phone);
            // Fills the SMS setting from the store record the first time it is missing, and
            // persists it so later sends skip the lookup.
            if (SharedUtil.getConfigParameter().getApSmsTd() == null) {
                SharedUtil.getConfigParameter().setApSmsTd(MyApplication.getInstance().getStorageManage().getAppDB().tfStroeRecordDao().getStoreInfo().getSMS());
                SharedUtil.saveConfigParameter();
            }
            if (memberInfo != null) {
                MainActivity.getInstance().textAndVoiceTisStar("\u8bf7\u7559\u610f\u6240\u586b\u624b\u673a\u53f7\u63a5\u6536\u7684\u9a8c\u8bc1\u7801", 0);
                // sms_phone is written before posting because the runnable reads the field.
                // CheckSMSCode also compares against it, so a code only works for the number it
                // was sent to.
                sms_phone = phone;
                handler.post(sms_runable);
            } else {
                MainActivity.getInstance().textAndVoiceTisStar("该手机号无会员信息，请检查手机号是否正确", 0);
                binding.tvLoginSms.setEnabled(true);
            }
        } else {
            binding.tvLoginSms.setEnabled(true);
        }
    }

    /**
     * Main-thread handler for SMS results, whether GetSMS posts them or sms_runable posts them
     * after an exception.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SMSEventBus(EVSMSBean evsmsBean) {//刷新UI
        if (isAccountLogin) {
            return;
        }
        // On success, the code and the receive time start the validity window checked by
        // CheckSMSCode, and the 60-second resend countdown begins.
        if (evsmsBean.isSend_suc()) {
            Log.d(TAG, "---------------  SMSEventBus: success  ------------------");
            sms_code = evsmsBean.getCode();
            sms_time = System.currentTimeMillis();
            SendSMS_SUC(binding.tvLoginSms);
        } else {
            Log.e(TAG, "SMSEventBus: " + evsmsBean.getFailMessage());
            // Failure handling runs only when the event carries a non-null code. The runnable's
            // own exception event passes "0", so it qualifies.
            if (evsmsBean.getCode() != null) {
                // The prompt is chosen by matching substrings of the provider's failure message,
                // in order, first match wins.
                if (evsmsBean.getFailMessage().contains("触发分钟级流控")) {
                    MainActivity.getInstance().textAndVoiceTisStar("\u53d1\u9001\u9a8c\u8bc1\u7801\u8fc7\u4e8e\u9891\u7e41\u8bf7\u4e00\u5206\u949f\u540e\u91cd\u8bd5\uff01", 0);
                } else if (evsmsBean.getFailMessage().contains("触发小时级流控")) {
                    MainActivity.getInstance().textAndVoiceTisStar("\u53d1\u9001\u9a8c\u8bc1\u7801\u8fc7\u4e8e\u9891\u7e41\u8bf7\u4e00\u5c0f\u65f6\u540e\u91cd\u8bd5\uff01", 0);
                } else if (evsmsBean.getFailMessage().contains("")) {
                    MainActivity.getInstance().textAndVoiceTisStar("\u53d1\u9001\u9a8c\u8bc1\u7801\u8fc7\u4e8e\u9891\u7e41\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01", 0);
                } else if (evsmsBean.getFailMessage().contains("")) {
                    MainActivity.getInstance().textAndVoiceTisStar("", 0);
                }
                binding.tvLoginSms.setEnabled(true);
                // Clearing the code means a code received before this failure can no longer be
                // used.
                sms_code = "0";
                sms_time = System.currentTimeMillis();
            }
        }

    }

    /**
     * Runs on the HandlerThread. Any exception thrown by the send is turned into a failed
     * EVSMSBean so the UI still re-enables the button.
     */
    private final Runnable sms_runable = new Runnable() {
        @Override
        public void run() {
            try {
                GetSMS.MySendSMS(sms_phone);
            } catch (Exception e) {
                String msg = "send sms Error: " + e.getMessage();
                Log.e("SMS_send", msg);
                EventBus.getDefault().post(new EVSMSBean(false, "0", msg));
            }
        }
    };


    @Override
    public void onStop() {
        super.onStop();
        // Drops a send that is queued but not yet started. A send already running still completes
        // and posts its event.
        handler.removeCallbacks(sms_runable);
        if (CountDownTimer_SMS != null) {
            CountDownTimer_SMS.cancel();
            CountDownTimer_SMS = null;
        }
    }


    private String sms_code = "0";//最近收到的验证码，"0"表示无有效验证码
    /**
     * Time in milliseconds when the last code was accepted or a failure reset it; CheckSMSCode
     * measures code age from here.
     */
    private long sms_time = 0;
    private String sms_phone = "";//验证码发往的手机号

    /**
     * Accepts the code only if a code is held, the code is younger than the validity window, and
     * both code and phone match what was sent. For example, with the default 120000 ms window, a
     * code checked 90000 ms after receipt passes and one checked at 130000 ms fails with the
     * expiry prompt.
     */
    private boolean CheckSMSCode(String phone, String code) {
        long codeEnableTime = SharedUtil.getConfigParameter().getCodeEnableTime();
        // A stored zero means the window was never set, so 120000 ms is written back and used from
        // then on.
        if (codeEnableTime == 0) {
            SharedUtil.getConfigParameter().setCodeEnableTime(120000);//初始化默认2分钟
            SharedUtil.saveConfigParameter();
            codeEnableTime = 120000;
        }
        long cmpTime = System.currentTimeMillis() - sms_time;
        if (sms_code.equals("0")) {
            MainActivity.getInstance().textAndVoiceTisStar("", 0);
            return false;
        }
        if (cmpTime > 0 && cmpTime < codeEnableTime && code.equals(sms_code) && phone.equals(sms_phone)) {
            return true;
        } else {
            // The expiry and mismatch checks are independent, so a stale code with the wrong
            // digits triggers both prompts, and the second one follows the first.
            if (cmpTime > codeEnableTime) {
                MainActivity.getInstance().textAndVoiceTisStar("" + code + " 已过期！请重新获取！", 0);
            }
            if (!code.equals(sms_code) || !phone.equals(sms_phone)) {
                MainActivity.getInstance().textAndVoiceTisStar("\u9a8c\u8bc1\u7801\u4e0d\u6b63\u786e", 0);
            }
            return false;
        }
    }

    //    监听Hardware刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hardwareManager(HardwareDataBean hardwareDataBean) {
        // Hardware reads are acted on only while MainActivity.nowFragment is -1; at any other
        // value they are ignored here.
        if (MainActivity.nowFragment != -1) {
            return;
        }
        switch (hardwareDataBean.getDataType()) {
            // The scanned data is first mapped to a member id through the card table, then the
            // member is looked up by that id; the card case below uses the same two-step lookup.
            case "mamber_code":
                if (!SharedUtil.getConfigParameter().isCodeCanLogin()) {//如果未开启会员码登录
                    MainActivity.getInstance().textAndVoiceTisStar("扫码登录功能未开启，请选择其它登录方式", 0);
                    return;
                }
                String mbid = MyApplication.getInstance().getStorageManage().getAppDB().tfCardDao().queryMIIDByICId(hardwareDataBean.getData());
                TfMemberInfo memberInfo = MyApplication.getInstance().getStorageManage().getAppDB().tfMemberDao().queryByMIId(mbid);
                if (memberInfo != null && memberInfo.getMI_STATUS().equals("0")) {
                    MainActivity.getInstance().loginSuccess(memberInfo);
                } else {
                    MainActivity.getInstance().textAndVoiceTisStar("\u65e0\u8be5\u4f1a\u5458\u4fe1\u606f,\u8bf7\u68c0\u67e5\u4f1a\u5458\u4e8c\u7ef4\u7801\u662f\u5426\u6b63\u786e\uff0c\u6216\u8054\u7cfb\u7ba1\u7406\u5458\u5904\u7406", 0);
                }
                break;
            case "card":
                if (!SharedUtil.getConfigParameter().isCardCanLogin()) {//如果未开启刷卡登录
                    MainActivity.getInstance().textAndVoiceTisStar("刷卡登录功能未开启，请选择其它登录方式", 0);
                    return;
                }
                String mmid = MyApplication.getInstance().getStorageManage().getAppDB().tfCardDao().queryMIIDByICId(hardwareDataBean.getData());
                TfMemberInfo memberInfo2 = MyApplication.getInstance().getStorageManage().getAppDB().tfMemberDao().queryByMIId(mmid);
                if (memberInfo2 != null && memberInfo2.getMI_STATUS().equals("0")) {
                    MainActivity.getInstance().loginSuccess(memberInfo2);
                } else {
                    MainActivity.getInstance().textAndVoiceTisStar("\u65e0\u8be5\u4f1a\u5458\u4fe1\u606f,\u8bf7\u68c0\u67e5\u662f\u5426\u62ff\u9519\u4f1a\u5458\u5361\uff0c\u6216\u8054\u7cfb\u7ba1\u7406\u5458\u5904\u7406", 0);
                }
                break;
            case "face":
                // Face data is used directly as the member id. No config flag is checked here,
                // unlike the code and card cases, because face login is only gated by the button's
                // visibility. Unknown data types fall through with no action.
                TfMemberInfo memberInfo3 = MyApplication.getInstance().getStorageManage().getAppDB().tfMemberDao().queryByMIId(hardwareDataBean.getData());
                if (memberInfo3 != null && memberInfo3.getMI_STATUS().equals("0")) {
                    MainActivity.getInstance().loginSuccess(memberInfo3);
                } else {
                    MainActivity.getInstance().textAndVoiceTisStar("\u65e0\u8be5\u4f1a\u5458\u4fe1\u606f\u8bf7\u68c0\u67e5\u662f\u5426\u5f55\u5165\u4eba\u8138\uff0c\u6216\u8054\u7cfb\u7ba1\u7406\u5458\u5904\u7406", 0);
                }
                break;
        }
    }

    /**
     * Counts down 60000 ms in 1000 ms ticks and shows the remaining whole seconds, so a tick with
     * 59400 ms left displays 59. onFinish re-enables the button that SendSMS disabled.
     */
    public void SendSMS_SUC(final TextView tv_sms) {
        CountDownTimer_SMS = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                tv_sms.setTextColor(ContextCompat.getColor(requireContext(), R.color.main_blue_50));
                tv_sms.setText(String.format(getString(R.string.get_code), l / 1000));
            }

            @Override
            public void onFinish() {
                tv_sms.setEnabled(true);
                tv_sms.setTextColor(ContextCompat.getColor(requireContext(), R.color.main_blue));
                tv_sms.setText(MyApplication.getInstance().getResources().getText(R.string.login_sendCode));
            }
        };
        CountDownTimer_SMS.start();
    }
}
