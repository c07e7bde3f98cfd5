/*
 * Lists a class's groups as names the user can toggle. Each tap flips the group's click flag and
 * the view's selected state, so the selection is kept on the GroupListBean objects.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.GroupDto;

public class AddBrainstormingTeamAdapter extends BaseRecyclerAdapter<GroupDto.DataBean.GroupListBean> {

    public Context mContext;

    public AddBrainstormingTeamAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext=context;
    }

    @Override
    public void convert(SmartViewHolder holder, GroupDto.DataBean.GroupListBean model, int position) {
        final TextView name_tv = holder.itemView.findViewById(R.id.team_name_tv);
        name_tv.setText(model.getName());
        // Selection is restored from the model on every bind, so a reused row shows the state of
        // its new item.
        name_tv.setSelected(model.isClick());
        name_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //改变状态
                name_tv.setSelected(!model.isClick());
                model.setClick(!model.isClick());
            }
        });
    }

}
