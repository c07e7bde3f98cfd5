/*
 * Renders each appraisal category as a title above a nested list of its child criteria. Each bind
 * builds a fresh StudentCommentsChildDatailAdapter on the score_model layout, attaches it to the
 * row's inner RecyclerView with a vertical LinearLayoutManager, and hands it the category's
 * children.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.StudentSelfDetailDto;

import java.util.List;

public class StudentCommentsDetailAdapter extends BaseRecyclerAdapter<StudentSelfDetailDto.DataBean.AppraiseListBean> {
    public Context mContext;

    public StudentCommentsDetailAdapter(int modelId, Context mContext) {
        super(modelId);
        this.mContext = mContext;
    }

    @Override
    public void convert(SmartViewHolder holder, final StudentSelfDetailDto.DataBean.AppraiseListBean item, int position) {
        holder.setTextById(R.id.title,item.getCourseAppraiseOption().getName());
        RecyclerView recyclerView = holder.itemView.findViewById(R.id.recyclerView);
        // A new child adapter and layout manager are made on every bind, so a recycled row drops
        // the previous category's list instead of reusing it.
        BaseRecyclerAdapter<StudentSelfDetailDto.DataBean.AppraiseListBean.ChildrenBean> adapter = new StudentCommentsChildDatailAdapter(R.layout.score_model, mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        List<StudentSelfDetailDto.DataBean.AppraiseListBean.ChildrenBean> children = item.getChildren();
        adapter.setData(children);

    }

}
