/*
 * Shows each group name as a selectable text item whose selected state mirrors the bean's click
 * flag, so a rebound or recycled row shows the state held in the data.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.GroupDto;

public class TeacherCommentsTeamAdapter extends BaseRecyclerAdapter<GroupDto.DataBean.GroupListBean> {

    public Context mContext;

    public TeacherCommentsTeamAdapter(int layoutId, Context mContext) {
        super(layoutId);
        this.mContext = mContext;
    }

    @Override
    public void convert(SmartViewHolder holder, GroupDto.DataBean.GroupListBean groupBean, int position) {
       TextView textView= holder.itemView.findViewById(R.id.tv_group);
        textView.setText(groupBean.getName());
        textView.setSelected(groupBean.isClick());
        // A tap flips the view's selection and the bean's flag together. The listener is replaced
        // on every bind, so a recycled view toggles only the bean it currently shows.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setSelected(!textView.isSelected());
                groupBean.setClick(!groupBean.isClick());
            }
        });

    }
}
