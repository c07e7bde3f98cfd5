/*
 * Fills the inner rows of a comment detail, one graded option each, showing its name with the 1 to
 * max range and the score given.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.CommentsDetailDto;

public class CommentsChildDatailAdapter extends BaseRecyclerAdapter<CommentsDetailDto.DataBean.AppraiseListBean.ChildrenBean> {

    public Context mContext;

    public CommentsChildDatailAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }



    @Override
    public void convert(SmartViewHolder holder, CommentsDetailDto.DataBean.AppraiseListBean.ChildrenBean data, int position) {
        // The holder is not reused for other rows.
        holder.setIsRecyclable(false);

        CommentsDetailDto.DataBean.AppraiseListBean.ChildrenBean.CourseAppraiseOptionBeanX answers = data.getCourseAppraiseOption();
        // getCourseAppraiseOption() must be non-null. For name "Clarity" and scale 5 the text
        // reads "Clarity( 1 -5分 )".
        holder.setTextById(R.id.tvQuestion, answers.getName()+"( 1 -"+answers.getScale()+"分 )");
        // The score given, e.g. 4 becomes "4分".
        holder.setTextById(R.id.tvGrade, data.getScale()+"分");

    }
}
