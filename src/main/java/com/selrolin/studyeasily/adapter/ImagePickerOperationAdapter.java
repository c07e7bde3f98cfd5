/*
 * Shows each operation image in the item image view. The bean's image URL is loaded through
 * GlideUtil, with item_bg passed as the drawable argument.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.OperationDetailDto;
import com.syrator.garylianglib.util.config.GlideUtil;

public class ImagePickerOperationAdapter extends BaseRecyclerAdapter<OperationDetailDto.DataBean.CourseOperationBean.ImageListBean> {

    public Context mContext;

    public ImagePickerOperationAdapter(int layoutResId,Context context) {
        super(layoutResId);
        this.mContext=context;
    }

    @Override
    public void convert(SmartViewHolder holder, OperationDetailDto.DataBean.CourseOperationBean.ImageListBean data, int position) {
        ImageView imageView=holder.itemView.findViewById(R.id.item);
        GlideUtil.setImage(mContext,data.getImageUrl(),imageView,R.drawable.item_bg);
    }
}
