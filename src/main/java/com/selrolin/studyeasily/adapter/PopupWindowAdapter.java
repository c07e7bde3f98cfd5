/*
 * Shows popup entries as rows with a name and a read-count badge, with a divider between rows.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.PopupDto;

public class PopupWindowAdapter extends BaseRecyclerAdapter<PopupDto> {
    public Context mContext;

    public PopupWindowAdapter(int layoutId, Context mContext) {
        super(layoutId);
        this.mContext = mContext;
    }

    @Override
    public void convert(SmartViewHolder holder, PopupDto popupDto, int position) {
        holder.setTextById(R.id.tv_content, popupDto.getName());
        TextView tv_count = holder.itemView.findViewById(R.id.tv_count);
        tv_count.setText(String.valueOf(popupDto.getReadNum()));
        // A zero count uses INVISIBLE, which keeps the badge's space in the layout instead of
        // collapsing it.
        tv_count.setVisibility(popupDto.getReadNum() == 0 ? View.INVISIBLE : View.VISIBLE);
        // Both branches set the divider, so a recycled holder that was once the last row shows its
        // divider again.
        if (position == getCount() - 1) {
            holder.itemView.findViewById(com.syrator.garylianglib.R.id.line).setVisibility(View.GONE);
        } else {
            holder.itemView.findViewById(com.syrator.garylianglib.R.id.line).setVisibility(View.VISIBLE);
        }
    }
}
