/*
 * Shows each child quota of an appraisal detail read-only, with its name, the 1-to-scale range and
 * the given value as the score; rows are non-recyclable and have no click handling.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.StuForTeaDetail;

public class StuForTeaChildDatailAdapter extends BaseRecyclerAdapter<StuForTeaDetail.DataBean.AppraiseListBean.ChildrenBean> {
    public Context mContext;

    public StuForTeaChildDatailAdapter(int layoutResId,Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    public void convert(SmartViewHolder holder, StuForTeaDetail.DataBean.AppraiseListBean.ChildrenBean model, int position) {
        holder.setIsRecyclable(false);
        // A quota scale of 5 gives the label name followed by "( 1 -5分 )".
        holder.setTextById(R.id.name, model.getQuotaName()+"( 1 -"+model.getQuotaScale()+"分 )");
        holder.setTextById(R.id.score,model.getScale()+"分");
    }



}
