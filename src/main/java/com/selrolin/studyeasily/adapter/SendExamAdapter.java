/*
 * Shows one row per class with its name and a check icon whose selected state mirrors the class's
 * checked flag. A tap on a row hands the class and its bound position to the listener given
 * through setLineClickListener. The adapter never changes the checked flag itself, so the icon
 * only changes after the data is updated and the row is bound again.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.TeachAllClassDto;

public class SendExamAdapter extends BaseRecyclerAdapter<TeachAllClassDto.DataBean.ResultBean> {
    public LineClickLisener lineClickListener;
    /**
     * These view fields are reassigned on every bind, so they only point at the views of the most
     * recently bound row.
     */
    public LinearLayout check_exam_ll;
    public Context mContext;
    public ImageView check_iv;
    public TextView class_tv;
    public boolean clickEnabled = true;

    public SendExamAdapter(int layoutResId, Context mContext) {
        super(layoutResId);
        this.mContext = mContext;
    }

    public void setLineClickListener(LineClickLisener listener) {
        this.lineClickListener = listener;
    }

    @Override
    public void convert(SmartViewHolder holder, TeachAllClassDto.DataBean.ResultBean bean, int position) {
        check_exam_ll = holder.itemView.findViewById(R.id.check_exam_ll);
        check_iv = holder.itemView.findViewById(R.id.check_iv);
        class_tv = holder.itemView.findViewById(R.id.class_tv);
        class_tv.setText(bean.getName());

        // The icon's selected state drives its checked or unchecked appearance.
        if (bean.isChecked()) {
            check_iv.setSelected(true);
        } else {
            check_iv.setSelected(false);
        }
        check_exam_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap is ignored.
                if (lineClickListener != null) {
                    lineClickListener.onLineClick(bean, position);
                }
            }
        });
    }

    public interface LineClickLisener {
        void onLineClick(TeachAllClassDto.DataBean.ResultBean teachClassDto, int pos);
    }
}
