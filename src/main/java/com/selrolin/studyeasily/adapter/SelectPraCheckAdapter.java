/*
 * Binds the options of one student practice topic for checking, painting an option's label blue
 * when its row position is among the topic's correct answer numbers. Each bind also copies the
 * option's select flag into selections at its position and marks the topic selected if any
 * recorded flag is true. setTopic must be called before the first bind, because convert reads the
 * topic's answers and writes its select flag. A click toggles the option bean's flag and rebinds
 * that row.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectPraCheckAdapter extends BaseQuickAdapter<StuPraDeDto.DataBean.ClassesTestTopicListBean.ClassesTestTopicOptionListBean, BaseViewHolder> {

    public Context context;
    /**
     * Four flags are pre-filled by the constructor, and the list grows when a later position
     * binds.
     */
    public List<Boolean> selections = new ArrayList<>();

    public StuPraDeDto.DataBean.ClassesTestTopicListBean topic;

    public SelectPraCheckAdapter(Context context) {
        super(R.layout.item_select);
        this.context = context;

        initSelections();
    }

    /**
     * Appends four false flags; a second call would grow the list instead of resetting it.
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
        // The label is the option's own text when present, otherwise the no array entry at index
        // getNo().
        String txt = item.getOptions() == null ? arrays[item.getNo()] : item.getOptions();

        tvNo.setText(txt);
        tvName.setText(item.getName());

        // highlight the correct answers
        List<String> nos = Arrays.asList(topic.getCorrectAnswerNos().split(","));
        if (nos.contains(helper.getPosition() + "")) {
            tvNo.setBackground(mContext.getResources().getDrawable(R.drawable.shape_blue));

        } else {
            tvNo.setBackground(mContext.getResources().getDrawable(R.drawable.shape_primary));
        }

        // Pads with false so that set() at this position stays inside the list; binding position 4
        // adds one entry after the four pre-filled flags.
        while (selections.size() <= helper.getPosition()) {
            selections.add(false);
        }
        selections.set(helper.getPosition(), item.isSelect());

        // Positions not bound since their last change keep their old flag, so the answered state
        // reflects only what has been bound.
        topic.setSelect(selections.contains(true));

        llType.setEnabled(false);
        llType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggled flag reaches selections and the topic only when convert reruns for
                // this row.
                item.setSelect(!item.isSelect());
                notifyItemChanged(helper.getPosition());
            }
        });

    }
}
