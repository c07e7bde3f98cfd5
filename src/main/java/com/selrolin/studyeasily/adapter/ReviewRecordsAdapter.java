/*
 * Lists review records as one row per person with real name, class and a circular avatar loaded by
 * GlideUtil, with img_default_head passed as the default drawable.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.ReviewRecordsDto;
import com.syrator.garylianglib.util.config.GlideUtil;

public class ReviewRecordsAdapter extends BaseRecyclerAdapter<ReviewRecordsDto.DataBean.PageBean.ResultBean> {

    public Context mContext;

    public ReviewRecordsAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    public void convert(SmartViewHolder holder, ReviewRecordsDto.DataBean.PageBean.ResultBean model, int position) {
        holder.setTextById(R.id.tv_name, model.getRealName());
        holder.setTextById(R.id.tv_cls, model.getClasses());

        ImageView img_logo = holder.itemView.findViewById(R.id.iv_avatar);
        // The avatar view is looked up on every bind rather than kept by the holder.
        GlideUtil.setImageCircle(mContext, model.getAvatar(), img_logo, R.drawable.img_default_head);

    }
}
