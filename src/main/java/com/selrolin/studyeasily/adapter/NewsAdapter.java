/*
 * Shows news items as rows with a rounded cover image, a title and a time, and logs each title as
 * its row is bound. The news_picture image is used as the placeholder while the cover loads or
 * when it is missing.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.NewsListDto;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.config.GlideUtil;

public class NewsAdapter extends BaseRecyclerAdapter<NewsListDto.DataBean.PageBean.ResultBean> {
    public Context mContext;

    public NewsAdapter(int layoutId, Context mContext) {
        super(layoutId);
        this.mContext = mContext;
    }


    @Override
    public void convert(SmartViewHolder holder, final NewsListDto.DataBean.PageBean.ResultBean bean, int position) {

        // Logs on every binding, including rebinds of recycled rows.
        L.e("xx",  "onBindViewHolder  " + bean.getTitle());
        ImageView iv_icon = holder.itemView.findViewById(R.id.iv_cover);
        GlideUtil.setRoundedImage(mContext, bean.getCoverImage(), iv_icon, R.mipmap.news_picture);

        holder.setTextById(R.id.tv_title, bean.getTitle());
        holder.setTextById(R.id.tv_news_time, bean.getTime());
    }


}
