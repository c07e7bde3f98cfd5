/*
 * Shows topicCount numbered cells labelled from 1, with the cell at newPosition highlighted. To
 * move the highlight, call setNewPosition for the new question, then setOldPosition for the
 * previous one. The old cell is redrawn only once it is no longer the current one. Taps pass the
 * holder and its adapter position to the listener.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrolin.studyeasily.R;

/**
 * Numbered grid of a test's questions for the teacher's review; the question on screen is
 * highlighted.
 */
public class TeachTopicAdapter extends RecyclerView.Adapter<TeachTopicAdapter.TopicViewHolder> {
    public final LayoutInflater inflater;
    public int topicCount;
    /**
     * Index of the highlighted cell; 0 until set, so the first question starts highlighted.
     */
    public int newPosition;
    public OnTopicClickListener listener;

    public interface OnTopicClickListener {
        void onTopicClick(TopicViewHolder holder, int position);
    }

    public TeachTopicAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setOnTopicClickListener(OnTopicClickListener listener) {
        this.listener = listener;
    }

    public void setTopicCount(int topicCount) {
        this.topicCount = topicCount;
        notifyDataSetChanged();
    }

    /** Highlights the question now shown. */
    public void setNewPosition(int position) {
        // newPosition has to change before the redraw, so that onBindViewHolder highlights this
        // cell.
        newPosition = position;
        notifyItemChanged(position);
    }

    /** Redraws the question shown before without the highlight. */
    public void setOldPosition(int position) {
        // Call this after setNewPosition. Before it, position still equals newPosition, nothing is
        // redrawn, and the old cell keeps its highlight.
        if (position != newPosition) {
            notifyItemChanged(position);
        }
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopicViewHolder(inflater.inflate(R.layout.item_topic, parent, false));
    }

    @Override
    public void onBindViewHolder(final TopicViewHolder holder, int position) {
        // Positions count from 0 and labels from 1, so position 0 shows "1".
        holder.tv_id.setText(String.valueOf(position + 1));
        boolean current = position == newPosition;
        holder.tv_id.setBackgroundResource(current ? R.drawable.bg_self : R.drawable.bg_default);
        // White text on bg_self marks the current question; grey text on bg_default marks every
        // other cell.
        holder.tv_id.setTextColor(Color.parseColor(current ? "#ffffff" : "#b3afaf"));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTopicClick(holder, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return topicCount;
    }

    public static class TopicViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_id;

        public TopicViewHolder(View itemView) {
            super(itemView);
            tv_id = itemView.findViewById(R.id.tv_num);
        }
    }
}
