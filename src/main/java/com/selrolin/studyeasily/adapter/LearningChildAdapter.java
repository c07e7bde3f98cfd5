/*
 * Binds one child resource per row as a dot-prefixed name, plus a right-hand value shown only when
 * the file name is non-empty and UserUtils.isMediaFile accepts it. With type 2 that value is the
 * progress percent. With any other type, including the default 0 from the two-argument
 * constructor, it is the video length formatted by formatDuration.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.LearningDto.DataBean.CourseResourcesBean.ChildrensBean;
import com.selrolin.studyeasily.util.data.UserUtils;
import com.selrolin.studyeasily.util.photo.StringUtill;
import com.syrator.garylianglib.util.data.PriceUtils;

public class LearningChildAdapter extends BaseRecyclerAdapter<ChildrensBean> {

    public int type = 0;

    public LearningChildAdapter(int layoutResId, Context mContext) {
        super(layoutResId);
        this.mContext = mContext;
    }

    public LearningChildAdapter(int layoutResId, Context mContext, int type) {
        super(layoutResId);
        this.mContext = mContext;
        this.type = type;
    }

    public Context mContext;


    @Override
    public void convert(SmartViewHolder helper, ChildrensBean item, int position) {
        // Keeps this holder out of the RecyclerView's reuse pool.
        helper.setIsRecyclable(false);
        TextView textView = helper.itemView.findViewById(R.id.tv_adpter_right);


        if (StringUtill.isNotEmpty(item.getFileName()) && UserUtils.isMediaFile(item.getFileName())) {
            textView.setVisibility(View.VISIBLE);
            if (type == 2) {
                textView.setText(PriceUtils.getPercent(item.getCurrentProgress()));
            } else {
                formatDuration(item.getVideoSecond(), textView);
            }
        } else {
            // INVISIBLE keeps the value's layout space, unlike GONE, so the name keeps the same
            // room in every row.
            textView.setVisibility(View.INVISIBLE);
        }

        helper.setTextById(R.id.tv_adapter_name, "\u00b7" + " " + item.getName());

    }

    /**
     * 秒转换为时间 单位 s
     */
    public final void formatDuration(long time, TextView tv) {
        /// 秒
        int second = (int) (time % 60);
        //  分
        int minutes = (int) (time % 3600 / 60);
        /// 小时
        int hour = (int) (time / 3600);
        /// 天
        int day = (int) (time / 86400);

        /// 小时
        String s0;
        // Each part is padded to two digits, and hours are not capped at 24. For example, 3725 s
        // gives hour 1, minutes 2, second 5, shown as 01:02:05; 90000 s gives 25:00:00.
        if (hour < 10) {
            s0 = "0";
            s0 += String.valueOf(hour);
        } else {
            s0 = String.valueOf(hour);

        }

        // 分钟
        String s1;
        if (minutes < 10) {
            s1 = "0";
            s1 += String.valueOf(minutes);
        } else {
            s1 = String.valueOf(minutes);
        }
        // 秒
        String s2;
        if (second < 10) {
            s2 = "0";
            s2 += String.valueOf(second);
        } else {
            s2 = String.valueOf(second);
        }
        String result = "";
        // Hours appear only from one full hour up. For example, 3599 s gives 59:59 and 125 s gives
        // 02:05.
        if (hour > 0)
            result = s0 + ":" + s1 + ":" + s2;
        else
            result = s1 + ":" + s2;

        tv.setText(result);

    }


}
