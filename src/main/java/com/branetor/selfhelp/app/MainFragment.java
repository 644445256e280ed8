/*
 * Home menu fragment that routes taps on its tiles to screens hosted by MainActivity. Each tile's
 * handler checks a condition and then takes one of two paths. If the condition holds, it passes a
 * greeting to MainActivity's textAndVoiceTisStar and calls showFragment with the tile's index. If
 * not, it passes an explanation instead and stays put. The conditions come from SharedUtil's
 * config parameters, FaceManager's init flag and the static MainActivity.myAccountInfo, so all of
 * these must be set up before a tile is tapped.
 */
package com.branetor.selfhelp.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.branetor.selfhelp.R;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.databinding.FragmentMainBinding;
import com.branetor.selfhelp.hardware.face.FaceManager;
import com.branetor.selfhelp.storage.SharedUtil;

public class MainFragment extends Fragment implements View.OnClickListener {
    /**
     * Lazily created shared instance; getInstance builds it on first call and returns the same
     * object afterwards, with synchronized stopping two threads from each creating one.
     */
    private static MainFragment instance;
    public FragmentMainBinding mainBinding;

    public MainFragment(){}

    public static synchronized MainFragment getInstance() {
        if (instance == null) {
            instance = new MainFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a public field so other code can reach the inflated views; it is
        // replaced on each view creation.
        mainBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_main,container,false);

        mainBinding.llBind.setOnClickListener(this);
        mainBinding.llOrder.setOnClickListener(this);
        mainBinding.llRecharge.setOnClickListener(this);
        mainBinding.llCollection.setOnClickListener(this);
        mainBinding.llComment.setOnClickListener(this);
        mainBinding.llStatistics.setOnClickListener(this);
        mainBinding.llSetting.setOnClickListener(this);
        mainBinding.llTray.setOnClickListener(this);
        // Five of the eight tiles are hidden right after getting listeners. Only bind, setting and
        // tray stay visible, though the hidden tiles' click cases remain in place.
        mainBinding.llOrder.setVisibility(View.GONE);
        mainBinding.llRecharge.setVisibility(View.GONE);
        mainBinding.llCollection.setVisibility(View.GONE);
        mainBinding.llComment.setVisibility(View.GONE);
        mainBinding.llStatistics.setVisibility(View.GONE);
        return mainBinding.getRoot();
    }

    @Override
    public void onClick(View view) {
        // Inserted into the disabled messages for super-user accounts; it makes the text say they
        // can activate the feature on the config page. Other accounts get "contact the
        // administrator" inserted instead.
        String keWord = "可";
        switch (view.getId()){
            // Index 1 is shown only when ordering is enabled in the stored config.
            case R.id.ll_order:
                if (SharedUtil.getConfigParameter().isCanUseOrder()){
                    MainActivity.getInstance().textAndVoiceTisStar("欢迎来到点单中心，在这里您可以通过分类筛选快速查找所需商品，也可以通过扫商品条码添加商品，付款时可选择快捷支付使用登录账户快速付款",0);
                    MainActivity.getInstance().showFragment(1);
                }else {
                    MainActivity.getInstance().textAndVoiceTisStar("自助点单功能未激活，"+(!MainActivity.myAccountInfo.isSu()?"联系管理员":keWord)+"在配置页面激活该功能",0);
                }
                break;
            // Bind (index 7) and tray (index 8) open with no config, account or greeting check.
            case R.id.ll_bind:
                MainActivity.getInstance().showFragment(7);
                break;
            case R.id.ll_tray:
                MainActivity.getInstance().showFragment(8);
                break;
            case R.id.ll_recharge:
                if (SharedUtil.getConfigParameter().isCanUseRecharge()){
                    MainActivity.getInstance().textAndVoiceTisStar(MainActivity.myAccountInfo.getName()+"您好，欢迎您来到充值中心，接下来小科将协助您进行充值操作，在这您不仅可以给当前账户进行充值，还可以点击帮朋友充值按钮替朋友进行充值",0);
                    MainActivity.getInstance().showFragment(2);
                }else {
                    MainActivity.getInstance().textAndVoiceTisStar("自助充值功能未激活，"+(!MainActivity.myAccountInfo.isSu()?"请联系管理员":keWord)+"在配置页面激活该功能",0);
                }
                break;
            case R.id.ll_collection:
                // The face engine flag is checked before the config flag. If the engine has not
                // finished initialising, the algorithm message is given even when collection is
                // enabled.
                if (FaceManager.isFinshInit){
                    if (SharedUtil.getConfigParameter().isCanUseCollection()){
                        MainActivity.getInstance().textAndVoiceTisStar("欢迎来到人脸采集中心，在这里您可以给当前账户采集人脸照片，也可以通过刷卡或者扫会员码给其它账户采集人脸照片",0);
                        MainActivity.getInstance().showFragment(3);
                    }else {
                        MainActivity.getInstance().textAndVoiceTisStar("人脸采集功能未激活，"+(!MainActivity.myAccountInfo.isSu()?"请联系管理员":keWord)+"在配置页面激活该功能",0);
                    }
                }else {
                    MainActivity.getInstance().textAndVoiceTisStar("算法校验引擎未激活，请联系管理员开通算法",0);
                }
                break;
            case R.id.ll_comment:
                if (SharedUtil.getConfigParameter().isCanUseComment()){
                    MainActivity.getInstance().textAndVoiceTisStar("欢迎来到点评页面",0);
                    MainActivity.getInstance().showFragment(4);
                }else {
                    MainActivity.getInstance().textAndVoiceTisStar("点评功能未激活，"+(!MainActivity.myAccountInfo.isSu()?"请联系管理员":keWord)+"在配置页面激活该功能",0);
                }
                break;
            case R.id.ll_statistics:
                if (SharedUtil.getConfigParameter().isCanUseStatistics()){
                    // The greeting depends on the account: super-users get the admin text about
                    // switching between personal and device bills, and others get the one-month
                    // history text.
                    MainActivity.getInstance().textAndVoiceTisStar(
                            MainActivity.myAccountInfo.isSu()?
                                    "尊敬的管理员您好，这里是账单查询中心，您可以在下方的操作区域切换查看您的个人消费数据或者查看本机的账单数据。如您需查看更加全面的经营数据请前往云平台查看":
                                    "欢迎来到账单统计页面，在这里您可以查询近一个月的账单消费数据和充值明细，如您需要查看更多数据请联系管理员前往云平台进行查询!"
                            ,0);
                    MainActivity.getInstance().showFragment(5);
                }else {
                    MainActivity.getInstance().textAndVoiceTisStar("账单统计功能未激活，"+(!MainActivity.myAccountInfo.isSu()?"请联系管理员":keWord)+"在配置页面激活该功能",0);
                }
                break;
            case R.id.ll_setting:
                // Settings are gated only by the super-user flag, not by any config switch.
                if (MainActivity.myAccountInfo.isSu()){
                    MainActivity.getInstance().textAndVoiceTisStar("欢迎来到系统配置页面",0);
                    MainActivity.getInstance().showFragment(6);
                }else {
                    MainActivity.getInstance().textAndVoiceTisStar("非管理员账户无法使用配置功能，请以管理员账户登录",0);
                }
                break;
        }
    }
}
