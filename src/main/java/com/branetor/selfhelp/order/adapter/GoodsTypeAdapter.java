/*
 * RecyclerView adapter for the row of goods-type buttons on the order screen, with one button
 * highlighted as selected. A tap that passes the 300 ms debounce records the new selection, passes
 * the chosen type's name to MainActivity.textAndVoiceTisStar and tells OrderFragment through
 * goodsTypeClick. It then redraws only the old and new selected rows. onBindViewHolder gives the
 * selected position white text on one drawable and every other row grey text on another.
 */
package com.branetor.selfhelp.order.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.branetor.selfhelp.R;
import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.app.MyApplication;
import com.branetor.selfhelp.order.view.OrderFragment;
import com.branetor.selfhelp.storage.model.CommodityTypeRecordInfo;

import java.util.ArrayList;
import java.util.List;

public class GoodsTypeAdapter extends RecyclerView.Adapter<GoodsTypeAdapter.ViewHolder> {
    private List<CommodityTypeRecordInfo> commodityTypeRecordInfos;
    /**
     * Selected position, starting at 0, so the first type shows as selected before any tap.
     */
    private int mposition = 0;
    private OrderFragment mContext;
    /**
     * Static, so the debounce time is shared by every instance of this adapter rather than kept
     * per list.
     */
    private static long lastClickTime = 0;
    private static final int MIN_CLICK_DELAY_TIME = 300;


    public List<CommodityTypeRecordInfo> getCommodityTypeRecordInfos() {
        // Creates the list on demand so callers never receive null, even after a null was set.
        if (commodityTypeRecordInfos == null) {
            commodityTypeRecordInfos = new ArrayList<>();
        }
        return commodityTypeRecordInfos;
    }

    /**
     * Redraws the whole data set, as the new list may be longer or shorter than the one shown.
     */
    public void setCommodityTypeRecordInfos(List<CommodityTypeRecordInfo> commodityTypeRecordInfos) {

        this.commodityTypeRecordInfos = commodityTypeRecordInfos;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        //绑定控件
        TextView mGoodsBt;

        ViewHolder(View view) {
            super(view);
            mGoodsBt = view.findViewById(R.id.bt_goods_type);

        }
    }

    public GoodsTypeAdapter(OrderFragment context) {
        this.mContext = context;
        this.commodityTypeRecordInfos = new ArrayList<>();
    }

    @Override
    public GoodsTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itm_goods_type, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.mGoodsBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isClickAllowed returns true only for a tap at least 300 ms after
                // the previous one. Quicker taps are dropped.
                if (isClickAllowed()) {
                    // The old selection is saved before being overwritten so both rows can be
                    // redrawn. notifyItemChanged on just those two rows is enough because only
                    // their highlight differs.
                    int currentPosition = mposition;//之前选中的position
                    mposition = holder.getAdapterPosition();
                    MainActivity.getInstance().textAndVoiceTisStar("选择"
                                    + commodityTypeRecordInfos.get(mposition).getTYPE_NAME() + "商品",
                            0);
                    mContext.goodsTypeClick(mposition);
                    // Tapping the already selected row makes both calls target the same position,
                    // which just rebinds it.
                    notifyItemChanged(currentPosition);
                    notifyItemChanged(mposition);
                }
            }
        });
        return holder;
    }


    /**
     * 距上次点击超过MIN_CLICK_DELAY_TIME时返回true
     */
    public static boolean isClickAllowed() {
        // lastClickTime is updated even when a tap is rejected. For example, taps at 0, 200, 400
        // and 700 ms: the first passes, 200 and 400 are each under 300 ms after the tap before
        // them and fail, and 700 passes.
        long currentTime = System.currentTimeMillis();
        boolean flag = currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME;
        lastClickTime = currentTime;
        return flag;
    }

    @Override
    public void onBindViewHolder(GoodsTypeAdapter.ViewHolder holder, int position) {
        CommodityTypeRecordInfo goodsItemInfo = commodityTypeRecordInfos.get(position);
        holder.mGoodsBt.setText(goodsItemInfo.getTYPE_NAME());
        // Every bind sets both the text color and the background, because recycled holders keep
        // whatever the previous binding applied.
        if (position == mposition) {
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // binding must only happen while OrderFragment is attached.
            holder.mGoodsBt.setTextColor(ContextCompat.getColor(mContext.requireActivity(), R.color.white));
            holder.mGoodsBt.setBackground(ResourcesCompat.getDrawable(MyApplication.getInstance().getResources(), R.drawable.login_bt_shape, null));
        } else {
            holder.mGoodsBt.setTextColor(ContextCompat.getColor(mContext.requireActivity(), R.color.itm_fmt_brusiness_clfc_goods));//灰色
            holder.mGoodsBt.setBackground(ResourcesCompat.getDrawable(MyApplication.getInstance().getResources(), R.drawable.selector_white_middleblue_bg, null));
        }
    }

    @Override
    public int getItemCount() {
        return commodityTypeRecordInfos.size();
    }

}
