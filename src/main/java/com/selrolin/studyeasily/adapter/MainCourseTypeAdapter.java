/*
 * Binds course category chips. Each row shows the category name, and its selected state follows
 * the item's isSelect flag, so selection lives in the data, not in the adapter.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.widget.TextView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.CourseDto.DataBean.ProfessionalsBean;

/**
 * 课程分类 适配器
 */

public class MainCourseTypeAdapter extends BaseRecyclerAdapter<ProfessionalsBean> {

    public Context mContext;


    public MainCourseTypeAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    public void convert(SmartViewHolder holder, ProfessionalsBean item, int position) {
        TextView textView = holder.itemView.findViewById(R.id.tv_type);

        // Both branches set the state, so a reused row does not keep an earlier item's selection.
        if (item.isSelect()) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }

        holder.setTextById(R.id.tv_type, item.getName());

    }
}
