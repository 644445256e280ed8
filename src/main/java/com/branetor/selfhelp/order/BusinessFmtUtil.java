/*
 * Static helpers for the self-service ordering flow: they total cart lines, apply discounts, build
 * goods lists from the local database and assemble consumption records for upload. The cart is a
 * list of GoodsItemInfo. The list-returning getMemberGoodsPrice rewrites prices and stores each
 * line's pre-discount price as initPrice, and the ScanInfo overload later prices from that
 * initPrice, so the list version is expected to run first. Goods lists come from the commodity
 * tables, keeping only rows with USE_STATUS "0". The static MT_ID field is shared between calls to
 * getMT_ID.
 */
package com.branetor.selfhelp.order;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.app.MyApplication;
import com.branetor.selfhelp.app.utils.DateTimeUtil;
import com.branetor.selfhelp.order.adapter.GoodsTypeAdapter;
import com.branetor.selfhelp.order.model.CommodityDetil;
import com.branetor.selfhelp.order.model.GoodsItemInfo;
import com.branetor.selfhelp.order.model.InlineConsumerRecordInfo;
import com.branetor.selfhelp.order.model.OnlineConsumerInfo;
import com.branetor.selfhelp.order.model.ScanInfo;
import com.branetor.selfhelp.order.model.SpecsBean;
import com.branetor.selfhelp.storage.SharedUtil;
import com.branetor.selfhelp.storage.model.CommodityEditionDetailInfo;
import com.branetor.selfhelp.storage.model.CommodityRecordInfo;
import com.branetor.selfhelp.storage.model.CommodityTypeRecordInfo;
import com.branetor.selfhelp.storage.model.MemberTypeRecordInfo;
import com.branetor.selfhelp.storage.model.TfCardinfo;
import com.branetor.selfhelp.storage.model.TfDiscountRecordInfo;
import com.branetor.selfhelp.storage.model.TfMealtimesInfo;
import com.branetor.selfhelp.storage.model.TfMemberAccountRecordInfo;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BusinessFmtUtil {

    /**
     *    描述：获取单价总数
     */
    public static String getPrice(List<GoodsItemInfo> goodsItemInfos) {
        //购物车物品
        DecimalFormat df = new DecimalFormat("0.00");
        // The running total is a double. Lines whose price string is empty or unparsable count as
        // 0 through convertToDouble.
        double  price = 0;
        if (null != goodsItemInfos && goodsItemInfos.size() > 0) {
            for (int i = 0; i < goodsItemInfos.size(); i++) {
                if (i == 0) {
                    // The first line seeds the total directly. Each later line is added through
                    // addDouble so that the running sum is rounded through decimal strings.
                    price = convertToDouble(goodsItemInfos.get(i).getPrice(), 0) * goodsItemInfos.get(i).getNum();
                } else {
                    price = addDouble(price, convertToDouble(goodsItemInfos.get(i).getPrice(), 0) * goodsItemInfos.get(i).getNum());
                }
            }
        }

        // For example, "2.50" x2 plus "1.25" x1 gives 6.25, formatted "6.25". A null or empty list
        // gives "0.00".
        return df.format(price);
    }

    /**
     *    描述：获取商品总数
     */
    public static String getTota(List<GoodsItemInfo> goodsItemInfos) {
        // Sums the quantity of every line. A null or empty list returns "0".
        int total=0;
        if (null != goodsItemInfos && goodsItemInfos.size() > 0) {
            for (int i = 0; i < goodsItemInfos.size(); i++) {
                total += goodsItemInfos.get(i).getNum();
            }

        }
        return total+"";
    }
    //实现两个double类型的数据相加
    public static double addDouble(double value1,double value2){
        // Each operand goes through Double.toString before becoming a BigDecimal, so the sum is
        // exact in decimal. For example, 0.1 + 0.2 gives 0.3 here instead of 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));

        return b1.add(b2).doubleValue();
    }


    /**
     * Reprices every line in place and returns the same list. With no discount record, prices stay
     * unchanged. Otherwise each price becomes the line's member price times the chosen percentage
     * divided by 100.
     */
    public static List<GoodsItemInfo> getMemberGoodsPrice(List<GoodsItemInfo> goodsItemInfos){
        //判断是否有会员折扣
        String discount = "0";
        // Only one discount record is read. Its presence alone decides whether any line is
        // repriced.
        TfDiscountRecordInfo recordInfo = MyApplication.getInstance().getStorageManage().getAppDB()
                .tfDiscountRecordDao().getTfDiscountRecordInfo();
        boolean is_discount = recordInfo!=null?true:false;//true有特殊折扣
        // The short-circuit on is_discount keeps recordInfo from being dereferenced when it is
        // null. DISCOUNT_TYPE "1" selects the member discount.
        boolean isMember_discount = is_discount?"1".equals(recordInfo.getDISCOUNT_TYPE())&&is_discount:is_discount;//true有会员折扣
        if (isMember_discount){
            // With a member discount, the percentage comes from the signed-in account rather than
            // from the record.
            discount = MainActivity.myAccountInfo.getMemberDiscount();
        }else {
            // With any other record type, the percentage is DISCOUNT_RATE_C1. "100" means full
            // price.
            discount = is_discount?recordInfo.getDISCOUNT_RATE_C1():"100";
        }
        for (GoodsItemInfo infos : goodsItemInfos) {
            infos.setOpenMemberPrice(isMember_discount);
            // Saved before the price is overwritten below. The ScanInfo overload of this method
            // uses it as the undiscounted base.
            infos.setInitPrice(infos.getPrice());
            if (!is_discount){
                //无折扣
                continue;
            }
            String memberPrice = infos.getMemberPrice();

            // If a line has no member price yet, it is filled from the commodity table by CI_ID.
            if (memberPrice == null) {
                CommodityRecordInfo commodityRecordInfo = MyApplication.getInstance()
                        .getStorageManage().getAppDB().commodityRecordDao()
                        .loadCommodityRecordInfoByName(infos.getCI_ID_int());
                if (commodityRecordInfo == null) {
                    // No matching commodity, so the line's own price becomes the base.
                    memberPrice = infos.getPrice();
                }else {
                    infos.setInitPrice(commodityRecordInfo.getCI_PRICE());
                    // A null member price, or one that parses to zero such as "0.00", falls back
                    // to CI_PRICE. A non-numeric member price makes parseDouble throw.
                    memberPrice = commodityRecordInfo.getCI_MEMBERPRICE()==null||Double.parseDouble(commodityRecordInfo.getCI_MEMBERPRICE())==0?commodityRecordInfo.getCI_PRICE():
                            commodityRecordInfo.getCI_MEMBERPRICE();
                    // The raw CI_MEMBERPRICE is stored, even when it is null, while the local
                    // memberPrice holds the fallback used for pricing.
                    infos.setMemberPrice(commodityRecordInfo.getCI_MEMBERPRICE());
                    infos.setName(commodityRecordInfo.getCI_NAME());
                }
            }
            // For example, member price "20.00" with discount "95" gives 19.0.
            float price = BusinessFmtUtil.discountPrice(memberPrice, discount);
            // This reads the price before it is replaced on the next line. A zero original price
            // turns the member-price flag off.
            if (Double.parseDouble(infos.getPrice())==0){
                //原价为0 不设置 会员价
                infos.setOpenMemberPrice(false);
            }
            // Float concatenation gives strings such as "19.0", not two-decimal text.
            infos.setPrice(price+"");
        }
        return goodsItemInfos;
    }

    /**
     * Fills scanInfo with a fresh order key, one CommodityDetil per cart line, and the formatted
     * grand total. Only the all-goods discount (type "0") is applied here. Under any other record
     * type, every line is priced at "100".
     */
    public static void getMemberGoodsPrice(List<GoodsItemInfo> goodsItemInfos, ScanInfo scanInfo){
        scanInfo.setCorId(getPrimaryValue());
        boolean is_discount= true;
        TfDiscountRecordInfo recordInfo = MyApplication.getInstance().getStorageManage().getAppDB()
                .tfDiscountRecordDao().getTfDiscountRecordInfo();
        is_discount = recordInfo!=null?true:false;//true有折扣
        //全部折扣
        is_discount = is_discount&&"0".equals(recordInfo.getDISCOUNT_TYPE())?true:false;
        //商品的金额
        List<CommodityDetil> commodityDetilList = new ArrayList<>();

        float  price = 0;
        String discount = "0";
        DecimalFormat df = new DecimalFormat("0.00");
        for (GoodsItemInfo infos : goodsItemInfos) {
            CommodityDetil commodityDetil = new CommodityDetil();
            commodityDetil.setCiId(infos.getCI_ID());
            commodityDetil.setCiNumber(infos.getNum()+"");

            // The percentage is the same on every pass. It is recomputed per line only because it
            // is declared outside the loop.
            discount = is_discount?recordInfo.getDISCOUNT_RATE_C1():"100";
            // Prices from initPrice, which the list version of getMemberGoodsPrice sets.
            float discountPrice = BusinessFmtUtil.discountPrice(infos.getInitPrice(), discount);
            // The spec surcharge is added after the discount, so it is never discounted.
            if (infos.isHaveSpecs()){
                discountPrice += Float.parseFloat(infos.getSpecs_price());
            }
            commodityDetil.setCiUnitPrice(df.format(discountPrice));
            //金额总计
            float total = (infos.getNum() * discountPrice);
            commodityDetil.setCiTotalMoney(df.format(total));
            // The grand total is accumulated as a float from unrounded line totals and is
            // formatted only once at the end.
            price += total;
            commodityDetilList.add(commodityDetil);
        }
        scanInfo.setMoney(df.format(price));
        scanInfo.setCommodityDetils(commodityDetilList);
    }

    /**
     * Price is parsed as a float, and discount must be a whole-number percentage. A value such as
     * "9.5" makes parseInt throw NumberFormatException. For example, "20.00" with "95" gives 19.0.
     */
    public static float discountPrice(String price,String discount){
        float po = Float.parseFloat(price);
        float pa = Integer.parseInt(discount);
        float discountPrice = po * pa/100f;
        return discountPrice;
    }

    /**
     * 功能描述:将String类型转换为Double类型
     * 默认值  空时候
     */
    public static double convertToDouble(String number, double defaultValue)
    {
        // Null or empty input returns defaultValue without attempting a parse.
        double result = defaultValue;
        if (TextUtils.isEmpty(number)){
            return defaultValue;
        }

        try
        {
            result = Double.parseDouble(number);
        }
        catch (Exception e)
        {
            // Any parse failure, not only a NumberFormatException, also yields defaultValue.
            result = defaultValue;
        }

        return result;
    }

    /**
     *    描述：根据 商品类型获取商品
     */
    public static List<CommodityRecordInfo> getGoods(String CT_ID){
        // Scans the whole commodity table in memory rather than querying by type. It returns
        // records whose USE_STATUS is "0" and whose CT_ID equals the argument.
        List<CommodityRecordInfo> commodityRecordInfo_list=new ArrayList<>();
        List<CommodityRecordInfo> record_info_list = MyApplication.getInstance().getStorageManage().getAppDB()
                .commodityRecordDao().getAllCommodityRecordInfo();
        for (int i=0;i<record_info_list.size();i++){
            // Both equals calls are made on the record's fields, so those fields are expected to
            // be non-null.
            if (record_info_list.get(i).getUSE_STATUS().equals("0")){
                if (record_info_list.get(i).getCT_ID().equals(CT_ID)){
                    commodityRecordInfo_list.add(record_info_list.get(i));
                }
            }
        }
        return commodityRecordInfo_list;
    }

    /**
     *    描述：获取全部商品
     */
    public static List<GoodsItemInfo> getAllGoods(){
        // Converts every commodity with USE_STATUS "0" into a cart line with quantity 0.
        List<CommodityRecordInfo> record_info_list = MyApplication.getInstance().getStorageManage().getAppDB()
                .commodityRecordDao().getAllCommodityRecordInfo();
        List<GoodsItemInfo> goodsItemInfos_list=new ArrayList<>();
        for (int i=0;i<record_info_list.size();i++){
            if (record_info_list.get(i).getUSE_STATUS().equals("0")){
                GoodsItemInfo goodsItemInfos = new GoodsItemInfo();
                goodsItemInfos.setNum(0);
                goodsItemInfos.setPrice(record_info_list.get(i).getCI_PRICE());
                String ci_memberprice = record_info_list.get(i).getCI_MEMBERPRICE();
                // A missing or zero member price shows the normal price instead. For example, "0"
                // or "0.00" both fall back to CI_PRICE.
                if (ci_memberprice==null||Double.parseDouble(ci_memberprice)==0){
                    goodsItemInfos.setMemberPrice(record_info_list.get(i).getCI_PRICE());
                }else {
                    goodsItemInfos.setMemberPrice(ci_memberprice);
                }
                goodsItemInfos.setName(record_info_list.get(i).getCI_NAME());
                goodsItemInfos.setENGLISH_NAME(record_info_list.get(i).getENGLISH_NAME());
                goodsItemInfos.setCT_ID(record_info_list.get(i).getCI_ID());
                goodsItemInfos.setCI_ID(record_info_list.get(i).getCI_ID());
                goodsItemInfos_list.add(goodsItemInfos);
            }
        }
        return goodsItemInfos_list;
    }

    /**
     * These values match the DISCOUNT_TYPE literals compared in the two getMemberGoodsPrice
     * methods.
     */
    private static final String AllDiscountType="0";
    private static final String MemberDiscountType="1";

    private void allDiscountMember() {
    }

    private static final String TAG = "pay_inDB";

    /**
     *    描述：根据选中的商品种类获取商品
     */
    public static List<GoodsItemInfo> getPositionGoods(int position, GoodsTypeAdapter mGoodsTypeAdapter){
        //根据选中的item 的position获取其下的商品菜单
        if (position == 0) {
            return RecentlyGoodsManage.getRecentlyAllGoods();
        } else if (position == 1) {
            return BusinessFmtUtil.getAllGoods();
        }
        List<GoodsItemInfo> goodsItemInfos_list = new ArrayList<>();
        // The id returned for the arguments "0","0" is compared with the selected type's P_ID to
        // decide how deep to collect goods.
        String CTP_ID = MyApplication.getInstance().getStorageManage().getAppDB()
                .commodityTypeRecordDao().getCommodityTypeRecordP_ID("0","0");
        String p_id = ((CommodityTypeRecordInfo) mGoodsTypeAdapter.getCommodityTypeRecordInfos().get(position)).getP_ID();
        Log.d("TYPE_", "getPositionGoods position name: "+((CommodityTypeRecordInfo) mGoodsTypeAdapter.getCommodityTypeRecordInfos().get(position)).getTYPE_NAME()
                +"   第一级分类ID: "+CTP_ID);
        // If the selected type's parent is that id, the result holds the type's own goods followed
        // by the goods of each direct child type. Only one child level is walked.
        if (CTP_ID.equals(p_id)){
            //点击的item是该列表中的大分类
            String CT_ID = ((CommodityTypeRecordInfo) mGoodsTypeAdapter.getCommodityTypeRecordInfos().get(position)).getSEQNO();
            Log.d("TYPE_C", "点击的是第二级分类   父分类主键"+CTP_ID+"  该节点分类主键: "+CT_ID);

            // Goods are looked up by the selected type's SEQNO, which acts as the CT_ID of its
            // commodities.
            List<CommodityRecordInfo> record_info_list = MyApplication.getInstance().getStorageManage().getAppDB()
                    .commodityRecordDao().getCommodityRecordInfoByCT_ID(CT_ID,"0");
            if (record_info_list != null && record_info_list.size() > 0) {
                for (int j = 0; j < record_info_list.size(); j++) {
                    GoodsItemInfo goodsItemInfos = new GoodsItemInfo();
                    goodsItemInfos.setNum(0);
                    goodsItemInfos.setPrice(record_info_list.get(j).getCI_PRICE());
                    String ci_memberprice = record_info_list.get(j).getCI_MEMBERPRICE();
                    if (ci_memberprice==null||Double.parseDouble(ci_memberprice)==0){
                        goodsItemInfos.setMemberPrice(record_info_list.get(j).getCI_PRICE());
                    }else {
                        goodsItemInfos.setMemberPrice(ci_memberprice);
                    }

                    goodsItemInfos.setName(record_info_list.get(j).getCI_NAME());
                    goodsItemInfos.setENGLISH_NAME(record_info_list.get(j).getENGLISH_NAME());
                    goodsItemInfos.setCT_ID(record_info_list.get(j).getCI_ID());
                    goodsItemInfos.setCI_ID(record_info_list.get(j).getCI_ID());
                    goodsItemInfos_list.add(goodsItemInfos);
                }
            }
            //判断是否有第三极节点
            List<CommodityTypeRecordInfo> commodityTypeRecordInfos = MyApplication.getInstance().getStorageManage().getAppDB()
                    .commodityTypeRecordDao().loadCommodityTypeRecordInfoByP_ID(CT_ID,"0");
            if (commodityTypeRecordInfos!=null&&commodityTypeRecordInfos.size()>0){
                Log.d("TYPE_C", "该二级分类包含的节点个数: " + commodityTypeRecordInfos.size());
                for (int i = 0; i < commodityTypeRecordInfos.size(); i++) {
                    Log.d("TYPE_C", "该二级分类包含的节点名字: "+commodityTypeRecordInfos.get(i).getTYPE_NAME());
                    String p_id_2 = commodityTypeRecordInfos.get(i).getSEQNO();
                    List<CommodityRecordInfo> commodityRecordInfo = MyApplication.getInstance().getStorageManage().getAppDB()
                            .commodityRecordDao().getCommodityRecordInfoByCT_ID(p_id_2,"0");
                    if (commodityRecordInfo != null && commodityRecordInfo.size() > 0) {
                        for (int x = 0; x < commodityRecordInfo.size(); x++) {
                            GoodsItemInfo goodsItemInfos = new GoodsItemInfo();
                            goodsItemInfos.setNum(0);
                            goodsItemInfos.setPrice(commodityRecordInfo.get(x).getCI_PRICE());
                            String ci_memberprice = commodityRecordInfo.get(x).getCI_MEMBERPRICE();
                            if (ci_memberprice==null||Double.parseDouble(ci_memberprice)==0){
                                goodsItemInfos.setMemberPrice(commodityRecordInfo.get(x).getCI_PRICE());
                            }else {
                                goodsItemInfos.setMemberPrice(ci_memberprice);
                            }
                            goodsItemInfos.setName(commodityRecordInfo.get(x).getCI_NAME());
                            goodsItemInfos.setENGLISH_NAME(commodityRecordInfo.get(x).getENGLISH_NAME());
                            goodsItemInfos.setCT_ID(commodityRecordInfo.get(x).getCI_ID());
                            goodsItemInfos.setCI_ID(commodityRecordInfo.get(x).getCI_ID());
                            goodsItemInfos_list.add(goodsItemInfos);
                        }
                    }
                }
            }
        }else {
            // Otherwise only the goods filed directly under the selected type are returned.
            Log.d("TYPE_C", "3  "+CTP_ID);

            String types_ID = ((CommodityTypeRecordInfo) mGoodsTypeAdapter.getCommodityTypeRecordInfos().get(position)).getSEQNO();
            List<CommodityRecordInfo> commodityRecordInfo = MyApplication.getInstance().getStorageManage().getAppDB()
                    .commodityRecordDao().getCommodityRecordInfoByCT_ID(types_ID,"0");
            if (commodityRecordInfo != null && commodityRecordInfo.size() > 0) {
                for (int x = 0; x < commodityRecordInfo.size(); x++) {
                    GoodsItemInfo goodsItemInfos = new GoodsItemInfo();
                    goodsItemInfos.setNum(0);
                    goodsItemInfos.setPrice(commodityRecordInfo.get(x).getCI_PRICE());
                    String ci_memberprice = commodityRecordInfo.get(x).getCI_MEMBERPRICE();
                    if (ci_memberprice==null||Double.parseDouble(ci_memberprice)==0){
                        goodsItemInfos.setMemberPrice(commodityRecordInfo.get(x).getCI_PRICE());
                    }else {
                        goodsItemInfos.setMemberPrice(ci_memberprice);
                    }
                    goodsItemInfos.setName(commodityRecordInfo.get(x).getCI_NAME());
                    goodsItemInfos.setENGLISH_NAME(commodityRecordInfo.get(x).getENGLISH_NAME());
                    goodsItemInfos.setCT_ID(commodityRecordInfo.get(x).getCI_ID());
                    goodsItemInfos.setCI_ID(commodityRecordInfo.get(x).getCI_ID());
                    goodsItemInfos_list.add(goodsItemInfos);
                }
            }
        }

        // Every branch builds lines the same way: quantity 0, member price falling back to
        // CI_PRICE, and name fields copied from the record.
        return goodsItemInfos_list;


    }

    /**
     *    描述：电子钱包余额
     */
    private static Double getsubsidiesWallet(TfCardinfo tfCardinfo) {
        // Loads every account of the card's member and returns the BALANCE of the first one with
        // ACCOUNT_TYPE "1". It returns 0.0 when none matches.
        List<TfMemberAccountRecordInfo> tfMemberAccountRecordInfos = MyApplication.getInstance().getStorageManage().getAppDB()
                .tfMemberAccountRecordDao().queryByMI_ID(tfCardinfo.getMI_ID());
        for (int i=0;i<tfMemberAccountRecordInfos.size();i++){
            TfMemberAccountRecordInfo tfAccountRecordInfo = tfMemberAccountRecordInfos.get(i);
            if (tfAccountRecordInfo.getACCOUNT_TYPE().equals("1")){
                //1是补贴账户
                return Double.parseDouble(tfAccountRecordInfo.getBALANCE());
            }
        }
        return 0.0;
    }
    /**
     *    描述：卡ID查询折扣
     */
    public static String getDISCOUNT_RATE(String cardId) {
        // Chains four lookups: card, then member, then member type, then discount rate. Each
        // lookup must find a row, because every result is dereferenced directly.
        TfCardinfo tfCardinfo = MyApplication.getInstance().getStorageManage().getAppDB().tfCardDao().queryById(cardId);
        tfCardinfo.getMI_ID();
        String MI_TYPE = MyApplication.getInstance().getStorageManage().getAppDB().tfMemberDao().queryByMIId(tfCardinfo.getMI_ID()).getMI_TYPE();
        Log.d(TAG, "getDISCOUNT_RATE: MI_TYPE="+MI_TYPE);

        MemberTypeRecordInfo memberTypeRecordInfo = MyApplication.getInstance().getStorageManage().getAppDB().memberTypeRecordDao().queryById(MI_TYPE);
        Log.d(TAG, "getDISCOUNT_RATE: 获取的折扣率="+new Gson().toJson(memberTypeRecordInfo));
        String dISCOUNT_RATE = memberTypeRecordInfo.getDISCOUNT_RATE();
        Log.d(TAG, "getDISCOUNT_RATE: 获取的折扣率="+dISCOUNT_RATE);
        // A member type with a null or empty rate is treated as "100", meaning no discount.
        if (TextUtils.isEmpty(dISCOUNT_RATE)){
            dISCOUNT_RATE= "100";
        }
        return dISCOUNT_RATE;
    }

    /**
     * 验证输入价格正确性
     */
    public static boolean judgeInputPrice(String inputStr) {
        // Accepts a positive or negative non-zero number with at most one digit after the point.
        // For example, "12" and "12.5" pass, while "12.50", "0" and "abc" fail.
        boolean result = false;
        double inputPrice;
        // Splitting happens before parsing. For "5." the trailing empty piece is dropped, so
        // strArray has length 1 and the input passes.
        String[] strArray = inputStr.split("\\.");
        try {
            inputPrice = Double.parseDouble(inputStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // An empty string also lands here, because parseDouble("") throws.
            return false;
        }
        if (inputStr.isEmpty() || inputPrice == 0) {
            result = false;
        } else {
            if (strArray.length >= 2) {
                if (strArray[1].length() < 2) {
                    result = true;
                } else {
                    result = false;
                }
            } else {
                result = true;
            }
        }
        return result;
    }
    /**
     *    描述：生成主键 带时间
     */
    public static String getPrimaryValue(){
        // The result is the current millisecond count followed by seven random decimal digits,
        // from one 3-digit and one 4-digit call.
        return System.currentTimeMillis()+randomCode(3)+randomCode(4);
    }

    /**
     * 生成指定位数的随机数字串
     */
    private static String randomCode(int count){
        String val = "";
        for (int i = 0;i < count;i ++){
            // Each pass appends one digit from 0 to 9. Leading zeros are kept because the result
            // is built as a string.
            val += (int) (Math.random()*10);
        }
        return val;
    }

    /**
     * Builds a card record, an order record and one detail per cart line. All of them share one
     * COR_ID and one creation-time string. Spec options become edition details that are linked to
     * their line's CDR_ID.
     */
    public static OnlineConsumerInfo getOnlineConsumerInfo(List<GoodsItemInfo> goodsItemInfos) {
        OnlineConsumerInfo inlineConsumerInfo = new OnlineConsumerInfo();
        String COR_ID = getPrimaryValue();
        String date = DateTimeUtil.getCurrentDateTime();
        OnlineConsumerInfo.TfConsumeCardRecordBean carBean = new OnlineConsumerInfo.TfConsumeCardRecordBean();
        // The card record gets its own key, separate from COR_ID.
        carBean.setCCR_ID(BusinessFmtUtil.getPrimaryValue());
        // getPrice is called twice, once here and once for the order record, and both calls
        // produce the same formatted total.
        carBean.setCCR_MONEY(getPrice(goodsItemInfos));
        carBean.setCCR_STATUS("0");
        carBean.setCOR_ID(COR_ID);   //TODO 确定是否同一个COR_ID主键
        carBean.setCLIENT_CODE(SharedUtil.getConfigParameter().getClientCode());
        carBean.setMACHINE_NO(SharedUtil.getConfigParameter().getMachineNo());
        carBean.setSTORE_CODE(SharedUtil.getConfigParameter().getStoreCode());
        carBean.setCREATETIME(date);
        carBean.setISM_STATUS("0");
        // getMT_ID also updates the shared static MT_ID.
        carBean.setMT_ID(getMT_ID());
        inlineConsumerInfo.setTf_consume_card_record(carBean);

        OnlineConsumerInfo.TfConsumeOrderRecordBean orderBean = new OnlineConsumerInfo.TfConsumeOrderRecordBean();
        orderBean.setCOR_AMOUNT(getBusNum(goodsItemInfos));
        orderBean.setCOR_ID(COR_ID);
        orderBean.setCOR_MONERY(getPrice(goodsItemInfos));
        orderBean.setCOR_TYPE("0");
        orderBean.setCREATETIME(date);
        orderBean.setISM_STATUS("0");
        orderBean.setMACHINE_NO(SharedUtil.getConfigParameter().getMachineNo());
        orderBean.setCLIENT_CODE(SharedUtil.getConfigParameter().getClientCode());
        orderBean.setSTORE_CODE(SharedUtil.getConfigParameter().getStoreCode());
        orderBean.setUPDATETIME(date);
        inlineConsumerInfo.setTf_consume_order_record(orderBean);

        ArrayList<OnlineConsumerInfo.TfConsumeDetailsRecordBean> detailsRecordBeans = new ArrayList<>();
        List<CommodityEditionDetailInfo> commodityEditionDetailInfos = new ArrayList<>();
        if (goodsItemInfos != null) {
            for (int i = 0; i < goodsItemInfos.size(); i++) {
                OnlineConsumerInfo.TfConsumeDetailsRecordBean detailBean = new OnlineConsumerInfo.TfConsumeDetailsRecordBean();
                String CDR_ID = BusinessFmtUtil.getPrimaryValue();
                detailBean.setCDR_ID(CDR_ID);
                detailBean.setCDR_NO(goodsItemInfos.get(i).getCI_ID() + "");
                // Lines named "定价商品" record a quantity of "1", but CDR_MONEY below still
                // multiplies by the actual quantity.
                if (goodsItemInfos.get(i).getName().equals("定价商品")) {
                    detailBean.setCDR_NUMBER("1");
                } else {
                    detailBean.setCDR_NUMBER(goodsItemInfos.get(i).getNum() + "");
                }
                detailBean.setCDR_TYPE("2");
                detailBean.setCDR_UNIT_PRICE(goodsItemInfos.get(i).getPrice());
                // This is a float product with no formatting. For example, 3 x "2.5" is written as
                // "7.5".
                detailBean.setCDR_MONEY((goodsItemInfos.get(i).getNum() * Float.parseFloat(goodsItemInfos.get(i).getPrice())) + "");

                detailBean.setCLIENT_CODE(SharedUtil.getConfigParameter().getClientCode());
                detailBean.setSTORE_CODE(SharedUtil.getConfigParameter().getStoreCode());
                detailBean.setCOR_ID(COR_ID);
                detailBean.setCREATETIME(date);
                detailBean.setISM_STATUS("0");
                detailsRecordBeans.add(detailBean);

                if (goodsItemInfos.get(i).isHaveSpecs()) {
                    // Each map value is a JSON string that is parsed into a SpecsBean. Every
                    // option becomes one edition detail under this line's CDR_ID.
                    Collection<String> collection = goodsItemInfos.get(i).getMap().values();

                    for (String str : collection) {
                        SpecsBean specsBean = new Gson().fromJson(str, SpecsBean.class);
                        CommodityEditionDetailInfo commodityEditionDetailInfo = new CommodityEditionDetailInfo();
                        commodityEditionDetailInfo.setCOR_ID(COR_ID);
                        commodityEditionDetailInfo.setCDR_ID(CDR_ID);
                        commodityEditionDetailInfo.setCDE_ID(BusinessFmtUtil.getPrimaryValue());
                        commodityEditionDetailInfo.setCET_NAME(specsBean.getTypeName());
                        commodityEditionDetailInfo.setCET_ID(specsBean.getType_id());
                        commodityEditionDetailInfo.setCE_NAME(specsBean.getName());
                        commodityEditionDetailInfo.setCE_ID(specsBean.getSEQNO());
                        commodityEditionDetailInfo.setSPEC_PRICE(specsBean.getMoney());
                        commodityEditionDetailInfo.setCREATETIME(System.currentTimeMillis());
                        commodityEditionDetailInfo.setUPDATETIME(System.currentTimeMillis());
                        commodityEditionDetailInfo.setSTORE_CODE(SharedUtil.getConfigParameter().getStoreCode());
                        commodityEditionDetailInfo.setCLIENT_CODE(SharedUtil.getConfigParameter().getClientCode());
                        commodityEditionDetailInfos.add(commodityEditionDetailInfo);
                    }
                    Log.d(TAG, "getInlineConsumerInfo: " + commodityEditionDetailInfos.size());
                    // The same list is set again after each line that has specs, so it ends up
                    // holding the options of all lines. If no line has specs, it is never set.
                    inlineConsumerInfo.setCommodityEditionDetailInfos(commodityEditionDetailInfos);
                } else {
                    Log.d(TAG, "getInlineConsumerInfo: 无规格商品");
                }
            }
        }
        inlineConsumerInfo.setTf_consume_details_record(detailsRecordBeans);
        return inlineConsumerInfo;
    }

    /**
     * Same sum as getTota, but it does not check the size first. A null list still gives "0".
     */
    private static String getBusNum(List<GoodsItemInfo> goodsItemInfos) {
        int total=0;
        if (null != goodsItemInfos) {
            for (int i = 0; i < goodsItemInfos.size(); i++) {
                total += goodsItemInfos.get(i).getNum();
            }
        }
        return total+"";
    }

    /**
     * Holds the last meal-time id that getMT_ID matched. It starts at "0" and is kept across
     * calls, so when no period contains the current time, the previous match is returned.
     */
    private static String MT_ID = "0";

    private static String getMT_ID() {
        // The current time and each period's STARTTIME and ENDTIME are all parsed as "HH:mm:ss" on
        // the same day.
        List<TfMealtimesInfo> tfMealtimesInfos = MyApplication.getInstance().getStorageManage().getAppDB().tfMealtimesDao().getAllTfMealtimesInfo();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss",Locale.getDefault());
        Date curTime=null, strateTime=null, endTime=null;
        for (int i =0; i < tfMealtimesInfos.size(); i++){
            String curStringTime = DateTimeUtil.getCurrentTime();
            String starttime = tfMealtimesInfos.get(i).getSTARTTIME();
            String endtime = tfMealtimesInfos.get(i).getENDTIME();
            try {
                curTime = simpleDateFormat.parse(curStringTime);
                strateTime = simpleDateFormat.parse(starttime);
                endTime = simpleDateFormat.parse(endtime);
            } catch (ParseException e) {
                // If parsing fails, the Date variables keep their values from the previous pass,
                // or null on the first pass, and the range check still runs.
                e.printStackTrace();
            }
            boolean result = DateTimeUtil.belongCalendar(curTime, strateTime, endTime);
            // The loop does not stop at a match, so when periods overlap, the last matching one
            // wins.
            if (result) {
                MT_ID = tfMealtimesInfos.get(i).getMT_ID();
            }
        }
        return MT_ID;
    }

    public static float discountGoodsPrice(float goodsPrice, int discountRate){
        // The rate is multiplied in without dividing by 100. For example, 10f with a rate of 90
        // returns 900f.
        return goodsPrice * discountRate;
    }

    /**
     * Copies every field of each downloaded AccountBean into a TfMemberAccountRecordInfo and
     * inserts the rows one at a time. A null list does nothing.
     */
    public  static void addAccountR(List<InlineConsumerRecordInfo.DataBean.AccountBean> account_data) {
        if (account_data!=null){
            for (int i =0; i <account_data.size();i++){
                InlineConsumerRecordInfo.DataBean.AccountBean accountBean = account_data.get(i);
                TfMemberAccountRecordInfo tfMemberAccountRecordInfo = new TfMemberAccountRecordInfo();
                tfMemberAccountRecordInfo.setACCOUNT_ID(accountBean.getACCOUNT_ID());
                tfMemberAccountRecordInfo.setBALANCE(accountBean.getBALANCE());
                tfMemberAccountRecordInfo.setTOTAL_RECHARGE_MONEY(accountBean.getTOTAL_RECHARGE_MONEY());
                tfMemberAccountRecordInfo.setACCOUNT_STATUS(accountBean.getACCOUNT_STATUS());
                tfMemberAccountRecordInfo.setREFUND_STATUS(accountBean.getREFUND_STATUS());
                tfMemberAccountRecordInfo.setCREATETIME(accountBean.getCREATETIME());
                tfMemberAccountRecordInfo.setUPDATETIME(accountBean.getUPDATETIME());
                tfMemberAccountRecordInfo.setMI_ID(accountBean.getMI_ID());
                tfMemberAccountRecordInfo.setACCOUNT_TYPE(accountBean.getACCOUNT_TYPE());
                tfMemberAccountRecordInfo.setSTORE_CODE(accountBean.getSTORE_CODE());
                tfMemberAccountRecordInfo.setCLIENT_CODE(accountBean.getCLIENT_CODE());
                tfMemberAccountRecordInfo.setISM_STATUS(accountBean.getISM_STATUS());
                MyApplication.getInstance().getStorageManage().getAppDB()
                        .tfMemberAccountRecordDao().insertOneTfMemberAccountRecordInfo(tfMemberAccountRecordInfo);
            }
        }
    }

    /**
     * Adds up the parsed BALANCE of every record. For example, "12.5" and "7.25" give "19.75". An
     * empty list gives "0.00".
     */
    public static String getBalance(List<TfMemberAccountRecordInfo> MemberAccountRecordInfos) {
        Double money=0.0;
        DecimalFormat df = new DecimalFormat("0.00");
        for (int i=0;i<MemberAccountRecordInfos.size();i++){
            Double dou = Double.parseDouble(MemberAccountRecordInfos.get(i).getBALANCE());
            money +=dou;
        }
        return df.format(money);
    }
}
