/*
 * Runs the comment screen, where the signed-in account rates and writes comments about staff, the
 * store, its own bills and the items in them, or the machine's software. Tab callbacks from
 * CommentVM choose the target. Adapter click listeners fill the detail pane. The two submit
 * buttons route through commitComment to one of five submit calls, which serialize the shared
 * CommentBean. After each submit, and when a target is chosen, a matching list query reloads
 * EvaluationAdapter and the comment count in the view model. Every network method runs on the io
 * scheduler, delivers on the main thread, and returns early when MainActivity.myAccountInfo is
 * null.
 */
package com.branetor.selfhelp.comment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.branetor.selfhelp.R;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.app.MyApplication;
import com.branetor.selfhelp.app.utils.DateTimeUtil;
import com.branetor.selfhelp.comment.adapter.EvaluationAdapter;
import com.branetor.selfhelp.comment.adapter.GoodsAdapter;
import com.branetor.selfhelp.comment.adapter.MySpinnerAdapter;
import com.branetor.selfhelp.comment.model.CommentBean;
import com.branetor.selfhelp.comment.model.CommentListRequestBean;
import com.branetor.selfhelp.comment.model.CommentVM;
import com.branetor.selfhelp.comment.model.GoodsCommentBean;
import com.branetor.selfhelp.comment.model.PeopleCommentBean;
import com.branetor.selfhelp.databinding.FragmentCommentBinding;
import com.branetor.selfhelp.net.InitRetrofit;
import com.branetor.selfhelp.net.RetrofitApi;
import com.branetor.selfhelp.net.model.BaseReturnBean;
import com.branetor.selfhelp.net.model.CommentListReturnBean;
import com.branetor.selfhelp.net.model.ConsumerOrderResponse;
import com.branetor.selfhelp.net.model.MachineInfoReturnBean;
import com.branetor.selfhelp.net.model.PeopleDataReturnBean;
import com.branetor.selfhelp.net.model.StoreDetailReturnBean;
import com.branetor.selfhelp.statistics.adapter.OrderAdapter;
import com.branetor.selfhelp.statistics.model.CommodityDetail;
import com.branetor.selfhelp.storage.SharedUtil;
import com.branetor.selfhelp.test.TestUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The fields hold one view's binding, view model, bean and adapters. init creates them and
 * initListener wires them, so every handler below assumes both have run.
 */
public class CommentFragment extends Fragment {
    /**
     * Created lazily by getInstance. Being static, it keeps the same fragment object across every
     * call, including after its view is destroyed and inflated again.
     */
    private static CommentFragment instance;
    private static final String TAG = "CommentFragment";
    private FragmentCommentBinding binding;
    private CommentVM commentVM;
    /**
     * Collects the fields of the next submission. It is created once per inflated view and never
     * cleared, so ciId, orderId and evaluatePersonSeqno set while working on one target stay in
     * it. Gson then serializes them along with any later submission, whatever its kind.
     */
    private CommentBean commentBean;
    /**
     * Backs rvComment for both the goods grid and the staff grid. Its click listener fills the
     * detail pane for whichever entry was tapped.
     */
    private GoodsAdapter goodsAdapter;
    /**
     * Every comment list fetched below replaces its contents, whichever target the list belongs
     * to.
     */
    private EvaluationAdapter evaluationAdapter;
    /**
     * Starts with one order-level entry. The spinner listener and commitComment both treat
     * position 0 as the whole order and any higher position as one item.
     */
    private MySpinnerAdapter mySpinnerAdapter;
    /**
     * Attached to rvComment only when the order tab is shown. Until then the goods adapter stays
     * in that list.
     */
    private OrderAdapter orderAdapter;
    //是否隐名
    private static final String REALY_NAME = "0";//是否隐名 0实名，1匿名
    private final static String HIDE_NAME = "1";//隐名

    public CommentFragment() {

    }

    /**
     * Synchronized so two threads cannot each create an instance. Every caller receives the one
     * cached fragment.
     */
    public static synchronized CommentFragment getInstance() {
        if (instance == null) {
            instance = new CommentFragment();
        }
        return instance;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding has to exist before init and initListener, which both reach its views.
        // Without it they would fail on the first view access.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_comment, container, false);
        init();
        initListener();
        // Registration lets onFling receive Integer events from the default bus. It is undone in
        // onDestroy, so it covers the whole time the fragment exists, not only while it is
        // visible.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }


    /**
     * Builds fresh state for a newly inflated view: a new bean, a new view model bound to the
     * layout, and adapters for both lists. rvComment starts as a four-column grid of goods, and
     * rvEvaluate is a vertical list of comments.
     */
    private void init() {
        commentBean = new CommentBean();
        commentVM = new CommentVM();
        this.binding.setComment(commentVM);
        // Seeds the spinner with a single order-level entry. setData replaces its items once a
        // bill is clicked.
        mySpinnerAdapter = new MySpinnerAdapter(new CommodityDetail("订单"));
        this.binding.spOrderDetail.setAdapter(mySpinnerAdapter);
        this.binding.rvComment.setLayoutManager(new GridLayoutManager(this.getContext(), 4));
        goodsAdapter = new GoodsAdapter(this);
        this.binding.rvComment.setAdapter(goodsAdapter);
        orderAdapter = new OrderAdapter();
        // rvEvaluate keeps this layout and adapter for the life of the view. Only its data
        // changes, through setEvaluationBeans.
        this.binding.rvEvaluate.setLayoutManager(new LinearLayoutManager(this.getContext()));
        evaluationAdapter = new EvaluationAdapter(this);
        this.binding.rvEvaluate.setAdapter(evaluationAdapter);
    }


    private void initListener() {
        // Back asks MainActivity to show fragment index 0.
        this.binding.tvCommentBack.setOnClickListener(view -> MainActivity.getInstance().showFragment(0));

        // The home icon returns the view model to its list view, hiding the detail pane.
        this.binding.ivDisplayHome.setOnClickListener(view -> this.commentVM.setHomeView(true));
        this.binding.tvRealNameCommit.setOnClickListener(view -> {//实名评价
            commitComment(REALY_NAME);

        });
        this.binding.tvAnonymityCommit.setOnClickListener(view -> {//匿名评价
            commitComment(HIDE_NAME);
        });
        this.binding.spOrderDetail.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Every change of selection clears the typed text first, so a draft never carries
                // over to a different target. Any position above 0 is a single item: its ciId goes
                // into the bean so that a later submit and reload address that item. Position 0
                // reloads the comments for the whole order, using the order id stored when the
                // bill was clicked.
                CommodityDetail commodityDetail = (CommodityDetail) adapterView.getItemAtPosition(i);
                binding.etEvaluationContent.setText("");
                if (i > 0) {
                    commentBean.setCiId(commodityDetail.getCiId());
                    getCommodityComment(commodityDetail.getCiId());
                    binding.etEvaluationContent.setHint("亲，可以从该商品的价格，美味程度等角度进行评价噢~");
                } else {
                    getOrderComment(commentBean.getOrderId());
                    binding.etEvaluationContent.setHint("亲，可以从本次订单的价格/折扣/以及其它优惠等角度进行评价噢~");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Each tab callback announces the tab through MainActivity, sets up rvComment and the
        // detail pane for its target, and starts the loads that target needs.
        commentVM.setOnClickListenner(new CommentVM.OnClickListenner() {
            @Override
            public void disPlayCommodityEvaluation() {
                MainActivity.getInstance().textAndVoiceTisStar("选择商品评价", 0);
                binding.rvComment.setLayoutManager(new GridLayoutManager(getContext(), 4));
                binding.rvComment.setAdapter(goodsAdapter);
                // The goods grid is cleared and refilled from TestUtil.getGoodsCommentBean. No
                // request is made for this tab.
                goodsAdapter.getGoodsCommentBeans().clear();
                goodsAdapter.setGoodsCommentBeans(TestUtil.getGoodsCommentBean(), true);
                binding.ivDisplayHome.setVisibility(View.VISIBLE);
                commentVM.setHomeView(true);
            }

            @Override
            public void disPlayPersonnelEvaluation() {
                // Staff are shown in the same four-column grid through goodsAdapter. The list
                // comes from getOnlinePeopleData, and the detail pane stays closed until
                // peopleClick fires.
                binding.llEvaluationObject.setVisibility(View.VISIBLE);
                MainActivity.getInstance().textAndVoiceTisStar("服务人员评价", 0);
                binding.rvComment.setLayoutManager(new GridLayoutManager(getContext(), 4));
                binding.rvComment.setAdapter(goodsAdapter);
                binding.ivDisplayHome.setVisibility(View.VISIBLE);
                commentVM.setHomeView(true);
                getOnlinePeopleData();
            }

            @Override
            public void disPlayStoreEvaluation() {
                // The store has no list to choose from, so the home icon is hidden and the detail
                // pane opens at once. A placeholder image and fixed captions are set first.
                // getStoreInfo then replaces the name, the image if one exists, the score and the
                // introduction when its reply arrives, and getStoreComment fills the list.
                binding.llEvaluationObject.setVisibility(View.VISIBLE);
                MainActivity.getInstance().textAndVoiceTisStar("选择店铺评价", 0);
                binding.ivDisplayHome.setVisibility(View.GONE);
                commentVM.setHomeView(false);
                getStoreComment();
                Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.people, null);
                // Glide is started inside runOnUiThread here, as in the other image loads of this
                // class.
                requireActivity().runOnUiThread(() -> Glide.with(CommentFragment.this).load(drawable).fitCenter().into(binding.ivDetailImg));
                getStoreInfo();
                // The heat slot holds a rating caption on this tab, so any icon left by goodsClick
                // is removed.
                binding.tvHeat.setCompoundDrawables(null, null, null, null);
                binding.tvHeat.setText("餐厅评分");
                binding.starBar.setStarMarkValue(5f);
                binding.tvSatisfaction.setText(R.string.very_satisfied);
                binding.tvIntroducerTitle.setText("介绍：");
                binding.etEvaluationContent.setText("");
                binding.etEvaluationContent.setHint(R.string.comment_store_tis);
            }

            @Override
            public void disPlayOrderEvaluation() {
                // rvComment becomes a vertical list holding orderAdapter. The bill request is sent
                // before the adapter is attached, and its reply fills the adapter whenever it
                // arrives.
                binding.llEvaluationObject.setVisibility(View.VISIBLE);
                MainActivity.getInstance().textAndVoiceTisStar("个人订单评价", 0);
                binding.rvComment.setLayoutManager(new LinearLayoutManager(getContext()));
                getOnlineBillData();
                binding.rvComment.setAdapter(orderAdapter);
                binding.ivDisplayHome.setVisibility(View.VISIBLE);
                commentVM.setHomeView(true);
            }

            @Override
            public void disPlayValuableOpinions() {
                // Same steps as the store tab, but aimed at the machine. getMachineComment fills
                // the list and getMachineInfo fills the detail pane, and both go through the
                // config-data Retrofit client.
                binding.llEvaluationObject.setVisibility(View.VISIBLE);
                MainActivity.getInstance().textAndVoiceTisStar("提供意见建议", 0);
                binding.ivDisplayHome.setVisibility(View.GONE);
                commentVM.setHomeView(false);
                getMachineComment();
                Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.people, null);
                requireActivity().runOnUiThread(() -> Glide.with(CommentFragment.this).load(drawable).fitCenter().into(binding.ivDetailImg));
                getMachineInfo();
                binding.tvHeat.setCompoundDrawables(null, null, null, null);
                binding.tvHeat.setText("软件评分");
                binding.starBar.setStarMarkValue(5f);
                binding.tvSatisfaction.setText(R.string.very_satisfied);
                binding.tvIntroducerTitle.setText("介绍：");
                binding.etEvaluationContent.setText("");
                binding.etEvaluationContent.setHint(R.string.comment_soft_tis);
            }
        });

        goodsAdapter.setOnClickListener(new GoodsAdapter.OnClickListener() {
            @Override
            public void goodsClick(GoodsCommentBean goodsCommentBean) {
                // Opens the detail pane from the clicked goods entry: image, name, heat and score.
                // The ingredients line is fixed text and is not read from the entry.
                commentVM.setHomeView(false);
                requireActivity().runOnUiThread(() -> Glide.with(CommentFragment.this).load(goodsCommentBean.getImg_url()).centerCrop().into(binding.ivDetailImg));
                binding.tvDetailName.setText(goodsCommentBean.getName());
                binding.tvHeat.setText(goodsCommentBean.getHeat());
                binding.tvFraction.setText(goodsCommentBean.getFraction());
                binding.etEvaluationContent.setText("");
                binding.etEvaluationContent.setHint("亲，可以从菜品口味、菜品种类、菜品价格等方面分享用餐感受噢~");
                binding.tvIntroducerTitle.setText("主料:");
                binding.tvIntroducerDetail.setText("胡萝卜、土豆、玉米");
                // setCompoundDrawables draws nothing without bounds. The icon is therefore sized
                // to its own minimum width and height before it is placed to the left of the heat
                // text.
                Drawable popularityDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.popularity, null);
                popularityDrawable.setBounds(0, 0, popularityDrawable.getMinimumWidth(), popularityDrawable.getMinimumHeight());
                binding.tvHeat.setCompoundDrawables(popularityDrawable, null, null, null);
                // The stars reset to the full mark and the caption to the matching label. A new
                // target always starts at five stars.
                binding.starBar.setStarMarkValue(5f);
                binding.tvSatisfaction.setText(R.string.very_satisfied);
            }

            @Override
            public void peopleClick(PeopleCommentBean peopleCommentBean) {
                // Opens the detail pane for a staff member. A null photo URL falls back to the
                // bundled people drawable.
                commentVM.setHomeView(false);
                if (peopleCommentBean.getPERSON_PHOTO_URL() != null) {
                    requireActivity().runOnUiThread(() -> Glide.with(CommentFragment.this).load(peopleCommentBean.getPERSON_PHOTO_URL()).centerCrop().into(binding.ivDetailImg));
                } else {
                    Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.people, null);
                    requireActivity().runOnUiThread(() -> Glide.with(CommentFragment.this).load(drawable).fitCenter().into(binding.ivDetailImg));
                }
                binding.tvDetailName.setText(peopleCommentBean.getPERSON_NAME());
                binding.tvHeat.setText(peopleCommentBean.getPOSITION_NAME());
                String fraction = peopleCommentBean.getPERSON_SCORE();
                binding.tvFraction.setText(fraction);
                // Stored so that a later submit on this tab, and the reload after it, refer to
                // this person.
                commentBean.setEvaluatePersonSeqno(peopleCommentBean.getSEQNO());
                binding.tvHeat.setCompoundDrawables(null, null, null, null);
                binding.tvIntroducerTitle.setText("介绍：");
                binding.tvIntroducerDetail.setText(peopleCommentBean.getPERSON_INTRODUCTION());
                binding.etEvaluationContent.setText("");
                binding.etEvaluationContent.setHint("亲，可以从服务人员态度，服务响应时间，服务专业度等角度进行服务评价噢~");
                binding.starBar.setStarMarkValue(5f);
                binding.tvSatisfaction.setText(R.string.very_satisfied);
                // The percentage is the score times ten, so a score of 8.5 gives "85.0%". A null
                // or empty score leaves the previous percentage in place. A non-numeric score
                // makes parseFloat throw.
                if (fraction != null && !fraction.equals("")) {
                    commentVM.setEvaluationPercentage(Float.parseFloat(fraction) * 10 + "%");
                }
                // Loads this person's comments into the lower list as soon as the pane opens.
                getPeopleComment(peopleCommentBean.getSEQNO());
            }
        });

        // The spoken score is twice the mark, so a mark of 3.5 announces a score of 7 on a
        // ten-point scale. The caption steps once per whole star: below 1, below 2, and so on up
        // to below 6. A full mark of 5 falls in the last band and shows very_satisfied, the same
        // string set whenever the bar is reset to 5.
        this.binding.starBar.setOnStarChangeListener(mark -> {
            MainActivity.getInstance().textAndVoiceTisStar(mark * 2 + "分", 0);
            if (mark < 1) {
                binding.tvSatisfaction.setText("极差");
            } else if (mark < 2) {
                binding.tvSatisfaction.setText("差");
            } else if (mark < 3) {
                binding.tvSatisfaction.setText("一般");
            } else if (mark < 4) {
                binding.tvSatisfaction.setText("满意");
            } else if (mark < 5) {
                binding.tvSatisfaction.setText("很满意");
            } else if (mark < 6) {
                binding.tvSatisfaction.setText(R.string.very_satisfied);
            }
        });

        orderAdapter.setOrderInItemListener((position, orderData) -> {
            // Opens the order pane from the clicked bill. The payment type shown is a fixed
            // string, and the date is converted from the bill's long creation time.
            commentVM.setHomeView(false);
            commentVM.setOrderId(orderData.getCOR_ID());
            commentVM.setOrderTime(DateTimeUtil.longToStringDate(orderData.getCREATETIME_Long()));
            commentVM.setOrderPayType("会员支付");
            commentVM.setOrderMoney(orderData.getCCR_MONEY());
            // The spinner goes back to the order-level entry before it receives this bill's items.
            // A previously chosen item position therefore cannot carry over to the new bill.
            binding.spOrderDetail.setSelection(0);
            mySpinnerAdapter.setData(orderData.getCommodityDetials());
            // The order id is stored so that order-level submits, reloads and spinner changes
            // refer to this bill.
            commentBean.setOrderId(orderData.getCOR_ID());
            getOrderComment(orderData.getCOR_ID());
            // The target switcher row is hidden while a single bill is open.
            binding.llEvaluationObject.setVisibility(View.GONE);
            binding.etEvaluationContent.setHint("亲，对该笔订单提出您的宝贵意见噢~");
            binding.starBar.setStarMarkValue(5f);
            binding.tvSatisfaction.setText(R.string.very_satisfied);
        });
    }

    /**
     * Picks the submit call from the tab flags on the view model, checked in the order personnel,
     * store, order. When none is set, it falls through to the machine call. In each branch the
     * reload is started right after the submit request is sent, not from the submit's reply. Flag
     * is REALY_NAME or HIDE_NAME, passed straight into evaluateFlag.
     */
    private void commitComment(String flag) {
        if (this.commentVM.isSelectPersonnelEvaluation) {//服务人员评价
            setPeopleComment(flag);
            getPeopleComment(commentBean.getEvaluatePersonSeqno());
        } else if (this.commentVM.isSelectStoreEvaluation) {//店铺评价
            setStoreComment(flag);
            getStoreComment();
        } else if (this.commentVM.isSelectOrderEvaluation) {//个人订单评价
            // Inside the order tab, spinner position 0 submits for the whole bill. Any other
            // position submits for the item whose ciId the spinner listener stored.
            if (binding.spOrderDetail.getSelectedItemPosition() == 0) {
                setOrderComment(flag);
                getOrderComment(commentBean.getOrderId());
            } else {
                setCommodityComment(flag);
                getCommodityComment(commentBean.getCiId());
            }

        } else {//系统评价
            setMachineComment(flag);
            getMachineComment();
        }
    }

    /**
     * Receives every Integer posted to the default bus, delivered on the main thread. It acts only
     * while MainActivity.nowFragment is 4. A value of 0 calls switchSelect(false), 1 calls
     * switchSelect(true), and any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFling(Integer fling) {
        if (MainActivity.nowFragment != 4) {
            return;
        }
        switch (fling) {
            case 0:
                this.commentVM.switchSelect(false);
                break;
            case 1:
                this.commentVM.switchSelect(true);
                break;
            default:
                break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * When account info is null, the method returns before anything else, including the super
     * call. Each time the fragment is shown again, the view model is put back on the personnel
     * tab.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (MainActivity.myAccountInfo == null)
            return;
        if (!hidden) {//显示
            this.commentVM.setSelectPersonnelEvaluation(true);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreateView. After this, onFling gets no more events.
        EventBus.getDefault().unregister(this);

    }


    /**
     * 获取在线消费账单
     */
    private void getOnlineBillData() {
        // Fetches the account's bills in a single page: pageNo 0, pageSize 10000. As in every
        // request here, the body JSON travels as a header value under the key held in the
        // RequestData string resource. The loading popup is shown first and hidden in both onNext
        // and onError.
        if (MainActivity.myAccountInfo == null) {
            return;
        }
        MainActivity.getInstance().showPopupLoadingAndTis(true, "查询中。。。");
        JsonObject bodyData = new JsonObject();
        bodyData.addProperty("pageNo", 0);
        bodyData.addProperty("pageSize", 10000);
        bodyData.addProperty("miId", MainActivity.myAccountInfo.getMiId());
        Map<String, String> headMap = new HashMap<>();
        headMap.put(MyApplication.getInstance().getString(R.string.RequestData), bodyData.toString());
        RetrofitApi retrofitApi = InitRetrofit.getInitRetrofit();
        // Work runs on the io scheduler and callbacks on the main thread, so onNext can touch the
        // adapters and views directly.
        retrofitApi.getOnlineBillData(headMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ConsumerOrderResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.d("在线消费账单接口", "onError：" + e.getMessage());
                // On failure the message is spoken, and the value returned by textAndVoiceTisStar
                // is used to hide the loading popup.
                MainActivity.getInstance().textAndVoiceTisStar("在线消费账单接口异常,请检查网络", 0).showPopupLoadingAndTis(false, "");
            }

            @Override
            public void onNext(ConsumerOrderResponse returnDataBean) {
                MainActivity.getInstance().showPopupLoadingAndTis(false, "");
                // Success means the reply code equals the app's success string. Otherwise the
                // server message is spoken and orderAdapter keeps its previous bills.
                if (returnDataBean.getCode().equals(MyApplication.getInstance().getString(R.string.success))) {
                    orderAdapter.setData(returnDataBean.getData());
                } else {
                    Log.d("支付接口", "失败" + returnDataBean.getMsg());
                    MainActivity.getInstance().textAndVoiceTisStar(returnDataBean.getMsg(), 0);
                }
            }
        });
    }

    /**
     * 获取在线评价人员
     */
    public void getOnlinePeopleData() {
        // Requests up to 100 staff of the configured client and store, with personStatus 0. Paging
        // goes in the sEcho, iDisplayStart and iDisplayLength headers next to the body. Unlike the
        // other loaders, this method is public.
        if (MainActivity.myAccountInfo == null) {
            return;
        }
        MainActivity.getInstance().showPopupLoadingAndTis(true, "查询中。。。");
        JsonObject bodyData = new JsonObject();
        bodyData.addProperty("flag", "true");
        bodyData.addProperty("clientCode", SharedUtil.getConfigParameter().getClientCode());
        bodyData.addProperty("storeCode", SharedUtil.getConfigParameter().getStoreCode());
        bodyData.addProperty("personStatus", "0");
        Map<String, String> headMap = new HashMap<>();
        headMap.put(MyApplication.getInstance().getString(R.string.RequestData), bodyData.toString());
        headMap.put("sEcho", "1");
        headMap.put("iDisplayStart", "0");
        headMap.put("iDisplayLength", "100");
        RetrofitApi retrofitApi = InitRetrofit.getInitRetrofit();
        retrofitApi.getPeopleData(headMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PeopleDataReturnBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.d("获取评价人员接口异常", "onError：" + e.getMessage());
                MainActivity.getInstance().textAndVoiceTisStar("获取评价人员接口异常,请检查网络", 0).showPopupLoadingAndTis(false, "");
            }

            @Override
            public void onNext(PeopleDataReturnBean returnDataBean) {
                MainActivity.getInstance().showPopupLoadingAndTis(false, "");
                Log.d("获取评价人员接口", "data：" + returnDataBean);
                if (returnDataBean.getCode().equals(MyApplication.getInstance().getString(R.string.success))) {
                    // Staff replace the adapter's people list with false as the second argument.
                    // The goods tab passes true for its own list.
                    goodsAdapter.setPeopleCommentBeans(returnDataBean.getData(), false);
                } else {
                    Log.d("支付接口", "失败" + returnDataBean.getMsg());
                    MainActivity.getInstance().textAndVoiceTisStar(returnDataBean.getMsg(), 0);
                }
            }
        });
    }

    /**
     * 对人员进行评价
     */
    private void setPeopleComment(String flag) {
        // Fills the shared bean with the flag, the configured client and store codes, the trimmed
        // text, the account id and a personScore of twice the star mark, then sends the whole bean
        // as JSON. The person rated is the seqno that the last peopleClick stored.
        if (MainActivity.myAccountInfo == null) {
            return;
        }
        commentBean.setEvaluateFlag(flag);
        commentBean.setClientCode(SharedUtil.getConfigParameter().getClientCode());
        commentBean.setStoreCode(SharedUtil.getConfigParameter().getStoreCode());
        commentBean.setEvaluateContent(binding.etEvaluationContent.getText().toString().trim());
        commentBean.setPersonId(MainActivity.myAccountInfo.getMiId());
        // The score is on a ten-point scale, so a full five-star mark is sent as ten.
        commentBean.setPersonScore(binding.starBar.getStarMark() * 2 + "");
        MainActivity.getInstance().showPopupLoadingAndTis(true, "评价中。。。");
        Map<String, String> headMap = new HashMap<>();
        headMap.put(MyApplication.getInstance().getString(R.string.RequestData), new Gson().toJson(commentBean));
        RetrofitApi retrofitApi = InitRetrofit.getInitRetrofit();
        retrofitApi.setPeopleComment(headMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseReturnBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("人员评价接口", "onError：" + e.getMessage());
                        MainActivity.getInstance().textAndVoiceTisStar("人员评价接口异常,请检查网络", 0).showPopupLoadingAndTis(false, "");
                    }

                    @Override
                    public void onNext(BaseReturnBean returnDataBean) {
                        // The reply message is spoken whether or not its code means success, and
                        // the popup is then hidden.
                        MainActivity.getInstance().textAndVoiceTisStar(returnDataBean.getMsg(), 0).showPopupLoadingAndTis(false, "");
                    }
                });

    }

    /**
     * 对店铺进行评价
     */
    private void setStoreComment(String flag) {
        // Same steps as setPeopleComment, but the doubled mark goes into storeScore and the bean
        // goes to setStoreComment. Store comments carry no target id beyond the client and store
        // codes.
        if (MainActivity.myAccountInfo == null) {
            return;
        }
        commentBean.setEvaluateFlag(flag);
        commentBean.setClientCode(SharedUtil.getConfigParameter().getClientCode());
        commentBean.setStoreCode(SharedUtil.getConfigParameter().getStoreCode());
        commentBean.setEvaluateContent(binding.etEvaluationContent.getText().toString().trim());
        commentBean.setPersonId(MainActivity.myAccountInfo.getMiId());
        commentBean.setStoreScore(binding.starBar.getStarMark() * 2 + "");
        MainActivity.getInstance().showPopupLoadingAndTis(true, "评价中。。。");
        Map<String, String> headMap = new HashMap<>();
        headMap.put(MyApplication.getInstance().getString(R.string.RequestData), new Gson().toJson(commentBean));
        RetrofitApi retrofitApi = InitRetrofit.getInitRetrofit();
        retrofitApi.setStoreComment(headMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseReturnBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("店铺评价接口", "onError：" + e.getMessage());
                        MainActivity.getInstance().textAndVoiceTisStar("店铺评价接口异常,请检查网络", 0).showPopupLoadingAndTis(false, "");
                    }

                    @Override
                    public void onNext(BaseReturnBean returnDataBean) {
                        MainActivity.getInstance().textAndVoiceTisStar(returnDataBean.getMsg(), 0).showPopupLoadingAndTis(false, "");
                    }
                });

    }

    /**
     * 获取店铺信息
     */
    private void getStoreInfo() {
        // Fills the detail pane with the configured store's name, image, score and introduction.
        // It does not touch the comment list, which getStoreComment loads separately.
        if (MainActivity.myAccountInfo == null) {
            return;
        }
        JsonObject bodyData = new JsonObject();
        bodyData.addProperty("clientCode", SharedUtil.getConfigParameter().getClientCode());
        bodyData.addProperty("storeCode", SharedUtil.getConfigParameter().getStoreCode());
        MainActivity.getInstance().showPopupLoadingAndTis(true, "查询店铺信息中。。。");
        Map<String, String> headMap = new HashMap<>();
        headMap.put(MyApplication.getInstance().getString(R.string.RequestData), bodyData.toString());
        RetrofitApi retrofitApi = InitRetrofit.getInitRetrofit();
        retrofitApi.getStoreDetail(headMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<StoreDetailReturnBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.d("获取店铺信息接口", "onError：" + e.getMessage());
                MainActivity.getInstance().textAndVoiceTisStar("获取店铺信息接口异常,请检查网络", 0).showPopupLoadingAndTis(false, "");
            }

            @Override
            public void onNext(StoreDetailReturnBean returnDataBean) {
                MainActivity.getInstance().showPopupLoadingAndTis(false, "");
                if (returnDataBean.getCode().equals(MyApplication.getInstance().getString(R.string.success))) {
                    binding.tvDetailName.setText(returnDataBean.getData().getSTORE_NAME());
                    // When no store image is returned, the placeholder set by the store tab stays.
                    if (returnDataBean.getData().getSTORE_IMG() != null) {
                        requireActivity().runOnUiThread(() -> Glide.with(CommentFragment.this).load(returnDataBean.getData().getSTORE_IMG()).centerCrop().into(binding.ivDetailImg));
                    }
                    String fraction = returnDataBean.getData().getEVALUATE_SCORE();
                    binding.tvFraction.setText(fraction);
                    // Same percentage rule as for staff: "9" becomes "90.0%". A null or empty
                    // score leaves the earlier value.
                    if (fraction != null && !"".equals(fraction)) {
                        commentVM.setEvaluationPercentage(Float.parseFloat(fraction) * 10 + "%");
                    }
                    binding.tvIntroducerDetail.setText(returnDataBean.getData().getSTORE_INTRODUCTION());
                } else {
                    Log.d("支付接口", "失败" + returnDataBean.getMsg());
                    MainActivity.getInstance().textAndVoiceTisStar(returnDataBean.getMsg(), 0);
                }
            }
        });
    }

    /**
     * 订单评价
     */
    private void setOrderComment(String flag) {
        // The doubled mark goes into orderScore. The order id the bean carries is the one stored
        // when a bill was clicked.
        if (MainActivity.myAccountInfo == null) {
            return;
        }
        commentBean.setEvaluateFlag(flag);
        commentBean.setClientCode(SharedUtil.getConfigParameter().getClientCode());
        commentBean.setStoreCode(SharedUtil.getConfigParameter().getStoreCode());
        commentBean.setEvaluateContent(binding.etEvaluationContent.getText().toString().trim());
        commentBean.setPersonId(MainActivity.myAccountInfo.getMiId());
        commentBean.setOrderScore(binding.starBar.getStarMark() * 2 + "");
        MainActivity.getInstance().showPopupLoadingAndTis(true, "订单评价中。。。");
        Map<String, String> headMap = new HashMap<>();
        headMap.put(MyApplication.getInstance().getString(R.string.RequestData), new Gson().toJson(commentBean));
        RetrofitApi retrofitApi = InitRetrofit.getInitRetrofit();
        retrofitApi.setOrderComment(headMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseReturnBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("订单评价接口", "onError：" + e.getMessage());
                        MainActivity.getInstance().textAndVoiceTisStar("订单评价接口异常,请检查网络", 0).showPopupLoadingAndTis(false, "");
                    }

                    @Override
                    public void onNext(BaseReturnBean returnDataBean) {
                        MainActivity.getInstance().textAndVoiceTisStar(returnDataBean.getMsg(), 0).showPopupLoadingAndTis(false, "");
                    }
                });
    }

    /**
     * 对商品进行评价
     */
    private void setCommodityComment(String flag) {
        // The doubled mark goes into commodityScore. The item is the ciId that the spinner
        // listener stored for the selected position.
        if (MainActivity.myAccountInfo == null) {
            return;
        }
        commentBean.setEvaluateFlag(flag);
        commentBean.setClientCode(SharedUtil.getConfigParameter().getClientCode());
        commentBean.setStoreCode(SharedUtil.getConfigParameter().getStoreCode());
        commentBean.setEvaluateContent(binding.etEvaluationContent.getText().toString().trim());
        commentBean.setPersonId(MainActivity.myAccountInfo.getMiId());
        commentBean.setCommodityScore(binding.starBar.getStarMark() * 2 + "");
        MainActivity.getInstance().showPopupLoadingAndTis(true, "商品评价中。。。");
        Map<String, String> headMap = new HashMap<>();
        headMap.put(MyApplication.getInstance().getString(R.string.RequestData), new Gson().toJson(commentBean));
        RetrofitApi retrofitApi = InitRetrofit.getInitRetrofit();
        retrofitApi.setCommodityComment(headMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseReturnBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("商品评价接口", "onError：" + e.getMessage());
                        MainActivity.getInstance().textAndVoiceTisStar("商品评价接口异常,请检查网络", 0).showPopupLoadingAndTis(false, "");
                    }

                    @Override
                    public void onNext(BaseReturnBean returnDataBean) {
                        MainActivity.getInstance().textAndVoiceTisStar(returnDataBean.getMsg(), 0).showPopupLoadingAndTis(false, "");
                    }
                });
    }

    /**
     * 获取人员评价数据
     */
    private void getPeopleComment(String seqno) {
        // Requests up to 10000 comments about one staff member, filtered by seqno. A successful
        // reply replaces the evaluation list and sets the view model's count from the reply's
        // iTotalRecords.
        if (MainActivity.myAccountInfo == null) {
            return;
        }
        MainActivity.getInstance().showPopupLoadingAndTis(true, "查询中。。。");
        CommentListRequestBean requestBean = new CommentListRequestBean();
        requestBean.setClientCode(SharedUtil.getConfigParameter().getClientCode());
        requestBean.setStoreCode(SharedUtil.getConfigParameter().getStoreCode());
        requestBean.setFlag(true);
        requestBean.setEvaluatePersonSeqno(seqno);
        Map<String, String> headMap = new HashMap<>();
        headMap.put(MyApplication.getInstance().getString(R.string.RequestData), new Gson().toJson(requestBean));
        headMap.put("sEcho", "1");
        headMap.put("iDisplayStart", "0");
        headMap.put("iDisplayLength", "10000");
        RetrofitApi retrofitApi = InitRetrofit.getInitRetrofit();
        retrofitApi.getPeopleCommentData(headMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommentListReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.d("获取评价人员接口异常", "onError：" + e.getMessage());
                MainActivity.getInstance().textAndVoiceTisStar("获取评价人员接口异常,请检查网络", 0).showPopupLoadingAndTis(false, "");
            }

            @Override
            public void onNext(CommentListReturnBean returnDataBean) {
                MainActivity.getInstance().showPopupLoadingAndTis(false, "");
                Log.d("获取评价人员接口", "data：" + returnDataBean);
                if (returnDataBean.getCode().equals(MyApplication.getInstance().getString(R.string.success))) {
                    evaluationAdapter.setEvaluationBeans(returnDataBean.getData());
                    commentVM.setEvaluationCount(returnDataBean.getiTotalRecords());
                } else {
                    Log.d("支付接口", "失败" + returnDataBean.getMsg());
                    MainActivity.getInstance().textAndVoiceTisStar(returnDataBean.getMsg(), 0);
                }
            }
        });
    }

    /**
     * 获取店铺评价数据
     */
    private void getStoreComment() {
        // Same query as for staff but with no target id, so the filter is only the configured
        // client and store.
        if (MainActivity.myAccountInfo == null) {
            return;
        }
        MainActivity.getInstance().showPopupLoadingAndTis(true, "查询中。。。");
        CommentListRequestBean requestBean = new CommentListRequestBean();
        requestBean.setClientCode(SharedUtil.getConfigParameter().getClientCode());
        requestBean.setStoreCode(SharedUtil.getConfigParameter().getStoreCode());
        requestBean.setFlag(true);
        Map<String, String> headMap = new HashMap<>();
        headMap.put(MyApplication.getInstance().getString(R.string.RequestData), new Gson().toJson(requestBean));
        headMap.put("sEcho", "1");
        headMap.put("iDisplayStart", "0");
        headMap.put("iDisplayLength", "10000");
        RetrofitApi retrofitApi = InitRetrofit.getInitRetrofit();
        retrofitApi.getStoreCommentData(headMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommentListReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.d("获取评价店铺接口异常", "onError：" + e.getMessage());
                MainActivity.getInstance().textAndVoiceTisStar("获取评价店铺员接口异常,请检查网络", 0).showPopupLoadingAndTis(false, "");
            }

            @Override
            public void onNext(CommentListReturnBean returnDataBean) {
                MainActivity.getInstance().showPopupLoadingAndTis(false, "");
                Log.d("获取评价店铺接口", "data：" + returnDataBean);
                if (returnDataBean.getCode().equals(MyApplication.getInstance().getString(R.string.success))) {
                    evaluationAdapter.setEvaluationBeans(returnDataBean.getData());
                    commentVM.setEvaluationCount(returnDataBean.getiTotalRecords());
                } else {
                    Log.d("获取评价店铺接口", "失败" + returnDataBean.getMsg());
                    MainActivity.getInstance().textAndVoiceTisStar(returnDataBean.getMsg(), 0);
                }
            }
        });
    }

    /**
     * 获取订单评价数据
     */
    private void getOrderComment(String id) {
        // Filters the comment query by order id. Both order-level loads and reloads after an order
        // submit come through here.
        if (MainActivity.myAccountInfo == null) {
            return;
        }
        MainActivity.getInstance().showPopupLoadingAndTis(true, "查询中。。。");
        CommentListRequestBean requestBean = new CommentListRequestBean();
        requestBean.setClientCode(SharedUtil.getConfigParameter().getClientCode());
        requestBean.setStoreCode(SharedUtil.getConfigParameter().getStoreCode());
        requestBean.setFlag(true);
        requestBean.setOrderId(id);
        Map<String, String> headMap = new HashMap<>();
        headMap.put(MyApplication.getInstance().getString(R.string.RequestData), new Gson().toJson(requestBean));
        headMap.put("sEcho", "1");
        headMap.put("iDisplayStart", "0");
        headMap.put("iDisplayLength", "10000");
        RetrofitApi retrofitApi = InitRetrofit.getInitRetrofit();
        retrofitApi.getOrderCommentData(headMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommentListReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.d("获取评价订单接口异常", "onError：" + e.getMessage());
                MainActivity.getInstance().textAndVoiceTisStar("获取评价订单接口异常,请检查网络", 0).showPopupLoadingAndTis(false, "");
            }

            @Override
            public void onNext(CommentListReturnBean returnDataBean) {
                MainActivity.getInstance().showPopupLoadingAndTis(false, "");
                Log.d("获取评价订单接口", "data：" + returnDataBean);
                if (returnDataBean.getCode().equals(MyApplication.getInstance().getString(R.string.success))) {
                    evaluationAdapter.setEvaluationBeans(returnDataBean.getData());
                    commentVM.setEvaluationCount(returnDataBean.getiTotalRecords());
                } else {
                    Log.d("获取评价订单接口", "失败" + returnDataBean.getMsg());
                    MainActivity.getInstance().textAndVoiceTisStar(returnDataBean.getMsg(), 0);
                }
            }
        });
    }

    /**
     * 获取商品评价数据
     */
    private void getCommodityComment(String id) {
        // Filters the comment query by item ciId. It is used by spinner positions above 0 and
        // after an item submit.
        if (MainActivity.myAccountInfo == null) {
            return;
        }
        MainActivity.getInstance().showPopupLoadingAndTis(true, "查询中。。。");
        CommentListRequestBean requestBean = new CommentListRequestBean();
        requestBean.setClientCode(SharedUtil.getConfigParameter().getClientCode());
        requestBean.setStoreCode(SharedUtil.getConfigParameter().getStoreCode());
        requestBean.setFlag(true);
        requestBean.setCiId(id);
        Map<String, String> headMap = new HashMap<>();
        headMap.put(MyApplication.getInstance().getString(R.string.RequestData), new Gson().toJson(requestBean));
        headMap.put("sEcho", "1");
        headMap.put("iDisplayStart", "0");
        headMap.put("iDisplayLength", "10000");
        RetrofitApi retrofitApi = InitRetrofit.getInitRetrofit();
        retrofitApi.getCommodityCommentData(headMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommentListReturnBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.d("获取评价商品接口异常", "onError：" + e.getMessage());
                MainActivity.getInstance().textAndVoiceTisStar("获取评价商品接口异常,请检查网络", 0).showPopupLoadingAndTis(false, "");
            }

            @Override
            public void onNext(CommentListReturnBean returnDataBean) {
                MainActivity.getInstance().showPopupLoadingAndTis(false, "");
                Log.d("获取评价商品接口", "data：" + returnDataBean);
                if (returnDataBean.getCode().equals(MyApplication.getInstance().getString(R.string.success))) {
                    evaluationAdapter.setEvaluationBeans(returnDataBean.getData());
                    commentVM.setEvaluationCount(returnDataBean.getiTotalRecords());
                } else {
                    Log.d("获取评价商品接口", "失败" + returnDataBean.getMsg());
                    MainActivity.getInstance().textAndVoiceTisStar(returnDataBean.getMsg(), 0);
                }
            }
        });
    }


    /**
     * 获取系统信息
     */
    private void getMachineInfo() {
        // Looks up the configured machine number through getInitRetrofitForGetConfigData instead
        // of the default client, as do the other two machine calls.
        if (MainActivity.myAccountInfo == null) {
            return;
        }
        JsonObject bodyData = new JsonObject();
        bodyData.addProperty("machineNo", SharedUtil.getConfigParameter().getMachineNo());
        MainActivity.getInstance().showPopupLoadingAndTis(true, "查询店铺信息中。。。");
        Map<String, String> headMap = new HashMap<>();
        headMap.put(MyApplication.getInstance().getString(R.string.RequestData), bodyData.toString());
        RetrofitApi retrofitApi = InitRetrofit.getInitRetrofitForGetConfigData();
        retrofitApi.getMachineDetail(headMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MachineInfoReturnBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.d("获取系统信息接口", "onError：" + e.getMessage());
                MainActivity.getInstance().textAndVoiceTisStar("获取系统信息接口异常,请检查网络", 0).showPopupLoadingAndTis(false, "");
            }

            @Override
            public void onNext(MachineInfoReturnBean returnDataBean) {
                MainActivity.getInstance().showPopupLoadingAndTis(false, "");
                // Only the first machine in the reply is shown. A success code with an empty data
                // list takes the failure branch and speaks the reply message.
                if (returnDataBean.getCode().equals(MyApplication.getInstance().getString(R.string.success)) && returnDataBean.getData().size() > 0) {
                    binding.tvDetailName.setText(returnDataBean.getData().get(0).getMACHINE_NAME());
                    if (returnDataBean.getData().get(0).getMACHINE_PHOTO_URL() != null) {
                        requireActivity().runOnUiThread(() -> Glide.with(CommentFragment.this).load(returnDataBean.getData().get(0).getMACHINE_PHOTO_URL()).centerCrop().into(binding.ivDetailImg));
                    }
                    String fraction = returnDataBean.getData().get(0).getMACHINE_SCORE();
                    binding.tvFraction.setText(fraction);
                    if (fraction != null && !"".equals(fraction)) {
                        commentVM.setEvaluationPercentage(Float.parseFloat(fraction) * 10 + "%");
                    }
                    binding.tvIntroducerDetail.setText(returnDataBean.getData().get(0).getMACHINE_INTRODUCTION());
                } else {
                    Log.d("获取系统信息接口", "失败" + returnDataBean.getMsg());
                    MainActivity.getInstance().textAndVoiceTisStar(returnDataBean.getMsg(), 0);
                }
            }
        });
    }

    /**
     * 提交软件评价
     */
    private void setMachineComment(String flag) {
        // Besides the common fields, the bean gets the machine number, account name and phone,
        // which the other submits do not set. The doubled mark goes into machineScore.
        if (MainActivity.myAccountInfo == null) {
            return;
        }
        commentBean.setEvaluateFlag(flag);
        commentBean.setClientCode(SharedUtil.getConfigParameter().getClientCode());
        commentBean.setStoreCode(SharedUtil.getConfigParameter().getStoreCode());
        commentBean.setEvaluateContent(binding.etEvaluationContent.getText().toString().trim());
        commentBean.setMachineNo(SharedUtil.getConfigParameter().getMachineNo());
        commentBean.setPersonId(MainActivity.myAccountInfo.getMiId());
        commentBean.setPersonName(MainActivity.myAccountInfo.getName());
        commentBean.setPersonPhone(MainActivity.myAccountInfo.getPhone());
        commentBean.setMachineScore(binding.starBar.getStarMark() * 2 + "");

        MainActivity.getInstance().showPopupLoadingAndTis(true, "评价中。。。");
        Map<String, String> headMap = new HashMap<>();
        headMap.put(MyApplication.getInstance().getString(R.string.RequestData), new Gson().toJson(commentBean));
        RetrofitApi retrofitApi = InitRetrofit.getInitRetrofitForGetConfigData();
        retrofitApi.setMachineComment(headMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseReturnBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("店铺评价接口", "onError：" + e.getMessage());
                        MainActivity.getInstance().textAndVoiceTisStar("软件评价接口异常,请检查网络", 0).showPopupLoadingAndTis(false, "");
                    }

                    @Override
                    public void onNext(BaseReturnBean returnDataBean) {
                        MainActivity.getInstance().textAndVoiceTisStar(returnDataBean.getMsg(), 0).showPopupLoadingAndTis(false, "");
                    }
                });
    }


    /**
     * 获取软件评价数据
     */
    private void getMachineComment() {
        // Filters the comment query by the configured machine number together with the client and
        // store codes. It goes through the config-data client, the same one used by
        // setMachineComment and getMachineInfo.
        if (MainActivity.myAccountInfo == null) {
            return;
        }
        MainActivity.getInstance().showPopupLoadingAndTis(true, "查询中。。。");
        CommentListRequestBean requestBean = new CommentListRequestBean();
        requestBean.setClientCode(SharedUtil.getConfigParameter().getClientCode());
        requestBean.setStoreCode(SharedUtil.getConfigParameter().getStoreCode());
        requestBean.setMachineNo(SharedUtil.getConfigParameter().getMachineNo());
        requestBean.setFlag(true);
        Map<String, String> headMap = new HashMap<>();
        headMap.put(MyApplication.getInstance().getString(R.string.RequestData), new Gson().toJson(requestBean));
        headMap.put("sEcho", "1");
        headMap.put("iDisplayStart", "0");
        headMap.put("iDisplayLength", "10000");
        RetrofitApi retrofitApi = InitRetrofit.getInitRetrofitForGetConfigData();
        retrofitApi.getSoftCommentData(headMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommentListReturnBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.d("获取评价软件接口异常", "onError：" + e.getMessage());
                MainActivity.getInstance().textAndVoiceTisStar("获取评价软件接口异常,请检查网络", 0).showPopupLoadingAndTis(false, "");
            }

            @Override
            public void onNext(CommentListReturnBean returnDataBean) {
                MainActivity.getInstance().showPopupLoadingAndTis(false, "");
                Log.d("获取评价软件接口", "data：" + returnDataBean);
                if (returnDataBean.getCode().equals(MyApplication.getInstance().getString(R.string.success))) {
                    evaluationAdapter.setEvaluationBeans(returnDataBean.getData());
                    commentVM.setEvaluationCount(returnDataBean.getiTotalRecords());
                } else {
                    Log.d("获取评价商品接口", "失败" + returnDataBean.getMsg());
                    MainActivity.getInstance().textAndVoiceTisStar(returnDataBean.getMsg(), 0);
                }
            }
        });
    }
}
