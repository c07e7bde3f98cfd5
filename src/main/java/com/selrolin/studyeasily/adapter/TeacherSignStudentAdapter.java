/*
 * Lists the students of a sign-in record, showing each student's real name, a circular avatar with
 * a default student head, and an icon that marks whether that student has signed in.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.SginDto;
import com.syrator.garylianglib.util.config.GlideUtil;

public class TeacherSignStudentAdapter extends BaseRecyclerAdapter<SginDto.DataBean.StudentsBean> {

    public Context mContext;

    public TeacherSignStudentAdapter(int layoutId, Context mContext) {
        super(layoutId);
        this.mContext = mContext;
    }

    @Override
    public void convert(SmartViewHolder holder, SginDto.DataBean.StudentsBean studentsBean, int position) {
        holder.setTextById(R.id.student_name_tv, studentsBean.getRealName());
        ImageView img_sign = holder.itemView.findViewById(R.id.iv_sign_teacher);
        int status = studentsBean.getStatus();
        // Status 2 picks the signed icon. Every other status, including 0, picks the unsigned one.
        img_sign.setImageResource(status == 2 ? R.mipmap.icon_sign_yes_new : R.mipmap.icon_sign_no_new);
        ImageView img_head = holder.itemView.findViewById(R.id.iv_img);
        String head=studentsBean.getAvatar();
        GlideUtil.setImageCircle(mContext,head,img_head,R.mipmap.ic_student_head);
    }
}
