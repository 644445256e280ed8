/*
 * Shows a member's consumption and recharge bills from two online endpoints, split into pages of
 * fifteen, with a horizontal strip of page numbers, next and previous buttons and a detail dialog
 * for each order. onCreateView builds the views through initView, which must run first because
 * every later method uses the adapters, the dialog and selectBillBean it creates. Each time the
 * fragment is shown, onHiddenChanged clears the old pages with cleanData and refetches with
 * getOnlineBillData. The responses are chunked by getOrderDataList and getRechargeBillList into
 * orderInfor and rechargeInfo. clickPage then shows one chunk, keeping the current page in
 * pageNumAbout and scrolling the strip through listNavBarScroll.
 */
package com.branetor.selfhelp.statistics;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.branetor.selfhelp.R;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.app.MyApplication;
import com.branetor.selfhelp.app.utils.DateTimeUtil;
import com.branetor.selfhelp.databinding.FragmentStatisticsBinding;
import com.branetor.selfhelp.net.InitRetrofit;
import com.branetor.selfhelp.net.RetrofitApi;
import com.branetor.selfhelp.net.model.ConsumerOrderResponse;
import com.branetor.selfhelp.net.model.RechargeOrderResponse;
import com.branetor.selfhelp.statistics.adapter.OrderAdapter;
import com.branetor.selfhelp.statistics.adapter.OrderDetailAdapter;
import com.branetor.selfhelp.statistics.adapter.RechargeBillAdapter;
import com.branetor.selfhelp.statistics.adapter.StaNavBarAdapter;
import com.branetor.selfhelp.statistics.model.OrderData;
import com.branetor.selfhelp.statistics.model.RechargeBillBean;
import com.branetor.selfhelp.statistics.model.SelectBillBean;
import com.branetor.selfhelp.statistics.view.OrderDetailDialog;
import com.branetor.selfhelp.storage.SharedUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StatisticsFragment extends Fragment {

    private final String TAG = StatisticsFragment.class.getSimpleName();

    private FragmentStatisticsBinding binding;

    private static StatisticsFragment instance;

    public StatisticsFragment() {
    }

    /**
     * Lazily creates one shared fragment and then returns it on every call; synchronized so that
     * concurrent first calls get the same object.
     */
    public static synchronized StatisticsFragment getInstance() {
        if (instance == null) {
            instance = new StatisticsFragment();
        }
        return instance;
    }

    private SelectBillBean selectBillBean;
    private OrderAdapter orderAdapter;
    private RechargeBillAdapter rechargeBillAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, and initView runs straight
        // after because all listeners and adapters are created there.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_statistics, container, false);
        initView();

        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only refreshes when the fragment becomes visible while resumed; the bill type switch row
        // is shown only when the account's isSu flag is set.
        if (!hidden && isResumed()) {
            binding.llSwitchBillType.setVisibility(MainActivity.myAccountInfo.isSu() ? View.VISIBLE : View.GONE);
            // Clearing comes before the fetch so that old pages are not shown if either request
            // fails.
            cleanData();
            getOnlineBillData();
        }
    }

    private void cleanData() {
        // Resets the selection state from the account's isSu flag before getOnlineBillData reads
        // isLocalBill to choose between machineNo and miId.
        selectBillBean.setLocalBillInit(MainActivity.myAccountInfo.isSu());
        orderAdapter.setData(new ArrayList<>());
        rechargeBillAdapter.setData(new ArrayList<>());
        staNavBarAdapter.setData(new ArrayList<>());

        // With both page lists empty, refreshSelect and initClickNavBarBottom refuse to switch or
        // page until a response refills them.
        orderInfor.clear();
        rechargeInfo.clear();

        binding.tvTotalNum.setText("共 0 笔");
        binding.tvTotalMoney.setText("总计 0.0 元");
    }

    private void initView() {
        binding.ll.setOnClickListener(view -> MainActivity.getInstance().showFragment(0));

        // refreshSelect runs when the user toggles the bill type. If the chosen type has no pages,
        // it announces that and resets isSelectConsumptionBill to match the adapter actually on
        // the list. notifyChange then makes the bound toggle snap back.
        selectBillBean = new SelectBillBean(true, new SelectBillBean.OnClickListenner() {
            @Override
            public void refreshSelect(boolean isSelectConsumptionBill) {
                if (isSelectConsumptionBill && orderInfor.size() < 1) {
                    MainActivity.getInstance().textAndVoiceTisStar("没有消费账单数据",0);
                    selectBillBean.isSelectConsumptionBill = binding.rvOrderList.getAdapter() == orderAdapter;
                    selectBillBean.notifyChange();
                    return;
                } else {
                    if (!isSelectConsumptionBill && rechargeInfo.size() < 1) {
                        MainActivity.getInstance().textAndVoiceTisStar("没有充值账单数据",0);
                        selectBillBean.isSelectConsumptionBill = binding.rvOrderList.getAdapter() == orderAdapter;
                        selectBillBean.notifyChange();
                        return;
                    }
                }

                MainActivity.getInstance().textAndVoiceTisStar(isSelectConsumptionBill ? "选择消费账单" : "选择充值账单",0);

                binding.rvOrderList.setAdapter(isSelectConsumptionBill ? orderAdapter : rechargeBillAdapter);
                // getNavBarTotalCount(int) takes a page count here, not an item count, so 3 pages
                // give the labels "1", "2" and "3".
                staNavBarAdapter.setData(getNavBarTotalCount((isSelectConsumptionBill ? orderInfor : rechargeInfo).size()));
                // The status column of the title row only applies to consumption orders, so it is
                // hidden for recharge bills.
                binding.ilTitle.llItemStatus.setVisibility(isSelectConsumptionBill ? View.VISIBLE : View.GONE);
                clickPage(1);

                // Totals come from the fields saved by the last successful response of each
                // endpoint.
                binding.tvTotalNum.setText(String.format(getString(R.string.total_num), isSelectConsumptionBill ?  consumerOrderTotalNum : rechargeOrderTotalNum));
                binding.tvTotalMoney.setText(String.format(getString(R.string.total_money), isSelectConsumptionBill ? consumerOrderTotalMoney : rechargeOrderTotalMoney));
            }

            @Override
            public void reload() {
                MainActivity.getInstance().textAndVoiceTisStar(selectBillBean.isLocalBill ? "查看本机账单数据" : "查看本人账单数据",0);
                getOnlineBillData();
            }
        });
        binding.setSelectBill(selectBillBean);

        rechargeBillAdapter = new RechargeBillAdapter();
        orderAdapter = new OrderAdapter();
        binding.rvOrderList.setAdapter(orderAdapter);
        binding.rvOrderList.setLayoutManager(new LinearLayoutManager(MyApplication.getInstance()));
        binding.rvOrderList.addItemDecoration(new DividerItemDecoration(MyApplication.getInstance(), LinearLayoutManager.VERTICAL));
        // Fills the shared detail dialog with the clicked order. The dialog and its adapter are
        // assigned later in initView, but this only runs on a click after initView has finished.
        // CREATETIME must be a string of epoch milliseconds, or Long.parseLong throws.
        orderAdapter.setOrderInItemListener((position, bean) -> {
            MainActivity.getInstance().textAndVoiceTisStar("查看消费详情",0);

            orderDetailAdapter.setMyLiveList(bean.getCommodityDetials());
            orderDetailDialog.getTv_time().setText(DateTimeUtil.longToStringDate(Long.parseLong(bean.getCREATETIME())));
            orderDetailDialog.getTv_order_price().setText(String.format(getString(R.string.order_price), bean.getCCR_MONEY()));
            orderDetailDialog.show();
    });

        staNavBarAdapter = new StaNavBarAdapter(MyApplication.getInstance());
        binding.rvStaPageList.setAdapter(staNavBarAdapter);

        staNavBarManager = new LinearLayoutManager(MyApplication.getInstance());
        staNavBarManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvStaPageList.setLayoutManager(staNavBarManager);
        binding.rvStaPageList.setNestedScrollingEnabled(false);

        // Label positions are zero based and page numbers one based, hence position + 1. The 500
        // ms guard shares lastClickTime with both page buttons, so a label tap also blocks a
        // button tap that follows within that window.
        staNavBarAdapter.setOnLabelClickListener(position -> {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTimeMillis;

                listNavBarScroll(position);
                int currentPageNum = position + 1;
                clickPage(currentPageNum);

                MainActivity.getInstance().textAndVoiceTisStar("第"+currentPageNum+"页", 0);
            }
        });

        binding.tvPageAdd.setOnClickListener(view -> {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTimeMillis;
                // Index 0 means next page for tvPageAdd; tvPageBack passes 1 for the previous
                // page.
                initClickNavBarBottom(0);
            }
        });

        binding.tvPageBack.setOnClickListener(view -> {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTimeMillis;
                initClickNavBarBottom(1);
            }
        });

        //初始化弹窗
        orderDetailDialog = new OrderDetailDialog(getActivity());
        // The dialog and its adapter are built once and reused for every order; closing only
        // cancels the dialog.
        orderDetailAdapter = new OrderDetailAdapter(getActivity());
        orderDetailDialog.getRv_order_detail().setAdapter(orderDetailAdapter);
        orderDetailDialog.getIv_close().setOnClickListener(view -> {
            orderDetailDialog.cancel();
        });

    }

    /**
     * Pages through the selected bill type, with index 0 for next and 1 for previous. An empty
     * page list is announced and ignored. Next stops when pageNumAbout equals the number of pages,
     * so with 40 orders (3 pages) a tap on page 3 only announces the last page. Previous stops at
     * page 1. pageNumAbout is changed before clickPage, which also stores it again.
     */
    private void initClickNavBarBottom(int index) {
        if (selectBillBean.isSelectConsumptionBill) {
            if (orderInfor.size() < 1) {
                MainActivity.getInstance().textAndVoiceTisStar("没有查询到近一个月的消费数据",0);
                return;
            }
        } else {
            if (rechargeInfo.size() < 1) {
                MainActivity.getInstance().textAndVoiceTisStar("没有查询到近一个月的充值数据",0);
                return;
            }
        }

        if (index == 0) {
            if (selectBillBean.isSelectConsumptionBill) {
                if (pageNumAbout == orderInfor.size()) {
                    MainActivity.getInstance().textAndVoiceTisStar("已经是消费账单的最后一页啦，不用再点啦",0);
                    return;
                } else {
                    MainActivity.getInstance().textAndVoiceTisStar("下一页",0);
                    clickPage(++pageNumAbout);
                }
            } else {
                if (pageNumAbout == rechargeInfo.size()) {
                    MainActivity.getInstance().textAndVoiceTisStar("已经是充值记录的最后一页啦，不用再点啦",0);
                    return;
                } else {
                    MainActivity.getInstance().textAndVoiceTisStar("下一页",0);
                    clickPage(++pageNumAbout);
                }
            }
        }
        if (index == 1) {
            if (pageNumAbout == 1) {
                MainActivity.getInstance().textAndVoiceTisStar("已经到第一页啦，不用再点啦",0);
            } else {
                MainActivity.getInstance().textAndVoiceTisStar("上一页",0);
                clickPage(--pageNumAbout);
            }
        }
    }

    private OrderDetailDialog orderDetailDialog;
    private OrderDetailAdapter orderDetailAdapter;

    /**
     * Minimum gap in milliseconds between two accepted page taps.
     */
    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Number of bills per page, used both for chunking and for the page strip labels.
     */
    private static final int PAGE_COUNT = 15;
    /**
     * Static, so the debounce time is shared by every instance of this fragment.
     */
    private static long lastClickTime;

    //订单数据
    private ArrayList<List<OrderData>> orderInfor = new ArrayList<>();
    /**
     * Splits the list into consecutive chunks of PAGE_COUNT, with a last, shorter chunk for the
     * remainder. For 40 items, pageCount is 2 and temp is 10, giving pages of 15, 15 and 10, the
     * third holding items 30 to 39. Exactly 15 items give one page. An empty list yields one empty
     * page rather than none, so get(0) in the response handler stays valid.
     */
    public static ArrayList<List<OrderData>> getOrderDataList(List<OrderData> list){
        Log.d("StaDB", "getAboutAllList: "+list.size());
        ArrayList<List<OrderData>> resultList = new ArrayList<>();
        int pageCount = list.size() / PAGE_COUNT;
        int temp = list.size() % PAGE_COUNT;
        if (pageCount == 0) {
            List<OrderData> dataList = new ArrayList<>();
            for (int i = 0; i < temp; i++) {
                dataList.add(list.get(i));
            }
            resultList.add(dataList);
        } else {
            for (int i = 0; i < pageCount; i++) {
                List<OrderData> dataList = new ArrayList<>();
                for (int j = 0; j < PAGE_COUNT; j++) {
                    dataList.add(list.get(i * PAGE_COUNT + j));
                }
                resultList.add(dataList);
            }

            if (temp != 0) {
                List<OrderData> dataList = new ArrayList<>();
                for (int k = 0; k < temp; k++) {
                    dataList.add(list.get(pageCount * PAGE_COUNT + k));
                }
                resultList.add(dataList);
            }
        }
        return resultList;
    }

    //充值账单
    private ArrayList<List<RechargeBillBean>> rechargeInfo = new ArrayList<>();
    /**
     * Same chunking as getOrderDataList for recharge bills, including the single empty page for an
     * empty list.
     */
    public static ArrayList<List<RechargeBillBean>> getRechargeBillList(List<RechargeBillBean> list){
        Log.d("StaDB", "getAboutAllList: "+list.size());
        ArrayList<List<RechargeBillBean>> resultList = new ArrayList<>();
        int pageCount = list.size() / PAGE_COUNT;
        int temp = list.size() % PAGE_COUNT;
        if (pageCount == 0) {
            List<RechargeBillBean> dataList = new ArrayList<>();
            for (int i = 0; i < temp; i++) {
                dataList.add(list.get(i));
            }
            resultList.add(dataList);
        } else {
            for (int i = 0; i < pageCount; i++) {
                List<RechargeBillBean> dataList = new ArrayList<>();
                for (int j = 0; j < PAGE_COUNT; j++) {
                    dataList.add(list.get(i * PAGE_COUNT + j));
                }
                resultList.add(dataList);
            }

            if (temp != 0) {
                List<RechargeBillBean> dataList = new ArrayList<>();
                for (int k = 0; k < temp; k++) {
                    dataList.add(list.get(pageCount * PAGE_COUNT + k));
                }
                resultList.add(dataList);
            }
        }
        return resultList;
    }


    private StaNavBarAdapter staNavBarAdapter;
    //获取顶部总页数
    public List<String> getNavBarTotalCount(int size,int pageCount){
        List<String> data = new ArrayList<>();
        int result = size / pageCount;
        int temp = size % pageCount;
        if (temp != 0) {
            //证明有剩余数据未显示完全
            result += 1; //就需要加一页
        }
        if (result == 0) {
            //不到一页
            data.add("1");
        } else {
            for (int i = 0; i < result; i++) {
                data.add(String.valueOf(i + 1));
            }
        }
        return data;
    }

    //获取顶部总页数
    public List<String> getNavBarTotalCount(int size){
        List<String> data = new ArrayList<>();

        if (size == 0) {
            //不到一页
            data.add("1");
        } else {
            for (int i = 0; i < size; i++) {
                data.add(String.valueOf(i + 1));
            }
        }
        return data;
    }

    private LinearLayoutManager staNavBarManager;

    /**
     * pagePist is one based and must lie between 1 and the number of pages of the selected type,
     * since get(pagePist - 1) throws otherwise. The adapter is set again because refreshSelect may
     * have left the other bill type's adapter on the list. The strip is then highlighted and
     * scrolled to the matching zero-based label.
     */
    private void clickPage(int pagePist) {

        Log.d("staNavBar", "ClickPage about and pageNum:" + pagePist);
        pageNumAbout = pagePist;

        if (selectBillBean.isSelectConsumptionBill) {
            if (orderInfor != null) {
                binding.rvOrderList.setAdapter(orderAdapter);
                orderAdapter.setData(orderInfor.get(pagePist - 1));
            }
        } else {
            if (rechargeInfo != null) {
                binding.rvOrderList.setAdapter(rechargeBillAdapter);
                rechargeBillAdapter.setData(rechargeInfo.get(pagePist - 1));
            }
        }

        staNavBarAdapter.SetSelectedIndex(pagePist);
        listNavBarScroll(pagePist - 1);
    }

    /**
     * Scrolls the page strip toward the selected label. getChildAt indexes only the attached
     * children, counted from the first visible one, so the lookups succeed only while those
     * positions are on screen. When both children exist and the label is not the first, it starts
     * a smooth scroll to the label. It then shifts by half the gap between the two children's left
     * edges. Otherwise, including for label 0, it falls back to smoothScrollToPosition.
     */
    private void listNavBarScroll(int selectPosition) {

        int firstPosition = staNavBarManager.findFirstVisibleItemPosition();   //第1个可见item
        int lastPosition = staNavBarManager.findLastVisibleItemPosition();      //最后一个可见item

        if (binding.rvStaPageList.getChildAt(selectPosition - firstPosition) != null &&
                binding.rvStaPageList.getChildAt(lastPosition - selectPosition) != null &&
                selectPosition != 0) {
            int left = binding.rvStaPageList.getChildAt(selectPosition - firstPosition).getLeft();
            int right = binding.rvStaPageList.getChildAt(lastPosition - selectPosition).getLeft();
            Log.e("staP", "onClick  firstPosition: " + firstPosition + "lastPosition: " + lastPosition + "left: " + left + "right: " + right);

            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(MyApplication.getInstance()) {
                @Override
                protected int getVerticalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_START;
                }
            };

            //设置要跳转的位置
            smoothScroller.setTargetPosition(selectPosition);
            //执行跳转
            staNavBarManager.startSmoothScroll(smoothScroller);
            binding.rvStaPageList.smoothScrollBy((left - right)/2, 0);
        }else {
            binding.rvStaPageList.smoothScrollToPosition(selectPosition);
        }

    }

    /**
     * Current one-based page of the selected bill type, shared by clickPage and the next and
     * previous buttons.
     */
    private int pageNumAbout = 1;

    private int consumerOrderTotalNum; //总账单数
    private String consumerOrderTotalMoney; //总消费

    private int rechargeOrderTotalNum; //总账单数
    private String rechargeOrderTotalMoney; //总充值金额

    /**
     * Does nothing until an account is set. Resets to page 1 and shows the loading popup, then
     * sends both bill requests at once; each reply closes the popup on its own, so the first reply
     * hides it. The body asks for page 0 with up to 10000 rows, so all paging is done locally. It
     * is filtered by machine number when isLocalBill is set, and by member id otherwise. The JSON
     * text is sent as one form value under the RequestData key.
     */
    private void getOnlineBillData() {

        if (MainActivity.myAccountInfo == null) {
            return;
        }

        pageNumAbout = 1;
        staNavBarAdapter.SetSelectedIndex(1);
        final String loadingText = "查询中。。。";
        MainActivity.getInstance().showPopupLoadingAndTis(true, loadingText);

        JsonObject postData = new JsonObject();
        postData.addProperty("pageNo",0); // 选择第几页
        postData.addProperty("pageSize",10000); // 默认最大返回一万条数据，一次性请求一万条数据
        if (selectBillBean.isLocalBill) {
            postData.addProperty("machineNo", SharedUtil.getConfigParameter().getMachineNo()); //设备号
        } else {
            postData.addProperty("miId", MainActivity.myAccountInfo.getMiId()); //会员id
        }

        Map<String,String> postMap = new HashMap<>();
        postMap.put(MyApplication.getInstance().getString(R.string.RequestData), postData.toString());

        RetrofitApi api = (RetrofitApi) Objects.requireNonNull(InitRetrofit.getInitRetrofit());

        //消费账单
        api.getOnlineBillData(postMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ConsumerOrderResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("在线消费账单接口", "onError：" + e.getMessage());
                        MainActivity.getInstance().textAndVoiceTisStar("在线消费账单接口异常,请检查网络",0)
                                .showPopupLoadingAndTis(false,"");
                    }

                    @Override
                    public void onNext(ConsumerOrderResponse returnDataBean) {
                        MainActivity.getInstance().showPopupLoadingAndTis(false,"");
                        // The response code is compared with the success string resource; any
                        // other code has its message spoken and keeps the old data.
                        if (returnDataBean.getCode().equals(MyApplication.getInstance().getString(R.string.success))) {
                            // The pages and totals are always stored, but the strip and totals
                            // labels are updated only if consumption bills are the selected type.
                            // Otherwise they are applied when the user switches in refreshSelect.
                            orderInfor = getOrderDataList(returnDataBean.getData());
                            consumerOrderTotalNum = returnDataBean.getData().size();
                            consumerOrderTotalMoney = returnDataBean.getTotalMoney();

                            if (selectBillBean.isSelectConsumptionBill) {
                                staNavBarAdapter.setData(getNavBarTotalCount(consumerOrderTotalNum, PAGE_COUNT));
                                binding.tvTotalNum.setText(String.format(getString(R.string.total_num), consumerOrderTotalNum));
                                binding.tvTotalMoney.setText(String.format(getString(R.string.total_money), consumerOrderTotalMoney));
                            }

                            // Loads the first page into orderAdapter even when it is not attached;
                            // the chunking guarantees at least one page.
                            orderAdapter.setData(orderInfor.get(0));
                        } else {
                            Log.d("支付接口", "失败" + returnDataBean.getMsg());
                            MainActivity.getInstance().textAndVoiceTisStar(returnDataBean.getMsg(),0);
                        }
                    }
                });

        //充值账单
        InitRetrofit.getInitRetrofit().getOnlineRechargeBillData(postMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RechargeOrderResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("在线充值账单接口", "onError：" + e.getMessage());
                        MainActivity.getInstance().textAndVoiceTisStar("在线充值账单接口异常,请检查网络",0)
                                .showPopupLoadingAndTis(false,"");
                    }

                    @Override
                    public void onNext(RechargeOrderResponse returnDataBean) {
                        MainActivity.getInstance().showPopupLoadingAndTis(false,"");
                        if (returnDataBean.getCode().equals(MyApplication.getInstance().getString(R.string.success))) {
                            // Same handling as the consumption reply, but the strip and totals are
                            // updated only while recharge bills are selected.
                            rechargeInfo = getRechargeBillList(returnDataBean.getData());
                            rechargeOrderTotalNum = returnDataBean.getData().size();
                            rechargeOrderTotalMoney = returnDataBean.getTotalMoney();
                            if (!selectBillBean.isSelectConsumptionBill) {
                                staNavBarAdapter.setData(getNavBarTotalCount(rechargeOrderTotalNum, PAGE_COUNT));
                                binding.tvTotalNum.setText(String.format(getString(R.string.total_num), rechargeOrderTotalNum));
                                binding.tvTotalMoney.setText(String.format(getString(R.string.total_money), rechargeOrderTotalMoney));
                            }

                            // The first page is always present, since an empty result still yields
                            // one empty page.
                            rechargeBillAdapter.setData(rechargeInfo.get(0));
                        } else {
                            Log.d("充值账单接口", "失败" + returnDataBean.getMsg());
                            MainActivity.getInstance().textAndVoiceTisStar(returnDataBean.getMsg(),0);
                        }
                    }
                });
    }
}
