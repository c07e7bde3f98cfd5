/*
 * Binds teacher rows with a circular avatar (default_icon_man passed as its image resource), the
 * nickname, and a line about the courses taught.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.MainDto.DataBean.TeacherListBean;
import com.syrator.garylianglib.util.config.GlideUtil;
import com.syrator.garylianglib.util.data.FormatUtils;

/**
 * 教师 适配器
 */

public class MainTeachersAdapter extends BaseRecyclerAdapter<TeacherListBean> {

    public Context mContext;


    public MainTeachersAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    public void convert(SmartViewHolder holder, TeacherListBean item, int position) {
        ImageView mImage = holder.itemView.findViewById(R.id.iv_icon);

        GlideUtil.setImageCircle(mContext, item.getAvatar(), mImage, R.drawable.default_icon_man);

        holder.setTextById(R.id.tv_title, item.getNickname());
        // A null giveCourse shows the main_line_job_empty text. Any other value, even an empty
        // string, is placed into the main_line_tutor format.
        holder.setTextById(R.id.tv_research,
                item.getGiveCourse() == null
                        ? mContext.getString(R.string.main_line_job_empty)
                        : FormatUtils.format(R.string.main_line_tutor, item.getGiveCourse()));

    }
}
