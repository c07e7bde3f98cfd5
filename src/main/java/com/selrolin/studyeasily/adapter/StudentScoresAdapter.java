/*
 * Draws the score statistics rows of a student-for-teacher appraisal: the quota name, a progress
 * bar and the scale as a percentage label.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.widget.ProgressBar;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.StuForTeaDetail;

/**
 * 类描述：分数统计
 */
public class StudentScoresAdapter extends BaseRecyclerAdapter<StuForTeaDetail.DataBean.AppraiseListBean> {
    public Context mContext;

    public StudentScoresAdapter(int modelId, Context mContext) {
        super(modelId);
        this.mContext = mContext;
    }

    @Override
    public void convert(SmartViewHolder holder, final StuForTeaDetail.DataBean.AppraiseListBean item, int position) {
        holder.setTextById(R.id.child_name, item.getQuotaName());
        double scale = item.getScale();
        double scoreTotal = item.getQuotaScale();
        ProgressBar progressBar = holder.itemView.findViewById(R.id.progressBar);
        // The cast drops the fraction, so a scale of 66.7 fills the bar to 66 while the label
        // still reads "66.7%".
        progressBar.setProgress((int) (scale));
        holder.setTextById(R.id.scale_tv, scale + "%");
    }
}
