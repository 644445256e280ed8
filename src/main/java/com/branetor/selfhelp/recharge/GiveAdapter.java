/*
 * Shows the recharge options as a RecyclerView list, one R.layout.itm_give row per GiveBean with
 * its recharge amount and a labelled gift amount, and reports taps to a MyOnClickListener.
 * notifyAdapter swaps in the list, and the binding and counting methods read that same list. A tap
 * resolves its row from the holder's adapter position, stores it in mPosition and passes the
 * position and the whole list to the listener.
 */
package com.branetor.selfhelp.recharge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branetor.selfhelp.R;
import com.branetor.selfhelp.net.model.GiveBean;

import java.util.ArrayList;
import java.util.List;

public class GiveAdapter extends RecyclerView.Adapter<GiveAdapter.ViewHolder> {
    private List<GiveBean> mList;
    private final Activity mContext;
    /**
     * Index of the most recently tapped row; it starts at 0 and only the click handler writes it.
     */
    private  int mPosition = 0;
    private android.view.View.OnClickListener onClickListener;
    MyOnClickListener  myOnClickListener = null;
    public GiveAdapter(Activity context) {

        this.mContext = context;
        if (mList == null) {
            mList = new ArrayList<>();
        }
    }

    /**
     * 设置数据
     */
    public void notifyAdapter(List<GiveBean> myLiveList) {
        // Holds the caller's list reference, so changes the caller makes later appear on the next
        // rebind; notifyDataSetChanged redraws every row because no finer change is reported.
        this.mList = myLiveList;
        notifyDataSetChanged();
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public  void  setMyOnClickListener(MyOnClickListener myOnClickListener){
        this.myOnClickListener = myOnClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itm_give, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // One listener is set per holder at creation, so the row is looked up at tap time;
        // NO_POSITION, which is reported while a row is pending removal or before layout, is
        // skipped.
        holder.itemView.setOnClickListener(v -> {
            mPosition = holder.getAdapterPosition();
            if (mPosition != RecyclerView.NO_POSITION) {
                GiveBean giveBean = mList.get(mPosition);
                // Called with no null check, so setMyOnClickListener has to run before any row can
                // be tapped.
                myOnClickListener.onclick(mPosition,mList);
            }
        });

        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GiveBean giveBean = mList.get(position);
        holder.tv_money.setText(giveBean.getRECHARGE_AMOUNT());
        holder.tv_remark.setText("赠送金额："+giveBean.getADD_ON_MONERY());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_money;
        TextView tv_remark;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_remark = itemView.findViewById(R.id.tv_remark);
        }
    }

    public  interface  MyOnClickListener{
        public  void  onclick(int position, List<GiveBean> list);
    }


}
