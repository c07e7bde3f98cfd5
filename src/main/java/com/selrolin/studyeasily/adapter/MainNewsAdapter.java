/*
 * Binds home page news rows: a rounded cover image loaded through GlideUtil with the news
 * placeholder resource, plus the title and time.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.MainDto.DataBean.NewsListBean;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.config.GlideUtil;

public class MainNewsAdapter extends BaseRecyclerAdapter<NewsListBean> {

    public Context mContext;
    public MainNewsAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext=context;
    }

    @Override
    public void convert(SmartViewHolder holder, NewsListBean item, int position) {
        // Logs each bound title under the "xx" tag at error level.
        L.e("xx","onBindViewHolder  "+item.getTitle());
        ImageView mImage = holder.itemView.findViewById(R.id.iv_icon);

        GlideUtil.setRoundedImage(mContext, item.getCoverImage(), mImage, R.drawable.adapater_header_news);

        holder.setTextById(R.id.tv_title,item.getTitle());
        // The time text is shown as the item holds it, with no formatting here.
        holder.setTextById(R.id.tv_time,item.getTime());

    }
}
