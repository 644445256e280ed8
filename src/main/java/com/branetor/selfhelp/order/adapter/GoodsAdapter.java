/*
 * RecyclerView adapter that lists goods for the order screen, each row showing the name, the
 * regular price, an optional VIP price and a quantity badge. Tapping a row hands its GoodsItemInfo
 * to OrderFragment.shoppingCardDataChange with the flags true and false. Each bind reads the badge
 * total from the fragment's goodsItemInfoHashMap, so the fragment must notify this adapter after
 * changing the cart for the badges to update. setGoodsItemInfos replaces the list whole.
 */
package com.branetor.selfhelp.order.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branetor.selfhelp.R;
import com.branetor.selfhelp.order.model.GoodsItemInfo;
import com.branetor.selfhelp.order.view.OrderFragment;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.ViewHolder> {
    private List<GoodsItemInfo> goodsItemInfos;
    /**
     * Last tapped adapter position, written only by the click listener.
     */
    private int mPosition = 0;
    private OrderFragment mContext;


    public List<GoodsItemInfo> getGoodsItemInfos() {
        return goodsItemInfos;
    }

    public void setGoodsItemInfos(List<GoodsItemInfo> goodsItemInfos) {
        this.goodsItemInfos = goodsItemInfos;
        notifyDataSetChanged();
    }

    public GoodsAdapter(OrderFragment context) {
        // Starts empty so getItemCount works before the first setGoodsItemInfos.
        goodsItemInfos = new ArrayList<>();
        this.mContext = context;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        //绑定控件
        TextView mNameText;
        TextView mPiceText;
        TextView goods_price_vip;
        TextView mNumText;
        RelativeLayout mNumLayout;

        ViewHolder(View view) {
            super(view);
            mNameText = view.findViewById(R.id.goods_name);
            mPiceText = view.findViewById(R.id.goods_price);
            goods_price_vip = view.findViewById(R.id.goods_price_vip);
            mNumText = view.findViewById(R.id.goods_num);
            mNumLayout = view.findViewById(R.id.goods_num_layout);
        }
    }

    @Override
    public GoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itm_goods, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition returns -1 while the row has no valid adapter position, such
                // as during removal, so those taps are ignored.
                mPosition = holder.getAdapterPosition();
                if (mPosition != -1) {
                    mContext.shoppingCardDataChange(goodsItemInfos.get(mPosition), true, false);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(GoodsAdapter.ViewHolder holder, int position) {
        GoodsItemInfo goodsItemInfo = goodsItemInfos.get(position);
        String name = goodsItemInfo.getName();

        holder.mNameText.setText(name);
        // getInitPrice is always shown as the regular price, and getPrice appears as the VIP price
        // only when member pricing is on.
        holder.mPiceText.setText("¥" + goodsItemInfo.getInitPrice());
        if (goodsItemInfo.isOpenMemberPrice()) {
            holder.goods_price_vip.setText("VIP:¥" + goodsItemInfo.getPrice());
            holder.goods_price_vip.setVisibility(View.VISIBLE);
        } else
            holder.goods_price_vip.setVisibility(View.GONE);
        int num = 0;
        // Sums the quantities of every cart entry whose CT_ID equals this item's CT_ID. For
        // example, cart entries with CT_ID 3 and counts 1 and 2 give a badge of 3 on every row
        // with CT_ID 3.
        for (GoodsItemInfo good : this.mContext.goodsItemInfoHashMap.values()) {
            if (goodsItemInfo.getCT_ID() == good.getCT_ID()) {
                num += good.getNum();
            }
        }
        if (num > 0) {
            holder.mNumLayout.setVisibility(View.VISIBLE);
            holder.mNumText.setText(String.valueOf(num));
        } else {
            // INVISIBLE keeps the badge's space, so the row layout does not shift when the count
            // drops to zero.
            holder.mNumLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return goodsItemInfos.size();
    }
}
