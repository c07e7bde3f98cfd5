/*
 * Binds each teacher into a row: an avatar loaded as a circle with a default head placeholder, the
 * nickname, and the value of getGiveCourse placed in the tv_look_num view.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.TeachListDto;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.config.GlideUtil;

public class TeacherListAdapter extends BaseRecyclerAdapter<TeachListDto.DataBean.PageBean.ResultBean> {
    public Context mContext;
    public TeacherListAdapter(int layoutId, Context mContext) {
        super(layoutId);
        this.mContext = mContext;
    }

    @Override
    public void convert(SmartViewHolder holder, TeachListDto.DataBean.PageBean.ResultBean bean, int position) {
        ImageView img=holder.itemView.findViewById(R.id.iv_img);
        // This logs on every bind, so it fires once for each row shown or rebound while scrolling.
        L.e("lsh","加载数据-TeacherListAdapter-加载数据");
        String url=bean.getAvatar();
        GlideUtil.setImageCircle(mContext,url,img,R.mipmap.img_deailt_head);
        holder.setTextById(R.id.tv_name,bean.getNickname());
        holder.setTextById(R.id.tv_look_num,bean.getGiveCourse());
    }
}
