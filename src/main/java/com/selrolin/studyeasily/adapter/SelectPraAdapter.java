/*
 * Binds the options of one teacher practice topic to item_select rows, labelling each from its own
 * text or the no string array. The label background is green when the option bean is selected and
 * primary otherwise, so the bean's flag is the only selection state. A click toggles that flag and
 * asks the list to rebind the same row.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.TeaPraDetaiDto;

public class SelectPraAdapter extends BaseQuickAdapter<TeaPraDetaiDto.DataBean.ClassesTestTopicListBean.ClassesTestTopicOptionListBean, BaseViewHolder> {

    public Context context;

    public SelectPraAdapter(Context context) {
        super(R.layout.item_select);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, TeaPraDetaiDto.DataBean.ClassesTestTopicListBean.ClassesTestTopicOptionListBean item) {
        TextView tvNo = helper.getView(R.id.tv_no);
        TextView tvName = helper.getView(R.id.tv_option_name);
        LinearLayout llType = helper.getView(R.id.ll_type);


        String[] arrays = mContext.getResources().getStringArray(R.array.no);
        // getNo() is used as an index into the no array only when the option has no text of its
        // own; getNo() 2 picks the third entry.
        String txt = item.getOptions() == null ? arrays[item.getNo()] : item.getOptions();

        tvNo.setText(txt);
        tvName.setText(item.getName());

        if (item.isSelect()) {
            tvNo.setBackground(context.getResources().getDrawable(R.drawable.shape_green));
        } else {
            tvNo.setBackground(context.getResources().getDrawable(R.drawable.shape_primary));
        }

        llType.setEnabled(false);
        llType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the flag alone does not repaint; notifyItemChanged reruns convert for
                // this row so the background follows.
                item.setSelect(!item.isSelect());

                notifyItemChanged(helper.getPosition());
            }
        });



    }
}
