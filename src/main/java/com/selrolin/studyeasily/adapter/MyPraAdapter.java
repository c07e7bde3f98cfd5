/*
 * Shows practice entries with a title, a topic summary, the user's score and a pass-score line.
 * The entry's status decides which action views are visible. Status 1 shows the answer button and
 * the pass-score line. Statuses 2 and 3 show the re-answer button and the score. Taps on the
 * answer and complete buttons always reach the listener, while re-answer reaches it only after the
 * test has ended.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.StuPraDto;
import com.hjq.toast.ToastUtils;
import com.syrator.garylianglib.util.data.FormatUtils;

public class MyPraAdapter extends BaseRecyclerAdapter<StuPraDto.DataBean.PageBean.ResultBean> {
    public Context mContext;
    public ExamClickLisener examClickListener;

    public MyPraAdapter(int layoutId, Context mContext) {
        super(layoutId);
        this.mContext = mContext;
    }

    @Override
    public void convert(SmartViewHolder holder, final StuPraDto.DataBean.PageBean.ResultBean bean, int position) {
        holder.setTextById(R.id.tv_exam_title, "" + bean.getName());
        // This view holds the pass-score line, formatted through exam_time.
        TextView tv_time = holder.itemView.findViewById(R.id.tv_pass_score);
        // The total score and the topic count are passed as strings into exam_question_top.
        holder.setTextById(R.id.tv_topic, FormatUtils.format(R.string.exam_question_top, bean.getScoreTotal() + "", bean.getTopicNum() + ""));
        holder.setTextById(R.id.tv_exam_score, FormatUtils.format(mContext.getString(R.string.my_score), bean.getScore() + ""));
        tv_time.setText(FormatUtils.format(mContext.getString(R.string.exam_time), bean.getPassScore() + ""));

        TextView tv_answer = holder.itemView.findViewById(R.id.tv_answer);
        TextView tv_complete = holder.itemView.findViewById(R.id.tv_complete);
        TextView tv_re_answer = holder.itemView.findViewById(R.id.tv_re_answer);
        TextView tv_exam_score = holder.itemView.findViewById(R.id.tv_exam_score);
        // Any other status changes no visibility, so the row keeps what the layout or an earlier
        // binding set.
        switch (bean.getStatus()) {
            case 1:
                setButtonsVisibility(tv_answer, tv_complete, tv_re_answer, tv_exam_score, View.VISIBLE, View.GONE, View.GONE);
                tv_time.setVisibility(View.VISIBLE);
                break;
            case 2:
                setButtonsVisibility(tv_answer, tv_complete, tv_re_answer, tv_exam_score, View.GONE, View.GONE, View.VISIBLE);
                tv_time.setVisibility(View.GONE);
                break;
            case 3:
                setButtonsVisibility(tv_answer, tv_complete, tv_re_answer, tv_exam_score, View.GONE, View.GONE, View.VISIBLE);
                tv_time.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Listeners are attached on every binding, whether or not the buttons are visible.
        setItemClick(bean, tv_answer);
        setItemClick(bean, tv_complete);

        tv_re_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the test has ended, the tap shows a toast instead of calling the
                // listener.
                if (bean.isEnd()) {
                    if (examClickListener != null) {
                        examClickListener.onExamClick(bean);
                    }
                } else {
                    ToastUtils.show(mContext.getString(R.string.test_is_not_end));
                }
            }
        });
    }

    public final void setItemClick(final StuPraDto.DataBean.PageBean.ResultBean bean, TextView tv_view) {
        tv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (examClickListener != null) {
                    examClickListener.onExamClick(bean);
                }
            }
        });
    }

    /**
     * The third value applies to both the re-answer button and the score, so these two always
     * appear together.
     */
    public final void setButtonsVisibility(TextView tv_answer, TextView tv_complete, TextView tv_re_answer, TextView tv_exam_score, int visibility1, int visibility2, int visibility3) {
        tv_answer.setVisibility(visibility1);
        tv_complete.setVisibility(visibility2);
        tv_re_answer.setVisibility(visibility3);
        tv_exam_score.setVisibility(visibility3);
    }

    public void setExamClickListener(ExamClickLisener examClickListener) {
        this.examClickListener = examClickListener;
    }

    /**
     * Receives the entry whose action view was tapped.
     */
    public interface ExamClickLisener {
        void onExamClick(StuPraDto.DataBean.PageBean.ResultBean bean);
    }
}
