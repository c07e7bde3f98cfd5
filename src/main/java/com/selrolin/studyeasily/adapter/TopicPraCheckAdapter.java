/*
 * Shows a numbered list of practice topics, one item_topic row per entry, colouring each number by
 * the topic's answer status and passing row taps to an OnTopicClickListener. setData supplies the
 * list and the item count together, and the row count comes from num rather than from the list
 * itself. selectItem and setCheckedPosition store a position and redraw only that row through
 * notifyItemChanged.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.StuPraDeDto;

import java.util.List;

public class TopicPraCheckAdapter extends RecyclerView.Adapter<TopicPraCheckAdapter.TopicViewHolder> {


    /**
     * Row count returned by getItemCount; it stays 0 until setData runs, so onBindViewHolder is
     * never asked for a row while data is still null.
     */
    public int num;
    public boolean isSelect = false;
    public Context mContext;
    public final LayoutInflater inflater;
    public final Resources resources;
    public int selectedPosition;
    public int checkedPosition;
    public OnTopicClickListener listener;
    public List<StuPraDeDto.DataBean.ClassesTestTopicListBean> data;

    public TopicPraCheckAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
    }

    public void selectItem(int position, boolean isSelect) {
        selectedPosition = position;
        this.isSelect = isSelect;
        notifyItemChanged(position);

    }

    @Override
    public int getItemCount() {
        return num;
    }


    /**
     * Takes a non-null list; its size is copied into num at this moment, so rows added to the same
     * list later are not shown until setData is called again.
     */
    public void setData(List<StuPraDeDto.DataBean.ClassesTestTopicListBean> topicBean) {
        this.num = topicBean.size();
        this.data = topicBean;
        notifyDataSetChanged();
    }

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        notifyItemChanged(checkedPosition);
    }

    public void setOnTopicClickListener(OnTopicClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_topic, parent, false);
        return new TopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final TopicViewHolder holder, final int position) {


        // Any exception while reading the bean or styling the row is printed, and the row is left
        // as the recycled holder had it.
        try {

            StuPraDeDto.DataBean.ClassesTestTopicListBean bean = data.get(position);
            if (bean != null) {
                int answerStatus = bean.getAnswerStatus();

                // Rows are numbered from one: position 0 shows "1".
                holder.tv_id.setText(position + 1 + "");
                // Status 2 gets green text on the blue mark; every other status, and a null bean,
                // gets orange text on the orange mark.
                if (answerStatus == 2) {
                    holder.tv_id.setTextColor(Color.parseColor("#00bf79"));
                    holder.tv_id.setBackgroundResource(R.mipmap.mark_bg_blue);
                } else {
                    holder.tv_id.setTextColor(Color.parseColor("#fb6e52"));
                    holder.tv_id.setBackgroundResource(R.mipmap.mark_bg_orange);
                }
            } else {
                holder.tv_id.setTextColor(Color.parseColor("#fb6e52"));
                holder.tv_id.setBackgroundResource(R.mipmap.mark_bg_orange);
            }

            // The tap reports the holder and the position captured at bind time; the listener must
            // have been set through setOnTopicClickListener before the first tap.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(holder, position);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public static class TopicViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_id;

        public TopicViewHolder(View view) {
            super(view);
            tv_id = view.findViewById(R.id.tv_id);
        }

    }

    public interface OnTopicClickListener {
        void onItemClick(TopicViewHolder holder, int position);
    }


}
