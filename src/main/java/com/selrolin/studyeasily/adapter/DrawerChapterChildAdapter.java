/*
 * Adapter for the section rows inside a chapter. convert binds nothing, so each row shows its
 * layout as inflated.
 */
package com.selrolin.studyeasily.adapter;

public class DrawerChapterChildAdapter extends BaseRecyclerAdapter<String> {
    public DrawerChapterChildAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(SmartViewHolder holder, String data, int position) {

    }
}
