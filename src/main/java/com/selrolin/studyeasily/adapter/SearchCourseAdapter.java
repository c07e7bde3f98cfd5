/*
 * Binds course search results to rows with a rounded cover, course name, teacher name and a view
 * count that is abbreviated when large.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.CourseDto;
import com.syrator.garylianglib.util.config.GlideUtil;

/**
 * 搜索课程
 */

public class SearchCourseAdapter extends BaseRecyclerAdapter<CourseDto.DataBean.PageBean.ResultBean> {

    public Context mContext;

    public SearchCourseAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }


    @Override
    public void convert(SmartViewHolder holder, CourseDto.DataBean.PageBean.ResultBean model, int position) {

        ImageView img_logo = holder.itemView.findViewById(R.id.course_img);
        GlideUtil.setRoundedImage(mContext, model.getCoverImage(), img_logo, R.drawable.img_default);
        holder.setTextById(R.id.course_name_tv, model.getName());
        holder.setTextById(R.id.course_teacher_tv, model.getTeacherName());

        int read = model.getLookNum();
        String txt = read + "";

        // Counts with more than four digits show whole ten-thousands plus the ten_thousand string,
        // dropping the remainder: 12345 becomes 1 with that suffix, while 9999 stays 9999.
        holder.setTextById(R.id.course_read_tv, txt.length() > 4 ? (read / 10000) + mContext.getString(R.string.ten_thousand) : read + "");

    }
}
