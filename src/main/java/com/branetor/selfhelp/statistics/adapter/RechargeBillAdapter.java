/*
 * Lists RechargeBillBean records in the same item_order row layout used for orders. Each row shows
 * the recharge id, the creation time, the amount prefixed with money_tag, and the recharge type.
 * The recharge type sits in the slot the order list uses for its payment label. The status column
 * and the divider are hidden on each row. setData swaps the list and redraws all rows. The click
 * handler is wired once per holder and reads the row's current adapter position when tapped, so it
 * reports the record at that position in the list held at click time.
 */
package com.branetor.selfhelp.statistics.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branetor.selfhelp.R;
import com.branetor.selfhelp.app.MyApplication;
import com.branetor.selfhelp.app.utils.DateTimeUtil;
import com.branetor.selfhelp.statistics.model.RechargeBillBean;

import java.util.ArrayList;
import java.util.List;

public class RechargeBillAdapter extends RecyclerView.Adapter<RechargeBillAdapter.orderHolder> {
    /**
     * Starts as an empty list, so the adapter shows no rows until setData is called.
     */
    private List<RechargeBillBean> data = new ArrayList<>();
    private RechargeBillAdapter.OrderItemClickListener orderItemListener;
    private int itemPosition = -1;

    @Override
    public RechargeBillAdapter.orderHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the application context; attachToRoot is false because the RecyclerView
        // attaches the row.
        View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.item_order, viewGroup, false);
        return new RechargeBillAdapter.orderHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RechargeBillAdapter.orderHolder viewHolder, @SuppressLint("RecyclerView") int i) {

        RechargeBillBean orderData = data.get(i);

        viewHolder.item_order_Id.setText(orderData.getRECHARGE_ID());
        viewHolder.item_order_Id.setTextSize(20);
        // Parsed the same way as for orders: CREATETIME must hold a numeric string, otherwise
        // Long.parseLong throws NumberFormatException during the bind.
        viewHolder.item_time.setText(DateTimeUtil.longToStringDate(Long.parseLong(orderData.getCREATETIME())));
        viewHolder.item_time.setTextSize(20);
        // With a tag of "¥" and a RECHARGE_MONEY of "100", the text reads "¥100".
        viewHolder.item_totalPrice.setText(String.format("%s%s", MyApplication.getInstance().getResources().getString(R.string.money_tag), orderData.getRECHARGE_MONEY()));
        viewHolder.item_totalPrice.setTextSize(20);
        // The recharge type string goes into the tv_item_number view.
        viewHolder.item_number.setText(orderData.getRECHARGE_TYPE());
        viewHolder.item_number.setTextSize(20);


        // Hides the whole ll_item_status container, so the status column takes no space in
        // recharge rows.
        viewHolder.ll_item_status.setVisibility(View.GONE);

        viewHolder.v_line.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOrderInItemListener(RechargeBillAdapter.OrderItemClickListener orderItemListener) {
        this.orderItemListener = orderItemListener;
    }

    public interface OrderItemClickListener {
        void onItemClick(int position, RechargeBillBean orderData);
    }

    class orderHolder extends RecyclerView.ViewHolder {
        private TextView item_number, item_totalPrice, item_time, item_order_Id, item_status;
        private LinearLayout ll_item_status;
        private View v_line;

        orderHolder(@NonNull View itemView) {
            super(itemView);
            item_number = (TextView) itemView.findViewById(R.id.tv_item_number);
            item_totalPrice = (TextView) itemView.findViewById(R.id.tv_item_totalPrice);
            item_time = (TextView) itemView.findViewById(R.id.tv_item_time);
            item_order_Id = (TextView) itemView.findViewById(R.id.tv_item_order_Id);
            item_status = (TextView) itemView.findViewById(R.id.tv_item_status);
            ll_item_status = (LinearLayout) itemView.findViewById(R.id.ll_item_status);
            v_line = itemView.findViewById(R.id.v_line);
            // The listener is attached once, when the holder is created, instead of on every bind;
            // the row's position is resolved only when the row is tapped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // getAdapterPosition returns NO_POSITION while a row is being removed or a
                    // layout pass is pending after a data change; skipping those clicks keeps
                    // data.get from being called with -1.
                    if (orderItemListener != null && position != RecyclerView.NO_POSITION) {
                        orderItemListener.onItemClick(position, data.get(position));
                    }
                }
            });
        }
    }

    /**
     * Replaces the list reference without copying and redraws every row.
     */
    public void setData(List<RechargeBillBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }
}
