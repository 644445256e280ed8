/*
 * Shows one of two lists in the same commodity row layout: goods comments or people comments. The
 * isGoodsType flag chooses between them, and each setter updates that flag together with its own
 * list. getItemCount, onBindViewHolder and the row click handler all read the flag, so the row
 * count, the fields bound and the callback fired match the list last set. Clicks go to the
 * registered OnClickListener with the bean at the clicked position. The list that is not selected
 * stays in memory but is ignored until a setter switches the flag back.
 */
package com.branetor.selfhelp.comment.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.branetor.selfhelp.R;
import com.branetor.selfhelp.comment.CommentFragment;
import com.branetor.selfhelp.comment.model.GoodsCommentBean;
import com.branetor.selfhelp.comment.model.PeopleCommentBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.ViewHolder> {
    public boolean isGoodsType;
    public OnClickListener onClickListener;
    /**
     * These are callbacks for a tapped row; which one fires depends on isGoodsType at tap time,
     * not at bind time.
     */
    public interface OnClickListener {
        void goodsClick(GoodsCommentBean bean);
        void peopleClick(PeopleCommentBean bean);
    }

    public boolean isGoodsType() {
        return isGoodsType;
    }

    private CommentFragment commentFragment;

    public GoodsAdapter(CommentFragment commentFragment) {
        this.commentFragment = commentFragment;
    }

    private int mPosition = 0;
    private List<GoodsCommentBean> goodsCommentBeans = new ArrayList<>();
    private List<PeopleCommentBean> peopleCommentBeans = new ArrayList<>();

    public List<GoodsCommentBean> getGoodsCommentBeans() {
        return goodsCommentBeans;
    }

    /**
     * Example: passing three goods beans with true shows three rows, and the people list is left
     * as it was.
     */
    public void setGoodsCommentBeans(List<GoodsCommentBean> goodsCommentBeans, boolean isGoodsType) {
        this.goodsCommentBeans = goodsCommentBeans;
        this.isGoodsType = isGoodsType;
        notifyDataSetChanged();
    }

    /**
     * Passing false makes getItemCount use this list's size; passing true would store this list
     * but show the goods list instead.
     */
    public void setPeopleCommentBeans(List<PeopleCommentBean> peopleCommentBeans, boolean isGoodsType) {
        this.isGoodsType = isGoodsType;
        this.peopleCommentBeans = peopleCommentBeans;
        notifyDataSetChanged();
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itm_comment_commodity, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        holder.itemView.setOnClickListener(v -> {
            mPosition = holder.getAdapterPosition();
            // getAdapterPosition returns NO_POSITION while the holder is detached or its position
            // waits on a data change, and indexing a list with -1 would throw.
            if (mPosition == RecyclerView.NO_POSITION) {
                return;
            }
            if (isGoodsType()) {
                onClickListener.goodsClick(goodsCommentBeans.get(mPosition));
            } else {
                onClickListener.peopleClick(peopleCommentBeans.get(mPosition));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (isGoodsType) {
            GoodsCommentBean bean = goodsCommentBeans.get(position);
            Glide.with(commentFragment).load(bean.getImg_url()).centerCrop().into(holder.iv_img);
            holder.tv_name.setText(bean.getName());
            holder.tv_heat.setText(bean.getHeat());
            // Puts back the heat icons captured from the layout, because an earlier people row
            // bound in this holder may have cleared them.
            Drawable[] d = holder.heatDrawables;
            holder.tv_heat.setCompoundDrawables(d[0], d[1], d[2], d[3]);
            holder.tv_fraction.setText(bean.getFraction());
        } else {
            PeopleCommentBean bean = peopleCommentBeans.get(position);
            Glide.with(commentFragment).load(bean.getPERSON_PHOTO_URL()).centerCrop().into(holder.iv_img);
            holder.tv_name.setText(bean.getPERSON_NAME());
            // PERSON_SCORE is shown as text exactly as stored, in the same view where the goods
            // branch shows getFraction.
            holder.tv_fraction.setText(bean.getPERSON_SCORE());
            holder.tv_heat.setText(bean.getPOSITION_NAME());
            // Removes the heat icons for people rows; the holder keeps the original drawables in
            // heatDrawables so a later goods bind can restore them.
            holder.tv_heat.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public int getItemCount() {
        return isGoodsType ? goodsCommentBeans.size() : peopleCommentBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img;
        TextView tv_name;
        TextView tv_heat;
        TextView tv_fraction;
        Drawable[] heatDrawables;

        ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_heat = itemView.findViewById(R.id.tv_heat);
            // These are captured before any bind changes the view; they already carry bounds from
            // inflation, which setCompoundDrawables needs in order to draw them.
            heatDrawables = tv_heat.getCompoundDrawables();
            tv_fraction = itemView.findViewById(R.id.tv_fraction);
            iv_img = itemView.findViewById(R.id.iv_img);
        }
    }
}
