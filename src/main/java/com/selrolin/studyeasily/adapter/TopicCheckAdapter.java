/*
 * Shows numbered topic buttons for a graded exam and colours each one by the student's result for
 * that topic. Status 2 gets the green correct style; any other status, or a topic with no student
 * record, gets the red incorrect style. setTopics fixes the row count and redraws, and taps go to
 * the listener set through setListener.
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
import com.selrolin.studyeasily.model.ExamCheckDto;

import java.util.List;

public class TopicCheckAdapter extends RecyclerView.Adapter<TopicCheckAdapter.TopicViewHolder> {

    public final LayoutInflater inflater;
    public final Resources resources;
    public int selectedPosition;
    public int highlightPosition;
    public boolean isSelect = false;

    /**
     * This count is taken from the list in setTopics, and getItemCount returns it. If the list
     * shrinks afterwards without another setTopics call, binding reads past its end.
     */
    public int count;

    public List<ExamCheckDto.DataBean.ExamBean.ExamTopicListBean> topics;

    public interface OnTopicClickListener {
        void onItemClick(TopicViewHolder holder, int position);
    }

    public OnTopicClickListener listener;
    public Context mContext;

    public TopicCheckAdapter(Context mContext) {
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
        try {
            // Every branch below sets both the text colour and the background, so a recycled view
            // never keeps another row's style.
            ExamCheckDto.DataBean.ExamBean.ExamTopicListBean.StudentExamTopicBean item=topics.get(position).getStudentExamTopic();
            // The button text is the 1-based topic number, so position 0 shows 1.
            holder.tv_id.setText((position + 1) + "");
            if(item!=null){
                if(item.getStatus()==2){
                    holder.tv_id.setTextColor(Color.parseColor("#00bf79"));
                    holder.tv_id.setBackgroundResource(R.drawable.bg_correct_topic);
                }else {
                    holder.tv_id.setTextColor(Color.parseColor("#fb6e52"));
                    holder.tv_id.setBackgroundResource(R.drawable.bg_incorrect_topic);
                }
            }else {
                holder.tv_id.setTextColor(Color.parseColor("#fb6e52"));
                holder.tv_id.setBackgroundResource(R.drawable.bg_incorrect_topic);
            }

            // The tap passes the position captured at this bind, and setListener must be called
            // before any tap.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(holder, position);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Stores the selection and refreshes only that one row.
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

    public void setTopics(List<ExamCheckDto.DataBean.ExamBean.ExamTopicListBean> topics) {
        count = topics.size();
        this.topics = topics;
        notifyDataSetChanged();
    }

    /**
     * Refreshes only the new highlight position.
     */
    public void setHighlightPosition(int highlightPosition) {
        this.highlightPosition = highlightPosition;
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
