/*
 * Binds each appraisal option group to a row that shows the group's name above a nested vertical
 * list of its child items. Each bind builds a new DefaultAppraiseChildAdapter over the group's own
 * children list. Score changes made in that child list are written into the child beans this group
 * holds.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.support.v4.R;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.selrolin.studyeasily.model.DefaultAppraiseDto;

public class DefaultAppraiseAdapter extends BaseRecyclerAdapter<DefaultAppraiseDto.DataBean.CourseAppraiseOptionListBean> {
    public Context mContext;

    public DefaultAppraiseAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext=context;
    }

    @Override
    public void convert(SmartViewHolder holder, DefaultAppraiseDto.DataBean.CourseAppraiseOptionListBean data, int position) {
        holder.setTextById(R.id.title,data.getName());
        // The title id comes from the support library's R class, while the nested list id and the
        // child layout come from the app's R. A new layout manager and child adapter are set on
        // every bind, replacing whatever a reused row held.
        RecyclerView recyclerView= holder.itemView.findViewById(com.selrolin.studyeasily.R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BaseRecyclerAdapter<DefaultAppraiseDto.DataBean.CourseAppraiseOptionListBean.ChildrenBean> appraiseChildAdapter = new DefaultAppraiseChildAdapter(com.selrolin.studyeasily.R.layout.item_default_appraise_child,mContext);
        recyclerView.setAdapter(appraiseChildAdapter);
        appraiseChildAdapter.setData(data.getChildren());
    }
}
