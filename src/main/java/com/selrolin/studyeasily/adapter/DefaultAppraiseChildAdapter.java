/*
 * Shows one scorable appraisal item per row and lets the user change its score with a wheel
 * picker. Binding first raises the item's max to at least its current scale, then labels the row
 * with the allowed range and the current score. Clicking a row builds a picker listing the scores
 * 1 to max. Confirming a choice writes that score back into the bean and rebinds the whole list,
 * so the row label shows the new value.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.selrolin.studyeasily.model.DefaultAppraiseDto;
import com.syrator.garylianglib.R;
import com.syrator.garylianglib.util.L;
import com.syrator.garylianglib.util.data.ResUtil;

import java.util.ArrayList;
import java.util.List;

public class DefaultAppraiseChildAdapter extends BaseRecyclerAdapter<DefaultAppraiseDto.DataBean.CourseAppraiseOptionListBean.ChildrenBean> {
    public Context mContext;
    /**
     * Holds the picker built by the most recent row click; each click builds a new one and
     * replaces it.
     */
    public OptionsPickerView pickerView;

    public DefaultAppraiseChildAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext=context;
    }

    @Override
    public void convert(SmartViewHolder holder, DefaultAppraiseDto.DataBean.CourseAppraiseOptionListBean.ChildrenBean data, int position) {
        // Rows are kept out of the recycler pool, so each position keeps its own view and click
        // listener.
        holder.setIsRecyclable(false);
        // the maximum is never below the current score
        data.setMax(data.getMax()>data.getScale() ? data.getMax() : data.getScale());
        holder.setTextById(com.selrolin.studyeasily.R.id.tv_score,data.getName()+"( 1 -"+data.getMax()+"分 )");
        holder.setTextById(com.selrolin.studyeasily.R.id.tv_num,data.getScale()+"分");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> options1Items=new ArrayList<>();
                // Option index i-1 holds score i, so with max 5 the list runs from 1分 through 5分
                // at indices 0 to 4.
                for (int i=1;i<=data.getMax();i++)
                {
                    options1Items.add(i+"分");
                }

                //条件选择器
                OptionsPickerBuilder optionsPickerBuilder=new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Turns the zero-based index back into a score, so index 4 stores 5.
                        // notifyDataSetChanged then rebinds every row, which refreshes tv_num and
                        // re-applies the max rule.
                        data.setScale((options1+1));
                        notifyDataSetChanged();
                        L.e("lgh",data.toString());
                    }
                });

                optionsPickerBuilder.setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {

                    }
                });

                //设置确定取消按钮颜色
                optionsPickerBuilder.setCancelColor(ResUtil.getColor(R.color.textcolor_2));
                optionsPickerBuilder.setSubmitColor(Color.BLACK);
                // Preselects the current score with the same offset, so scale 3 opens the wheel at
                // index 2.
                optionsPickerBuilder.setSelectOptions(data.getScale()-1);
                optionsPickerBuilder.setDividerColor(Color.parseColor("#cdcdcd"));//中间线
                optionsPickerBuilder.setTextColorCenter(Color.BLACK);//选择的字体颜色
                optionsPickerBuilder.setTextColorOut(Color.parseColor("#cdcdcd"));
                optionsPickerBuilder.setContentTextSize(20);
                pickerView=optionsPickerBuilder.build();

                pickerView.setPicker(options1Items);
                pickerView.show();
            }
        });

    }
}
