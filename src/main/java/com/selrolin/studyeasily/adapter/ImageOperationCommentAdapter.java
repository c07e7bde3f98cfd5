/*
 * Shows each image URL string in the item image view through GlideUtil, passing error_load_bg as
 * the drawable argument for that call.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.selrolin.studyeasily.R;
import com.syrator.garylianglib.util.config.GlideUtil;

public class ImageOperationCommentAdapter extends BaseRecyclerAdapter<String> {

    public Context mContext;
    public ImageOperationCommentAdapter(int layoutResId,Context context) {
        super(layoutResId);
        this.mContext=context;
    }

    @Override
    public void convert(SmartViewHolder holder, String data, int position) {
        ImageView imageView=holder.itemView.findViewById(R.id.item);
        GlideUtil.setImage(mContext,data,imageView,R.drawable.error_load_bg);
    }
}
