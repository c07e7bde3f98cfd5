/*
 * Binds each exam entry to a row showing its name, topic count and total score, duration and start
 * time, and picks which of three buttons to show from the exam status. Button taps are forwarded
 * to an ExamClickLisener set through setExamClickListener; without one, taps do nothing except the
 * toast for an exam that has not ended.
 */
package com.selrolin.studyeasily.adapter.student;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.adapter.BaseRecyclerAdapter;
import com.selrolin.studyeasily.adapter.SmartViewHolder;
import com.selrolin.studyeasily.model.StuExamDto;
import com.hjq.toast.ToastUtils;
import com.syrator.garylianglib.util.data.FormatUtils;

public class MyExamAdapter extends BaseRecyclerAdapter<StuExamDto.DataBean.PageBean.ResultBean> {


    public ExamClickLisener listener;
    public Context mContext;

    public MyExamAdapter(int study_exam_item, Context context) {
        super(study_exam_item);
        this.mContext = context;
    }

    @Override
    public void convert(SmartViewHolder holder, final StuExamDto.DataBean.PageBean.ResultBean item, int position) {

        holder.setTextById(R.id.tvTitle, "" + item.getName());
        holder.setTextById(R.id.tvDesc, FormatUtils.format(R.string.doExam_num_score, "" + item.getTopicNum(), "" + item.getScoreTotal()));
        holder.setTextById(R.id.tvCreateTime, FormatUtils.format(R.string.exam_duration, "" + item.getDuration()));
        holder.setTextById(R.id.tvStartTime, mContext.getString(R.string.exam_start_time) + item.getStartTimeStr());

        // Local names differ from the view ids: sic holds btSeeResult, btSeeResult holds
        // btAnalyze, and btAnalyze holds btDoExam.
        TextView sic = holder.itemView.findViewById(R.id.btSeeResult);
        TextView btSeeResult = holder.itemView.findViewById(R.id.btAnalyze);
        TextView btAnalyze = holder.itemView.findViewById(R.id.btDoExam);
        TextView tvScore = holder.itemView.findViewById(R.id.tvScore);

        // Hidden first so a recycled row does not keep an earlier score; only status 3 shows it
        // again.
        tvScore.setVisibility(View.GONE);

        int status = item.getStatus();
        switch (status) {
            // Status 1 shows only the btAnalyze view, disabled; status 2 shows only the
            // btSeeResult view; status 3 shows only the btDoExam view plus the student's score.
            case 1:
                setButtonsVisibility(sic, btSeeResult, btAnalyze, View.GONE, View.VISIBLE, View.GONE);
                btSeeResult.setEnabled(false);
                break;

            case 2:
                setButtonsVisibility(sic, btSeeResult, btAnalyze, View.VISIBLE, View.GONE, View.GONE);
                break;

            case 3:
                setButtonsVisibility(sic, btSeeResult, btAnalyze, View.GONE, View.GONE, View.VISIBLE);

                int score = item.getStudentScore();
                tvScore.setVisibility(View.VISIBLE);
                holder.setTextById(R.id.tvScore, FormatUtils.format(R.string.exam_score, "" + score));
                break;
        }

        //具体子项的点击事件
        setItemClick(item, sic);
        // Both the btSeeResult and btAnalyze views report the exam without any further check.
        setItemClick(item, btSeeResult);
        //点击查看解析

        btAnalyze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The btDoExam view reports the exam only when the item has ended; otherwise it
                // shows a toast and the listener is not called.
                if (item.isEnd()) {
                    if (listener != null) {
                        listener.onExamClick(item);
                    }
                } else {
                    ToastUtils.show(mContext.getString(R.string.not_to_study1));
                }
            }
        });

    }

    /**
     * Sets the three visibilities in argument order: the fourth to sic, the fifth to btSeeResult,
     * the sixth to btAnalyze.
     */
    public final void setButtonsVisibility(TextView sic, TextView btSeeResult, TextView btAnalyze, int i, int gone, int gone2) {
        sic.setVisibility(i);
        btSeeResult.setVisibility(gone);
        btAnalyze.setVisibility(gone2);
    }

    /**
     * Replaces any earlier click listener on the view; the listener field is read at tap time, so
     * a listener set later still receives taps.
     */
    public final void setItemClick(final StuExamDto.DataBean.PageBean.ResultBean item, TextView sic) {
        sic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onExamClick(item);
                }

            }
        });
    }

    public void setExamClickListener(ExamClickLisener listener) {
        this.listener = listener;
    }


    public interface ExamClickLisener {
        public void onExamClick(StuExamDto.DataBean.PageBean.ResultBean item);
    }
}
