/*
 * Shows the message-centre entries, each with a name, an icon found by drawable name and an unread
 * badge. Badge numbers come from a MessageCountDto passed in through setMessageCount, and the
 * count shown is picked by the entry's type. Taps on a row are forwarded to the onDealListener
 * registered with setOnDealListener.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.MessageCountDto;
import com.selrolin.studyeasily.model.SystemDto;

/**
 * 类描述：系统消息
 */
public class SystemCenterAdapter extends BaseRecyclerAdapter<SystemDto> {
    public onDealListener listener;
    public Context mContext;

    public SystemCenterAdapter(int modelId, Context mContext) {
        super(modelId);
        this.mContext = mContext;
    }

    /**
     * Does not notify the adapter, so the new counts appear only when rows are bound again, for
     * example after notifyDataSetChanged.
     */
    public void setMessageCount(MessageCountDto messageCount) {
        this.messageCount = messageCount;
    }

    public MessageCountDto messageCount;

    @Override
    public void convert(SmartViewHolder holder, final SystemDto item, int position) {
        holder.setTextById(R.id.system_name, item.getName());

        ImageView icon = holder.itemView.findViewById(R.id.icon);
        TextView count_tv = holder.itemView.findViewById(R.id.count_tv);
        String img = item.getImg();

        // Until counts have been set, the badge view is left as it currently is.
        if (messageCount != null) {
            MessageCountDto.DataBean data = messageCount.getData();
            switch (item.getType()) {
                case 1://公告
                    setCountText(count_tv, data.getResourceCount());
                    break;
                case 2://站内信
                    setCountText(count_tv, data.getOperationCount());
                    break;
                case 3://课程论坛
                    setCountText(count_tv, data.getBrainstormCount());
                    break;
                case 4://课堂测试
                    setCountText(count_tv, data.getTestCount());
                    break;
                case 5://师生评价
                    setCountText(count_tv, data.getAppraiseCount());
                    break;
                case 6://考试通知
                    setCountText(count_tv, data.getExamCount());
                    break;
                case 7://课程学习
                    setCountText(count_tv, data.getCourseResourceCount());
                    break;
                // The default label sits with case 0, so any type outside 1 to 7 shows the system
                // message count.
                default:
                case 0://系统消息
                    setCountText(count_tv, data.getSystemCount());
                    break;

            }

        }
        Resources resources = mContext.getResources();
        // The item's img string is resolved at bind time as the name of a drawable resource in
        // this app's package.
        icon.setImageDrawable(resources.getDrawable(resources.getIdentifier(img, "drawable", mContext.getPackageName())));

        holder.itemView.findViewById(R.id.system).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener is read at click time; the entry's type, types and name are
                    // forwarded, and nothing happens while no listener is set.
                    listener.onItemClick(item.getType(), item.getTypes(), item.getName());
                }
            }
        });
    }

    /**
     * Hides the badge for zero and caps the text at two digits: 0 hides the view, 7 shows "7", 150
     * shows "99+".
     */
    public final void setCountText(TextView count_tv, int systemCount) {
        count_tv.setVisibility(systemCount == 0 ? View.GONE : View.VISIBLE);
        String countStr = systemCount > 99 ? "99+" : systemCount + "";
        count_tv.setText(countStr);
    }

    public interface onDealListener {
        void onItemClick(int type, int types, String name);
    }

    public void setOnDealListener(onDealListener listener) {
        this.listener = listener;
    }
}
