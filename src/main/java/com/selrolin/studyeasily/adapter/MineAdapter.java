/*
 * Shows "mine" menu entries as rows with an icon, a name and a message-count badge.
 */
package com.selrolin.studyeasily.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.MineType;

public class MineAdapter extends BaseQuickAdapter<MineType, BaseViewHolder> {

    public MineAdapter() {
        super(R.layout.item_color_mine);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MineType picture) {
        ((ImageView) baseViewHolder.getView(R.id.iv_icon)).setImageResource(picture.getmLogo());
        ((TextView) baseViewHolder.getView(R.id.tv_name)).setText(picture.getmEnName());
        TextView tv_tips = (TextView) baseViewHolder.getView(R.id.tv_tips);
        // Prepending "" turns the count into text; passing the int directly would make setText
        // treat it as a resource id.
        tv_tips.setText("" + picture.getMsgCount());
        // The badge shows only for a positive count, so zero hides it.
        tv_tips.setVisibility(picture.getMsgCount() > 0 ? View.VISIBLE : View.GONE);
    }
}
