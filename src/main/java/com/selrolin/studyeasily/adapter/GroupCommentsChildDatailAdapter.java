/*
 * Shows each graded child item read-only: its option name with the range from 1 to the option's
 * scale, and the score stored on the item itself. Rows are excluded from recycling, so each
 * position keeps its own view.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.GroupCommentsDetailDto;

public class GroupCommentsChildDatailAdapter extends BaseRecyclerAdapter<GroupCommentsDetailDto.DataBean.AppraiseListBean.ChildrenBean>  {

    public Context mContext;

    public GroupCommentsChildDatailAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext=context;
    }

    @Override
    public void convert(SmartViewHolder holder, GroupCommentsDetailDto.DataBean.AppraiseListBean.ChildrenBean data, int position) {
        holder.setIsRecyclable(false);
        GroupCommentsDetailDto.DataBean.AppraiseListBean.ChildrenBean.CourseAppraiseOptionBeanX childrenBean=data.getCourseAppraiseOption();
        // The upper bound is read from the option bean and not from the item. With option scale 10
        // and item scale 7, the row reads name( 1 -10分 ) and 7分.
        holder.setTextById(R.id.tv_score,childrenBean.getName()+"( 1 -"+childrenBean.getScale()+"分 )");
        holder.setTextById(R.id.tv_num,data.getScale()+"分");
    }
}
