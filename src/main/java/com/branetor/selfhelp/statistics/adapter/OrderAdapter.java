/*
 * Binds a list of OrderData records to rows of the item_order layout in a RecyclerView. Each row
 * shows the order id, the creation time, the amount prefixed with the money_tag string, and two
 * fixed labels. The creation time is parsed from its string form to a long and formatted by
 * DateTimeUtil. setData swaps in a new list and redraws every row. A listener registered through
 * setOrderInItemListener receives the row position and its record when a row is tapped. The layout
 * is shared with RechargeBillAdapter, and this adapter hides its divider line on each row.
 */
package com.branetor.selfhelp.statistics.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.branetor.selfhelp.R;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.app.MyApplication;
import com.branetor.selfhelp.app.utils.DateTimeUtil;
import com.branetor.selfhelp.statistics.model.OrderData;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.orderHolder> {
    /**
     * Starts as an empty list, so getItemCount returns 0 until setData is called.
     */
    private List<OrderData> data = new ArrayList<>();
    private OrderItemClickListener orderItemListener;
    private int itemPosition = -1;

    @Override
    public OrderAdapter.orderHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the application context rather than the parent's; attachToRoot is false
        // because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.item_order, viewGroup, false);
        return new orderHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderAdapter.orderHolder viewHolder, @SuppressLint("RecyclerView") int i) {

        OrderData orderData = data.get(i);

        viewHolder.item_order_Id.setText(orderData.getCOR_ID());
        viewHolder.item_order_Id.setTextSize(20);
        // CREATETIME must hold a numeric string; a null, empty or non-numeric value makes
        // Long.parseLong throw NumberFormatException and the bind fails.
        viewHolder.item_time.setText(DateTimeUtil.longToStringDate(Long.parseLong(orderData.getCREATETIME())));
        viewHolder.item_time.setTextSize(20);
        // Concatenates the tag and the raw money string with no formatting, so a tag of "¥" and a
        // CCR_MONEY of "12.50" give "¥12.50".
        viewHolder.item_totalPrice.setText(String.format("%s%s", MyApplication.getInstance().getResources().getString(R.string.money_tag), orderData.getCCR_MONEY()));
        viewHolder.item_totalPrice.setTextSize(20);
        // The item_number slot gets a fixed label here, not a value taken from the record.
        viewHolder.item_number.setText("会员支付");
        viewHolder.item_number.setTextSize(20);

        viewHolder.item_status.setText("双击查看");
        // The colour is resolved through the activity instance returned by
        // MainActivity.getInstance().
        viewHolder.item_status.setTextColor(ContextCompat.getColor(MainActivity.getInstance(),R.color.main_blue));
        viewHolder.item_status.setTextSize(20);

        viewHolder.v_line.setVisibility(View.GONE);
        // The lambda captures i as it was at bind time, and data.get(i) reads whatever list the
        // adapter holds when the click happens.
        viewHolder.itemView.setOnClickListener(v -> {
            if (null != orderItemListener) {
                orderItemListener.onItemClick(i, data.get(i));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOrderInItemListener(OrderItemClickListener orderItemListener) {
        this.orderItemListener = orderItemListener;
    }

    public interface OrderItemClickListener {
        void onItemClick(int position, OrderData orderData);
    }

    class orderHolder extends RecyclerView.ViewHolder {
        private TextView item_number, item_totalPrice, item_time, item_order_Id, item_status;
        private View v_line;

        orderHolder(@NonNull View itemView) {
            super(itemView);
            item_number = (TextView) itemView.findViewById(R.id.tv_item_number);
            item_totalPrice = (TextView) itemView.findViewById(R.id.tv_item_totalPrice);
            item_time = (TextView) itemView.findViewById(R.id.tv_item_time);
            item_order_Id = (TextView) itemView.findViewById(R.id.tv_item_order_Id);
            item_status = (TextView) itemView.findViewById(R.id.tv_item_status);
            v_line = itemView.findViewById(R.id.v_line);
        }
    }

    /**
     * Replaces the list reference without copying it and redraws every row, so later changes to
     * the caller's list are what the adapter shows after the next notify call.
     */
    public void setData(List<OrderData> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<OrderData> getData() {
        return data;
    }
}
