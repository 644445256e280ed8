/*
 * Feeds a spinner with commodity entries. The first entry, given to the constructor, stays fixed
 * at position 0, while setData replaces everything after it. Each row is a single-line dropdown
 * TextView showing the entry's name in blue at size 30.
 */
package com.branetor.selfhelp.comment.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.branetor.selfhelp.activity.MainActivity;
import com.branetor.selfhelp.statistics.model.CommodityDetail;

import java.util.ArrayList;
import java.util.List;

public class MySpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    private List<CommodityDetail> data;

    public MySpinnerAdapter(CommodityDetail commodityDetail) {
        data = new ArrayList<>();
        data.add(commodityDetail);
    }

    /**
     * Example: with head H, setData([A, B]) gives H, A, B and a count of 3; the head is read
     * before clear so it survives.
     */
    public void setData(List<CommodityDetail> data) {
        CommodityDetail commodityDetail = this.data.get(0);
        this.data.clear();
        this.data.add(commodityDetail);
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so an entry's id changes whenever setData changes what comes
        // before it.
        return i;
    }

    @Override
    public View getView(int position, View recycle, ViewGroup parent) {
        TextView tv;
        if (recycle != null) {
            tv = (TextView) recycle;
        } else {
            // Inflates through the MainActivity instance, so that activity must exist when the
            // spinner draws its rows.
            tv = (TextView) MainActivity.getInstance().getLayoutInflater().inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        }
        tv.setTextColor(Color.BLUE);
        tv.setTextSize(30);
        tv.setText(data.get(position).getCiName());
        return tv;
    }
}
