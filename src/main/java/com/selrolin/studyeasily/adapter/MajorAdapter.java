/*
 * Binds major names and marks one row, the one at position select (0 by default), with the level
 * icon.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.MajorDto.DataBean.ResultBean;

public class MajorAdapter extends BaseRecyclerAdapter<ResultBean> {

    public Context mContext;
    public int select = 0;

    public MajorAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    /**
     * Only stores the position. The list must be redrawn for the icon to move.
     */
    public void setSelect(int select) {
        this.select = select;
    }

    @Override
    public void convert(SmartViewHolder holder, ResultBean item, int position) {

        // Both branches set visibility, so a reused row loses the icon unless it is the selected
        // position.
        if (position == select) {
            holder.setVisibilityById(R.id.iv_level, true);
        } else {
            holder.setVisibilityById(R.id.iv_level, false);
        }

        holder.setTextById(R.id.tv_major_name, item.getName());
    }
}
