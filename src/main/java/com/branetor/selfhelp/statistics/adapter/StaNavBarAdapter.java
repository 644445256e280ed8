/*
 * Renders a row of page labels for the statistics views and highlights one of them. Labels are
 * copied in by setData. SetSelectedIndex takes a 1-based page number and stores it 0-based.
 * Tapping a label first posts a PageClickBean carrying the label text on the default EventBus,
 * then calls the registered OnLabelClickListener with the position. Event subscribers and the
 * listener both hear about each click.
 */
package com.branetor.selfhelp.statistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.branetor.selfhelp.R;
import com.branetor.selfhelp.statistics.model.PageClickBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StaNavBarAdapter extends RecyclerView.Adapter<StaNavBarAdapter.DialogListViewHolder> {

    private Context mContext;

    /**
     * The same list object is kept for the adapter's whole life. setData clears it and copies the
     * given items in, so later changes to the caller's list don't reach this adapter.
     */
    private List<String> data = new ArrayList<>();
    private int selectedIndex = 0;
    private OnLabelClickListener onLabelClickListener;

    public StaNavBarAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<String> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void SetSelectedIndex(int position) {
        // Converts from 1-based to 0-based: SetSelectedIndex(1) highlights position 0 and
        // SetSelectedIndex(3) highlights position 2. Passing 0 stores -1, which matches no
        // position and leaves every label unhighlighted.
        selectedIndex = position - 1;
        notifyDataSetChanged();
    }


    @Override
    public DialogListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DialogListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.itm_sta_page, parent, false));
    }

    @Override
    public void onBindViewHolder(final DialogListViewHolder holder, final int position) {
        holder.tv_page.setText(data.get(position));
        // Captures the position from this bind and posts the event before calling the listener.
        // The listener is called without a null check, so it must be set before any label can be
        // tapped.
        holder.pageView.setOnClickListener((View view) -> {
            PageClickBean pageClickBean = new PageClickBean();
            pageClickBean.setPages(data.get(position));
            EventBus.getDefault().post(pageClickBean);
            onLabelClickListener.onClick(position);
        });
        // Both branches set the background and the text colour, because a recycled holder keeps
        // whatever styling it had at its previous position.
        if (selectedIndex == position) {
            holder.pageView.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.sta_page_bg_select_shape, null));
            holder.tv_page.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.white, null));
        } else {
            holder.pageView.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.sta_page_bg_shape, null));
            holder.tv_page.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.item_sta_str, null));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Resolves the label text and its clickable frame once per inflated row.
     */
    static class DialogListViewHolder extends RecyclerView.ViewHolder {
        TextView tv_page;
        FrameLayout pageView;

        public DialogListViewHolder(View v) {
            super(v);
            tv_page = v.findViewById(R.id.tv_sta_page_num);
            pageView = v.findViewById(R.id.fl_sta_page);
        }
    }

    public interface OnLabelClickListener {
        void onClick(int position);
    }

    public void setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }
}
