/*
 * Fills one item_rank row per ranking entry with rank, real name, score, student number and a
 * circular avatar.
 */
package com.selrolin.studyeasily.adapter.rank;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.RankBeanDto;
import com.syrator.garylianglib.util.config.GlideUtil;

public class StudentRankAdapter extends BaseQuickAdapter<RankBeanDto.DataBean.PageBean.ResultBean, BaseViewHolder> {


    public StudentRankAdapter() {
        super(R.layout.item_rank);
    }

    @Override
    public void convert(BaseViewHolder helper, RankBeanDto.DataBean.PageBean.ResultBean item) {

        // The score is written into the tvClass view, and the student number is shown after a
        // fixed Chinese label.
        helper.setText(R.id.tvRank, String.valueOf(item.getRank()))
                .setText(R.id.tvName, item.getRealName())
                .setText(R.id.tvClass, String.valueOf(item.getScore()))
                .setText(R.id.tvNumber, "学号:" + item.getStuNo());

        ImageView iv_img = helper.getView(R.id.ivHeader);
        // R.mipmap.ic_avatar is passed as the placeholder for the circular avatar.
        GlideUtil.setImageCircle(mContext, item.getAvatar(), iv_img, R.mipmap.ic_avatar);
    }


}
