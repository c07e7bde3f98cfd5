/*
 * Lists the resources of one chapter by name, each with a nested LearningChildAdapter list of its
 * child items. That nested list is hidden when the resource has no children.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.CourseDetailDto;

public class CourseDirectoryChildAdapter extends BaseRecyclerAdapter<CourseDetailDto.DataBean.CourseChapterListBean.CourseResourcesBean> {

    public Context mContext;


    public CourseDirectoryChildAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }



    @Override
    public void convert(SmartViewHolder holder, CourseDetailDto.DataBean.CourseChapterListBean.CourseResourcesBean model, int position) {





      holder.setTextById(R.id.item_name_tv, model.getName());

        RecyclerView select_rv = holder.itemView.findViewById(R.id.select_rv);
        // A new nested adapter and layout manager are created on each bind for this resource's
        // children.
        BaseRecyclerAdapter mAdapter = new LearningChildAdapter(R.layout.item_learning, mContext );
        select_rv.setLayoutManager(new LinearLayoutManager(mContext));
        select_rv.setAdapter(mAdapter);
        mAdapter.setData(model.getChildrens());
        // getChildrens() must be non-null; an empty list hides the nested list.
        select_rv.setVisibility(model.getChildrens().size()!=0?View.VISIBLE:View.GONE);
    }


}
