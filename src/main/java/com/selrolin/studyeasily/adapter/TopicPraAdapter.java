/*
 * Shows numbered topic buttons for a class practice test. Each number starts in the default grey
 * style, switches to the complete style when it is the selected position and isSelect is true, and
 * switches to the white highlight style when it is the highlighted position. setTopics fixes the
 * row count, the two setters update state and refresh the affected rows, and taps go to the
 * listener from setListener.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.StuPraDeDto;

import java.util.List;

public class TopicPraAdapter extends RecyclerView.Adapter<TopicPraAdapter.TopicViewHolder> {

    public final LayoutInflater inflater;
    public final Resources resources;
    /**
     * Both default to 0, so row 0 is highlighted before setHighlightPosition is first called.
     */
    public int selectedPosition;
    public int highlightPosition;
    public boolean isSelect = false;

    /**
     * getItemCount reads this count, which is set only in setTopics, rather than the live list
     * size.
     */
    public int count;

    public List<StuPraDeDto.DataBean.ClassesTestTopicListBean> topics;

    public interface OnTopicClickListener {
        void onItemClick(TopicViewHolder holder, int position);
    }

    public OnTopicClickListener listener;
    public Context mContext;

    public TopicPraAdapter(Context mContext) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.resources= mContext.getResources();
    }

    @Override
    public TopicViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_topic, parent,false);
        return new TopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder( final TopicViewHolder holder, final int position) {
        // Defaults are applied first on every bind, so a recycled view loses any earlier style.
        holder.tv_id.setText((position + 1) + "");
        holder.tv_id.setTextColor(Color.parseColor("#b3afaf"));
        holder.tv_id.setBackgroundResource(R.drawable.bg_default);

        // This branch sets the same default style again, so a selected row without isSelect looks
        // like any other row.
        if(selectedPosition == position){
            holder.tv_id.setBackgroundResource(R.drawable.bg_default);
            holder.tv_id.setTextColor(Color.parseColor("#b3afaf"));
        }

        // isSelect applies only to selectedPosition.
        // It is applied before the highlight so the highlight always wins.
        if(isSelect && selectedPosition == position){
            holder.tv_id.setBackgroundResource(R.drawable.bg_topic_complete);
            holder.tv_id.setTextColor(Color.parseColor("#5d61e8"));
        }

        if(highlightPosition == position){
            holder.tv_id.setBackgroundResource(R.drawable.bg_self);
            holder.tv_id.setTextColor(Color.parseColor("#ffffff"));

        }

        // The listener gets the position captured at bind time. It must be set before the first
        // tap, since it is called without a null check.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(holder, position);
            }
        });

    }


    /**
     * Only the new position is refreshed, so a row selected earlier keeps its complete style until
     * it is rebound.
     */
    public void setSelectedPosition(int position,boolean isSelected) {
        this.selectedPosition = position;
        this.isSelect = isSelected;
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * A null list throws at size() before the list is stored.
     */
    public void setTopics(List<StuPraDeDto.DataBean.ClassesTestTopicListBean> topics) {
        count = topics.size();
        this.topics = topics;
        notifyDataSetChanged();
    }

    public void setHighlightPosition(int highlightPosition) {
        int previousPosition = this.highlightPosition;
        this.highlightPosition = highlightPosition;
        // The previously highlighted row is refreshed too, so it drops the highlight style.
        notifyItemChanged(previousPosition);
        notifyItemChanged(highlightPosition);
    }

    public void setListener(OnTopicClickListener listener) {
        this.listener = listener;
    }

    public static class TopicViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_id;

        public TopicViewHolder( View itemView) {
            super(itemView);
            tv_id = itemView.findViewById(R.id.tv_num);
        }
    }
}
