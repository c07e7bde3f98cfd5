/*
 * Fills one row per practical-operation entry with its content, author name, circular avatar and
 * creation time, and forwards two kinds of taps to an outside listener. The tv_limit marker is
 * visible only when the entry's status is 1 and MySp reports the current user as a teacher. A tap
 * on tv_join reports the entry id and bound position, and a tap anywhere on the root layout hands
 * over the whole entry. setListener must be called before any tap, because both handlers call
 * listener directly.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.PracticalOperationDto;
import com.selrolin.studyeasily.util.data.DynamicTimeFormat;
import com.selrolin.studyeasily.util.data.MySp;
import com.syrator.garylianglib.util.config.GlideUtil;

public class PracticalOperationListAdapter extends BaseRecyclerAdapter<PracticalOperationDto.DataBean.PageBean.ResultBean> {

    public Context mContext;
    public OnClickListener listener;

    public PracticalOperationListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(final SmartViewHolder holder, final PracticalOperationDto.DataBean.PageBean.ResultBean model, final int position) {
        holder.setTextById(R.id.tv_content, model.getContent());
        holder.setTextById(R.id.item_name_tv, model.getUserData().getRealName());
        // The createTime value is turned into display text by DynamicTimeFormat.LongToString.
        holder.setTextById(R.id.item_time_tv, DynamicTimeFormat.LongToString(model.getCreateTime()));

        ImageView imgAvatar = holder.itemView.findViewById(R.id.iv_avatar);
        GlideUtil.setImageCircle(mContext, model.getUserData().getAvatar(), imgAvatar, R.drawable.img_test_head);

        holder.itemView.findViewById(R.id.tv_limit).setVisibility(
                (model.getStatus() == 1 && MySp.isTeacher(mContext)) ? View.VISIBLE : View.GONE);

        holder.itemView.findViewById(R.id.tv_join).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound, so it can be stale if
                // items move without a rebind.
                listener.onActionClick(model.getId(),position);
            }
        });

        holder.itemView.findViewById(R.id.root_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDetailClick(model);
            }
        });

    }

    public interface OnClickListener {
        void onActionClick(int id,int position);

        void onDetailClick(PracticalOperationDto.DataBean.PageBean.ResultBean bean);
    }
}
