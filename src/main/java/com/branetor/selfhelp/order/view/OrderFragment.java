/*
 * Runs a self-service ordering screen. A category list and a goods grid feed a cart map. Goods
 * that have spec types open a spec-picking dialog before they enter the cart. The cart is then
 * paid from a member account or by a WeChat/Alipay auth code. Payments start from view clicks or
 * from EventBus hardware events, which call onlineConsumer or scan. Each posts the cart to the
 * server and, on a success code, records a MyOrderBean, prints a ticket and empties the cart.
 * Screen state lives in goodsItemInfoHashMap, specsSelectMap, myOrderBeans and isShowCommodity.
 * onCreateView must run before any method that touches binding or the adapters.
 */
package com.branetor.selfhelp.order.view;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.branetor.selfhelp.R;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.app.MyApplication;
import com.branetor.selfhelp.app.utils.DateTimeUtil;
import com.branetor.selfhelp.databinding.FragmentOrderBinding;
import com.branetor.selfhelp.hardware.face.FaceManager;
import com.branetor.selfhelp.hardware.face.view.FaceDialog;
import com.branetor.selfhelp.hardware.model.HardwareDataBean;
import com.branetor.selfhelp.hardware.model.PrintfDataBean;
import com.branetor.selfhelp.net.InitRetrofit;
import com.branetor.selfhelp.net.RetrofitApi;
import com.branetor.selfhelp.net.model.BaseReturnBean;
import com.branetor.selfhelp.order.BusinessFmtUtil;
import com.branetor.selfhelp.order.RecentlyGoodsManage;
import com.branetor.selfhelp.order.adapter.GoodsAdapter;
import com.branetor.selfhelp.order.adapter.GoodsTypeAdapter;
import com.branetor.selfhelp.order.adapter.MyOrderAdapter;
import com.branetor.selfhelp.order.adapter.ShoppingCarGoodsAdapter;
import com.branetor.selfhelp.order.adapter.SpecsAdapter;
import com.branetor.selfhelp.order.model.CommodityDetil;
import com.branetor.selfhelp.order.model.GoodsItemInfo;
import com.branetor.selfhelp.order.model.InlineConsumerRecordInfo;
import com.branetor.selfhelp.order.model.MyOrderBean;
import com.branetor.selfhelp.order.model.OnlineConsumerInfo;
import com.branetor.selfhelp.order.model.ScanInfo;
import com.branetor.selfhelp.order.model.SpecsBean;
import com.branetor.selfhelp.storage.SharedUtil;
import com.branetor.selfhelp.storage.model.CommodityEditionInfo;
import com.branetor.selfhelp.storage.model.CommodityEditionTypeInfo;
import com.branetor.selfhelp.storage.model.CommodityTypeRecordInfo;
import com.branetor.selfhelp.storage.model.TfMemberInfo;

import java.util.ArrayList;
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

public class OrderFragment extends Fragment implements View.OnClickListener {
    /**
     * Created lazily by getInstance and returned on every later call, so the cart, order list and
     * view flag survive while the fragment is hidden and shown again.
     */
    private static OrderFragment instance;
    private final String TAG = "OrderFragment";
    private FragmentOrderBinding binding;
    private GoodsTypeAdapter goodsTypeAdapter;
    private GoodsAdapter goodsAdapter;

    /**
     * Values are the GoodsItemInfo objects themselves, with num holding the quantity. Plain goods
     * are keyed by CI_ID, and spec'd goods by CI_ID followed by the spec text. The cart adapter
     * never sees this map directly: after each change it gets a new list copied from values(), in
     * HashMap order.
     */
    public Map<String, GoodsItemInfo> goodsItemInfoHashMap = new HashMap<>();  //记录购物车中的商品数量
    /**
     * Keyed by a spec value's TYPE_ID, so each spec type holds at most one choice. Each value is a
     * SpecsBean serialized to JSON with Gson. specsManage clears the map, and the confirm handler
     * stores a copy of it on the new cart line.
     */
    public Map<String, String> specsSelectMap = new HashMap<>();  //当前选中的规格，按规格类型记录
    /**
     * Today's successful payments, appended by both payment callbacks and shown by the tv_my_order
     * dialog.
     */
    public List<MyOrderBean> myOrderBeans = new ArrayList<>();     //我的订单
    private ShoppingCarGoodsAdapter shoppingCarGoodsAdapter;
    private SpecsAdapter mSpecsAdapter;


    /**
     * These type codes only pick the payment name used in prompts and order records;
     * onlineConsumer sends CCR_PAY_TYPE "1" whatever the type.
     */
    private static final int FACE_PAY = 0;//人脸支付
    private static final int CARD_PAY = 2;//刷卡支付
    private static final int ACCOUNT_PAY = 3;//账户支付
    private static final int MEMBER_CODE_PAY = 4;//会员码支付

    /**
     * Used only inside this class to tell WeChat from Alipay in scan's prompts and records.
     */
    private static final int WECHAT_PAY = -2;//微信支付
    private static final int ALIPAY_PAY = -3;//支付宝支付

    /**
     * True while the goods list is visible and false while the cart settlement panel is visible;
     * only shoppingCar changes it.
     */
    private boolean isShowCommodity = true;


    public OrderFragment() {
    }

    /**
     * Synchronized so that two threads calling at once still share one instance.
     */
    public synchronized static OrderFragment getInstance() {
        if (instance == null) {
            instance = new OrderFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order, container, false);
        // Paired with unregister in onDestroy; from here on hardwareManager receives
        // HardwareDataBean events on the main thread.
        EventBus.getDefault().register(this);
        initView();
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every view given this listener needs a branch in onClick, because an unmatched id throws
     * there. The order dialog and its adapter are built once here and reused for each tv_my_order
     * click.
     */
    private void initView() {
        binding.tvOrderBack.setOnClickListener(this);
        binding.rlShoppingCar.setOnClickListener(this);
        binding.tvCardPay.setOnClickListener(this);
        binding.tvCodePay.setOnClickListener(this);
        binding.tvFacePay.setOnClickListener(this);
        binding.tvAccountPay.setOnClickListener(this);
        binding.tvMyOrder.setOnClickListener(this);
        binding.tvCleanGoods.setOnClickListener(this);
        binding.rvGoodsType.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        goodsTypeAdapter = new GoodsTypeAdapter(this);
        binding.rvGoodsType.setAdapter(goodsTypeAdapter);
        // Five goods per row.
        binding.rvGoods.setLayoutManager(new GridLayoutManager(getContext(), 5));
        goodsAdapter = new GoodsAdapter(this);
        binding.rvGoods.setAdapter(goodsAdapter);
        binding.rvShoppingCarGoods.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        shoppingCarGoodsAdapter = new ShoppingCarGoodsAdapter(this);
        binding.rvShoppingCarGoods.setAdapter(shoppingCarGoodsAdapter);

        myOrderDialog = new MyOrderDialog(getActivity());
        myOrderAdapter = new MyOrderAdapter(getActivity());
        myOrderDialog.getRv_my_order().setAdapter(myOrderAdapter);
        myOrderDialog.getIv_close_my_order().setOnClickListener(view -> myOrderDialog.cancel());
    }


    /**
     * Both texts are computed from the cart adapter's current list, so callers must call
     * setGoodsItemInfos before this.
     */
    public void setTotal() {

        binding.tvTotalMoney.setText(String.format("%s%s", getString(R.string.total_title), BusinessFmtUtil.getPrice(shoppingCarGoodsAdapter.getGoodsItemInfos())));
        binding.tvGoodsNum.setText(BusinessFmtUtil.getTota(shoppingCarGoodsAdapter.getGoodsItemInfos()));
    }

    //购物车数据改变监听
    public void shoppingCardDataChange(GoodsItemInfo goodsItemInfo, boolean isAdd, boolean isDel) {

        //记录最近选购商品
        RecentlyGoodsManage.putGoods(goodsItemInfo);

        // isDel takes precedence over isAdd. Otherwise isAdd true adds one and false removes one.
        // Every path except the spec dialog branch ends by refreshing both lists and the totals.
        if (isDel) {

            // The cart key depends on the item: spec'd goods are keyed by CI_ID and spec text, plain
            // goods by CI_ID. A delete must use the same key that was used when adding.
            goodsItemInfoHashMap.remove(goodsItemInfo.isHaveSpecs() ? goodsItemInfo.getCI_ID() + goodsItemInfo.getSpecs() : goodsItemInfo.getCI_ID());
            MainActivity.getInstance().textAndVoiceTisStar("删除商品成功", 0);
        } else {

            // A goods item whose CT_ID has spec types in the local DB goes to the spec dialog and
            // returns early, skipping the list refresh below. Its cart line is made later by the
            // dialog's confirm button under a CI_ID plus spec key.
            List<CommodityEditionTypeInfo> commodityEditionTypeInfos = MyApplication.getInstance().getStorageManage().getAppDB().commodityEditionTypeDao().loadCommodityEditionTypeInfoBySEQNO(goodsItemInfo.getCT_ID());
            if (commodityEditionTypeInfos != null && commodityEditionTypeInfos.size() != 0) {

                MainActivity.getInstance().textAndVoiceTisStar("请您选择" + goodsItemInfo.getName() + "的规格参数~", 0);

                specsManage(goodsItemInfo, commodityEditionTypeInfos);
                return;
            }

            // The incoming object replaces the stored one, and its num is derived from the stored
            // count. For example, stored num 2 with isAdd becomes 3.
            if (goodsItemInfoHashMap.containsKey(goodsItemInfo.getCI_ID())) {
                GoodsItemInfo temp = Objects.requireNonNull(goodsItemInfoHashMap.get(goodsItemInfo.getCI_ID()));
                int num = temp.getNum();
                if (isAdd) {
                    goodsItemInfo.setNum(num + 1);
                    goodsItemInfoHashMap.put(goodsItemInfo.getCI_ID(), goodsItemInfo);
                } else {
                    // The line leaves the cart when the count would fall below one. For example,
                    // num 1 gives 1 - 1 = 0, so num is set to 0 and the key is removed.
                    if (num - 1 < 1) {
                        goodsItemInfo.setNum(0);
                        goodsItemInfoHashMap.remove(goodsItemInfo.getCI_ID());
                    } else {
                        goodsItemInfo.setNum(num - 1);
                        goodsItemInfoHashMap.put(goodsItemInfo.getCI_ID(), goodsItemInfo);

                    }
                }

                MainActivity.getInstance().textAndVoiceTisStar(goodsItemInfo.getNum() + "份", 0);
            } else {

                // Not yet in the cart: the item enters with quantity 1 and this object becomes the
                // stored line.
                goodsItemInfo.setNum(1);
                goodsItemInfoHashMap.put(goodsItemInfo.getCI_ID(), goodsItemInfo);

                MainActivity.getInstance().textAndVoiceTisStar("添加成功1份", 0);
            }
        }

        goodsAdapter.notifyDataSetChanged();
        // A fresh list is needed because the adapter keeps the list it is given, not the map.
        shoppingCarGoodsAdapter.setGoodsItemInfos(new ArrayList<>(goodsItemInfoHashMap.values()));

        setTotal();
    }

    /**
     * Builds one flat SpecsBean list for the dialog grid in blocks of four entries. Each spec type
     * adds a "name" header and three "occupy" fillers, then one "value" entry per spec value. The
     * value entries are padded with fillers to a multiple of four. It then shows the dialog with
     * the first value of each type preselected and wires its clicks and its confirm button.
     */
    private void specsManage(GoodsItemInfo goodsItemInfo, List<CommodityEditionTypeInfo> commodityEditionTypeInfos) {
        // Clearing drops choices left over from the previous goods item, so the price and text
        // cover only this item's types.
        specsSelectMap.clear();

        List<SpecsBean> specsBeans = new ArrayList<>();
        boolean isSelected;
        for (CommodityEditionTypeInfo commodityEditionTypeInfo : commodityEditionTypeInfos) {
            SpecsBean specsBeanName = new SpecsBean();
            specsBeanName.setName(commodityEditionTypeInfo.getTYPE_NAME());
            specsBeanName.setType("name");
            specsBeans.add(specsBeanName);


            // One filler object is added three times; fillers carry no name, value or price.
            SpecsBean specsBeanOccupy = new SpecsBean();
            specsBeanOccupy.setType("occupy");
            specsBeans.add(specsBeanOccupy);
            specsBeans.add(specsBeanOccupy);
            specsBeans.add(specsBeanOccupy);

            // Values are looked up by the type record's SEQNO. Each value's own TYPE_ID later keys
            // specsSelectMap.
            List<CommodityEditionInfo> commodityEditionInfos = MyApplication.getInstance().getStorageManage().getAppDB().commodityEditionDao().loadCommodityEditionInfoByTYPE_ID(commodityEditionTypeInfo.getSEQNO());
            // Reset per type, so the first value of every type lands in specsSelectMap as the
            // default choice.
            isSelected = true;//默认选中第一个

            if (commodityEditionInfos != null) {
                for (CommodityEditionInfo commodityEditionInfo : commodityEditionInfos) {

                    SpecsBean specsBean = new SpecsBean();
                    specsBean.setName(commodityEditionInfo.getNAME());
                    specsBean.setTypeName(commodityEditionTypeInfo.getTYPE_NAME());

                    specsBean.setType("value");
                    String TYPE_ID = commodityEditionInfo.getTYPE_ID();
                    specsBean.setType_id(TYPE_ID);
                    specsBean.setSEQNO(commodityEditionInfo.getSEQNO());
                    specsBean.setCommodityEditionInfo(commodityEditionInfo);
                    specsBean.setMoney(commodityEditionInfo.getSPEC_PRICE());

                    if (isSelected) {

                        specsSelectMap.put(TYPE_ID, new Gson().toJson(specsBean));
                        isSelected = false;
                    }

                    specsBeans.add(specsBean);
                }


                // Pads the values to a multiple of four. For example, 5 values gives 5 % 4 = 1, so
                // 3 fillers are added for 8 entries; 4 values need no filler.
                int num = commodityEditionInfos.size() % 4;
                if (num != 0) {
                    SpecsBean specsBeanOccupy0 = new SpecsBean();
                    specsBeanOccupy0.setType("occupy");
                    for (int i = 0; i < 4 - num; i++) {
                        specsBeans.add(specsBeanOccupy0);
                    }
                }
            }
        }


        mSpecsAdapter = new SpecsAdapter(getActivity(), this, specsBeans);

        SpecsDialog dialog = new SpecsDialog(getActivity());
        dialog.getRv_goods_specs().setAdapter(mSpecsAdapter);

        // The base price must be a numeric string, or Float.parseFloat throws before the dialog is
        // shown.
        float ciUnitPrice = Float.parseFloat(goodsItemInfo.getPrice());

        StringBuilder specsDetail = new StringBuilder();
        boolean first = true;
        // Joins the chosen value names with commas in the map's iteration order and adds each
        // surcharge. For example, base "12" with one choice priced "3" shows 15.0 after the rmb
        // prefix.
        for (String string1 : specsSelectMap.values()) {
            SpecsBean specsBean2 = new Gson().fromJson(string1, SpecsBean.class);
            if (first) {
                specsDetail.append(specsBean2.getName());
                first = false;
            } else {
                specsDetail.append(",").append(specsBean2.getName());

            }

            // A null or empty SPEC_PRICE means the choice adds nothing to the price.
            if (!Objects.equals(specsBean2.getMoney(), "") && specsBean2.getMoney() != null)
                ciUnitPrice = ciUnitPrice + Float.parseFloat(specsBean2.getMoney());
        }

        //规格名
        dialog.getTv_goods_specs_detail().setText(specsDetail.toString());
        //含规格加价的商品价格
        dialog.getTv_goods_price().setText(String.format("%s%s", getString(R.string.rmb), ciUnitPrice));
        //商品名
        dialog.getTv_goods_name().setText(goodsItemInfo.getName());

        dialog.show();

        dialog.getTv_cancel().setOnClickListener(view -> dialog.dismiss());

        // A click replaces the choice for the clicked value's type, then recomputes the spec text
        // and price the same way as the initial display above.
        mSpecsAdapter.setMyOnClickListener((position, specsBeans1) -> {
            //保存位置
            String type_id = specsBeans1.get(position).getType_id();
            specsSelectMap.put(type_id, new Gson().toJson(specsBeans1.get(position)));
            //语音提示
            MainActivity.getInstance().textAndVoiceTisStar(specsBeans1.get(position).getName(), 0);

            // Restarts from the base price on each click, so earlier surcharges are never counted
            // twice.
            float ciUnitPrice1 = Float.parseFloat(goodsItemInfo.getPrice());
            StringBuilder specsDetail1 = new StringBuilder();

            boolean first1 = true;
            for (String string1 : specsSelectMap.values()) {
                SpecsBean specsBean1 = new Gson().fromJson(string1, SpecsBean.class);
                if (first1) {
                    specsDetail1.append(specsBean1.getName());
                    first1 = false;
                } else {
                    specsDetail1.append(",").append(specsBean1.getName());
                }
                if (specsBean1.getMoney() != null && !specsBean1.getMoney().isEmpty()) {
                    ciUnitPrice1 = ciUnitPrice1 + Float.parseFloat(specsBean1.getMoney());
                }
            }

            //规格名
            dialog.getTv_goods_specs_detail().setText(specsDetail1.toString());
            //含规格加价的商品价格
            dialog.getTv_goods_price().setText(String.format("%s%s", getString(R.string.rmb), ciUnitPrice1));

            // Lets the adapter redraw with the new selection.
            mSpecsAdapter.notifyAdapter(specsBeans1);
        });


        // Builds a new cart line instead of changing goodsItemInfo, so each spec combination is a
        // separate object with its own count, price and specs map. The line's specs and price are
        // read back from the dialog's TextViews, so the display format controls what is stored.
        dialog.getTv_confirm().setOnClickListener(view -> {

            GoodsItemInfo goodsItemInfoTemp = new GoodsItemInfo();
            goodsItemInfoTemp.setNum(goodsItemInfo.getNum());
            goodsItemInfoTemp.setPrice2(goodsItemInfo.getPrice2());
            goodsItemInfoTemp.setName(goodsItemInfo.getName());
            // The int form of CI_ID is stored; the key below is built from getCI_ID of this new
            // object.
            goodsItemInfoTemp.setCI_ID(goodsItemInfo.getCI_ID_int());
            goodsItemInfoTemp.setCT_ID(goodsItemInfo.getCT_ID());
            goodsItemInfoTemp.setENGLISH_NAME(goodsItemInfo.getENGLISH_NAME());
            goodsItemInfoTemp.setSpecs(String.valueOf(dialog.getTv_goods_specs_detail().getText()));

            String goodsPrice = String.valueOf(dialog.getTv_goods_price().getText());

            // The shown price text loses its R.string.rmb prefix before parsing. The spec surcharge is
            // the shown price minus the base price, e.g. 15.0 - 12.0 = 3.0.
            goodsItemInfoTemp.setSpecs_price(String.valueOf(Float.parseFloat(goodsPrice.substring(getString(R.string.rmb).length())) - Float.parseFloat(goodsItemInfo.getPrice())));

            goodsItemInfoTemp.setHaveSpecs(true);

            // The stored unit price is the spec-inclusive price without the rmb prefix, for
            // example "15.0" rather than base "12".
            goodsItemInfoTemp.setPrice(goodsPrice.substring(getString(R.string.rmb).length()));
            goodsItemInfoTemp.setInitPrice(goodsItemInfo.getInitPrice());

            // Copied because specsSelectMap is cleared by the next specsManage call.
            goodsItemInfoTemp.setMap(new HashMap<>(specsSelectMap));


            // The key is CI_ID plus the spec text. Picking the same specs again adds to the existing
            // line; different specs produce a separate cart line.
            String goodsKey = goodsItemInfoTemp.getCI_ID() + goodsItemInfoTemp.getSpecs();

            if (goodsItemInfoHashMap.containsKey(goodsKey)) {
                // The new object replaces the stored one with the stored count plus one. For
                // example, 2 becomes 3.
                GoodsItemInfo temp = Objects.requireNonNull(goodsItemInfoHashMap.get(goodsKey));

                goodsItemInfoTemp.setNum(temp.getNum() + 1);
                goodsItemInfoHashMap.put(goodsKey, goodsItemInfoTemp);

                MainActivity.getInstance().textAndVoiceTisStar(goodsItemInfoTemp.getNum() + "份", 0);
            } else {

                goodsItemInfoTemp.setNum(1);
                goodsItemInfoHashMap.put(goodsKey, goodsItemInfoTemp);

                MainActivity.getInstance().textAndVoiceTisStar("添加成功1份", 0);
            }

            // The cart and totals are refreshed here rather than at the end of
            // shoppingCardDataChange, which returned early for spec'd goods.
            shoppingCarGoodsAdapter.setGoodsItemInfos(new ArrayList<>(goodsItemInfoHashMap.values()));


            setTotal();
            dialog.dismiss();


        });


    }


    /*-----------------------------------------------生命周期----------------------------------------------------------------------------*/


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // This is the only call to initViewData in this class. Member info, categories and goods
        // therefore load when a hide/show transaction makes the fragment visible while it is
        // resumed.
        if (!hidden && isResumed()) {
            initViewData();
        }

    }

    private void initViewData() {

        // Without a logged-in account nothing on the screen is refreshed.
        if (MainActivity.myAccountInfo == null) {
            return;
        }

        binding.tvMemberName.setText(String.format("%s%s", getString(R.string.member_title), MainActivity.myAccountInfo.getName()));
        binding.tvMemberBalance.setText(String.format("%s%s", getString(R.string.balance_title), MainActivity.myAccountInfo.getBalance()));

        // setTotal at the end overwrites both texts from the current cart.
        binding.tvTotalMoney.setText(R.string.init_total);
        binding.tvGoodsNum.setText(R.string.initial_num);

        initGoodsTypeData();
        initGoods();
        setTotal();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /*-----------------------------------------------生命周期----------------------------------------------------------------------------*/

    /*-----------------------------------------------初始化商品界面-----------------------------------------------------------------*/

    //商品分类
    private void initGoodsTypeData() {
        // A synthetic "最近" category with only a name is put first, so position 0 of the category
        // list stands for recently bought goods.
        List<CommodityTypeRecordInfo> commodityTypeRecordInfos = new ArrayList<>();

        CommodityTypeRecordInfo gt1 = new CommodityTypeRecordInfo();
        gt1.setTYPE_NAME("最近");
        commodityTypeRecordInfos.add(gt1);


        commodityTypeRecordInfos.addAll(MyApplication.getInstance().getStorageManage().getAppDB().commodityTypeRecordDao().getAllCommodityTypeRecordInfo("0"));

        goodsTypeAdapter.setCommodityTypeRecordInfos(commodityTypeRecordInfos);
    }

    //加载商品列表
    public void initGoods() {
        // Passes once initGoodsTypeData has filled the category list, which always holds at least
        // the "最近" entry. The grid then shows recent goods with member prices applied by
        // BusinessFmtUtil.
        if (goodsTypeAdapter.getCommodityTypeRecordInfos() != null && goodsTypeAdapter.getCommodityTypeRecordInfos().size() > 0) {

            List<GoodsItemInfo> goodsItemInfos = RecentlyGoodsManage.getRecentlyAllGoods();
            goodsAdapter.setGoodsItemInfos(BusinessFmtUtil.getMemberGoodsPrice(goodsItemInfos));

        }
    }

    //商品分类列表点击
    public void goodsTypeClick(int position) {
        // position indexes the category adapter; BusinessFmtUtil maps it to that category's goods.
        List<GoodsItemInfo> goodsItemInfos = BusinessFmtUtil.getPositionGoods(position, goodsTypeAdapter);

        goodsAdapter.setGoodsItemInfos(BusinessFmtUtil.getMemberGoodsPrice(goodsItemInfos));
    }

    /*-----------------------------------------------初始化商品界面-----------------------------------------------------------------*/


    @Override
    public void onClick(View view) {
        // Dispatches on view id. An id without a branch throws IllegalStateException.
        int id = view.getId();
        if (id == R.id.tv_order_back) {
            MainActivity.getInstance().showFragment(0);
        } else if (id == R.id.tv_card_pay) {
            // The card and code buttons only give a prompt; payment starts when the reader posts a
            // HardwareDataBean handled by hardwareManager.
            MainActivity.getInstance().textAndVoiceTisStar("请在刷卡区域进行贴卡支付", 0);
        } else if (id == R.id.tv_code_pay) {
            MainActivity.getInstance().textAndVoiceTisStar("请在扫码区域进行扫码支付", 0);
        } else if (id == R.id.tv_face_pay) {

            // The face dialog opens only after FaceManager reports its face library is loaded.
            // FaceDialog.isCollection is cleared before it shows.
            if (FaceManager.isFinshInit) {
                MainActivity.getInstance().textAndVoiceTisStar("请对着摄像头进行人脸识别支付", 0);
                FaceDialog.isCollection = false;
                MainActivity.getInstance().getHardwareManager().faceDialog.show();
            } else {
                MainActivity.getInstance().textAndVoiceTisStar("人脸库未加载完毕，请稍等", 0);
            }

        } else if (id == R.id.tv_account_pay) {
            // Pays for the logged-in member, so MainActivity.myAccountInfo must be non-null here.
            onlineConsumer(ACCOUNT_PAY, MainActivity.myAccountInfo.getMiId());

        } else if (id == R.id.tv_my_order) {
            if (myOrderBeans.size() < 1) {
                MainActivity.getInstance().textAndVoiceTisStar("小科看到您今天还没有下单呢，请先选购商品进行下单吧！", 0);
            } else {
                MainActivity.getInstance().textAndVoiceTisStar("已展示您的今日消费订单，小科提醒您，如需查看消费账单详情，请移步至账单功能模块进行查看！", 0);

                myOrderAdapter.setMyLiveList(myOrderBeans);
                myOrderDialog.getTv_order_num().setText(String.format(getString(R.string.order_num), myOrderBeans.size()));
                // Sums the order amounts as floats; every stored money string must parse. For
                // example, "12.5" and "3" give 15.5.
                float orderPrice = 0;
                for (MyOrderBean myOrderBean : myOrderBeans) {
                    orderPrice += Float.parseFloat(myOrderBean.getMoney());
                }
                myOrderDialog.getTv_order_price().setText(String.format(getString(R.string.order_price), orderPrice));

                myOrderDialog.show();
            }

        } else if (id == R.id.tv_clean_goods) {
            MainActivity.getInstance().textAndVoiceTisStar("清空购物车", 0);
            cleanCar();
        } else if (id == R.id.rl_shopping_car) {
            // The prompt depends on the view state before shoppingCar toggles it.
            if (isShowCommodity) {
                if (goodsItemInfoHashMap.size() < 1) {
                    MainActivity.getInstance().textAndVoiceTisStar("小科看到您的购物车还是空空的呢,请先选购商品吧！", 0);
                } else {
                    MainActivity.getInstance().textAndVoiceTisStar("欢迎来到购物列表，在这里您可以采用多种方式进行结算支付，小科提醒您，如使用第三方付款码进行支付将无法享受会员价，将按照原价进行结算！", 0);
                }
            } else {
                MainActivity.getInstance().textAndVoiceTisStar("商品列表", 0);
            }

            shoppingCar();
        } else {
            throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    // 处理刷卡、扫码、人脸等硬件传来的支付数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hardwareManager(HardwareDataBean hardwareDataBean) {
        // Events are dropped unless MainActivity.nowFragment is 1.
        if (MainActivity.nowFragment != 1) return;
        switch (hardwareDataBean.getDataType()) {
            // A member code is treated as a card IC id: the card table gives the MI id, and the
            // member record must exist with MI_STATUS "0".
            case "mamber_code":
                // 查询会员信息
                String tempMIId = MyApplication.getInstance().getStorageManage().getAppDB().tfCardDao().queryMIIDByICId(hardwareDataBean.getData());
                TfMemberInfo tfMemberInfo = MyApplication.getInstance().getStorageManage().getAppDB().tfMemberDao().queryByMIId(tempMIId);

                if (tfMemberInfo == null || !tfMemberInfo.getMI_STATUS().equals("0")) {
                    MainActivity.getInstance().textAndVoiceTisStar("无该会员信息,请检查会员二维码是否正确，或联系管理员处理", 0);
                    return;
                }

                // Member-code payments use ACCOUNT_PAY, so their prompt and order record say "快速".
                onlineConsumer(ACCOUNT_PAY, tempMIId);

                break;
            case "wechat":

                // The scanned code is passed to scan as the payment auth code.
                scan(WECHAT_PAY, hardwareDataBean.getData());

                break;
            case "alipay":
                scan(ALIPAY_PAY, hardwareDataBean.getData());

                break;
            case "card":// 查询会员信息
                String tempMIId2 = MyApplication.getInstance().getStorageManage().getAppDB().tfCardDao().queryMIIDByICId(hardwareDataBean.getData());
                TfMemberInfo tfMemberInfo2 = MyApplication.getInstance().getStorageManage().getAppDB().tfMemberDao().queryByMIId(tempMIId2);

                if (tfMemberInfo2 == null || !tfMemberInfo2.getMI_STATUS().equals("0")) {
                    MainActivity.getInstance().textAndVoiceTisStar("无该会员信息,请检查是否拿错会员卡，或联系管理员处理", 0);
                    return;
                }

                onlineConsumer(CARD_PAY, tempMIId2);
                break;
            case "face":

                // For face events the data is already an MI id, so the card lookup is skipped.
                TfMemberInfo tfMemberInfo3 = MyApplication.getInstance().getStorageManage().getAppDB().tfMemberDao().queryByMIId(hardwareDataBean.getData());

                if (tfMemberInfo3 == null || !tfMemberInfo3.getMI_STATUS().equals("0")) {
                    MainActivity.getInstance().textAndVoiceTisStar("无该会员信息,请检查会员二维码是否正确，或联系管理员处理", 0);
                    return;
                }

                onlineConsumer(FACE_PAY, hardwareDataBean.getData());


                break;
            default:
                MainActivity.getInstance().textAndVoiceTisStar("付款信息错误，请检查", 0);
                break;
        }

    }


    /*---------------------------------------------购物车界面-------------------------------------------------------------------------------*/

    // 显示购物车商品
    private void shoppingCar() {
        // Switching to the cart view happens only when the cart has at least one line; switching
        // back is always allowed.
        if (isShowCommodity) {
            if (goodsItemInfoHashMap.size() > 0) {
                isShowCommodity = false;
                binding.tvOrderShoppingCatTitle.setVisibility(View.VISIBLE);
                binding.llCommodity.setVisibility(View.GONE);
                binding.llCommodityHead.setVisibility(View.GONE);


                binding.llShoppingCartSettlement.setVisibility(View.VISIBLE);
                binding.llShoppingCartSettlementHead.setVisibility(View.VISIBLE);

                // Hidden rather than gone, so the layout keeps its place while the cart view
                // shows.
                binding.tvGoodsNum.setVisibility(View.INVISIBLE);
                binding.ivShoppingCar.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.reback, null));
            }
        } else {
            isShowCommodity = true;

            binding.tvOrderShoppingCatTitle.setVisibility(View.GONE);
            binding.llCommodity.setVisibility(View.VISIBLE);
            binding.llCommodityHead.setVisibility(View.VISIBLE);

            binding.llShoppingCartSettlement.setVisibility(View.GONE);
            binding.llShoppingCartSettlementHead.setVisibility(View.GONE);

            binding.tvGoodsNum.setVisibility(View.VISIBLE);
            binding.ivShoppingCar.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shop_car, null));
        }

    }

    // 支付成功购物车要清空，去到购物界面
    private void paySuccess() {
        // The cart is emptied first; then the screen returns to the goods view only if the cart
        // view was showing.
        cleanCar();


        if (!isShowCommodity) shoppingCar();
    }

    //清空购物车
    private void cleanCar() {
        // The map is cleared, the cart adapter gets a new empty list, the grid is redrawn and the
        // totals are recomputed.
        goodsItemInfoHashMap.clear();
        shoppingCarGoodsAdapter.setGoodsItemInfos(new ArrayList<>());

        goodsAdapter.notifyDataSetChanged();

        setTotal();
    }

    /*---------------------------------------------购物车界面-------------------------------------------------------------------------------*/

    /*---------------------------------------------会员码支付-------------------------------------------------------------------------------*/

    private MyOrderAdapter myOrderAdapter;
    private MyOrderDialog myOrderDialog;

    // 会员账户在线支付，type 决定提示中的支付方式名称
    private void onlineConsumer(int type, String payKey) {
        // Posts the cart to the server as a member-account payment and handles the reply on the
        // main thread. The type only selects payTypeName.
        MainActivity.getInstance().showPopupLoadingAndTis(true, "会员账户支付中。。。");

        // The payload is built from the cart adapter's list, which mirrors goodsItemInfoHashMap
        // after every change.
        OnlineConsumerInfo onlineConsumerInfo = BusinessFmtUtil.getOnlineConsumerInfo(shoppingCarGoodsAdapter.getGoodsItemInfos());
        String payTypeName;
        switch (type) {
            case CARD_PAY:
                payTypeName = "刷卡";
                break;
            case ACCOUNT_PAY:
                payTypeName = "快速";
                break;
            case FACE_PAY:
                payTypeName = "人脸";
                break;
            case MEMBER_CODE_PAY:
                payTypeName = "会员码";
                break;
            default:
                payTypeName = "其它方式";
                break;
        }

        // The payer's MI id goes into the card record; CCR_PAY_TYPE is "1" for all types.
        onlineConsumerInfo.getTf_consume_card_record().setMI_ID(payKey);
        onlineConsumerInfo.getTf_consume_card_record().setCCR_PAY_TYPE("1");


        Map<String, String> requestBody = new HashMap<>();
        // The whole order is one Gson JSON string under the key named by R.string.RequestData.
        requestBody.put(MyApplication.getInstance().getString(R.string.RequestData), new Gson().toJson(onlineConsumerInfo));

        RetrofitApi api = InitRetrofit.getInitRetrofit();
        // The request runs on the io scheduler and the callbacks run on the main thread, so they
        // can update binding and the dialogs directly.
        api.onlinePay(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<InlineConsumerRecordInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                Log.d("在线支付接口", "onError：" + e.getMessage());
                MainActivity.getInstance().textAndVoiceTisStar("在线支付接口异常,请检查网络", 0).showPopupLoadingAndTis(false, "");
            }

            @Override
            public void onNext(InlineConsumerRecordInfo returnDataBean) {
                String temp = payTypeName + "支付成功";
                // Success means the response code equals R.string.success; any other code shows
                // the server's msg instead.
                if (returnDataBean.getCode().equals(MyApplication.getInstance().getString(R.string.success))) {

                    // The returned account record is saved first. The balance is then recomputed
                    // from local records only when the payer is the logged-in member, for example
                    // not after another member's card.
                    BusinessFmtUtil.addAccountR(returnDataBean.getData().getAccount());
                    if (payKey.equals(MainActivity.myAccountInfo.getMiId())) {
                        MainActivity.myAccountInfo.setBalance(BusinessFmtUtil.getBalance(MyApplication.getInstance().getStorageManage().getAppDB().tfMemberAccountRecordDao().queryByMI_ID(payKey)));
                        binding.tvMemberBalance.setText(String.format("%s%s", getString(R.string.balance_title), MainActivity.myAccountInfo.getBalance()));
                    }

                    MyOrderBean myOrderBean = new MyOrderBean();
                    myOrderBean.setOrderNo(returnDataBean.getOrderJson().getCOR_ID());
                    myOrderBean.setTime(returnDataBean.getOrderJson().getCREATETIME());
                    myOrderBean.setName(MainActivity.myAccountInfo.getName());
                    // The count is read from tvGoodsNum before paySuccess empties the cart and
                    // resets that text.
                    myOrderBean.setNum(binding.tvGoodsNum.getText().toString().trim());
                    myOrderBean.setMoney(returnDataBean.getOrderJson().getCOR_MONERY());
                    myOrderBean.setPayType(payTypeName + "支付");

                    myOrderBeans.add(myOrderBean);


                    // Must come before paySuccess, because printfTicket reads the cart adapter's
                    // list and tvGoodsNum.
                    printfTicket(onlineConsumerInfo, null);
                    paySuccess();
                } else {
                    temp = returnDataBean.getMsg();
                    Log.d("支付接口", "失败" + returnDataBean.getMsg());
                }

                // The loading popup is closed for both success and failure codes; onError closes
                // it as well.
                MainActivity.getInstance().textAndVoiceTisStar(temp, 0).showPopupLoadingAndTis(false, "");

            }
        });

    }

    /*---------------------------------------------会员码支付-------------------------------------------------------------------------------*/

    /*---------------------------------------------纯扫码支付-------------------------------------------------------------------------------*/
    private void scan(int payType, String payKey) {
        // Sends the cart with the scanned auth code to the third-party pay endpoint. The prompt is
        // chosen from payType: WECHAT_PAY gives WeChat and any other value gives Alipay.
        MainActivity.getInstance().showPopupLoadingAndTis(true, payType == WECHAT_PAY ? "微信支付中。。" : "支付宝支付中。。。");
        ScanInfo scanInfo = new ScanInfo();

        // Client, store and machine codes come from the stored config parameters.
        scanInfo.setClientCode(SharedUtil.getConfigParameter().getClientCode());
        scanInfo.setStoreCode(SharedUtil.getConfigParameter().getStoreCode());
        scanInfo.setMachineNo(SharedUtil.getConfigParameter().getMachineNo());
        scanInfo.setAuthCode(payKey);

        // scanInfo is handed to BusinessFmtUtil with the cart list. The callbacks and printfTicket
        // later read corId, money and commodity details from scanInfo.
        BusinessFmtUtil.getMemberGoodsPrice(shoppingCarGoodsAdapter.getGoodsItemInfos(), scanInfo);

        Map<String, String> requestBody = new HashMap<>();
        requestBody.put(MyApplication.getInstance().getString(R.string.RequestData), new Gson().toJson(scanInfo));

        RetrofitApi api = InitRetrofit.getInitRetrofit();
        api.scanPay(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                Log.d("第三方支付接口", "onError：" + e.getMessage());
                // On a network error the prompt tells the user to go by the receipt on their
                // phone.
                MainActivity.getInstance().textAndVoiceTisStar("第三方支付接口异常,请以手机支付凭证为准！", 0).showPopupLoadingAndTis(false, "");
            }

            @Override
            public void onNext(BaseReturnBean returnDataBean) {

                String temp = payType == WECHAT_PAY ? "微信支付成功" : "支付宝支付成功";

                if (returnDataBean.getCode().equals(MyApplication.getInstance().getString(R.string.success))) {

                    MyOrderBean myOrderBean = new MyOrderBean();
                    // The order number and amount come from the request's scanInfo, and the time
                    // from the local clock, because BaseReturnBean carries no order data here.
                    myOrderBean.setOrderNo(scanInfo.getCorId());
                    myOrderBean.setTime(DateTimeUtil.getCurrentDateTime());
                    myOrderBean.setName(MainActivity.myAccountInfo.getName());
                    myOrderBean.setNum(binding.tvGoodsNum.getText().toString().trim());
                    myOrderBean.setMoney(scanInfo.getMoney());
                    myOrderBean.setPayType(payType == WECHAT_PAY ? "微信支付" : "支付宝支付");
                    myOrderBeans.add(myOrderBean);
                    printfTicket(null, scanInfo);
                    paySuccess();
                } else {
                    temp = returnDataBean.getMsg();
                    Log.d("支付接口", "失败" + returnDataBean.getMsg());
                }

                MainActivity.getInstance().textAndVoiceTisStar(temp, 0).showPopupLoadingAndTis(false, "");

            }
        });
    }
    /*---------------------------------------------纯扫码支付-------------------------------------------------------------------------------*/

    // 打印小票，会员支付传 onlineConsumerInfo，扫码支付传 scanInfo
    private void printfTicket(OnlineConsumerInfo onlineConsumerInfo, ScanInfo scanInfo) {
        // Exactly one argument is expected to be non-null; a null scanInfo selects the
        // member-payment branch, which dereferences onlineConsumerInfo.
        PrintfDataBean printfDataBean = new PrintfDataBean();

        PrintfDataBean.OrderReceiptBean orderReceiptBean = new PrintfDataBean.OrderReceiptBean();

        if (scanInfo == null) {
            // Member receipts take the order id, time and amount from the request payload and list
            // the cart lines as they are.
            orderReceiptBean.setCOR_ID(onlineConsumerInfo.getTf_consume_order_record().getCOR_ID());
            orderReceiptBean.setCREATETIME(onlineConsumerInfo.getTf_consume_order_record().getCREATETIME());
            orderReceiptBean.setCommodity_details(shoppingCarGoodsAdapter.getGoodsItemInfos());

            orderReceiptBean.setCCR_NUMBER(binding.tvGoodsNum.getText().toString().trim());
            orderReceiptBean.setCCR_MONEY(onlineConsumerInfo.getTf_consume_order_record().getCOR_MONERY());
        } else {
            orderReceiptBean.setCOR_ID(scanInfo.getCorId());
            orderReceiptBean.setCREATETIME(DateTimeUtil.getCurrentDateTime());
            List<GoodsItemInfo> goodsItemInfos = new ArrayList<>();
            // Each cart line is copied, and its unit price is replaced by the ciUnitPrice of the
            // commodity detail with the same CI_ID. If several details match, the last one wins;
            // if none match, the price stays unset.
            for (GoodsItemInfo goodsItemInfo : shoppingCarGoodsAdapter.getGoodsItemInfos()) {
                GoodsItemInfo goodsItemInfoTemp = new GoodsItemInfo();

                goodsItemInfoTemp.setName(goodsItemInfo.getName());
                goodsItemInfoTemp.setHaveSpecs(goodsItemInfo.isHaveSpecs());

                goodsItemInfoTemp.setPrice2(goodsItemInfo.getPrice2());
                goodsItemInfoTemp.setSpecs(goodsItemInfo.getSpecs());
                goodsItemInfoTemp.setSpecs_price(goodsItemInfo.getSpecs_price());
                goodsItemInfoTemp.setCI_ID(goodsItemInfo.getCI_ID_int());

                for (CommodityDetil commodityDetil : scanInfo.getCommodityDetils()) {
                    if (commodityDetil.getCiId().equals(goodsItemInfo.getCI_ID())) {
                        goodsItemInfoTemp.setPrice(commodityDetil.getCiUnitPrice());
                    }
                }

                goodsItemInfoTemp.setMemberPrice(goodsItemInfo.getMemberPrice());
                goodsItemInfoTemp.setDiscountPrice(goodsItemInfo.getDiscountPrice());

                goodsItemInfoTemp.setNum(goodsItemInfo.getNum());
                goodsItemInfoTemp.setInitPrice(goodsItemInfo.getInitPrice());
                goodsItemInfos.add(goodsItemInfoTemp);
            }

            orderReceiptBean.setCommodity_details(goodsItemInfos);
            orderReceiptBean.setCCR_NUMBER(binding.tvGoodsNum.getText().toString().trim());
            orderReceiptBean.setCCR_MONEY(scanInfo.getMoney());
        }

        // The same bean goes to the network printer first. Its type is set to ORDER_RECEIPT only
        // before the local print.
        printfDataBean.setOrderReceiptBean(orderReceiptBean);
        // 网络打印
        MainActivity.getInstance().getHardwareManager().printfDataAsNetworkPrinter(printfDataBean);

        //本地打印
        printfDataBean.setType(PrintfDataBean.ORDER_RECEIPT);
        MainActivity.getInstance().getHardwareManager().printfDataAsLocalPrinter(printfDataBean);
    }


}
