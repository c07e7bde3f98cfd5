/*
 * Shows each appraisal quota of a detail record as a titled row with a nested, read-only list of
 * its children. Each bind gives the row's inner RecyclerView a new StuForTeaChildDatailAdapter
 * with its child layout and a LinearLayoutManager, then hands it the quota's children.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.support.v4.R;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.selrolin.studyeasily.model.StuForTeaDetail;

public class StuForTeachDetailAdapter extends BaseRecyclerAdapter<StuForTeaDetail.DataBean.AppraiseListBean>{
    public Context mContext;
    public StuForTeachDetailAdapter(int layout, Context context) {
        super(layout);
        this.mContext=context;

    }
    @Override
    public void convert(SmartViewHolder holder, StuForTeaDetail.DataBean.AppraiseListBean model, int position) {
        holder.setTextById(R.id.title, model.getQuotaName());

        RecyclerView recyclerView= holder.itemView.findViewById(com.selrolin.studyeasily.R.id.rv_child);
        BaseRecyclerAdapter<StuForTeaDetail.DataBean.AppraiseListBean.ChildrenBean> childAdapter=new StuForTeaChildDatailAdapter(com.selrolin.studyeasily.R.layout.item_stu_for_tea_child_detail,mContext);
        // A new manager and adapter per bind replace whatever a recycled row held for its earlier
        // quota.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(childAdapter);
        childAdapter.setData(model.getChildren());
    }

}
