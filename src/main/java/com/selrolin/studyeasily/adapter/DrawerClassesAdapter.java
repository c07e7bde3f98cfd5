/*
 * Shows one string per row by writing it into the tv_type text view of the layout passed to the
 * constructor.
 */
package com.selrolin.studyeasily.adapter;

import com.selrolin.studyeasily.R;

public class DrawerClassesAdapter extends BaseRecyclerAdapter<String> {
    public DrawerClassesAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(SmartViewHolder holder, String data, int position) {
        holder.setTextById(R.id.tv_type,data);
    }
}
