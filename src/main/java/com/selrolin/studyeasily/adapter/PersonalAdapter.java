/*
 * Shows students with a name, a student number and a round avatar; a tap toggles the student's
 * selection. The selection flag lives in each bean, so it survives rebinding. After each toggle
 * the listener is called with no arguments, so it has to read the selection from the data.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.PersonalDto;
import com.syrator.garylianglib.util.config.GlideUtil;
import com.syrator.garylianglib.util.data.ResUtil;

public class PersonalAdapter extends BaseRecyclerAdapter<PersonalDto.DataBean.StudentListBean> {
    public Context mContext;
    public OnClcikListener clickListener;

    public PersonalAdapter(int layoutId, Context mContext) {
        super(layoutId);
        this.mContext = mContext;
    }

    public void setClickListener(OnClcikListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void convert(final SmartViewHolder holder, final PersonalDto.DataBean.StudentListBean student, int position) {
        holder.setTextById(R.id.tv_student_name, student.getRealName());
        // The selected state is restored from the bean on every binding, so recycled rows match
        // their data.
        holder.itemView.setSelected(student.isClick());
        holder.setTextById(R.id.tv_college, ResUtil.getFormatString(R.string.student_id, student.getStuNo()));
        ImageView iv_avator = holder.itemView.findViewById(R.id.iv_avatar);
        GlideUtil.setImageCircle(mContext, student.getAvatar(), iv_avator, R.mipmap.place_circle_holder);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag in the bean itself, then shows the new state at once.
                student.setClick(!student.isClick());
                holder.itemView.setSelected(student.isClick());

                // Called without a null check, so a listener must be set before any tap.
                clickListener.onClick();
            }
        });
    }

    public interface OnClcikListener {
        void onClick();
    }
}
