/*
 * Shows the shopping cart in a RecyclerView, one row per GoodsItemInfo, with its name, optional
 * specs, quantity, unit price and a subtotal worked out from price × quantity. The add, minus and
 * delete controls of every row all call the owning OrderFragment's shoppingCardDataChange with a
 * different pair of flags. The adapter does not change the list itself. The list is swapped in
 * with setGoodsItemInfos, which redraws every row, or read back through getGoodsItemInfos.
 */
package com.branetor.selfhelp.order.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branetor.selfhelp.R;
import com.branetor.selfhelp.order.model.GoodsItemInfo;
import com.branetor.selfhelp.order.view.OrderFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车商品列表Adapter
 */
public class ShoppingCarGoodsAdapter extends RecyclerView.Adapter<ShoppingCarGoodsAdapter.VH> {
    private static final String TAG = "BusinessFragmentAdapter";

    /**
     * Receives every row button action, so the adapter can only be used inside an OrderFragment.
     */
    private final OrderFragment mContext;
    private List<GoodsItemInfo> goodsItemInfos;
    private OnItemClickListener mOnItemClickListener;             // 点击监听回调
    private onBtnClickListener mOnBtnClickListener;             // 按钮中的增加和减少回调

    public ShoppingCarGoodsAdapter(OrderFragment context) {
        mContext = context;
        goodsItemInfos = new ArrayList<>();
    }

    /**
     * Returns the live list, not a copy. Changing it directly does not refresh rows unless the
     * caller also notifies the adapter. A null list is replaced with a new empty one here.
     */
    public List<GoodsItemInfo> getGoodsItemInfos() {
        if (goodsItemInfos == null) {
            goodsItemInfos = new ArrayList<>();
        }
        return goodsItemInfos;
    }

    /**
     * Stores the given reference as is and redraws all rows. A null list must not stay in place
     * while the view is shown, because getItemCount calls size() on it directly and only
     * getGoodsItemInfos replaces null.
     */
    public void setGoodsItemInfos(List<GoodsItemInfo> goodsItemInfos) {
        this.goodsItemInfos = goodsItemInfos;
        notifyDataSetChanged();
    }

    /**
     * 绑定数据
     *
     * @param holder VH
     *
     * @param position int 位置，默认从0开始
     */
    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        Log.d(TAG, "onBindViewHolder:position= " + position
                + "mDatas.get(position).getName()="
                + goodsItemInfos.get(position).getName());
        holder.mName.setText("" + goodsItemInfos.get(position).getName());
        // Rows are recycled, so both branches set visibility. Without the VISIBLE branch, a row
        // that once held goods without specs would keep its specs line hidden.
        if (goodsItemInfos.get(position).getSpecs() == null) {
            holder.itm_specs_detail_name.setVisibility(View.GONE);
        } else {
            holder.itm_specs_detail_name.setVisibility(View.VISIBLE);
            holder.itm_specs_detail_name.setText(goodsItemInfos.get(position).getSpecs());
        }
        // The quantity is turned into a String so that setText(CharSequence) is used. setText(int)
        // would treat the number as a resource id.
        holder.mNUm.setText(goodsItemInfos.get(position).getNum() + "");
        holder.mPrice.setText(goodsItemInfos.get(position).getPrice());
        // The price string is parsed here on every bind. An item with price "12.5" and quantity 3
        // shows "37.50".
        holder.tv_subtotal.setText(getSubToalMoney(goodsItemInfos.get(position).getPrice(),
                goodsItemInfos.get(position).getNum()));

        /**
         * 判断当前商品选中还是没有选中
         */
        if (goodsItemInfos.get(position).isSelect) {
            holder.mLayout.setBackgroundResource(R.color.itm_fmt_brusiness_layout);
        } else {
            holder.mLayout.setBackgroundResource(R.color.white);
        }

        // The lambda captures the bound position and reads the item at that index when clicked.
        // The three buttons differ only in the flags: (true, false) for add, (false, false) for
        // minus and (false, true) for the delete icon.
        holder.mAdd.setOnClickListener(view -> {
            mContext.shoppingCardDataChange(goodsItemInfos.get(position), true, false);
        });
        holder.mDell.setOnClickListener(view -> {
            mContext.shoppingCardDataChange(goodsItemInfos.get(position), false, false);
        });

        holder.iv_del.setOnClickListener(view -> {
            mContext.shoppingCardDataChange(goodsItemInfos.get(position), false, true);
        });
    }

    /**
     * Parses the unit price, multiplies it by the quantity and formats the result with two fixed
     * decimals, for example "4" × 2 gives "8.00". A null or non-numeric price makes
     * Double.parseDouble throw. DecimalFormat built this way uses the default locale's decimal
     * separator.
     */
    private String getSubToalMoney(String singlePrice, int num) {
        double v = Double.parseDouble(singlePrice);
        double total = v * num;
        DecimalFormat df = new DecimalFormat("0.00");
        String format = df.format(total);
        return format;
    }

    /**
     * 点击监听回调接口
     */
    public interface OnItemClickListener {
        public void onItemClickListener(int postion,List<GoodsItemInfo> dataList);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    /**
     * 增减按钮操作监听回调接口
     */
    public interface onBtnClickListener {
        /**
         * The callback receives whether the action adds, plus the goods id as a String.
         */
        void onBtnClick(boolean IsAdd,String goodsID);
    }

    public void setmOnBtnClickListener(onBtnClickListener onBtnClickListener) {
        this.mOnBtnClickListener = onBtnClickListener;
    }

    /**
     * 获取数据项数量
     *
     * @return int 数据源数量
     */
    @Override
    public int getItemCount() {
        return goodsItemInfos.size();
    }

    /**
     * 获取item layout并创建holder对像
     *
     * @param parent   view所属的RecyclerView
     *
     * @param viewType int 视图类型
     *
     * @return VH view holder对像
     */
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the layout params in the row's root element are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itm_shopping_car_goods, parent, false);
        return new VH(view);
    }

    /**
     * Looks up each row's views once, when the row is inflated, so that binding a recycled row
     * does no findViewById calls.
     */
    static class VH extends RecyclerView.ViewHolder {
        final TextView mName;
        final TextView itm_specs_detail_name;
        final TextView mNUm;
        final TextView mPrice;
        final TextView mAdd;
        final TextView mDell;
        final TextView tv_subtotal;
        final ImageView iv_del;
        final LinearLayout mLayout;

        VH(View v) {
            super(v);
            mName = (TextView) v.findViewById(R.id.itm_fmt_brusiness_name);
            itm_specs_detail_name = (TextView) v.findViewById(R.id.itm_specs_detail_name);
            mNUm = (TextView) v.findViewById(R.id.itm_fmt_brusiness_num);
            mPrice = (TextView) v.findViewById(R.id.itm_fmt_brusiness_price);
            mAdd = (TextView) v.findViewById(R.id.itm_fmt_brusiness_add);
            mDell = (TextView) v.findViewById(R.id.itm_fmt_brusiness_dell);
            mLayout = (LinearLayout) v.findViewById(R.id.itm_fmt_brusiness_layout);
            tv_subtotal = (TextView) v.findViewById(R.id.tv_subtotal);
            iv_del = (ImageView) v.findViewById(R.id.iv_del);

            /**
             * 让TextView获取到焦点,实现滚动,这样能解决默认不获取焦点,导致跑马不生效的问题
             */
            mPrice.setSelected(true);

        }
    }
}
