/*
 * Runs the kiosk's recharge screen. The amount comes from the keypad or from a preset in the grid.
 * Pressing Enter or picking a preset arms isWaiteRechargePay, and an alipay or wechat payment code
 * arriving over the event bus then calls recharge. recharge posts the request, updates the shown
 * balance, resets the input and may print a ticket. nowIsMyAccount picks the logged-in account or
 * a friend's. While isGetFriendInfo is set, keypad keys, card swipes and member codes fill in the
 * friend instead of the amount. The methods share state through these fields and through
 * MainActivity's static nowFragment and myAccountInfo.
 */
package com.branetor.selfhelp.recharge;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.branetor.selfhelp.R;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.activity.model.AccountInfo;
import com.branetor.selfhelp.app.MyApplication;
import com.branetor.selfhelp.app.utils.CommUtils;
import com.branetor.selfhelp.app.utils.DateTimeUtil;
import com.branetor.selfhelp.auxiliary.TTSIFlayTeKManger;
import com.branetor.selfhelp.databinding.FragmentRechargeBinding;
import com.branetor.selfhelp.hardware.model.HardwareDataBean;
import com.branetor.selfhelp.hardware.model.PrintfDataBean;
import com.branetor.selfhelp.net.InitRetrofit;
import com.branetor.selfhelp.net.RetrofitApi;
import com.branetor.selfhelp.net.model.GiveBean;
import com.branetor.selfhelp.order.BusinessFmtUtil;
import com.branetor.selfhelp.recharge.model.RechargeBean;
import com.branetor.selfhelp.recharge.model.RechargeBeanGive;
import com.branetor.selfhelp.recharge.model.RechargeReturnBean;
import com.branetor.selfhelp.recharge.model.ReturnGiveBean;
import com.branetor.selfhelp.recharge.view.SelectDialog;
import com.branetor.selfhelp.storage.SharedUtil;
import com.branetor.selfhelp.storage.model.TfMemberAccountRecordInfo;
import com.branetor.selfhelp.storage.model.TfMemberInfo;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RechargeFragment extends Fragment implements View.OnClickListener {

    /**
     * Shared instance handed out by getInstance; once created it is returned on every later call.
     */
    private static RechargeFragment instance = null;

    private FragmentRechargeBinding binding;
    /**
     * Set only when an amount has been confirmed, by Enter or by a preset pick. A payment code is
     * rejected while it is false, and any later keypad input clears it again.
     */
    boolean isWaiteRechargePay = false;
    /**
     * True while the amount on screen came from a preset. The subsidy giveMoney is then sent, and
     * the next keypad key wipes the preset amount.
     */
    boolean isGive = false;
    /**
     * Add-on money of the chosen preset. It is reset to "0" by initData so it always parses as a
     * number.
     */
    String giveMoney = "";
    private GiveAdapter giveAdapter;
    private boolean nowIsMyAccount = true;//true：给登录账户充值，false：给好友充值
    private AccountInfo friendAccountInfo;//好友信息
    /**
     * True while the friend-entry panel is shown. Keypad input then edits the friend phone, and
     * card or member-code events are read as friend lookups instead of payments.
     */
    private boolean isGetFriendInfo = false;
    /**
     * Last payment code that recharge accepted. It starts as "-1", so any first code other than
     * that string gets through the duplicate check.
     */
    private String authCode2 = "-1";
    /**
     * Read by printfRechargeTicket; set just before each print call.
     */
    private String ticketMemberNo;//小票上打印的会员号

    public RechargeFragment() {
    }

    /**
     * Creates the fragment lazily under the class lock, so concurrent callers share one instance.
     */
    public synchronized static RechargeFragment getInstance() {
        if (instance == null) {
            instance = new RechargeFragment();
        }
        return instance;
    }

    /**
     * Inflates the data-binding layout and registers for hardware events. initView runs before the
     * root is returned, so every listener is in place before the view can be shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 初始化布局
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recharge, container, false);

        //注册事件总线
        EventBus.getDefault().register(this);

        // 初始化数据及视图
        initView();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops hardware events from reaching a destroyed fragment and its binding.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it may touch the binding directly. It routes each scan by mode:
     * friend lookup while isGetFriendInfo is set, otherwise payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hardwareManager(HardwareDataBean hardwareDataBean) {
        // Events are ignored unless MainActivity.nowFragment is 2.
        if (MainActivity.nowFragment != 2) {
            return;
        }
        // In friend-entry mode the data is mapped to an MI_ID through the card table and then to a
        // member row. The member is accepted only when MI_STATUS is "0".
        if (isGetFriendInfo) {
            if (hardwareDataBean.getDataType().equals("card")) {
                String MI_ID = MyApplication.getInstance().getStorageManage().getAppDB().tfCardDao().queryMIIDByICId(hardwareDataBean.getData());
                TfMemberInfo tfMemberInfo = MyApplication.getInstance().getStorageManage().getAppDB().tfMemberDao().queryByMIId(MI_ID);
                // On a match, leaves entry mode, brings back the recharge panel, clears the typed
                // phone and lets setFriendAccount make the friend the target.
                if (tfMemberInfo != null && tfMemberInfo.getMI_STATUS().equals("0")) {
                    isGetFriendInfo = false;
                    binding.llRecharge.setVisibility(View.VISIBLE);
                    binding.tvFriendPhone.setText("");
                    binding.llSetAccount.setVisibility(View.GONE);
                    setFriendAccount(tfMemberInfo);
                } else {
                    MainActivity.getInstance().textAndVoiceTisStar("无该会员信息,请检查是否拿错会员卡，或联系管理员处理", 0);
                }
            } else if (hardwareDataBean.getDataType().equals("mamber_code")) {//会员二维码
                // Member codes go through the same card-table lookup as card data.
                String MI_ID = MyApplication.getInstance().getStorageManage().getAppDB().tfCardDao().queryMIIDByICId(hardwareDataBean.getData());
                TfMemberInfo tfMemberInfo = MyApplication.getInstance().getStorageManage().getAppDB().tfMemberDao().queryByMIId(MI_ID);
                if (tfMemberInfo != null && tfMemberInfo.getMI_STATUS().equals("0")) {
                    isGetFriendInfo = false;
                    binding.llRecharge.setVisibility(View.VISIBLE);
                    binding.tvFriendPhone.setText("");
                    binding.llSetAccount.setVisibility(View.GONE);
                    setFriendAccount(tfMemberInfo);
                } else {
                    MainActivity.getInstance().textAndVoiceTisStar("无该会员信息,请检查会员二维码是否正确，或联系管理员处理", 0);
                }
            } else {
                MainActivity.getInstance().textAndVoiceTisStar("录入会员信息错误，请检查", 0);
            }
        } else {
            // Outside friend entry only alipay and wechat codes are handled, and only after the
            // amount is armed. Any other scan gets a spoken hint.
            if ((hardwareDataBean.getDataType().equals("alipay") || hardwareDataBean.getDataType().equals("wechat"))) {
                if (isWaiteRechargePay) {
                    recharge(hardwareDataBean);
                } else {
                    MainActivity.getInstance().textAndVoiceTisStar("请先按回车键确认待支付的充值金额", 0);
                }
            } else {
                MainActivity.getInstance().textAndVoiceTisStar("当前为充值模式，请使用微信或支付的付款码进行扫码充值", 0);
            }
        }
    }

    /**
     * The amount is cleared and the target reset on both hide and show. The preset list is fetched
     * again from the server only when the page becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        reFreshView(false);
        if (!hidden) {
            getRechargeTableInfo();
        }
    }

    /**
     * Wires all clickable views to onClick, builds the preset grid and selects the logged-in
     * account as the target.
     */
    private void initView() {
        //监听充值页面事件
        binding.tvRechargeBack.setOnClickListener(this);
        binding.icKey.btKey0.setOnClickListener(this);
        binding.icKey.btKey1.setOnClickListener(this);
        binding.icKey.btKey2.setOnClickListener(this);
        binding.icKey.btKey3.setOnClickListener(this);
        binding.icKey.btKey4.setOnClickListener(this);
        binding.icKey.btKey5.setOnClickListener(this);
        binding.icKey.btKey6.setOnClickListener(this);
        binding.icKey.btKey7.setOnClickListener(this);
        binding.icKey.btKey8.setOnClickListener(this);
        binding.icKey.btKey9.setOnClickListener(this);
        binding.icKey.btKeyEnter.setOnClickListener(this);
        binding.icKey.btKeyClear.setOnClickListener(this);
        binding.icKey.btKeyBackspace.setOnClickListener(this);
        binding.icKey.btKeyPoint.setOnClickListener(this);
        binding.icKey.btKeyPoint.setOnClickListener(this);
        binding.btEnter.setOnClickListener(this);
        binding.btCancel.setOnClickListener(this);
        binding.rlMyAccount.setOnClickListener(this);
        binding.rlRechargeFriendInfo.setOnClickListener(this);
        binding.tvSwitchAccount.setOnClickListener(this);

        //赠送金额列表
        binding.rvGive.setLayoutManager(new GridLayoutManager(getContext(), 3));
        giveAdapter = new GiveAdapter(getActivity());
        binding.rvGive.setAdapter(giveAdapter);
        // A preset pick sets the amount, arms payment at once and keeps its add-on money for the
        // request. isGive makes the next keypad key start a fresh amount.
        giveAdapter.setMyOnClickListener((position, rechargeAmounts) -> {
            isWaiteRechargePay = true;
            isGive = true;
            giveMoney = ((GiveBean) rechargeAmounts.get(position)).getADD_ON_MONERY();
            binding.tvMoney.setText(((GiveBean) rechargeAmounts.get(position)).getRECHARGE_AMOUNT());
            binding.tvMoney.setTextColor(ContextCompat.getColor(requireContext(), R.color.home_bg_in));
            MainActivity.getInstance().textAndVoiceTisStar("选择充值" + ((GiveBean) rechargeAmounts.get(position)).getRECHARGE_AMOUNT() + "元，请使用微信或支付宝的付款码进行扫码充值", 0);
        });

        setNowAccount(true);

    }

    /**
     * Does nothing when no account is logged in. Otherwise it redraws the own-account panel and
     * disarms payment. When isSwitchAccount is false it also empties the amount. In every case the
     * target goes back to the logged-in account.
     */
    public void reFreshView(boolean isSwitchAccount) {
        if (MainActivity.myAccountInfo != null) {
            // The phone is shown as its first 3 and last 4 characters around the hide string. For
            // example, "12345678901" gives "123" + hide + "8901". A phone shorter than 11
            // characters is shown as stored.
            String myPhone = MainActivity.myAccountInfo.getPhone();
            binding.tvRechargeAccount.setText(myPhone != null && myPhone.length() >= 11
                    ? String.format("%s%s%s", myPhone.substring(0, 3), getString(R.string.hide_character), myPhone.substring(7, 11))
                    : myPhone);
            binding.tvName.setText(MainActivity.myAccountInfo.getName());
            // The balance label is the balance_title string followed by the stored balance text.
            binding.tvBalance.setText(String.format("%s%s", getString(R.string.balance_title), MainActivity.myAccountInfo.getBalance()));
            if (!isSwitchAccount) {
                binding.tvMoney.setTextColor(ContextCompat.getColor(requireContext(), R.color.money_color));
                binding.tvMoney.setText("");
            }
            isWaiteRechargePay = false;
            binding.tvMoney.setTextColor(ContextCompat.getColor(requireContext(), R.color.money_color));
            setNowAccount(true);
        }
    }

    /**
     * Digit and point keys, backspace ("d") and clear ("c") all go to inputEdit. The remaining ids
     * handle confirming, navigation and friend entry.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_key_0) {//0
            inputEdit("0");
        } else if (id == R.id.bt_key_1) {//1
            inputEdit("1");
        } else if (id == R.id.bt_key_2) {//2
            inputEdit("2");
        } else if (id == R.id.bt_key_3) {//3
            inputEdit("3");
        } else if (id == R.id.bt_key_4) {//4
            inputEdit("4");
        } else if (id == R.id.bt_key_5) {//5
            inputEdit("5");
        } else if (id == R.id.bt_key_6) {//6
            inputEdit("6");
        } else if (id == R.id.bt_key_7) {//7
            inputEdit("7");
        } else if (id == R.id.bt_key_8) {//8
            inputEdit("8");
        } else if (id == R.id.bt_key_9) {//9
            inputEdit("9");
        } else if (id == R.id.bt_key_backspace) {//删除
            inputEdit("d");
        } else if (id == R.id.bt_key_clear) {//清空
            inputEdit("c");
        } else if (id == R.id.bt_key_point) {//.
            inputEdit(".");
        } else if (id == R.id.bt_key_enter) {//确认输入的金额等待支付
            // The trimmed amount text must pass BusinessFmtUtil.judgeInputPrice before payment is
            // armed. The color change shows the armed state.
            if (!BusinessFmtUtil.judgeInputPrice(binding.tvMoney.getText().toString().trim())) {
                MainActivity.getInstance().textAndVoiceTisStar("请输入正确的充值金额", 0);
                return;
            }
            isWaiteRechargePay = true;
            //设置字体颜色
            binding.tvMoney.setTextColor(ContextCompat.getColor(requireContext(), R.color.home_bg_in));
            MainActivity.getInstance().textAndVoiceTisStar("输入充值金额" + binding.tvMoney.getText().toString().trim() + "元，请使用微信或支付宝的付款码进行扫码充值", 0);
        } else if (id == R.id.tv_recharge_back) {//backFragment
            // Leaving the page ends friend entry and resets the target before showing fragment 0,
            // so a later visit starts on the own account.
            binding.llSetAccount.setVisibility(View.GONE);
            binding.llRecharge.setVisibility(View.VISIBLE);
            isGetFriendInfo = false;
            setNowAccount(true);
            MainActivity.getInstance().showFragment(0);
        } else if (id == R.id.tv_switch_account) {//帮朋友充值
            // The keypad is shown after entering friend mode whatever the config says, so a phone
            // number can be typed.
            switchAccountDeal();
            binding.llKey.setVisibility(View.VISIBLE);
        } else if (id == R.id.rl_my_account) {
            //重置给自己充值
            MainActivity.getInstance().textAndVoiceTisStar("给登录账户充值模式", 0);
            setNowAccount(true);
        } else if (id == R.id.rl_recharge_friend_info) {
            MainActivity.getInstance().textAndVoiceTisStar("给朋友账户充值模式", 0);
            setNowAccount(false);

        } else if (id == R.id.bt_cancel) {
            binding.llSetAccount.setVisibility(View.GONE);
            binding.llRecharge.setVisibility(View.VISIBLE);
            isGetFriendInfo = false;
            MainActivity.getInstance().textAndVoiceTisStar("取消录入朋友账户", 0);
            // Cancelling friend entry hides the keypad when customised amounts are off in the config.
            if (!SharedUtil.getConfigParameter().isOpenCustomizedRechargeAmount()) {//true：可以自定义充值金额
                binding.llKey.setVisibility(View.GONE);
            }
        } else if (id == R.id.bt_enter) {
            // Looks up the typed phone. Comparing as "0".equals(...) means a null MI_STATUS is
            // treated as not found instead of throwing.
            String phone = binding.tvFriendPhone.getText().toString().trim();
            TfMemberInfo tfMemberInfo = MyApplication.getInstance().getStorageManage().getAppDB().tfMemberDao().queryByPhone(phone);
            if (tfMemberInfo != null && "0".equals(tfMemberInfo.getMI_STATUS())) {
                isGetFriendInfo = false;
                binding.llRecharge.setVisibility(View.VISIBLE);
                binding.tvFriendPhone.setText("");
                binding.llSetAccount.setVisibility(View.GONE);
                setFriendAccount(tfMemberInfo);
            } else {
                MainActivity.getInstance().textAndVoiceTisStar("无该账户信息，请检查账号", 0);
            }
        } else {
            MainActivity.getInstance().textAndVoiceTisStar("该功能未开发点击事件", 0);
        }
    }

    /**
     * Builds a new friendAccountInfo from the member row, replacing any earlier friend. The
     * balance is computed by CommUtils.getBalance from that member's account records. The friend
     * panel is shown, masked the same way as the own phone, and the friend is selected as the
     * target.
     */
    public void setFriendAccount(TfMemberInfo tfMemberInfo) {
        friendAccountInfo = new AccountInfo();
        friendAccountInfo.setName(tfMemberInfo.getMI_NAME());
        friendAccountInfo.setMiId(tfMemberInfo.getMI_ID());
        friendAccountInfo.setPhone(tfMemberInfo.getMI_PHONE());
        //获取账户信息
        List<TfMemberAccountRecordInfo> tfMemberAccountRecordInfos = MyApplication.getInstance().getStorageManage().getAppDB().tfMemberAccountRecordDao().queryByMI_ID(tfMemberInfo.getMI_ID());
        // The balance is held as text; recharge later parses it with Float.parseFloat.
        friendAccountInfo.setBalance(CommUtils.getBalance(tfMemberAccountRecordInfos));

        binding.rlRechargeFriendInfo.setVisibility(View.VISIBLE);
        String friendPhone = friendAccountInfo.getPhone();
        binding.tvRechargeFriendAccount.setText(friendPhone != null && friendPhone.length() >= 11
                ? String.format("%s%s%s", friendPhone.substring(0, 3), getString(R.string.hide_character), friendPhone.substring(7, 11))
                : friendPhone);
        binding.tvFriendName.setText(friendAccountInfo.getName());
        binding.tvFriendBalance.setText(String.format("%s%s", getString(R.string.balance_title), friendAccountInfo.getBalance()));
        MainActivity.getInstance().textAndVoiceTisStar(getString(R.string.prompt_for_entering_account), 0);
        setNowAccount(false);
    }

    /**
     * 重置充值账户
     *
     * @param myAccount true：给登录账户充值，false：给好友充值
     */
    private void setNowAccount(boolean myAccount) {
        nowIsMyAccount = myAccount;
        if (myAccount) {
            binding.rlMyAccount.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_recharge_switch_account, null));
            binding.rlRechargeFriendInfo.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.nullColor));
        } else {
            binding.rlMyAccount.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.nullColor));
            binding.rlRechargeFriendInfo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_recharge_switch_account, null));
        }

        if (SharedUtil.getConfigParameter().isOpenCustomizedRechargeAmount()) {//是否开启自定义充值金额，如果没开，不显示键盘
            binding.llKey.setVisibility(View.VISIBLE);
        } else {
            binding.llKey.setVisibility(View.GONE);
        }
    }

    /**
     * 金额和好友账户输入
     *
     * @param input 数字、"."，或 "c"（清空）、"d"（删除）
     */
    private void inputEdit(String input) {
        if (isGetFriendInfo) {
            String nowPhone = binding.tvFriendPhone.getText().toString().trim();
            if ("c".equals(input)) {//清空
                binding.tvFriendPhone.setText("");
                binding.tvFriendPhone.setTextColor(ContextCompat.getColor(requireContext(), R.color.money_color));
                TTSIFlayTeKManger.getInstance().playText("清空");
            } else if ("d".equals(input)) {//删除
                TTSIFlayTeKManger.getInstance().playText("删除");
                if (nowPhone.length() > 1) {
                    binding.tvFriendPhone.setText(nowPhone.substring(0, nowPhone.length() - 1));
                } else {
                    binding.tvFriendPhone.setText("");
                    binding.tvFriendPhone.setTextColor(ContextCompat.getColor(requireContext(), R.color.money_color));
                }
            } else {//输入的数字
                TTSIFlayTeKManger.getInstance().playText(input);
                binding.tvFriendPhone.setText(String.format("%s%s", nowPhone, input));
            }
        } else {
            //修改字体颜色
            if (isWaiteRechargePay) {
                isWaiteRechargePay = false;
                binding.tvMoney.setTextColor(ContextCompat.getColor(requireContext(), R.color.money_color));
            }
            // This runs before nowMoney is read, so the first key after a preset replaces it. For
            // example, with preset "100" on screen, pressing "5" leaves "5".
            if (isGive) {
                isGive = false;//清空赠送
                binding.tvMoney.setText("");
            }
            String nowMoney = binding.tvMoney.getText().toString();
            if ("c".equals(input)) {//清空
                initData();
                TTSIFlayTeKManger.getInstance().playText("清空");
            } else if ("d".equals(input)) {//删除
                TTSIFlayTeKManger.getInstance().playText("删除");
                // Backspace drops the last character, so "12.5" becomes "12.". With one character
                // left it calls initData, which also clears the preset state.
                if (nowMoney.length() > 1) {
                    binding.tvMoney.setText(nowMoney.substring(0, nowMoney.length() - 1));
                } else {//只有一位数字直接清空
                    initData();
                }
            } else {//输入的数字
                TTSIFlayTeKManger.getInstance().playText(input);
                binding.tvMoney.setText(String.format("%s%s", nowMoney, input));
            }
        }
    }

    /**
     * Returns the amount input to its empty, unarmed state and resets the subsidy to "0", so a
     * later recharge sends a number.
     */
    private void initData() {
        binding.tvMoney.setText("");
        binding.tvMoney.setTextColor(ContextCompat.getColor(requireContext(), R.color.money_color));
        isWaiteRechargePay = false;
        isGive = false;
        giveMoney = "0";
    }

    /**
     * Enters friend-entry mode by swapping the recharge panel for the account-entry panel. From
     * then on keypad input and scans go to the friend lookup.
     */
    private void switchAccountDeal() {
        MainActivity.getInstance().textAndVoiceTisStar("请您刷朋友的会员卡或者扫朋友的会员码录入朋友的账户信息，也可以手动输入朋友的手机号替朋友充值！", 0);
        binding.llSetAccount.setVisibility(View.VISIBLE);
        binding.llRecharge.setVisibility(View.GONE);
        isGetFriendInfo = true;
    }

    /**
     * 获取充值列表信息
     */
    public void getRechargeTableInfo() {
        //创建请求数据
        Map<String, String> parameters = new HashMap<>();
        // The request body is the JSON of the configured client and store codes, sent under the
        // RequestData string key.
        parameters.put(MyApplication.getInstance().getString(R.string.RequestData), new Gson().toJson(new RechargeBeanGive(SharedUtil.getConfigParameter().getClientCode(), SharedUtil.getConfigParameter().getStoreCode())));
        final RetrofitApi retrofitApi = Objects.requireNonNull(InitRetrofit.getInitRetrofit());
        // The request runs on an IO thread and its result is delivered on the main thread, so the
        // adapter and MainActivity can be touched in the callbacks.
        retrofitApi.rechargeTable(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReturnGiveBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("获取充值列表返回", "onError：" + e.getMessage());
                        // Speaks the error and hides the loading popup through the object returned
                        // by textAndVoiceTisStar.
                        MainActivity.getInstance().textAndVoiceTisStar("获取充值列表接口异常" + e.getMessage(), 0).showPopupLoadingAndTis(false, "");
                    }

                    @Override
                    public void onNext(ReturnGiveBean returnDataBean) {
                        //充值列表返回
                        if (returnDataBean.getCode().equals(MyApplication.getInstance().getString(R.string.success))) {
                            List<GiveBean> rechargeGives = returnDataBean.getData();
                            // Only a successful, non-empty list replaces the grid. An empty or
                            // failed reply leaves the presets already shown.
                            if (rechargeGives != null && rechargeGives.size() > 0) {
                                giveAdapter.notifyAdapter(rechargeGives);
                            } else {
                                Log.d("获取充值列表返回", "完成");
                            }
                        } else {
                            Log.d("获取充值列表返回", "失败");
                        }
                    }
                });
    }

    /**
     * 支付码充值
     *
     * @param hardwareDataBean 扫码得到的付款码数据
     */
    public void recharge(HardwareDataBean hardwareDataBean) {
        String authCode1 = hardwareDataBean.getData();
        if (authCode1.equals("")) {
            MainActivity.getInstance().textAndVoiceTisStar("付款码异常，请检查", 0);
            return;
        } else {
            if (authCode2.equals(authCode1)) {
                MainActivity.getInstance().textAndVoiceTisStar("无需重复扫码，请耐心等待充值结果！", 0);
                return;
            }
            authCode2 = authCode1;
        }

        // The loading popup is hidden again in both onNext and onError.
        MainActivity.getInstance().showPopupLoadingAndTis(true, "正在充值中。。。");
        RechargeBean rechargeBean = new RechargeBean();
        rechargeBean.setClientCode(SharedUtil.getConfigParameter().getClientCode());
        rechargeBean.setMachineNo(SharedUtil.getConfigParameter().getMachineNo());
        rechargeBean.setStoreCode(SharedUtil.getConfigParameter().getStoreCode());
        // The amount is read from the screen when the code is scanned, not when Enter was pressed.
        rechargeBean.setRechargeMoney(binding.tvMoney.getText().toString().trim());
        // The target is captured now, so switching accounts or loading another friend while the
        // request runs does not change whose balance is credited in memory.
        final boolean isMyAccount = nowIsMyAccount;
        final AccountInfo targetAccount = nowIsMyAccount ? MainActivity.myAccountInfo : friendAccountInfo;
        rechargeBean.setMiId(targetAccount.getMiId());
        rechargeBean.setRechargeFlag("1");
        // Subsidy is the preset's add-on money only when the amount came from a preset; typed
        // amounts send "0".
        if (isGive) {
            rechargeBean.setSubsidyMoney(giveMoney);
        } else {
            rechargeBean.setSubsidyMoney("0");
        }
        // Newlines are stripped from the scanned code before it is sent.
        rechargeBean.setAuthCode(authCode1.replaceAll("\n", ""));

        //创建请求数据
        Map<String, String> parameters = new HashMap<>();
        parameters.put(MyApplication.getInstance().getString(R.string.RequestData), new Gson().toJson(rechargeBean));
        final RetrofitApi retrofitApi = Objects.requireNonNull(InitRetrofit.getInitRetrofit());
        retrofitApi.recharge(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RechargeReturnBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("充值接口", "onError：" + e.getMessage());
                        MainActivity.getInstance().textAndVoiceTisStar("充值接口异常请检查网络，本次充值请以手机支付凭证为准", 0).showPopupLoadingAndTis(false, "");
                    }

                    @Override
                    public void onNext(RechargeReturnBean returnDataBean) {
                        MainActivity.getInstance().showPopupLoadingAndTis(false, "");
                        //充值返回
                        if (returnDataBean.getCode().equals(MyApplication.getInstance().getString(R.string.success))) {
                            // New balance = old balance + recharge + subsidy, formatted as "#.00".
                            // For example, "50" + "100" + "10" gives "160.00", and 0 + 0.5 + 0
                            // gives ".50".
                            String balance = targetAccount.getBalance();
                            float balanceF = Float.parseFloat(balance);
                            float balance_giveF = Float.parseFloat(rechargeBean.getRechargeMoney());
                            float balance_give_giveF = Float.parseFloat(rechargeBean.getSubsidyMoney());
                            DecimalFormat df = new DecimalFormat("#.00");
                            String totalMoney = df.format(balanceF + balance_giveF + balance_give_giveF);
                            // The own label is always updated. The friend label only changes if
                            // friendAccountInfo is still the object captured at scan time.
                            if (isMyAccount || targetAccount == friendAccountInfo) {
                                (isMyAccount ? binding.tvBalance : binding.tvFriendBalance).setText(String.format("%s%s", getString(R.string.balance_title), totalMoney));
                            }

                            String result;
                            if (isMyAccount) {
                                // The message reads the amount sent in rechargeBean.
                                result = "充值成功" + rechargeBean.getRechargeMoney() + "元。";
                                // The cached balance on the AccountInfo object is updated, so the
                                // next recharge adds to the new total.
                                targetAccount.setBalance(totalMoney);
                            } else {
                                result = "帮朋友" + targetAccount.getName() + "充值" + rechargeBean.getRechargeMoney() + "元成功。";
                                targetAccount.setBalance(totalMoney);
                            }

                            // Clears the amount and disarms payment. A further payment code needs
                            // the amount confirmed again.
                            initData();

                            // Auto-print prints at once; otherwise the manual setting asks through
                            // a dialog. Both print paths pass balance, the text from before this
                            // recharge, as the starting balance.
                            if (SharedUtil.getConfigParameter().isOpenRechargeAutoPrintf()) {//充值成功后自动打印
                                ticketMemberNo = targetAccount.getMiId();
                                printfRechargeTicket(hardwareDataBean.getDataType(), "10折", rechargeBean.getSubsidyMoney(), rechargeBean.getRechargeMoney(), balance, totalMoney);
                            } else if (SharedUtil.getConfigParameter().isOpenRechargeManualPrintf()) { //充值成功后人工选择是否打印
                                result += "请您点击屏幕上方按钮告诉小科是否需要打印本次充值小票。";
                                SelectDialog selectDialog = new SelectDialog(RechargeFragment.this.getActivity(), "打印小票", "选择环保", null, false);
                                // The confirm view prints; any other click only thanks the user.
                                // The dialog is closed in both cases.
                                selectDialog.setmClickListener(v -> {
                                    if (R.id.tv_determine == v.getId()) {
                                        MainActivity.getInstance().textAndVoiceTisStar("选择打印小票", 0);
                                        ticketMemberNo = targetAccount.getMiId();
                                        printfRechargeTicket(hardwareDataBean.getDataType(), "10折", rechargeBean.getSubsidyMoney(), rechargeBean.getRechargeMoney(), balance, totalMoney);
                                    } else {
                                        MainActivity.getInstance().textAndVoiceTisStar("取消打印小票，感谢您对环境保护的支持！", 0);
                                    }
                                    selectDialog.cancel();
                                });
                                selectDialog.show();
                            }

                            // Spoken last, so the print prompt appended in the manual branch is
                            // part of the message.
                            MainActivity.getInstance().textAndVoiceTisStar(result, 0);
                        } else {
                            // On a non-success code the server's msg is spoken, followed by the
                            // failure text.
                            MainActivity.getInstance().textAndVoiceTisStar(returnDataBean.getMsg() + "充值失败", 0);
                            Log.d("充值接口", "失败");
                        }
                    }
                });
    }

    /**
     * Fills a recharge voucher from the given amounts and the configured machine number, and sends
     * it to the local printer through the hardware manager.
     */
    private void printfRechargeTicket(String type, String discount, String rechargeGiftMoney, String rechargeMoney, String beforRechargingBalance, String afterRechargingBalance) {
        PrintfDataBean printfDataBean = new PrintfDataBean();
        PrintfDataBean.RechargeVoucherBean rechargeVoucherBean = new PrintfDataBean.RechargeVoucherBean();
        rechargeVoucherBean.setTitle("充值票据");
        rechargeVoucherBean.setRechargeType("自助充值");
        // Only the type "alipay" prints as 支付宝; any other type prints as 微信.
        rechargeVoucherBean.setPayType(type.equals("alipay") ? "支付宝" : "微信");
        rechargeVoucherBean.setRechargeTime(DateTimeUtil.getCurrentDateTime());
        // The member number is the account of the recharge being printed, set by the caller.
        rechargeVoucherBean.setMemberNo(ticketMemberNo);
        rechargeVoucherBean.setBeforeRechargingBalance(beforRechargingBalance);
        rechargeVoucherBean.setRechargeMoney(rechargeMoney);
        rechargeVoucherBean.setRechargeGiftMoney(rechargeGiftMoney);
        rechargeVoucherBean.setRechargeDiscount(discount);
        rechargeVoucherBean.setAfterRechargingBalance(afterRechargingBalance);
        rechargeVoucherBean.setDevicesNo(SharedUtil.getConfigParameter().getMachineNo());
        rechargeVoucherBean.setTis("温馨提示：如您被告知可选择其它充值途径，并需\r\n"
                + "              支付一定的手续费用请致电示例公司官方\n"
                + "             服务热线：400 000 0000\n");
        // The type tells the printer which voucher bean this data holds.
        printfDataBean.setType(PrintfDataBean.RECHARGE_VOUCHER);
        printfDataBean.setRechargeVoucherBean(rechargeVoucherBean);
        MainActivity.getInstance().getHardwareManager().printfDataAsLocalPrinter(printfDataBean);
    }

}
