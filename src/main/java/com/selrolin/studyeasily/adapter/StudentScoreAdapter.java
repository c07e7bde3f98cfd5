/*
 * Shows each appraisal option as its name, a progress bar and a percentage label, with both the
 * bar and the label driven by the item's scale.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.widget.ProgressBar;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.StudentSelfDetailDto;

public class StudentScoreAdapter extends BaseRecyclerAdapter<StudentSelfDetailDto.DataBean.AppraiseListBean> {
    public Context mContext;

    public StudentScoreAdapter(int modelId, Context mContext) {
        super(modelId);
        this.mContext = mContext;
    }

    @Override
    public void convert(SmartViewHolder holder, final StudentSelfDetailDto.DataBean.AppraiseListBean item, int position) {
        StudentSelfDetailDto.DataBean.AppraiseListBean.CourseAppraiseOptionBean cao = item.getCourseAppraiseOption();
        holder.setTextById(R.id.child_name,cao.getName());
        double scale = item.getScale();
        double scoreTotal=cao.getScale();
        ProgressBar progressBar = holder.itemView.findViewById(R.id.progressBar);
        // The cast truncates the double for the bar while the label keeps the full value: a scale
        // of 87.6 sets progress 87 and shows "87.6%".
        progressBar.setProgress((int) (scale));
        holder.setTextById(R.id.scale_tv,scale+"%");
    }

}
