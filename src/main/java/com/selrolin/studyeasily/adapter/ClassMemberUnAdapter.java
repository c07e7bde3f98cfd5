/*
 * Lists the students of a class that has no group split, showing name and round avatar and never
 * the leader badge.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.ClassDetailUnDto;
import com.syrator.garylianglib.util.config.GlideUtil;

public class ClassMemberUnAdapter extends BaseRecyclerAdapter<ClassDetailUnDto.DataBean.StudentsBean> {
    public Context mContext;

    public ClassMemberUnAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    public void convert(SmartViewHolder holder, ClassDetailUnDto.DataBean.StudentsBean model, int pos) {
        // Students here have no leader role, so tv_type is always hidden.
        holder.itemView.findViewById(R.id.tv_type).setVisibility(View.GONE);
        // Returns false, so the long press is not consumed and otherwise has no effect.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {


                return false;
            }
        });

        holder.setTextById(R.id.tv_name, model.getRealName());
        ImageView image = holder.itemView.findViewById(R.id.member_avatar_iv);
        // A null avatar is passed on as an empty string rather than null; icon_default_avatar is
        // the placeholder.
        GlideUtil.setImageCircle(mContext, model.getAvatar() == null ? "" : model.getAvatar(), image, R.drawable.icon_default_avatar);

    }
}
