/*
 * Displays a list of evaluation records in a RecyclerView, one inflated row per record, showing
 * the name, content, update time and a read-only star rating. The owner replaces the whole list
 * through setEvaluationBeans, which triggers a full rebind. onBindViewHolder then reads the record
 * at the bound position and converts its string fields into display values.
 */
package com.branetor.selfhelp.comment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branetor.selfhelp.R;
import com.branetor.selfhelp.app.utils.DateTimeUtil;
import com.branetor.selfhelp.app.view.StarBar;
import com.branetor.selfhelp.comment.CommentFragment;
import com.branetor.selfhelp.comment.model.EvaluationBean;

import java.util.ArrayList;
import java.util.List;

public class EvaluationAdapter extends RecyclerView.Adapter<EvaluationAdapter.ViewHolder> {
    private CommentFragment commentFragment;

    public EvaluationAdapter(CommentFragment commentFragment) {
        this.commentFragment = commentFragment;
    }

    private int mPosition = 0;
    private List<EvaluationBean> evaluationBeans = new ArrayList<>();

    public List<EvaluationBean> getEvaluationBeans() {
        return evaluationBeans;
    }

    /**
     * The list is kept by reference, not copied, so later changes made to it by the caller only
     * show up after another notify call.
     */
    public void setEvaluationBeans(List<EvaluationBean> evaluationBeans) {
        this.evaluationBeans = evaluationBeans;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itm_comment_evaluation, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        holder.itemView.setOnClickListener(v -> mPosition = holder.getAdapterPosition());
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EvaluationBean bean = evaluationBeans.get(position);
        holder.tv_name.setText(bean.getMI_NAME());
        holder.tv_content.setText(bean.getCONTENT());
        // UPDATETIME must be a decimal long string, because Long.parseLong throws
        // NumberFormatException otherwise; the parsed number is handed to DateTimeUtil for
        // formatting.
        holder.tv_time.setText(DateTimeUtil.longToStringDate(Long.parseLong(bean.getUPDATETIME())));
        // The score is halved before it reaches the star bar, so a SCORE of "7" shows 3.5 stars; a
        // non-numeric score makes Float.parseFloat throw.
        holder.starBar.setStarMark(Float.parseFloat(bean.getSCORE()) / 2);
    }

    @Override
    public int getItemCount() {
        return evaluationBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        StarBar starBar;
        TextView tv_time;
        TextView tv_content;

        ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            starBar = itemView.findViewById(R.id.starBar);
            // This flag is set once, when the holder is built, so every row that later reuses this
            // holder keeps the same setting.
            starBar.isCanSetStarMark = false;
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }
}
