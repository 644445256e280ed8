/*
 * Shows the commodity lines of one order in rows of the itm_order_detail layout. Each row is
 * filled with the item's name, quantity, unit price and line total. The owning activity is passed
 * in at construction, and the item list arrives later through setMyLiveList, which redraws all
 * rows. A MyOnClickListener can be stored and read back; it takes an index and a list of
 * SpecsBean.
 */
package com.branetor.selfhelp.statistics.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branetor.selfhelp.R;
import com.branetor.selfhelp.order.model.SpecsBean;
import com.branetor.selfhelp.statistics.model.CommodityDetail;

import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.ViewHolder> {

    private final Activity mContext;
    private View.OnClickListener mClickListener;
    /**
     * Stays null until setMyLiveList is called, and getItemCount dereferences it. The list must
     * therefore be set before the RecyclerView first asks for a count.
     */
    private List<CommodityDetail> mList;
    MyOnClickListener myOnClickListener = null;

    public void setMyLiveList(List<CommodityDetail> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public OrderDetailAdapter(Activity context) {
        mContext = context;
    }

    public MyOnClickListener getMyOnClickListener() {
        return myOnClickListener;
    }

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context so the row uses the host's theme; false leaves
        // attaching the row to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itm_order_detail, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Values are passed to the text views exactly as the getters return them, with no currency
        // tag or formatting, unlike the order list rows.
        CommodityDetail commodityDetail = mList.get(position);
        holder.tv_name.setText(commodityDetail.getCiName());
        holder.tv_num.setText(commodityDetail.getCiNumber());
        holder.tv_unit_price.setText(commodityDetail.getCiUnitPrice());
        holder.tv_total_money.setText(commodityDetail.getCiPrice());

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Static, so holders keep no reference to the adapter; the four view lookups run once per
     * inflated row and are reused on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_unit_price;
        TextView tv_num;
        TextView tv_total_money;
        public ViewHolder(View itemView) {
            super(itemView);
            this.tv_name = (TextView)itemView.findViewById(R.id.tv_name);
            this.tv_unit_price = (TextView)itemView.findViewById(R.id.tv_unit_price);
            this.tv_num = (TextView)itemView.findViewById(R.id.tv_num);
            this.tv_total_money = (TextView)itemView.findViewById(R.id.tv_total_money);
        }
    }

    public interface MyOnClickListener {
        void onclick(int index, List<SpecsBean> specs);
    }
}
