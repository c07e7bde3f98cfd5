/*
 * Binds chat-style brainstorming messages. Each row layout holds two header blocks, one for other
 * people and one for the current user. convert hides both, then shows the one chosen by isMe. It
 * fills that block's views through bindItem, which sets the round avatar, name, identity badge and
 * either text or image content, and makes the image open full screen in PicActivity.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.BrainstormingDetailDto;
import com.selrolin.studyeasily.ui.mine.brainstorming.PicActivity;
import com.syrator.garylianglib.util.config.GlideUtil;

public class BrainstormingDetailAdapter extends BaseRecyclerAdapter<BrainstormingDetailDto> {
    public Context mContext;

    public BrainstormingDetailAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext=context;
    }

    @Override
    public void convert(SmartViewHolder holder, BrainstormingDetailDto model, int position) {
        // This holder is never returned to the recycle pool, so each row keeps its own views.
        holder.setIsRecyclable(false);
        holder.setTextById(R.id.time_tv, model.getTime()); //时间

        //头布局
        RelativeLayout other_rl=holder.itemView.findViewById(R.id.other_rl);        //他人信息
        RelativeLayout self_rl=holder.itemView.findViewById(R.id.self_rl);          //自己信息

        // Both blocks are hidden first, so exactly one is visible after the isMe check.
        other_rl.setVisibility(View.GONE);
        self_rl.setVisibility(View.GONE);

        if(model.isMe()){
            self_rl.setVisibility(View.VISIBLE);
            //自己
            bindSelfMessage(holder,model);
        }else {
            other_rl.setVisibility(View.VISIBLE);
            //他人
            bindOtherMessage(holder,model);
        }

    }

    /**
     * Differs from bindSelfMessage only in the view ids it looks up; both pass them to bindItem.
     */
    public final void bindOtherMessage(SmartViewHolder holder, BrainstormingDetailDto model) {
        ImageView icon_iv=holder.itemView.findViewById(R.id.other_icon_iv);
        ImageView iden_iv=holder.itemView.findViewById(R.id.other_iden_iv);
        ImageView content_iv = holder.itemView.findViewById(R.id.other_content_iv);
        TextView content_tv = holder.itemView.findViewById(R.id.other_content_tv);
        TextView name_tv=holder.itemView.findViewById(R.id.other_name_tv);

        bindItem(model,icon_iv,iden_iv,content_iv,content_tv,name_tv);

    }

    public final void bindSelfMessage(SmartViewHolder holder, BrainstormingDetailDto model) {
        ImageView icon_iv=holder.itemView.findViewById(R.id.self_icon_iv);
        ImageView iden_iv=holder.itemView.findViewById(R.id.self_iden_iv);
        ImageView content_iv = holder.itemView.findViewById(R.id.self_content_iv);
        TextView content_tv = holder.itemView.findViewById(R.id.self_content_tv);
        TextView name_tv=holder.itemView.findViewById(R.id.self_name_tv);

        bindItem(model,icon_iv,iden_iv,content_iv,content_tv,name_tv);
    }

    /**
     * Identity 2 shows the teacher badge; any other value shows the student badge.
     */
    public final void bindItem(final BrainstormingDetailDto model, ImageView iconIv, ImageView idenIv, ImageView contentIv, TextView contentTv, TextView nameTv) {
        GlideUtil.setImageCircle(mContext,model.getAvatar(),iconIv,R.drawable.icon_default_avatar);    //头像

        //昵称
        nameTv.setText(model.getName());

        //身份
        idenIv.setImageResource(model.getIdentity()==2?R.drawable.icon_teacher_2:R.drawable.icon_student);

        // Both content views are hidden first; type 1 shows text, type 2 shows the image, and any
        // other type leaves both hidden.
        contentTv.setVisibility(View.GONE);
        contentIv.setVisibility(View.GONE);

        switch (model.getType()){
            //文字
            case 1:
                contentTv.setVisibility(View.VISIBLE);
                contentTv.setText(model.getContent());
                break;
            case 2:
                //图片
                contentIv.setVisibility(View.VISIBLE);
                GlideUtil.setImage(mContext,model.getImage(),contentIv,R.drawable.icon_default_curriculum_recommendation);
                break;
        }

        //图片的点击事件
        contentIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image string is passed under the extra key "path", which PicActivity
                // receives as it is.
                Intent intent = new Intent(mContext, PicActivity.class);
                intent.putExtra("path", model.getImage());
                mContext.startActivity(intent);
            }
        });
    }
}
