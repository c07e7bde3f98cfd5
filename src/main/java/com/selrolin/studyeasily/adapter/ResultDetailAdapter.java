/*
 * Shows one image per question-image entry of a reflection detail, passing the entry's name to
 * GlideUtil as the image source together with the technology drawable.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.ReflectDetailDto;
import com.syrator.garylianglib.util.config.GlideUtil;

public class ResultDetailAdapter extends BaseRecyclerAdapter<ReflectDetailDto.DataBean.QuestionImageListBean> {

    public Context mContext;

    public ResultDetailAdapter(int layoutResId, Context context) {
        super(layoutResId);

        this.mContext = context;
    }

    @Override
    public void convert(SmartViewHolder holder, ReflectDetailDto.DataBean.QuestionImageListBean model, int position) {

        ImageView imgContent = holder.itemView.findViewById(R.id.img_content);
        // The row has no text; only this image view is filled.
        GlideUtil.setImage(mContext, model.getName(), imgContent,R.drawable.technology);
    }

}
