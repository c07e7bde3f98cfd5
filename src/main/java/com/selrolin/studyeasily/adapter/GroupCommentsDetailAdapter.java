/*
 * Read-only form of the appraisal group list. Each row shows the group option's name and a nested
 * list of its children, bound by GroupCommentsChildDatailAdapter. A new child adapter and layout
 * manager are attached on every bind, replacing those of a reused row.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.support.v4.R;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.selrolin.studyeasily.model.GroupCommentsDetailDto;

public class GroupCommentsDetailAdapter extends BaseRecyclerAdapter<GroupCommentsDetailDto.DataBean.AppraiseListBean> {
    public Context mContext;

    public GroupCommentsDetailAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext=context;
    }

    @Override
    public void convert(SmartViewHolder holder, GroupCommentsDetailDto.DataBean.AppraiseListBean data, int position) {
        // The title id is taken from the support library's R class, while the nested list id and
        // the child layout come from the app's R.
        holder.setTextById(R.id.title,data.getCourseAppraiseOption().getName());
        RecyclerView recyclerView= holder.itemView.findViewById(com.selrolin.studyeasily.R.id.recyclerView);
        BaseRecyclerAdapter<GroupCommentsDetailDto.DataBean.AppraiseListBean.ChildrenBean> defaultAppraiseChildAdapter = new GroupCommentsChildDatailAdapter(com.selrolin.studyeasily.R.layout.item_group_comment_detail_child,mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(defaultAppraiseChildAdapter);
        defaultAppraiseChildAdapter.setData(data.getChildren());
    }
}
