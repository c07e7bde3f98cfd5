/*
 * Binds each purchased course to an item_purchased_course row showing its cover, order number,
 * name, price and purchase time. The cover is loaded through GlideUtil with a corner value of 4
 * and img_default passed as the default drawable, and the price is formatted by
 * PriceUtils.formatPrice behind a yen sign.
 */
package com.selrolin.studyeasily.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.PurchasedCourseDto;
import com.syrator.garylianglib.util.config.GlideUtil;
import com.syrator.garylianglib.util.data.PriceUtils;

public class PurchasedCourseAdapter extends BaseQuickAdapter<PurchasedCourseDto.DataBean.ResultBean, BaseViewHolder> {

    public PurchasedCourseAdapter() {
        super(R.layout.item_purchased_course);
    }

    @Override
    public void convert(BaseViewHolder helper, PurchasedCourseDto.DataBean.ResultBean item) {

        ImageView ivHead = (ImageView) helper.getView(R.id.course_img);
        GlideUtil.setRoundedImage(mContext, item.getCoverImage(), ivHead,R.drawable.img_default,4);

        // The order number and purchase time carry fixed Chinese label prefixes; the setText calls
        // chain because each returns the holder.
        helper.setText(R.id.tv_number, "订单编号：" + item.getOrderNo())
                .setText(R.id.course_name_tv, item.getName())
                .setText(R.id.tv_price, "¥" + PriceUtils.formatPrice(item.getPrice()))
                .setText(R.id.buy_time_tv,"购买时间："+ item.getTime());

    }
}
