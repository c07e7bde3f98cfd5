/*
 * Lists the members of a class group with name and round avatar, and shows the tv_type badge only
 * for group leaders.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.ClassDetailDto;
import com.syrator.garylianglib.util.config.GlideUtil;

public class ClassMemberAdapter extends BaseRecyclerAdapter<ClassDetailDto.DataBean.GroupListBean.StudentsBean>  {
    public Context mContext;

    public ClassMemberAdapter(int layoutResId,Context context) {
        super(layoutResId);
        this.mContext=context;
    }




    @Override
    public void convert(SmartViewHolder holder, ClassDetailDto.DataBean.GroupListBean.StudentsBean model, int pos) {


        // The tv_type badge is shown or hidden on every bind, so a reused row never keeps a
        // previous member's leader badge.
        if (model.isGroupLeader()){
            holder.itemView.findViewById(R.id.tv_type).setVisibility(View.VISIBLE);
        }else {
            holder.itemView.findViewById(R.id.tv_type).setVisibility(View.GONE);
        }


        // Returns false, so the long press is not consumed and otherwise has no effect.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {


                return false;
            }
        });

                holder.setTextById(R.id.tv_name, model.getRealName());
                ImageView image = holder.itemView.findViewById(R.id.member_avatar_iv);
                // A null avatar is passed on as an empty string rather than null;
                // icon_default_avatar is the placeholder image.
                GlideUtil.setImageCircle(mContext, model.getAvatar() == null ? "" : model.getAvatar(), image, R.drawable.icon_default_avatar);

    }

}
