/*
 * Binds one message per row: the title, a sender line taken from the subtitle, the creation time
 * string and an unread marker. Tapping the content area hands the whole item to the onDealListener
 * set through setOnDealListener, if one is set.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.StuSystemListDto;

public class SystemListAdapter extends BaseRecyclerAdapter<StuSystemListDto.DataBean.ResultBean> {
    public onDealListener listener;
    public Context mContext;
    public int type;

    public SystemListAdapter(int modelId, Context mContext) {
        super(modelId);
        this.mContext = mContext;

    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void convert(SmartViewHolder holder, final StuSystemListDto.DataBean.ResultBean item, int position) {
        TextView title_tv = holder.itemView.findViewById(R.id.title_tv);
        View count_tv = holder.itemView.findViewById(R.id.count_tv);
        View status_iv = holder.itemView.findViewById(R.id.status_iv);
        LinearLayout status_ll = holder.itemView.findViewById(R.id.status_ll);
        LinearLayout content = holder.itemView.findViewById(R.id.content);


        // The marker dot shows only for unread items, and the status row is made visible on every
        // bind, so a recycled row is always reset.
        status_iv.setVisibility(item.isRead() ? View.GONE : View.VISIBLE);
        status_ll.setVisibility(View.VISIBLE);
        holder.setTextById(R.id.time_tv,item.getCreateTimeStr());
        String creator = item.getSubTitle();
        String title = item.getTitle();
        String from = item.getContent();
        title_tv.setText(title);
        // The from_tv line is filled from getSubTitle, not from the content text.
        holder.setTextById(R.id.from_tv,creator);
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks on rows that are already shown.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onItemClick(item);
                }
            }
        });
    }

    public interface onDealListener{
        void onItemClick(StuSystemListDto.DataBean.ResultBean item);
    }

    public void setOnDealListener(onDealListener listener){
        this.listener = listener;
    }
}
