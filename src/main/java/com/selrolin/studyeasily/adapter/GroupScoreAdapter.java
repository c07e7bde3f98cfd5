/*
 * Shows each appraisal group's option name beside a progress bar and a percentage label. The bar
 * and the label are both set from the group's own scale.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.widget.ProgressBar;

import com.selrolin.studyeasily.model.GroupCommentsDetailDto;
import com.syrator.garylianglib.R;

public class GroupScoreAdapter extends BaseRecyclerAdapter<GroupCommentsDetailDto.DataBean.AppraiseListBean> {

    public Context context;

    public GroupScoreAdapter(int layoutResId,Context context) {
        super(layoutResId);
        this.context=context;
    }

    @Override
    public void convert(SmartViewHolder holder, GroupCommentsDetailDto.DataBean.AppraiseListBean data, int position) {
        GroupCommentsDetailDto.DataBean.AppraiseListBean.CourseAppraiseOptionBean optionBean= data.getCourseAppraiseOption();
        holder.setTextById(R.id.item_name_tv,optionBean.getName());
        double totel=data.getScale();
        double total=optionBean.getScale();
        ProgressBar progressBar=holder.itemView.findViewById(R.id.progressBar);
        // The same integer sets the bar and the label, so scale 80 gives progress 80 and the text
        // 80%. The name and bar ids come from the library's R, and the label id from the app's R.
        progressBar.setProgress(data.getScale());
        holder.setTextById(com.selrolin.studyeasily.R.id.tv_num,data.getScale()+"%");

    }
}
