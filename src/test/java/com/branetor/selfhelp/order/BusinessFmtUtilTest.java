package com.branetor.selfhelp.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.branetor.selfhelp.AppRule;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.activity.model.AccountInfo;
import com.branetor.selfhelp.order.model.GoodsItemInfo;
import com.branetor.selfhelp.order.model.ScanInfo;
import com.branetor.selfhelp.storage.model.CommodityRecordInfo;
import com.branetor.selfhelp.storage.model.TfDiscountRecordInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The order page's pricing rules: the member's price of the goods shown and the price a payment code pays. */
@RunWith(RobolectricTestRunner.class)
public class BusinessFmtUtilTest {

    private static CommodityRecordInfo goods(int id, String price, String memberPrice) {
        CommodityRecordInfo goods = new CommodityRecordInfo();
        goods.setCI_ID(id);
        goods.setCI_NAME("goods " + id);
        goods.setCI_PRICE(price);
        goods.setCI_MEMBERPRICE(memberPrice);
        goods.setCT_ID("T1");
        goods.setUSE_STATUS("0");
        return goods;
    }

    private static void discount(String type) {
        TfDiscountRecordInfo discount = new TfDiscountRecordInfo();
        discount.setSEQNO("D1");
        discount.setDISCOUNT_TYPE(type);
        discount.setDISCOUNT_STATUS("1");
        discount.setDISCOUNT_RATE_C1("80");
        AppRule.db().tfDiscountRecordDao().insertdatas(Collections.singletonList(discount));
    }

    private static List<String> prices(List<GoodsItemInfo> goods) {
        List<String> prices = new ArrayList<>();
        for (GoodsItemInfo item : goods) {
            prices.add(item.getInitPrice() + (item.isOpenMemberPrice() ? " VIP " : " ") + item.getPrice());
        }
        return prices;
    }

    /** A goods as the recent list keeps it: price, no member price. */
    private static GoodsItemInfo recent() {
        GoodsItemInfo item = new GoodsItemInfo();
        item.setCI_ID(4);
        item.setPrice("5.00");
        return item;
    }

    private static GoodsItemInfo cartLine(String initPrice, int num, String specsPrice) {
        GoodsItemInfo item = new GoodsItemInfo();
        item.setInitPrice(initPrice);
        item.setNum(num);
        item.setHaveSpecs(specsPrice != null);
        item.setSpecs_price(specsPrice);
        return item;
    }

    private static String scanned(ScanInfo scan) {
        return scan.getCommodityDetils().get(0).getCiUnitPrice() + " " + scan.getCommodityDetils().get(1).getCiUnitPrice()
                + " = " + scan.getMoney();
    }

    @Test
    public void memberPriceFollowsTheDiscountRecordAndAPaymentCodePaysThePrice() {
        AppRule.db().commodityRecordDao().insertdatas(Arrays.asList(goods(1, "10.00", "8.00"), goods(2, "2.00", "0"),
                goods(3, "0", null), goods(4, "5.00", "4.00")));
        AccountInfo member = new AccountInfo();
        member.setMemberDiscount("90");
        MainActivity.myAccountInfo = member;
        List<GoodsItemInfo> cart = Arrays.asList(cartLine("10.00", 2, null), cartLine("12.00", 1, "3.0"));
        ScanInfo scan = new ScanInfo();

        // No discount record: the price as it is.
        assertEquals(Arrays.asList("10.00 10.00", "2.00 2.00", "0 0", "5.00 5.00"), prices(BusinessFmtUtil.getMemberGoodsPrice(BusinessFmtUtil.getAllGoods())));
        BusinessFmtUtil.getMemberGoodsPrice(cart, scan);
        assertEquals("10.00 15.00 = 35.00", scanned(scan));

        // Member discount: the member type's rate on the member price (the price when there is none); free goods
        // have no member price; a recent goods has its member price looked up.
        discount("1");
        List<GoodsItemInfo> shown = BusinessFmtUtil.getAllGoods();
        shown.set(3, recent());
        assertEquals(Arrays.asList("10.00 VIP 7.2", "2.00 VIP 1.8", "0 0.0", "5.00 VIP 3.6"), prices(BusinessFmtUtil.getMemberGoodsPrice(shown)));
        // A payment code pays the price, without the member discount.
        String corId = scan.getCorId();
        BusinessFmtUtil.getMemberGoodsPrice(cart, scan);
        assertEquals("10.00 15.00 = 35.00", scanned(scan));
        assertFalse(corId.equals(scan.getCorId()));

        // Discount of all goods: the record's rate on the member price, shown as the price; a payment code pays
        // the rate too, the spec surcharge undiscounted.
        discount("0");
        assertEquals(Arrays.asList("10.00 6.4", "2.00 1.6", "0 0.0", "5.00 3.2"), prices(BusinessFmtUtil.getMemberGoodsPrice(BusinessFmtUtil.getAllGoods())));
        BusinessFmtUtil.getMemberGoodsPrice(cart, scan);
        assertEquals("8.00 12.60 = 28.60", scanned(scan));
        assertEquals("16.00", scan.getCommodityDetils().get(0).getCiTotalMoney());
    }
}
