/*
 * Lists test papers, each with its name, course line, duration, total score, question count and
 * whether it is the last test. convert looks up the row's views into adapter fields and then calls
 * bindClickListeners, which works on those fields. Taps on the row body go to onDetailClick, and
 * taps on the operation area go to onOperationClick of the LineClickLisener set with
 * setLineClickListener.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.TeachPraDto;
import com.hjq.toast.ToastUtils;
import com.syrator.garylianglib.util.data.FormatUtils;

public class TeachPraAdapter extends BaseRecyclerAdapter<TeachPraDto.DataBean.PageBean.ResultBean> {
    /**
     * When true, convert hides the item layout of every row it binds; a change takes effect only
     * once rows are bound again.
     */
    public boolean hideItemClick = false;
    public Context mContext;
    public LineClickLisener lineClickListener;

    public void setHideItemClick(boolean hideItemClick) {
        this.hideItemClick = hideItemClick;
    }

    /**
     * These fields are overwritten on every convert, so they hold the views of the row bound most
     * recently.
     */
    public TextView nameTv;
    public TextView labelTv;
    public TextView extraTv;
    public LinearLayout operationLayout, itemLayout;
    public TextView courseTv;
    public TextView topicNumTv;
    public TextView durationTv;
    public TextView scoreTv;

    public TeachPraAdapter(int modelId, Context mContext) {
        super(modelId);
        this.mContext = mContext;
    }

    /**
     * Must run after convert has assigned itemLayout and operationLayout for the same row,
     * otherwise the listeners land on the views of a previously bound row.
     */
    public final void bindClickListeners(final TeachPraDto.DataBean.PageBean.ResultBean result) {
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lineClickListener != null) {
                    lineClickListener.onDetailClick(result);
                }
            }
        });
        operationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果已经结束，而且是实操考试，提示无法操作
                boolean forbidOperate = result.getStatus() == 1 & result.getExamType() == 2;
                // The flag uses the non-short-circuit &, so both getters always run. Operation is
                // blocked with a toast only when status is 1 and exam type is 2; status 1 with
                // exam type 1 still reaches onOperationClick.
                if (forbidOperate) {
                    ToastUtils.show(mContext.getString(R.string.exam_end_cannot_to_operation));
                    return;
                }
                if (lineClickListener != null) {
                    lineClickListener.onOperationClick(result);
                }
            }
        });
    }

    public void setLineClickListener(LineClickLisener listener) {
        this.lineClickListener = listener;
    }


    public interface LineClickLisener {
        void onDetailClick(TeachPraDto.DataBean.PageBean.ResultBean result);

        void onOperationClick(TeachPraDto.DataBean.PageBean.ResultBean result);

    }

    @Override
    public void convert(SmartViewHolder holder, final TeachPraDto.DataBean.PageBean.ResultBean bean, int position) {
        itemLayout = holder.itemView.findViewById(R.id.item_layout);
        operationLayout = holder.itemView.findViewById(R.id.operation_layout);
        labelTv = holder.itemView.findViewById(R.id.label_tv);

        extraTv = holder.itemView.findViewById(R.id.extra_tv);
        courseTv = holder.itemView.findViewById(R.id.course_tv);
        topicNumTv = holder.itemView.findViewById(R.id.topic_num_tv);
        durationTv = holder.itemView.findViewById(R.id.duration_tv);
        scoreTv = holder.itemView.findViewById(R.id.score_tv);
        nameTv = holder.itemView.findViewById(R.id.name_tv);
        TextView last_test_tv = holder.itemView.findViewById(R.id.last_test_tv);
        TextView passscore_tv = holder.itemView.findViewById(R.id.passscore_tv);

        String mName = "", dQName;
        // A null name becomes an empty string for both the name line and the course line.
        mName = bean.getName() == null ? "" : bean.getName();
        nameTv.setText(bean.getName() == null ? "" : bean.getName());

        dQName = mName;//试卷名称
        courseTv.setText(FormatUtils.format(R.string.course_name_s, dQName));
        durationTv.setText(FormatUtils.format(R.string.exam_time_is, bean.getDuration() + ""));
        scoreTv.setText(FormatUtils.format(R.string.score_is, bean.getScoreTotal() + ""));
        topicNumTv.setText(FormatUtils.format(R.string.topic_num_is, bean.getTopicNum() + ""));
        // Only a lastTest of 1 prints yes; any other value, including 0, prints no.
        last_test_tv.setText(FormatUtils.format(R.string.last_test, bean.getLastTest()==1?"是":"否"));

        if (bean.getLastTest()==1) {
            //加上默认合格分数
            passscore_tv.setVisibility(View.VISIBLE);
            // For a last test, the score line is overwritten with the pass score through
            // default_score_is, replacing the total score set above.
            scoreTv.setText(FormatUtils.format(R.string.default_score_is, bean.getPassScore() + ""));
        }else{
            passscore_tv.setVisibility(View.GONE);
        }

        bindClickListeners(bean);

        itemLayout.setVisibility(hideItemClick ? View.GONE : View.VISIBLE);
    }

}
