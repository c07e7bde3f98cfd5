/*
 * Holds a list of strings for a given row layout but binds nothing into the rows, so each row
 * shows its layout as inflated.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;

public class LearningProcessAdapter extends BaseRecyclerAdapter<String> {

    public Context context;

    public LearningProcessAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void convert(SmartViewHolder helper, String item, int position) {

    }

}
