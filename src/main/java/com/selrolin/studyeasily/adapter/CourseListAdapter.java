/*
 * Fills course cards with cover, name, total hours, teacher and view count, abbreviating large
 * view counts to ten-thousands. Attended courses show the iv_type badge.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.CourseListDto;
import com.syrator.garylianglib.util.config.GlideUtil;

/**
 * 我的课程adapter
 */
public class CourseListAdapter extends BaseRecyclerAdapter<CourseListDto.DataBean.ClassesListBean.CoursesBean> {



    public CourseListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    public Context mContext;


    @Override
    public void convert(SmartViewHolder holder, CourseListDto.DataBean.ClassesListBean.CoursesBean model, int position) {


                ImageView image = holder.itemView.findViewById(R.id.iv_pic);
                GlideUtil.setRoundedImage(mContext, model.getImageUrl(), image, R.drawable.icon_default_curriculum_recommendation);
        // iv_type is shown only when attendStatus is 2.
        holder.itemView.findViewById(R.id.iv_type).setVisibility(model.getAttendStatus()==2?View.VISIBLE:View.GONE);
                // Hours 32 read "课程总学时：32学时".
                holder.setTextById(R.id.course_name_tv, model.getName())
                        .setTextById(R.id.course_hours_tv, "课程总学时："+model.getHours()+"学时")
                        .setTextById(R.id.tv_teacher, model.getTeacherName())
                    .setTextById(R.id.tv_look, (model.getLookNum()+"").length()>4? (model.getLookNum()/10000)+mContext.getString(R.string.ten_thousand) :model.getLookNum()+"")
        ;
    }
}
