/*
 * Renders a flat list of SpecsBean as cells of three kinds, chosen by getType(). A "name" cell
 * holds a heading text, an "occupy" cell is a blank white filler and a "value" cell is a
 * selectable option. A value cell is drawn as checked when its Gson JSON appears among the values
 * of the OrderFragment's specsSelectMap. Clicks on value cells go to MyOnClickListener with the
 * position and the whole list. Any redraw after a selection depends on the caller calling
 * notifyAdapter.
 */
package com.branetor.selfhelp.order.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.branetor.selfhelp.R;
import com.branetor.selfhelp.order.model.SpecsBean;
import com.branetor.selfhelp.order.view.OrderFragment;

import java.util.ArrayList;
import java.util.List;

public class SpecsAdapter extends RecyclerView.Adapter<SpecsAdapter.ViewHolder> {


    private final Activity mContext;
    private List<SpecsBean> mList;
    private View.OnClickListener mClickListener;
    /**
     * Position of the last clicked cell, overwritten on each click before the type check.
     */
    private int mPosition = 0;
    private OrderFragment orderFragment;

    /**
     * Leaves the list and the fragment unset. getMyLiveList fills in an empty list, but binding a
     * "value" cell reads orderFragment, which only the three-argument constructor sets.
     */
    public SpecsAdapter(Activity context) {
        this.mContext = context;
    }

    public SpecsAdapter(Activity context, OrderFragment orderFragment, List<SpecsBean> mList) {
        this.mList = mList;
        this.orderFragment = orderFragment;
        this.mContext = context;
    }


    /**
     * Returns the live list, creating an empty one if none is set yet.
     */
    public List<SpecsBean> getMyLiveList() {
        if (mList == null) {
            mList = new ArrayList<SpecsBean>();
        }
        return mList;
    }


    /**
     * Reports a change for each index of the new list, one at a time, and never reports an
     * insertion or a removal. The new list is therefore expected to have the same length as the
     * one shown before.
     */
    public void notifyAdapter(List<SpecsBean> liveList) {
        mList = liveList;
        for(int i=0;i<liveList.size();i++){
            notifyItemChanged(i);
        }
    }

    public MyOnClickListener getMyOnClickListener() {
        return myOnClickListener;
    }

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    /**
     * Stays null until set. The cell click handler calls it without a null check, so it must be
     * set before any "value" cell can be tapped.
     */
    MyOnClickListener myOnClickListener =null;
    public interface MyOnClickListener{
        public void onclick(int postion,List<SpecsBean> specsBeanList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.specs_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // Set once, when the holder is created. getAdapterPosition is read at click time, so the
        // index stays correct after the row is recycled or moved. NO_POSITION, given while the
        // layout is updating, is ignored.
        holder.itemView.setOnClickListener(view1 -> {
            mPosition = holder.getAdapterPosition();
            if (mPosition != RecyclerView.NO_POSITION) {
                // 只有规格值项可以点击选择
                if ("value".equals(mList.get(mPosition).getType())) {
                    myOnClickListener.onclick(mPosition,mList);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SpecsBean specsBean = mList.get(position);
        String type = specsBean.getType();
        if("name".equals(type)) {
            holder.mNameText.setText(specsBean.getName());
            // Heading cells fill vertically with black text on white. Value cells switch to
            // centred text, so each type sets its own gravity.
            holder.mNameText.setGravity(Gravity.FILL_VERTICAL);
            holder.mNameText.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.mNameText.setTextColor(Color.parseColor("#000000"));
        }else if("occupy".equals(type)){
            holder.mNameText.setText(" ");
            holder.mNameText.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }else if("value".equals(type)){
            holder.mNameText.setText(specsBean.getName());
            holder.mNameText.setGravity(Gravity.CENTER);
            // Selection is matched by comparing JSON strings. A bean counts as chosen only if Gson
            // writes it out exactly like the string stored in specsSelectMap, so every field value
            // must be equal.
            if (orderFragment.specsSelectMap.containsValue(new Gson().toJson(specsBean))) {
                holder.mNameText.setBackgroundResource(R.drawable.specsbackground_check);
                holder.mNameText.setTextColor(Color.parseColor("#FFD700"));
            } else {
                holder.mNameText.setBackgroundResource(R.drawable.specsbackgroud);
                holder.mNameText.setTextColor(Color.parseColor("#000000"));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Each cell holds a single TextView whose text, colour and background are all set in
     * onBindViewHolder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mNameText;

        ViewHolder(View itemView) {
            super(itemView);
            mNameText = (TextView) itemView.findViewById(R.id.tv_specs_name);
        }
    }
}
