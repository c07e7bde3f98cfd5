/*
 * Lists selectable colleges with logo and name and highlights the one flagged isClick. As a side
 * effect of binding, it stores that college's websocket and office URLs in MySp.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.CollegeListDto;
import com.selrolin.studyeasily.util.data.MySp;
import com.syrator.garylianglib.util.config.GlideUtil;

public class CollegeAdapter extends BaseRecyclerAdapter<CollegeListDto.DataBean.PageBean.ResultBean> {
public Context context;

    public CollegeAdapter(Context context) {
        super(R.layout.layout_college);
        this.context=context;
    }

    @Override
    public void convert(SmartViewHolder holder, CollegeListDto.DataBean.PageBean.ResultBean data, int pos) {
        ImageView image = holder.itemView.findViewById(R.id.image);
       GlideUtil.setImageCircle(context, data.getLogoImage(), image, R.mipmap.ic_launcher);

        holder.setTextById(R.id.tv_market_name,data.getName());
        // ll_bg visibility follows the isClick flag.
        holder.setVisibilityById(R.id.ll_bg,data.isClick());
      // The URLs are written each time a flagged row is bound; if several rows are flagged, the
      // last one bound wins.
      if (data.isClick()){
          MySp.setWebsocketUrl(context, data.getWebsocketUrl());
          MySp.setOfficeUrl(context, data.getOfficeUrl());
      }


    }
}
