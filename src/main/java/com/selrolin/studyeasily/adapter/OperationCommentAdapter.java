/*
 * Shows comments, each with an avatar, a name, a relative time and content. A comment may also
 * have an image grid, a list of replies and a video preview. The image grid and reply list are
 * built with new nested adapters on each binding. Holders are marked non-recyclable, because the
 * optional sections are only ever made visible and never hidden again.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.OperationCommentListDto;
import com.selrolin.studyeasily.util.Utils;
import com.selrolin.studyeasily.util.data.DynamicTimeFormat;
import com.syrator.garylianglib.util.config.GlideApp;
import com.syrator.garylianglib.util.config.GlideUtil;

/**
 * 运营消息详情
 */

public class OperationCommentAdapter extends BaseRecyclerAdapter<OperationCommentListDto.DataBean.PageBean.ResultBean> {
    /**
     * Used by Glide, the nested adapters and the picture viewer.
     */
    public Context mContext;
    /**
     * Called without a null check from the video, like and reply taps, so it must be set before
     * rows can be tapped.
     */
    public OnClickListener listener;

    public OperationCommentAdapter(int layoutId, Context mContext) {
        super(layoutId);
        this.mContext = mContext;
    }

    /**
     * Ignores position and rebinds every row.
     */
    public void refresh(int position) {
        notifyDataSetChanged();
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(SmartViewHolder holder, final OperationCommentListDto.DataBean.PageBean.ResultBean bean, final int position) {
        // Keeps this holder from being reused for another item, so sections made visible here do
        // not show up on other comments.
        holder.setIsRecyclable(false);
        // userData must not be null, since its avatar and name are read directly.
        OperationCommentListDto.DataBean.PageBean.ResultBean.UserDataBean userData = bean.getUserData();
        ImageView iv_icon = holder.itemView.findViewById(R.id.iv_user_avatar);
        GlideUtil.setImageCircle(mContext, userData.getAvatar(), iv_icon, R.mipmap.place_circle_holder);
        holder.setTextById(R.id.tv_user_name, userData.getRealName());
        // Converts the long create time to display text with DynamicTimeFormat.
        holder.setTextById(R.id.tv_comment_time, DynamicTimeFormat.LongToString(bean.getCreateTime()));
        holder.setTextById(R.id.tv_content, bean.getContent());
        TextView tv_count = holder.itemView.findViewById(R.id.tv_reply_count);
        final TextView tv_like = holder.itemView.findViewById(R.id.tv_like);
        // imageList must not be null; when it is empty, the grid keeps its layout default.
        if (bean.getImageList().size() != 0) {
            RecyclerView rv_b = holder.itemView.findViewById(R.id.rv_b);
            rv_b.setVisibility(View.VISIBLE);
            final ImageOperationCommentAdapter imageOperationCommentAdapter = new ImageOperationCommentAdapter(R.layout.item_circle_image, mContext);
            rv_b.setLayoutManager(new GridLayoutManager(mContext, 3));
            rv_b.setAdapter(imageOperationCommentAdapter);
            imageOperationCommentAdapter.setData(bean.getImageList());
            imageOperationCommentAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Here position is the index of the tapped image, which is opened in the
                    // picture viewer.
                    Utils.openPicActivity(mContext, imageOperationCommentAdapter.getAllData().get(position));
                }
            });
        }
        if (bean.getReplyList().size() != 0) {
            RecyclerView rv_ci = holder.itemView.findViewById(R.id.rv_ci);
            rv_ci.setVisibility(View.VISIBLE);
            BaseRecyclerAdapter<OperationCommentListDto.DataBean.PageBean.ResultBean.ReplyListBean> operationCommentAdapter = new OperationCommentChildAdapter(R.layout.item_operation_comment_child, mContext);
            rv_ci.setLayoutManager(new LinearLayoutManager(mContext));
            rv_ci.setAdapter(operationCommentAdapter);
            operationCommentAdapter.setData(bean.getReplyList());
            // The reply count is the size of the reply list; when the list is empty, tv_count
            // keeps its layout text.
            tv_count.setText(bean.getReplyList().size() + "");
        }
        // The video field must not be null; an empty string means the comment has no video.
        if (bean.getVideo().length() != 0) {
            FrameLayout layout = holder.itemView.findViewById(R.id.fl_video);
            layout.setVisibility(View.VISIBLE);
            ImageView iv_picture = holder.itemView.findViewById(R.id.iv_picture);
            // Loads the video address into the preview image, with a rounded placeholder.
            GlideApp.with(mContext).load(bean.getVideo()).placeholder(R.mipmap.place_holder_radius).into(iv_picture);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onVideoClick(bean.getVideo(), bean.getId());
                }
            });
        }

        tv_like.setText(bean.getLikeCount() + "");

        tv_like.setSelected(bean.isLike());
        tv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is reported; the like count and selected state change only
                // when the row is bound again, for example through refresh.
                listener.onLikeClick(position);
            }
        });
        tv_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the name of the person to reply to and the comment id.
                listener.onReplyClick(bean.getUserData().getRealName(), bean.getId());
            }
        });
    }


    public interface OnClickListener {
        void onVideoClick(String url, int id);

        void onLikeClick(int position);

        void onReplyClick(String userName, int id);
    }
}
