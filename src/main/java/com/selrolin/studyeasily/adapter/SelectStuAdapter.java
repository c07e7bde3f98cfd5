/*
 * Binds each answer option of one exam topic into a row that shows the option label, the option
 * text and a selected or unselected background, and turns taps on a row into selection changes.
 * The owning topic must be handed in through setCurrentTopic before any row binds, because convert
 * and clearOptions both read it. Each bind records that option's selection at its row position in
 * selectStates, then marks the topic as selected if any recorded flag is true. A tap on a type 2
 * topic toggles only the tapped option. Any other type clears every option of the topic, selects
 * the tapped one and redraws the whole list.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.StuExamDetailDto;
import com.syrator.garylianglib.util.L;

import java.util.ArrayList;
import java.util.List;

public class SelectStuAdapter extends BaseQuickAdapter<StuExamDetailDto.DataBean.ExamBean.ExamTopicListBean.ExamTopicOptionListBean, BaseViewHolder> {
    /**
     * One flag per row position, seeded with four false entries and grown by convert as needed; it
     * only reflects rows that have been bound so far.
     */
    public List<Boolean> selectStates = new ArrayList<>();
    public Context context;
    public StuExamDetailDto.DataBean.ExamBean.ExamTopicListBean currentTopic;


    public SelectStuAdapter(Context context) {
        super(R.layout.item_exam_stu);
        this.context = context;
        // 初始化四个boolean值，都设置为false
        initSelectStates();
    }

    public final void initSelectStates() {
        for (int i = 0; i < 4; i++) {
            selectStates.add(false);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, StuExamDetailDto.DataBean.ExamBean.ExamTopicListBean.ExamTopicOptionListBean item) {
        TextView choose_tv = helper.getView(R.id.exam_choose_tv);
        TextView item_tv = helper.getView(R.id.exam_item_content);
        LinearLayout check_ll = helper.getView(R.id.stu_option_ll);
        String[] options = mContext.getResources().getStringArray(R.array.options);

        // A label sent with the item wins; otherwise the item's number indexes the options string
        // array, so number 2 takes the array's third entry.
        String option = item.getOptions() == null ? options[item.getNo()] : item.getOptions();

        choose_tv.setText(option);
        item_tv.setText(item.getName());

        if (item.isSelect()) {
            choose_tv.setBackground(context.getResources().getDrawable(R.drawable.option_yes));
        } else {
            choose_tv.setBackground(context.getResources().getDrawable(R.drawable.option_no));
        }
        // Pads the list so the set call below has an index to write to, e.g. binding position 5
        // while four entries exist adds two false entries.
        while (selectStates.size() <= helper.getPosition()) {
            selectStates.add(false);
        }
        selectStates.set(helper.getPosition(), item.isSelect());
        // The topic counts as selected when at least one bound row holds true.
        currentTopic.setSelect(selectStates.contains(true));

        check_ll.setEnabled(true);
        check_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 如果当前题目 type == 2 ，多选题不会清除重置选择状态
                if (currentTopic.getType() == 2) {
                    item.setSelect(!item.isSelect());
                    // Only this row is redrawn, because the other options keep their state in
                    // multiple choice.
                    notifyItemChanged(helper.getPosition());
                } else {
                    // 否则清除所有选择状态
                    clearOptions();
                    item.setSelect(true);
                    L.e("lsh-strSelect", "" + item.getNo());
                    // A full refresh is needed since clearOptions may have changed the state of
                    // every row.
                    notifyDataSetChanged();
                }

            }
        });
    }

    // 清除所有选项的选择状态
    public final void clearOptions() {
        // Walks the topic's own option list, so the reset reaches every option whether or not its
        // row is on screen.
        for (StuExamDetailDto.DataBean.ExamBean.ExamTopicListBean.ExamTopicOptionListBean subItem : currentTopic.getExamTopicOptionList()) {
            subItem.setSelect(false);
        }
    }

    public void setCurrentTopic(StuExamDetailDto.DataBean.ExamBean.ExamTopicListBean topic) {
        this.currentTopic = topic;
    }

}
