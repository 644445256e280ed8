/*
 * Keeps a history of recently bought goods as Gson JSON, stored through SharedUtil under the key
 * "recently_goods". getAllGoods reads and parses it. putGoods reads the list, trims it, drops
 * entries with the same CI_ID, appends a fresh copy priced from the local commodity database and
 * writes it back. getRecentlyAllGoods returns the entries newest first. The static list and the
 * lazily created Gson are shared by every call without any locking.
 */
package com.branetor.selfhelp.order;

import com.google.gson.Gson;
import com.branetor.selfhelp.app.MyApplication;
import com.branetor.selfhelp.order.model.GoodsItemInfo;
import com.branetor.selfhelp.storage.SharedUtil;
import com.branetor.selfhelp.storage.model.CommodityRecordInfo;

import java.util.ArrayList;
import java.util.List;

public class RecentlyGoodsManage {
    /**
     * This cap is used both to trim the history before adding and to bound the newest-first view.
     */
    final static int size = 46;
    static List<GoodsItemInfo> list;
    private static Gson mGson;

    /**
     * 获取购物信息
     */
   public static List<GoodsItemInfo> getAllGoods() {
        if (mGson == null) {
            mGson = new Gson();
        }
        String json = SharedUtil.getString("recently_goods");
        // A missing stored value parses to null, which the branch below turns into an empty list.
        DataBean camberOrderJsonBean = mGson.fromJson(json, DataBean.class);
        if (camberOrderJsonBean == null) {
            list = new ArrayList<>();
            return list;
        }
        return camberOrderJsonBean.getCommodityRecordInfoList();
    }

    public static String putGoods(GoodsItemInfo item) {
        if (mGson == null) {
            mGson = new Gson();
        }
        list = getAllGoods();
        // Keeps only the last 46 entries and drops the oldest from the front. With the new item
        // appended below, the saved list can hold up to 47.
        if (list.size() > size) {
            list=list.subList(list.size() - size, list.size());
        }

        // Removes every existing entry with the same CI_ID, stepping i back after each removal so
        // the element shifted into that slot is still checked. The item is then appended at the
        // end as the newest.
        for (int i = 0; i < list.size(); i++) {
            if (item.getCI_ID_int() == list.get(i).getCI_ID_int()) {
                list.remove(i);
                i--;
            }
        }
       // Price comes from the commodity record looked up by CI_ID in the app database, while
       // price2 comes from the passed item.
       CommodityRecordInfo commodityRecordInfo= MyApplication.getInstance().getStorageManage()
                .getAppDB().commodityRecordDao().loadCommodityRecordInfoByName(item.getCI_ID_int());
        GoodsItemInfo gg=new GoodsItemInfo();
        // The stored copy starts at quantity 0, so the history does not carry the cart count.
        gg.setNum(0);
        gg.setPrice2(item.getPrice2());
        gg.setPrice(commodityRecordInfo.getCI_PRICE());
        gg.setCI_ID(item.getCI_ID_int());
        gg.setName(item.getName());
        gg.setCT_ID(item.getCT_ID());
        gg.setENGLISH_NAME(item.getENGLISH_NAME());
        list.add(gg);
        DataBean dataBean = new DataBean();
        dataBean.setCommodityRecordInfoList(list);
        String json = mGson.toJson(dataBean);
        SharedUtil.putString("recently_goods", json);
        // Always returns an empty string, so the result carries no status.
        return "";
    }

    /**
     * 获取最近购物信息，最新的在前
     */
  public   static List<GoodsItemInfo> getRecentlyAllGoods() {
        List<GoodsItemInfo> goodsItemInfos = new ArrayList<>();
        // Walks from the end so the newest entry comes first. count reaches 0 on the 46th pass, so
        // at most 45 entries are returned. Each getAllGoods call in the loop re-reads and
        // re-parses the stored JSON.
        int count = size;
        for (int i = getAllGoods().size() - 1; i >= 0; i--) {
            count--;
            if (count != 0) {
                goodsItemInfos.add(getAllGoods().get(i));
            } else {
                break;
            }

        }
        return goodsItemInfos;
    }

    /**
     * Gson names the JSON field after the GoodsItemInfos field, not after the accessor names, so
     * renaming that field stops already-saved data from being read.
     */
    static class DataBean {
        private List<GoodsItemInfo> GoodsItemInfos;

        public List<GoodsItemInfo> getCommodityRecordInfoList() {
            return GoodsItemInfos;
        }

        public void setCommodityRecordInfoList(List<GoodsItemInfo> GoodsItemInfos) {
            this.GoodsItemInfos = GoodsItemInfos;
        }
    }
}
