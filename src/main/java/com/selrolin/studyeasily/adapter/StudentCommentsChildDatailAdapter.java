/*
 * Shows one child criterion of a student appraisal as its name with a 1-to-maximum range and the
 * awarded score. StudentCommentsDetailAdapter creates one of these for each parent row and gives
 * it that row's children.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.StudentSelfDetailDto;

public class StudentCommentsChildDatailAdapter extends BaseRecyclerAdapter<StudentSelfDetailDto.DataBean.AppraiseListBean.ChildrenBean> {
    public Context mContext;

    public StudentCommentsChildDatailAdapter(int modelId, Context mContext) {
        super(modelId);
        this.mContext = mContext;
    }

    @Override
    public void convert(SmartViewHolder holder, final StudentSelfDetailDto.DataBean.AppraiseListBean.ChildrenBean item, int position) {
        holder.setIsRecyclable(false);
        StudentSelfDetailDto.DataBean.AppraiseListBean.ChildrenBean.CourseAppraiseOptionBeanX cao = item.getCourseAppraiseOption();
        // The range's upper bound is the option's own scale: name Focus with scale 5 gives "Focus(
        // 1 -5分 )", and an item scale of 4 then shows "4分".
        holder.setTextById(R.id.name_tv,cao.getName()+"( 1 -"+cao.getScale()+"分 )");
        holder.setTextById(R.id.scale_tv,item.getScale()+"分");

    }

}
