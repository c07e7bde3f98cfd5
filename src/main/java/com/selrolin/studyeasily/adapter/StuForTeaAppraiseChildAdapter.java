/*
 * Lists child appraisal quotas, each row showing the name with its allowed range and the current
 * score, and lets the user pick a new score from a wheel picker. Tapping a row builds a picker
 * with one entry per whole score from 1 to the maximum, preselected on the current score.
 * Confirming writes the chosen score into the item and refreshes the list. Rows are marked
 * non-recyclable, so each keeps its own views and click listener.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.selrolin.studyeasily.model.StuForTeachAppraiseDto;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.data.ResUtil;

import java.util.ArrayList;
import java.util.List;

public class StuForTeaAppraiseChildAdapter extends BaseRecyclerAdapter<StuForTeachAppraiseDto.DataBean.QuotaOnesBean.ChildrenBean> {
    public Context mContext;
    /**
     * Holds the most recently built picker; each tap replaces it with a new one.
     */
    public OptionsPickerView optionsPicker;

    public StuForTeaAppraiseChildAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    public void convert(SmartViewHolder holder, StuForTeachAppraiseDto.DataBean.QuotaOnesBean.ChildrenBean item, int position) {
        holder.setIsRecyclable(false);
        // Raises the maximum to the score when the score is larger, e.g. max 5 with score 7
        // becomes 7, so the shown range and the picker contain the current score.
        item.setMax(item.getMax() > item.getScore() ? item.getMax() : item.getScore());
        holder.setTextById(com.selrolin.studyeasily.R.id.name, item.getName() + "( 1 -" + item.getMax() + "分 )");
        holder.setTextById(com.selrolin.studyeasily.R.id.score, item.getScore() + "分");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> options = new ArrayList<>();
                // One entry per whole score from 1 to max, e.g. max 3 gives "1分", "2分", "3分"; a
                // max of 0 or less gives an empty list.
                for (int i = 1; i <= item.getMax(); i++) {
                    options.add(i + "分");
                }
                optionsPicker = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Picker indexes are zero-based, so index 0 stores score 1 and index 4
                        // stores score 5.
                        item.setScore(options1 + 1);
                        notifyDataSetChanged();
                        L.e("lgh", item.toString());
                    }
                }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                        .setCancelColor(ResUtil.getColor(R.color.textcolor_2))
                        .setSubmitColor(Color.BLACK)
                        .setSelectOptions(item.getScore() - 1)
                        .setDividerColor(Color.parseColor("#cdcdcd"))
                        .setTextColorCenter(Color.BLACK)
                        .setTextColorOut(Color.parseColor("#cdcdcd"))
                        .setContentTextSize(20)
                        .build();
                optionsPicker.setPicker(options);
                //弹出选择器控件
                optionsPicker.show();
            }
        });
    }

}
