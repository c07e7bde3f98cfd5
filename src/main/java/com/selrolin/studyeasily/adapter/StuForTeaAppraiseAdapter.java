/*
 * Shows each top-level appraisal quota as a titled row holding a nested list of its child quotas.
 * Every bind installs a fresh layout manager and a new StuForTeaAppraiseChildAdapter in the row's
 * inner RecyclerView and feeds it the quota's children. So a recycled row always shows the
 * children of the quota being bound, not those of its earlier one.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.support.v4.R;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.selrolin.studyeasily.model.StuForTeachAppraiseDto;

public class StuForTeaAppraiseAdapter extends BaseRecyclerAdapter<StuForTeachAppraiseDto.DataBean.QuotaOnesBean> {
    public Context mContext;

    public StuForTeaAppraiseAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }


    @Override
    public void convert(SmartViewHolder holder, StuForTeachAppraiseDto.DataBean.QuotaOnesBean model, int position) {
        holder.setTextById(R.id.title, model.getName());

        // The inner list id is taken from the app's own resource class, while the title id uses
        // the imported one.
        RecyclerView recyclerView = holder.itemView.findViewById(com.selrolin.studyeasily.R.id.rv_child);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BaseRecyclerAdapter<StuForTeachAppraiseDto.DataBean.QuotaOnesBean.ChildrenBean> StuForTeachChildAdapter = new StuForTeaAppraiseChildAdapter(com.selrolin.studyeasily.R.layout.item_stu_quota_item, mContext);
        recyclerView.setAdapter(StuForTeachChildAdapter);

        StuForTeachChildAdapter.setData(model.getChildren());

    }

}
