/*
 * Shows the replies under a comment: the replier's name followed by a full-width colon, the
 * content, and an optional three-column image grid. The divider is hidden on the last row. Holders
 * are non-recyclable, so a hidden divider or a visible grid stays with its own reply.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.OperationCommentListDto;
import com.selrolin.studyeasily.util.Utils;
import com.syrator.garylianglib.util.L;

/**
 * 运营消息详情
 */

public class OperationCommentChildAdapter extends BaseRecyclerAdapter<OperationCommentListDto.DataBean.PageBean.ResultBean.ReplyListBean> {
    public Context mContext;

    public OperationCommentChildAdapter(int layoutId, Context mContext) {
        super(layoutId);
        this.mContext = mContext;
    }

    @Override
    public void convert(SmartViewHolder holder, final OperationCommentListDto.DataBean.PageBean.ResultBean.ReplyListBean bean, int position) {
        holder.setIsRecyclable(false);
        holder.setTextById(R.id.tv_reply_name, (bean.getUserData().getRealName() + "："));
        holder.setTextById(R.id.tv_reply_content, bean.getContent());
        // Only the last reply loses its divider; for example, with 3 replies only position 2 hides
        // it.
        if (position == getCount() - 1) {
            holder.itemView.findViewById(com.syrator.garylianglib.R.id.line).setVisibility(View.GONE);
        }
        // Logs the image count on each binding, and reads imageList, which must not be null.
        L.e("dev", "size = " + bean.getImageList().size());
        if (bean.getImageList().size() > 0) {
            RecyclerView rv_b = holder.itemView.findViewById(R.id.rv_b);
            rv_b.setVisibility(View.VISIBLE);
            final ImageOperationCommentAdapter imageOperationCommentAdapter = new ImageOperationCommentAdapter(R.layout.item_circle_image, mContext);
            rv_b.setLayoutManager(new GridLayoutManager(mContext, 3));
            rv_b.setAdapter(imageOperationCommentAdapter);
            imageOperationCommentAdapter.setData(bean.getImageList());
            imageOperationCommentAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Here position indexes the reply's own images, and the tapped image is opened
                    // in the picture viewer.
                    Utils.openPicActivity(mContext, imageOperationCommentAdapter.getAllData().get(position));
                }
            });
        }
    }
}
