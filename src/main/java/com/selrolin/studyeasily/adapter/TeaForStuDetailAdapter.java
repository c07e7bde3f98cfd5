/*
 * Shows each appraisal quota as a title over a nested list of its children. Every bind makes a new
 * TeaForStuChildDatailAdapter on the score_model layout, gives the inner RecyclerView a fresh
 * vertical LinearLayoutManager and passes it the quota's children, so a recycled row never keeps
 * another quota's list.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.TeaForStuDetailDto;

import java.util.List;

public class TeaForStuDetailAdapter extends BaseRecyclerAdapter<TeaForStuDetailDto.DataBean.AppraiseListBean> {
    public Context mContext;

    public TeaForStuDetailAdapter(int modelId, Context mContext) {
        super(modelId);
        this.mContext = mContext;
    }

    @Override
    public void convert(SmartViewHolder holder, final TeaForStuDetailDto.DataBean.AppraiseListBean item, int position) {
        holder.setTextById(R.id.title,item.getQuotaName());
        RecyclerView recyclerView = holder.itemView.findViewById(R.id.recyclerView);
        BaseRecyclerAdapter<TeaForStuDetailDto.DataBean.AppraiseListBean.ChildrenBean> adapter = new TeaForStuChildDatailAdapter(R.layout.score_model, mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        List<TeaForStuDetailDto.DataBean.AppraiseListBean.ChildrenBean> children = item.getChildren();
        adapter.setData(children);

    }

}
