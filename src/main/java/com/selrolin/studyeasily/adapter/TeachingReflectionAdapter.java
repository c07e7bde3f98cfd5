/*
 * Fills each reflection row with the question text, a start-to-end time range, and the class name
 * given to the constructor, which is the same for all rows.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.ReflectDto;

public class TeachingReflectionAdapter extends BaseRecyclerAdapter<ReflectDto.DataBean.PageBean.ResultBean> {

    public Context mContext;
    public String name;

    public TeachingReflectionAdapter(int layoutId, Context mContext,String name) {
        super(layoutId);
        this.mContext = mContext;
        this.name=name;
    }

    @Override
    public void convert(SmartViewHolder holder, ReflectDto.DataBean.PageBean.ResultBean bean, int position) {
        holder.setTextById(R.id.tv_techin_classname,name);
        holder.setTextById(R.id.tv_techin_content,bean.getQuestion());
        // Keeps the end time from index 11 onward, dropping its first eleven characters. An
        // end-time string shorter than 11 characters throws.
        String des=bean.getEndTimeStr().substring(11,bean.getEndTimeStr().length());
        holder.setTextById(R.id.tv_techin_time,bean.getStartTimeStr()+" - "+des);
    }
}
