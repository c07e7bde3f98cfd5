/*
 * Shows each class as a row with its name and a student count formatted through text_class_count.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.ClassDto;
import com.syrator.garylianglib.util.data.FormatUtils;

public class MyClassAdapter extends BaseRecyclerAdapter<ClassDto.DataBean.PageBean.ResultBean> {
    public Context mContext;

    public MyClassAdapter(int layoutId, Context mContext) {
        super(layoutId);
        this.mContext = mContext;
    }

    @Override
    public void convert(SmartViewHolder holder, ClassDto.DataBean.PageBean.ResultBean bean, int position) {
        holder.setTextById(R.id.tv_class, bean.getName());
        // The student number is passed unchanged into the text_class_count format.
        holder.setTextById(R.id.tv_class_count, FormatUtils.format(R.string.text_class_count, bean.getStudentNum()));
    }

}
