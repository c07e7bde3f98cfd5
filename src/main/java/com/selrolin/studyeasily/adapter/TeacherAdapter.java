/*
 * Binds each course result into a list row: a rounded cover image with a default placeholder, the
 * course name, the teacher name, and a view count that is shortened once it passes four digits.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.TeachDetailDto;
import com.syrator.garylianglib.util.config.GlideUtil;

public class TeacherAdapter extends BaseRecyclerAdapter<TeachDetailDto.DataBean.PageBean.ResultBean> {


    public Context mContext;
    public TeacherAdapter(int layoutId, Context mContext) {
        super(layoutId);
        this.mContext = mContext;
    }

    @Override
    public void convert(SmartViewHolder holder, TeachDetailDto.DataBean.PageBean.ResultBean datas, int position) {
        ImageView img=holder.itemView.findViewById(R.id.iv_img);
        GlideUtil.setRoundedImage(mContext,datas.getCoverImage(),img,R.mipmap.icon_default_img);
        holder.setTextById(R.id.tv_title,datas.getName());
        holder.setTextById(R.id.tv_name,datas.getTeacherName());
        int num=datas.getLookNum();
        // The length is counted on the number's string form. 123456 has six characters, so it
        // shows 123456/10000 = 12 followed by the ten_thousands text. 9999 is shown as is, and
        // 19999 shows 1 because integer division drops the remainder.
        if ((num+"").length()>4){
            int number=num/10000;
            holder.setTextById(R.id.tv_look_num,number+mContext.getString(R.string.ten_thousands));
        }else {
            holder.setTextById(R.id.tv_look_num,num+"");
        }

    }
}
