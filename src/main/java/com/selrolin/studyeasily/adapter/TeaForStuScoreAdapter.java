/*
 * Draws each appraisal quota as its name, a progress bar and a percentage label taken from the
 * item's integer scale.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.widget.ProgressBar;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.TeaForStuDetailDto;

public class TeaForStuScoreAdapter extends BaseRecyclerAdapter<TeaForStuDetailDto.DataBean.AppraiseListBean> {
    public Context context;

    public TeaForStuScoreAdapter(int modelId, Context context) {
        super(modelId);
        this.context = context;
    }

    @Override
    public void convert(SmartViewHolder holder, TeaForStuDetailDto.DataBean.AppraiseListBean item, int position) {
        holder.setTextById(R.id.child_name,item.getQuotaName());
        int scale=item.getScale();
        double scoreTotal = item.getQuotaScale();
        ProgressBar progressBar = holder.itemView.findViewById(R.id.progressBar);
        // The scale is an int here, so the bar and the label carry the same value: 75 fills the
        // bar to 75 and the label reads "75%".
        progressBar.setProgress(item.getScale());
        holder.setTextById(R.id.scale_tv,item.getScale()+"%");
    }
}
