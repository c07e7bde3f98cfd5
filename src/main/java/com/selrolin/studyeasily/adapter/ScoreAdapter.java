/*
 * Shows each appraisal option's name with a progress bar and a percentage label, both driven by
 * the appraisal entry's own scale rather than the option's scale.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.widget.ProgressBar;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.CommentsDetailDto;

public class ScoreAdapter extends BaseRecyclerAdapter<CommentsDetailDto.DataBean.AppraiseListBean> {
    public Context context;

    public ScoreAdapter(int layoutResId, Context context) {
        super(layoutResId);

        this.context = context;
    }

    @Override
    public void convert(SmartViewHolder holder, CommentsDetailDto.DataBean.AppraiseListBean model, int position) {
        CommentsDetailDto.DataBean.AppraiseListBean.CourseAppraiseOptionBean bean = model.getCourseAppraiseOption();
        holder.setTextById(R.id.item_name_tv, bean.getName());

        int scale = model.getScale();
        int temp = bean.getScale();
        ProgressBar pb = holder.itemView.findViewById(R.id.progressBar);
        // The scale goes straight into the bar, so it fills in proportion to the bar's maximum; a
        // scale of 75 also reads as 75% beside it.
        pb.setProgress(model.getScale());
        holder.setTextById(R.id.tv_per, model.getScale() + "%");

    }
}
