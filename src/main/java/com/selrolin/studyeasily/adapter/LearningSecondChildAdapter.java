/*
 * Shows each child resource as one line: its name with a middle dot in front and no space, such as
 * "·Intro". The second- and third-level adapters use it for their nested lists.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.LearningDto.DataBean.CourseResourcesBean.ChildrensBean;

public class LearningSecondChildAdapter extends BaseRecyclerAdapter<ChildrensBean> {

    public LearningSecondChildAdapter(int layoutResId, Context mContext) {
        super(layoutResId);
        this.mContext = mContext;
    }

    public Context mContext;

    @Override
    public void convert(SmartViewHolder helper, ChildrensBean item, int position) {
        helper.setTextById(R.id.tv_adapter_name, "·" + item.getName());
    }
}
