/*
 * Binds each enrolled course to a row with its name, teacher, study progress, total hours, view
 * count and cover image, and opens the course chapters on tap unless the course status blocks it.
 */
package com.selrolin.studyeasily.adapter.student;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.adapter.BaseRecyclerAdapter;
import com.selrolin.studyeasily.adapter.SmartViewHolder;
import com.selrolin.studyeasily.model.StudentCourseDto;
import com.selrolin.studyeasily.ui.mine.CourseChapterActivity;
import com.hjq.toast.ToastUtils;
import com.syrator.garylianglib.util.config.GlideUtil;

public class StudentCourseListAdapter extends BaseRecyclerAdapter<StudentCourseDto.DataBean.PageBean.ResultBean> {
    public Context mContext;

    public StudentCourseListAdapter(int item_course_list, Context mContext) {
        super(item_course_list);
        this.mContext = mContext;
    }

    @Override
    public void convert(SmartViewHolder holder, final StudentCourseDto.DataBean.PageBean.ResultBean item, int position) {


        holder.setTextById(R.id.tv_course_name, item.getName());
        // The tv_critical marker is shown only when attendStatus is 2.
        holder.itemView.findViewById(R.id.tv_critical).setVisibility(item.getAttendStatus() == 2 ? View.VISIBLE : View.GONE);

        holder.setTextById(R.id.tv_create_name, item.getTeacherName());


        int lookNum = item.getLookNum();
        String lookNumText;
        // Counts longer than four characters are shown in units of ten thousand using integer
        // division: 123456 gives 12 followed by the ten_thousand_people string, while 9999 stays
        // as it is.
        if (("" + lookNum).length() > 4) {
            lookNumText = lookNum / 10000 + mContext.getString(R.string.ten_thousand_people);
        } else {
            lookNumText = lookNum + "";
        }

        holder.setTextById(R.id.tv_free_time, mContext.getString(R.string.study_progress) + item.getCompleteRate() + "%");
        holder.setTextById(R.id.tv_total_hours, "课程总学时：" + item.getHours() + "学时");
        holder.setTextById(R.id.tv_created_course, lookNumText);


        ImageView img = holder.itemView.findViewById(R.id.iv_img);


        GlideUtil.setRoundedImage(mContext, item.getImageUrl(),img, R.mipmap.ic_course_default);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 1 only shows a toast; any other status starts CourseChapterActivity with
                // the course name and id as the extras "name" and "id".
                if (item.getStatus() == 1) {
                    ToastUtils.show(mContext.getString(R.string.not_to_study));
                } else {
                    //点击跳转到课程详情
                    Intent intent = new Intent(mContext, CourseChapterActivity.class);
                    intent.putExtra("name", item.getName());
                    intent.putExtra("id", item.getId());
                    mContext.startActivity(intent);
                }
            }
        });
    }

}
