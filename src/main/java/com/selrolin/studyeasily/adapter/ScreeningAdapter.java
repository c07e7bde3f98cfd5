/*
 * Lists term entries by name, showing the img marker on the row whose position equals index and
 * hiding the divider under the last row. size is fixed at construction and must match the item
 * count for the divider rule to hold; setIndex only stores the value and does not redraw.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.TermDto;

public class ScreeningAdapter extends BaseQuickAdapter<TermDto.DataBean, BaseViewHolder> {


    public Context context;
    public int size;

    public int index =0;

    public ScreeningAdapter(Context context,int size) {
        super(R.layout.item_chang);
        this.context = context;
        this.size = size;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void convert(BaseViewHolder helper, TermDto.DataBean item) {
        helper.setIsRecyclable(true);
        helper.setText(R.id.tv_txt, item.getName());

        //底部线
        helper.setVisible(R.id.img,index==helper.getPosition());
        // With size 3 the divider shows under positions 0 and 1 and is hidden at position 2.
        helper.setVisible(R.id.line1,(helper.getPosition() + 1) != size);

    }
}
