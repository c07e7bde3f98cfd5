/*
 * A string list adapter on a layout chosen by the caller; convert binds nothing.
 */
package com.selrolin.studyeasily.adapter;

public class AchivementAdapter extends BaseRecyclerAdapter<String> {
    public AchivementAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(SmartViewHolder holder, String model, int position) {

    }
}
