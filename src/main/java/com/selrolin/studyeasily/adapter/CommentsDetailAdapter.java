/*
 * Shows each appraisal group title with a nested vertical list of its graded options, filled by
 * CommentsChildDatailAdapter.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.CommentsDetailDto;

public class CommentsDetailAdapter extends BaseRecyclerAdapter<CommentsDetailDto.DataBean.AppraiseListBean> {

    public Context mContext;

    public CommentsDetailAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }


    @Override
    public void convert(SmartViewHolder holder, CommentsDetailDto.DataBean.AppraiseListBean model, int positions) {
        // getCourseAppraiseOption() must be non-null for the title.
        holder.setTextById(R.id.title,model.getCourseAppraiseOption().getName());
        RecyclerView rv_list = holder.itemView.findViewById(R.id.rv_list);
        // A fresh child adapter and LinearLayoutManager are created on every bind, so the nested
        // list always reflects this row's children.
        BaseRecyclerAdapter childAdapter = new CommentsChildDatailAdapter(R.layout.layout_comments_detail_child, mContext );
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        rv_list.setAdapter(childAdapter);
        childAdapter.setData(model.getChildren());
    }


}
