/*
 * RecyclerView adapter that shows one text row per MyOrderBean: order number, time, member name,
 * goods count, amount and pay type, each copied straight from the bean's getters. The list can be
 * swapped with setMyLiveList, or replaced or extended with notifyAdapter, and each path redraws
 * the whole set. A tap only records the row position in mposition. Two listener fields are held
 * for callers through getters and setters.
 */
package com.branetor.selfhelp.order.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branetor.selfhelp.R;
import com.branetor.selfhelp.order.model.MyOrderBean;
import com.branetor.selfhelp.order.model.SpecsBean;
import com.branetor.selfhelp.order.view.OrderFragment;

import java.util.ArrayList;
import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ViewHolder> {
    private List<MyOrderBean> mList;
    private int mposition = 0;
    private View.OnClickListener mClickListener;
    private OrderFragment orderFragment;
    private Activity mContext;

    /**
     * This constructor leaves mList null, and getItemCount dereferences it. So setMyLiveList or
     * getMyLiveList must run before the RecyclerView asks for a count.
     */
    public MyOrderAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list by reference, so later edits to it show up after a notify call.
     */
    public MyOrderAdapter(Activity mContext, OrderFragment orderFragment, List<MyOrderBean> mList) {
        this.mList = mList;
        this.orderFragment = orderFragment;
        this.mContext = mContext;
    }

    public List<MyOrderBean> getMyLiveList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }

    public void setMyLiveList(List<MyOrderBean> commoditys) {
        this.mList = commoditys;
        notifyDataSetChanged();
    }

    /**
     * With isAdd false, the given list replaces the current one by reference. With isAdd true, its
     * items are appended to mList, which must already exist; getMyLiveList creates it when absent.
     */
    public void notifyAdapter(List<MyOrderBean> persons, boolean isAdd) {
        if (!isAdd) {
            mList = persons;
        } else {
            mList.addAll(persons);
        }
        notifyDataSetChanged();
    }

    public View.OnClickListener getmClickListener() {
        return mClickListener;
    }

    public void setmClickListener(View.OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    /**
     * Holds a callback of the type declared at the end of this class, set and read through the
     * accessors below.
     */
    MyOnClickListener myOnClickListener = null;

    public MyOnClickListener getMyOnClickListener() {
        return myOnClickListener;
    }

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_order_no;
        TextView tv_order_time;
        TextView tv_member_name;
        TextView tv_goods_num;
        TextView tv_order_money;
        TextView tv_pay_type;

        ViewHolder(View view) {
            super(view);

            tv_order_no = view.findViewById(R.id.tv_order_no);
            tv_order_time = view.findViewById(R.id.tv_order_time);
            tv_member_name = view.findViewById(R.id.tv_member_name);
            tv_goods_num = view.findViewById(R.id.tv_goods_num);
            tv_order_money = view.findViewById(R.id.tv_order_money);
            tv_pay_type = view.findViewById(R.id.tv_pay_type);

        }
    }

    @Override
    public MyOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.itm_my_today_order, parent, false);
        ViewHolder holder = new ViewHolder(view);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position of the last tapped row, or -1 if the row had no valid adapter position
                // at tap time.
                mposition = holder.getAdapterPosition();
            }
        });

        return holder;
    }


    @Override
    public void onBindViewHolder(MyOrderAdapter.ViewHolder holder, int position) {
        MyOrderBean goodsItemInfo = mList.get(position);
        holder.tv_order_no.setText(goodsItemInfo.getOrderNo());
        holder.tv_order_time.setText(goodsItemInfo.getTime());
        holder.tv_member_name.setText(goodsItemInfo.getName());
        holder.tv_goods_num.setText(goodsItemInfo.getNum());
        holder.tv_order_money.setText(goodsItemInfo.getMoney());
        holder.tv_pay_type.setText(goodsItemInfo.getPayType());


    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Callback contract taking a row position and a list of SpecsBean.
     */
    public interface MyOnClickListener {
        void Onclick(int position, List<SpecsBean> strlist);
    }
}
