/*
 * Binds home page course rows: a rounded cover image with a placeholder resource, the name, the
 * teacher name and a view count.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.CourseDto;
import com.syrator.garylianglib.util.config.GlideUtil;

/**
 * Describe: 首页 课程 适配器
 */
public class MainCourseDetailsAdapter extends BaseRecyclerAdapter<CourseDto.DataBean.PageBean.ResultBean> {

    public Context mContext;

    public MainCourseDetailsAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    public void convert(SmartViewHolder holder, CourseDto.DataBean.PageBean.ResultBean item, int position) {
        ImageView mImage = holder.itemView.findViewById(R.id.iv_icon);

        GlideUtil.setRoundedImage(mContext, item.getCoverImage(), mImage, R.drawable.adapater_header_teach);

        holder.setTextById(R.id.tv_title, item.getName());
        holder.setTextById(R.id.tv_content, item.getTeacherName());
        String lookNumStr = item.getLookNum() + "";
        // Counts of five or more characters show in units of 10000, cut down by integer division,
        // plus the course_study_dynamic text. For example, 123456 gives 12 and the suffix, while
        // 9999 shows as 9999.
        holder.setTextById(R.id.tv_research, lookNumStr.length() > 4 ? (item.getLookNum() / 10000) + mContext.getString(R.string.course_study_dynamic) : item.getLookNum() + "");

    }
}
