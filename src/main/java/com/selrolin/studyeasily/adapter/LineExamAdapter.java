/*
 * Binds exam rows: title, course, duration, total score, topic count, and start and end time, each
 * filled through string formats. showClasses switches every row between two layouts. When it is
 * true, the class names and time show and the action area is hidden; when false, the reverse.
 * convert first looks up the row's views into shared fields, then bindClickListeners, fillClasses
 * and setClassesVisibility act on those fields. Taps go to LineClickLisener: the action area calls
 * onAction, and the enter area calls onEnter unless the exam has status 1 and exam type 2, which
 * shows a toast instead.
 */
package com.selrolin.studyeasily.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrolin.studyeasily.R;
import com.selrolin.studyeasily.model.TeachExamDto;
import com.hjq.toast.ToastUtils;
import com.syrator.garylianglib.util.data.FormatUtils;

import java.util.List;

public class LineExamAdapter extends BaseRecyclerAdapter<TeachExamDto.DataBean.PageBean.ResultBean> {
    /**
     * Read at bind time, so a change applies only to rows bound afterwards.
     */
    public boolean showClasses = false;

    public LineClickLisener lineClickListener;


    public LineExamAdapter(int layoutResId, Context mContext) {
        super(layoutResId);
        this.mContext = mContext;
    }

    public Context mContext;

    public void setShowClasses(boolean showClasses) {
        this.showClasses = showClasses;
    }

    /**
     * These fields hold the views of the row bound most recently. fillClasses, bindClickListeners
     * and setClassesVisibility act on them, so they must run after convert assigns them.
     */
    public LinearLayout mActionLayout, mEnterLayout;
    public TextView mClassesTv, mTimeTv, courseTv, mTopicNumTv, mDurationTv, mScoreTv, nameTv;


    /**
     * Joins class names with "、", e.g. A, B, C gives "A、B、C". A null or empty list shows no class
     * names.
     */
    public final void fillClasses(TeachExamDto.DataBean.PageBean.ResultBean item) {
        List<TeachExamDto.DataBean.PageBean.ResultBean.ClassesListBean> classesList = item.getClassesList();
        if (classesList == null || classesList.isEmpty()) {
            // The format still runs with an empty name, so the label itself stays on screen.
            mClassesTv.setText(FormatUtils.format(R.string.train_classes, ""));
            return;
        }
        String classesString = "";
        for (int i = 0; i < classesList.size(); i++) {
            TeachExamDto.DataBean.PageBean.ResultBean.ClassesListBean classesListBean = classesList.get(i);
            if (i == 0) {
                classesString = classesListBean.getName();
            } else {
                classesString = classesString + "、" + classesListBean.getName();
            }
        }
        mClassesTv.setText(FormatUtils.format(R.string.train_classes, classesString));
    }

    public final void bindClickListeners(final TeachExamDto.DataBean.PageBean.ResultBean item) {
        // Each bind sets new listeners for this item, replacing those from any item bound to the
        // same views before.
        mActionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on the action area do nothing.
                if (lineClickListener != null) {
                    lineClickListener.onAction(item);
                }
            }
        });

        mEnterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the pair status 1 and exam type 2 blocks entry with the invalid-class
                // toast. Any other pair goes on to onEnter.
                if (item.getStatus() == 1 & item.getExamType() == 2) {
                    ToastUtils.show(mContext.getString(R.string.invaild_class));
                    return;
                }
                if (lineClickListener != null) {
                    lineClickListener.onEnter(item);
                }
            }
        });
    }

    public final void setClassesVisibility(int vis) {
        // The time line shares the class line's visibility, so both show only when showClasses is
        // true.
        mClassesTv.setVisibility(vis);
        mTimeTv.setVisibility(vis);

    }


    public void setLineClickListener(LineClickLisener listener) {
        this.lineClickListener = listener;
    }

    @Override
    public void convert(SmartViewHolder holder, TeachExamDto.DataBean.PageBean.ResultBean item, int position) {

        // Stored in fields rather than locals because the helper methods read them. They always
        // refer to the row of the latest convert call.
        mActionLayout = holder.itemView.findViewById(R.id.ll_line_exam_action);
        mEnterLayout = holder.itemView.findViewById(R.id.ll_line_exam_enter);
        mClassesTv = holder.itemView.findViewById(R.id.tv_line_exam_classes);
        mTimeTv = holder.itemView.findViewById(R.id.tv_line_exam_time);
        courseTv = holder.itemView.findViewById(R.id.item_line_exam_course_tv);
        mTopicNumTv = holder.itemView.findViewById(R.id.item_line_exam_topic_num_tv);
        mDurationTv = holder.itemView.findViewById(R.id.item_line_exam_duration_tv);
        mScoreTv = holder.itemView.findViewById(R.id.item_line_exam_score_tv);
        nameTv = holder.itemView.findViewById(R.id.tv_title);

        // Null names become empty strings, so the title and course format never show "null".
        String courseName = item.getCourseName() == null ? "" : item.getCourseName();
        String examName = item.getName() == null ? "" : item.getName();

        nameTv.setText(examName);
        courseTv.setText(FormatUtils.format(R.string.exam_course, courseName));
        mDurationTv.setText(FormatUtils.format(R.string.exam_duration, item.getDuration() + ""));
        mScoreTv.setText(FormatUtils.format(R.string.exam_score, item.getScoreTotal() + ""));
        mTopicNumTv.setText(FormatUtils.format(R.string.exam_topic_num, item.getTopicNum() + ""));
        // The label is followed by the start time, two spaces, then the end time, as the item
        // gives them.
        mTimeTv.setText(mContext.getString(R.string.exam_time) + item.getStartTime() + "  " + item.getEndTime());

        // Listeners are bound in both modes, even when the action area is hidden.
        bindClickListeners(item);
        if (showClasses) {
            fillClasses(item);
            mActionLayout.setVisibility(View.GONE);
            setClassesVisibility(View.VISIBLE);
        } else {
            setClassesVisibility(View.GONE);
            mActionLayout.setVisibility(View.VISIBLE);
        }

    }

    public interface LineClickLisener {
        void onEnter(TeachExamDto.DataBean.PageBean.ResultBean resultBean);

        void onAction(TeachExamDto.DataBean.PageBean.ResultBean resultBean);


    }


}
