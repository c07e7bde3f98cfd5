/*
 * Shows each effect image in the item image view. The bean's name is used as the image source and
 * passed to GlideUtil along with the item_bg drawable.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.ReflectDetailDto;
import com.syrator.garylianglib.util.config.GlideUtil;

public class ImagePickerDetailAdapter extends BaseRecyclerAdapter<ReflectDetailDto.DataBean.EffectImageListBean> {

    public Context mContext;

    public ImagePickerDetailAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext=context;
    }

    @Override
    public void convert(SmartViewHolder holder, ReflectDetailDto.DataBean.EffectImageListBean data, int position) {
        ImageView imageView=holder.itemView.findViewById(R.id.item);
        GlideUtil.setImage(mContext,data.getName(),imageView,R.drawable.item_bg);
    }
}
