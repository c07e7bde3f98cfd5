/*
 * Shows one child quota of a teacher-for-student appraisal as its name, its 1-to-maximum range and
 * the awarded score. For example, quota scale 10 and score 8 give "( 1 -10分 )" after the name and
 * "8分".
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.TeaForStuDetailDto;

public class TeaForStuChildDatailAdapter extends BaseRecyclerAdapter<TeaForStuDetailDto.DataBean.AppraiseListBean.ChildrenBean> {
    public Context mContext;

    public TeaForStuChildDatailAdapter(int modelId, Context mContext) {
        super(modelId);
        this.mContext = mContext;
    }

    @Override
    public void convert(SmartViewHolder holder, final TeaForStuDetailDto.DataBean.AppraiseListBean.ChildrenBean item, int position) {
        holder.setIsRecyclable(false);
        holder.setTextById(R.id.name_tv, item.getQuotaName() +"( 1 -"+item.getQuotaScale()+"分 )");
        holder.setTextById(R.id.scale_tv,item.getScale()+"分");

    }

}
