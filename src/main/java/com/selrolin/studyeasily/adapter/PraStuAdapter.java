/*
 * Binds each answer option of one practice topic to an item_select row and lets the student choose
 * options, storing the choice in the option beans themselves. setTopic must be called before any
 * row binds, because convert reads and writes the topic and the click handler reads its type and
 * option list. Each bind copies the option's select flag into selections at the row position, then
 * marks the topic selected if any recorded flag is true. A click either toggles one option or
 * clears the topic's options and selects the clicked one, then rebinds.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.StuPraDeDto;
import com.syrator.garylianglib.util.L;

import java.util.ArrayList;
import java.util.List;

public class PraStuAdapter extends BaseQuickAdapter<StuPraDeDto.DataBean.ClassesTestTopicListBean.ClassesTestTopicOptionListBean, BaseViewHolder> {

    public Context context;
    /**
     * One flag per option position. The constructor pre-fills four entries, and the list grows
     * when a later position binds.
     */
    public List<Boolean> selections = new ArrayList<>();

    public StuPraDeDto.DataBean.ClassesTestTopicListBean topic;

    public PraStuAdapter(Context context) {
        super(R.layout.item_select);
        this.context = context;

        initSelections();
    }

    /**
     * Appends four false flags; a second call would grow the list to eight instead of resetting
     * it.
     */
    public final void initSelections() {
        for (int i = 0; i < 4; i++) {
            selections.add(false);
        }
    }

    public void setTopic(StuPraDeDto.DataBean.ClassesTestTopicListBean topic) {
        this.topic = topic;
    }
    @Override
    public void convert(BaseViewHolder helper, StuPraDeDto.DataBean.ClassesTestTopicListBean.ClassesTestTopicOptionListBean item) {
        TextView tvNo = helper.getView(R.id.tv_no);
        TextView tvName = helper.getView(R.id.tv_option_name);
        LinearLayout llType = helper.getView(R.id.ll_type);

        String[] arrays = mContext.getResources().getStringArray(R.array.no);
        // The label is the option's own text when present, otherwise the entry of the no string
        // array at index getNo(), so getNo() 1 picks the array's second entry.
        String txt = item.getOptions() == null ? arrays[item.getNo()] : item.getOptions();

        L.e("lsh-txt",txt);

        tvNo.setText(txt + "");
        tvName.setText(item.getName());

        if (item.isSelect()) {
            tvNo.setBackground(context.getResources().getDrawable(R.drawable.shape_green));
        } else {
            tvNo.setBackground(context.getResources().getDrawable(R.drawable.shape_primary));
        }

        // Pads with false so that set() at this position stays inside the list; with the four
        // pre-filled flags, binding position 5 adds indices 4 and 5.
        while (selections.size() <= helper.getPosition()) {
            selections.add(false);
        }
        selections.set(helper.getPosition(),item.isSelect());

        // Positions not bound since their last change keep their old flag, so the topic's answered
        // state reflects only what has been bound.
        topic.setSelect(selections.contains(true));

        llType.setEnabled(true);
        llType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // type 2 allows several options, any other type only one
                if (topic.getType() == 2) {
                    item.setSelect(!item.isSelect());
                    notifyItemChanged(helper.getPosition());
                } else {
                    // Every bean is reset before the clicked one is set, and notifyDataSetChanged
                    // rebinds all rows so the previous choice loses its green background.
                    PraStuAdapter.this.clearSelections();
                    item.setSelect(true);
                    notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Walks the topic's option list, not the adapter's data, and leaves selections alone; those
     * flags refresh as rows rebind.
     */
    public final void clearSelections() {
        for (StuPraDeDto.DataBean.ClassesTestTopicListBean.ClassesTestTopicOptionListBean bean : topic.getClassesTestTopicOptionList()) {
            bean.setSelect(false);
        }
    }
}
